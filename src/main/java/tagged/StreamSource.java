package tagged;

/**
 * A source of the stream a tagged request is for.
 */
public interface StreamSource {
}
