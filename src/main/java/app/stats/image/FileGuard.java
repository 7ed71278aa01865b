/*
 * A cross-process lock backed by a file. tryLock opens the file read-write, creating it if needed,
 * and tries to take a lock without waiting. unlock releases the lock and closes the file.
 */
package app.stats.image;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * A lock on a file in a folder, so that one process at a time does a piece of work.
 */
public class FileGuard {
    public final File file;
    public RandomAccessFile access;
    public FileLock lock;

    public FileGuard(Context context, String dir, String name) {
        this.file = new File(dir, name);
    }

    public boolean tryLock() {
        try {
            access = new RandomAccessFile(file, "rw");
            // tryLock returns null when another process holds the lock; it throws
            // OverlappingFileLockException, a RuntimeException, when this process already holds
            // it. Both cases return false.
            lock = access.getChannel().tryLock();
            // On false the file stays open, so call close or unlock even after a failed attempt.
            return lock != null;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Can be called safely after a failed or skipped tryLock, because both steps check for null.
     */
    public void unlock() {
        try {
            if (lock != null) {
                lock.release();
            }
        } catch (IOException ignored) {
        }
        close();
    }

    public void close() {
        try {
            if (access != null) {
                access.close();
            }
        } catch (IOException ignored) {
        }
    }
}
