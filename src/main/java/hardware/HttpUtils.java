package hardware;

import android.hardware.camera2.params.MeteringRectangle;
import android.util.Size;

import platform.ServiceLocator;

/**
 * Turns points on the preview into camera regions.
 */
public final class HttpUtils {

    /**
     * Converts a point (x and y from 0 to 1, as the user sees the preview) into a metering region
     * a tenth of the boundaries in size, centred on the point and kept inside the boundaries. The
     * sensor's own orientation is landscape-left, so the point is first rotated from the device's.
     */
    public static MeteringRectangle toMeteringRectangle(Size boundaries, double x, double y, ServiceLocator.Orientation orientation) {
        double oldX = x;
        double oldY = y;
        switch (orientation) {
            case PORTRAIT_UP:
                x = oldY;
                y = 1 - oldX;
                break;
            case PORTRAIT_DOWN:
                x = 1 - oldY;
                y = oldX;
                break;
            case LANDSCAPE_RIGHT:
                x = 1 - oldX;
                y = 1 - oldY;
                break;
            default:
                break;
        }
        int width = (int) Math.round(boundaries.getWidth() / 10d);
        int height = (int) Math.round(boundaries.getHeight() / 10d);
        int left = (int) Math.round(x * (boundaries.getWidth() - 1)) - width / 2;
        int top = (int) Math.round(y * (boundaries.getHeight() - 1)) - height / 2;
        left = Math.max(0, Math.min(left, boundaries.getWidth() - 1 - width));
        top = Math.max(0, Math.min(top, boundaries.getHeight() - 1 - height));
        return new MeteringRectangle(left, top, width, height, 1);
    }
}
