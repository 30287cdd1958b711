/*
 * Runs card, deposit, mobile and IBAN transfers end to end against the test's bank server: from
 * the bank tab's service tile, through the destination holder screen and then the card details or
 * transfer password screen, to the receipt. Each step launches the next activity from the intent
 * the previous one started, and the tests then read balances, statement rows and transfer records
 * back from the server state to prove the money moved or stayed put. The helpers cardInfo, holder,
 * transferPassword and confirm walk these fixed chains of screens in order, and select picks a
 * source in a spinner by its number. Further tests cover field checks, SMS codes, the cool-down
 * after a transfer, limits and deep links.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.api.model.transfer.AchReason;
import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.bankserver.TransferRoutes;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.testhost.ContactsStandIn;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.TransferTimerAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.ui.transfer.DestinationsDialogFragment;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.ui.transfer.limits.TransferLimitsDialog;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Card-to-card and deposit transfers from the Bank tab's service tiles. */
public class TransferTest extends AppTest {
    /**
     * The app user's own registration mobile; SMS codes for the seeded cards go to ALI_MOBILE
     * instead.
     */
    private static final String MOBILE = "09129998877";
    private static final String ALI_CARD = "5057851012345671";
    /**
     * Destination card, tied to MARYAM_DEPOSIT, whose balance the card tests check.
     */
    private static final String MARYAM_CARD = "5057851076543211";
    private static final String ALI_MOBILE = "09121234567";
    /**
     * A second source card of the seeded customer; its dynamic password is turned off on the
     * server.
     */
    private static final String ALI_SECOND_CARD = "5057851012345689";
    private static final String ALI_DEPOSIT = "0101234567001";
    private static final String MARYAM_DEPOSIT = "0107654321001";
    /**
     * An IBAN at another bank, used for the interbank transfer and the deposit deep link.
     */
    private static final String OTHER_BANK_IBAN = "IR400120000000004455667701";

    @Test
    public void cardToCardTransferMovesMoneyAndShowsTheReceipt() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        CardTransferActivity transfer = launch(CardTransferActivity.class, openService(home, home.getString(R.string.card_transfer)));
        Spinner cards = transfer.findViewById(R.id.spCards);
        // The source spinner fills asynchronously, so the wait has to come before select.
        waitFor(() -> cards.getCount() > 0);
        select(cards, ALI_CARD);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("2500000");
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient(MARYAM_CARD);
        // Continuing goes to the holder lookup, which fills in the owner's name from the server.
        click(transfer.findViewById(R.id.btnContinue));

        CardDestinationHolderActivity holder = launch(CardDestinationHolderActivity.class, nextStarted(transfer));
        TextView holderName = holder.findViewById(R.id.tvHolder);
        waitFor(() -> holderName.length() > 0);
        assertEquals("مریم کریمی", holderName.getText().toString());
        // Ticking add-to-favorites saves this destination; the end of the test finds it again in
        // the saved recipients list.
        click(holder.findViewById(R.id.cbAddToFavorites));
        click(holder.findViewById(R.id.btnAccept));

        CardInfoActivity info = launch(CardInfoActivity.class, nextStarted(holder));
        ((EditText) info.findViewById(R.id.etCVV2)).setText("123");
        ((EditText) info.findViewById(R.id.etExpirationYear)).setText("04");
        ((EditText) info.findViewById(R.id.etExpirationMonth)).setText("12");
        ((EditText) info.findViewById(R.id.etPassword)).setText("55667");
        // Accepting with the card's CVV2, expiry and password performs the transfer and starts the
        // receipt.
        click(info.findViewById(R.id.btnAccept));

        Intent receiptIntent = nextStarted(info);
        ReceiptActivity receipt = launch(ReceiptActivity.class, receiptIntent);
        assertEquals(receipt.getString(R.string.successful_transaction), ((TextView) receipt.findViewById(R.id.tvStatus)).getText().toString());
        JsonObject from = server.state().findDeposit("0101234567001");
        JsonObject to = server.state().findDeposit("0107654321001");
        // Both balances move by the amount from their seeded values: 152,000,000 − 2,500,000 =
        // 149,500,000 and 87,300,000 + 2,500,000 = 89,800,000.
        assertEquals(152000000L - 2500000L, from.get("balance").getAsLong());
        assertEquals(87300000L + 2500000L, to.get("balance").getAsLong());
        // The receipt's follow-up code is the reference number on the source's newest statement
        // row.
        assertEquals(lastStatement(from).get("referenceNumber").getAsString(), text(receipt, R.id.tvFollowupCode));
        shadowOf(receipt).clickMenuItem(R.id.action_share);
        // Sharing the receipt goes through a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(receipt).getAction());

        CardTransferActivity next = launch(CardTransferActivity.class, openService(home, home.getString(R.string.card_transfer)));
        click(next.findViewById(R.id.btnRecipientList));
        DestinationsDialogFragment saved = null;
        // The saved destinations dialog is a fragment; the scan keeps the last match, and saved
        // stays null if there is none.
        for (Fragment fragment : next.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DestinationsDialogFragment) {
                saved = (DestinationsDialogFragment) fragment;
            }
        }
        RecyclerView destinations = saved.getDialog().findViewById(R.id.list);
        waitFor(() -> destinations.getAdapter() != null && destinations.getAdapter().getItemCount() > 0);
        // Saved destinations show the card number in groups; clicking the row with this card must
        // fill the recipient field with the plain digits.
        for (int i = 0; i < destinations.getAdapter().getItemCount(); i++) {
            if (rowTexts(destinations, i).contains("5057-8510-7654-3211")) {
                click(destinations.findViewHolderForAdapterPosition(i).itemView);
                break;
            }
        }
        assertEquals(MARYAM_CARD, ((MyRecipientWidget) next.findViewById(R.id.etRecipient)).getRecipient());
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
        // The comment dialog is an AlertDialog, and its positive button stores the text for the
        // transfer.
        click(transfer.findViewById(R.id.btnAddComment));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog comment = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.etComment)).setText("قسط خانه");
        comment.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The recipient set above, 0107-654-32100-1, is MARYAM_DEPOSIT (0107654321001) with
        // separators, so the holder lookup finds that deposit.
        click(transfer.findViewById(R.id.btnContinue));

        DepositDestinationHolderActivity holder = launch(DepositDestinationHolderActivity.class, nextStarted(transfer));
        TextView holderName = holder.findViewById(R.id.tvHolder);
        waitFor(() -> holderName.length() > 0);
        assertEquals("مریم کریمی", holderName.getText().toString());
        click(holder.findViewById(R.id.btnAccept));

        TransferPasswordActivity password = launch(TransferPasswordActivity.class, nextStarted(holder));
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        // The transfer password confirms the deposit transfer and starts the receipt.
        click(password.findViewById(R.id.btnAccept));

        ReceiptActivity receipt = launch(ReceiptActivity.class, nextStarted(password));
        assertEquals(receipt.getString(R.string.successful_transaction), ((TextView) receipt.findViewById(R.id.tvStatus)).getText().toString());
        JsonObject to = server.state().findDeposit(MARYAM_DEPOSIT);
        assertEquals(152000000L - 3000000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());
        assertEquals(87300000L + 3000000L, to.get("balance").getAsLong());
        JsonObject row = lastStatement(to);
        // The comment ends up as the description of the destination's newest statement row.
        assertEquals("قسط خانه", row.get("description").getAsString());
        assertEquals(row.get("referenceNumber").getAsString(), ((TextView) receipt.findViewById(R.id.tvFollowupCode)).getText().toString());
    }

    @Test
    public void depositTransferToAMobilePickedFromThePhoneContacts() throws Exception {
        // ContactsStandIn is installed and filled before the app reads contacts, and the
        // permission is granted so the picker can read them.
        ContactsStandIn.install();
        ContactsStandIn.add("مریم", "0935 111 2233");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        DepositTransferActivity transfer = launch(DepositTransferActivity.class, openService(home, home.getString(R.string.deposit_transfer)));
        CustomSlider slider = transfer.findViewById(R.id.discrete_slider);
        // Sliding to the far end selects position 2, the mode in which btnRecipientList opens the
        // contacts picker.
        touch(slider.findViewById(R.id.widget_slider), 0.99f);
        assertEquals(2, slider.getPosition());
        click(transfer.findViewById(R.id.btnRecipientList));
        Intent pick = nextStarted(transfer);
        ContactsActivity contacts = launch(ContactsActivity.class, pick);
        RecyclerView list = contacts.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 0);
        // The contact's spaced number is shown with the spaces removed.
        assertEquals("09351112233", ((TextView) list.getChildAt(0).findViewById(R.id.tvMobile)).getText().toString());
        list.getChildAt(0).performClick();
        // The picker runs as its own activity, so its result intent is handed back to the transfer
        // screen by hand.
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        Spinner deposits = transfer.findViewById(R.id.spAccounts);
        // The source is chosen after the contact comes back, and the spinner may still be filling,
        // hence the wait.
        waitFor(() -> deposits.getCount() > 0);
        select(deposits, ALI_DEPOSIT);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("1200000");
        click(transfer.findViewById(R.id.btnContinue));

        ReceiptActivity receipt = confirm(transfer, "مریم کریمی", "112233");
        assertEquals(receipt.getString(R.string.successful_transaction), text(receipt, R.id.tvStatus));
        // Only the destination is checked here: 87,300,000 + 1,200,000 = 88,500,000.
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
        // The slider's middle, position 1, takes an IBAN recipient, used with the terms check box
        // and reason spinner below.
        touch(slider.findViewById(R.id.widget_slider), 0.5f);
        assertEquals(1, slider.getPosition());
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient(OTHER_BANK_IBAN);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("4000000");
        ((CompoundButton) transfer.findViewById(R.id.cbIbanTerms)).setChecked(true);
        Spinner reasons = transfer.findViewById(R.id.spReason);
        waitFor(() -> reasons.getCount() > 0);
        // The reasons load from the server with a default selection whose value is asserted; the
        // test then picks the first reason.
        assertEquals("سایر", ((AchReason) reasons.getSelectedItem()).getValue());
        reasons.setSelection(0);
        click(transfer.findViewById(R.id.btnContinue));

        ReceiptActivity receipt = confirm(transfer, "رضا محمدی", "112233");
        // An interbank transfer gets its own success text on the receipt.
        assertEquals(receipt.getString(R.string.successful_iban_request), text(receipt, R.id.tvStatus));
        // The source is debited at once, while the transfer itself is recorded as PENDING.
        assertEquals(152000000L - 4000000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());
        JsonArray achs = server.state().customerByUsername("ali.ahmadi").getAsJsonArray("interbankTransfers");
        // The customer's newest interbank transfer is the last element of the array.
        JsonObject ach = achs.get(achs.size() - 1).getAsJsonObject();
        assertEquals(OTHER_BANK_IBAN, ach.get("destination").getAsString());
        assertEquals("PENDING", ach.get("status").getAsString());
        assertEquals(text(receipt, R.id.tvFollowupCode), ach.get("referenceNumber").getAsString());
    }

    @Test
    public void withoutCardsTheCardScreenOffersTheBankLoginAndListsTheValidCards() throws Exception {
        // A registered user with no bank accounts has no source cards, so the add button appears.
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        CardTransferActivity transfer = launch(CardTransferActivity.class, openService(home, home.getString(R.string.card_transfer)));
        View add = transfer.findViewById(R.id.btnAddCard);
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, add.getVisibility());
        click(transfer.findViewById(R.id.tvValidCards));
        // As with the destinations dialog, the fragment is found by type among the activity's
        // fragments.
        ValidCardsDialog valid = null;
        for (Fragment fragment : transfer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ValidCardsDialog) {
                valid = (ValidCardsDialog) fragment;
            }
        }
        RecyclerView banks = valid.getDialog().findViewById(R.id.list);
        waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getItemCount() > 0);
        // Three entries are expected in the valid cards list.
        assertEquals(3, banks.getAdapter().getItemCount());
        // The valid cards dialog is closed before the add button is tapped; the sheet that add
        // opens offers btnAuto, which starts the bank login.
        valid.dismiss();
        click(add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAuto));
        assertEquals(BankLoginActivity.class.getName(), nextStarted(transfer).getComponent().getClassName());
    }

    @Test
    public void cardTransferPaidWithTheDynamicPasswordSentBySms() throws Exception {
        CardInfoActivity info = cardInfo(withAccounts(MOBILE, "ali.ahmadi", "Aa123456"), ALI_CARD, "700000", MARYAM_CARD);
        // The static password is left empty; the dynamic password requested next fills it.
        typeCard(info, "123", "04", "12", "");
        click(info.findViewById(R.id.btnLivePassword));
        // The code is sent to the card owner's mobile; the wait ends only when a six-character
        // code has arrived.
        waitFor(() -> server.lastCodeFor(ALI_MOBILE) != null && server.lastCodeFor(ALI_MOBILE).length() == 6);
        ((EditText) info.findViewById(R.id.etPassword)).setText(server.lastCodeFor(ALI_MOBILE));
        click(info.findViewById(R.id.btnAccept));

        ReceiptActivity receipt = launch(ReceiptActivity.class, nextStarted(info));
        assertEquals(receipt.getString(R.string.successful_transaction), text(receipt, R.id.tvStatus));
        assertEquals(87300000L + 700000L, server.state().findDeposit(MARYAM_DEPOSIT).get("balance").getAsLong());
        // After the successful payment the card no longer carries its otp entry.
        assertFalse(server.state().findCard(ALI_CARD).has("otp"));
    }

    @Test
    public void cardTransferChecksItsFieldsAndACardWithoutDynamicPasswordGetsTheServersAnswer() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        CardTransferActivity transfer = launch(CardTransferActivity.class, openService(home, home.getString(R.string.card_transfer)));
        Spinner cards = transfer.findViewById(R.id.spCards);
        waitFor(() -> cards.getCount() > 0);
        select(cards, ALI_SECOND_CARD);
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient(MARYAM_CARD);
        click(transfer.findViewById(R.id.btnContinue));
        // With no amount the screen stops before any request.
        assertEquals(transfer.getString(R.string.err_empty_amount), shownMessage());
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("500000");
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient("5057851076543212");
        // This card number differs from MARYAM_CARD only in its last digit and is refused locally
        // as invalid.
        click(transfer.findViewById(R.id.btnContinue));
        assertEquals(transfer.getString(R.string.err_invalid_card_number), shownMessage());
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient(MARYAM_CARD);
        click(transfer.findViewById(R.id.btnContinue));

        // holder also asserts the looked-up name before accepting.
        CardInfoActivity info = launch(CardInfoActivity.class, nextStarted(holder(nextStarted(transfer), "مریم کریمی")));
        // A missing CVV2 is reported even though the password is filled.
        typeCard(info, "", "05", "06", "12345");
        click(info.findViewById(R.id.btnAccept));
        assertEquals(info.getString(R.string.err_empty_cvv2), shownMessage());
        // A three-digit password fails the length check.
        typeCard(info, "456", "05", "06", "123");
        click(info.findViewById(R.id.btnAccept));
        assertEquals(info.getString(R.string.err_wrong_internet_pass_length), shownMessage());
        click(info.findViewById(R.id.btnLivePassword));
        // This card has dynamic passwords turned off, so the server answers with an error and no
        // SMS is sent.
        waitFor(() -> shownMessage() != null && shownMessage().startsWith(TransferRoutes.MSG_DYNAMIC_PASSWORD_DISABLED));
        assertTrue(shownMessage().startsWith(TransferRoutes.MSG_DYNAMIC_PASSWORD_DISABLED));
        assertNull(server.lastCodeFor(ALI_MOBILE));
    }

    @Test
    public void wrongCardPasswordFailsOnTheReceiptAndTheNextTryWaitsForTheCoolDown() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        CardInfoActivity info = cardInfo(home, ALI_CARD, "900000", MARYAM_CARD);
        // The card info screen's intent is kept so a second screen can be built for the same
        // transfer request.
        Intent again = info.getIntent();
        // 99999 is not the card's password; 55667 is the one the successful tests use.
        typeCard(info, "123", "04", "12", "99999");
        click(info.findViewById(R.id.btnAccept));

        ReceiptActivity receipt = launch(ReceiptActivity.class, nextStarted(info));
        assertEquals(receipt.getString(R.string.unsuccessful_transaction), text(receipt, R.id.tvStatus));
        assertTrue(text(receipt, R.id.tvFollowupCode).startsWith(BankState.MSG_INVALID_CARD_PASSWORD));
        // A failed transfer leaves the source at its seeded 152,000,000.
        assertEquals(152000000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());

        // Built with a controller so it can be recreated below.
        ActivityController<CardInfoActivity> screen = Robolectric.buildActivity(CardInfoActivity.class, again).setup();
        CardInfoActivity retry = screen.get();
        typeCard(retry, "123", "04", "12", "55667");
        click(retry.findViewById(R.id.btnAccept));
        shadowOf(Looper.getMainLooper()).idle();
        // A second attempt right after the failed one shows the cool-down timer instead of
        // sending; nothing starts and the balance is unchanged.
        assertTrue(retry.getSupportFragmentManager().getFragments().get(0) instanceof TransferTimerAlertDialog);
        assertNull(shadowOf(retry).getNextStartedActivity());
        assertEquals(152000000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());

        // The phone turns while the cool-down shows; the count-down then runs out.
        screen.recreate();
        // Thirty seconds of simulated time run the count-down out after the recreate, and the
        // recreated activity must not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void theCardStaysASourceAndItsSecondTransferGoesThroughAfterTheCoolDown() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // The first transfer succeeds, after which the same card is still offered as a source.
        CardInfoActivity first = cardInfo(home, ALI_CARD, "1750000", MARYAM_CARD);
        typeCard(first, "123", "04", "12", "55667");
        click(first.findViewById(R.id.btnAccept));
        assertEquals(first.getString(R.string.successful_transaction), text(launch(ReceiptActivity.class, nextStarted(first)), R.id.tvStatus));

        CardInfoActivity second = cardInfo(home, ALI_CARD, "1750000", MARYAM_CARD);
        typeCard(second, "123", "04", "12", "55667");
        click(second.findViewById(R.id.btnAccept));
        // The second attempt within the cool-down shows the timer dialog.
        assertTrue(second.getSupportFragmentManager().getFragments().get(0) instanceof TransferTimerAlertDialog);
        // After 30 seconds of simulated time the same screen can send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        click(second.findViewById(R.id.btnAccept));
        assertEquals(second.getString(R.string.successful_transaction), text(launch(ReceiptActivity.class, nextStarted(second)), R.id.tvStatus));
        // Both transfers land: 87,300,000 + 2 × 1,750,000 = 90,800,000.
        assertEquals(87300000L + 2 * 1750000L, server.state().findDeposit(MARYAM_DEPOSIT).get("balance").getAsLong());
    }

    @Test
    public void largeDepositTransferNeedsTheSecurityTicketSentBySms() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // With 60,000,000 the password screen shows the security ticket field.
        TransferPasswordActivity password = transferPassword(home, ALI_DEPOSIT, "60000000", "0107-654-32100-1");
        waitFor(() -> password.findViewById(R.id.layoutTicket).getVisibility() == View.VISIBLE);
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        // The transfer password alone is refused while the ticket is empty.
        click(password.findViewById(R.id.btnAccept));
        assertEquals(password.getString(R.string.security_ticket_err_empty), shownMessage());
        // Requesting the ticket sends a code to the owner's mobile, which is then typed into the
        // ticket field.
        click(password.findViewById(R.id.btnTicket));
        waitFor(() -> server.lastCodeFor(ALI_MOBILE) != null);
        ((EditText) password.findViewById(R.id.etTicket)).setText(server.lastCodeFor(ALI_MOBILE));
        click(password.findViewById(R.id.btnAccept));

        ReceiptActivity receipt = launch(ReceiptActivity.class, nextStarted(password));
        assertEquals(receipt.getString(R.string.successful_transaction), text(receipt, R.id.tvStatus));
        assertEquals(87300000L + 60000000L, server.state().findDeposit(MARYAM_DEPOSIT).get("balance").getAsLong());
    }

    @Test
    public void wrongTransferPasswordAndShortBalanceFailOnTheReceipt() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        TransferPasswordActivity password = transferPassword(home, ALI_DEPOSIT, "1000000", "0107-654-32100-1");
        ((EditText) password.findViewById(R.id.etPassword)).setText("000000");
        // A wrong transfer password fails on the receipt with the server's message.
        click(password.findViewById(R.id.btnAccept));
        ReceiptActivity receipt = launch(ReceiptActivity.class, nextStarted(password));
        assertEquals(receipt.getString(R.string.unsuccessful_transaction), text(receipt, R.id.tvStatus));
        assertTrue(text(receipt, R.id.tvFollowupCode).startsWith(BankState.MSG_INVALID_TRANSFER_PASSWORD));

        // Thirty seconds pass so the next transfer is not held back by the cool-down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The source balance is set to 48,500,000, which is 500,000 short of the 49,000,000 sent
        // next.
        server.state().findDeposit(ALI_DEPOSIT).addProperty("balance", 48500000L);
        password = transferPassword(home, ALI_DEPOSIT, "49000000", "0107-654-32100-1");
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        click(password.findViewById(R.id.btnAccept));
        receipt = launch(ReceiptActivity.class, nextStarted(password));
        assertTrue(text(receipt, R.id.tvFollowupCode).startsWith(BankState.MSG_INSUFFICIENT_BALANCE));
        // A refused transfer moves nothing on either side.
        assertEquals(48500000L, server.state().findDeposit(ALI_DEPOSIT).get("balance").getAsLong());
        assertEquals(87300000L, server.state().findDeposit(MARYAM_DEPOSIT).get("balance").getAsLong());
    }

    @Test
    public void transferLimitsShowTheOwnAndOtherDepositLimits() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        DepositTransferActivity transfer = launch(DepositTransferActivity.class, openService(home, home.getString(R.string.deposit_transfer)));
        // Tapping the usage policy shows the limits dialog.
        click(transfer.findViewById(R.id.tvSecurityTicketUsagePolicy));
        // The dialog is registered under the tag string null, so the lookup uses that literal.
        waitFor(() -> transfer.getSupportFragmentManager().findFragmentByTag("null") != null);

        TransferLimitsDialog limits = (TransferLimitsDialog) transfer.getSupportFragmentManager().findFragmentByTag("null");
        // The NORMAL_TRANSFER limits in server state are the source of the expected texts,
        // formatted by grouped.
        JsonObject normal = server.state().section("transferLimits").getAsJsonObject().getAsJsonObject("NORMAL_TRANSFER");
        // Each text carries the daily, monthly and per-transfer limits, in that order, for own
        // deposits and for other deposits.
        assertEquals(transfer.getString(R.string.security_ticket_transfer_limit_own, grouped(normal, "maxPriceDailyToOwnDeposit"),
                grouped(normal, "maxPriceMonthlyToOwnDeposit"), grouped(normal, "maxTransferAmountToOwnDeposit")),
                ((TextView) limits.getDialog().findViewById(R.id.tvOwn)).getText().toString());
        assertEquals(transfer.getString(R.string.security_ticket_transfer_limit_other, grouped(normal, "maxPriceDailyToOtherDeposit"),
                grouped(normal, "maxPriceMonthlyToOtherDeposit"), grouped(normal, "maxTransferAmountToOtherDeposit")),
                ((TextView) limits.getDialog().findViewById(R.id.tvOther)).getText().toString());
    }

    @Test
    public void cardTransferLinkFillsTheDestinationAndAmount() throws Exception {
        withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // A link with destination, amount and CARD type must resolve to the card transfer screen
        // through the manifest.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("izbank://service/cardtransfer?destination=" + MARYAM_CARD + "&amount=250000&type=CARD"));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(CardTransferActivity.class.getName(), target.activityInfo.name);

        // Launched from the link alone, the screen fills in the recipient and the amount.
        CardTransferActivity transfer = launch(CardTransferActivity.class, link);
        assertEquals(MARYAM_CARD, ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).getRecipient());
        assertEquals("250000", ((MyFormattedEditText) transfer.findViewById(R.id.etAmount)).getAmount());
        Spinner cards = transfer.findViewById(R.id.spCards);
        waitFor(() -> cards.getCount() > 0);
        select(cards, ALI_CARD);
        click(transfer.findViewById(R.id.btnContinue));
        CardDestinationHolderActivity holder = holder(nextStarted(transfer), "مریم کریمی");
        // The holder screen shows the amount with grouping, 250000 as 250,000.
        assertTrue(text(holder, R.id.tvAmount).startsWith("250,000"));
    }

    @Test
    public void depositTransferLinkAsksForTheBankLoginFirst() throws Exception {
        // The home screen is closed right away, and this user has no bank login.
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("izbank://service/deposittransfer?destination=" + OTHER_BANK_IBAN + "&amount=300000&type=IBAN"));
        assertEquals(DepositTransferActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        DepositTransferActivity transfer = launch(DepositTransferActivity.class, link);
        // An IBAN link sets the slider to position 1.
        assertEquals(1, ((CustomSlider) transfer.findViewById(R.id.discrete_slider)).getPosition());
        assertEquals(OTHER_BANK_IBAN, ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).getRecipient());
        // Without a bank login the screen shows a login-required dialog, and its button1 opens
        // BankLoginActivity.
        assertEquals(transfer.getString(R.string.msg_login_required),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.text1)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(BankLoginActivity.class.getName(), nextStarted(transfer).getComponent().getClassName());
    }

    /** From the tile to the card details screen of a card transfer from this card. */
    private CardInfoActivity cardInfo(MainActivity home, String card, String amount, String destination) throws InterruptedException {
        CardTransferActivity transfer = launch(CardTransferActivity.class, openService(home, home.getString(R.string.card_transfer)));
        Spinner cards = transfer.findViewById(R.id.spCards);
        waitFor(() -> cards.getCount() > 0);
        select(cards, card);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText(amount);
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient(destination);
        click(transfer.findViewById(R.id.btnContinue));
        // Passing null to holder skips the name check.
        return launch(CardInfoActivity.class, nextStarted(holder(nextStarted(transfer), null)));
    }

    /** The owner lookup screen, once it shows the holder (this one, when given); accepted. */
    private CardDestinationHolderActivity holder(Intent intent, String holderName) throws InterruptedException {
        CardDestinationHolderActivity holder = launch(CardDestinationHolderActivity.class, intent);
        TextView holderText = holder.findViewById(R.id.tvHolder);
        waitFor(() -> holderText.length() > 0);
        // A null name accepts whatever holder the server returned.
        if (holderName != null) {
            assertEquals(holderName, holderText.getText().toString());
        }
        click(holder.findViewById(R.id.btnAccept));
        return holder;
    }

    /**
     * Sets all four card fields; an empty string leaves a field blank to trigger its check.
     */
    private static void typeCard(CardInfoActivity info, String cvv2, String year, String month, String password) {
        ((EditText) info.findViewById(R.id.etCVV2)).setText(cvv2);
        ((EditText) info.findViewById(R.id.etExpirationYear)).setText(year);
        ((EditText) info.findViewById(R.id.etExpirationMonth)).setText(month);
        ((EditText) info.findViewById(R.id.etPassword)).setText(password);
    }

    /** From the tile to the transfer password screen of a deposit transfer to an account. */
    private TransferPasswordActivity transferPassword(MainActivity home, String source, String amount, String account) throws InterruptedException {
        DepositTransferActivity transfer = launch(DepositTransferActivity.class, openService(home, home.getString(R.string.deposit_transfer)));
        Spinner deposits = transfer.findViewById(R.id.spAccounts);
        waitFor(() -> deposits.getCount() > 0);
        select(deposits, source);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText(amount);
        ((MyRecipientWidget) transfer.findViewById(R.id.etRecipient)).setRecipient(account);
        click(transfer.findViewById(R.id.btnContinue));
        DepositDestinationHolderActivity holder = launch(DepositDestinationHolderActivity.class, nextStarted(transfer));
        TextView holderText = holder.findViewById(R.id.tvHolder);
        // The wait keeps accept from being pressed before the holder's name has loaded.
        waitFor(() -> holderText.length() > 0);
        click(holder.findViewById(R.id.btnAccept));
        return launch(TransferPasswordActivity.class, nextStarted(holder));
    }

    private static String grouped(JsonObject limits, String name) {
        // Formats the named limit with grouping separators, as the dialog shows it.
        return StringUtils.formatGrouped(limits.get(name).getAsLong());
    }

    /** From the deposit transfer screen: the holder shown, accept, the transfer password, accept; the receipt. */
    private ReceiptActivity confirm(DepositTransferActivity transfer, String holderName, String transferPassword) throws InterruptedException {
        // The same chain as transferPassword, starting after the transfer screen's continue and
        // also checking the holder's name.
        DepositDestinationHolderActivity holder = launch(DepositDestinationHolderActivity.class, nextStarted(transfer));
        TextView holderText = holder.findViewById(R.id.tvHolder);
        waitFor(() -> holderText.length() > 0);
        assertEquals(holderName, holderText.getText().toString());
        click(holder.findViewById(R.id.btnAccept));
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, nextStarted(holder));
        ((EditText) password.findViewById(R.id.etPassword)).setText(transferPassword);
        click(password.findViewById(R.id.btnAccept));
        return launch(ReceiptActivity.class, nextStarted(password));
    }

    private static JsonObject lastStatement(JsonObject deposit) {
        // The last element is taken as the newest row; an empty array makes the index -1 and the
        // get fails.
        JsonArray rows = deposit.getAsJsonArray("statements");
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** Selects the source card or deposit with this number in the screen's spinner. */
    private static void select(Spinner spinner, String number) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Cards appear in the spinner as Deposit items too, so both are matched by
            // getDepositNumber.
            if (number.equals(((Deposit) spinner.getItemAtPosition(i)).getDepositNumber())) {
                spinner.setSelection(i);
                return;
            }
        }
        // A number that is not in the spinner fails the test.
        throw new AssertionError("no source " + number);
    }
}
