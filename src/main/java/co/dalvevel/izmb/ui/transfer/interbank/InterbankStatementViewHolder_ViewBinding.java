/*
 * Looks up each row view by id and stores it in the matching InterbankStatementViewHolder field.
 * ButterKnife's required lookups fail at once when an id is missing or has another type.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class InterbankStatementViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public InterbankStatementViewHolder_ViewBinding(InterbankStatementViewHolder target, View view) {
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(view, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(view, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(view, R.id.tvDestination, "field 'tvDestination'", TextView.class);
        target.tvFollowingUp = Utils.findRequiredViewAsType(view, R.id.tvFollowingUp, "field 'tvFollowingUp'", TextView.class);
        target.tvDefinition = Utils.findRequiredViewAsType(view, R.id.tvDefinition, "field 'tvDefinition'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(view, R.id.btnShare, "field 'btnShare'", ImageButton.class);
        // The cancel, suspend and resume buttons are required just like the text fields. The RTGS
        // row layout must contain them as well, even though only the ACH holder changes their
        // visibility and listeners.
        target.btnCancel = Utils.findRequiredViewAsType(view, R.id.btnCancel, "field 'btnCancel'", ImageButton.class);
        target.btnSuspend = Utils.findRequiredViewAsType(view, R.id.btnSuspend, "field 'btnSuspend'", ImageButton.class);
        target.btnResume = Utils.findRequiredViewAsType(view, R.id.btnResume, "field 'btnResume'", ImageButton.class);
    }
}
