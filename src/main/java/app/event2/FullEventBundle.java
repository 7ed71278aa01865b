/*
 * Collects thirteen event fields and copies them into a new Android Bundle in toBundle, with every
 * key and the event name taken from StringCodec.transform. Callers set the fields directly or
 * through chained setters that return this. The fields fall into two groups. value, message,
 * detail, extra, screen, action and category are written only when non-null and, for strings,
 * non-empty. tag, group, timestamp, campaign, label and source are written whenever they are
 * non-null, so an empty string in one of them still produces an entry.
 */
package app.event2;

import android.os.Bundle;
import app.codec.StringCodec;

public class FullEventBundle extends EventBase {
   /**
    * Boxed so that null marks it unset; toBundle writes it with putLong only when it is non-null.
    */
   public Long timestamp;
   public String tag;
   public String group;
   public String category;
   public String screen;
   public String message;
   public String detail;
   public String source;
   public String action;
   /**
    * Null means absent; 0.0 is a real value and is written.
    */
   public Double value;
   public String campaign;
   public String label;
   public String extra;

   @Override
   public int versionCode() {
      return 84024693;
   }

   @Override
   public String eventName() {
      return StringCodec.transform(new byte[0], new byte[0]);
   }

   /**
    * Each setter stores its argument and returns this, so several setters can be chained in one
    * expression.
    */
   public FullEventBundle setScreen(String screen) {
      this.screen = screen;
      return this;
   }

   public FullEventBundle setCategory(String category) {
      this.category = category;
      return this;
   }

   public FullEventBundle setCampaign(String campaign) {
      this.campaign = campaign;
      return this;
   }

   public FullEventBundle setSource(String source) {
      this.source = source;
      return this;
   }

   public FullEventBundle setGroup(String group) {
      this.group = group;
      return this;
   }

   public FullEventBundle setMessage(String message) {
      this.message = message;
      return this;
   }

   @Override
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      Double number = this.value;
      // Only null is skipped; zero is still written.
      if (number != null) {
         bundle.putDouble(StringCodec.transform(new byte[0], new byte[0]), number);
      }

      String text = this.message;
      // This group drops both null and empty strings, e.g. message = "" yields no entry.
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.message);
      }

      text = this.detail;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.detail);
      }

      text = this.extra;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.extra);
      }

      text = this.screen;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.screen);
      }

      text = this.action;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.action);
      }

      text = this.category;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.category);
      }

      // The remaining values are added even when empty.
      text = this.tag;
      // Unlike the checks above, here only null is tested. tag = "" puts an entry holding an empty
      // string, while tag = null puts none.
      if (text != null) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), text);
      }

      text = this.group;
      if (text != null) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), text);
      }

      Long time = this.timestamp;
      // The null check comes before putLong unboxes time, so an unset timestamp cannot throw.
      if (time != null) {
         bundle.putLong(StringCodec.transform(new byte[0], new byte[0]), time);
      }

      text = this.campaign;
      if (text != null) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), text);
      }

      text = this.label;
      if (text != null) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), text);
      }

      text = this.source;
      if (text != null) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), text);
      }

      // A new Bundle is returned on each call; later field changes do not reach Bundles already
      // returned.
      return bundle;
   }

   /**
    * Passing null clears the value, so the next toBundle leaves it out.
    */
   public FullEventBundle setValue(Double value) {
      this.value = value;
      return this;
   }

   /**
    * Passing null clears the timestamp, so the next toBundle omits it.
    */
   public FullEventBundle setTimestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
   }

   public FullEventBundle setDetail(String detail) {
      this.detail = detail;
      return this;
   }

   public FullEventBundle setTag(String tag) {
      this.tag = tag;
      return this;
   }

   public FullEventBundle setLabel(String label) {
      this.label = label;
      return this;
   }
}
