/*
 * Keeps a fixed-size ring of activity lifecycle events and writes it into a crash report. The
 * constructor registers the instance for lifecycle callbacks on the given application. The
 * created, started, resumed, paused, stopped and destroyed callbacks each call appendLog with the
 * activity's simple class name and an event label. Creation also records the activity as current
 * through a weak reference. When a crash is collected, addLogToReport reads the shared static
 * buffer under LOCK, oldest entry first, and stores it in the report's custom data, and cleanUp
 * finishes the current activity if it is still reachable.
 */
package crashreport;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;

import java.lang.ref.WeakReference;

public class ActivityTracker2 extends CrashPlugin implements ActivityLifecycleCallbacks
{
	public static final String LOG_KEY= StringCodec.decode(new byte[]{}, new byte[]{});
	public static final Object LOCK = new Object();
	public static int MAX_LOG_ENTRIES = 50;
	/**
	 * Ring buffer shared by all instances; logIndex is the next slot to write, so once the buffer
	 * has wrapped it also points at the oldest entry.
	 */
	public static String[] logEntries = new String[50];
	public static int logIndex=0;
	/**
	 * Weak so the tracker does not keep a destroyed activity reachable; set on creation and
	 * cleared when that same activity is destroyed.
	 */
	public static WeakReference<Activity> currentActivity;
	
	public Application application;

	/**
	 * @param app 主程式
	 */
	public ActivityTracker2(Application app)
	{
		application = app;
		application.registerActivityLifecycleCallbacks(this); //註冊
	}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        appendLog(activity.getClass().getSimpleName(),StringCodec.decode(new byte[]{}, new byte[]{}));
        currentActivity = new WeakReference<Activity>(activity);
    }
    
    @Override
    public void onActivityDestroyed(Activity activity)
    {
    	appendLog(activity.getClass().getSimpleName(),StringCodec.decode(new byte[]{}, new byte[]{}));
    	// Cleared only if the destroyed activity is the recorded one, since a later-created
    	// activity may already have replaced it.
    	if(currentActivity != null && activity == currentActivity.get())
    	{
    		currentActivity.clear();
    		currentActivity = null;
    	}
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
    	appendLog(activity.getClass().getSimpleName(),StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
    	appendLog(activity.getClass().getSimpleName(),StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
    	appendLog(activity.getClass().getSimpleName(),StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
    	appendLog(activity.getClass().getSimpleName(),StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {}
    
    @Override
	public void collect(CrashReport report, Thread exThread, Throwable exception)
    {
    	addLogToReport(report);
    }
    
    @Override
	public void cleanUp()
	{
		if(currentActivity != null)
		{
			Activity topAct = currentActivity.get();
			if(topAct != null)
			{
				// Finishes the last created activity that is still alive, then drops the reference
				// so a second call does nothing.
				topAct.finish();
				currentActivity = null;
			}
		}
	}

	/**
	 * 將log加入到report中
	 * 
	 * @param report
	 */
	public final void addLogToReport(CrashReport report)
	{
		synchronized(LOCK)
		{
			StringBuilder logBuffer = new StringBuilder();
			int numLog=0;
			int ii=0;
			try
			{
				// 環形緩衝區: 先輸出較舊的紀錄, 再輸出較新的紀錄
				for(ii=logIndex; ii< MAX_LOG_ENTRIES; ii++)
				{
					// Slots not yet written stay null until the buffer first wraps; e.g. after
					// three appends logIndex is 3, the first loop finds 3 to 49 all null and the
					// second loop outputs slots 0, 1 and 2 numbered 0 to 2.
					if(logEntries[ii] == null)
						continue;
					logBuffer.append(numLog++).append(StringCodec.decode(new byte[]{}, new byte[]{}))
							.append(logEntries[ii]).append(StringCodec.decode(new byte[]{}, new byte[]{}));
				}
				for(ii=0; ii<logIndex; ii++)
				{
					if(logEntries[ii] == null)
						continue;
					logBuffer.append(numLog++).append(StringCodec.decode(new byte[]{}, new byte[]{}))
							.append(logEntries[ii]).append(StringCodec.decode(new byte[]{}, new byte[]{}));
				}
			}
			catch(Throwable e)
			{}
			// Stored even if a Throwable stopped the loops, so the report still gets whatever text
			// was built.
			report.getCustomData().put(LOG_KEY, logBuffer.toString());
		}
	}

	/**
	 * 紀錄activity的event
	 * @param activity activity名稱
	 * @param event event名稱
	 */
	public static void appendLog(String activity, String event)
	{
		// Built outside the lock, so only the slot write is serialized.
		String log=activity+StringCodec.decode(new byte[]{}, new byte[]{})+event;
		synchronized(LOCK)
		{
			// Wraps before writing rather than after, so logIndex can equal MAX_LOG_ENTRIES
			// between calls; e.g. the 51st call resets it from 50 to 0 and overwrites slot 0.
			if(logIndex>=MAX_LOG_ENTRIES)
				logIndex=0;
			logEntries[logIndex++] = log;
		}
	}
}
