/*
 * Combines progress from several ProgressRequestBody instances into one report for a single
 * listener. start builds the handler and runs listen, which sums the bodies' lengths once. listen
 * then gives each body a ProgressHandlerListener that shares the same one-element counter arrays.
 * As each body is written, its ProgressSink calls that listener, which calls notifyProgress and
 * then reportProgress to update the shared counters and notify the outer listener. start must
 * therefore run before any body is written.
 */
package co.dalvevel.izmb.api.model;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

public class ProgressRequestHandler {
    private List<ProgressRequestBody> requests;
    private ProgressRequestListener listener;

    private ProgressRequestHandler(List<ProgressRequestBody> requests, ProgressRequestListener listener) {
        this.requests = requests;
        this.listener = listener;
    }

    private void reportProgress(long[] totalBytesWritten, long[] bytesWritten,
                                int[] progress,
                                long contentLength, int requestCount, int[] multiply,
                                long byteCount, long totalByteWritten, long bodyContentLength, int bodyProgress) {

        totalBytesWritten[0] += totalByteWritten;
        // bytesWritten grows only by each chunk's size, so it counts bytes from every body exactly
        // once; example: a first chunk of 400 against a total of 1000 gives 40.
        bytesWritten[0] += byteCount;

        // Integer arithmetic: 600 of 1200 summed bytes across 2 requests gives 100*600/1200 =
        // 50, then multiply[0] is added.
        progress[0] = (int) (100 * bytesWritten[0] / contentLength) + multiply[0];

        // Reading the field once into a local keeps a dispose or setListener between the check and
        // the call from nulling it mid-call.
        ProgressRequestListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(byteCount, totalBytesWritten[0], contentLength, progress[0]);
        }
    }

    private long contentLength() throws IOException {
        long sum = 0;

        for (RequestBody body : requests)
            sum += body.contentLength();

        return sum;
    }

    private void listen() throws IOException {
        // The total is fixed at this moment; if reading a length throws, no body has been given a
        // listener yet.
        final long contentLength = contentLength();
        final int requestCount = requests.size();

        final long[] totalBytesWritten = {0};
        final long[] bytesWritten = {0};

        final int[] progress = {0};
        final int[] multiply = {0};

        for (ProgressRequestBody request : requests) {
            // Every body gets its own listener object but the same arrays, which is what lets
            // bytes from different bodies add into one count.
            request.setListener(new ProgressHandlerListener(this, totalBytesWritten, bytesWritten,
                    progress, contentLength, requestCount, multiply));

            multiply[0] += progress[0];
        }
    }

    public static ProgressRequestHandler start(ProgressRequestListener listener, List<ProgressRequestBody> list) {
        return start(list, listener);
    }

    public static ProgressRequestHandler start(ProgressRequestListener listener, ProgressRequestBody... list) {
        return start(Arrays.asList(list), listener);
    }

    public static ProgressRequestHandler start(List<ProgressRequestBody> list, ProgressRequestListener listener) {
        ProgressRequestHandler handler = new ProgressRequestHandler(list, listener);

        try {
            handler.listen();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return handler;
    }

    public void notifyProgress(long[] totalBytesWritten,
                               long[] bytesWritten, int[] progress,
                               long contentLength, int requestCount, int[] multiply,
                               long byteCount, long totalByteWritten, long bodyContentLength, int bodyProgress) {
        reportProgress(totalBytesWritten, bytesWritten, progress, contentLength, requestCount, multiply, byteCount, totalByteWritten, bodyContentLength, bodyProgress);
    }

    /**
     * Bodies still hold listeners that point here, so later writes still reach reportProgress, but
     * with the listener cleared nothing is called.
     */
    public void dispose() {
        requests = null;
        listener = null;
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }
}
