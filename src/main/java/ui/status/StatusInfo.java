/*
 * Pairs a view with an arbitrary tag and compares pairs by value: two instances are equal when
 * both views and both tags match by Objects.equals.
 */
package ui.status;

import android.view.View;

import java.util.Objects;

/**
 * Data class holding view and tag information for status views
 */
public final class StatusInfo {
    public View view;
    public Object tag;

    public StatusInfo(View view, Object tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatusInfo)) {
            return false;
        }
        StatusInfo other = (StatusInfo) o;
        if (!Objects.equals(view, other.view)) {
            return false;
        }
        if (!Objects.equals(tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: view hash 2 and null tag give 62. Both fields are mutable, so reassigning one
        // changes the hash of a stored instance.
        int result = view.hashCode() * 31;
        Object tag = this.tag;
        return result + (tag == null ? 0 : tag.hashCode());
    }

    @Override
    public String toString() {
        return "StatusInfo(view=" + view + ", tag=" + tag + ")";
    }
}
