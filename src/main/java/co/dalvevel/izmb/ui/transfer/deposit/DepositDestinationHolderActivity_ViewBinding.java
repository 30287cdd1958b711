/*
 * Binds DepositDestinationHolderActivity's fields to views found by id in the given root, using
 * ButterKnife's Utils helpers. It routes clicks on btnAccept to onAcceptClick through a
 * DebouncingOnClickListener. unbind clears those field references and the stored target so the
 * activity no longer points at the view tree; calling it a second time throws
 * IllegalStateException.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class DepositDestinationHolderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DepositDestinationHolderActivity target;

    public DepositDestinationHolderActivity_ViewBinding(DepositDestinationHolderActivity target,
                                                        View source) {
        super(target, source);
        this.target = target;

        // Each findRequired lookup throws when the id is absent, using the quoted description in
        // the error message.
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", ProgressBar.class);
        target.detailsLayout = Utils.findRequiredView(source, R.id.details_layout, "field 'detailsLayout'");

        target.sourceText = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'sourceText'", TextView.class);
        target.destinationText = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'destinationText'", TextView.class);
        target.holderText = Utils.findRequiredViewAsType(source, R.id.tvHolder, "field 'holderText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.favoritesCheckBox = Utils.findRequiredViewAsType(source, R.id.cbAddToFavorites, "field 'favoritesCheckBox'", CheckBox.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, which limits duplicate
        // launches of the password screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has been set to null, which
        // also marks the binding as released.
        DepositDestinationHolderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progress = null;
        target.detailsLayout = null;
        target.sourceText = null;
        target.destinationText = null;
        target.holderText = null;
        target.amountText = null;
        target.favoritesCheckBox = null;

        super.unbind();
    }
}
