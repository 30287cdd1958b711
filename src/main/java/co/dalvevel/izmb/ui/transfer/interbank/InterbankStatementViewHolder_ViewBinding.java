package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Assigns every row field from the given view, including the ACH cancel, suspend and resume
 * buttons.
 */
public class InterbankStatementViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * Takes the base type, so the same assignments serve both RTGS and ACH holders. Click
     * listeners are not set here; bind() sets them.
     */
    public InterbankStatementViewHolder_ViewBinding(InterbankStatementViewHolder target, View view) {
        target.tvTitle = Utils.f(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDateTime = Utils.f(view, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        target.tvSource = Utils.f(view, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.tvDestination = Utils.f(view, R.id.tvDestination, "field 'tvDestination'", TextView.class);
        target.tvFollowingUp = Utils.f(view, R.id.tvFollowingUp, "field 'tvFollowingUp'", TextView.class);
        target.tvDefinition = Utils.f(view, R.id.tvDefinition, "field 'tvDefinition'", TextView.class);
        target.tvStatus = Utils.f(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.btnShare = Utils.f(view, R.id.btnShare, "field 'btnShare'", ImageButton.class);
        target.btnCancel = Utils.f(view, R.id.btnCancel, "field 'btnCancel'", ImageButton.class);
        target.btnSuspend = Utils.f(view, R.id.btnSuspend, "field 'btnSuspend'", ImageButton.class);
        target.btnResume = Utils.f(view, R.id.btnResume, "field 'btnResume'", ImageButton.class);
    }
}
