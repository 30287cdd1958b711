/*
 * Inflates and fills one cheque sheet row: number, last status change date, amount, register date,
 * description and a localized status, with the date, amount and description lines hidden when the
 * value is not positive or is empty. The status string also decides which action buttons are
 * enabled and colored: register only for USED, block for USED or REGISTER. Button taps open
 * ChequeSheetRegisterDialog or ChequeSheetBlockDialog on the activity's fragment manager, passing
 * the item's deposit number and sheet number.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetItem;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;

public class ChequeSheetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btnRegisterCheque)
    TextView btnRegisterCheque;
    @BindView(R.id.tvRegisterDate)
    TextView tvRegisterDate;
    @BindView(R.id.tvChequeNumber)
    TextView tvChequeNumber;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.btnChequeBlock)
    TextView btnChequeBlock;
    @BindView(R.id.tvChangeStatusDate)
    TextView tvChangeStatusDate;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    /**
     * The parent's context; showBlockDialog and showRegisterDialog cast it to FragmentActivity, so
     * the list must be hosted in one or the cast throws ClassCastException.
     */
    private Context context;
    private int primaryColor;
    private int primaryDisabledColor;

    public ChequeSheetViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cheque_sheet, parent, false));
        ButterKnife.bind(this, this.itemView);

        this.context = parent.getContext();
        // Theme colors are resolved once per holder and reused on every bind for enabled and
        // disabled buttons.
        this.primaryColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary);
        this.primaryDisabledColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimaryDisabled);
    }

    private void onRegisterClick(ChequeSheetItem item, View view) {
        showRegisterDialog(item);
    }

    private void onBlockClick(ChequeSheetItem item, View view) {
        showBlockDialog(item);
    }

    public void bind(ChequeSheetItem item) {
        this.tvChequeNumber.setText(context.getString(R.string.cheque_number, item.getNumber() + ""));
        // The date text is built even when the line ends up hidden; a getChangeStatusDate of 0
        // hides it.
        this.tvChangeStatusDate.setText(context.getString(R.string.cheque_sheet_update_date, CalendarUtils.parseGregorianToPersian(item.getChangeStatusDate() + "").toString()));
        this.tvChangeStatusDate.setVisibility(item.getChangeStatusDate() > 0 ? View.VISIBLE : View.GONE);
        // A getBalance above 0 shows the amount line; 0 or a negative balance hides it.
        this.tvAmount.setText(context.getString(R.string.with_amount_of, item.getBalance()));
        this.tvAmount.setVisibility(item.getBalance() > 0 ? View.VISIBLE : View.GONE);
        this.tvRegisterDate.setText(context.getString(R.string.cheque_sheet_register_date, CalendarUtils.parseGregorianToPersian(item.getRegisterChequeDate() + "").toString()));
        this.tvRegisterDate.setVisibility(item.getRegisterChequeDate() > 0 ? View.VISIBLE : View.GONE);
        this.tvDescription.setText(context.getString(R.string.cheque_desc, item.getDescription()));
        this.tvDescription.setVisibility(!TextUtils.isEmpty(item.getDescription()) ? View.VISIBLE : View.GONE);

        // Looks up a string named cheque_sheet_status_ plus the lowercased status, so USED becomes
        // cheque_sheet_status_used; getIdentifier returns 0 when no such resource exists, and
        // R.string.etc is used then. getStatus must not be null, since toLowerCase is called on
        // it.
        int statusResId = context.getResources().getIdentifier("cheque_sheet_status_" + item.getStatus().toLowerCase(), "string", context.getPackageName());
        statusResId = statusResId > 0 ? statusResId : R.string.etc;

        this.tvStatus.setText(context.getString(R.string.cheque_sheet_status, context.getString(statusResId)));

        // These checks are exact and case-sensitive, unlike the lookup above, so a status of used
        // in lowercase gets its label but enables no button.
        this.btnRegisterCheque.setEnabled("USED".equals(item.getStatus()));
        this.btnRegisterCheque.setTextColor("USED".equals(item.getStatus()) ? primaryColor : primaryDisabledColor);
        // The listener is replaced on every bind so a recycled holder acts on the item it now
        // shows; a disabled button does not fire it.
        this.btnRegisterCheque.setOnClickListener(view -> onRegisterClick(item, view));

        this.btnChequeBlock.setEnabled("USED".equals(item.getStatus()) || "REGISTER".equals(item.getStatus()));
        this.btnChequeBlock.setTextColor(("USED".equals(item.getStatus()) || "REGISTER".equals(item.getStatus())) ? primaryColor : primaryDisabledColor);
        this.btnChequeBlock.setOnClickListener(view -> onBlockClick(item, view));
    }

    /**
     * The sheet number is passed as the dialog's reference; both dialogs are shown under the same
     * tag, show.
     */
    public void showBlockDialog(ChequeSheetItem item) {
        ChequeSheetBlockDialog.newInstance(item.getDepositNumber(), item.getNumber()).show(((FragmentActivity) context).getSupportFragmentManager(), "show");
    }

    public void showRegisterDialog(ChequeSheetItem item) {
        ChequeSheetRegisterDialog.newInstance(item.getDepositNumber(), item.getNumber()).show(((FragmentActivity) context).getSupportFragmentManager(), "show");
    }
}
