/*
 * Covers scheduled, batch and interbank transfers started from the Bank tab's service tiles. Each
 * test logs the customer in with withAccounts and opens a tile with openService. It fills the
 * forms through their views and then checks the receipt along with the server's JSON:
 * autoTransfers, interbankTransfers, deposit balances and statements. The screens are launched one
 * at a time, so a result one screen returns must be handed back with receiveResult before the
 * screen that started it can go on. confirm does this for password to holder to form, and the
 * batch tests do it for the password and file chooser results. Dialog fragments are found by their
 * tags after the main looper has run.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.common.filechooser.FileChooserActivity;
import co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity;
import co.dalvevel.izmb.ui.transfer.AutoTransferActivity;
import co.dalvevel.izmb.ui.transfer.BatchTransferActivity;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Scheduled, batch and interbank transfers from the Bank tab's service tiles. */
public class ScheduledTransferTest extends AppTest {
    /**
     * Mobile number used by withAccounts for the bank login in every test.
     */
    private static final String MOBILE = "09129998877";
    /**
     * Source deposit. The balance assertions count from its starting balance of 152,000,000.
     */
    private static final String ALI_DEPOSIT = "0101234567001";
    /**
     * IBAN at another bank. Transfers to it are expected to be recorded as ACH orders.
     */
    private static final String OTHER_BANK_IBAN = "IR400120000000004455667701";

    @Test
    public void recurringAccountTransferIsRegisteredWithItsSchedule() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        AutoTransferActivity auto = launch(AutoTransferActivity.class, openService(home, home.getString(R.string.auto_transfer)));
        // Selects the source deposit and types an amount of 5,000,000 on the new-order page.
        View form = form(auto, ALI_DEPOSIT, "5000000");
        ((MyRecipientWidget) form.findViewById(R.id.etRecipient)).setRecipient("0107-654-32100-1");
        // Tapping the from-date field opens the "date" picker, which pickDate accepts.
        click(form.findViewById(R.id.etFromDate));
        pickDate(auto.getSupportFragmentManager());
        ((EditText) form.findViewById(R.id.etFrequency)).setText("1");
        ((EditText) form.findViewById(R.id.etNumberOfTimes)).setText("3");
        // With frequency 1 and 3 times set, continue leads to the holder screen, which confirm
        // drives.
        click(form.findViewById(R.id.btnContinue));

        // The holder lookup must show the destination owner's name before the transfer is
        // accepted.
        ReceiptActivity receipt = confirm(auto, "مریم کریمی");
        assertEquals(receipt.getString(R.string.successful_transaction), text(receipt, R.id.tvStatus));
        // The new order is the last entry in autoTransfers. The serial the server gave it is shown
        // as the receipt's follow-up code.
        JsonObject order = orders().get(orders().size() - 1).getAsJsonObject();
        assertEquals(order.get("serial").getAsString(), text(receipt, R.id.tvFollowupCode));
        // The destination is stored without dashes, so 0107-654-32100-1 becomes 0107654321001.
        assertEquals("0107654321001", order.get("destination").getAsString());
        assertEquals(5000000L, order.get("amount").getAsLong());
        // A count of 3 times gives three scheduled transactions, and the order starts out ACTIVE.
        assertEquals(3, order.getAsJsonArray("transactions").size());
        assertEquals("ACTIVE", order.get("orderStatus").getAsString());
    }

    @Test
    public void ibanTransferOnThePreviewedDatesIsRegisteredByAch() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        AutoTransferActivity auto = launch(AutoTransferActivity.class, openService(home, home.getString(R.string.auto_transfer)));
        View form = form(auto, ALI_DEPOSIT, "2000000");
        CustomSlider slider = form.findViewById(R.id.discrete_slider);
        // Touching at 99% moves the destination slider to position 1. This is checked next, and it
        // switches the recipient field to IBAN input.
        touch(slider.findViewById(R.id.widget_slider), 0.99f);
        assertEquals(1, slider.getPosition());
        ((MyRecipientWidget) form.findViewById(R.id.etRecipient)).setRecipient(OTHER_BANK_IBAN);
        // Calculate opens the "calc" sheet. There the schedule is set, and accepting it previews
        // the dates on the form.
        click(form.findViewById(R.id.btnCalculate));
        DialogFragment calc = (DialogFragment) auto.getSupportFragmentManager().findFragmentByTag("calc");
        Dialog sheet = calc.getDialog();
        click(sheet.findViewById(R.id.etFromDate));
        pickDate(auto.getSupportFragmentManager());
        ((EditText) sheet.findViewById(R.id.etFrequency)).setText("1");
        // The frequency unit slider on the sheet is moved to its far end as well.
        touch(((CustomSlider) sheet.findViewById(R.id.discrete_slider_frequency)).findViewById(R.id.widget_slider), 0.99f);
        ((EditText) sheet.findViewById(R.id.etNumberOfTimes)).setText("2");
        click(sheet.findViewById(R.id.btnAccept));
        RecyclerView dates = form.findViewById(R.id.datesList);
        // Frequency 1 with 2 times must preview two dates.
        waitFor(() -> dates.getAdapter().getItemCount() == 2);
        assertEquals(2, dates.getAdapter().getItemCount());
        click(form.findViewById(R.id.btnContinue));

        ReceiptActivity receipt = confirm(auto, "رضا محمدی");
        // An IBAN order shows the IBAN request message, not the plain success message.
        assertEquals(receipt.getString(R.string.successful_iban_request), text(receipt, R.id.tvStatus));
        JsonObject order = orders().get(orders().size() - 1).getAsJsonObject();
        // The IBAN schedule is stored with type achauto.
        assertEquals("achauto", order.get("type").getAsString());
        assertEquals(OTHER_BANK_IBAN, order.get("destination").getAsString());
        JsonArray transactions = order.getAsJsonArray("transactions");
        assertEquals(2, transactions.size());
        long first = transactions.get(0).getAsJsonObject().get("date").getAsLong();
        long second = transactions.get(1).getAsJsonObject().get("date").getAsLong();
        // 27 days is 27 × 24 × 3600 × 1000 = 2,332,800,000 ms. With frequency 1 and the unit
        // slider at its far end, the two dates must be further apart than that.
        assertTrue(second - first > 27L * 24 * 3600 * 1000);
    }

    @Test
    public void scheduledTransfersAreListedAndOneIsCancelled() throws Exception {
        RecyclerView list = orderList(withAccounts(MOBILE, "ali.ahmadi", "Aa123456"));
        List<String> row = rowTexts(list, 0);
        // The first order seeded on the server shows serial 9001, progress 1/3 and ACTIVE. The
        // row's texts go into the failure message.
        assertTrue(row.toString(), row.contains("9001") && row.contains("1/3") && row.contains("ACTIVE"));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Item 1 of the row's dialog starts a cancel. Item 0 opens details, as the details test
        // below uses.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Idling commits the "cancel" dialog fragment, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment cancel = (DialogFragment) ((FragmentActivity) list.getContext()).getSupportFragmentManager().findFragmentByTag("cancel");
        click(cancel.getDialog().findViewById(R.id.btnAccept));
        // The cancel reaches the server asynchronously, so the test waits for the success message.
        waitFor(() -> list.getContext().getString(R.string.operation_success_alert).equals(shownMessage()));

        assertEquals(list.getContext().getString(R.string.operation_success_alert), shownMessage());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("CANCELED", order.get("orderStatus").getAsString());
        // Cancelling the order also marks its third transaction CANCELED.
        assertEquals("CANCELED", order.getAsJsonArray("transactions").get(2).getAsJsonObject().get("status").getAsString());
        // The list reloads after the cancel, and the row then shows the new status.
        waitFor(() -> rowTexts(list, 0).contains("CANCELED"));
        assertTrue(rowTexts(list, 0).contains("CANCELED"));
    }

    @Test
    public void aCancelAskedBeforeThePhoneTurnsStillCancelsTheOrder() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // The controller is kept so the activity can be recreated later, as on a rotation.
        ActivityController<AutoTransferActivity> screen = Robolectric.buildActivity(AutoTransferActivity.class, openService(home, home.getString(R.string.auto_transfer))).setup();
        RecyclerView list = page(screen.get(), AutoTransferStatementsFragment.class, 0).getView().findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating destroys and rebuilds the activity. The "cancel" fragment is then looked up
        // in the new activity, and its accept must still reach the server.
        screen.recreate();
        DialogFragment cancel = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("cancel");
        click(cancel.getDialog().findViewById(R.id.btnAccept));
        waitFor(() -> "CANCELED".equals(orders().get(0).getAsJsonObject().get("orderStatus").getAsString()));
        assertEquals("CANCELED", orders().get(0).getAsJsonObject().get("orderStatus").getAsString());
    }

    @Test
    public void scheduledTransferDetailsListItsTransactions() throws Exception {
        RecyclerView list = orderList(withAccounts(MOBILE, "ali.ahmadi", "Aa123456"));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Item 0 of the row's dialog opens the order details, passing its serial as the Serial
        // extra.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent intent = nextStarted((Activity) list.getContext());
        assertEquals("9001", intent.getStringExtra("Serial"));

        AutoTransferDetailsActivity details = launch(AutoTransferDetailsActivity.class, intent);
        RecyclerView transactions = details.findViewById(android.R.id.list);
        // The adapter may stay null until the order's transactions arrive, hence the null check
        // before the count.
        waitFor(() -> transactions.getAdapter() != null && transactions.getAdapter().getItemCount() == 3);
        assertEquals(3, transactions.getAdapter().getItemCount());
        assertTrue(rowTexts(transactions, 0).contains("418203957731"));
        // The third of the three transactions has not run yet and shows UNPROCESSED.
        assertTrue(rowTexts(transactions, 2).contains("UNPROCESSED"));
    }

    @Test
    public void achHistoryCancelsAPendingTransferAndFiltersByDeposit() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        AchRtgsHistoryActivity history = launch(AchRtgsHistoryActivity.class, openService(home, home.getString(R.string.ach_rtgs_history)));
        // The history list belongs to the activity's first fragment.
        RecyclerView list = history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(android.R.id.list);
        // Two interbank transfers are seeded, and each row shows its reference.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).contains("551204887316"));
        assertTrue(rowTexts(list, 1).contains("551204110922"));
        // The cancel button on row 0 opens the "show" confirmation.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnCancel));
        DialogFragment confirm = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("show");
        click(confirm.getDialog().findViewById(R.id.btnAccept));
        waitFor(() -> history.getString(R.string.operation_success_alert).equals(shownMessage()));
        // Cancelling the pending transfer returns its 2,500,000 to the source: 152,000,000 +
        // 2,500,000 = 154,500,000.
        assertEquals(152000000L + 2500000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());
        // The first interbank entry on the server is now CANCELED.
        assertEquals("CANCELED", interbank(0).get("status").getAsString());

        shadowOf(history).clickMenuItem(R.id.action_filter);
        // Idling shows the "filter" dialog the menu item asked for.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("filter")).getDialog();
        Spinner deposits = filter.findViewById(R.id.spAccounts);
        // The deposits spinner must have more than one entry before the second deposit can be
        // chosen.
        waitFor(() -> deposits.getCount() > 1);
        select(deposits, "0101234567002");
        click(filter.findViewById(android.R.id.button1));
        // Filtering by the second deposit leaves only the transfer made from it.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, 0).contains("551204110922"));
    }

    @Test
    public void batchTransferToTwoAccountsMovesEachRowsMoney() throws Exception {
        BatchTransferActivity batch = batchFromAlisDeposit();
        ((EditText) batch.findViewById(R.id.etDescription)).setText("حقوق آذر");
        // The description is typed on the first screen. Continue then opens the destinations
        // screen.
        click(batch.findViewById(R.id.btnContinue));
        BatchTransferDestinationsActivity rows = launch(BatchTransferDestinationsActivity.class, nextStarted(batch));
        addRow(rows, "0107-654-32100-1", "1500000", "مریم کریمی");
        addRow(rows, "0101-234-56700-2", "700000", "علی احمدی");
        // Each addRow call must add one row.
        assertEquals(2, ((RecyclerView) rows.findViewById(android.R.id.list)).getAdapter().getItemCount());
        click(rows.findViewById(R.id.btnContinue));
        // Continue on the destinations screen starts the transfer password screen.
        Intent passwordIntent = nextStarted(rows);
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, passwordIntent);
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        click(password.findViewById(R.id.btnAccept));
        // The screens run separately, so the password result is handed to the destinations screen
        // by hand. That result is what makes it start the receipt.
        shadowOf(rows).receiveResult(passwordIntent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());

        ReceiptActivity receipt = launch(ReceiptActivity.class, nextStarted(rows));
        assertEquals(receipt.getString(R.string.successful_transaction), text(receipt, R.id.tvStatus));
        // The receipt total is 1,500,000 + 700,000 = 2,200,000, written with grouping commas.
        assertTrue(text(receipt, R.id.tvAmount).startsWith("2,200,000"));
        // The source is debited the whole batch: 152,000,000 − 2,200,000 = 149,800,000.
        assertEquals(152000000L - 2200000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());
        // The first destination is credited its row's amount: 87,300,000 + 1,500,000 = 88,800,000.
        assertEquals(87300000L + 1500000L, server.state().findDeposit("0107654321001").get("balance").getAsLong());
        JsonArray statements = server.state().findDeposit("0101234567002").getAsJsonArray("statements");
        // The second row's credit is the last statement of deposit 0101234567002. It carries the
        // batch description.
        JsonObject credit = statements.get(statements.size() - 1).getAsJsonObject();
        assertEquals(700000L, credit.get("transferAmount").getAsLong());
        assertEquals("حقوق آذر", credit.get("description").getAsString());
    }

    @Test
    public void batchIbanRowsFromACsvFileLeaveTheBankByAch() throws Exception {
        // A CSV in external storage with a header line and two IBAN rows, in the columns iban,
        // owner, amount, description and factor.
        File csv = new File(Environment.getExternalStorageDirectory(), "payroll.csv");
        csv.getParentFile().mkdirs();
        Files.write(csv.toPath(), ("iban,owner,amount,description,factor\n" + OTHER_BANK_IBAN + ",رضا محمدی,900000,قسط,1001\n"
                + "IR550170000000112233445501,سارا رضایی,600000,اجاره,1002\n").getBytes(StandardCharsets.UTF_8));
        // The storage permissions are granted beforehand, so the file chooser can list files
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BatchTransferActivity batch = batchFromAlisDeposit();
        // Switches the batch to IBAN rows. Continue waits until the reasons spinner has a
        // selection.
        click(batch.findViewById(R.id.rbIban));
        Spinner reasons = batch.findViewById(R.id.spReason);
        waitFor(() -> reasons.getSelectedItemPosition() >= 0);
        click(batch.findViewById(R.id.btnContinue));
        BatchTransferDestinationsActivity rows = launch(BatchTransferDestinationsActivity.class, nextStarted(batch));
        click(rows.findViewById(R.id.btnUpload));
        Intent chooserIntent = nextStarted(rows);
        FileChooserActivity chooser = launch(FileChooserActivity.class, chooserIntent);
        ListView files = chooser.findViewById(android.R.id.list);
        // The chooser must list more than one entry. Entries are compared as File objects, and the
        // one equal to the CSV is clicked.
        waitFor(() -> files.getCount() > 1);
        for (int i = 0; i < files.getCount(); i++) {
            if (csv.equals(files.getItemAtPosition(i))) {
                files.performItemClick(null, i, i);
            }
        }
        // The chooser's result is handed back to the destinations screen, which reads the file
        // into two rows.
        shadowOf(rows).receiveResult(chooserIntent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        RecyclerView list = rows.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        click(rows.findViewById(R.id.btnContinue));
        Intent passwordIntent = nextStarted(rows);
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, passwordIntent);
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        click(password.findViewById(R.id.btnAccept));
        shadowOf(rows).receiveResult(passwordIntent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());

        ReceiptActivity receipt = launch(ReceiptActivity.class, nextStarted(rows));
        assertEquals(receipt.getString(R.string.successful_transaction), text(receipt, R.id.tvStatus));
        // The source is debited 900,000 + 600,000 = 1,500,000 for the two IBAN rows.
        assertEquals(152000000L - 1500000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());
        JsonArray achs = server.state().customerByUsername("ali.ahmadi").getAsJsonArray("interbankTransfers");
        // After the two rows, interbankTransfers holds 5 entries. The last, at index 4, is the
        // CSV's second row.
        assertEquals(5, achs.size());
        assertEquals("IR550170000000112233445501", achs.get(4).getAsJsonObject().get("destination").getAsString());
        assertEquals(600000L, achs.get(4).getAsJsonObject().get("transferAmount").getAsLong());
    }

    /** Adds a row by the destination dialog: the account, its holder as looked up, the amount. */
    static void addRow(BatchTransferDestinationsActivity rows, String account, String amount, String holder) throws InterruptedException {
        click(rows.findViewById(R.id.btnAdd));
        // The add button opens the "edit" dialog, which is found by tag.
        Dialog dialog = ((DialogFragment) rows.getSupportFragmentManager().findFragmentByTag("edit")).getDialog();
        ((MyRecipientWidget) dialog.findViewById(R.id.etRecipient)).setRecipient(account);
        TextView holderText = dialog.findViewById(R.id.tvDestinationHolder);
        // The holder name is looked up after the account is set, so the test waits for it. An
        // empty amount leaves the field blank, and the empty-amount test relies on that.
        waitFor(() -> holder.equals(holderText.getText().toString()));
        assertEquals(holder, holderText.getText().toString());
        ((EditText) dialog.findViewById(R.id.etAmount)).setText(amount);
        click(dialog.findViewById(R.id.btnAccept));
    }

    @Test
    public void scheduledTransferFormChecksItsFieldsAndAWrongPasswordFailsOnTheReceipt() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        AutoTransferActivity auto = launch(AutoTransferActivity.class, openService(home, home.getString(R.string.auto_transfer)));
        // The amount is left empty, so the first continue fails on the amount.
        View form = form(auto, ALI_DEPOSIT, "");
        MyRecipientWidget recipient = form.findViewById(R.id.etRecipient);
        recipient.setRecipient("0107-654-32100-1");
        // Each continue shows the first failing check. The checks come in this order: amount,
        // account, from date, frequency, times.
        click(form.findViewById(R.id.btnContinue));
        assertEquals(auto.getString(R.string.err_empty_amount), shownMessage());
        ((EditText) form.findViewById(R.id.etAmount)).setText("5000000");
        recipient.setRecipient("");
        // The recipient is cleared and then set to a short, incomplete account number.
        recipient.setRecipient("0107");
        click(form.findViewById(R.id.btnContinue));
        assertEquals(auto.getString(R.string.err_invalid_account), shownMessage());
        recipient.setRecipient("0107-654-32100-1");
        click(form.findViewById(R.id.btnContinue));
        assertEquals(auto.getString(R.string.err_empty_from_date), shownMessage());
        click(form.findViewById(R.id.etFromDate));
        pickDate(auto.getSupportFragmentManager());
        click(form.findViewById(R.id.btnContinue));
        assertEquals(auto.getString(R.string.err_empty_frequency), shownMessage());
        ((EditText) form.findViewById(R.id.etFrequency)).setText("7");
        click(form.findViewById(R.id.btnContinue));
        assertEquals(auto.getString(R.string.err_empty_times), shownMessage());
        ((EditText) form.findViewById(R.id.etNumberOfTimes)).setText("2");
        click(form.findViewById(R.id.btnContinue));

        // The transfer password 000000 is used instead of the one the other tests use.
        ReceiptActivity receipt = confirm(auto, "مریم کریمی", "000000");
        assertEquals(receipt.getString(R.string.unsuccessful_transaction), text(receipt, R.id.tvStatus));
        // The follow-up code starts with the server's invalid-password message.
        assertTrue(text(receipt, R.id.tvFollowupCode).startsWith(BankState.MSG_INVALID_TRANSFER_PASSWORD));
        // The failed order is not stored, so only the seeded order remains.
        assertEquals(1, orders().size());
    }

    @Test
    public void batchRowWithoutAnAmountShowsTheValidatorsMessage() throws Exception {
        BatchTransferActivity batch = batchFromAlisDeposit();
        click(batch.findViewById(R.id.btnContinue));
        BatchTransferDestinationsActivity rows = launch(BatchTransferDestinationsActivity.class, nextStarted(batch));
        addRow(rows, "0107-654-32100-1", "", "مریم کریمی");
        // A row without an amount shows the validator's message, and no row is added.
        assertEquals(rows.getString(R.string.amount_should_be_greater_than_0), shownMessage());
        assertEquals(0, ((RecyclerView) rows.findViewById(android.R.id.list)).getAdapter().getItemCount());
    }

    /** Logs Ali in and opens batch transfer from the Bank tab with his deposit chosen. */
    private BatchTransferActivity batchFromAlisDeposit() throws InterruptedException {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        BatchTransferActivity batch = launch(BatchTransferActivity.class, openService(home, home.getString(R.string.batch_transfer)));
        Spinner deposits = batch.findViewById(R.id.spAccounts);
        // Deposits load after launch. The source is then chosen by its number.
        waitFor(() -> deposits.getCount() > 0);
        select(deposits, ALI_DEPOSIT);
        return batch;
    }

    private JsonObject interbank(int index) {
        // Reads one entry of the customer's interbankTransfers. An index past the end throws.
        return server.state().customerByUsername("ali.ahmadi").getAsJsonArray("interbankTransfers").get(index).getAsJsonObject();
    }

    /** The scheduled transfers screen from its tile, on its page of registered orders, once listed. */
    private static RecyclerView orderList(MainActivity home) throws InterruptedException {
        AutoTransferActivity auto = launch(AutoTransferActivity.class, openService(home, home.getString(R.string.auto_transfer)));
        // Page 0 of the screen holds the statements fragment with the registered orders.
        RecyclerView orders = page(auto, AutoTransferStatementsFragment.class, 0).getView().findViewById(android.R.id.list);
        waitFor(() -> orders.getAdapter().getItemCount() > 0);
        return orders;
    }

    private static void select(Spinner spinner, String number) {
        // Only Deposit items are compared. If none matches, an AssertionError names the missing
        // number.
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            if (item instanceof Deposit && number.equals(((Deposit) item).getDepositNumber())) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + number);
    }

    private JsonArray orders() {
        return server.state().customerByUsername("ali.ahmadi").getAsJsonArray("autoTransfers");
    }

    /** The new-order page of the scheduled transfers screen, with the source and amount filled in. */
    private static View form(AutoTransferActivity auto, String source, String amount) throws InterruptedException {
        View form = null;
        // The view of the last AutoTransferCreateFragment found is used. If there is none, form
        // stays null and the next line throws.
        for (Fragment fragment : auto.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AutoTransferCreateFragment) {
                form = fragment.getView();
            }
        }
        Spinner deposits = form.findViewById(R.id.spAccounts);
        waitFor(() -> deposits.getCount() > 0);
        for (int i = 0; i < deposits.getCount(); i++) {
            // Every item is cast to Deposit here. If no number matches, the spinner's selection
            // does not change.
            if (source.equals(((Deposit) deposits.getItemAtPosition(i)).getDepositNumber())) {
                deposits.setSelection(i);
            }
        }
        ((EditText) form.findViewById(R.id.etAmount)).setText(amount);
        // An empty amount string is allowed, so callers can check the amount validation.
        return form;
    }

    /** Accepts the date picker on the day it offers (tomorrow). */
    private static void pickDate(FragmentManager fragments) {
        // Idling shows the "date" dialog fragment, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ((DialogFragment) fragments.findFragmentByTag("date")).getDialog();
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The holder screen, accept, the transfer password; the results back to the form; the receipt. */
    private ReceiptActivity confirm(AutoTransferActivity auto, String holderName) throws InterruptedException {
        // Uses 112233, the transfer password the successful transfers here are made with.
        return confirm(auto, holderName, "112233");
    }

    private ReceiptActivity confirm(AutoTransferActivity auto, String holderName, String transferPassword) throws InterruptedException {
        Intent holderIntent = nextStarted(auto);
        DepositDestinationHolderActivity holder = launch(DepositDestinationHolderActivity.class, holderIntent);
        TextView holderText = holder.findViewById(R.id.tvHolder);
        // The holder name arrives asynchronously. Any text means the lookup finished.
        waitFor(() -> holderText.length() > 0);
        assertEquals(holderName, holderText.getText().toString());
        click(holder.findViewById(R.id.btnAccept));
        Intent passwordIntent = nextStarted(holder);
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, passwordIntent);
        ((EditText) password.findViewById(R.id.etPassword)).setText(transferPassword);
        click(password.findViewById(R.id.btnAccept));
        // Accepting the password must finish the password screen, which leaves its result behind.
        assertTrue(password.isFinishing());
        // The order matters. The holder must receive the password result before it finishes and
        // has a result of its own. Only the holder's result, handed to the form, makes the form
        // start the receipt.
        shadowOf(holder).receiveResult(passwordIntent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        assertTrue(holder.isFinishing());
        shadowOf(auto).receiveResult(holderIntent, shadowOf(holder).getResultCode(), shadowOf(holder).getResultIntent());
        return launch(ReceiptActivity.class, nextStarted(auto));
    }
}
