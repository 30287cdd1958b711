/*
 * Binds TransferPasswordActivity's views by id with ButterKnife's Utils helpers and wires three
 * click targets, each through a DebouncingOnClickListener: btnAccept to onAcceptClick,
 * tvSecurityTicketLimit to showTransferLimitsDialog, and btnTicket to requestTicket. The clickable
 * views are kept in fields so unbind can detach their listeners. unbind then clears each bound
 * field and the target, and a second call throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class TransferPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TransferPasswordActivity target;
    /**
     * Held so that unbind can remove this view's click listener.
     */
    private View viewAccept;
    private View viewLimit;
    private View viewTicket;

    public TransferPasswordActivity_ViewBinding(TransferPasswordActivity target, View source) {
        super(target, source);
        this.target = target;

        target.accountText = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'accountText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'balanceText'", TextView.class);
        target.etTicket = Utils.findRequiredViewAsType(source, R.id.etTicket, "field 'etTicket'", TextInputEditText.class);
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'passwordText'", TextInputEditText.class);
        // One lookup serves both the field and the click method, so its description names both in
        // the error for a missing view.
        View acceptView = Utils.findRequiredView(source, R.id.btnAccept, "field 'acceptButton' and method 'onAcceptClick'");
        viewAccept = acceptView;
        // castView converts the view already found to Button, failing with the description if it
        // is another type.
        target.acceptButton = Utils.castView(acceptView, R.id.btnAccept, "field 'acceptButton'", Button.class);
        acceptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClick();
            }
        });


        // limit ticket
        target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tvTicketTitle, "field 'tvTicketTitle'", TextView.class);
        View limitView = Utils.findRequiredView(source, R.id.tvSecurityTicketLimit, "field 'tvSecurityTicketLimit' and method 'showTransferLimitsDialog'");
        viewLimit = limitView;
        target.tvSecurityTicketLimit = Utils.castView(limitView, R.id.tvSecurityTicketLimit, "field 'tvSecurityTicketLimit'", TextView.class);
        limitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.showTransferLimitsDialog(); }
        });
        target.layoutTicket = Utils.findRequiredViewAsType(source, R.id.layoutTicket, "field 'layoutTicket'", FrameLayout.class);

        // btnTicket has no field; only its click is bound.
        View ticketView = Utils.findRequiredView(source, R.id.btnTicket, "method 'requestTicket'");
        viewTicket = ticketView;
        ticketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestTicket(v);

            }
        });
    }

    @Override
    public void unbind() {
        TransferPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.accountText = null;
        target.titleText = null;
        target.balanceText = null;
        target.etTicket = null;
        target.passwordText = null;
        target.acceptButton = null;
        target.tvTicketTitle = null;
        target.tvSecurityTicketLimit = null;
        target.layoutTicket = null;

        // The anonymous listeners capture target, so detaching them stops these views from holding
        // the activity after unbind.
        viewAccept.setOnClickListener(null);
        viewAccept = null;
        viewLimit.setOnClickListener(null);
        viewLimit = null;
        viewTicket.setOnClickListener(null);
        viewTicket = null;

        super.unbind();
    }
}
