/*
 * Draws one deposit statement row in a RecyclerView and offers to share it as an image. The
 * constructor inflates item_deposit_statement and binds its fields. bind copies a
 * DepositStatement's date, serial, signed transfer amount, cleaned description and balance into
 * them, and the share button passes itemView to BitmapUtils through onShareClick.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.deposit.DepositStatement;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

public class DepositStatementViewHolder extends RecyclerView.ViewHolder {

    /**
     * The parent's Context, used for strings and colors and for starting the chooser.
     */
    Context context;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvSerialNumber)
    TextView tvSerialNumber;
    @BindView(R.id.tvTransferAmount)
    TextView tvTransferAmount;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.btnShare)
    ImageButton btnShare;

    public DepositStatementViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_statement, parent, false));
        // Must run before bind, since bind writes to the fields that
        // DepositStatementViewHolder_ViewBinding assigns.
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    public void bind(DepositStatement statement) {
        tvDate.setText(CalendarUtils.parseGregorianToPersian(statement.getDate()+"").format());
        // String.valueOf turns the serial into text, so setText gets a CharSequence rather than an
        // int resource ID.
        tvSerialNumber.setText(String.valueOf(statement.getStatementSerial()));
        // A negative transfer amount is a withdrawal shown without its sign in red, so -120000
        // shows 120000; zero counts as a deposit and shows in green.
        if (statement.getTransferAmount() < 0) {
            tvTransferAmount.setText(context.getString(R.string.amount_withdraw_value, statement.getTransferAmount()*-1));
            tvTransferAmount.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
        } else {
            tvTransferAmount.setText(context.getString(R.string.amount_deposit_value, statement.getTransferAmount()));
            tvTransferAmount.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
        }
        String description = statement.getDescription();
        String ownerFullName = statement.getOwnerFullName();
        if (description != null) {
            // Removes every substring laid out as 8-4-4-4-12 hex digits, the UUID layout, and
            // keeps the rest of the text.
            description = description.replaceAll("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}","");
        }
        StringBuilder descriptionText = new StringBuilder().append(description == null ? "" : description);
        // add owner fullName in next line if available
        if (ownerFullName != null && !ownerFullName.isEmpty()) {
            // A withdrawal labels the owner as destination and any other amount labels the owner
            // as source; the name goes on its own line below the description.
            @StringRes int resId =
                    (statement.getTransferAmount() < 0)
                            ? R.string.place_holder_destination
                            : R.string.place_holder_source;
            descriptionText.append("\n").append(itemView.getContext().getString(resId, ownerFullName));
        }
        tvDescription.setText(descriptionText.toString());
        tvBalance.setText(context.getString(R.string.amount_value, statement.getBalance()));
        btnShare.setOnClickListener(this::onShareClick);
    }

    private void onShareClick(View view) {
        Intent shareIntent = BitmapUtils.createShareIntent(context, itemView);
        // A null Intent means the row could not be made into a share, so the err_can_not_share
        // MessageDialog is built; otherwise a chooser titled share_account starts.
        if (shareIntent == null) {
            new MessageDialog(context, context.getString(R.string.err_can_not_share));
        } else {
            context.startActivity(
                    Intent.createChooser(
                            shareIntent,
                            context.getString(R.string.share_account)
                    )
            );
        }
    }
}
