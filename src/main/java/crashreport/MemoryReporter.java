/*
 * Adds used heap and heap limit, formatted by formatBytes, to a crash report. For an
 * OutOfMemoryError it also writes an hprof heap dump into the report's file store and attaches it,
 * but only when the data partition has room.
 */
package crashreport;

import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;

import java.io.IOException;

public class MemoryReporter extends CrashPlugin
{

	/**
	 * 取得資料分割區可用位元組
	 */
	public static long getAvailableStorageBytes()
	{
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// Block size times available blocks gives the free bytes on the data partition.
		return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
	}

	public static String formatBytes(long bytes)
	{
		String suffix = null;

		// Divides by 1024 at most twice, truncating each time, e.g. 5,000,000 becomes 4882 and
		// then 4; values under 1024 get no suffix.
		if(bytes >= 1024)
		{
			suffix = StringCodec.decode(new byte[]{}, new byte[]{});
			bytes /= 1024;
			if(bytes >= 1024)
			{
				suffix = StringCodec.decode(new byte[]{}, new byte[]{});
				bytes /= 1024;
			}
		}

		StringBuilder resultBuffer = new StringBuilder(Long.toString(bytes));

		if(suffix != null)
			resultBuffer.append(suffix);
		return resultBuffer.toString();
	}

	@Override
	public void collect(CrashReport report, Thread exThread, Throwable exception)
	{
		Runtime rt = Runtime.getRuntime();
		// Used heap is memory allocated minus memory free in the current heap, not the distance to
		// the limit.
		long usedMemory = rt.totalMemory() - rt.freeMemory();
		long maxMemory = rt.maxMemory();

		report.getCustomData().put(StringCodec.decode(new byte[]{}, new byte[]{}),formatBytes(usedMemory));
		report.getCustomData().put(StringCodec.decode(new byte[]{}, new byte[]{}),formatBytes(maxMemory));

		try
		{
			// Free space must exceed used heap plus 100 MiB, e.g. 50 MiB used needs more than 150
			// MiB free; an IOException from the dump is swallowed, so the memory entries already
			// added remain.
			long availableBytes = getAvailableStorageBytes();

			// 只有在空間足夠時才輸出heap dump
			if(exception instanceof OutOfMemoryError && availableBytes > usedMemory + 100 * 1024 * 1024)
			{
				Debug.dumpHprofData(report.getFileStore().getFile(StringCodec.decode(new byte[]{}, new byte[]{})).getAbsolutePath());
				report.addAttachment(StringCodec.decode(new byte[]{}, new byte[]{}), CrashReport.AttachmentType.BINARY);
			}
		}
		catch(IOException e)
		{}

	}

	public static boolean matchesLiteral(final String _string)
	{
		return StringCodec.decode(new byte[]{}, new byte[]{}).equals(_string);
	}
}
