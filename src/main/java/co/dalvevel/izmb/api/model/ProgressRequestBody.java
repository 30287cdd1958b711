package co.dalvevel.izmb.api.model;

import m.b0;
import m.v;

import n.d;
import n.l_2;

/**
 * Passes length, type and content through to the wrapped body, and adds a progress callback on
 * each write.
 */
public class ProgressRequestBody extends b0 {
    private b0 requestBody;
    private ProgressRequestListener listener;

    public ProgressRequestBody(b0 requestBody, ProgressRequestListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return requestBody.contentLength();
    }

    @Override
    public v contentType() {
        return requestBody.contentType();
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(d sink) {
        // The listener is captured here, so setListener only affects later writeTo calls.
        d bufferedSink = l_2.a(new ProgressSink(sink, this, listener));

        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
