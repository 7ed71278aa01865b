package app.common;

import android.content.Context;

import packages.PackageRecord;

/**
 * Shows something to the user about a package record.
 */
public interface Presenter {
    void show(Context context, PackageRecord record);
}
