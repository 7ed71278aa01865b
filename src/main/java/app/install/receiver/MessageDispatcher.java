/*
 * Base of the update-offer presenters. show stamps the request time and checks eligibility, which
 * by default means the record is non-null and outdated. An eligible record is routed to a pending
 * intent built by NotificationHelper. Subclasses decide only how display presents the record and
 * that intent.
 */
package app.install.receiver;

import android.app.PendingIntent;
import android.content.Context;

import app.common.Predicate;
import app.guide.NotificationHelper;
import packages.PackageRecord;

/**
 * One way of offering an update (dialog, notification, silent download): it checks a record and,
 * when eligible, displays it with the action that fits the record's link.
 */
public abstract class MessageDispatcher {
    public final Context context;
    public final String sourceTag;
    public long requestTime;

    public MessageDispatcher(Context context, String sourceTag) {
        this.context = context;
        this.sourceTag = sourceTag;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public boolean isEligible(PackageRecord request) {
        return request != null && request.isOutdated();
    }

    public void show(PackageRecord request) {
        // The time is stamped before the eligibility check, so it changes even when nothing is
        // shown; the intent built in route carries this same time.
        requestTime = System.currentTimeMillis();
        if (isEligible(request)) {
            processMessage(request);
        }
    }

    public void processMessage(PackageRecord request) {
        route(context, request);
    }

    public void route(Context context, PackageRecord request) {
        PendingIntent intent;
        // Order matters: a record with the default prefix gets the gp intent even if it is also
        // tagged or plain; a tagged or plain one gets dp; any other record falls back to the
        // install intent.
        if (request.hasDefaultPrefix()) {
            intent = NotificationHelper.buildGpIntent(context, request, requestTime, sourceTag);
        } else if (request.isTagged() || request.isPlain()) {
            intent = NotificationHelper.buildDpIntent(context, request, requestTime, sourceTag);
        } else {
            intent = NotificationHelper.buildInstallIntent(context, request, requestTime, sourceTag);
        }
        // route always passes a null callback to display.
        display(context, request, intent, null);
    }

    public abstract void display(Context context, PackageRecord request, PendingIntent intent, Predicate<Context> callback);
}
