// Stand-in for the phone's web engine (the system WebView), which the Robolectric host lacks: its
// WebView only records the address it is asked to load. This one fetches the page over HTTP as a
// phone would, keeps its text, and tells the page's WebViewClient that the page started and
// finished, or that it could not be reached. Installed for every test through
// src/test/resources/robolectric.properties.
package co.dalvevel.izmb.testhost;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class WebViewStandIn extends ShadowWebView {
    @RealObject
    private WebView view;
    private volatile String page;
    private volatile int status;

    /** The text of the last page this web view loaded, or null while none has finished. */
    public static String pageOf(WebView view) {
        return ((WebViewStandIn) Shadow.extract(view)).page;
    }

    /** The HTTP status of the last page loaded, or 0 while none has finished or it was unreachable. */
    public static int statusOf(WebView view) {
        return ((WebViewStandIn) Shadow.extract(view)).status;
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loadUrl(url, Collections.<String, String>emptyMap());
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        page = null;
        status = 0;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> client().onPageStarted(view, url, null));
        Thread fetch = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int code = connection.getResponseCode();
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
                main.post(() -> finished(url, code, text));
            } catch (IOException e) {
                main.post(() -> client().onReceivedError(view, request(url), error(e)));
            }
        }, "web-view-load");
        fetch.setDaemon(true);
        fetch.start();
    }

    private void finished(String url, int code, String text) {
        page = text;
        status = code;
        if (code >= 400) {
            client().onReceivedHttpError(view, request(url), new WebResourceResponse("text/html", "utf-8", code,
                    "error", Collections.<String, String>emptyMap(), new ByteArrayInputStream(new byte[0])));
        }
        client().onPageFinished(view, url);
    }

    private WebViewClient client() {
        WebViewClient client = getWebViewClient();
        return client != null ? client : new WebViewClient();
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static WebResourceError error(IOException e) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return String.valueOf(e.getMessage());
            }
        };
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
