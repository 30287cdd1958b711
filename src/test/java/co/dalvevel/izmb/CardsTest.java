/*
 * Exercises the card rows of the Bank tab's deposits list against the test bank server. The tests
 * cover a balance with a dynamic password, server errors for a wrong CVV2 or a refused dynamic
 * password, a PIN change and a block, and the local rules on a new PIN and a new card. They also
 * cover adding, editing and removing a card kept as a sync item, and linking deposits to a card
 * from its deposits screen, including after the activity is recreated. Each test logs in through
 * withAccounts and reads results from both the UI and the server's JSON state. A card object
 * fetched at the start shows later server changes, as the waits on its fields prove. Row indexes
 * follow the seeded list, with the first card at row 2 and the second card at row 3.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.bankserver.BankServer;
import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A card's balance, block and PIN change from its row on the Bank tab. */
public class CardsTest extends AppTest {
    /**
     * The user logged in for every test; OWNER is the phone number the server sends the card's
     * one-time code to.
     */
    private static final String MOBILE = "09127776633";
    private static final String OWNER = "09121234567";

    @Test
    public void cardBalanceWithADynamicPassword() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);
        // The card's JSON is held so the test can watch its otp field appear and go as the server
        // changes it.
        JsonObject card = server.state().findCard("5057851012345671");

        row(list, 2).findViewById(R.id.btnRefreshBalance).performClick();
        // CVV2 123 and an expiry of 1404/12 are entered on the sheet that the balance button
        // opened.
        Dialog sheet = cardSheet("123", 1404, 12);
        sheet.findViewById(R.id.btnLivePassword).performClick();
        // Asking for the dynamic password stores an otp on the card; the code the server last sent
        // to the owner must equal it and is typed as the password.
        waitFor(() -> card.has("otp"));
        String otp = server.lastCodeFor(OWNER);
        assertEquals(card.get("otp").getAsString(), otp);
        ((EditText) sheet.findViewById(R.id.etPassword)).setText(otp);
        sheet.findViewById(android.R.id.button1).performClick();
        waitFor(() -> balanceShown() != null);

        long balance = server.state().depositOfCard("5057851012345671").get("balance").getAsLong();
        // The balance must appear with thousands separators, so 1234567 is shown as 1,234,567.
        // Once the balance is served, the otp is no longer on the card.
        assertTrue(balanceShown(), balanceShown().contains(new DecimalFormat("###,###").format(balance)));
        assertFalse(card.has("otp"));
    }

    @Test
    public void wrongCvv2OrNoDynamicPasswordGetsTheServersError() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);

        row(list, 2).findViewById(R.id.btnRefreshBalance).performClick();
        Dialog sheet = cardSheet("", 1404, 12);
        // With an empty CVV2, asking for the dynamic password stops at a local message before any
        // request is sent.
        sheet.findViewById(R.id.btnLivePassword).performClick();
        assertEquals(home.getString(R.string.err_empty_cvv2), shownMessage());
        ((EditText) sheet.findViewById(R.id.etCVV2)).setText("999");
        ((EditText) sheet.findViewById(R.id.etPassword)).setText("55667");
        // CVV2 999 with a static password reaches the server, which answers with its invalid-card
        // message.
        sheet.findViewById(android.R.id.button1).performClick();
        waitFor(() -> shownMessage() != null && shownMessage().startsWith(BankState.MSG_INVALID_CARD));
        assertTrue(shownMessage(), shownMessage().startsWith(BankState.MSG_INVALID_CARD));

        // The second card, at row 3 with CVV2 456 and expiry 1405/6, has its dynamic password
        // refused by the server. The test checks the refusal text, and no otp is stored on that
        // card.
        row(list, 3).findViewById(R.id.btnRefreshBalance).performClick();
        sheet = cardSheet("456", 1405, 6);
        sheet.findViewById(R.id.btnLivePassword).performClick();
        waitFor(() -> shownMessage() != null && shownMessage().contains("رمز دوم پویا"));
        assertTrue(shownMessage(), shownMessage().contains("رمز دوم پویا"));
        assertFalse(server.state().findCard("5057851012345689").has("otp"));
    }

    @Test
    public void cardIsBlockedAndItsPinChanged() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);
        JsonObject card = server.state().findCard("5057851012345671");

        // Change PIN is picked from the card row's overflow menu, and the sheet opened by that
        // choice is filled.
        choose(row(list, 2).findViewById(R.id.btnOverflow), R.id.action_change_pin);
        Dialog sheet = cardSheet("123", 1404, 12);
        ((EditText) sheet.findViewById(R.id.etPassword)).setText("55667");
        ((EditText) sheet.findViewById(R.id.etNewPin)).setText("24680");
        ((EditText) sheet.findViewById(R.id.etNewPinRepeat)).setText("24680");
        // With the old password 55667 and a new PIN of 24680 typed twice, the server's pin2 for
        // the card becomes 24680.
        sheet.findViewById(android.R.id.button1).performClick();
        waitFor(() -> home.getString(R.string.operation_success).equals(shownMessage()));
        assertEquals(home.getString(R.string.operation_success), shownMessage());
        assertEquals("24680", card.get("pin2").getAsString());

        // The block sheet hides the dynamic password button, so the PIN just set, 24680, is typed
        // as the password.
        choose(row(list, 2).findViewById(R.id.btnOverflow), R.id.action_block);
        sheet = cardSheet("123", 1404, 12);
        assertEquals(View.GONE, sheet.findViewById(R.id.btnLivePassword).getVisibility());
        ((EditText) sheet.findViewById(R.id.etPassword)).setText("24680");
        sheet.findViewById(android.R.id.button1).performClick();
        // Waits on both the success message and the card's status, since either could change
        // first.
        waitFor(() -> home.getString(R.string.operation_success).equals(shownMessage()) && card.get("status").getAsString().equals("BLOCKED"));
        assertEquals("BLOCKED", card.get("status").getAsString());
        assertEquals(home.getString(R.string.operation_success), shownMessage());
    }

    @Test
    public void newPinRulesAndAWrongPassword() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        choose(row(depositsList(home), 2).findViewById(R.id.btnOverflow), R.id.action_change_pin);
        Dialog sheet = cardSheet("123", 1404, 12);
        ((EditText) sheet.findViewById(R.id.etPassword)).setText("11111");
        // Each case gives a new PIN, its repeat and the name of the expected message's string
        // resource. The cases are a PIN of only four digits, a new PIN equal to the typed password
        // 11111, and a repeat that differs.
        String[][] cases = {{"1234", "1234", "err_pin_length"}, {"11111", "11111", "err_same_pin_as_old"},
                {"24680", "24681", "err_same_pin_as_repeat"}};
        for (String[] c : cases) {
            ((EditText) sheet.findViewById(R.id.etNewPin)).setText(c[0]);
            ((EditText) sheet.findViewById(R.id.etNewPinRepeat)).setText(c[1]);
            sheet.findViewById(android.R.id.button1).performClick();
            // The main looper is idled so that the validation message is shown before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The expected message's resource id is looked up by the name given in the case.
            int id = home.getResources().getIdentifier(c[2], "string", home.getPackageName());
            assertEquals(home.getString(id), shownMessage());
        }
        ((EditText) sheet.findViewById(R.id.etNewPinRepeat)).setText("24680");
        // 24680 typed twice passes every local rule, so the request reaches the server. The server
        // rejects the password 11111, and pin2 stays 55667.
        sheet.findViewById(android.R.id.button1).performClick();
        waitFor(() -> shownMessage() != null && shownMessage().startsWith(BankState.MSG_INVALID_CARD_PASSWORD));
        assertTrue(shownMessage(), shownMessage().startsWith(BankState.MSG_INVALID_CARD_PASSWORD));
        assertEquals("55667", server.state().findCard("5057851012345671").get("pin2").getAsString());
    }

    @Test
    public void cardIsAddedEditedAndRemoved() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);

        AddCardActivity add = addCard(home);
        // Adding a card gives the list a fifth row and a sync item holding its PAN.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && syncedCard() != null);

        assertTrue(add.isFinishing());
        assertTrue(rowTexts(list, 4).toString(), rowTexts(list, 4).contains("کارت ملی"));
        assertEquals("6037991122334455", syncedCard().getAsJsonObject("data").get("pan").getAsString());

        // Edit from the overflow starts the add screen again. The new title must reach both the
        // sync item and the card's row.
        choose(row(list, 4).findViewById(R.id.btnOverflow), R.id.action_edit);
        AddCardActivity edit = launch(AddCardActivity.class, nextStarted(home));
        ((EditText) edit.findViewById(R.id.etCardTitle)).setText("کارت حقوق");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        waitFor(() -> "کارت حقوق".equals(syncedCard().get("title").getAsString()));
        assertEquals("کارت حقوق", syncedCard().get("title").getAsString());
        waitFor(() -> rowTexts(list, 4).contains("کارت حقوق"));
        assertTrue(rowTexts(list, 4).contains("کارت حقوق"));

        // Confirming the removal deletes the sync item and takes the list back to four rows.
        choose(row(list, 4).findViewById(R.id.btnOverflow), R.id.action_remove);
        tapInDialog(android.R.id.button1);
        waitFor(() -> syncedCard() == null && list.getAdapter().getItemCount() == 4);
        assertEquals(null, syncedCard());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aCardRemovedWhileTheServerIsDownIsAddedAgain() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);
        addCard(home);
        waitFor(() -> list.getAdapter().getItemCount() == 5 && syncedCard() != null);
        // The server is stopped before the removal, yet the row still leaves the list.
        server.stop();
        choose(row(list, 4).findViewById(R.id.btnOverflow), R.id.action_remove);
        tapInDialog(android.R.id.button1);
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // Adding the same card again while the server is down still closes the add screen and
        // shows the card's row.
        AddCardActivity again = addCard(home);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(again.isFinishing());
        assertTrue(rowTexts(list, 4).toString(), rowTexts(list, 4).contains("کارت ملی"));
        // A fresh server is started and stored back in the shared field after the stopped one.
        server = BankServer.start();
    }

    /** Adds the card 6037991122334455, titled and with an expiry, from the deposits page's add button. */
    private AddCardActivity addCard(MainActivity home) throws InterruptedException {
        // The PAN is split into the four 4-digit groups that the add screen's fields take.
        return addCard(home, new String[] {"6037", "9911", "2233", "4455"}, "کارت ملی");
    }

    /** Adds a card with an expiry, and the title when one is given, from the deposits page's add button. */
    private AddCardActivity addCard(MainActivity home, String[] parts, String title) throws InterruptedException {
        depositsPage(home).getView().findViewById(R.id.fabAddCard).performClick();
        AddCardActivity add = launch(AddCardActivity.class, nextStarted(home));
        int[] fields = {R.id.etCard1, R.id.etCard2, R.id.etCard3, R.id.etCard4};
        // Each part goes into its own field in order, so parts needs four entries.
        for (int i = 0; i < 4; i++) {
            ((EditText) add.findViewById(fields[i])).setText(parts[i]);
        }
        // A null title leaves the title field as it is, which the unknown-bank test relies on.
        if (title != null) {
            ((EditText) add.findViewById(R.id.etCardTitle)).setText(title);
        }
        // The expiry field opens date wheels, set here to 1406/3/1 before Done submits the card.
        add.findViewById(R.id.etExpirationYear).performClick();
        pickDate(1406, 3, 1);
        shadowOf(add).clickMenuItem(R.id.action_done);
        return add;
    }

    @Test
    public void cardOfAnUnknownBankStaysAfterTheNextStart() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // A PAN of an unknown bank is added without a title, and the test waits until the server
        // holds its sync item.
        addCard(home, new String[] {"1234", "5678", "1234", "5670"}, null);
        waitFor(() -> syncedCard() != null);
        // The first home screen is finished and the app is started anew, so the card must come
        // back from what was stored.
        home.finish();

        MainActivity next = launch(MainActivity.class, startApp());
        RecyclerView list = depositsList(next);
        // Without the bank login, the page lists the stored cards alone, after the server's copy.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowTexts(list, 0).toString().contains("5670"));
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).toString().contains("5670"));
    }

    @Test
    public void newCardNeedsAWholeNewPanAndAnExpiry() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        depositsPage(home).getView().findViewById(R.id.fabAddCard).performClick();
        AddCardActivity add = launch(AddCardActivity.class, nextStarted(home));
        // The first case is 15 digits: the last group is cut to 445 because Math.min clamps the
        // substring, and it expects the invalid PAN message. The second case is a full PAN with no
        // expiry picked, which expects the invalid expiry message.
        String[][] cases = {{"603799112233445", "err_invalid_pan"}, {"6037991122334455", "err_invalid_expiration_date"}};
        int[] fields = {R.id.etCard1, R.id.etCard2, R.id.etCard3, R.id.etCard4};
        for (String[] c : cases) {
            for (int i = 0; i < 4; i++) {
                ((EditText) add.findViewById(fields[i])).setText(c[0].substring(4 * i, Math.min(c[0].length(), 4 * i + 4)));
            }
            shadowOf(add).clickMenuItem(R.id.action_done);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(home.getString(home.getResources().getIdentifier(c[1], "string", home.getPackageName())), shownMessage());
        }
        // Neither case closes the add screen or creates a sync item.
        assertFalse(add.isFinishing());
        assertEquals(null, syncedCard());
    }

    @Test
    public void cardDepositIsLinkedAndUnlinked() throws Exception {
        JsonObject card = server.state().findCard("5057851012345671");
        // The first card's deposits screen starts with one row, its own deposit.
        CardDepositsActivity deposits = cardDeposits(1).get();
        RecyclerView list = deposits.findViewById(android.R.id.list);
        assertTrue(rowTexts(list, 0).contains("0101234567001"));

        deposits.findViewById(R.id.fabAddDeposit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pick = ShadowDialog.getLatestDialog();
        android.widget.Spinner spinner = pick.findViewById(R.id.spAccounts);
        // The picker offers only the one deposit not yet linked. Accepting it adds 0101234567002
        // to the card's linkedDeposits and gives the list a second row.
        waitFor(() -> spinner.getCount() == 1);
        assertEquals(1, spinner.getCount());
        pick.findViewById(R.id.btnAccept).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[\"0101234567002\"]", card.get("linkedDeposits").toString());
        assertTrue(rowTexts(list, 1).contains("0101234567002"));

        // Removing that row and confirming empties the card's linkedDeposits again.
        row(list, 1).findViewById(R.id.btnRemove).performClick();
        tapInDialog(android.R.id.button1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[]", card.get("linkedDeposits").toString());
    }

    @Test
    public void aDepositPickedAfterThePhoneTurnsIsStillLinked() throws Exception {
        JsonObject card = server.state().findCard("5057851012345671");
        ActivityController<CardDepositsActivity> screen = cardDeposits(1);
        screen.get().findViewById(R.id.fabAddDeposit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After recreation the picker lives on as the dialog fragment tagged "show", and its
        // accept button still links the deposit.
        screen.recreate();
        Dialog pick = ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("show")).getDialog();
        android.widget.Spinner spinner = pick.findViewById(R.id.spAccounts);
        waitFor(() -> spinner.getCount() == 1);
        pick.findViewById(R.id.btnAccept).performClick();
        waitFor(() -> card.has("linkedDeposits") && card.getAsJsonArray("linkedDeposits").size() == 1);
        assertEquals("[\"0101234567002\"]", card.get("linkedDeposits").toString());
    }

    @Test
    public void withEveryDepositLinkedThePickerAcceptsNothingAndARemovalAskedBeforeATurnCloses() throws Exception {
        JsonObject card = server.state().findCard("5057851012345671");
        // The only other deposit is linked before the screen opens, so the list shows two rows and
        // the picker has nothing to offer.
        JsonArray linked = new JsonArray();
        linked.add("0101234567002");
        card.add("linkedDeposits", linked);
        ActivityController<CardDepositsActivity> screen = cardDeposits(2);

        screen.get().findViewById(R.id.fabAddDeposit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pick = ShadowDialog.getLatestDialog();
        // Accepting the empty picker closes it without changing the links.
        pick.findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pick.isShowing());

        // A removal is asked for, and the activity is recreated before the confirmation is tapped.
        // Afterwards no dialog is showing and the link is still on the card.
        row(screen.get().findViewById(android.R.id.list), 1).findViewById(R.id.btnRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        tapInDialog(android.R.id.button1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[\"0101234567002\"]", card.get("linkedDeposits").toString());
    }

    /** The first card's deposits screen, opened from its row once it lists the given rows. */
    private ActivityController<CardDepositsActivity> cardDeposits(int rows) throws Exception {
        // Logs in and picks Deposits from the first card's overflow menu. The screen is built
        // through a controller so that callers can recreate it.
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        choose(row(depositsList(home), 2).findViewById(R.id.btnOverflow), R.id.action_deposits);
        ActivityController<CardDepositsActivity> screen = Robolectric.buildActivity(CardDepositsActivity.class, nextStarted(home)).setup();
        RecyclerView list = screen.get().findViewById(android.R.id.list);
        // Returns only once the list holds the given number of rows, which shows the card's
        // deposits have loaded.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return screen;
    }

    /** The card the user keeps on the sync server (type scard), or null. */
    private JsonObject syncedCard() {
        // Returns the first of the user's sync items whose type is scard, or null when there is
        // none.
        for (com.google.gson.JsonElement item : server.state().user(MOBILE).getAsJsonArray("syncItems")) {
            if ("scard".equals(item.getAsJsonObject().get("type").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Fills the card sheet on show: CVV2, and the expiry picked on the date wheels. */
    private static Dialog cardSheet(String cvv2, int year, int month) {
        // The main looper is idled first, so the sheet opened by the last click is the newest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etCVV2)).setText(cvv2);
        // The expiry field opens date wheels, which are set to the given year and month, with day
        // 1.
        sheet.findViewById(R.id.etExpirationYear).performClick();
        pickDate(year, month, 1);
        return sheet;
    }

    /** The message of the balance dialog on show, or null. */
    private static String balanceShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog, when the newest dialog is hidden, or when it has
        // no message view.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
