/*
 * Static helpers that read and write the content-change-type bit mask of an AccessibilityEvent;
 * the outer methods delegate to the nested ContentChangeCompat, which calls the platform event
 * methods directly with no version check.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCompat {

    public static class ContentChangeCompat {
        public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
            return accessibilityEvent.getContentChangeTypes();
        }

        public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int changeTypes) {
            accessibilityEvent.setContentChangeTypes(changeTypes);
        }
    }

    /**
     * Returns the mask exactly as the event holds it, with no filtering of individual change bits.
     */
    public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
        return ContentChangeCompat.getContentChangeTypes(accessibilityEvent);
    }

    public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int changeTypes) {
        ContentChangeCompat.setContentChangeTypes(accessibilityEvent, changeTypes);
    }

}
