/*
 * Builds the Bundles for statistics events, with static methods that each fill a fresh Bundle for
 * an event such as show, click, start, end, image load, preload or init. Keys ending in _s hold
 * strings, so numeric ids, result codes and version codes are converted with String.valueOf; keys
 * ending in _l hold long or int values. The builders only fill and return a Bundle, and nothing is
 * sent here.
 */
package app.stats.image;

import android.os.Bundle;

import app.util3.MiuiUtils;

public class EventBundles {
   /**
    * Show event: the id as text, plus the source and type strings.
    */
   public static Bundle buildShowBundle(long id, String num, String s) {
      Bundle bundle = new Bundle();
      bundle.putString("", String.valueOf(id));
      bundle.putString("action_s", "show");
      bundle.putString("from_source_s", num);
      bundle.putString("type_s", s);
      return bundle;
   }

   public static Bundle buildActionBundle(String str1, String str2) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", str1);
      bundle.putString("action_s", str2);
      return bundle;
   }

   /**
    * Image-load result. resultCode is stored as text, so 3 becomes "3".
    */
   public static Bundle buildImageLoadBundle(long id, String text, int resultCode) {
      Bundle bundle = new Bundle();
      bundle.putString("", String.valueOf(id));
      bundle.putString("action_s", "image_load");
      bundle.putString("result_code_s", String.valueOf(resultCode));
      bundle.putString("text_s", text);
      return bundle;
   }

   /**
    * The id and the version code are converted to text. All other arguments are stored unchanged.
    */
   public static Bundle buildStartBundle(long id, String type, String fromSource, String refUrl, int currentVersion, String apkName, String book) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "start");
      bundle.putString("type_s", type);
      bundle.putString("from_source_s", fromSource);
      bundle.putString("", String.valueOf(id));
      bundle.putString("ref_url_s", book);
      bundle.putString("download_location_s", refUrl);
      bundle.putString("version_code_s", String.valueOf(currentVersion));
      bundle.putString("package_name_s", apkName);
      return bundle;
   }

   /**
    * Mixes value types: the long argument is stored under take_l, the two counts as ints, and the
    * boolean as 1 or 0 under can_updated_l.
    */
   public static Bundle buildEndBundle(String refUrl, int type, long e, int i, boolean f, int source) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "end");
      bundle.putString("type_s", refUrl);
      bundle.putString("result_code_s", String.valueOf(type));
      bundle.putLong("take_l", e);
      bundle.putInt("apk_count_l", i);
      bundle.putInt("file_count_l", source);
      bundle.putInt("can_updated_l", f ? 1 : 0);
      return bundle;
   }

   /**
    * Click event with ten arguments. The id and the int arguments are stored as decimal text.
    */
   public static Bundle buildClickBundle(long id, String num, String s, String num1, String num2, int l, String s2, int s1, String ver, int type) {
      Bundle bundle = new Bundle();
      bundle.putString("", String.valueOf(id));
      bundle.putString("action_s", "click");
      bundle.putString("from_source_s", num);
      bundle.putString("type_s", num1);
      bundle.putString("to_destination_s", s);
      bundle.putString("trigger_s", num2);
      bundle.putString("result_code_s", String.valueOf(l));
      bundle.putString("text_s", s2);
      bundle.putString("version_code_s", String.valueOf(s1));
      bundle.putString("package_name_s", ver);
      bundle.putString("install_type_s", String.valueOf(type));
      return bundle;
   }

   /**
    * A second end-event builder that carries source, reference and reason strings, with the int
    * result code as text.
    */
   public static Bundle buildEndReasonBundle(long id, String idStr, String fromSource, String refUrl, int type, String num) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "end");
      bundle.putString("type_s", idStr);
      bundle.putString("from_source_s", fromSource);
      bundle.putString("", String.valueOf(id));
      bundle.putString("ref_url_s", refUrl);
      bundle.putString("result_code_s", String.valueOf(type));
      bundle.putString("reason_s", num);
      return bundle;
   }

   /**
    * Here the action name comes from the first argument. The int version code is widened to long,
    * and one entry holds a version-name string from the util3 helper.
    */
   public static Bundle buildInitBundle(String idle, String book, String refUrl, long from, int downloadLocation, String apkName) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", idle);
      bundle.putString("default_apk_channel_s", book);
      bundle.putString("install_source_s", refUrl);
      bundle.putLong("last_version_code_l", from);
      bundle.putLong("cur_version_code_l", downloadLocation);
      bundle.putString("package_name_s", apkName);
      bundle.putString("", MiuiUtils.getMiuiVersionName());
      return bundle;
   }

   /**
    * Same shape as buildImageLoadBundle, but tagged image_preload.
    */
   public static Bundle buildImagePreloadBundle(long id, String text, int resultCode) {
      Bundle bundle = new Bundle();
      bundle.putString("", String.valueOf(id));
      bundle.putString("action_s", "image_preload");
      bundle.putString("result_code_s", String.valueOf(resultCode));
      bundle.putString("text_s", text);
      return bundle;
   }
}
