/*
 * ButterKnife binder for BatchTransferDestinationViewHolder, reached from ButterKnife.bind(this,
 * itemView) in the holder's constructor. It fills the holder's eleven view fields from the row
 * layout, and unbind clears them. No click handlers are wired here, since bind sets the remove and
 * edit listeners per destination.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BatchTransferDestinationViewHolder_ViewBinding implements Unbinder {
    private BatchTransferDestinationViewHolder target;


    /**
     * Every id has to exist in the row layout with the expected type, or the lookup throws an
     * exception naming the field; the same fields serve both the account and the IBAN subclass.
     */
    public BatchTransferDestinationViewHolder_ViewBinding(BatchTransferDestinationViewHolder holder, View view) {
        this.target = holder;

        holder.recipient = Utils
                .findRequiredViewAsType(view, R.id.tvRecipient, "field 'recipient'", TextView.class);

        holder.factorNumberSection = Utils
                .findRequiredView(view, R.id.factorNumber, "field 'factorNumberSection'");

        holder.factorNumber = Utils
                .findRequiredViewAsType(view, R.id.tvFactorNumber, "field 'factorNumber'", TextView.class);

        holder.descriptionSection = Utils
                .findRequiredView(view, R.id.descriptionSection, "field 'descriptionSection'");

        holder.description = Utils
                .findRequiredViewAsType(view, R.id.tvDescription, "field 'description'", TextView.class);

        holder.amount = Utils
                .findRequiredViewAsType(view, R.id.tvAmount, "field 'amount'", TextView.class);

        holder.destinationLabel = Utils
                .findRequiredViewAsType(view, R.id.tvDestinationLabel, "field 'destinationLabel'", TextView.class);

        holder.destination = Utils
                .findRequiredViewAsType(view, R.id.tvDestination, "field 'destination'", TextView.class);

        holder.error = Utils
                .findRequiredViewAsType(view, R.id.tvError, "field 'error'", TextView.class);

        holder.removeBtn = Utils
                .findRequiredView(view, R.id.btRemove, "field 'removeBtn'");

        holder.editBtn = Utils
                .findRequiredView(view, R.id.btEdit, "field 'editBtn'");
    }

    /**
     * target is cleared first, so a repeated call is caught by the null check and throws instead
     * of clearing the fields twice.
     */
    @Override
    public void unbind() {
        BatchTransferDestinationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recipient = null;
        target.factorNumberSection = null;
        target.factorNumber = null;
        target.descriptionSection = null;
        target.description = null;
        target.amount = null;
        target.destinationLabel = null;
        target.destination = null;
        target.error = null;
        target.removeBtn = null;
        target.editBtn = null;
    }
}
