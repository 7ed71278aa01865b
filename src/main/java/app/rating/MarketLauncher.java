/*
 * Builds a VIEW intent for the update's link and starts it. launch, and call for Predicate users,
 * reports whether an activity took the intent.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.Predicate;
import packages.PackageRecord;

/**
 * Opens the app store page of an update: the record's market link, or the package's details page.
 */
public class MarketLauncher implements Predicate<Context> {
    public final PackageRecord record;
    public final String source;

    public MarketLauncher(PackageRecord record, String source) {
        this.record = record;
        this.source = source;
    }

    public boolean launch(Context context) {
        String link = record.hasDefaultPrefix() ? record.path : "market://details?id=" + record.packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK lets a context that is not an activity start the store page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the link, the method returns false instead of letting
            // the exception escape.
            return false;
        }
    }

    @Override
    public boolean call(Context context) {
        return launch(context);
    }
}
