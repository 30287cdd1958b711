package co.dalvevel.izmb.ui.mpg;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.MessageDialog;

import im.delight.android.webview.AdvancedWebView;

/**
 * Web payment gateway and web services. Callers pass the full address in "Url", already carrying
 * the session or widget token as query parameters, and an optional toolbar "Title". The progress
 * bar shows while a page loads; Back goes back in the page history before closing the screen.
 */
public class PaymentGatewayActivity extends BaseActivity implements AdvancedWebView.Listener {

    @BindView(R.id.webView)
    AdvancedWebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("Title");
        if (!TextUtils.isEmpty(title))
            setTitle(title);

        String url = getIntent().getStringExtra("Url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        webView.setListener(this, this);
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    /**
     * Results of the file pickers the web page opens go back to the web view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        if (!webView.onBackPressed())
            return;
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        progress.setVisibility(View.GONE);
        new MessageDialog(this, getString(R.string.connection_error));
    }

    /**
     * Downloads are handed to the system, which picks the app that opens the address.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {
        openExternally(url);
    }

    @Override
    public void onExternalPageRequest(String url) {
        openExternally(url);
    }

    private void openExternally(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            new MessageDialog(this, getString(R.string.operation_failed));
        }
    }
}
