/*
 * Exercises booklets, which are transfers from a multi-signer deposit that wait for their signers,
 * against the test bank server's JSON state. The tests cover listing and filtering, then
 * approving, denying, executing, cancelling and editing on the details screen, and finally
 * creating a booklet from a deposit transfer. Tests seed or change booklets directly in
 * server.state(), open screens through openBooklets and openDetails, and answer each action's
 * reason dialog through reason. Dialogs are reached as the activity's newest fragment after idling
 * the main looper. Server effects are awaited with waitFor before asserting, because the screens
 * update only after the server replies.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.booklet.BookletStatus;
import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.booklet.BookletDetailsActivity;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Booklets: multi-signer transfer folders. */
public class BookletTest extends AppTest {
    private static final String MOBILE = "09127776655";
    /**
     * The test customer's deposit whose transfers become booklets; the BK2001 booklet seeded by
     * approved also draws on it.
     */
    private static final String BOOKLET_DEPOSIT = "0101234567002";

    @Test
    public void customerListsTheBookletsAndFiltersThemByStatus() throws Exception {
        BookletActivity booklets = openBooklets();
        RecyclerView list = booklets.findViewById(android.R.id.list);

        List<List<String>> rows = rowsTexts(list);
        // The seeded state holds three booklets, listed with BK1003 (waiting or created) first and
        // BK1001 last.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).toString().contains("BK1003"));
        assertTrue(rows.get(0).toString(), rows.get(0).toString().contains(BookletStatus.WAITING_OR_CREATED.getName()));
        assertTrue(rows.get(2).toString(), rows.get(2).toString().contains("BK1001"));

        booklets.findViewById(R.id.btnFilter).performClick();
        shadowIdle();
        // The filter dialog's picker takes status values. Choosing SUCCESSFUL and accepting leaves
        // only BK1001, and the status name appears on the filter button.
        Dialog filter = ((DialogFragment) last(booklets)).getDialog();
        ((NumberPicker) filter.findViewById(R.id.npStatus)).setValue(BookletStatus.SUCCESSFUL.getValue());
        filter.findViewById(R.id.btnAccept).performClick();
        shadowIdle();

        rows = rowsTexts(list);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).toString().contains("BK1001"));
        assertEquals(BookletStatus.SUCCESSFUL.getName(), ((Button) booklets.findViewById(R.id.btnFilter)).getText().toString());
    }

    @Test
    public void approverApprovesWithAReasonAndTheExecutorRunsIt() throws Exception {
        BookletActivity booklets = openBooklets();
        RecyclerView list = booklets.findViewById(android.R.id.list);
        // Balance of the deposit BK1003 is paid from, taken before executing so the drop can be
        // checked afterwards.
        long source = server.state().findDeposit("0107654321001").get("balance").getAsLong();

        BookletDetailsActivity details = openDetails(booklets, list, "BK1003");
        details.findViewById(R.id.btnApprove).performClick();
        // Approve asks for a reason in a dialog, and the server then sets the status to APPROVED.
        reason(details, "تایید شد");
        waitFor(() -> "APPROVED".equals(booklet("BK1003").get("bookletStatus").getAsString()));
        assertEquals("APPROVED", booklet("BK1003").get("bookletStatus").getAsString());
        waitFor(() -> details.findViewById(R.id.btnExecute).isEnabled());
        assertTrue(details.findViewById(R.id.btnExecute).isEnabled());
        // Approval turns Execute on and Approve off.
        assertFalse(details.findViewById(R.id.btnApprove).isEnabled());

        details.findViewById(R.id.btnExecute).performClick();
        reason(details, "اجرا");
        waitFor(() -> "SUCCESSFUL".equals(booklet("BK1003").get("bookletStatus").getAsString()));
        // Executing BK1003 takes 5,000,000 from deposit 0107654321001.
        assertEquals(source - 5000000, server.state().findDeposit("0107654321001").get("balance").getAsLong());
        waitFor(() -> !details.findViewById(R.id.btnExecute).isEnabled());
        assertFalse(details.findViewById(R.id.btnExecute).isEnabled());
    }

    @Test
    public void approverDeniesWithAReason() throws Exception {
        BookletActivity booklets = openBooklets();
        BookletDetailsActivity details = openDetails(booklets, booklets.findViewById(android.R.id.list), "BK1003");

        details.findViewById(R.id.btnDeny).performClick();
        reason(details, "مبلغ اشتباه است");
        waitFor(() -> "CANCELLED".equals(booklet("BK1003").get("bookletStatus").getAsString()));

        // users[1] is the approver's record, where the denial and its reason are stored.
        JsonObject approver = booklet("BK1003").getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals("DENY", approver.get("lastAction").getAsString());
        assertEquals("مبلغ اشتباه است", approver.get("lastActionNote").getAsString());
        waitFor(() -> !details.findViewById(R.id.btnDeny).isEnabled());
        // After the denial, Deny, Approve and Execute all end up disabled.
        assertFalse(details.findViewById(R.id.btnApprove).isEnabled());
        assertFalse(details.findViewById(R.id.btnExecute).isEnabled());
    }

    @Test
    public void creatorEditsTheDescriptionAndCancelsWithAReason() throws Exception {
        BookletActivity booklets = openBooklets();
        BookletDetailsActivity details = openDetails(booklets, booklets.findViewById(android.R.id.list), "BK1002");
        // BK1002 opens for its creator, and Approve is off for them.
        assertFalse(details.findViewById(R.id.btnApprove).isEnabled());

        details.findViewById(R.id.btnEdit).performClick();
        shadowIdle();
        Dialog edit = ((DialogFragment) last(details)).getDialog();
        ((EditText) edit.findViewById(R.id.etDescription)).setText("خرید تجهیزات اداری");
        // button1 is the dialog's positive button.
        edit.findViewById(android.R.id.button1).performClick();
        TextView description = details.findViewById(R.id.tvDescription);
        waitFor(() -> description.getText().toString().contains("خرید تجهیزات اداری"));
        assertEquals("خرید تجهیزات اداری", booklet("BK1002").get("description").getAsString());
        assertTrue(description.getText().toString().contains("خرید تجهیزات اداری"));

        details.findViewById(R.id.btnCancel).performClick();
        reason(details, "منصرف شدم");
        waitFor(() -> "CANCELLED".equals(booklet("BK1002").get("bookletStatus").getAsString()));
        // The cancel reason is stored on users[0], the creator's record.
        assertEquals("منصرف شدم", booklet("BK1002").getAsJsonArray("users").get(0).getAsJsonObject().get("lastActionNote").getAsString());
    }

    @Test
    public void creatorMovesTheExpiryByTheDatePicker() throws Exception {
        BookletActivity booklets = openBooklets();
        BookletDetailsActivity details = openDetails(booklets, booklets.findViewById(android.R.id.list), "BK1002");
        // One Persian year ahead of now keeps the picked date after today.
        int year = CalendarUtils.persianFromCalendar(java.util.Calendar.getInstance()).getYear() + 1;

        details.findViewById(R.id.btnEdit).performClick();
        shadowIdle();
        Dialog edit = ((DialogFragment) last(details)).getDialog();
        edit.findViewById(R.id.etExpireDate).performClick();
        // Picks month 3, day 15 through AppTest's picker helper, and the field shows the date as
        // year/03/15.
        pickDate(year, 3, 15);
        assertEquals(year + "/03/15", ((TextView) edit.findViewById(R.id.etExpireDate)).getText().toString());
        edit.findViewById(android.R.id.button1).performClick();
        // Waits until the server's expiry differs from the value the booklet was seeded with.
        waitFor(() -> booklet("BK1002").get("expirationDate").getAsLong() != 4102444800000L);

        // The stored milliseconds convert back to the same Persian date, so the screen sent the
        // date it displayed.
        assertEquals(year + "/03/15", CalendarUtils.persianFromDate(new java.util.Date(booklet("BK1002").get("expirationDate").getAsLong())).toString());
        waitFor(() -> details.getString(R.string.operation_success_alert).equals(shownMessage()));
        assertEquals(details.getString(R.string.operation_success_alert), shownMessage());
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout reload = details.findViewById(R.id.swipeRefresh);
        // Waits for the post-save reload to finish, so the reopened dialog is built from the
        // updated booklet.
        waitFor(() -> !reload.isRefreshing());
        click(details.findViewById(R.id.btnEdit));
        Dialog again = ((DialogFragment) last(details)).getDialog();
        assertEquals(year + "/03/15", ((TextView) again.findViewById(R.id.etExpireDate)).getText().toString());
    }

    @Test
    public void executingAnApprovedBatchBookletMovesEachRowsMoney() throws Exception {
        long source = server.state().findDeposit(BOOKLET_DEPOSIT).get("balance").getAsLong();
        long first = server.state().findDeposit("0107654321001").get("balance").getAsLong();
        // The two rows, 1,500,000 + 700,000, add up to the booklet's amount of 2,200,000.
        approved("BATCH_TRANSFER", "\"rows\": [{\"amount\": 1500000, \"destination\": \"0107-654-32100-1\"},"
                + " {\"amount\": 700000, \"destination\": \"0101-234-56700-1\"}]");
        BookletActivity booklets = openBooklets();
        BookletDetailsActivity details = openDetails(booklets, booklets.findViewById(android.R.id.list), "BK2001");

        details.findViewById(R.id.btnExecute).performClick();
        reason(details, "اجرا");
        waitFor(() -> "SUCCESSFUL".equals(booklet("BK2001").get("bookletStatus").getAsString()));
        // The source drops by the whole 2,200,000, and the first destination gains its 1,500,000
        // row.
        assertEquals(source - 2200000, server.state().findDeposit(BOOKLET_DEPOSIT).get("balance").getAsLong());
        assertEquals(first + 1500000, server.state().findDeposit("0107654321001").get("balance").getAsLong());
        waitFor(() -> !details.findViewById(R.id.btnExecute).isEnabled());
        assertFalse(details.findViewById(R.id.btnExecute).isEnabled());
    }

    @Test
    public void executingAnApprovedScheduledBookletRegistersItsOrder() throws Exception {
        // One day ahead in milliseconds: 24 × 3,600 × 1,000 = 86,400,000.
        long tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L;
        // A daily order with two dates, tomorrow and the day after.
        approved("AUTO_TRANSFER", "\"destinationDeposit\": \"0107654321001\", \"schedule\": \"DAILY\", \"periodLength\": 1,"
                + " \"dates\": [" + tomorrow + ", " + (tomorrow + 24 * 3600 * 1000L) + "]");
        long source = server.state().findDeposit(BOOKLET_DEPOSIT).get("balance").getAsLong();
        BookletActivity booklets = openBooklets();
        BookletDetailsActivity details = openDetails(booklets, booklets.findViewById(android.R.id.list), "BK2001");

        details.findViewById(R.id.btnExecute).performClick();
        reason(details, "اجرا");
        waitFor(() -> "SUCCESSFUL".equals(booklet("BK2001").get("bookletStatus").getAsString()));
        JsonArray orders = server.state().customerByUsername("ali.ahmadi").getAsJsonArray("autoTransfers");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // Execution appends an auto-transfer order whose serial is the booklet's reference number,
        // with one transaction per date.
        assertEquals(booklet("BK2001").get("referenceNumber").getAsString(), order.get("serial").getAsString());
        assertEquals(2, order.getAsJsonArray("transactions").size());
        // Registering the order moves no money, so the source balance is unchanged.
        assertEquals(source, server.state().findDeposit(BOOKLET_DEPOSIT).get("balance").getAsLong());
        waitFor(() -> details.getString(R.string.operation_success_alert).equals(shownMessage()));
        assertEquals(details.getString(R.string.operation_success_alert), shownMessage());
    }

    /** A booklet of ali's booklet deposit, of this service, approved by its signers: for ali to execute. */
    private void approved(String service, String fields) {
        // Appends BK2001 with status APPROVED and one user id as both creator and executor, so the
        // test customer can execute it with no approvals pending. fields is pasted inside the
        // object after users, so it must be JSON members without braces.
        server.state().section("booklets").getAsJsonArray().add(com.google.gson.JsonParser.parseString("{\"bookletId\": \"BK2001\","
                + " \"serviceName\": \"" + service + "\", \"sourceDeposit\": \"" + BOOKLET_DEPOSIT + "\", \"amount\": 2200000,"
                + " \"currency\": \"IRR\", \"description\": \"دو پرداخت\", \"bookletStatus\": \"APPROVED\", \"creationDate\": 1733000000000,"
                + " \"expirationDate\": 4102444800000, \"users\": [{\"userId\": \"1000001\", \"role\": \"CREATOR\", \"activeUser\": true},"
                + " {\"userId\": \"1000001\", \"role\": \"EXECUTOR\", \"activeUser\": true}], " + fields + "}"));
    }

    @Test
    public void executingWithTooLittleInTheSourceShowsTheServersErrorAndItStaysApproved() throws Exception {
        BookletActivity booklets = openBooklets();
        // Puts BK1003 straight into APPROVED and leaves its source deposit with 1,000, below the
        // 5,000,000 it moves.
        booklet("BK1003").addProperty("bookletStatus", "APPROVED");
        server.state().findDeposit("0107654321001").addProperty("balance", 1000);
        BookletDetailsActivity details = openDetails(booklets, booklets.findViewById(android.R.id.list), "BK1003");

        details.findViewById(R.id.btnExecute).performClick();
        reason(details, "اجرا");
        waitFor(() -> shownMessage() != null);

        // The message starts with the server's insufficient-balance text, and both status and
        // balance stay untouched.
        assertTrue(shownMessage(), shownMessage().startsWith(BankState.MSG_INSUFFICIENT_BALANCE));
        assertEquals("APPROVED", booklet("BK1003").get("bookletStatus").getAsString());
        assertEquals(1000, server.state().findDeposit("0107654321001").get("balance").getAsLong());
    }

    @Test
    public void transferFromABookletDepositBecomesABookletWithTheChosenSignersAndDescription() throws Exception {
        // Balance before the transfer, kept to show that creating a booklet moves no money.
        long balance = server.state().findDeposit(BOOKLET_DEPOSIT).get("balance").getAsLong();
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");

        BookletSignersActivity signers = signersAfterTransfer(home);
        RecyclerView approvers = signers.findViewById(R.id.list);
        // The signers screen lists two approvers, in order.
        assertEquals(2, approvers.getAdapter().getItemCount());
        assertEquals("مریم کریمی", ((TextView) row(approvers, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("رضا محمدی", ((TextView) row(approvers, 1).findViewById(R.id.tvName)).getText().toString());
        ((CompoundButton) row(approvers, 1).findViewById(R.id.swActive)).setChecked(false);
        ((EditText) signers.findViewById(R.id.etDescription)).setText("خرید لوازم");
        // Switching off approver row 1 marks users[2] inactive, because signer rows follow the
        // creator's entry at users[0]. The typed description is saved as well.
        signers.findViewById(R.id.btnAccept).performClick();

        Intent receipt = nextStarted(signers);
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt's FollowupCode extra is the new booklet's id.
        JsonObject booklet = booklet(receipt.getStringExtra("FollowupCode"));
        assertEquals("WAITING_OR_CREATED", booklet.get("bookletStatus").getAsString());
        assertEquals("خرید لوازم", booklet.get("description").getAsString());
        // The booklet holds the 3,000,000 typed on the transfer.
        assertEquals(3000000, booklet.get("amount").getAsLong());
        assertFalse(booklet.getAsJsonArray("users").get(2).getAsJsonObject().get("activeUser").getAsBoolean());
        assertTrue(booklet.getAsJsonArray("users").get(1).getAsJsonObject().get("activeUser").getAsBoolean());
        assertEquals(balance, server.state().findDeposit(BOOKLET_DEPOSIT).get("balance").getAsLong());
        ReceiptActivity shown = launch(ReceiptActivity.class, receipt);
        // The receipt screen shows the booklet id somewhere in its view tree.
        assertTrue(texts(shown.findViewById(R.id.tvFollowupCode).getRootView()).contains(booklet.get("bookletId").getAsString()));
    }

    @Test
    public void everyApproverSwitchedOffIsRefusedBeforeTheServer() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");

        BookletSignersActivity signers = signersAfterTransfer(home);
        RecyclerView approvers = signers.findViewById(R.id.list);
        // Tapping a row's card toggles its approver; here both are turned off.
        row(approvers, 0).findViewById(R.id.card).performClick();
        row(approvers, 1).findViewById(R.id.card).performClick();
        click(signers.findViewById(R.id.btnAccept));

        // The screen refuses with alert_choose_one and stays open. The booklet the transfer
        // created, last in the state, keeps its approver active.
        assertEquals(signers.getString(R.string.alert_choose_one), shownMessage());
        assertFalse(signers.isFinishing());
        JsonArray all = server.state().section("booklets").getAsJsonArray();
        JsonObject created = all.get(all.size() - 1).getAsJsonObject();
        assertTrue(created.getAsJsonArray("users").get(1).getAsJsonObject().get("activeUser").getAsBoolean());
    }

    @Test
    public void aRefusedSaveOnTheSignersScreenLeavesItUsable() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");

        BookletSignersActivity signers = signersAfterTransfer(home);
        JsonArray all = server.state().section("booklets").getAsJsonArray();
        // Cancelling the newly created booklet in the state, under its monitor, makes the screen's
        // later save come back refused.
        synchronized (server.state()) {
            all.get(all.size() - 1).getAsJsonObject().addProperty("bookletStatus", "CANCELLED");
        }
        click(signers.findViewById(R.id.btnAccept));
        // String.valueOf turns a missing message into "null", so the check fails rather than
        // throwing.
        waitFor(() -> String.valueOf(shownMessage()).endsWith("(booklet.not.allowed)"));

        assertTrue(shownMessage(), String.valueOf(shownMessage()).endsWith("(booklet.not.allowed)"));
        // Once the refusal arrives, no progress dialog may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the progress dialog still blocks the screen", dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** A deposit transfer from the booklet deposit, to the transfer password; the signers screen it opens. */
    private BookletSignersActivity signersAfterTransfer(MainActivity home) throws Exception {
        // Starts a 3,000,000 transfer from the booklet deposit to 0107-654-32100-1 through the
        // deposit transfer service.
        DepositTransferActivity transfer = launch(DepositTransferActivity.class, openService(home, home.getString(R.string.deposit_transfer)));
        Spinner deposits = transfer.findViewById(R.id.spAccounts);
        waitFor(() -> deposits.getCount() > 0);
        // Waits for the deposits to load, then selects the booklet deposit by its number.
        for (int i = 0; i < deposits.getCount(); i++) {
            if (BOOKLET_DEPOSIT.equals(((Deposit) deposits.getItemAtPosition(i)).getDepositNumber())) {
                deposits.setSelection(i);
            }
        }
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("3000000");
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient("0107-654-32100-1");
        click(transfer.findViewById(R.id.btnContinue));
        DepositDestinationHolderActivity holder = launch(DepositDestinationHolderActivity.class, nextStarted(transfer));
        TextView holderText = holder.findViewById(R.id.tvHolder);
        // The holder's name arrives from the server, so Accept waits until it is filled in.
        waitFor(() -> holderText.length() > 0);
        click(holder.findViewById(R.id.btnAccept));
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, nextStarted(holder));
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        click(password.findViewById(R.id.btnAccept));
        // From a booklet deposit, the password screen goes on to BookletSignersActivity.
        Intent next = nextStarted(password);
        assertEquals(BookletSignersActivity.class.getName(), next.getComponent().getClassName());
        BookletSignersActivity signers = launch(BookletSignersActivity.class, next);
        // Waits for the root view to become visible before callers read the signer list.
        waitFor(() -> signers.findViewById(R.id.root).getVisibility() == View.VISIBLE);
        return signers;
    }

    private BookletActivity openBooklets() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        BookletActivity booklets = launch(BookletActivity.class, openService(home, home.getString(R.string.booklet)));
        RecyclerView list = booklets.findViewById(android.R.id.list);
        // Waits for the list to hold at least one booklet before returning.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return booklets;
    }

    private static BookletDetailsActivity openDetails(BookletActivity booklets, RecyclerView list, String id) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Finds the row whose texts contain the booklet id, then opens the details screen it
            // starts.
            if (texts(row(list, i)).toString().contains(id)) {
                row(list, i).performClick();
                BookletDetailsActivity details = launch(BookletDetailsActivity.class, nextStarted(booklets));
                // Waits for the details to load before callers press buttons.
                waitFor(() -> details.findViewById(R.id.detailsRootView).getVisibility() == android.view.View.VISIBLE);
                return details;
            }
        }
        // Fails the test when no row shows the id.
        throw new AssertionError("no booklet " + id);
    }

    /** Types the reason in the dialog that asks for it and accepts. */
    private static void reason(BookletDetailsActivity details, String text) {
        // Idling lets the reason dialog's fragment attach before it is looked up as the newest
        // fragment.
        shadowIdle();
        Dialog dialog = ((DialogFragment) last(details)).getDialog();
        ((EditText) dialog.findViewById(R.id.etDescription)).setText(text);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    private static Fragment last(androidx.fragment.app.FragmentActivity details) {
        List<Fragment> fragments = details.getSupportFragmentManager().getFragments();
        // The dialog just opened is taken to be the last fragment in the manager's list.
        return fragments.get(fragments.size() - 1);
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private JsonObject booklet(String id) {
        for (JsonElement element : server.state().section("booklets").getAsJsonArray()) {
            // Matches on bookletId in the server's booklets section; the AssertionError carries
            // the missing id.
            if (id.equals(element.getAsJsonObject().get("bookletId").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }
}
