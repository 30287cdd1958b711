/*
 * Drives the donation screen end to end. A deposit source goes through TransferPasswordActivity
 * and a card source through CardInfoActivity, and each sub-screen's result is fed back with
 * receiveResult before the receipt is read. Checks compare the receipt's texts with the charity
 * entries and donations in server state, and with the balance of BillTest.ACCOUNT, which starts at
 * 152000000.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import co.dalvevel.izmb.ui.charity.CharityActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** Charity donation. */
public class CharityTest extends AppTest {

    /**
     * 250000 goes to the first charity, whose balance is expected to go from 0 to 250000 while the
     * account drops to 151750000.
     */
    @Test
    public void donationFromADepositReachesTheCharity() throws Exception {
        CharityActivity charity = openCharity(BillTest.ACCOUNT);
        ((EditText) charity.findViewById(R.id.etAmount)).setText("250000");
        charity.findViewById(R.id.btnContinue).performClick();
        Intent intent = nextStarted(charity);
        assertEquals(TransferPasswordActivity.class.getName(), intent.getComponent().getClassName());
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, intent);
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        password.findViewById(R.id.btnAccept).performClick();
        shadowOf(charity).receiveResult(intent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());

        // receipt pops the next started intent, so it must run after the password result has been
        // delivered.
        List<String> receipt = receipt(charity);
        JsonObject children = charity(0);
        assertTrue(receipt.contains(children.get("title").getAsString()));
        assertTrue(receipt.contains(children.getAsJsonArray("donations").get(0).getAsJsonObject().get("followupCode").getAsString()));
        assertEquals(250000, children.get("balance").getAsLong());
        assertEquals(152000000 - 250000, server.state().findDeposit(BillTest.ACCOUNT).get("balance").getAsLong());
    }

    /**
     * Spinner position 1 selects charity(1). The receipt shows 1000000 as 1,000,000 followed by
     * the rials label, and the donation's source is recorded as BillTest.ACCOUNT even though a
     * card paid.
     */
    @Test
    public void donationByCardFromTheCardsTile() throws Exception {
        CharityActivity charity = openCharity(BillTest.CARD);
        ((Spinner) charity.findViewById(R.id.spCharities)).setSelection(1);
        ((EditText) charity.findViewById(R.id.etAmount)).setText("1000000");
        charity.findViewById(R.id.btnContinue).performClick();
        Intent intent = nextStarted(charity);
        assertEquals(CardInfoActivity.class.getName(), intent.getComponent().getClassName());
        CardInfoActivity card = launch(CardInfoActivity.class, intent);
        BillTest.enterCard(card, "04", "12", "123", "55667");
        shadowOf(charity).receiveResult(intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());

        List<String> receipt = receipt(charity);
        assertTrue(receipt.contains(charity(1).get("title").getAsString()));
        assertTrue(receipt.contains("1,000,000 " + charity.getString(R.string.rials)));
        assertEquals(1000000, charity(1).get("balance").getAsLong());
        assertEquals(BillTest.ACCOUNT, charity(1).getAsJsonArray("donations").get(0).getAsJsonObject().get("source").getAsString());
    }

    /**
     * An empty amount is refused on the screen. 200000000 is more than the 152000000 balance, so
     * the server refuses it, and both balances stay unchanged.
     */
    @Test
    public void emptyAmountIsRefusedAndAShortBalanceGetsTheServersError() throws Exception {
        CharityActivity charity = openCharity(BillTest.ACCOUNT);
        charity.findViewById(R.id.btnContinue).performClick();
        assertEquals(charity.getString(R.string.err_empty_amount), shownMessage());

        ((EditText) charity.findViewById(R.id.etAmount)).setText("200000000");
        // Runs queued main-thread work from the text change before continue is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        charity.findViewById(R.id.btnContinue).performClick();
        Intent intent = nextStarted(charity);
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, intent);
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        password.findViewById(R.id.btnAccept).performClick();
        shadowOf(charity).receiveResult(intent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        // The refusal arrives asynchronously; its message carries the key here and the localized
        // text in the next assertion.
        waitFor(() -> shownMessage() != null && shownMessage().contains("insufficient.balance"));

        assertTrue(shownMessage().contains("موجودی کافی نیست"));
        assertEquals(0, charity(0).get("balance").getAsLong());
        assertEquals(152000000, server.state().findDeposit(BillTest.ACCOUNT).get("balance").getAsLong());
    }

    /**
     * Charities are indexed in server-state order; the tests expect the spinner's positions to
     * follow it.
     */
    private JsonObject charity(int index) {
        return server.state().section("charities").getAsJsonArray().get(index).getAsJsonObject();
    }

    /** The texts of the receipt that the donation opens. */
    private static List<String> receipt(CharityActivity charity) throws InterruptedException {
        Intent intent = nextStarted(charity);
        assertEquals(ReceiptActivity.class.getName(), intent.getComponent().getClassName());
        return texts(launch(ReceiptActivity.class, intent).getWindow().getDecorView());
    }

    /** The donation screen, from the charity tile of this account or card, with the charities loaded. */
    private CharityActivity openCharity(String source) throws Exception {
        MainActivity home = withAccounts(BillTest.MOBILE, "ali.ahmadi", "Aa123456");
        CharityActivity charity = launch(CharityActivity.class, BillTest.fromDetails(home, source, home.getString(R.string.charity)));
        Spinner charities = charity.findViewById(R.id.spCharities);
        Spinner sources = charity.findViewById(R.id.spDeposits);
        // Both the charity list and the source spinner load asynchronously; a source counts as
        // selected once its position is no longer -1.
        waitFor(() -> charities.getCount() > 0 && sources.getSelectedItemPosition() >= 0);
        return charity;
    }
}
