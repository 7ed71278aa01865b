/*
 * Fills a CrashReport with app, device and crash details when handleCrash runs. Entries are
 * written as key/value pairs through the report's writer, and a smaller summary is built in a
 * StringBuilder and logged at error level at the end. After its own entries, handleCrash calls
 * addDeviceInfo, addVersionInfo and addLaunchTime in that order. Values come from the Context, the
 * InfoProvider given to the constructor, CrashHandler's static start fields, PrefsStore and the
 * PackageManager. Many lookups sit in try blocks that drop any Throwable, so a failing source
 * leaves its key out instead of ending the report.
 */
package crashreport;

import elneVia.PrefsStore;
import crash.CrashHandler;
import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;
import plugin.ProviderUtils;
import util.CrashInfoCodec;
import app.device2.DeviceInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

public class CrashReportCollector extends CrashPlugin {

  /**
   * Supplies values the collector can't read itself; getLaunchTime must return a decimal number in
   * the same unit as CrashHandler.startTimeSeconds for addLaunchTime to compute a delta.
   */
  public interface InfoProvider {
    String getLaunchTime();

    String getUserId();

    String getChannelId();

    String getDeviceInfo();
  }

  /**
   * One key serves both the normal stack-trace entry and the fallback written when capturing the
   * trace fails, so a report carries only one of the two.
   */
  public static final String stackTraceKey = StringCodec.transform(new byte[]{}, new byte[]{});
  public Context context;
  public InfoProvider infoProvider;

  public CrashReportCollector(Context context, InfoProvider infoProvider) {
    this.context = context;
    this.infoProvider = infoProvider;
  }

  /**
   * Any Throwable here is swallowed, so a failing provider or writer never stops handleCrash,
   * which calls this last.
   */
  public final void addLaunchTime(CrashReport report) {
    try {
      CrashReport.ReportWriter writer = report.getWriter();
      String launchTime = infoProvider.getLaunchTime();
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), launchTime);
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(CrashHandler.startTimeSeconds));
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(CrashHandler.startUptimeSeconds));
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(CrashHandler.uploadSucceeded ? StringCodec.transform(new byte[]{}, new byte[]{}) : StringCodec.transform(new byte[]{}, new byte[]{})));
      // Integer division by 1000L drops the remainder, so 1500 becomes 1.
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(PrefsStore.getTimestamp(context) / 1000L));
      // -2: launch time not a number, -1: launch or start time missing
      long launchtime = -2;
      // Worked example: launchTime "500" with startTimeSeconds 400 gives 100; "abc" or null makes
      // parseLong throw NumberFormatException, leaving -2; "0" gives -1.
      try {
        long lt = Long.parseLong(launchTime);
        // Both values must exceed 1, so unset values of 0 or 1 yield -1 rather than a meaningless
        // difference.
        if (lt > 1L && CrashHandler.startTimeSeconds > 1L)
          launchtime = lt - CrashHandler.startTimeSeconds;
        else
          launchtime = -1;
      } catch (NumberFormatException ignored) {
      }
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(launchtime));
    } catch (Throwable ignored) {
    }
  }

  /**
   * Report entries go in first, then the shared helpers add device, version and launch entries.
   */
  @Override
  public void handleCrash(CrashReport report, Thread thread, Throwable throwable) {
    CrashReport.ReportWriter crashReport = report.getWriter();
    // The summary is kept apart from the report entries and only goes to Log.e at the end of the
    // method.
    StringBuilder sb = new StringBuilder(400);
    String packageName = context.getPackageName();
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), packageName);
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), ProviderUtils.getProviderLabel(infoProvider));
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), context.getApplicationInfo().dataDir);
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), TimeZone.getDefault().getDisplayName());
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), CrashInfoCodec.getEnvironmentInfo());
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
    // Joins a stored string, a separator from StringCodec and a stored int that defaults to -1
    // when absent.
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), PrefsStore.getString(context, StringCodec.transform(new byte[]{}, new byte[]{})) + StringCodec.transform(new byte[]{}, new byte[]{}) + PrefsStore.getInt(context, StringCodec.transform(new byte[]{}, new byte[]{}), -1));
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), CrashInfoCodec.getEnvironmentInfo());
    sb.append(StringCodec.transform(new byte[]{}, new byte[]{}) + CrashInfoCodec.getEnvironmentInfo());
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(PrefsStore.getCount(context)));
    // A failing Android ID lookup only omits this entry.
    try {
      String did = DeviceInfo.getAndroidId(context);
      crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), did);
    } catch (Throwable ignored) {
    }
    String stack = "";
    try {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      throwable.printStackTrace(printWriter);
      // The loop walks getCause() until it returns null, printing each cause's trace after the
      // throwable's own into the same writer.
      Throwable cause = throwable.getCause();
      while (cause != null) {
        cause.printStackTrace(printWriter);
        cause = cause.getCause();
      }
      stack = stringWriter.toString();
      printWriter.close();
      crashReport.put(stackTraceKey, stack);
    } catch (Throwable error) {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      error.printStackTrace(printWriter);
      crashReport.put(stackTraceKey, StringCodec.transform(new byte[]{}, new byte[]{}) + stringWriter.toString());
      printWriter.close();
    }

    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(CrashInfoCodec.getContextInfo(context)));
    // The extra provider string is stored only when non-empty, but the summary below appends it
    // regardless, so a null shows there as "null".
    String sdInfo = ProviderUtils.getProviderExtra(infoProvider);
    if (!TextUtils.isEmpty(sdInfo))
      crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), sdInfo);
    crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), infoProvider.getDeviceInfo());
    sb.append(StringCodec.transform(new byte[]{}, new byte[]{}) + sdInfo);
    sb.append(StringCodec.transform(new byte[]{}, new byte[]{}) + infoProvider.getDeviceInfo());
    try {
      PackageManager pm = context.getPackageManager();
      // GET_SIGNATURES fills pi.signatures, which both the signature digest and the issuer lookup
      // below read.
      PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), pm.getInstallerPackageName(packageName));
      if (pi != null) {
        crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(pi.versionCode));
        sb.append(StringCodec.transform(new byte[]{}, new byte[]{}) + pi.versionCode);
        // The masked flags equal FLAG_SYSTEM only when that bit is set, marking an app on the
        // system image.
        boolean systemApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
        crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(systemApp));
        try {
          String sign = CrashInfoCodec.encode(CrashInfoCodec.signatureBytes(pi.signatures));
          crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), sign);
          sb.append(StringCodec.transform(new byte[]{}, new byte[]{}) + sign);
        } catch (Throwable ignored) {
        }
        try {
          // getSignatureIssuers returns null on failure, which String.valueOf turns into the text
          // "null" before URL encoding.
          String issuer = URLEncoder.encode(String.valueOf(getSignatureIssuers(pi.signatures)), StringCodec.transform(new byte[]{}, new byte[]{}));
          crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), issuer);
        } catch (Throwable ignored) {
        }
        // With no source path, or a path that isn't a readable file, a fixed placeholder is stored
        // instead of a checksum, so the key is present in every case.
        if (TextUtils.isEmpty(pi.applicationInfo.publicSourceDir)) {
          crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
        } else {
          File pF = new File(pi.applicationInfo.publicSourceDir);
          if (pF.isFile() && pF.canRead()) {
            long crc = CrashInfoCodec.fileChecksum(pF);
            crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(crc));
          } else {
            crashReport.put(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
          }
        }
      }
    } catch (Throwable ignored) {
    }
    // Each helper catches its own Throwables, so one failing does not stop the next.
    addDeviceInfo(report);
    addVersionInfo(report.getWriter());
    addLaunchTime(report);
    Log.e(StringCodec.transform(new byte[]{}, new byte[]{}), sb.toString());
  }


  /**
   * Records SDK level, model, manufacturer and primary ABI from Build constants.
   */
  public final void addDeviceInfo(CrashReport report) {

    try {
      CrashReport.ReportWriter writer = report.getWriter();
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(Build.VERSION.SDK_INT));
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), Build.MODEL);
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(Build.MANUFACTURER));
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), Build.CPU_ABI);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Parses each signature as a certificate with the factory type from StringCodec and joins issuer
   * names with a separator, trimming whitespace at the ends. Any failure, including a null array,
   * returns null.
   */
  public final String getSignatureIssuers(Signature[] signatures) {
    try {
      CertificateFactory certFactory = CertificateFactory.getInstance(StringCodec.transform(new byte[]{}, new byte[]{}));
      StringBuilder sb = new StringBuilder();
      for (Signature sign : signatures) {
        byte[] signBytes = sign.toByteArray();
        X509Certificate ct = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signBytes));
        sb.append(ct.getIssuerDN().toString());
        sb.append(StringCodec.transform(new byte[]{}, new byte[]{}));
      }
      return sb.toString().trim();
    } catch (Throwable ignored) {
      return null;
    }
  }

  /**
   * Looks up two packages by names from StringCodec and stores versionName, separator and
   * versionCode for each. The first lookup has its own try, so a missing first package skips only
   * its entry, while a failure in the second just ends the method.
   */
  public final void addVersionInfo(CrashReport.ReportWriter writer) {
    try {
      PackageManager packageManager = context.getPackageManager();
      try {
        PackageInfo pi = packageManager.getPackageInfo(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        String s = pi.versionName + StringCodec.transform(new byte[]{}, new byte[]{}) + pi.versionCode;
        writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), s);
      } catch (Throwable ignored) {
      }
      PackageInfo pi = packageManager.getPackageInfo(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
      String s = pi.versionName + StringCodec.transform(new byte[]{}, new byte[]{}) + pi.versionCode;
      writer.put(StringCodec.transform(new byte[]{}, new byte[]{}), s);
    } catch (Throwable ignored) {
    }
  }
}
