package app.decoder;

import android.media.MediaCodec;

/**
 * The crypto parameters of an encrypted sample, in the platform's form.
 */
public class CryptoInfoSource {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();

    public MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
        return frameworkCryptoInfo;
    }
}
