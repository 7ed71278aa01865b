/*
 * Declares the operations a wrapper around an Android MediaCodec exposes: index-based input and
 * output buffer exchange, output format, release of output buffers with or without rendering,
 * surface and listener setup, flush and release. AdapterFactory turns a CodecConfig into a ready
 * Codec. In the shown adapter, the codec info's name picks the codec, and format, surface, crypto
 * and flags are passed to MediaCodec.configure. A caller gets an input index, fills that buffer
 * and queues it, then dequeues output indexes and releases each one.
 */
package app.codec2;

import app.decoder.CryptoInfoSource;
import app.drm.DrmSessionManager;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface Codec {
   interface OnFrameRenderedListener {
      void onFrameRendered(Codec codec, long presentationTimeUs, long nanoTime);
   }

   interface AdapterFactory {
      Codec createAdapter(CodecConfig config) throws IOException;
   }

   /**
    * Holds everything needed to create and configure one codec in final fields;
    * MediaCodecAdapter.Factory reads codecInfo for the codec name and passes the other fields to
    * configure.
    */
   final class CodecConfig {
      public final MediaCodecInfo codecInfo;
      public final MediaFormat format;
      public final DrmSessionManager drmSessionManager;
      public final Surface surface;
      public final MediaCrypto crypto;
      /**
       * Passed unchanged as the configure flags; both factory methods set 0, which MediaCodec
       * treats as decoder rather than encoder mode.
       */
      public final int flags;

      public CodecConfig(MediaCodecInfo codecInfo, MediaFormat format, DrmSessionManager drmSessionManager, Surface surface, MediaCrypto crypto, int flags) {
         this.codecInfo = codecInfo;
         this.format = format;
         this.drmSessionManager = drmSessionManager;
         this.surface = surface;
         this.crypto = crypto;
         this.flags = flags;
      }

      /**
       * A null surface means decoded output is read through getOutputBuffer instead of being
       * rendered to a display.
       */
      public static CodecConfig createWithoutSurface(MediaCodecInfo codecInfo, MediaFormat format, DrmSessionManager drmSessionManager, MediaCrypto crypto) {
         return new CodecConfig(codecInfo, format, drmSessionManager, null, crypto, 0);
      }

      public static CodecConfig createWithSurface(MediaCodecInfo codecInfo, MediaFormat format, DrmSessionManager drmSessionManager, Surface surface, MediaCrypto crypto) {
         return new CodecConfig(codecInfo, format, drmSessionManager, surface, crypto, 0);
      }
   }

   void setParameters(Bundle params);

   void setOutputSurface(Surface surface);

   boolean isAdaptive();

   ByteBuffer getInputBuffer(int index);

   ByteBuffer getOutputBuffer(int index);

   void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

   void queueSecureInputBuffer(int index, int offset, CryptoInfoSource info, long presentationTimeUs, int flags);

   /**
    * The shown adapter polls with zero timeout, so a negative result (no free buffer) is normal
    * and means try again later.
    */
   int dequeueInputBufferIndex();

   int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

   MediaFormat getOutputFormat();

   void releaseOutputBuffer(int index, boolean render);

   /**
    * Schedules rendering at the given system time in nanoseconds, whereas releaseOutputBuffer's
    * flag only chooses between rendering now and dropping.
    */
   void releaseOutputBufferAt(int index, long renderTimeStampNs);

   void setVideoScalingMode(int scalingMode);

   void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

   void flush();

   void release();
}
