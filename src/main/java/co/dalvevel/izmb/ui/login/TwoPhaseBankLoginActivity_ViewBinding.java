/*
 * Connects TwoPhaseBankLoginActivity to its layout. It fills etTicket and tvRequest, makes
 * tvRequestTicket call requestTicket and btnAccept call onAccept, and unbind clears the two
 * fields.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class TwoPhaseBankLoginActivity_ViewBinding implements Unbinder {
    private TwoPhaseBankLoginActivity target;

    public TwoPhaseBankLoginActivity_ViewBinding(final TwoPhaseBankLoginActivity target, View source) {
        this.target = target;
        target.etTicket = Utils.findRequiredViewAsType(source, R.id.etTicket, "field 'etTicket'", EditText.class);
        View view;
        // One lookup serves both as the tvRequest field and as the click target for requestTicket;
        // castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvRequestTicket, "field 'tvRequest' and method 'requestTicket'");
        target.tvRequest = Utils.castView(view, R.id.tvRequestTicket, "field 'tvRequest'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives right after another, which keeps a
        // fast double tap from starting two ticket requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestTicket();
            }
        });

        // The accept button is only wired to onAccept; it is not stored in a field.
        Utils.findRequiredView(source, R.id.btnAccept, "method 'onAccept'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccept();
            }
        });
    }

    /**
     * Calling unbind a second time throws. The click listeners set in the constructor are not
     * removed here.
     */
    @Override
    public void unbind() {
        TwoPhaseBankLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etTicket = null;
        target.tvRequest = null;
    }
}
