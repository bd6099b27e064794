/*
 * Wraps an OkHttp request body and reports upload progress without changing what is sent. Content
 * type and length come from the wrapped body. writeTo routes its bytes through a counting sink,
 * which posts a ProgressBean to a main-looper Handler, and that Handler calls
 * UploadProgressListener.onProgress on the main thread. Reports are throttled to roughly one per
 * PROGRESS_INTERVAL_MS, plus one when the count reaches the total.
 */
package app.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravobex.network.upload.ProgressBean;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private RequestBody body;
    private UploadProgressListener listener;
    private BufferedSink cachedSink;
    /**
     * Minimum gap in milliseconds between two progress messages, except for the message sent when
     * the upload completes.
     */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler handler;

    public ProgressRequestBody(@NonNull RequestBody requestBody, UploadProgressListener onUploadListener) {
        super();
        this.body = requestBody;
        this.listener = onUploadListener;

        // Bound to the main looper so that onProgress always runs on the UI thread, whatever
        // thread OkHttp writes on.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.obj instanceof ProgressBean && listener != null) {
                ProgressBean bean = (ProgressBean) msg.obj;
                listener.onProgress(bean.readBytes, bean.totalBytes);
                // Returning false also lets the Handler's own handleMessage run, which does
                // nothing for a plain Handler.
                return false;
            }
            return false;
        });
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            private long bytesWritten = 0;
            private long totalBytes = 0;
            private long lastReportTime = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                // The total is read on the first write. If it is unknown (-1), bytesWritten never
                // equals it, so the time interval alone triggers reports.
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }

                bytesWritten += byteCount;
                long currentTime = System.currentTimeMillis();

                // lastReportTime starts at 0, so the first write always reports. Example with
                // length 1000 and quick writes of 400, 400 and 200: the first write reports 400,
                // the second falls within 100 ms and is skipped, and the third reports because
                // 1000 equals the total.
                if (currentTime - lastReportTime > PROGRESS_INTERVAL_MS || bytesWritten == totalBytes) {
                    Message message = Message.obtain();
                    message.obj = new ProgressBean(bytesWritten, totalBytes);
                    getHandler(ProgressRequestBody.this).sendMessage(message);
                    lastReportTime = currentTime;
                }
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is created on every writeTo, so its counters restart at zero if the
        // body is written again.
        cachedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(cachedSink);
        // Flushing pushes the bytes still held in the Okio buffer through the counting sink before
        // returning; without it the last bytes, and the completion report, would not be delivered.
        cachedSink.flush();
    }

    /**
     * Lets the anonymous sink reach the enclosing body's main-thread handler.
     */
    public static Handler getHandler(ProgressRequestBody providerBody) {
        return providerBody.handler;
    }

}
