/*
 * Runs a scheduled transfer and a batch transfer end to end against the test bank server, each
 * with the booklet deposit as the source, and checks that each request is stored as a booklet
 * instead of moving money. Both tests use the same chain: a screen starts the next one, the test
 * launches that screen from the started intent, and results from the holder and password screens
 * are handed back by hand with Robolectric's shadow receiveResult. The signers helper checks that
 * the chain reaches the booklet signers screen with the expected transfer type. The booklet
 * lookups read the last entry of the server's booklets section, so the booklet this test made must
 * be the newest one stored.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.transfer.AutoTransferActivity;
import co.dalvevel.izmb.ui.transfer.BatchTransferActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity;
import co.dalvevel.izmb.ui.transfer.batch.receipt.ReceiptListActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;

/** Scheduled and batch transfers from a booklet deposit become booklets. */
public class BookletTransfersTest extends AppTest {
    private static final String MOBILE = "09127776655";
    /**
     * The spinner is matched against this deposit number, and its balance is read before and after
     * each transfer; an unchanged balance shows the booklet moved no money.
     */
    private static final String BOOKLET_DEPOSIT = "0101234567002";

    @Test
    public void scheduledTransferFromABookletDepositWaitsAsABookletWithItsSchedule() throws Exception {
        long balance = bookletDeposit().get("balance").getAsLong();
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        AutoTransferActivity auto = launch(AutoTransferActivity.class, openService(home, home.getString(R.string.auto_transfer)));
        View form = null;
        // The loop keeps the view of the last AutoTransferCreateFragment attached to the screen;
        // form stays null if there is none.
        for (Fragment fragment : auto.getSupportFragmentManager().getFragments()) {
            form = fragment instanceof AutoTransferCreateFragment ? fragment.getView() : form;
        }
        select(form.findViewById(R.id.spAccounts));
        ((EditText) form.findViewById(R.id.etAmount)).setText("2000000");
        ((MyRecipientWidget) form.findViewById(R.id.etRecipient)).setRecipient("0107-654-32100-1");
        // Tapping the start date opens a date dialog, and its positive button accepts the date it
        // shows.
        click(form.findViewById(R.id.etFromDate));
        tapInDialog(android.R.id.button1);
        ((EditText) form.findViewById(R.id.etFrequency)).setText("1");
        ((EditText) form.findViewById(R.id.etNumberOfTimes)).setText("3");
        // A frequency of 1 and three repetitions are what give the booklet the three dates checked
        // further down.
        click(form.findViewById(R.id.btnContinue));
        Intent holderIntent = nextStarted(auto);
        // The holder screen is launched from the exact intent the form started, so its result can
        // later be delivered against that same request.
        DepositDestinationHolderActivity holder = launch(DepositDestinationHolderActivity.class, holderIntent);
        TextView holderText = holder.findViewById(R.id.tvHolder);
        // The holder's name fills in after a load, so the test waits for it before accepting.
        waitFor(() -> holderText.length() > 0);
        click(holder.findViewById(R.id.btnAccept));
        // The holder screen asks for the transfer password, and the password's result goes back to
        // the holder before the holder's own result goes to the form.
        password(holder);
        // The holder's result code and intent are handed to the auto-transfer screen the way
        // onActivityResult would receive them, which lets it go on to the signers screen.
        shadowOf(auto).receiveResult(holderIntent, shadowOf(holder).getResultCode(), shadowOf(holder).getResultIntent());

        // The signers screen must have been started with transfer type 2 here; the batch test
        // below expects 1.
        BookletSignersActivity signers = signers(auto, 2);
        Intent receipt = nextStarted(signers);
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The followup code in the receipt intent must equal the id of the newest stored booklet.
        JsonObject booklet = booklet(receipt.getStringExtra("FollowupCode"));
        assertEquals("AUTO_TRANSFER", booklet.get("serviceName").getAsString());
        assertEquals("WAITING_OR_CREATED", booklet.get("bookletStatus").getAsString());
        assertEquals("پس‌انداز", booklet.get("description").getAsString());
        assertEquals(3, booklet.getAsJsonArray("dates").size());
        // The customer gets one scheduled transfer record, yet the deposit balance matches the
        // value read at the start.
        assertEquals(1, server.state().customerByUsername("ali.ahmadi").getAsJsonArray("autoTransfers").size());
        assertEquals(balance, bookletDeposit().get("balance").getAsLong());
        ReceiptActivity shown = launch(ReceiptActivity.class, receipt);
        // One of the receipt's texts must equal the booklet id exactly. The joined texts must also
        // contain the destination without dashes, so 0107-654-32100-1 shows as 0107654321001.
        assertTrue(texts(shown.findViewById(R.id.tvFollowupCode).getRootView()).contains(booklet.get("bookletId").getAsString()));
        assertTrue(texts(shown.findViewById(R.id.tvFollowupCode).getRootView()).toString().contains("0107654321001"));
    }

    @Test
    public void batchTransferFromABookletDepositWaitsAsABookletWithAReceiptPerRow() throws Exception {
        long balance = bookletDeposit().get("balance").getAsLong();
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        BatchTransferActivity batch = launch(BatchTransferActivity.class, openService(home, home.getString(R.string.batch_transfer)));
        select(batch.findViewById(R.id.spAccounts));
        click(batch.findViewById(R.id.btnContinue));
        // The destinations screen is the one the batch screen started when continue was pressed.
        BatchTransferDestinationsActivity rows = launch(BatchTransferDestinationsActivity.class, nextStarted(batch));
        // Two rows of 1,500,000 and 700,000 add up to the 2,200,000 checked as the booklet amount.
        ScheduledTransferTest.addRow(rows, "0107-654-32100-1", "1500000", "مریم کریمی");
        ScheduledTransferTest.addRow(rows, "0101-234-56700-1", "700000", "علی احمدی");
        click(rows.findViewById(R.id.btnContinue));
        // The password result goes back to the destinations screen, which then opens the signers
        // screen.
        password(rows);

        BookletSignersActivity signers = signers(rows, 1);
        ReceiptListActivity receipt = launch(ReceiptListActivity.class, nextStarted(signers));
        RecyclerView list = receipt.findViewById(android.R.id.list);
        // The texts of the receipt rows are joined into one string, and both destinations must
        // appear in it in their dashed form.
        String shown = rowsTexts(list).toString();
        assertTrue(shown, shown.contains("0107-654-32100-1") && shown.contains("0101-234-56700-1"));
        // The batch receipt intent is not read for an id here, so the booklet is taken as the
        // newest one stored.
        JsonObject booklet = lastBooklet();
        assertEquals("BATCH_TRANSFER", booklet.get("serviceName").getAsString());
        assertEquals(2200000L, booklet.get("amount").getAsLong());
        assertEquals("پس‌انداز", booklet.get("description").getAsString());
        assertEquals(2, booklet.getAsJsonArray("rows").size());
        assertEquals(balance, bookletDeposit().get("balance").getAsLong());
    }

    /** The signers screen the transfer opened (with this receipt type): its description typed, accepted. */
    private BookletSignersActivity signers(Activity from, int transferType) throws InterruptedException {
        // The screen the transfer started must be the signers activity carrying the given transfer
        // type; a missing extra reads as 0 and does not match.
        Intent next = nextStarted(from);
        assertEquals(BookletSignersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(transferType, next.getIntExtra("transferType", 0));
        BookletSignersActivity signers = launch(BookletSignersActivity.class, next);
        // The root view turns visible once the signers have loaded. The booklet deposit's list
        // must then hold two signers before the description is typed.
        waitFor(() -> signers.findViewById(R.id.root).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) signers.findViewById(R.id.list)).getAdapter().getItemCount());
        ((EditText) signers.findViewById(R.id.etDescription)).setText("پس‌انداز");
        click(signers.findViewById(R.id.btnAccept));
        return signers;
    }

    /** The transfer password typed and accepted; its result handed back to the screen that asked. */
    private static void password(Activity asking) throws InterruptedException {
        // Shared by the holder and destinations screens. The password screen comes from the intent
        // that the asking screen started, and its result is delivered back to the asker by hand.
        Intent passwordIntent = nextStarted(asking);
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, passwordIntent);
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        click(password.findViewById(R.id.btnAccept));
        shadowOf(asking).receiveResult(passwordIntent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
    }

    /** The seed's booklet deposit, which needs its signers and starts booklets. */
    private JsonObject bookletDeposit() {
        // The deposit is read fresh from the server state on each call, so two calls can compare
        // balances before and after.
        return server.state().findDeposit(BOOKLET_DEPOSIT);
    }

    private static void select(Spinner deposits) throws InterruptedException {
        // Waits until the deposits have loaded, then selects the position whose deposit number
        // matches. If none matches, the selection is left as it was, and every item must be a
        // Deposit for the cast to hold.
        waitFor(() -> deposits.getCount() > 0);
        for (int i = 0; i < deposits.getCount(); i++) {
            if (BOOKLET_DEPOSIT.equals(((Deposit) deposits.getItemAtPosition(i)).getDepositNumber())) {
                deposits.setSelection(i);
            }
        }
    }

    private JsonObject lastBooklet() {
        // The newest booklet is the last element of the section; an empty section would make the
        // index -1.
        JsonArray all = server.state().section("booklets").getAsJsonArray();
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private JsonObject booklet(String id) {
        // Asserts that the newest booklet carries the given id, so reading a booklet by id also
        // shows it was the last one stored.
        JsonObject booklet = lastBooklet();
        assertEquals(id, booklet.get("bookletId").getAsString());
        return booklet;
    }
}
