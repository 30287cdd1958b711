/*
 * Drives the bill payment screens against the test bank server, whose JSON state is read through
 * AppTest's server field. Bills are added by typed ids, by clipboard text, by barcode scan or by
 * deep link, and then paid from a deposit with the transfer password or by card with its second
 * password. Most tests start at openBills, which logs in and taps the bill payment tile on the
 * account's details screen. Each child screen's result is handed back by hand with receiveResult,
 * so the helpers must run in the order a user would. Assertions check both the screens and the
 * server state, through bill and balance.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.testhost.CameraStandIn;
import co.dalvevel.izmb.ui.bill.BillPaymentActivity;
import co.dalvevel.izmb.ui.bill.addition.AddBillActivity;
import co.dalvevel.izmb.ui.bill.receipt.ReceiptListActivity;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.scanner.ScannerFragment;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Bill payment. */
public class BillTest extends AppTest {
    static final String MOBILE = "09129998877";
    /**
     * Deposit that pays the bills. The assertions expect its server balance to start at
     * 152,000,000, and the card test shows that a card payment is also charged to it.
     */
    static final String ACCOUNT = "0101234567001";
    static final String CARD = "5057851012345671";
    /**
     * Water bill id and its payment id; the bill's row shows 150,000 rials.
     */
    private static final String WATER_BILL = "1117775310012";
    private static final String WATER_PAYMENT = "15030142";
    /**
     * Power bill pair. Its amount is 420,000, the 570,000 total less the water bill's 150,000.
     */
    private static final String POWER_BILL = "2228886410024";
    private static final String POWER_PAYMENT = "42030113";
    /** Right check digits, but no utility issued it. */
    private static final String UNKNOWN_BILL = "3339997510036";
    /**
     * Passes the screen's checks together with UNKNOWN_BILL, so this bill fails only at the
     * server.
     */
    private static final String UNKNOWN_PAYMENT = "9630114";

    @Test
    public void billsAreAddedFromTheClipboardAndByScanningTheirBarcode() throws Exception {
        BillPaymentActivity bills = openBills();
        ClipboardManager clipboard = (ClipboardManager) bills.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds SMS-style text with the two ids on labelled lines. Opening
        // AddBillActivity picks them up, which the filled payment field confirms before Add is
        // tapped.
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "قبض برق\nشناسه قبض: " + POWER_BILL + "\nشناسه پرداخت: " + POWER_PAYMENT));
        AddBillActivity fromClipboard = openAddBill(bills);
        assertEquals(POWER_PAYMENT, ((EditText) fromClipboard.findViewById(R.id.etPaymentId)).getText().toString());
        fromClipboard.findViewById(R.id.btnAdd).performClick();
        returnBill(bills, fromClipboard);

        AddBillActivity scanner = openAddBill(bills);
        CameraStandIn.show((ScannerFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.scanner),
                WATER_BILL + "00000" + WATER_PAYMENT);
        returnBill(bills, scanner);

        RecyclerView list = bills.findViewById(android.R.id.list);
        // Rows keep the order in which bills were added. Row 0 is the power bill, labelled with
        // entry 1 of bill_types, and row 1 is the water bill at 150,000.
        assertTrue(rowTexts(list, 0).contains(bills.getResources().getStringArray(R.array.bill_types)[1]));
        assertTrue(rowTexts(list, 1).contains("150,000 " + bills.getString(R.string.rials)));
        // Continue shows the sum: 150,000 + 420,000 = 570,000.
        assertTrue(((Button) bills.findViewById(R.id.btnContinue)).getText().toString().contains("570,000"));
    }

    @Test
    public void billsArePaidFromADepositWithTheTransferPassword() throws Exception {
        BillPaymentActivity bills = openBills();
        addBill(bills, WATER_BILL, WATER_PAYMENT);
        addBill(bills, POWER_BILL, POWER_PAYMENT);
        assertTrue(((Button) bills.findViewById(R.id.btnContinue)).getText().toString().contains("570,000"));
        select(bills.findViewById(R.id.spDeposits), ACCOUNT);

        // 112233 is the transfer password the server accepts; the wrong-password test uses 999999
        // instead.
        payWithPassword(bills, "112233");

        List<String> receipts = receipts(bills);
        assertTrue(receipts.get(0).contains(bills.getString(R.string.bill_successful_payment)));
        // Each receipt row carries the follow-up code the server stored on that bill, in the order
        // the bills were added.
        assertTrue(receipts.get(0).contains(bill(WATER_BILL).get("followupCode").getAsString()));
        assertTrue(receipts.get(1).contains(bill(POWER_BILL).get("followupCode").getAsString()));
        assertTrue(bill(POWER_BILL).get("paid").getAsBoolean());
        // Both bills come out of the account: 152,000,000 − 570,000 = 151,430,000.
        assertEquals(152000000 - 570000, balance(ACCOUNT));
    }

    @Test
    public void billsArePaidByCardWithItsSecondPassword() throws Exception {
        BillPaymentActivity bills = openBills();
        addBill(bills, WATER_BILL, WATER_PAYMENT);
        select(bills.findViewById(R.id.spDeposits), CARD);

        // With a card chosen, Continue opens CardInfoActivity rather than the transfer password
        // screen.
        bills.findViewById(R.id.btnContinue).performClick();
        Intent cardInfo = nextStarted(bills);
        assertEquals(CardInfoActivity.class.getName(), cardInfo.getComponent().getClassName());
        CardInfoActivity card = launch(CardInfoActivity.class, cardInfo);
        // Expiry year 04, month 12, CVV2 123 and second password 55667 are card details the server
        // accepts.
        enterCard(card, "04", "12", "123", "55667");
        shadowOf(bills).receiveResult(cardInfo, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());

        assertTrue(receipts(bills).get(0).contains(bill(WATER_BILL).get("followupCode").getAsString()));
        // The card payment is booked against ACCOUNT, as both paidFrom and the 150,000 drop in its
        // balance show.
        assertEquals(ACCOUNT, bill(WATER_BILL).get("paidFrom").getAsString());
        assertEquals(152000000 - 150000, balance(ACCOUNT));
    }

    @Test
    public void aBillNoUtilityIssuedFailsAloneOnTheReceipts() throws Exception {
        BillPaymentActivity bills = openBills();
        // The unknown bill is added first, so its failure lands on receipt 0 and the water bill's
        // success lands on receipt 1.
        addBill(bills, UNKNOWN_BILL, UNKNOWN_PAYMENT);
        addBill(bills, WATER_BILL, WATER_PAYMENT);
        select(bills.findViewById(R.id.spDeposits), ACCOUNT);

        payWithPassword(bills, "112233");

        List<String> receipts = receipts(bills);
        assertTrue(receipts.get(0).contains("قبض یافت نشد"));
        assertTrue(receipts.get(1).contains(bills.getString(R.string.bill_successful_payment)));
        // Only the water bill's 150,000 leaves the account; the failed bill charges nothing.
        assertEquals(152000000 - 150000, balance(ACCOUNT));
    }

    @Test
    public void wrongTransferPasswordShowsTheServersErrorAndPaysNothing() throws Exception {
        BillPaymentActivity bills = openBills();
        addBill(bills, WATER_BILL, WATER_PAYMENT);
        select(bills.findViewById(R.id.spDeposits), ACCOUNT);

        payWithPassword(bills, "999999");
        // The server's error shows up after the reply arrives, so the test waits for a message
        // before reading it.
        waitFor(() -> shownMessage() != null);

        assertTrue(shownMessage().contains("رمز انتقال اشتباه است"));
        // Neither the bill's paid flag nor the balance of 152,000,000 changes.
        assertFalse(bill(WATER_BILL).get("paid").getAsBoolean());
        assertEquals(152000000, balance(ACCOUNT));
    }

    @Test
    public void billLinkAddsItsBillAndWithoutTheBankLoginOffersIt() throws Exception {
        // A newly registered user with no bank login, unlike openBills, which logs in with
        // accounts.
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("izbank://service/bill?billid=" + WATER_BILL + "&paymentid=" + WATER_PAYMENT));
        ResolveInfo target = home.getPackageManager().resolveActivity(link, 0);
        assertEquals(BillPaymentActivity.class.getName(), target.activityInfo.name);
        BillPaymentActivity bills = launch(BillPaymentActivity.class, link.setClassName(home, target.activityInfo.name));
        // The billid and paymentid query parameters add the water bill on launch, as its 150,000
        // row shows.
        assertTrue(rowTexts(bills.findViewById(android.R.id.list), 0).contains("150,000 " + bills.getString(R.string.rials)));
        // Without a bank login the screen offers the add-card button, and the source list appears
        // only after login.
        waitFor(() -> bills.findViewById(R.id.btnAddCard).isShown());

        bills.findViewById(R.id.btnAddCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog opened by the button has btnAuto, which starts BankLoginActivity.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnAuto).performClick();
        Intent intent = nextStarted(bills);
        BankLoginActivity login = launch(BankLoginActivity.class, intent);
        enter(login, "ali.ahmadi", "Aa123456");
        waitFor(login::isFinishing);
        // Handing the login result back makes the bill screen show its source accounts, and
        // ACCOUNT then becomes selectable.
        shadowOf(bills).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        assertTrue(bills.findViewById(R.id.source_accounts_layout).isShown());
        select(bills.findViewById(R.id.spDeposits), ACCOUNT);
    }

    @Test
    public void continueWithoutBillsIsRefused() throws Exception {
        BillPaymentActivity bills = openBills();
        select(bills.findViewById(R.id.spDeposits), ACCOUNT);

        // With an empty list, Continue shows err_empty_bills and starts no screen.
        bills.findViewById(R.id.btnContinue).performClick();

        assertEquals(bills.getString(R.string.err_empty_bills), shownMessage());
        assertEquals(null, shadowOf(bills).getNextStartedActivity());
    }

    @Test
    public void wrongIdsOrBarcodesAndBillsAddedTwiceAreRefused() throws Exception {
        BillPaymentActivity bills = openBills();
        // The last digit of WATER_BILL, 2, becomes 9, and the screen refuses the result as an
        // invalid bill id.
        String wrongBill = WATER_BILL.substring(0, 12) + "9";
        assertEquals(bills.getString(R.string.err_invalid_bill_id), addBill(bills, wrongBill, WATER_PAYMENT));
        // 15030152 differs from WATER_PAYMENT in one digit and is refused as an invalid payment
        // id.
        assertEquals(bills.getString(R.string.err_invalid_payment_id), addBill(bills, WATER_BILL, "15030152"));
        // Each id passes alone, but the power payment id is refused together with the water bill
        // id.
        assertEquals(bills.getString(R.string.err_invalid_bill_payment_id), addBill(bills, WATER_BILL, POWER_PAYMENT));
        AddBillActivity scanner = openAddBill(bills);
        // A barcode holding only the bill id is refused with err_barcode_data_not_valid.
        CameraStandIn.show((ScannerFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.scanner), WATER_BILL);
        assertEquals(bills.getString(R.string.err_barcode_data_not_valid), returnBill(bills, scanner));
        addBill(bills, WATER_BILL, WATER_PAYMENT);
        // Adding the same bill a second time shows err_duplicate_bill and leaves a single row.
        addBill(bills, WATER_BILL, WATER_PAYMENT);

        assertEquals(bills.getString(R.string.err_duplicate_bill), shownMessage());
        assertEquals(1, ((RecyclerView) bills.findViewById(android.R.id.list)).getAdapter().getItemCount());
    }

    /** The customer's bill payment screen, from the app's start: the account's bill payment tile. */
    private BillPaymentActivity openBills() throws Exception {
        // Logs in with bank accounts, and grants camera and audio permissions before any screen
        // asks for them.
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return launch(BillPaymentActivity.class, fromDetails(home, ACCOUNT, home.getString(R.string.bill_payment)));
    }

    /**
     * Taps the row of this account or card on the Bank tab, and on its details the tile with this
     * title; returns the intent the tile starts.
     */
    static Intent fromDetails(MainActivity home, String number, String title) throws Exception {
        // Chains details and the static tapTile overload; callers launch the returned intent
        // themselves.
        return tapTile(details(home, number), title);
    }

    /** Taps the row of this account or card on the Bank tab: its details screen. */
    static Activity details(MainActivity home, String number) throws Exception {
        RecyclerView list = depositsList(home);
        int position = 0;
        // Row texts are joined and stripped of dashes, so a number shown in dash-separated groups
        // matches its plain form. The loop stops only at a matching row.
        while (!String.join("", texts(row(list, position))).replace("-", "").contains(number)) {
            position++;
        }
        row(list, position).performClick();
        Intent intent = nextStarted(home);
        // Builds whatever activity class the started intent names, through Robolectric's setup,
        // which takes it to the resumed state.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps the tile with this title on the details (sliding to the payments section when not shown). */
    static Intent tapTile(Activity details, String title) throws InterruptedException {
        RecyclerView tiles = details.findViewById(android.R.id.list);
        // Tiles load after the screen opens, so the test waits for at least one before searching
        // the titles.
        waitFor(() -> tiles.getAdapter().getItemCount() > 0);
        if (!String.join("|", texts(tiles)).contains(title)) {
            // A touch at 0.99 of the slider brings the payments section into view when the title
            // is not among the tiles already shown.
            touch(details.findViewById(R.id.widget_slider), 0.99f);
            waitFor(() -> String.join("|", texts(tiles)).contains(title));
        }
        // Calls AppTest's RecyclerView overload, which taps the tile; the details screen then
        // records the intent it started.
        tapTile(tiles, title);
        return nextStarted(details);
    }

    /**
     * Adds a bill on AddBillActivity by typing its ids and hands the result back; returns the
     * message AddBillActivity shows, or null.
     */
    private static String addBill(BillPaymentActivity bills, String billId, String paymentId) throws InterruptedException {
        AddBillActivity adder = openAddBill(bills);
        ((EditText) adder.findViewById(R.id.etBillId)).setText(billId);
        ((EditText) adder.findViewById(R.id.etPaymentId)).setText(paymentId);
        adder.findViewById(R.id.btnAdd).performClick();
        // Returns AddBillActivity's message after the bill list has received the result, so
        // callers can check refusals and successes alike.
        return returnBill(bills, adder);
    }

    /** Taps the add button of the bill list: AddBillActivity. */
    private static AddBillActivity openAddBill(BillPaymentActivity bills) throws InterruptedException {
        bills.findViewById(R.id.fabAddBill).performClick();
        Intent add = nextStarted(bills);
        assertEquals(AddBillActivity.class.getName(), add.getComponent().getClassName());
        return launch(AddBillActivity.class, add);
    }

    /** Hands AddBillActivity's result back to the bill list; returns the message it showed, or null. */
    private static String returnBill(BillPaymentActivity bills, AddBillActivity adder) {
        // Idling the main looper runs AddBillActivity's posted work, so its message and its finish
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Captured before the result is delivered, so this is AddBillActivity's own message.
        String message = shownMessage();
        assertTrue(adder.isFinishing());
        // The result returns with the intent AddBillActivity was started with, which is the one
        // the bill list sent.
        shadowOf(bills).receiveResult(adder.getIntent(), shadowOf(adder).getResultCode(), shadowOf(adder).getResultIntent());
        return message;
    }

    /** Continue, the transfer password, and back with its result. */
    private static void payWithPassword(BillPaymentActivity bills, String password) throws InterruptedException {
        bills.findViewById(R.id.btnContinue).performClick();
        Intent intent = nextStarted(bills);
        // Holds only for a deposit source; a card source opens CardInfoActivity instead.
        assertEquals(TransferPasswordActivity.class.getName(), intent.getComponent().getClassName());
        TransferPasswordActivity transfer = launch(TransferPasswordActivity.class, intent);
        ((EditText) transfer.findViewById(R.id.etPassword)).setText(password);
        transfer.findViewById(R.id.btnAccept).performClick();
        shadowOf(bills).receiveResult(intent, shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());
    }

    /** Types the card's expiry, CVV2 and second password on CardInfoActivity and accepts. */
    static void enterCard(CardInfoActivity card, String year, String month, String cvv2, String password) {
        ((EditText) card.findViewById(R.id.etExpirationYear)).setText(year);
        ((EditText) card.findViewById(R.id.etExpirationMonth)).setText(month);
        ((EditText) card.findViewById(R.id.etCVV2)).setText(cvv2);
        ((EditText) card.findViewById(R.id.etPassword)).setText(password);
        card.findViewById(R.id.btnAccept).performClick();
    }

    /** The texts of the rows of the receipts screen that the payment opens. */
    private static List<String> receipts(BillPaymentActivity bills) throws InterruptedException {
        // Reads the last screen the bill list started, which must be ReceiptListActivity, so call
        // this only after a payment result was delivered.
        Intent intent = nextStarted(bills);
        assertEquals(ReceiptListActivity.class.getName(), intent.getComponent().getClassName());
        RecyclerView rows = launch(ReceiptListActivity.class, intent).findViewById(android.R.id.list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and the looper idled so that its view holder is
            // bound; rows off screen have no holder to read.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            texts.add(String.join(" ", texts(rows.findViewHolderForAdapterPosition(i).itemView)));
        }
        return texts;
    }


    /** Waits for the source spinner to list this deposit or card number, and selects it. */
    static void select(Spinner spinner, String number) throws InterruptedException {
        // A one-element array lets the lambda record the position. When several items match, the
        // last one wins.
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (number.equals(((Deposit) spinner.getItemAtPosition(i)).getDepositNumber())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // Names the missing number if the wait ends with no match.
        assertTrue("no source " + number, at[0] >= 0);
        spinner.setSelection(at[0]);
    }

    /**
     * Looks the bill up by bill id among the test customer's bills in the server state, and fails
     * the test when none matches.
     */
    private JsonObject bill(String billId) {
        for (com.google.gson.JsonElement bill : server.state().customerByUsername("ali.ahmadi").getAsJsonArray("bills")) {
            if (billId.equals(bill.getAsJsonObject().get("billId").getAsString())) {
                return bill.getAsJsonObject();
            }
        }
        throw new AssertionError("no bill " + billId);
    }

    /**
     * Read fresh from the server state on every call, so it reflects the payments made so far.
     */
    long balance(String deposit) {
        return server.state().findDeposit(deposit).get("balance").getAsLong();
    }
}
