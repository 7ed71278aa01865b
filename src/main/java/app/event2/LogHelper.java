/*
 * Offers many static logging entry points that all funnel into four methods: logDetail, logNotice,
 * logEvent and logMessage. Each of these passes the tag to Preconditions.checkNotNull. The
 * four-argument variants first apply the mask, setting message to null when mask & 2 is non-zero,
 * then call their two-argument counterpart. The short names such as d, e, logInfo and logError
 * forward their arguments straight to logDetail or logNotice.
 */
package app.event2;

import app.codec.StringCodec;
import app.util.Preconditions;

public final class LogHelper {
   /**
    * Computed once, when the class is loaded, from StringCodec.transform.
    */
   public static final String TAG = StringCodec.transform(new byte[0], new byte[0]);

   // Bit 2 of the mask means the message argument was omitted.
   public static void logDetailDefault(String tag, String message, int mask, Object marker) {
      // Example: mask 3 has the 2 bit set, so message becomes null; mask 1 leaves message as
      // given.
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
      // Same masking as logDetailDefault, after which the call goes on to logEvent.
      if ((mask & 2) != 0) {
         message = null;
      }

      logEvent(tag, message);
   }

   public static void logMessageDefault(String tag, String message, int mask, Object marker) {
      // Same masking, after which the call goes on to logMessage.
      if ((mask & 2) != 0) {
         message = null;
      }

      logMessage(tag, message);
   }

   public static void logNoticeDefault(String tag, String message, int mask, Object marker) {
      // Same masking, after which the call goes on to logNotice.
      if ((mask & 2) != 0) {
         message = null;
      }

      logNotice(tag, message);
   }

   public static final void logNotice(String tag, String message) {
      // Passes the tag to Preconditions.checkNotNull with a second argument from
      // StringCodec.transform; message is not passed on.
      Preconditions.checkNotNull(tag, StringCodec.transform(new byte[0], new byte[0]));
   }

   public static final void logEvent(String tag, String message) {
      Preconditions.checkNotNull(tag, StringCodec.transform(new byte[0], new byte[0]));
   }

   public static final void logMessage(String tag, String message) {
      Preconditions.checkNotNull(tag, StringCodec.transform(new byte[0], new byte[0]));
   }

   /**
    * d, logInfo and printInfo behave the same: each forwards both arguments unchanged to
    * logDetail.
    */
   public static void d(String tag, String message) {
      logDetail(tag, message);
   }

   public static void logInfo(String tag, String message) {
      logDetail(tag, message);
   }

   public static void printInfo(String tag, String message) {
      logDetail(tag, message);
   }

   /**
    * e, logError and printException all forward unchanged to logNotice.
    */
   public static void e(String tag, String message) {
      logNotice(tag, message);
   }

   public static void logError(String tag, String message) {
      logNotice(tag, message);
   }

   public static void printException(String tag, String message) {
      logNotice(tag, message);
   }

   /**
    * Forwards all four arguments to logDetailDefault, so the mask still decides whether message is
    * kept. logDebugDefault, logDetail$default and logDetailDefault$default do the same.
    */
   public static void log(String tag, String message, int mask, Object marker) {
      logDetailDefault(tag, message, mask, marker);
   }

   public static void logDebugDefault(String tag, String message, int mask, Object marker) {
      logDetailDefault(tag, message, mask, marker);
   }

   public static void logDetail$default(String tag, String message, int mask, Object marker) {
      logDetailDefault(tag, message, mask, marker);
   }

   public static void logDetailDefault$default(String tag, String message, int mask, Object marker) {
      logDetailDefault(tag, message, mask, marker);
   }

   /**
    * Forwards to logMessageDefault, which applies the mask before calling logMessage.
    */
   public static void logMessageDefault$default(String tag, String message, int mask, Object marker) {
      logMessageDefault(tag, message, mask, marker);
   }

   /**
    * Forwards to logEventDefault, which applies the mask before calling logEvent.
    */
   public static void logEventDefault$default(String tag, String message, int mask, Object marker) {
      logEventDefault(tag, message, mask, marker);
   }

   public static void logNoticeDefault$default(String tag, String message, int mask, Object marker) {
      logNoticeDefault(tag, message, mask, marker);
   }

   /**
    * Routes to logNoticeDefault, the same path as logNoticeDefault$default.
    */
   public static void logWarnDefault$default(String tag, String message, int mask, Object marker) {
      logNoticeDefault(tag, message, mask, marker);
   }
}
