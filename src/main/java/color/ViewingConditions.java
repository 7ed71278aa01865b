/*
 * Precomputes CAM16 viewing-condition parameters from a white point, an adapting luminance, a
 * background lightness and a surround, so that colour-appearance conversions can reuse them.
 * create derives every field once, and the constructor only stores the results. DEFAULT is built
 * from the D65 white point, an L* 50 background and surround 2. The rgbD array is kept as passed
 * in and is returned directly by getRgbD.
 */
package color;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = create(ColorMath.D65, (float) ((ColorMath.yFromLstar(50.0f) * 63.66197723675813d) / 100.0d), 50.0f, 2.0f, false);
    public final float aw;
    public final float c;
    public final float fl;
    public final float[] rgbD;
    public final float fLRoot;
    public final float n;
    public final float nbb;
    public final float ncb;
    public final float nc;
    public final float zFactor;


    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float fLRoot, float zFactor) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.zFactor = zFactor;
    }

    public static ViewingConditions create(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        final var matrix = ColorMath.CAT16;
        // Converts the white point into the CAT16 response space, using one matrix row per
        // channel.
        final var rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        final var gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        final var bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        // Surround maps linearly onto nc: surround 0 gives 0.8, and surround 2, as in DEFAULT,
        // gives 1.0.
        final var nc = surround / 10.0f + 0.8f;
        final float c;
        // At 0.9 or above, the upper range is used; with nc 1.0 the fraction passed is (1.0 - 0.9)
        // * 10 = 1.0.
        if (nc >= 0.9d) {
            c = ColorMath.lerp(0.59f, 0.69f, (nc - 0.9f) * 10.0f);
        } else {
            c = ColorMath.lerp(0.525f, 0.59f, (nc - 0.8f) * 10.0f);
        }
        // Discounting the illuminant means full adaptation, so d stays at 1.
        float d = 1.0f;

        if (!discountingIlluminant) {
            d = (1.0f - (((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)) * 0.2777778f)) * nc;
        }

        double dVal = d;

        // The degree of adaptation is clamped to the range 0 to 1, so the channel gains below stay
        // between no adaptation and full adaptation.
        if (dVal > 1.0f) {
            d = 1.0f;
        } else if (dVal < 0.0f) {
            d = 0.0f;
        }

        // Each gain blends 100 divided by the channel's white with 1, weighted by d: d = 1 gives
        // 100 / rW, and d = 0 gives 1.
        final var rgbDRR = 100.0f / rW * d + 1.0f - d;
        final var rgbDGG = 100.0f / gW * d + 1.0f - d;
        final var rgbDBB = 100.0f / bW * d + 1.0f - d;
        // k and its fourth power turn the adapting luminance into the luminance-level factor fl.
        final var k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        final var kSquare = k * k * k * k;
        final var fl = (kSquare * adaptingLuminance) + (0.1f * (1.0f - kSquare) * (1.0f - kSquare) * ((float) Math.cbrt(adaptingLuminance * 5.0d)));
        // n is the background's luminance relative to the white's Y; z and nbb both follow from
        // it, and ncb reuses nbb.
        final var n = ColorMath.yFromLstar(backgroundLstar) / whitePoint[1];
        final var z = 1.48f + ((float) Math.sqrt(n));
        final var nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        // Adapted white responses are raised to the power 0.42 and then compressed by 400·x / (x +
        // 27.13); aw weights them 2 : 1 : 0.05 and multiplies by nbb.
        final var rgbAF = new float[]{(float) Math.pow((rgbDRR * fl * rW) / 100.0d, 0.42d),
                (float) Math.pow((rgbDGG * fl * gW) / 100.0d, 0.42d),
                (float) Math.pow((rgbDBB * fl * bW) / 100.0d, 0.42d)};
        final var rgbA = new float[]{(400.0f * rgbAF[0]) / (rgbAF[0] + 27.13f),
                (400.0f * rgbAF[1]) / (rgbAF[1] + 27.13f),
                (400.0f * rgbAF[2]) / (rgbAF[2] + 27.13f)};
        final var fLRoot = (float) Math.pow(fl, 0.25d);
        return new ViewingConditions(n, ((rgbA[0] * 2.0f) + rgbA[1] + (0.05f * rgbA[2])) * nbb, nbb, nbb, c, nc, new float[]{rgbDRR, rgbDGG, rgbDBB}, fl, fLRoot, z);
    }

    public float getNbb() {
        return this.nbb;
    }

    public float getAw() {
        return this.aw;
    }

    public float getNc() {
        return this.nc;
    }

    public float getFLRoot() {
        return this.fLRoot;
    }

    public float getN() {
        return this.n;
    }

    public float getC() {
        return this.c;
    }

    public float getNcb() {
        return this.ncb;
    }

    public float getZFactor() {
        return this.zFactor;
    }

    public float[] getRgbD() {
        return this.rgbD;
    }

    public float getFl() {
        return this.fl;
    }
}
