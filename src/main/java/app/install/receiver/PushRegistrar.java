/*
 * Holds the silent dispatcher, which goes through MessageDispatcher's eligibility check and
 * routing but replaces display with a direct download request.
 */
package app.install.receiver;

import android.app.PendingIntent;
import android.content.Context;

import app.common.Predicate;
import app.download3.PluginDownloader;
import packages.PackageRecord;

/**
 * Update offers that come without a prompt.
 */
public final class PushRegistrar {

    /** Starts the download an eligible record allows, showing nothing. */
    public static class SilentDispatcher extends MessageDispatcher {
        public SilentDispatcher(Context context) {
            super(context, "silent");
        }

        public void dispatch(PackageRecord record) {
            show(record);
        }

        @Override
        public void display(Context context, PackageRecord request, PendingIntent intent, Predicate<Context> callback) {
            // The routed pending intent and the callback are ignored; the download is keyed by
            // package, version and flags and tagged with the source tag "silent".
            PluginDownloader.getInstance(context).tryStartDownload(request.packageName, request.version, request.flags, getSourceTag());
        }
    }
}
