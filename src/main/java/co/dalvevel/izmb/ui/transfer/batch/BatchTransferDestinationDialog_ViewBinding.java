/*
 * ButterKnife binder for BatchTransferDestinationDialog. Its constructor finds each required view
 * in the source, casts it into the dialog's fields, and wires the accept and reject buttons to
 * onAcceptClick and onCancelClick; unbind nulls the fields again. ButterKnife.bind(this, dialog)
 * in setupDialog reaches it, so the dialog's layout has to contain every id listed here.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class BatchTransferDestinationDialog_ViewBinding implements Unbinder {
    private BatchTransferDestinationDialog target;


    /**
     * Each lookup throws an exception that names the field when the id is missing from the source
     * or the view is not of the expected type.
     */
    public BatchTransferDestinationDialog_ViewBinding(BatchTransferDestinationDialog target,
                                                      View source) {
        this.target = target;
        target.etDestination = Utils
                .findRequiredViewAsType(source, R.id.etRecipient, "field 'etDestination'", MyRecipientWidget.class);
        target.tvDestinationHolder = Utils
                .findRequiredViewAsType(source, R.id.tvDestinationHolder, "field 'tvDestinationHolder'", TextView.class);
        target.factorNumber = Utils
                .findRequiredView(source, R.id.factorNumber, "field 'factorNumber'");
        target.etFactorNumber = Utils
                .findRequiredViewAsType(source, R.id.etFactorNumber, "field 'etFactorNumber'", TextView.class);
        target.etAmount = Utils
                .findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MyFormattedEditText.class);
        target.toman = Utils
                .findRequiredViewAsType(source, R.id.tvToman, "field 'toman'", TextView.class);
        target.btnAddComment = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment'");
        target.btnRecipientList = Utils.findRequiredView(source, R.id.btnRecipientList, "field 'btnRecipientList'");

        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // rapid double tap on accept runs onAcceptClick once.
        Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onAcceptClick();
                    }
                });

        Utils.findRequiredView(source, R.id.btnReject, "method 'onCancelClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onCancelClick();
                    }
                });
    }

    /**
     * target is cleared on the first call, so a second call hits the null check and throws;
     * afterwards the dialog's view fields are null.
     */
    @Override
    public void unbind() {
        BatchTransferDestinationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etDestination = null;
        target.tvDestinationHolder = null;
        target.factorNumber = null;
        target.etFactorNumber = null;
        target.etAmount = null;
        target.toman = null;
        target.btnAddComment = null;
        target.btnRecipientList = null;
    }
}
