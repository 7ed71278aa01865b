/*
 * Writes a task's properties to a temporary file, then moves it to the entry's final file and
 * records the outcome. State lives in an AtomicInteger that starts at 1. run sets it to 2, a write
 * error sets 128 and a successful move sets 64; states 64 and 128 also persist the entry through
 * CacheStore. After the write, an analytics event reports name, id, success and elapsed time. On
 * success a sync message carries the file name, and the total time since the entry's start is
 * logged.
 */
package app.analytics3;

import android.os.Bundle;
import android.os.SystemClock;

import app.io.IoUtils;
import app.sync3.SyncManager;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileWriteTask implements Runnable {
    public static final CtorTag EMPTY_TASK = new CtorTag();
    public final FileTask task;
    public final AtomicInteger state;

    public FileWriteTask(FileTask fileTask) {
        this.task = fileTask;
        this.state = new AtomicInteger(1);
    }

    /**
     * Setting the current state again does nothing, so an entry is persisted only when the state
     * actually changes. Only 64 and 128 touch the entry, and 64 also fills filePath from getFile
     * before the insert.
     */
    public final void setStateValue(int i) {
        if (i == this.state.get()) {
            return;
        }
        this.state.set(i);
        if (i != 64) {
            if (i == 128) {
                this.task.entry.status = 128;
                CacheStore.insertFile(this.task.entry);
            }
            return;
        }
        this.task.entry.status = 64;
        FileEntry entry = this.task.entry;
        entry.filePath = entry.getFile().getAbsolutePath();
        CacheStore.insertFile(this.task.entry);
    }

    @Override
    public final void run() {
        File item = this.task.tempFile;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        setStateValue(2);
        // An existing temp file is removed first; otherwise its parent directories are created so
        // FileWriter can open it.
        if (item.exists()) {
            item.delete();
        } else {
            File parentFile = item.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
        }
        // With no properties, run stops here after setting state 2, and no event is logged.
        if (this.task.properties == null) {
            return;
        }
        FileWriter writer = null;
        boolean saved = false;
        // write into the temporary file; it only counts as saved if no other state was set meanwhile
        try {
            writer = new FileWriter(item);
            this.task.properties.store(writer, "保存文件" + this.task.entry.fileName);
            if (this.state.get() == 2) {
                saved = true;
            }
        } catch (Exception ignored) {
            setStateValue(128);
        } finally {
            IoUtils.closeQuietly(writer);
        }
        FileEntry entry = this.task.entry;
        String name = entry.fileName;
        String id = entry.downloadMd5;
        // The duration covers only this run and uses elapsedRealtime, so wall-clock changes do not
        // affect it.
        long duration = SystemClock.elapsedRealtime() - elapsedRealtime;
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FW");
        bundle.putString("name_s", name);
        bundle.putInt("number_l", saved ? 1 : 0);
        bundle.putString("id_s", id);
        bundle.putLong("duration_l", duration);
        Analytics.logEvent(bundle, true);
        if (saved) {
            File file = this.task.entry.getFile();
            // Any existing final file is deleted first so the renamed temp file can take its
            // place.
            if (file.exists()) {
                file.delete();
            }
            item.renameTo(file);
            setStateValue(64);
            SyncManager.sendMessage(this.task.entry.fileName);
            FileEntry entry2 = this.task.entry;
            // This subtracts entry.startTime from elapsedRealtime, so startTime must come from the
            // same clock for the difference to make sense.
            Analytics.logDuration(entry2.fileName, entry2.downloadMd5, SystemClock.elapsedRealtime() - this.task.entry.startTime, 1);
        }
        // This removes the temp file when the write failed or was not counted as saved; after a
        // rename, nothing remains under the temp name.
        item.delete();
    }

    public static final class CtorTag {
        public CtorTag() {
        }

        public CtorTag(byte b) {
            this();
        }
    }
}
