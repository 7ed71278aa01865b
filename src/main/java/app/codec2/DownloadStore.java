package app.codec2;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the platform's decoders.
 */
public final class DownloadStore {

    /**
     * The decoders of mimeType, in the platform's order. A secure or tunneling query keeps only the
     * decoders that support it; any other query drops the decoders that require it.
     */
    public static List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
        List<MediaCodecInfo> decoders = new ArrayList<>();
        try {
            for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                        if (fits(capabilities, CodecCapabilities.FEATURE_SecurePlayback, secure)
                                && fits(capabilities, CodecCapabilities.FEATURE_TunneledPlayback, tunneling)) {
                            decoders.add(new MediaCodecInfo(info.getName(), type));
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new DecoderQueryException(e);
        }
        return decoders;
    }

    public static boolean fits(CodecCapabilities capabilities, String feature, boolean wanted) {
        return wanted ? capabilities.isFeatureSupported(feature) : !capabilities.isFeatureRequired(feature);
    }

    /** Thrown when the platform fails to list its decoders. */
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super(cause);
        }
    }
}
