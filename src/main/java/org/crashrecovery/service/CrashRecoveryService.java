/*
 * Runs saveReport for the CrashInfo carried by the starting intent, then stops itself for that
 * start id. It cannot be bound and is not restarted if killed.
 */
package org.crashrecovery.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

import app.crash.ui.CrashInfo;
import elneVia.CrashFileManager;
import elneVia.CrashFiles;

/**
 * Saves the report of a crash that is not shown, and tidies the saved reports.
 */
public class CrashRecoveryService extends Service {

    public static void saveReport(Context context, CrashInfo info) {
        // The report is written as reportId plus .zip in the base folder only when a report
        // exists; stale-file cleanup runs in every case, including a null info.
        if (info != null && info.report != null) {
            CrashFileManager.writeReport(context, info.report, new File(CrashFiles.getBaseDir(context), info.reportId + ".zip"));
        }
        CrashFiles.deleteStaleFiles(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        saveReport(this, CrashInfo.from(intent));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
