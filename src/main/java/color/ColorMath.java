package color;

/**
 * Constants and conversions of the CAM16 colour model.
 */
public final class ColorMath {
    /** The D65 standard illuminant's white point in XYZ. */
    public static final float[] D65 = {95.047f, 100.0f, 108.883f};

    /** The CAT16 matrix, from XYZ to cone responses. */
    public static final float[][] CAT16 = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** The relative luminance Y (0 to 100) of a lightness L* (0 to 100). */
    public static float yFromLstar(float lstar) {
        if (lstar > 8.0f) {
            return (float) Math.pow((lstar + 16.0d) / 116.0d, 3.0d) * 100.0f;
        }
        return lstar / (24389.0f / 27.0f) * 100.0f;
    }

    public static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}
