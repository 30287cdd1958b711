/*
 * Streams a list of request bodies one after another as a single OkHttp body and reports progress
 * against their combined length. writeTo wraps the shared sink anew for each body. A one-element
 * array carries the running byte count across all the wrappers, so the percentage keeps rising
 * from body to body instead of restarting at zero.
 */
package co.dalvevel.izmb.api.model;

import java.io.IOException;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressMultipleRequestBody extends RequestBody {

    private ProgressRequestListener listener;

    private List<RequestBody> requests;

    public ProgressMultipleRequestBody(List<RequestBody> requests, ProgressRequestListener listener) {
        this.requests = requests;
        this.listener = listener;

    }

    @Override
    public long contentLength() throws IOException {
        // Adds up each body's declared length; writeTo reads this sum twice on every write
        // callback.
        long sum = 0;

        for (RequestBody body : requests)
            sum += body.contentLength();

        return sum;
    }

    @Override
    public MediaType contentType() {
        // The first body's type stands for the whole; with an empty list, get(0) throws
        // IndexOutOfBoundsException.
        return requests.get(0).contentType();
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long[] totalByteWritten = {0};
        for (RequestBody request : requests) {
            BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);

                    // The array is needed because the anonymous sink can only capture effectively
                    // final locals, yet the count must change.
                    totalByteWritten[0] += byteCount;

                    // Example: with bodies of 300 and 700 bytes, once the first is fully written,
                    // 100*300/1000 gives 30.
                    int progress = (int) (100 * totalByteWritten[0] / contentLength());

                    if (listener != null) {
                        listener.onProgress(byteCount, totalByteWritten[0], contentLength(), progress);
                    }
                }
            });

            request.writeTo(bufferedSink);
            // Flushing pushes the bytes this body's buffer still holds through the counting
            // wrapper into sink before the wrapper is dropped; without it, the tail of each body
            // would not be sent.
            bufferedSink.flush();
        }
    }
}
