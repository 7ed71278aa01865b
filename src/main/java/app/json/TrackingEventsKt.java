/*
 * Turns call arguments into event records through a set of static report methods that share no
 * mutable state. Each method passes most of its reference arguments to Preconditions.checkNotNull
 * and fills one of five builder types (ReportBuilder, EventBuilder, ErrorBuilder, FullEventBundle
 * or IntEventBundle). It then calls build() on the builder and build() again on that result. Most
 * of them also stamp the string form of Logger.Companion.current().value() into one field. The
 * $default variants substitute empty strings or null for masked parameters and forward to the
 * matching full method. reportMap and reportDefault also read state from StorageHelper.INSTANCE
 * before building.
 */
package app.json;

import app.checks.Preconditions;
import app.codec.Codec;

import app.event2.ErrorBuilder;
import app.event2.EventBuilder;
import app.event2.FullEventBundle;
import app.event2.IntEventBundle;
import app.event2.LogHelper;
import app.event2.ReportBuilder;
import app.core2.Logger;
import app.storage.StorageHelper;
import app.ui3.SubscribeDialogFragment;

import com.brilaria.lazyprofit.bean.Equity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static members, so callers use the methods directly without an instance.
 */
public final class TrackingEventsKt {
    /**
     * Each constant is computed once, when the class is initialized, by calling Codec.transform;
     * TITLE_NO_DETAIL, TAGGED_REFERRER, EQUITIES_TITLE and NO_EQUITIES_TITLE are compared or
     * emitted by the methods below.
     */
    public static final String TITLE_NO_DETAIL = Codec.transform(new byte[]{}, new byte[]{});
    public static final String TRACK_VALUE_2 = Codec.transform(new byte[]{}, new byte[]{});
    public static final String EQUITIES_TITLE = Codec.transform(new byte[]{}, new byte[]{});
    public static final String NO_EQUITIES_TITLE = Codec.transform(new byte[]{}, new byte[]{});
    public static final String TAGGED_REFERRER = Codec.transform(new byte[]{}, new byte[]{});
    public static final String TRACK_VALUE_6 = Codec.transform(new byte[]{}, new byte[]{});
    public static final String TRACK_VALUE_7 = Codec.transform(new byte[]{}, new byte[]{});
    public static final String TRACK_VALUE_8 = Codec.transform(new byte[]{}, new byte[]{});
    public static final String TRACK_VALUE_9 = Codec.transform(new byte[]{}, new byte[]{});
    public static final String TRACK_VALUE_10 = Codec.transform(new byte[]{}, new byte[]{});
    public static final String TRACK_VALUE_11 = Codec.transform(new byte[]{}, new byte[]{});

    /**
     * The boolean is stored as text in the group field, so the record carries "true" or "false".
     */
    public static final void reportStatus(String str, String str2, boolean z, String str3, String str4) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str4, Codec.transform(new byte[]{}, new byte[]{}));
        new ReportBuilder().setType(Codec.transform(new byte[]{}, new byte[]{})).setName(str).setLabel(str2).setSource(str3).setCampaign(str4).setGroup(String.valueOf(z)).setScreen(String.valueOf(Logger.Companion.current().value())).build().build();
    }

    /**
     * Only str, str2 and str3 are null-checked; list may be null and str4 may be null, and both
     * cases are handled below.
     */
    public static final void reportEquities(String str, String str2, List<Equity> list, String str3, String str4) {
        String str5;
        String str6;
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        // A null list and an empty list are treated alike, so either one takes the no-equities
        // branches for title, tag and event name.
        boolean hasEquities = list != null && !list.isEmpty();
        LogHelper.logDetail$default(Codec.transform(new byte[]{}, new byte[]{}) + hasEquities, null, 2, null);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // Names go to sb and full toString() forms go to sb2, each followed by a separator, so a
        // list of equities A and B yields A, separator, B, separator, with the trailing separator
        // kept.
        if (list != null) {
            for (Equity equity : list) {
                sb.append(equity.getEquityName());
                sb.append(Codec.transform(new byte[]{}, new byte[]{}));
                sb2.append(equity.toString());
                sb2.append(Codec.transform(new byte[]{}, new byte[]{}));
            }
        }
        // The no-equities title is chosen only when the list is null or empty and str is not
        // TAGGED_REFERRER; a tagged referrer with no equities still gets EQUITIES_TITLE.
        String title = !hasEquities && !Preconditions.isEqual(str, TAGGED_REFERRER) ? NO_EQUITIES_TITLE : EQUITIES_TITLE;
        if (hasEquities) {
            str5 = sb2.toString();
        } else if (Preconditions.isEqual(str, TAGGED_REFERRER)) {
            str5 = Codec.transform(new byte[]{}, new byte[]{});
        } else {
            str5 = "";
        }
        Preconditions.checkNotEmpty(str5, Codec.transform(new byte[]{}, new byte[]{}));
        // The subtitle is built when either str3 is non-empty or str4 is non-null and non-empty;
        // if str3 is "x" and str4 is null, Java string concatenation puts the text "null" after
        // the second separator.
        if (str3.length() > 0 || (str4 != null && str4.length() > 0)) {
            str6 = Codec.transform(new byte[]{}, new byte[]{}) + str3 + Codec.transform(new byte[]{}, new byte[]{}) + str4;
        } else {
            str6 = "";
        }
        // The event name carries the joined equity names only when hasEquities is true, and the
        // timestamp is taken here from the system clock rather than from the caller.
        new EventBuilder().setSession(Codec.transform(new byte[]{}, new byte[]{})).setReferrer(str).setTimestamp(System.currentTimeMillis()).setEventName(hasEquities ? sb.toString() : "").setTag(str5).setMessage(String.valueOf(Logger.Companion.current().value())).setTitle(title).setSubtitle(str6).setExtra(str2).build().build();
    }

    public static final void reportSimple(String str, String str2) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        // Unlike most report methods, this one records no Logger.Companion.current() value.
        new ErrorBuilder().setTag(Codec.transform(new byte[]{}, new byte[]{})).setMessage(str).setDetail(str2).build().build();
    }

    // Bits of the mask mark the parameters that take their default value.
    public static void reportDetailed$default(String str, long j, String str2, String str3, String str4, String str5, int i, Object obj) {
        // Bit 8 covers str3, bit 16 covers str4 and bit 32 covers str5; a mask of 24 blanks str3
        // and str4 but keeps the caller's str5, while str, j and str2 are always passed through.
        if ((i & 8) != 0) {
            str3 = "";
        }
        if ((i & 16) != 0) {
            str4 = "";
        }
        if ((i & 32) != 0) {
            str5 = "";
        }
        reportDetailed(str, j, str2, str3, str4, str5);
    }

    /**
     * str4 and str5 are not null-checked; a null str4 appears as "null" inside the combined event
     * name, and a null str5 is handed to setSubtitle as is.
     */
    public static final void reportDetailed(String str, long j, String str2, String str3, String str4, String str5) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        String str6 = Codec.transform(new byte[]{}, new byte[]{}) + str3 + Codec.transform(new byte[]{}, new byte[]{}) + str4;
        // When str2 equals TITLE_NO_DETAIL, the event name is an empty string and the combined
        // str3/str4 text is dropped, though the title still records str2.
        new EventBuilder().setSession(Codec.transform(new byte[]{}, new byte[]{})).setReferrer(str).setTimestamp(j).setEventName(Preconditions.isEqual(str2, TITLE_NO_DETAIL) ? "" : str6).setTitle(str2).setMessage(String.valueOf(Logger.Companion.current().value())).setSubtitle(str5).build().build();
    }

    /**
     * str4 is the only reference argument not null-checked; it goes straight to setLabel.
     */
    public static final void reportLatency(String str, long j, String str2, String str3, String str4, String str5, String str6) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str5, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str6, Codec.transform(new byte[]{}, new byte[]{}));
        new FullEventBundle().setDetail(Codec.transform(new byte[]{}, new byte[]{})).setMessage(str).setTimestamp(j).setTag(str2).setGroup(str3).setLabel(str4).setSource(str5).setCampaign(str6).setCategory(String.valueOf(Logger.Companion.current().value())).build().build();
    }

    /**
     * str3 is not null-checked and is handed to setGroup as is.
     */
    public static final void reportRevenue(String str, String str2, String str3, double d, String str4) {
        String str5;
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str4, Codec.transform(new byte[]{}, new byte[]{}));
        // String switch over the event name, picking the label prefix.
        int hashCode = str.hashCode();
        // The hash code only narrows the candidates; equals() confirms the match, because
        // different strings can share a hash code.
        if (hashCode != -120687914) {
            if (hashCode != 581357365) {
                if (hashCode == 1359502299 && str.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                    str5 = Codec.transform(new byte[]{}, new byte[]{});
                } else {
                    // Reached both when no known hash code matches and when the hash code matches
                    // but the text differs.
                    str5 = Codec.transform(new byte[]{}, new byte[]{});
                }
            } else if (str.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                str5 = Codec.transform(new byte[]{}, new byte[]{});
            } else {
                str5 = Codec.transform(new byte[]{}, new byte[]{});
            }
        } else if (str.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
            str5 = Codec.transform(new byte[]{}, new byte[]{});
        } else {
            str5 = Codec.transform(new byte[]{}, new byte[]{});
        }
        // The amount is stored twice, as a number through setValue and as text through setSource;
        // String.valueOf(5.0) gives "5.0", so whole amounts keep a trailing ".0". The label joins
        // the chosen prefix, a separator and SubscribeDialogFragment.Companion.getSHOW_SOURCE().
        new FullEventBundle().setDetail(Codec.transform(new byte[]{}, new byte[]{})).setMessage(str).setTag(str2).setGroup(str3).setValue(d).setSource(String.valueOf(d)).setCampaign(str4).setLabel(str5 + Codec.transform(new byte[]{}, new byte[]{}) + SubscribeDialogFragment.Companion.getSHOW_SOURCE()).setCategory(String.valueOf(Logger.Companion.current().value())).build().build();
    }

    public static final void reportTag(String str, String str2, String str3) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        // Sets a fixed action together with the three caller strings; no Logger value is recorded.
        new IntEventBundle().setAction(Codec.transform(new byte[]{}, new byte[]{})).setExtra(str).setScreen(str2).setMessage(str3).build().build();
    }

    /**
     * Bit 1 is never tested, so str is always the caller's; a mask of 6 blanks str2 and nulls the
     * list, which sends reportEquities down its no-equities path.
     */
    public static void reportEquities$default(String str, String str2, List list, String str3, String str4, int i, Object obj) {
        if ((i & 2) != 0) {
            str2 = "";
        }
        if ((i & 4) != 0) {
            list = null;
        }
        if ((i & 8) != 0) {
            str3 = "";
        }
        if ((i & 16) != 0) {
            str4 = "";
        }
        reportEquities(str, str2, list, str3, str4);
    }

    /**
     * str2 is not null-checked; it is passed to setLabel, while str becomes the subject.
     */
    public static final void reportCountEvent(long j, String str, String str2, String str3, String str4) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str4, Codec.transform(new byte[]{}, new byte[]{}));
        new ReportBuilder().setType(Codec.transform(new byte[]{}, new byte[]{})).setTimestamp(j).setSubject(str).setSource(str3).setLabel(str2).setCampaign(str4).setScreen(String.valueOf(Logger.Companion.current().value())).build().build();
    }

    /**
     * Follows the same rule as reportDetailed for the event name, but records str3 as the extra
     * field instead of setting a subtitle; str5 is not null-checked and shows as "null" in the
     * concatenation when absent.
     */
    public static final void reportMetric(String str, long j, String str2, String str3, String str4, String str5) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str4, Codec.transform(new byte[]{}, new byte[]{}));
        String str6 = Codec.transform(new byte[]{}, new byte[]{}) + str4 + Codec.transform(new byte[]{}, new byte[]{}) + str5;
        new EventBuilder().setSession(Codec.transform(new byte[]{}, new byte[]{})).setReferrer(str).setTimestamp(j).setEventName(Preconditions.isEqual(str2, TITLE_NO_DETAIL) ? "" : str6).setTitle(str2).setMessage(String.valueOf(Logger.Companion.current().value())).setExtra(str3).build().build();
    }

    /**
     * Uses the same mask layout as reportDetailed$default: bits 8, 16 and 32 blank str3, str4 and
     * str5 respectively.
     */
    public static void reportMetric$default(String str, long j, String str2, String str3, String str4, String str5, int i, Object obj) {
        if ((i & 8) != 0) {
            str3 = "";
        }
        if ((i & 16) != 0) {
            str4 = "";
        }
        if ((i & 32) != 0) {
            str5 = "";
        }
        reportMetric(str, j, str2, str3, str4, str5);
    }

    /**
     * The caller's timestamp is used as given, and the boolean is stored as "true" or "false" in
     * the group field.
     */
    public static final void reportLongEvent(long j, String str, String str2, boolean z, String str3) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        new ReportBuilder().setType(Codec.transform(new byte[]{}, new byte[]{})).setTimestamp(j).setLabel(str).setSource(str2).setGroup(String.valueOf(z)).setCampaign(str3).setScreen(String.valueOf(Logger.Companion.current().value())).build().build();
    }

    public static final void reportMap(String str, ConcurrentHashMap<String, Object> concurrentHashMap, String str2, String str3) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(concurrentHashMap, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        // When storage is not writable, the method returns early and builds no record at all.
        if (!StorageHelper.INSTANCE.isWritable()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // Keys and values are appended in the same pass, so the nth key in the event name lines up
        // with the nth value in the tag. ConcurrentHashMap gives no insertion order, and its
        // iteration is weakly consistent: entries added or removed during the loop may or may not
        // appear.
        for (Map.Entry<String, Object> next : concurrentHashMap.entrySet()) {
            sb.append(next.getKey());
            sb.append(Codec.transform(new byte[]{}, new byte[]{}));
            sb2.append(next.getValue());
            sb2.append(Codec.transform(new byte[]{}, new byte[]{}));
        }
        new EventBuilder().setSession(Codec.transform(new byte[]{}, new byte[]{})).setReferrer(str).setEventName(sb.toString()).setTag(sb2.toString()).setTitle(str2).setMessage(String.valueOf(Logger.Companion.current().value())).setSubtitle(str3).build().build();
    }

    /**
     * Only bit 8, covering the fourth parameter str3, is honoured; the map and the other strings
     * are always the caller's.
     */
    public static void reportMap$default(String str, ConcurrentHashMap concurrentHashMap, String str2, String str3, int i, Object obj) {
        if ((i & 8) != 0) {
            str3 = "";
        }
        reportMap(str, concurrentHashMap, str2, str3);
    }

    /**
     * Uses the same three-way choice as reportRevenue but with a single fallback label for every
     * unmatched name.
     */
    public static final void reportMapped(String str, String str2) {
        String str3;
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        // String switch over the name, picking the reported label.
        int hashCode = str.hashCode();
        if (hashCode == -120687914 && str.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
            str3 = Codec.transform(new byte[]{}, new byte[]{});
        } else if (hashCode == 581357365 && str.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
            str3 = Codec.transform(new byte[]{}, new byte[]{});
        } else if (hashCode == 1359502299 && str.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
            str3 = Codec.transform(new byte[]{}, new byte[]{});
        } else {
            str3 = Codec.transform(new byte[]{}, new byte[]{});
        }
        // Records only the chosen label and str2, with no timestamp or Logger value.
        new ReportBuilder().setType(Codec.transform(new byte[]{}, new byte[]{})).setLabel(str3).setGroup(str2).build().build();
    }

    /**
     * Bit 2 blanks str2 and bit 4 blanks str3; str is always the caller's.
     */
    public static void reportTag$default(String str, String str2, String str3, int i, Object obj) {
        if ((i & 2) != 0) {
            str2 = "";
        }
        if ((i & 4) != 0) {
            str3 = "";
        }
        reportTag(str, str2, str3);
    }

    public static final void reportProfit(String str, String str2, String str3, double d, String str4, String str5) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str3, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str4, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str5, Codec.transform(new byte[]{}, new byte[]{}));
        // Like reportRevenue, this stores the amount both as a number and as its String.valueOf
        // text, but it sets a screen field instead of building a label.
        new FullEventBundle().setDetail(Codec.transform(new byte[]{}, new byte[]{})).setMessage(str).setTag(str2).setGroup(str3).setValue(d).setSource(String.valueOf(d)).setCampaign(str4).setCategory(String.valueOf(Logger.Companion.current().value())).setScreen(str5).build().build();
    }

    public static final void reportDefault(String str, String str2) {
        Preconditions.checkNotNull(str, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(str2, Codec.transform(new byte[]{}, new byte[]{}));
        // An empty volume path is replaced with a fixed fallback string, so the subtitle is never
        // left empty.
        String volumePath = StorageHelper.INSTANCE.getVolumePath();
        if (volumePath.length() == 0) {
            volumePath = Codec.transform(new byte[]{}, new byte[]{});
        }
        new EventBuilder().setSession(Codec.transform(new byte[]{}, new byte[]{})).setSubtitle(volumePath).setExtra(str).setEventName(str2).build().build();
    }
}
