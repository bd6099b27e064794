/*
 * Streams a URL's body into a file with one shared OkHttp client, each download on a new thread
 * named download. Listener calls run on that thread: onStart first, onProgress per chunk when the
 * size is known, then onFinish on success or onFail on any exception.
 */
package app.core.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a file to a path on a thread of its own, reporting start, percent, finish or failure. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, String path, DownloadListener listener) {
        new Thread(() -> {
            listener.onStart();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body becomes an IOException, so it reaches onFail
                // like a network error.
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(path))) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Percent is done * 100 / total, e.g. 4096 of 8192 bytes gives 50; an
                        // unknown length (-1) sends no progress.
                        if (total > 0) listener.onProgress((int) (done * 100 / total));
                    }
                }
            } catch (Exception e) {
                // A null exception message arrives as the string null.
                listener.onFail(String.valueOf(e.getMessage()));
                return;
            }
            listener.onFinish();
        }, "download").start();
    }
}
