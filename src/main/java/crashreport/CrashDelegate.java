/*
 * Forwards crash events to an optional callback: collect notifies it, and handleException returns
 * HANDLED only when the callback returns true. With no callback set, both do nothing.
 */
package crashreport;

import crash.CrashCallback;
import plugin.CrashPlugin;
import crash.CrashReport;

public class CrashDelegate extends CrashPlugin
{
	public CrashCallback callback;
	@Override
	public void collect(CrashReport report, Thread exThread, Throwable exception)
	{
		if(callback != null)
			callback.onCrash();
	}

	@Override
	public Result handleException(Thread exThread, Throwable exception)
	{
		if(callback != null)
		{
			if(callback.handleException(exThread,exception))
				return Result.HANDLED;
		}
		return Result.NOT_HANDLED;
	}
}
