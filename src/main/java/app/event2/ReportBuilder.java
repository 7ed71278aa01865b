/*
 * Collects the fields of a report event through chained setters and turns them into a Bundle.
 * toBundle stores each string under its field name plus _s and the timestamp under timestamp_l.
 * The event name and version code come from the EventBase overrides.
 */
package app.event2;

import android.os.Bundle;

/** A page or purchase report event: what was shown, from where and in which campaign. */
public class ReportBuilder extends EventBase {
   public String type;
   public String name;
   public String subject;
   public String label;
   public String source;
   public String campaign;
   public String group;
   public String screen;
   public String page;
   /**
    * Boxed so an unset timestamp, null, can be told apart from zero and left out of the bundle.
    */
   public Long timestamp;

   @Override
   public int versionCode() {
      return 84024693;
   }

   @Override
   public String eventName() {
      return "report";
   }

   /**
    * Each setter returns this so calls chain, e.g. new
    * ReportBuilder().setType("page").setName("home").
    */
   public ReportBuilder setType(String type) {
      this.type = type;
      return this;
   }

   public ReportBuilder setName(String name) {
      this.name = name;
      return this;
   }

   public ReportBuilder setSubject(String subject) {
      this.subject = subject;
      return this;
   }

   public ReportBuilder setLabel(String label) {
      this.label = label;
      return this;
   }

   public ReportBuilder setSource(String source) {
      this.source = source;
      return this;
   }

   public ReportBuilder setCampaign(String campaign) {
      this.campaign = campaign;
      return this;
   }

   public ReportBuilder setGroup(String group) {
      this.group = group;
      return this;
   }

   public ReportBuilder setScreen(String screen) {
      this.screen = screen;
      return this;
   }

   public ReportBuilder setPage(String page) {
      this.page = page;
      return this;
   }

   public ReportBuilder setTimestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
   }

   // Only values that are set (and, for strings, non-empty) are written.
   @Override
   public Bundle toBundle() {
      // Each key carries a type suffix, e.g. name "home" is stored as name_s=home.
      Bundle bundle = new Bundle();
      if (type != null && !type.isEmpty()) {
         bundle.putString("type_s", type);
      }
      if (name != null && !name.isEmpty()) {
         bundle.putString("name_s", name);
      }
      if (subject != null && !subject.isEmpty()) {
         bundle.putString("subject_s", subject);
      }
      if (label != null && !label.isEmpty()) {
         bundle.putString("label_s", label);
      }
      if (source != null && !source.isEmpty()) {
         bundle.putString("source_s", source);
      }
      if (campaign != null && !campaign.isEmpty()) {
         bundle.putString("campaign_s", campaign);
      }
      if (group != null && !group.isEmpty()) {
         bundle.putString("group_s", group);
      }
      if (screen != null && !screen.isEmpty()) {
         bundle.putString("screen_s", screen);
      }
      if (page != null && !page.isEmpty()) {
         bundle.putString("page_s", page);
      }
      // A timestamp of 0 is still written; only null is skipped.
      if (timestamp != null) {
         bundle.putLong("timestamp_l", timestamp);
      }
      return bundle;
   }
}
