package tagged;

import cameracore.CameraInfo;

/**
 * A camera request for a stream source, with the URI to fall back to.
 */
public class TaggedRequest {
    public final CameraInfo cameraInfo;
    public final StreamSource streamSource;
    public final String fallbackUri;

    public TaggedRequest(CameraInfo cameraInfo, StreamSource streamSource, String fallbackUri) {
        this.cameraInfo = cameraInfo;
        this.streamSource = streamSource;
        this.fallbackUri = fallbackUri;
    }
}
