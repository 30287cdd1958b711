/*
 * Counting sink for a single request body. Each write is first passed on to the wrapped sink, then
 * added to a running total. That total is turned into an integer percent of the body's length
 * before the listener is told.
 */
package co.dalvevel.izmb.api.model;

import java.io.IOException;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class ProgressSink extends ForwardingSink {
    private long byteWritten = 0;
    private RequestBody requestBody;
    private ProgressRequestListener listener;

    public ProgressSink(Sink sink, RequestBody body, ProgressRequestListener listener) {
        super(sink);
        this.requestBody = body;
        this.listener = listener;
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Forwarding first means a write that throws is never counted.
        super.write(source, byteCount);
        byteWritten += byteCount;

        // The length is asked of the body on every write; example: 250 of 1000 bytes gives 25.
        int progress = (int) (100 * byteWritten / requestBody.contentLength());

        ProgressRequestListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(byteCount, byteWritten, requestBody.contentLength(), progress);
        }
    }
}
