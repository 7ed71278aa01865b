/*
 * Converts cache entries and lists of timed lines to and from JSON text, and adds name matching,
 * line matching and duration formatting helpers. All the work is done by the nested JsonCodec,
 * which keeps no fields, so a single shared instance serves every caller and its methods can be
 * called in any order. serializeEntry writes five fields: two strings, a long and two ints.
 * parseEntry reads five fields of those same types in that order into a TableKey, which
 * readEntryIndex and readEntryValue then query. serializeLines stores a JSON array as a string
 * inside an outer object, and parseLines undoes both layers to build an ItemList.
 */
package app.cache;

import app.files.TimedLine;

import errors.ArgumentException;

import text.StringSearchKt;

import android.text.TextUtils;

import runtime.Preconditions;
import runtime.LocaleHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.codec.StringCodec;
import app.files.LineMatcher;

public final class CacheCodec {
    /**
     * Each constant is computed once by StringCodec.transform when the class is initialized, so
     * any failure in that call surfaces as a class initialization error.
     */
    public static final String ALPHA = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String BETA = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String GAMMA = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String DELTA = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String EPSILON = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String ZETA = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String ETA = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String THETA = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String IOTA = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String KAPPA = StringCodec.transform(new byte[] {}, new byte[] {});

    /**
     * Holds no state; every result depends only on the arguments and on the fixed strings returned
     * by StringCodec.transform.
     */
    public static final class JsonCodec {
        public JsonCodec() {
        }

        /**
         * The marker argument is ignored; the static initializer below calls this overload with
         * null.
         */
        public JsonCodec(DefaultConstructorMarker marker) {
            this();
        }

        // Returns null when the text is not a complete entry object.
        public final TableKey parseEntry(String str) {
            // Every failure is caught below: malformed JSON, a missing key, a value of the wrong
            // type or a failed emptiness check. Callers therefore never get an exception and must
            // handle null instead.
            TableKey fileKey;
            try {
                JSONObject jsonObject = new JSONObject(str);
                String string = jsonObject.getString(StringCodec.transform(new byte[] {}, new byte[] {}));
                Preconditions.checkNotEmpty(string, StringCodec.transform(new byte[] {}, new byte[] {}));
                String string2 = jsonObject.getString(StringCodec.transform(new byte[] {}, new byte[] {}));
                Preconditions.checkNotEmpty(string2, StringCodec.transform(new byte[] {}, new byte[] {}));
                long offset = jsonObject.getLong(StringCodec.transform(new byte[] {}, new byte[] {}));
                int index = jsonObject.getInt(StringCodec.transform(new byte[] {}, new byte[] {}));
                int timestamp = jsonObject.getInt(StringCodec.transform(new byte[] {}, new byte[] {}));
                // Arguments are passed in the order they were read; serializeEntry takes its
                // parameters in this same order.
                fileKey = new TableKey(string, string2, offset, index, timestamp);
            } catch (Exception unused) {
                fileKey = null;
            }
            return fileKey;
        }

        /**
         * True when str matches either of two fixed names ignoring case, or when str2 contains a
         * fixed substring. A null or empty argument just makes its own side false, and both sides
         * are always evaluated before they are ORed.
         */
        public final boolean matchesNames(String str, String str2) {
            boolean z;
            boolean z2;
            if (TextUtils.isEmpty(str)) {
                z = false;
            } else {
                if (str == null) {
                    Preconditions.throwNullPointer();
                }
                if (str == null) {
                    throw new ArgumentException(StringCodec.transform(new byte[] {}, new byte[] {}));
                }
                // Lowercasing both str and the reference text makes the equality test
                // case-insensitive; toLowerCase with no argument uses the default locale.
                String lowerCase = str.toLowerCase();
                Preconditions.checkNotEmpty(lowerCase, StringCodec.transform(new byte[] {}, new byte[] {}));
                String lowerCase2 = StringCodec.transform(new byte[] {}, new byte[] {}).toLowerCase();
                Preconditions.checkNotEmpty(lowerCase2, StringCodec.transform(new byte[] {}, new byte[] {}));
                if (TextUtils.equals(lowerCase, lowerCase2)) {
                    z = true;
                } else {
                    String lowerCase3 = str.toLowerCase();
                    Preconditions.checkNotEmpty(lowerCase3, StringCodec.transform(new byte[] {}, new byte[] {}));
                    String lowerCase4 = StringCodec.transform(new byte[] {}, new byte[] {}).toLowerCase();
                    Preconditions.checkNotEmpty(lowerCase4, StringCodec.transform(new byte[] {}, new byte[] {}));
                    z = TextUtils.equals(lowerCase3, lowerCase4);
                }
            }
            if (TextUtils.isEmpty(str2)) {
                z2 = false;
            } else {
                if (str2 == null) {
                    Preconditions.throwNullPointer();
                }
                if (str2 == null) {
                    throw new ArgumentException(StringCodec.transform(new byte[] {}, new byte[] {}));
                }
                String lowerCase5 = str2.toLowerCase();
                Preconditions.checkNotEmpty(lowerCase5, StringCodec.transform(new byte[] {}, new byte[] {}));
                // str2 is already lowercased here, so only the fixed substring's case can still
                // matter to the search.
                z2 = StringSearchKt.containsIgnoreCase$default(lowerCase5, StringCodec.transform(new byte[] {}, new byte[] {}), false, 2, null);
            }
            return z || z2;
        }

        public final boolean matchesLines(String str, List<? extends TimedLine> list) {
            Preconditions.checkNotNull(str, StringCodec.transform(new byte[] {}, new byte[] {}));
            Preconditions.checkNotNull(list, StringCodec.transform(new byte[] {}, new byte[] {}));
            // A new LineMatcher is created for every call; both arguments must be non-null, as
            // checked above.
            return new LineMatcher().matches(str, (List) list);
        }

        // Rounds the milliseconds up to whole seconds before formatting.
        public final String formatDuration(long j) {
            // Seconds are rounded up. For example, 3723400 ms gives ceil(3723.4) = 3724 s, so the
            // seconds part is 3724 % 60 = 4.
            long ceil = (long) Math.ceil(((float) j) / 1000.0f);
            StringBuilder sb = new StringBuilder();
            long j2 = ceil % 60;
            int i = (int) j2;
            LocaleHolder localeHolder = LocaleHolder.INSTANCE;
            String format = String.format(StringCodec.transform(new byte[] {}, new byte[] {}), Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            Preconditions.checkNotEmpty(format, StringCodec.transform(new byte[] {}, new byte[] {}));
            sb.append(format);
            // Continuing the example, 3724 / 60 = 62 total minutes, and 62 % 60 = 2 is the minutes
            // part inserted before the seconds text.
            long j3 = ceil / 60;
            long j4 = j3 % 60;
            int i2 = (int) j4;
            String formatTo;
            if (i2 != 0) {
                String format2 = String.format(StringCodec.transform(new byte[] {}, new byte[] {}), Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1));
                Preconditions.checkNotEmpty(format2, StringCodec.transform(new byte[] {}, new byte[] {}));
                formatTo = format2;
            } else {
                // Reached when the minutes part is zero: one fixed text is used when there is at
                // least an hour (j3 > 59, e.g. 3600 s gives j3 = 60), the other when under an
                // hour.
                formatTo = j3 > 59 ? StringCodec.transform(new byte[] {}, new byte[] {}) : StringCodec.transform(new byte[] {}, new byte[] {});
            }
            sb.insert(0, formatTo);
            // Hours are not wrapped at 24, so 90000 s (j3 = 1500) yields a prefix of "25:". For
            // 3724 s, j5 = 1 and the result starts with "1:".
            long j5 = j3 / 60;

            if (j5 != 0) {
                sb.insert(0, j5 + ":");
            }
            String sb2 = sb.toString();
            Preconditions.checkNotEmpty(sb2, StringCodec.transform(new byte[] {}, new byte[] {}));
            return sb2;
        }

        /**
         * -1 means the text could not be parsed, so a stored rank of -1 cannot be told apart from
         * a failure.
         */
        public final int readEntryIndex(String str) {
            TableKey fileKey = parseEntry(str);
            if (fileKey != null) {
                return fileKey.getRank();
            }
            return -1;
        }

        /**
         * Returns null when parseEntry fails.
         */
        public final String readEntryValue(String str) {
            TableKey fileKey = parseEntry(str);
            String str2 = null;
            if (fileKey != null) {
                str2 = fileKey.getName();
            }
            return str2;
        }

        public final ItemList parseLines(String str) throws JSONException {
            List arrayList;
            // A null or empty string yields an empty ItemList without parsing, which matches the
            // "" that serializeLines writes for a null list.
            if (TextUtils.isEmpty(str)) {
                arrayList = new ArrayList();
            } else {
                // The outer field holds the array as a string, so it is parsed a second time with
                // JSONArray.
                String string = new JSONObject(str).getString(StringCodec.transform(new byte[] {}, new byte[] {}));
                JSONArray jSONArray2 = new JSONArray(string);
                ArrayList arrayList2 = new ArrayList();
                int length = jSONArray2.length();
                for (int i = 0; i < length; i++) {
                    Object jSONObject = jSONArray2.get(i);
                    if (jSONObject == null) {
                        throw new ArgumentException(StringCodec.transform(new byte[] {}, new byte[] {}));
                    }
                    // An element that is not a JSON object makes this cast throw
                    // ClassCastException, which is not caught here.
                    JSONObject jSONObject2 = (JSONObject) jSONObject;
                    String string2 = jSONObject2.getString(StringCodec.transform(new byte[] {}, new byte[] {}));
                    String string3 = jSONObject2.getString(StringCodec.transform(new byte[] {}, new byte[] {}));
                    Preconditions.checkNotEmpty(string3, StringCodec.transform(new byte[] {}, new byte[] {}));
                    // Times are stored as strings; a non-numeric value throws
                    // NumberFormatException out of this method.
                    float parseFloat = Float.parseFloat(string3);
                    arrayList2.add(new TimedLine(string2, parseFloat));
                }
                arrayList = arrayList2;
            }
            return new ItemList(arrayList);
        }

        /**
         * The fields are written in the same order as TableKey's constructor arguments in
         * parseEntry; both strings must be non-null.
         */
        public final String serializeEntry(String str, String str2, long j, int i, int i2) throws JSONException {
            Preconditions.checkNotNull(str, StringCodec.transform(new byte[] {}, new byte[] {}));
            Preconditions.checkNotNull(str2, StringCodec.transform(new byte[] {}, new byte[] {}));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringCodec.transform(new byte[] {}, new byte[] {}), str);
            jSONObject.put(StringCodec.transform(new byte[] {}, new byte[] {}), str2);
            jSONObject.put(StringCodec.transform(new byte[] {}, new byte[] {}), j);
            jSONObject.put(StringCodec.transform(new byte[] {}, new byte[] {}), i);
            jSONObject.put(StringCodec.transform(new byte[] {}, new byte[] {}), i2);
            String jSONObject2 = jSONObject.toString();
            Preconditions.checkNotEmpty(jSONObject2, StringCodec.transform(new byte[] {}, new byte[] {}));
            return jSONObject2;
        }

        public final String serializeLines(List<TimedLine> list) throws JSONException {
            String str;
            // A null list gives "", but an empty list gives an outer object holding "[]";
            // parseLines reads both as an empty list.
            if (list == null) {
                str = "";
            } else {
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                for (TimedLine next : list) {
                    String text = next.getText();

                    float time = next.getTime();
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put(StringCodec.transform(new byte[] {}, new byte[] {}), text);
                    // String.valueOf(float) produces text that Float.parseFloat in parseLines
                    // reads back as exactly the same float.
                    jSONObject2.put(StringCodec.transform(new byte[] {}, new byte[] {}), String.valueOf(time));
                    jSONArray.put(jSONObject2);
                }
                String jSONArray2 = jSONArray.toString();
                Preconditions.checkNotEmpty(jSONArray2, StringCodec.transform(new byte[] {}, new byte[] {}));
                // The array is stored as its string form rather than as a nested array, which is
                // why parseLines parses twice.
                jSONObject.put(StringCodec.transform(new byte[] {}, new byte[] {}), jSONArray2);
                String jSONObject3 = jSONObject.toString();
                Preconditions.checkNotEmpty(jSONObject3, StringCodec.transform(new byte[] {}, new byte[] {}));
                str = jSONObject3;
            }
            return str;
        }

        /**
         * json must be the text of a JSON object, otherwise JSONException is thrown. The fixed key
         * is set to an empty string, replacing any value it already had, and the object is
         * re-serialized.
         */
        public final String wrapJson(String json) throws JSONException {
            String json2;
            Preconditions.checkNotNull(json, StringCodec.transform(new byte[] {}, new byte[] {}));
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put(StringCodec.transform(new byte[] {}, new byte[] {}), "");
            json2 = jsonObject.toString();

            Preconditions.checkNotEmpty(json2, StringCodec.transform(new byte[] {}, new byte[] {}));

            return json2;
        }
    }

    /**
     * The shared instance, built once during class initialization through the marker constructor.
     */
    public static final JsonCodec instance;

    static {
        instance = new JsonCodec((DefaultConstructorMarker) null);
    }
}
