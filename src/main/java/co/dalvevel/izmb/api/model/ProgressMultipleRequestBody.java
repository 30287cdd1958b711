package co.dalvevel.izmb.api.model;

import java.util.List;

import m.b0;
import m.v;

import n.c;
import n.d;
import n.g_2;
import n.l_2;

/**
 * Sends several bodies one after another as a single body, and reports progress against their
 * combined length.
 */
public class ProgressMultipleRequestBody extends b0 {

    private ProgressRequestListener listener;

    private List<b0> requests;

    public ProgressMultipleRequestBody(List<b0> requests, ProgressRequestListener listener) {
        this.requests = requests;
        this.listener = listener;

    }

    @Override
    public long contentLength() {
        long sum = 0;

        for (b0 body : requests)
            sum += body.contentLength();

        return sum;
    }

    @Override
    public v contentType() {
        // The first body's type stands for all of them, so the list must not be empty.
        return requests.get(0).contentType();
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(d sink) {
        // A one-element array lets the anonymous sink below update a total that is shared across
        // every body in the loop.
        final long[] totalByteWritten = {0};
        for (b0 request : requests) {
            d bufferedSink = l_2.a(new g_2(sink) {
                @Override
                public void write(c source, long byteCount) {
                    super.write(source, byteCount);

                    totalByteWritten[0] += byteCount;

                    // Example: 1500 of 3000 combined bytes gives 50. contentLength() re-sums all
                    // bodies on every write.
                    int progress = (int) (100 * totalByteWritten[0] / contentLength());

                    // The field is read on each write, so a setListener during writeTo takes
                    // effect at the next chunk.
                    if (listener != null) {
                        listener.onProgress(byteCount, totalByteWritten[0], contentLength(), progress);
                    }
                }
            });

            request.writeTo(bufferedSink);
            bufferedSink.flush();
        }
    }
}
