package app.media;

/**
 * A response of a DRM license server.
 */
public final class HttpResponse {
}
