package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.api.model.transfer.AchReason;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.testhost.ContactsStandIn;
import co.dalvevel.izmb.ui.common.ContactsActivity;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Card-to-card and deposit transfers from the Bank tab's service tiles (issue: card and deposit transfers). */
public class TransferTest extends AppTest {
    private static final String MOBILE = "09129998877";
    private static final String ALI_CARD = "5057851012345671";
    private static final String MARYAM_CARD = "5057851076543211";
    private static final String ALI_DEPOSIT = "0101234567001";
    private static final String MARYAM_DEPOSIT = "0107654321001";
    private static final String OTHER_BANK_IBAN = "IR400120000000004455667701";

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

    @Test
    public void depositTransferToAMobilePickedFromThePhoneContacts() throws Exception {
        ContactsStandIn.install();
        ContactsStandIn.add("مریم", "0935 111 2233");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        DepositTransferActivity transfer = launch(DepositTransferActivity.class, openService(home, home.getString(R.string.deposit_transfer)));
        CustomSlider slider = transfer.findViewById(R.id.discrete_slider);
        touch(slider.findViewById(R.id.widget_slider), 0.99f);
        assertEquals(2, slider.getPosition());
        transfer.findViewById(R.id.btnRecipientList).performClick();
        Intent pick = nextStarted(transfer);
        ContactsActivity contacts = launch(ContactsActivity.class, pick);
        RecyclerView list = contacts.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("09351112233", ((TextView) list.getChildAt(0).findViewById(R.id.tvMobile)).getText().toString());
        list.getChildAt(0).performClick();
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        Spinner deposits = transfer.findViewById(R.id.spAccounts);
        waitFor(() -> deposits.getCount() > 0);
        select(deposits, ALI_DEPOSIT);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("1200000");
        transfer.findViewById(R.id.btnContinue).performClick();

        ReceiptActivity receipt = confirm(transfer, "مریم کریمی", "112233");
        assertEquals(receipt.getString(R.string.successful_transaction), text(receipt, R.id.tvStatus));
        assertEquals(87300000L + 1200000L, server.state().findDeposit(MARYAM_DEPOSIT).get("balance").getAsLong());
    }

    @Test
    public void ibanTransferLeavesTheBankByAchWithItsReason() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        DepositTransferActivity transfer = launch(DepositTransferActivity.class, openService(home, home.getString(R.string.deposit_transfer)));
        Spinner deposits = transfer.findViewById(R.id.spAccounts);
        waitFor(() -> deposits.getCount() > 0);
        select(deposits, ALI_DEPOSIT);
        CustomSlider slider = transfer.findViewById(R.id.discrete_slider);
        touch(slider.findViewById(R.id.widget_slider), 0.5f);
        assertEquals(1, slider.getPosition());
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient(OTHER_BANK_IBAN);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("4000000");
        ((CompoundButton) transfer.findViewById(R.id.cbIbanTerms)).setChecked(true);
        Spinner reasons = transfer.findViewById(R.id.spReason);
        waitFor(() -> reasons.getCount() > 0);
        assertEquals("سایر", ((AchReason) reasons.getSelectedItem()).getValue());
        reasons.setSelection(0);
        transfer.findViewById(R.id.btnContinue).performClick();

        ReceiptActivity receipt = confirm(transfer, "رضا محمدی", "112233");
        assertEquals(receipt.getString(R.string.successful_iban_request), text(receipt, R.id.tvStatus));
        assertEquals(152000000L - 4000000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());
        JsonObject ach = server.state().customerByUsername("ali.ahmadi").getAsJsonArray("interbankTransfers").get(0).getAsJsonObject();
        assertEquals(OTHER_BANK_IBAN, ach.get("destination").getAsString());
        assertEquals("REGISTERED", ach.get("status").getAsString());
        assertEquals(text(receipt, R.id.tvFollowupCode), ach.get("referenceNumber").getAsString());
    }

    /** From the deposit transfer screen: the holder shown, accept, the transfer password, accept; the receipt. */
    private ReceiptActivity confirm(DepositTransferActivity transfer, String holderName, String transferPassword) throws InterruptedException {
        DepositDestinationHolderActivity holder = launch(DepositDestinationHolderActivity.class, nextStarted(transfer));
        TextView holderText = holder.findViewById(R.id.tvHolder);
        waitFor(() -> holderText.length() > 0);
        assertEquals(holderName, holderText.getText().toString());
        holder.findViewById(R.id.btnAccept).performClick();
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, nextStarted(holder));
        ((EditText) password.findViewById(R.id.etPassword)).setText(transferPassword);
        password.findViewById(R.id.btnAccept).performClick();
        return launch(ReceiptActivity.class, nextStarted(password));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
