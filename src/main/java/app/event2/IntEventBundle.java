/*
 * Carries twenty-one event fields and copies those that are set into a new Android Bundle in
 * toBundle, using keys and an event name from StringCodec.transform. The eighteen String fields
 * are written only when non-null and non-empty. The three Integer fields, priority, batchSize and
 * retries, are written only when non-null, via putInt. Only extra, action, message and screen have
 * chained setters. Every other field is assigned directly as a public field before toBundle is
 * called.
 */
package app.event2;

import android.os.Bundle;
import app.codec.StringCodec;

public class IntEventBundle extends EventBase {
   public String locale;
   public String region;
   public String subject;
   public String sessionId;
   public String origin;
   public String group;
   /**
    * Integer rather than int so null can mean unset; 0 counts as set and is written.
    */
   public Integer retries;
   public String channel;
   public String footer;
   public String header;
   public String title;
   /**
    * Boxed like retries: null is omitted and any number, including 0, is written.
    */
   public Integer batchSize;
   public String message;
   public String note;
   public String detail;
   public String screen;
   public String campaign;
   public String action;
   /**
    * Boxed like retries and batchSize; toBundle writes it with putInt only when non-null.
    */
   public Integer priority;
   public String tag;
   public String extra;

   @Override
   public int versionCode() {
      return 67262581;
   }

   @Override
   public String eventName() {
      return StringCodec.transform(new byte[0], new byte[0]);
   }

   /**
    * Returns this so calls can be chained, e.g. new IntEventBundle().setExtra(a).setAction(b).
    */
   public IntEventBundle setExtra(String extra) {
      this.extra = extra;
      return this;
   }

   public IntEventBundle setAction(String action) {
      this.action = action;
      return this;
   }

   @Override
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      // Entries are put in the order below. If two keys from StringCodec.transform were equal, the
      // later put would replace the earlier entry.
      String text = this.header;
      // A String is skipped when null or empty, so "" never becomes an entry; every string field
      // below uses the same test.
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.header);
      }

      text = this.locale;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.locale);
      }

      // number is reused for all three Integer fields. Each is checked for null before putInt
      // unboxes it, so an unset count cannot throw.
      Integer number = this.priority;
      if (number != null) {
         bundle.putInt(StringCodec.transform(new byte[0], new byte[0]), number);
      }

      text = this.note;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.note);
      }

      text = this.footer;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.footer);
      }

      text = this.subject;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.subject);
      }

      text = this.sessionId;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.sessionId);
      }

      text = this.channel;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.channel);
      }

      // Same null-only test as priority; a batchSize of 0 is still written.
      number = this.batchSize;
      if (number != null) {
         bundle.putInt(StringCodec.transform(new byte[0], new byte[0]), number);
      }

      // Same null-only test; retries = 0 is written, retries = null is not.
      number = this.retries;
      if (number != null) {
         bundle.putInt(StringCodec.transform(new byte[0], new byte[0]), number);
      }

      text = this.campaign;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.campaign);
      }

      text = this.origin;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.origin);
      }

      text = this.group;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.group);
      }

      text = this.message;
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

      text = this.region;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.region);
      }

      text = this.title;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.title);
      }

      text = this.tag;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.tag);
      }

      // A new Bundle is returned on each call, so callers may change fields afterwards without
      // affecting it.
      return bundle;
   }

   /**
    * Stores the message and returns this; an empty string stored here is later dropped by
    * toBundle.
    */
   public IntEventBundle setMessage(String message) {
      this.message = message;
      return this;
   }

   /**
    * Stores the screen and returns this so calls can be chained.
    */
   public IntEventBundle setScreen(String screen) {
      this.screen = screen;
      return this;
   }
}
