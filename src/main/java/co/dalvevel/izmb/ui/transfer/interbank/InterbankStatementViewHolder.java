/*
 * Fills one statement row from an InterbankStatementItem and wires its buttons. The base bind
 * writes the date, accounts, reference, description and a status label, and attaches sharing.
 * RtgsViewHolder and AchViewHolder inflate their own layouts and add an amount title. The ACH
 * holder also shows cancel, suspend and resume buttons according to the item's flags and forwards
 * taps to the StatementActionListener.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

public abstract class InterbankStatementViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both are set once in the constructor; actionListener may be null, which notifyAction
     * tolerates.
     */
    Context context;
    StatementActionListener actionListener;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvFollowingUp)
    TextView tvFollowingUp;
    @BindView(R.id.tvDefinition)
    TextView tvDefinition;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btnShare)
    ImageButton btnShare;
    @BindView(R.id.btnCancel)
    ImageButton btnCancel;
    @BindView(R.id.btnSuspend)
    ImageButton btnSuspend;
    @BindView(R.id.btnResume)
    ImageButton btnResume;

    public InterbankStatementViewHolder(View itemView, StatementActionListener listener) {
        super(itemView);
        // Fills the @BindView fields from itemView, so every bound id, including the three ACH
        // buttons, must exist in whichever layout a subclass inflates.
        ButterKnife.bind(this, this.itemView);

        context = itemView.getContext();
        actionListener = listener;
    }

    /**
     * Builds a share intent from the row's view. When none can be built, a MessageDialog is
     * created with an error text; otherwise the system chooser opens with a share title.
     */
    private void onShare(View v) {
        Intent sharingIntent = BitmapUtils.createShareIntent(context, itemView);

        if (sharingIntent == null) {
            new MessageDialog(context, context.getString(R.string.err_can_not_share));
        } else
            context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_statement)));
    }

    /**
     * Runs again each time a holder is reused, so every per-item setting is rewritten here.
     * getStatus() must be non-null because it is lower-cased before the lookup.
     */
    public void bind(InterbankStatementItem item) {
        tvDateTime.setText(CalendarUtils.parseGregorianToPersian(item.getDate()).toDateTimeString());
        tvSource.setText(item.getSource());
        tvDestination.setText(item.getDestination());
        tvFollowingUp.setText(item.getReferenceNumber());
        // TextUtils.isEmpty covers both null and empty, so either case shows a dash.
        tvDefinition.setText(TextUtils.isEmpty(item.getDescription()) ? "-" : item.getDescription());

        // Status text is looked up by resource name; unknown statuses fall back to a generic label
        int resId = context.getResources().getIdentifier(
                "statement_" + item.getStatus().toLowerCase(),
                "string",
                context.getPackageName());

        // getIdentifier returns 0 when no string resource has that name. For example, status
        // "Pending" looks up statement_pending and, if that is absent, shows the etc text.
        if (resId <= 0) resId = R.string.etc;

        tvStatus.setText(context.getString(resId));

        btnShare.setOnClickListener(this::onShare);
    }

    public static class RtgsViewHolder extends InterbankStatementViewHolder {

        public RtgsViewHolder(ViewGroup parent, StatementActionListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rtgs_history, parent, false), listener);
        }

        @Override
        public void bind(InterbankStatementItem item) {
            super.bind(item);

            // Formats the RTGS title resource with the item's transfer amount.
            tvTitle.setText(context.getString(R.string.rtgs_statement_title, item.getTransferAmount()));
        }

    }

    public static class AchViewHolder extends InterbankStatementViewHolder {

        public AchViewHolder(ViewGroup parent, StatementActionListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ach_history, parent, false), listener);
        }

        private void onCancel(InterbankStatementItem item, View view) {
            notifyAction(item, AchTransferChangeAction.CANCEL);
        }

        private void onSuspend(InterbankStatementItem item, View view) {
            notifyAction(item, AchTransferChangeAction.SUSPEND);
        }

        private void onResume(InterbankStatementItem item, View view) {
            notifyAction(item, AchTransferChangeAction.RESUME);
        }

        @Override
        public void bind(InterbankStatementItem item) {
            super.bind(item);

            tvTitle.setText(context.getString(R.string.ach_statement_title, item.getTransferAmount()));

            // Visibility is set both ways because a reused holder keeps the previous item's state.
            btnCancel.setVisibility(item.isCancelable() ? View.VISIBLE : View.GONE);
            btnSuspend.setVisibility(item.isSuspendable() ? View.VISIBLE : View.GONE);
            btnResume.setVisibility(item.isResumable() ? View.VISIBLE : View.GONE);

            // New lambdas capture this item, so a tap acts on the item most recently bound.
            btnCancel.setOnClickListener(view -> onCancel(item, view));
            btnSuspend.setOnClickListener(view -> onSuspend(item, view));
            btnResume.setOnClickListener(view -> onResume(item, view));
        }

        /**
         * Passes the item and action on only when a listener exists; with null the tap has no
         * effect.
         */
        public void notifyAction(InterbankStatementItem item, AchTransferChangeAction action) {
            if (actionListener != null)
                actionListener.onActionSelected(item, action);
        }
    }
}
