package co.dalvevel.izmb.ui.mpg;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

/**
 * Binds only webView and progress. super binds the BaseActivity views first.
 */
public class PaymentGatewayActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PaymentGatewayActivity_ViewBinding(PaymentGatewayActivity target, View view) {
        super(target, view);
        target.webView = Utils.f(view, R.id.webView, "field 'webView'", AdvancedWebView.class);
        target.progress = Utils.f(view, R.id.progress, "field 'progress'", ProgressBar.class);
    }
}
