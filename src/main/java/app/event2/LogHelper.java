package app.event2;

import app.codec.StringCodec;
import app.util.Preconditions;

public final class LogHelper {
   public static final String TAG = StringCodec.transform(new byte[0], new byte[0]);

   // Bit 2 of the mask means the message argument was omitted.
   public static void logDetailDefault(String tag, String message, int mask, Object marker) {
      if ((mask & 2) != 0) {
         message = null;
      }

      logDetail(tag, message);
   }

   // Only the tag is checked; the message is not used.
   public static final void logDetail(String tag, String message) {
      Preconditions.checkNotNull(tag, StringCodec.transform(new byte[0], new byte[0]));
   }

   public static void logEventDefault(String tag, String message, int mask, Object marker) {
      if ((mask & 2) != 0) {
         message = null;
      }

      logEvent(tag, message);
   }

   public static void logMessageDefault(String tag, String message, int mask, Object marker) {
      if ((mask & 2) != 0) {
         message = null;
      }

      logMessage(tag, message);
   }

   public static void logNoticeDefault(String tag, String message, int mask, Object marker) {
      if ((mask & 2) != 0) {
         message = null;
      }

      logNotice(tag, message);
   }

   public static final void logNotice(String tag, String message) {
      Preconditions.checkNotNull(tag, StringCodec.transform(new byte[0], new byte[0]));
   }

   public static final void logEvent(String tag, String message) {
      Preconditions.checkNotNull(tag, StringCodec.transform(new byte[0], new byte[0]));
   }

   public static final void logMessage(String tag, String message) {
      Preconditions.checkNotNull(tag, StringCodec.transform(new byte[0], new byte[0]));
   }
}
