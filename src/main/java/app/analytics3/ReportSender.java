/*
 * Queues each offered file on one shared single-thread executor, so downloads and saves run one at
 * a time in list order off the caller's thread, and send returns as soon as all are queued. Each
 * task fetches the file's properties and hands them, or null, to a FileWriteTask.
 */
package app.analytics3;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads the config files the server offered, one after another, and saves each one. */
public final class ReportSender {
    public static final ReportSender INSTANCE = new ReportSender();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void send(List<FileEntry> files, boolean immediate) {
        for (final FileEntry entry : files) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    new FileWriteTask(new FileTask(entry, download(entry))).run();
                }
            });
        }
    }

    /** The file's properties, or null when it can't be had. */
    static Properties download(FileEntry entry) {
        Request request = new Request.Builder().url(entry.downloadUrl).build();
        // A new client is built per download; try-with-resources closes the response on every
        // path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            Properties properties = new Properties();
            try (InputStream in = response.body().byteStream()) {
                properties.load(in);
            }
            return properties;
        } catch (Exception e) {
            return null;
        }
    }
}
