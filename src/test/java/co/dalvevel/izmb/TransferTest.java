package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Card-to-card and deposit transfers from the Bank tab's service tiles (issue: card and deposit transfers). */
public class TransferTest extends AppTest {
    private static final String MOBILE = "09129998877";
    private static final String ALI_CARD = "5057851012345671";
    private static final String MARYAM_CARD = "5057851076543211";
    private static final String ALI_DEPOSIT = "0101234567001";
    private static final String MARYAM_DEPOSIT = "0107654321001";

    @Test
    public void cardToCardTransferMovesMoneyAndShowsTheReceipt() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        CardTransferActivity transfer = launch(CardTransferActivity.class, openService(home, home.getString(R.string.card_transfer)));
        Spinner cards = transfer.findViewById(R.id.spCards);
        waitFor(() -> cards.getCount() > 0);
        select(cards, ALI_CARD);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("2500000");
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient(MARYAM_CARD);
        transfer.findViewById(R.id.btnContinue).performClick();

        CardDestinationHolderActivity holder = launch(CardDestinationHolderActivity.class, nextStarted(transfer));
        TextView holderName = holder.findViewById(R.id.tvHolder);
        waitFor(() -> holderName.length() > 0);
        assertEquals("مریم کریمی", holderName.getText().toString());
        holder.findViewById(R.id.btnAccept).performClick();

        CardInfoActivity info = launch(CardInfoActivity.class, nextStarted(holder));
        ((EditText) info.findViewById(R.id.etCVV2)).setText("123");
        ((EditText) info.findViewById(R.id.etExpirationYear)).setText("04");
        ((EditText) info.findViewById(R.id.etExpirationMonth)).setText("12");
        ((EditText) info.findViewById(R.id.etPassword)).setText("55667");
        info.findViewById(R.id.btnAccept).performClick();

        Intent receiptIntent = nextStarted(info);
        ReceiptActivity receipt = launch(ReceiptActivity.class, receiptIntent);
        assertEquals(receipt.getString(R.string.successful_transaction), ((TextView) receipt.findViewById(R.id.tvStatus)).getText().toString());
        JsonObject from = server.state().findDeposit("0101234567001");
        JsonObject to = server.state().findDeposit("0107654321001");
        assertEquals(152000000L - 2500000L, from.get("balance").getAsLong());
        assertEquals(87300000L + 2500000L, to.get("balance").getAsLong());
        assertTrue(((TextView) receipt.findViewById(R.id.tvFollowupCode)).getText().length() > 0);
    }

    @Test
    public void depositTransferToAnAccountWithACommentMovesMoneyAndShowsTheReceipt() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        DepositTransferActivity transfer = launch(DepositTransferActivity.class, openService(home, home.getString(R.string.deposit_transfer)));
        Spinner deposits = transfer.findViewById(R.id.spAccounts);
        waitFor(() -> deposits.getCount() > 0);
        select(deposits, ALI_DEPOSIT);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("3000000");
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient("0107-654-32100-1");
        transfer.findViewById(R.id.btnAddComment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog comment = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.etComment)).setText("قسط خانه");
        comment.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        transfer.findViewById(R.id.btnContinue).performClick();

        DepositDestinationHolderActivity holder = launch(DepositDestinationHolderActivity.class, nextStarted(transfer));
        TextView holderName = holder.findViewById(R.id.tvHolder);
        waitFor(() -> holderName.length() > 0);
        assertEquals("مریم کریمی", holderName.getText().toString());
        holder.findViewById(R.id.btnAccept).performClick();

        TransferPasswordActivity password = launch(TransferPasswordActivity.class, nextStarted(holder));
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        password.findViewById(R.id.btnAccept).performClick();

        ReceiptActivity receipt = launch(ReceiptActivity.class, nextStarted(password));
        assertEquals(receipt.getString(R.string.successful_transaction), ((TextView) receipt.findViewById(R.id.tvStatus)).getText().toString());
        JsonObject to = server.state().findDeposit(MARYAM_DEPOSIT);
        assertEquals(152000000L - 3000000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());
        assertEquals(87300000L + 3000000L, to.get("balance").getAsLong());
        JsonObject row = lastStatement(to);
        assertEquals("قسط خانه", row.get("description").getAsString());
        assertEquals(row.get("referenceNumber").getAsString(), ((TextView) receipt.findViewById(R.id.tvFollowupCode)).getText().toString());
    }

    private static JsonObject lastStatement(JsonObject deposit) {
        JsonArray rows = deposit.getAsJsonArray("statements");
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** Selects the source card or deposit with this number in the screen's spinner. */
    private static void select(Spinner spinner, String number) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (number.equals(((Deposit) spinner.getItemAtPosition(i)).getDepositNumber())) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no source " + number);
    }
}
