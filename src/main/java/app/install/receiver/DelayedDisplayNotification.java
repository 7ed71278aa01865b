/*
 * Defers an update dialog for a package record until an activity is on screen. isEligible filters
 * records in order: the base check, then a cooldown since the stored last notify time, then the
 * flag128/flag16 flags, then the rate limiter. processMessage routes an eligible record at once,
 * or waits for the next activity start. display opens UpdateDialogActivity and hands it a
 * predicate that adds to the shown count.
 */
package app.install.receiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import app.common.Predicate;
import app.guide.UpdateDialogActivity;
import packages.PackageRecord;
import app.ratelimit.RateLimiter;
import app.appinfo.KeyValueCache;
import app.task.TaskContinuation;

import bolts.Task;

/**
 *
 * 延迟到有界面时弹出更新对话框                 [有UI]
 */
public class DelayedDisplayNotification extends MessageDispatcher
{
    public DelayedDisplayNotification(Context context, String channel)
    {
        super(context, channel);
    }

    @Override
    public boolean isEligible(final PackageRecord request)
    {
        if (!super.isEligible(request))
        {
            return false;
        }
        // Records with flag128 skip the cooldown. Any other record needs more than the configured
        // cooldown since the stored last notify time; for example, a cooldown of 3600000 ms with
        // 1000000 ms elapsed rejects the record.
        boolean isFirst = request.isFlag128();
        long lastNotifyTime = KeyValueCache.readDefaultLong();
        long pcdInterval = PackageStateReceiver.getInstance().getConfig().getCooldownMillis();
        boolean passInterval = (System.currentTimeMillis() - lastNotifyTime) > pcdInterval;
        if (!isFirst && !passInterval)
        {
            return false;
        }

        boolean isGuide = request.isFlag16();
        boolean hasChance = RateLimiter.shouldShow(context, request);

        // Passing the cooldown is not enough: the record also needs flag128 or flag16, and the
        // rate limiter must still allow it.
        return (isFirst || isGuide) && hasChance;
    }

    @Override
    public void processMessage(final PackageRecord request)
    {
        boolean hasActivity = ActivityTracker.hasResumedActivity();
        boolean fgPackage = request.isFlag256();
        // A resumed activity, or a record with flag256 set, means there is nothing to wait for.
        if (hasActivity || fgPackage)
        {//已有Activity或无需等待
            route(this.context, request);
        }
        else
        {//没有Activity
            ActivityTracker.addListener(new ActivityTracker.ActivityListener()
            {
                @Override
                public void onStarted(Activity activity)
                {
                    synchronized (this)
                    {
                        // The lock is the listener object itself. The listener removes itself
                        // before scheduling, so later activity starts do not route the same record
                        // again.
                        ActivityTracker.removeListener(this);
                        // Routes 2000 ms after the activity starts, on the UI thread executor, so
                        // the dialog is launched from the main thread.
                        Task.delay(2000L).continueWith(new TaskContinuation<Void, Object>()
                        {
                            @Override
                            public Object then(Task<Void> task) throws Exception
                            {
                                route(DelayedDisplayNotification.this.context, request);
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                    }
                }

                @Override
                public void onStopped(Activity activity)
                {

                }
            });
        }
    }

    @Override
    public void display(Context context, final PackageRecord request, PendingIntent intent, final Predicate<Context> callback)
    {
        // The extra predicate counts the shown dialog against the rate limiter and returns true.
        // The caller's callback is passed through unchanged.
        UpdateDialogActivity.launchUpdate(context, request, getSourceTag(), callback, new Predicate<Context>()
        {
            @Override
            public boolean call(Context context)
            {
                // 弹窗显示次数+1
                RateLimiter.incrementShownCount(context, request);
                return true;
            }
        });
    }
}
