package elneVia;

/**
 * Which keys an uploaded report file is remembered under: the first, the second, both joined, or
 * each of them.
 */
public enum CacheMode {
    PLAIN, SECONDARY, CONCATENATED, BOTH
}
