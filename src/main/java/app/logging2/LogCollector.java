/*
 * Sends one log file from a directory through a ReportService, then prunes older files.
 * startCollecting runs collectLogs on a new thread via LogCollectTask. collectLogs sorts the file
 * names and picks the newest, unless that is the current day's file. It wraps the file text in
 * JSON with buildErrorJson, sends it, then deletes files starting from the oldest.
 */
package app.logging2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import app.util.LogFileReader;
import data.report.ReportService;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCollector {
    public ReportService listener = null;
    public File logDir = null;

    public LogCollector(String str, ReportService reportClient) {
        this.logDir = new File(str);
        this.listener = reportClient;
    }

    /**
     * Puts str under "error" next to a "type" entry; returns an empty string if building fails.
     */
    public static String buildErrorJson(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "");
            jSONObject.put("error", str);
            return jSONObject.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void runCollect(LogCollector logCollector) throws JSONException {
        logCollector.collectLogs();
    }

    public final synchronized void collectLogs() throws JSONException {
        int i = 0;
        if (this.logDir != null) {
            if (this.logDir.exists() && this.logDir.isDirectory()) {
                // An empty directory returns without sending or deleting anything.
                if (this.logDir.list().length != 0) {
                    ArrayList arrayList = new ArrayList();
                    String[] fileNames = this.logDir.list();
                    int length = fileNames.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        arrayList.add(fileNames[i2]);
                    }
                    // The newest file is taken to be the last name in lexicographic order.
                    Collections.sort(arrayList);
                    String str5 = (String) arrayList.get(arrayList.size() - 1);
                    int size = arrayList.size();
                    Date time = Calendar.getInstance().getTime();
                    // Today's log is not sent; the one before it is.
                    if (str5.equals(new SimpleDateFormat("").format(time) + ".log")) {
                        if (arrayList.size() < 2) {
                            return;
                        }
                        str5 = (String) arrayList.get(arrayList.size() - 2);
                        // size is how many names, counted from the start of the sorted list, get
                        // deleted. Lowering it here keeps the current file. Example: with [a, b,
                        // c] and c current, b is sent and, on success, a and b are deleted.
                        size--;
                    }
                    String logContent = buildErrorJson(LogFileReader.readLogFile(this.logDir.getAbsolutePath(), str5));
                    // On failure the sent file is kept for another try.
                    if (!this.listener.logCollect(logContent)) {
                        size--;
                    }
                    // In the same example, a failed send leaves size at 1, so only a is deleted
                    // and b waits for the next run.
                    while (i < size) {
                        new File(this.logDir, (String) arrayList.get(i)).delete();
                        i++;
                    }
                    return;
                }
            }
        }
    }

    public final void startCollecting() {
        new Thread(new LogCollectTask(this)).start();
    }
}
