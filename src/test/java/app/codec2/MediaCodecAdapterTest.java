/*
 * Tests decoder selection and the codec adapter against Robolectric's fake codec list: two AAC
 * decoders are registered, selection must keep only the one without the secure-playback
 * requirement, and the adapter must return a started codec that hands out input buffers.
 */
package app.codec2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecAdapterTest {
    static final String AAC = MediaFormat.MIMETYPE_AUDIO_AAC;

    /**
     * Registers a fake AAC decoder whose capabilities demand the given features, or none if
     * omitted.
     */
    static void addDecoder(String name, String... requiredFeatures) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, AAC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setRequiredFeatures(requiredFeatures).build()).build());
    }

    @Test
    public void selectedDecoderIsCreatedStartedAndWrapped() throws Exception {
        addDecoder("test.aac.secure", CodecCapabilities.FEATURE_SecurePlayback);
        addDecoder("test.aac");

        // With both flags false, the decoder that requires secure playback is left out.
        List<MediaCodecInfo> decoders = MediaCodecSelector.DEFAULT.getDecoderInfos(AAC, false, false);
        assertEquals(1, decoders.size());
        assertEquals("test.aac", decoders.get(0).name);

        Codec codec = new MediaCodecAdapter.Factory().createAdapter(Codec.CodecConfig.createWithoutSurface(
                decoders.get(0), MediaFormat.createAudioFormat(AAC, 44100, 2), null, null));
        // A non-negative input index with a non-empty buffer shows the codec was started, not only
        // created.
        int index = codec.dequeueInputBufferIndex();
        assertTrue(index >= 0);
        assertTrue(codec.getInputBuffer(index).capacity() > 0);
        codec.release();
    }
}
