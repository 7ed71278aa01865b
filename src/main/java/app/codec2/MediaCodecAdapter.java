/*
 * Wraps one MediaCodec behind Codec, forwarding each call and hiding the API-level split in buffer
 * access. Below API 21, the input and output buffer arrays are fetched once and then indexed. From
 * API 21 on, each buffer is requested from the codec by index. The nested Factory creates the
 * codec by name, configures and starts it, and only then builds the adapter, so the adapters it
 * returns hold a started codec. release clears the cached arrays before releasing the codec.
 */
package app.codec2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.decoder.CryptoInfoSource;
import app.util.Assertions;
import app.util.Trace;
import app.util.Util;

public final class MediaCodecAdapter implements Codec {
    public final MediaCodec codec;
    /**
     * Set only below API 21, where MediaCodec hands out buffers as arrays; null otherwise and
     * after release.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public MediaCodecAdapter(MediaCodec codec) {
        this.codec = codec;
        // getInputBuffers and getOutputBuffers need a started codec, which is why Factory builds
        // the adapter only after start().
        if (Util.SDK_INT < 21) {
            this.inputBuffers = codec.getInputBuffers();
            this.outputBuffers = codec.getOutputBuffers();
        }

    }

    public void setParameters(Bundle params) {
        this.codec.setParameters(params);
    }

    public void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    /**
     * Always false here, whatever the underlying codec supports.
     */
    public boolean isAdaptive() {
        return false;
    }

    public ByteBuffer getInputBuffer(int index) {
        // Example: on API 19, index 3 returns the fourth element of the array cached at
        // construction; on API 23, the codec is asked directly for buffer 3.
        return Util.SDK_INT >= 21 ? this.codec.getInputBuffer(index) : Util.castNonNull(this.inputBuffers)[index];
    }

    public ByteBuffer getOutputBuffer(int index) {
        return Util.SDK_INT >= 21 ? this.codec.getOutputBuffer(index) : Util.castNonNull(this.outputBuffers)[index];
    }

    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    public void queueSecureInputBuffer(int index, int offset, CryptoInfoSource info, long presentationTimeUs, int flags) {
        // The crypto source is converted to the framework CryptoInfo at queue time; offset and
        // flags pass through unchanged.
        this.codec.queueSecureInputBuffer(index, offset, info.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    public int dequeueInputBufferIndex() {
        // Zero timeout returns at once, with -1 when no input buffer is free, so callers poll
        // instead of blocking.
        return this.codec.dequeueInputBuffer(0L);
    }

    /**
     * Polls without waiting and loops only on the buffers-changed code; valid indexes and every
     * other negative code, such as format changed or try again, go back to the caller.
     */
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        while(true) {
            int index = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
            // -3: output buffers changed; refresh the cached array on older API levels and try again.
            if (index == -3) {
                if (Util.SDK_INT < 21) {
                    this.outputBuffers = this.codec.getOutputBuffers();
                }
            } else {
                return index;
            }
        }
    }

    public MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    public void releaseOutputBuffer(int index, boolean render) {
        this.codec.releaseOutputBuffer(index, render);
    }

    public void releaseOutputBufferAt(int index, long renderTimeStampNs) {
        // Uses the MediaCodec overload that takes a long, which schedules rendering at that
        // timestamp.
        this.codec.releaseOutputBuffer(index, renderTimeStampNs);
    }

    public void setVideoScalingMode(int scalingMode) {
        this.codec.setVideoScalingMode(scalingMode);
    }

    public void setOnFrameRenderedListener(final OnFrameRenderedListener listener, Handler handler) {
        // The framework listener is wrapped so that callbacks report this adapter instead of the
        // raw MediaCodec, and they are delivered through the given handler.
        this.codec.setOnFrameRenderedListener(new MediaCodec.OnFrameRenderedListener() {
            public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
                MediaCodecAdapter.this.onFrameRendered(listener, codec, presentationTimeUs, nanoTime);
            }
        }, handler);
    }

    public void flush() {
        this.codec.flush();
    }

    public void release() {
        // The cached arrays are dropped first so they are not kept past the codec's release.
        this.inputBuffers = null;
        this.outputBuffers = null;
        this.codec.release();
    }

    /**
     * The raw MediaCodec argument is ignored; the listener sees this wrapper.
     */
    private void onFrameRendered(OnFrameRenderedListener listener, MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(this, presentationTimeUs, nanoTime);
    }

    public static class Factory implements AdapterFactory {
        public Factory() {
        }

        /**
         * Creates, configures and starts the codec in that order, tracing each stage. If any step
         * throws an IOException or a RuntimeException, the partly set up codec is released and the
         * same exception is rethrown, so a failed attempt does not keep a codec.
         */
        public Codec createAdapter(CodecConfig config) throws IOException {
            MediaCodec codec = null;

            try {
                codec = this.createMediaCodec(config);
                Trace.beginSection("configureCodec");
                codec.configure(config.format, config.surface, config.crypto, config.flags);
                Trace.endSection();
                Trace.beginSection("startCodec");
                codec.start();
                Trace.endSection();
                MediaCodecAdapter adapter = new MediaCodecAdapter(codec);
                return adapter;
            } catch (IOException | RuntimeException e) {
                // codec is still null when creation itself failed, and then there is nothing to
                // release.
                if (codec != null) {
                    codec.release();
                }

                throw e;
            }
        }

        public MediaCodec createMediaCodec(CodecConfig config) throws IOException {
            // Fails early when no codec info is given, since its name is the only thing that picks
            // the codec.
            Assertions.checkNotNull(config.codecInfo);
            String codecName = config.codecInfo.name;
            Trace.beginSection("createCodec:" + codecName);
            // Throws IOException when no codec with that name can be created.
            MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
            Trace.endSection();
            return mediaCodec;
        }
    }
}
