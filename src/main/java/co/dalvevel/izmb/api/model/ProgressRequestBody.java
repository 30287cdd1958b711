/*
 * Wraps one request body so that its bytes are written through a ProgressSink, while length and
 * media type come straight from the wrapped body.
 */
package co.dalvevel.izmb.api.model;

import java.io.IOException;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.BufferedSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private RequestBody requestBody;
    private ProgressRequestListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The listener is read when writing starts, so setListener only takes effect if it is
        // called before writeTo. Passing this lets the sink ask this wrapper for the length.
        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink, this, listener));

        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
