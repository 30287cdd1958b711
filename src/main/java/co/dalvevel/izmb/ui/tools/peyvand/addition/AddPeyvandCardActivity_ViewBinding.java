/*
 * Sets up AddPeyvandCardActivity's views after the base class binds its own. It finds the required
 * recipient widget for recipientText and sends clicks on the continue button to onContinueClick
 * through a debouncing listener. unbind can run only once: it clears the target and recipientText,
 * and a second call throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class AddPeyvandCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddPeyvandCardActivity target;


    public AddPeyvandCardActivity_ViewBinding(AddPeyvandCardActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'", MyRecipientWidget.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
        // The debouncing listener ignores quick repeat taps, so one tap starts one registration
        // attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddPeyvandCardActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recipientText = null;
    }
}
