/*
 * Row view holder for the batch transfer destination list. create picks the account or the IBAN
 * subclass, the shared constructor inflates the row and binds its views, and bind copies one
 * destination into the row. Remove and edit taps are forwarded with that destination to a
 * BatchTransferDestinationListener. The destination text and its label turn green or red depending
 * on whether the destination carries an error.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.model.DestinationType;

public abstract class BatchTransferDestinationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept from the parent so bind can format the amount string.
     */
    Context context;

    @BindView(R.id.tvDestination)
    TextView destination;

    @BindView(R.id.tvDestinationLabel)
    TextView destinationLabel;

    @BindView(R.id.tvAmount)
    TextView amount;

    @BindView(R.id.factorNumber)
    View factorNumberSection;

    @BindView(R.id.tvFactorNumber)
    TextView factorNumber;

    @BindView(R.id.descriptionSection)
    View descriptionSection;

    @BindView(R.id.tvDescription)
    TextView description;

    @BindView(R.id.tvError)
    TextView error;

    @BindView(R.id.btRemove)
    View removeBtn;

    @BindView(R.id.btEdit)
    View editBtn;

    @BindView(R.id.tvRecipient)
    TextView recipient;

    /**
     * Resolved once per holder in the constructor and reused on every bind.
     */
    private int errorColor;

    private int validColor;

    /**
     * May be null, in which case remove and edit taps do nothing.
     */
    BatchTransferDestinationListener listener;

    public BatchTransferDestinationViewHolder(@NonNull ViewGroup parent,
                                              BatchTransferDestinationListener listener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_batch_transfer_dest, parent, false));

        // Binding happens right after inflation, so the subclass constructors can already use view
        // fields such as factorNumberSection.
        ButterKnife.bind(this, itemView);

        context = parent.getContext();
        this.listener = listener;

        errorColor = ContextCompat.getColor(context, R.color.izmb_red_800);
        validColor = ContextCompat.getColor(context, R.color.izmb_green_500);
    }

    public static BatchTransferDestinationViewHolder create(ViewGroup group,
                                                            BatchTransferDestinationListener listener, DestinationType destinationType) {

        // Only ACCOUNT gets the account holder; every other type, IBAN included, falls through to
        // IbanViewHolder.
        if (destinationType.equals(DestinationType.ACCOUNT)) {
            return new AccountViewHolder(group, listener);
        }

        return new IbanViewHolder(group, listener);
    }

    public void bind(BatchTransferRequest.BatchTransferDestination dest) {

        destination.setText(dest.getDestination());
        recipient.setText(dest.getOwnerName());
        factorNumber.setText(dest.getFactorNumber());
        // A section is hidden when its text is null or empty; a destination with no description,
        // for example, shows no description row.
        factorNumberSection.setVisibility(TextUtils.isEmpty(dest.getFactorNumber())
                ? View.GONE : View.VISIBLE);
        amount.setText(context.getString(R.string.amount_value, dest.getAmount()));
        description.setText(dest.getDescription());
        descriptionSection.setVisibility(TextUtils.isEmpty(dest.getDescription())
                ? View.GONE : View.VISIBLE);
        // Listeners are replaced on every bind, so a recycled row always reports the destination
        // it currently shows.
        removeBtn.setOnClickListener((View view) -> onRemoveClick(dest, view));
        editBtn.setOnClickListener((View view) -> onEditClick(dest, view));

        String err = dest.getError();

        // A null error counts as valid: the error text is hidden and the destination and its label
        // turn green; any non-null string is shown and turns them red.
        if(err == null) {
            error.setVisibility(View.GONE);
            destination.setTextColor(validColor);
            destinationLabel.setTextColor(validColor);
        } else {
            error.setVisibility(View.VISIBLE);
            error.setText(err);
            destination.setTextColor(errorColor);
            destinationLabel.setTextColor(errorColor);
        }
    }

    private void onRemoveClick(BatchTransferRequest.BatchTransferDestination destination, View view) {
        if(listener != null) {
            listener.onDeleteDestination(destination);
        }
    }

    private void onEditClick(BatchTransferRequest.BatchTransferDestination destination, View view) {
        if(listener != null) {
            listener.onEditDestination(destination);
        }
    }

    public static class AccountViewHolder extends BatchTransferDestinationViewHolder {

        public AccountViewHolder(@NonNull ViewGroup parent,
                                 BatchTransferDestinationListener listener) {
            super(parent, listener);

            DestinationType type = DestinationType.ACCOUNT;

            // Hidden at construction; bind later sets this section's visibility from the
            // destination's factor number.
            factorNumberSection.setVisibility(View.GONE);
        }
    }

    public static class IbanViewHolder extends BatchTransferDestinationViewHolder {

        public IbanViewHolder(@NonNull ViewGroup parent,
                              BatchTransferDestinationListener listener) {
            super(parent, listener);

            DestinationType type = DestinationType.IBAN;
        }
    }
}
