/*
 * Abstract CursorAdapter that builds each row by inflating a layout resource and leaves binding to
 * subclasses. The list view inflates layoutRes and the drop-down view inflates itemLayoutRes, and
 * the constructor sets both to the same resource.
 */
package app.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflatingCursorAdapter extends android.widget.CursorAdapter {
    public int itemLayoutRes;
    public LayoutInflater inflater;
    public int layoutRes;

    @Deprecated
    public InflatingCursorAdapter(Context context, int layoutRes, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.layoutRes = layoutRes;
        this.itemLayoutRes = layoutRes;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false for attachToRoot lets parent supply layout params while the adapter view
        // adds the row itself.
        return inflater.inflate(layoutRes, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(itemLayoutRes, parent, false);
    }
}
