/*
 * Starts a process from a six-element command line of StringCodec strings when a crash is handled
 * and passes its standard output to the report writer's putStream. A failure to start the process
 * or attach the stream is swallowed, leaving that entry out.
 */
package crashreport;

import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;

import java.io.InputStream;
import java.util.ArrayList;

public class ServiceLocator extends CrashPlugin {
  // Runs a shell command and attaches its output to the crash report.
  @Override
  public void handleCrash(CrashReport report, Thread thread, Throwable throwable) {
    ArrayList<String> cmdList = new ArrayList<String>();
    cmdList.add(StringCodec.transform(new byte[]{}, new byte[]{}));
    cmdList.add(StringCodec.transform(new byte[]{}, new byte[]{}));
    cmdList.add(StringCodec.transform(new byte[]{}, new byte[]{}));
    cmdList.add(StringCodec.transform(new byte[]{}, new byte[]{}));
    cmdList.add(StringCodec.transform(new byte[]{}, new byte[]{}));
    cmdList.add(StringCodec.transform(new byte[]{}, new byte[]{}));
    try {
      // The array form of exec passes each element as its own argument without shell parsing; only
      // stdout is attached.
      Process proc = Runtime.getRuntime().exec(cmdList.toArray(new String[cmdList.size()]));
      InputStream stream = proc.getInputStream();
      report.getWriter().putStream(StringCodec.transform(new byte[]{}, new byte[]{}), stream);
    } catch (Throwable ignored) {
    }
  }
}
