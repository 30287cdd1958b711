/*
 * Stand-in for AdvancedWebView (com.github.delight-im:Android-AdvancedWebView), which no package
 * registry here serves. Written from the app's callers (ui/mpg PaymentGatewayActivity and its
 * _ViewBinding) only: the members they call, under the library's own names.
 */
package im.delight.android.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * A WebView with JavaScript and DOM storage on, that reports page starts, finishes, errors and
 * download requests to one {@link Listener}, and lets pages pick a file through the activity. The
 * activity forwards its lifecycle and onActivityResult calls to it.
 */
public class AdvancedWebView extends WebView {

    /** Told about the pages this view loads. */
    public interface Listener {

        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                 long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /** Request code of the file chooser started for a page's file input. */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    private WeakReference<Activity> activity;
    private Listener listener;
    private WebViewClient customWebViewClient;
    private WebChromeClient customWebChromeClient;
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The activity that starts the file chooser and gets its result, and the listener of page
     * events.
     */
    public void setListener(Activity activity, Listener listener) {
        this.activity = activity != null ? new WeakReference<>(activity) : null;
        this.listener = listener;
    }

    /** Kept and called after this view's own handling. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    /** Kept and called after this view's own handling. */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customWebChromeClient = client;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        if (context instanceof Activity) {
            activity = new WeakReference<>((Activity) context);
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);

        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request == null || request.isForMainFrame()) {
                    if (listener != null && error != null) {
                        listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                                request != null ? request.getUrl().toString() : null);
                    }
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onReceivedError(view, request, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, request);
            }
        });

        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (customWebChromeClient != null) {
                    customWebChromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (customWebChromeClient != null) {
                    customWebChromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                if (customWebChromeClient != null
                        && customWebChromeClient.onShowFileChooser(view, callback, params)) {
                    return true;
                }
                return startFileChooser(callback, params);
            }
        });

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimeType, long contentLength) {
                if (listener != null) {
                    String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
                    listener.onDownloadRequested(url, filename, mimeType, contentLength,
                            contentDisposition, userAgent);
                }
            }
        });
    }

    private boolean startFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        Activity host = activity != null ? activity.get() : null;
        if (host == null || params == null) {
            return false;
        }
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
        }
        fileUploadCallback = callback;
        try {
            host.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER);
        } catch (RuntimeException e) {
            fileUploadCallback = null;
            return false;
        }
        return true;
    }

    /** Call from the activity's onResume. */
    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }

    /** Call from the activity's onPause. */
    @Override
    public void onPause() {
        pauseTimers();
        super.onPause();
    }

    /** Call from the activity's onDestroy: detaches and destroys the view. */
    public void onDestroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * Call from the activity's onActivityResult: hands a file the user picked to the page that
     * asked for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                int count = intent.getClipData().getItemCount();
                result = new Uri[count];
                for (int i = 0; i < count; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        fileUploadCallback.onReceiveValue(result);
        fileUploadCallback = null;
    }

    /**
     * Call from the activity's onBackPressed: goes back a page when it can and returns false;
     * returns true when there is no page to go back to, so the activity may close.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }
}
