/*
 * Sets up VerifyPeyvandCardActivity's views after the base class binds its own. It finds the
 * description and code views by id, throwing if either is missing or has the wrong type, and sends
 * clicks on the verify button to onVerifyClick through a debouncing listener. unbind clears the
 * target and both fields, and a second call throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class VerifyPeyvandCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VerifyPeyvandCardActivity target;


    public VerifyPeyvandCardActivity_ViewBinding(VerifyPeyvandCardActivity target, View source) {
        super(target, source);
        this.target = target;

        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.tvVerifyDescription, "field 'descriptionText'", TextView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'codeText'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnVerify, "method 'onVerifyClick'");
        // The debouncing listener ignores quick repeat taps, so one tap sends at most one
        // verification request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onVerifyClick();
            }
        });
    }

    @Override
    public void unbind() {
        VerifyPeyvandCardActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.descriptionText = null;
        target.codeText = null;
    }
}
