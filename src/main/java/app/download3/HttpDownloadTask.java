/*
 * Downloads one URL asynchronously through a shared OkHttp client and acts as the callback for
 * that call. The body is written to a temporary file in the target's own directory. Its size is
 * then checked against the listener's expected length, and the listener is asked to verify it.
 * Only after that does the temporary file replace the target and onDownloaded fire. Without a
 * listener, the temporary file is deleted and the target is left untouched.
 */
package app.download3;

import app.codec.StringCodec;
import okio.BufferedSink;
import okio.Okio;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpDownloadTask implements Callback {

    public static OkHttpClient client;

    public final String url;

    public final File file;

    public final TaskListener listener;

    public HttpDownloadTask(String url, File file, TaskListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }


    public static OkHttpClient getClient() {
        // The client is built lazily on first use, and later downloads reuse it along with its
        // connection pool. Redirects are followed, and connect failures are retried.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    public static void download(Context context, String url, File file, TaskListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue returns at once. The results arrive on an OkHttp worker thread through
        // onResponse.
        getClient().newCall(request).enqueue(new HttpDownloadTask(url, file, listener));
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // isSuccessful covers only HTTP codes 200 to 299. Any other status ends the task without
        // touching either file.
        if (!response.isSuccessful()) {
            return;
        }

        // The temporary file is created next to the target so that the later renameTo stays on the
        // same filesystem. createTempFile needs a name prefix of at least three characters.
        File tempFile = File.createTempFile(file.getName(), StringCodec.Codec.transform(new byte[]{}, new byte[]{}), file.getParentFile());
        // A value of 0 or less means the length is unknown, and the whole body is copied.
        int contentLength = listener != null ? listener.getExpectedLength() : 0;

        ResponseBody body = response.body();
        BufferedSink sink = Okio.buffer(Okio.sink(tempFile));
        if (contentLength > 0) {
            // Reads exactly contentLength bytes. If the body ends sooner, Okio throws EOFException
            // and nothing below runs.
            sink.write(body.source(), contentLength);
        } else {
            sink.writeAll(body.source());
        }
        sink.close();
        response.close();

        if (contentLength > 0) {
            // For example, an expected length of 1024 with a file of 1000 bytes deletes the
            // temporary file and stops, and the listener is not told.
            if (contentLength != tempFile.length()) {
                tempFile.delete();
                return;
            }
        }

        if (listener != null) {
            if (listener.verifyFile(url, tempFile)) {
                // The old target is removed before the rename, so a successful verification
                // replaces any earlier copy.
                file.delete();
                tempFile.renameTo(file);
                listener.onDownloaded(url, file);
            }
        }

        // After a successful rename this path no longer exists. Otherwise it removes the
        // unverified download.
        tempFile.delete();
    }

    public interface TaskListener {

        /**
         * Returning 0 or less turns off both the fixed-length read and the size check.
         */
        int getExpectedLength();

        boolean verifyFile(String url, File file);

        void onDownloaded(String url, File file);
    }
}
