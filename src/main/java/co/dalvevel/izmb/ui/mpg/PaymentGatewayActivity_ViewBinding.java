/*
 * Fills PaymentGatewayActivity's web view and progress bar fields on top of the base activity
 * binding. unbind clears both fields before calling the base unbind.
 */
package co.dalvevel.izmb.ui.mpg;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

public class PaymentGatewayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PaymentGatewayActivity target;

    public PaymentGatewayActivity_ViewBinding(PaymentGatewayActivity target, View view) {
        super(target, view);
        this.target = target;
        // Throws if the layout lacks either view or a view has another type.
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", AdvancedWebView.class);
        target.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PaymentGatewayActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
        target.progress = null;
        super.unbind();
    }
}
