/*
 * Shows a help page from the app's bundled assets in a WebView with JavaScript enabled.
 */
package co.dalvevel.izmb.ui.more;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.helpView)
    WebView helpView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // JavaScript is enabled before loadUrl, so the page's scripts run on the first load.
        helpView.getSettings().setJavaScriptEnabled(true);
        helpView.loadUrl("file:///android_asset/help.html");
    }
}
