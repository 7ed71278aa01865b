package app.event2;

import android.os.Bundle;

/** An error event: where it happened, its message and detail. */
public class ErrorBuilder extends EventBase {
   public String tag;
   public String message;
   public String detail;

   @Override
   public int versionCode() {
      return 67244405;
   }

   @Override
   public String eventName() {
      return "error";
   }

   public ErrorBuilder setTag(String tag) {
      this.tag = tag;
      return this;
   }

   public ErrorBuilder setMessage(String message) {
      this.message = message;
      return this;
   }

   public ErrorBuilder setDetail(String detail) {
      this.detail = detail;
      return this;
   }

   // Only values that are set (and, for strings, non-empty) are written.
   @Override
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      if (tag != null && !tag.isEmpty()) {
         bundle.putString("tag_s", tag);
      }
      if (message != null && !message.isEmpty()) {
         bundle.putString("message_s", message);
      }
      if (detail != null && !detail.isEmpty()) {
         bundle.putString("detail_s", detail);
      }
      return bundle;
   }
}
