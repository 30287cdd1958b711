/*
 * Turns one body's progress callbacks into a single report for a whole group of bodies. Each
 * instance holds the owning handler and the one-element arrays and totals that the handler created
 * in listen. Every callback is forwarded to notifyProgress together with that captured state. All
 * listeners made by one listen call share the same array objects, so their counts add up in one
 * place.
 */
package co.dalvevel.izmb.api.model;

public final class ProgressHandlerListener implements ProgressRequestListener {
    public final ProgressRequestHandler progressRequestHandler;
    public final long[] totalBytesWritten;
    public final long[] bytesWritten;
    public final int[] progress;
    public final long contentLength;
    public final int requestCount;
    public final int[] multiply;

    public ProgressHandlerListener(ProgressRequestHandler progressRequestHandler, long[] totalBytesWritten,
                                   long[] bytesWritten, int[] progress, long contentLength, int requestCount, int[] multiply) {
        this.progressRequestHandler = progressRequestHandler;
        this.totalBytesWritten = totalBytesWritten;
        this.bytesWritten = bytesWritten;
        this.progress = progress;
        this.contentLength = contentLength;
        this.requestCount = requestCount;
        this.multiply = multiply;
    }

    /**
     * The arguments are this body's own figures; they are passed after the shared state so the
     * handler can fold them into the combined count.
     */
    @Override
    public final void onProgress(long byteCount, long totalBytesWritten, long contentLength, int progress) {
        this.progressRequestHandler.notifyProgress(this.totalBytesWritten,
                this.bytesWritten,
                this.progress,
                this.contentLength, this.requestCount, this.multiply,
                byteCount, totalBytesWritten, contentLength, progress);
    }
}
