/*
 * Static helpers that set and read the maximum scroll offsets and the virtual source of an
 * AccessibilityRecord. The outer setters delegate to ScrollCompat and SourceCompat, which call the
 * record's own methods directly. Reading the scroll maximums is exposed only through ScrollCompat.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {

    public static class ScrollCompat {
        public static int getMaxScrollX(AccessibilityRecord accessibilityRecord) {
            return accessibilityRecord.getMaxScrollX();
        }

        public static int getMaxScrollY(AccessibilityRecord accessibilityRecord) {
            return accessibilityRecord.getMaxScrollY();
        }

        public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int maxScrollX) {
            accessibilityRecord.setMaxScrollX(maxScrollX);
        }

        public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int maxScrollY) {
            accessibilityRecord.setMaxScrollY(maxScrollY);
        }
    }

    public static class SourceCompat {
        /**
         * Sets the view plus a virtual descendant id as the record's source, so the event can
         * point at a virtual node inside the view rather than at the view itself.
         */
        public static void setSource(AccessibilityRecord accessibilityRecord, View view, int virtualDescendantId) {
            accessibilityRecord.setSource(view, virtualDescendantId);
        }
    }

    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int maxScrollX) {
        ScrollCompat.setMaxScrollX(accessibilityRecord, maxScrollX);
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int maxScrollY) {
        ScrollCompat.setMaxScrollY(accessibilityRecord, maxScrollY);
    }

    public static void setSource(AccessibilityRecord accessibilityRecord, View view, int virtualDescendantId) {
        SourceCompat.setSource(accessibilityRecord, view, virtualDescendantId);
    }
}
