/*
 * Holds nine public fields for one event and copies them into a new Android Bundle in toBundle.
 * Callers fill the fields directly or through the chained setters, then call toBundle. Every
 * Bundle key and the event name come from StringCodec.transform. A field is written only when it
 * carries a value, so the result holds anywhere from zero to nine entries.
 */
package app.event2;

import android.os.Bundle;
import app.codec.StringCodec;

public class DoubleEventBundle extends EventBase {
   public String tag;
   public String title;
   public String screen;
   public String message;
   public String detail;
   /**
    * Boxed so that null can mean unset; toBundle then leaves the entry out instead of writing a
    * zero.
    */
   public Double value;
   public String action;
   public String extra;
   public String region;

   @Override
   public int versionCode() {
      return 84024437;
   }

   @Override
   public String eventName() {
      return StringCodec.transform(new byte[0], new byte[0]);
   }

   /**
    * Returns this so setters can be chained, e.g. new
    * DoubleEventBundle().setExtra(a).setScreen(b).
    */
   public DoubleEventBundle setExtra(String extra) {
      this.extra = extra;
      return this;
   }

   @Override
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      Double number = this.value;
      // Only null is skipped here; a value of 0.0 is still written.
      if (number != null) {
         bundle.putDouble(StringCodec.transform(new byte[0], new byte[0]), number);
      }

      String text = this.tag;
      // Strings are skipped when null or empty, so "" never reaches the Bundle; the same test
      // guards each string below.
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.tag);
      }

      text = this.title;
      if (text != null && !text.isEmpty()) {
         bundle.putString(StringCodec.transform(new byte[0], new byte[0]), this.title);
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

      // A fresh Bundle is built on every call, so changing a field later does not alter a Bundle
      // that was already returned.
      return bundle;
   }

   public DoubleEventBundle setScreen(String screen) {
      this.screen = screen;
      return this;
   }
}
