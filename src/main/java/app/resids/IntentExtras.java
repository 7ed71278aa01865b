/*
 * Names the keys used for Intent extras and reads typed values back under them. Each key is
 * produced by StringCodec.delegate when the class is first initialized. Because the keys are not
 * literal constants, they are not inlined into callers, and every caller sees the value computed
 * here. Each getter reads one extra and substitutes a default when it is missing.
 */
package app.resids;

import android.content.Intent;
import android.net.Uri;

import app.codec.StringCodec;

public class IntentExtras {

    public static final String KEY_A = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_B = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_C = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_D = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_URI = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_PROGRESS = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_REQUEST_CODE = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_RESULT_CODE = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_POSITION = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_COUNT = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_THROWABLE = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_G = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_E = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_F = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_H = StringCodec.delegate(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Returns null when no extra is stored under KEY_URI.
     */
    public static Uri getUri(Intent intent) {
        return intent.getParcelableExtra(KEY_URI);
    }

    /**
     * A missing extra reads as 0f, the same as a stored zero.
     */
    public static float getProgress(Intent intent) {
        return intent.getFloatExtra(KEY_PROGRESS, 0f);
    }

    public static int getCount(Intent intent) {
        return intent.getIntExtra(KEY_COUNT, 0);
    }

    /**
     * Returns null when the extra is absent. A stored Serializable that is not a Throwable makes
     * the cast throw ClassCastException.
     */
    public static Throwable getThrowable(Intent intent) {
        return (Throwable) intent.getSerializableExtra(KEY_THROWABLE);
    }

    /**
     * Defaults to -1 rather than 0, so a missing code can be told apart from a stored zero;
     * getResultCode below follows the same rule.
     */
    public static int getRequestCode(Intent intent) {
        return intent.getIntExtra(IntentExtras.KEY_REQUEST_CODE, -1);
    }

    public static int getResultCode(Intent intent) {
        return intent.getIntExtra(IntentExtras.KEY_RESULT_CODE, -1);
    }

    /**
     * A missing position reads as 0, which cannot be told apart from a stored first position.
     */
    public static int getPosition(Intent intent) {
        return intent.getIntExtra(KEY_POSITION, 0);
    }
}
