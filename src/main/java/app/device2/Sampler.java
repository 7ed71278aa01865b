package app.device2;

import android.content.Context;

/** The sampling check under the name most callers use: {@link SamplingGate#isInSample}. */
public class Sampler {

    public static boolean isSampled(Context context, int max) {
        return SamplingGate.isInSample(context, max);
    }
}
