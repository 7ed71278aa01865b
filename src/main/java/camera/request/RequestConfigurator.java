package camera.request;

import android.hardware.camera2.CaptureRequest;

import cameracore.CameraInfo;

/**
 * Base class for writing settings into a camera capture request.
 */
public abstract class RequestConfigurator<T> {
    public final CameraInfo host;
    
    public RequestConfigurator(final CameraInfo host) {
        this.host = host;
    }
    
    /**
     * Configures a request builder.
     * 
     * @param builder Request builder to configure
     */
    public abstract void configure(final CaptureRequest.Builder builder);
}
