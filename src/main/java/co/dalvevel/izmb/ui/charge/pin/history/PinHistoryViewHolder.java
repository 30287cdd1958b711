/*
 * Renders one saved charge-pin transaction: bind() puts its amount, source, tracking code, pin,
 * serial and date into the row, sets the used switch and loads an operator icon. The bound
 * transaction is kept in currentTransaction so that the two button handlers, wired through
 * ButterKnife, can pass its pin and operator to the ChargeListener. Toggling the switch writes the
 * new used state into the transaction and saves it through HistoryViewModel.
 */
package co.dalvevel.izmb.ui.charge.pin.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.ui.tools.history.HistoryViewModel;
import co.dalvevel.izmb.util.date.CalendarUtils;

public class PinHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivIcon)
    ImageView icon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvTrackingCode)
    TextView tvTrackingCode;
    @BindView(R.id.tvField1Label)
    TextView tvChargePinLabel;
    @BindView(R.id.tvField1)
    TextView tvChargePin;
    @BindView(R.id.tvField2Label)
    TextView tvChargeSerialLabel;
    @BindView(R.id.tvField2)
    TextView tvChargeSerial;
    @BindView(R.id.switchUsed)
    SwitchCompat switchUsed;

    private Context context;
    private ChargeListener chargeListener;
    /**
     * Set by each bind() and read by the click handlers, so they act on whichever item the holder
     * was last bound to.
     */
    private TransactionHistory currentTransaction;
    private HistoryViewModel historyViewModel;

    public interface ChargeListener {
        /**
         * isSurprised is false from the charge button and true from the surprise-charge button;
         * chargePin and operator come from the bound transaction.
         */
        void onChargeRequested(String chargePin, boolean isSurprised, String operator);
    }

    public PinHistoryViewHolder(Context context, View view, ChargeListener chargeListener, HistoryViewModel historyViewModel) {
        super(view);
        this.context = context;
        this.chargeListener = chargeListener;
        this.historyViewModel = historyViewModel;
        ButterKnife.bind(this, view);
    }

    /**
     * Changes the same TransactionHistory object the adapter holds, so a later rebind of this
     * position shows the new state; the view model is then asked to persist it.
     */
    private void onUsedChanged(@NonNull TransactionHistory transaction, @NonNull CompoundButton buttonView, boolean isChecked) {
        transaction.setUsed(isChecked);
        historyViewModel.updateTransaction(transaction);
    }

    public void bind(final TransactionHistory transaction) {
        currentTransaction = transaction;

        tvTitle.setText(context.getString(R.string.history_title_charge_code, transaction.getAmount()));
        tvSource.setText(transaction.getSource().getValue());
        // A null or empty code shows "-"; otherwise every "auto-" occurrence is removed, so
        // "auto-98765" is shown as "98765".
        tvTrackingCode.setText(TextUtils.isEmpty(transaction.getFollowupCode()) ? "-" : transaction.getFollowupCode().replaceAll("auto-", ""));

        tvChargePin.setText(transaction.getChargePin());
        tvChargePinLabel.setText(context.getString(R.string.charge_pin));

        tvChargeSerial.setText(transaction.getChargeSerial());
        tvChargeSerialLabel.setText(context.getString(R.string.charge_serial));

        // The save date is turned into a string by concatenation before CalendarUtils parses and
        // formats it.
        tvDateTime.setText(CalendarUtils.parseGregorianToPersian(transaction.getSaveDate() + "").format());
        // A recycled holder still carries the previous item's listener
        switchUsed.setOnCheckedChangeListener(null);
        // Without the null listener above, this setChecked would fire the old listener and save
        // the previous transaction with this row's used value.
        switchUsed.setChecked(transaction.isUsed());
        // The lambda captures this transaction, so a user toggle updates exactly the item shown
        // now.
        switchUsed.setOnCheckedChangeListener((buttonView, isChecked) -> onUsedChanged(transaction, buttonView, isChecked));

        // Two operator codes map to their own drawables; any other value falls through to the
        // third drawable, and fitCenter scales the image inside the ImageView.
        Glide.with(context).load(transaction.getOperator().equals("MCI") ? R.drawable.mci :
                transaction.getOperator().equals("MTN") ? R.drawable.irancell : R.drawable.rightel)
                .apply(new RequestOptions().fitCenter())
                .into(icon);
    }

    @OnClick(R.id.btnCharge)
    public void onChargeClick() {
        // Passes false for isSurprised; the surprise handler below differs only in that flag.
        chargeListener.onChargeRequested(currentTransaction.getChargePin(), false, currentTransaction.getOperator());
    }

    @OnClick(R.id.btnSurpriseCharge)
    public void onSurprisedChargeClick() {
        chargeListener.onChargeRequested(currentTransaction.getChargePin(), true, currentTransaction.getOperator());
    }
}
