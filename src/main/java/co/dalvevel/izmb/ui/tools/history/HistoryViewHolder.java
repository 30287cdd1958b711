/*
 * Renders a payment transaction history record as a row with icon, title, type, source, tracking
 * code and date, plus a collapsible section with up to three label/value fields and share and copy
 * buttons. createForType maps an adapter view type to one of seven concrete holders. Each subclass
 * calls the base bind first and then fills or hides the three extra fields and decides whether
 * btnCopy opens a screen to repeat the transaction. Every subclass inflates the same row layout,
 * and iconResId is the only abstract hook.
 */
package co.dalvevel.izmb.ui.tools.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.model.tx.TransactionSource;
import co.dalvevel.izmb.model.tx.TransactionType;
import co.dalvevel.izmb.ui.charity.CharityActivity;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

public abstract class HistoryViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvTrackingCode)
    TextView tvTrackingCode;
    @BindView(R.id.tvField1Label)
    TextView tvField1Label;
    @BindView(R.id.tvField1)
    TextView tvField1;
    @BindView(R.id.tvField2Label)
    TextView tvField2Label;
    @BindView(R.id.tvField2)
    TextView tvField2;
    @BindView(R.id.tvField3Label)
    TextView tvField3Label;
    @BindView(R.id.tvField3)
    TextView tvField3;
    @BindView(R.id.btnMore)
    ImageButton btnMore;
    @BindView(R.id.btnShare)
    View btnShare;
    @BindView(R.id.btnCopy)
    View btnCopy;
    @BindView(R.id.moreSection)
    View moreSection;

    /**
     * The parent's context, used for resource lookups and for starting activities from the click
     * handlers.
     */
    protected Context context;

    /**
     * Resolved once from the colorPrimary theme attribute and applied as a tint to every icon in
     * bind.
     */
    private int accentColor;

    public HistoryViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_default, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        accentColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary);
    }

    public static HistoryViewHolder createForType(ViewGroup parent, int viewType) {
        // viewType is treated as a TransactionType ordinal, so the adapter has to pass ordinal
        // values; a number outside the enum's range throws ArrayIndexOutOfBoundsException.
        TransactionType type = TransactionType.values()[viewType];
        // Five transfer variants share TransferViewHolder; any type not matched by the checks
        // below falls through to DefaultViewHolder.
        if (type == TransactionType.TRANSFER || type == TransactionType.TRASAN || type == TransactionType.BATCH_TRANSFER || type == TransactionType.AUTO_TRANSFER || type == TransactionType.BOOKLET_TRANSFER) {
            return new TransferViewHolder(parent);
        }
        if (type == TransactionType.BILL || type == TransactionType.MOBILE_BILL) {
            return new BillViewHolder(parent);
        }
        if (type == TransactionType.TOP_UP || type == TransactionType.GIFT) {
            return new TopUpViewHolder(parent);
        }
        if(type == TransactionType.CHARGE_CODE) {
            return new ChargeCodeViewHolder(parent);
        }
        if(type == TransactionType.LOAN) {
            return new LoanViewHolder(parent);
        }
        if(type == TransactionType.CHARITY) {
            return new CharityViewHolder(parent);
        }
        return new DefaultViewHolder(parent);
    }

    public void bind(TransactionHistory model) {
        // iconResId is called here during bind, after the subclass is fully built, so subclasses
        // may use context and the model inside it.
        com.bumptech.glide.Glide.with(itemView)
                .load(iconResId(model))
                .apply(new com.bumptech.glide.request.RequestOptions().fitCenter())
                .into(ivIcon);
        ivIcon.setColorFilter(accentColor);
        // The title string is found by name, e.g. TOP_UP resolves "history_title_top_up";
        // getIdentifier returns 0 when no such string exists, so R.string.etc is used. The amount
        // is passed as a format argument, which a title without a placeholder ignores.
        int titleRes = context.getResources().getIdentifier("history_title_" + model.getTransactionType().name().toLowerCase(), "string", context.getPackageName());
        if (titleRes <= 0) titleRes = R.string.etc;
        tvTitle.setText(context.getString(titleRes, model.getAmount()));
        // Same by-name lookup with the "ttype_" prefix for the type label, with the same fallback.
        int typeRes = context.getResources().getIdentifier("ttype_" + model.getTransactionType().name().toLowerCase(), "string", context.getPackageName());
        if (typeRes <= 0) typeRes = R.string.etc;
        tvType.setText(typeRes);
        tvSource.setText(model.getSource().getValue());
        // Strips the "auto-" and "bookletId" markers, so "auto-12345" is shown as "12345"; a null
        // or empty code is shown as "-".
        tvTrackingCode.setText(TextUtils.isEmpty(model.getFollowupCode()) ? "-" : model.getFollowupCode().replaceAll("auto-", "").replace("bookletId", ""));
        // saveDate is turned into its decimal string and parsed as a Gregorian value before
        // conversion to the Persian calendar.
        tvDateTime.setText(CalendarUtils.parseGregorianToPersian("" + model.getSaveDate()).toDateTimeString());
        // Recycled holders keep the previous row's state, so every bind collapses the section and
        // resets the arrow icon before new listeners are set.
        moreSection.setVisibility(View.GONE);
        btnMore.setImageResource(R.drawable.ic_expand_more_black_24dp);
        btnMore.setOnClickListener(this::toggleMoreSection);
        btnShare.setOnClickListener(this::shareHistory);
        // Tapping anywhere on the row toggles the section the same way btnMore does.
        itemView.setOnClickListener(this::toggleMoreSectionFromRow);
    }

    protected abstract int iconResId(TransactionHistory model);

    /**
     * The section's visibility is the only state: GONE means collapsed, so each call flips it and
     * swaps the arrow icon to match.
     */
    private void toggleMoreSection(View view) {
        boolean show = moreSection.getVisibility() == View.GONE;
        moreSection.setVisibility(show ? View.VISIBLE : View.GONE);
        btnMore.setImageResource(show ? R.drawable.ic_expand_less_black_24dp : R.drawable.ic_expand_more_black_24dp);
    }

    private void toggleMoreSectionFromRow(View view) {
        boolean show = moreSection.getVisibility() == View.GONE;
        moreSection.setVisibility(show ? View.VISIBLE : View.GONE);
        btnMore.setImageResource(show ? R.drawable.ic_expand_less_black_24dp : R.drawable.ic_expand_more_black_24dp);
    }

    /**
     * Captures the row view as an image for sharing; when no intent can be built, an error
     * MessageDialog is created instead of opening the chooser.
     */
    private void shareHistory(View view) {
        Intent shareIntent = BitmapUtils.createShareIntent(context, itemView);
        if (shareIntent == null) {
            new MessageDialog(context, context.getString(R.string.err_can_not_share));
        } else {
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_history)));
        }
    }

    /**
     * Fallback for types without a dedicated holder: shows only the common header and hides all
     * three fields and the copy button.
     */
    public static class DefaultViewHolder extends HistoryViewHolder {

        public DefaultViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory model) {
            super.bind(model);
            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);

            tvField1.setVisibility(View.GONE);
            tvField1Label.setVisibility(View.GONE);

            tvField2.setVisibility(View.GONE);
            tvField2Label.setVisibility(View.GONE);
            btnCopy.setVisibility(View.GONE);
        }

        @Override
        protected int iconResId(TransactionHistory model) {
        return R.drawable.ic_iran_zamin_circle;
    }
    }

    public static class TransferViewHolder extends HistoryViewHolder {

        public TransferViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int iconResId(TransactionHistory model) {
            return R.drawable.ic_iran_zamin_circle;
        }

        @Override
        public void bind(TransactionHistory model) {
            super.bind(model);
            // The owner name is optional: with it, field 1 uses the destination placeholder that
            // combines name and number; without it, only the number is shown.
            String destinationAccountOwner = model.getDestination() != null ? model.getDestination().getOwnerFullName() : null;
            if (model.getDestination() != null) {
                tvField1.setText(destinationAccountOwner != null ? context.getString(R.string.history_place_holder_destination, destinationAccountOwner, model.getDestination().getValue()) : model.getDestination().getValue());
                tvField1Label.setText(context.getString(R.string.destination));
                tvField1.setVisibility(View.VISIBLE);
                tvField1Label.setVisibility(View.VISIBLE);
            } else {
                tvField1.setVisibility(View.GONE);
                tvField1Label.setVisibility(View.GONE);
            }
            tvField2.setVisibility(View.GONE);
            tvField2Label.setVisibility(View.GONE);
            tvField3Label.setText(R.string.history_description);
            String description = model.getDescription();
            if (description != null) {
                // These patterns remove text shaped like "... transfer from ... to ... # ... IRR",
                // including its auto, batch and booklet forms, in the order written; if nothing is
                // left, field 3 and its label are hidden.
                description = description.replaceAll("auto transfer from .*to .*#.*IRR", "");
                description = description.replaceAll(" transfer from .*in batch with #.*IRR", "");
                description = description.replaceAll(" transfer from .*to .*#.*IRR", "");
                description = description.replaceAll(" bookletTransfer from .*to .*#.*IRR", "");
            }
            tvField3Label.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            tvField3.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            tvField3.setText(description);

            // Only a plain TRANSFER gets the repeat action; the other transfer variants hide
            // btnCopy.
            if (model.getTransactionType().equals(TransactionType.TRANSFER))
                btnCopy.setOnClickListener(view -> openTransfer(model, view));
            else
                btnCopy.setVisibility(View.GONE);
        }

        private void openTransfer(TransactionHistory model, View view) {
            Intent intent;
            // Account-sourced transfers reopen the deposit transfer screen; every other source
            // type opens the card transfer screen.
            if (model.getSource().getSourceType().equals(TransactionSource.TransactionSourceType.ACCOUNT)) {
                intent = new Intent(context, DepositTransferActivity.class);
            } else {
                intent = new Intent(context, CardTransferActivity.class);
            }
            intent.putExtra("source", model.getSource().getValue());
            intent.putExtra("amount", model.getAmount());
            // Needs a non-null destination, both for its value and for findTypeAsDestination.
            intent.putExtra("destination", model.getDestination().getValue());
            intent.putExtra("destinationType", model.getDestination().findTypeAsDestination().name());
            // Tells the opened screen which holder started it.
            intent.putExtra("activity", TransferViewHolder.class.getSimpleName());
            context.startActivity(intent);
        }
    }

    public static class BillViewHolder extends HistoryViewHolder {

        public BillViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int iconResId(TransactionHistory model) {

            // Takes the second-to-last character of the bill code and subtracts 48, the char code
            // of '0', to get its digit; e.g. a code ending "...53" gives 5 and the drawable name
            // "ic_bill_5_circle". The bill code must be at least two characters long.
            int digit = Integer.valueOf(model.getBillCode().charAt(model.getBillCode().length() - 2)) - 48;
            int resId = context.getResources().getIdentifier("ic_bill_" + digit + "_circle", "drawable", context.getPackageName());
            // When no drawable has the built name, getIdentifier returns 0 and the default icon is
            // used.
            if (resId <= 0)
                return R.drawable.ic_iran_zamin_circle;

            return resId;
        }

        @Override
        public void bind(TransactionHistory model) {
            super.bind(model);
            tvField1.setText(model.getBillCode());
            tvField1Label.setText(context.getString(R.string.bill_id));
            tvField2.setText(model.getPayCode());
            tvField2Label.setText(context.getString(R.string.payment_id));
            // The mobile number, when present, fills field 3 under the description label;
            // otherwise field 3 is hidden.
            if (model.getMobile() != null) {
                tvField3.setText(model.getMobile());
                tvField3Label.setText(context.getString(R.string.history_description));
                tvField3.setVisibility(View.VISIBLE);
                tvField3Label.setVisibility(View.VISIBLE);
            } else {
                tvField3.setVisibility(View.GONE);
                tvField3Label.setVisibility(View.GONE);
            }
            btnCopy.setVisibility(View.GONE);
        }
    }

    public static class ChargeCodeViewHolder extends HistoryViewHolder {

        public ChargeCodeViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TransactionHistory model) {
            super.bind(model);

            // Fields 1 and 2 are never hidden by this holder, so pin and serial always take those
            // slots.
            tvField1.setText(model.getChargePin());
            tvField1Label.setText(context.getString(R.string.charge_pin));

            tvField2.setText(model.getChargeSerial());
            tvField2Label.setText(context.getString(R.string.charge_serial));

            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);
        }

        @Override
        protected int iconResId(TransactionHistory model) {
            return R.drawable.ic_charge_pin_circle;
        }
    }

    public static class TopUpViewHolder extends HistoryViewHolder {

        public TopUpViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int iconResId(TransactionHistory model) {
            return R.drawable.ic_topup_circle;
        }

        @Override
        public void bind(TransactionHistory model) {
            super.bind(model);

            tvField1.setText(model.getMobile());
            tvField1Label.setText(context.getString(R.string.mobile));

            tvField2.setText(operatorName(model.getOperator()));
            tvField2Label.setText(context.getString(R.string.operator));


            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);
        }

        /**
         * Maps the operator codes MCI, MTN and RTL to their localized names; any other code is
         * returned unchanged.
         */
        private String operatorName(String operator) {
            switch (operator) {
                case "MCI":
                    return context.getString(R.string.operator_mci);
                case "MTN":
                    return context.getString(R.string.operator_irancell);
                case "RTL":
                    return context.getString(R.string.operator_rightel);
            }
            return operator;
        }
    }

    public static class LoanViewHolder  extends  HistoryViewHolder{

        public LoanViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int iconResId(TransactionHistory model) {
            return R.drawable.ic_iran_zamin_circle;
        }

        @Override
        public void bind(TransactionHistory model) {
            super.bind(model);
            // The loan number fills field 1 under the loan number label.
            tvField1.setText(model.getLoanNumber());
            tvField1Label.setText(R.string.loan_number_title);

            tvField2.setVisibility(View.GONE);
            tvField2Label.setVisibility(View.GONE);

            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);

            // btnCopy starts LoanPayActivity prefilled with the loan number, amount and source
            // value.
            btnCopy.setOnClickListener(view -> openLoanPay(model, view));
        }

        private void openLoanPay(TransactionHistory model, View view) {
            Intent intent = new Intent(context, LoanPayActivity.class);
            intent.putExtra("loan", model.getLoanNumber());
            intent.putExtra("amount", model.getAmount());
            intent.putExtra("source", model.getSource().getValue());
            context.startActivity(intent);
        }
    }

    public static class CharityViewHolder extends HistoryViewHolder {

        public CharityViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int iconResId(TransactionHistory model) {
            return R.drawable.ic_charity_circle;
        }

        @Override
        public void bind(TransactionHistory model) {
            super.bind(model);

            tvField1.setVisibility(View.GONE);
            tvField1Label.setVisibility(View.GONE);

            tvField2.setVisibility(View.GONE);
            tvField2Label.setVisibility(View.GONE);

            tvField3.setVisibility(View.GONE);
            tvField3Label.setVisibility(View.GONE);

            // Charity rows show no extra fields; btnCopy reopens CharityActivity with the same
            // service id, amount and source value.
            btnCopy.setOnClickListener(view -> openCharity(model, view));
        }

        private void openCharity(TransactionHistory model, View view) {
            Intent intent = new Intent(context, CharityActivity.class);
            intent.putExtra("serviceId", model.getServiceId());
            intent.putExtra("amount", model.getAmount());
            intent.putExtra("source", model.getSource().getValue());
            context.startActivity(intent);
        }
    }
}
