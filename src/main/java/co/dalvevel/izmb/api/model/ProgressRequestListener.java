/*
 * Callback for upload progress, carrying the chunk size, the bytes written so far, the total
 * length and an integer percent.
 */
package co.dalvevel.izmb.api.model;

public interface ProgressRequestListener {
    void onProgress(long byteCount, long totalByteWritten, long contentLength, int progress);
}
