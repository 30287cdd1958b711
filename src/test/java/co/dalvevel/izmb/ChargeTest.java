/*
 * Drives the top-up, charge PIN, internet package and gift card screens end to end under
 * Robolectric, then checks both what the screens show and what `server.state()` recorded. Each
 * test logs in through withAccounts and opens a screen from a deposit's or card's tile. It then
 * walks the flow by launching each started intent itself and feeding the sub-screen's result back
 * with receiveResult, since Robolectric only records started activities. The helpers payByCard and
 * choose pop the next started intent, fill the sub-screen and return its result; receipt and
 * lastTransaction read the outcome. Balance checks expect BillTest.ACCOUNT to start at 152000000
 * and card payments to debit it.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.dalvevel.izmb.testhost.ContactsStandIn;
import co.dalvevel.izmb.ui.charge.ChargePinActivity;
import co.dalvevel.izmb.ui.charge.GiftCardActivity;
import co.dalvevel.izmb.ui.charge.InternetPackageActivity;
import co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragment;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageReceiptActivity;
import co.dalvevel.izmb.ui.charge.internetpackage.SelectPackageOptionsActivity;
import co.dalvevel.izmb.ui.charge.pin.PinHistoryFragment;
import co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragment;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Mobile top-up, charge PIN, internet package and gift card. */
public class ChargeTest extends AppTest {
    /**
     * The number every successful flow sends to; receipt and row checks match it by exact text, so
     * it has no spaces.
     */
    private static final String RECIPIENT = "09121112233";

    @Test
    public void mobileFromTheContactsIsToppedUpByCard() throws Exception {
        // Installs a contact stored with spaces and grants READ_CONTACTS before ContactsActivity
        // is launched from the top-up screen.
        ContactsStandIn.install();
        ContactsStandIn.add("رضا", "0912 111 2233");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        TopupActivity topup = openTopup();
        click(topup, R.id.btnRecipientList);
        Intent pick = nextStarted(topup);
        ContactsActivity contacts = launch(ContactsActivity.class, pick);
        RecyclerView list = contacts.findViewById(R.id.list);
        // The contacts list fills asynchronously; more than one row is awaited before scanning.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        int at = 0;
        // texts returns separate strings matched by equality, so this stops only on a row showing
        // 09121112233, the spaced entry above in compact form; the loop has no bound of its own.
        while (!texts(row(list, at)).contains(RECIPIENT)) {
            at++;
        }
        row(list, at).performClick();
        // Delivers the contacts screen's result to the top-up screen, which is expected to fill
        // both the number and its operator.
        shadowOf(topup).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals(RECIPIENT, text(topup, R.id.etRecipient));
        assertEquals("همراه اول", text(topup, R.id.etOperator));
        click(topup, R.id.etAmount);
        // Picker position 2 is expected to give 50,000 in the amount field, formatted with a
        // thousands separator.
        pick(topup, 2);
        assertEquals("50,000", text(topup, R.id.etAmount));

        payByCard(topup, R.id.btnPurchase);

        List<String> receipt = receipt(topup);
        // The server records the top-up as the first mobiles entry, with credit unformatted: 50000
        // for the 50,000 shown.
        JsonObject line = server.state().section("mobiles").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(RECIPIENT, line.get("mobile").getAsString());
        assertEquals(50000, line.get("credit").getAsLong());
        assertTrue(receipt.contains(RECIPIENT));
        assertTrue(receipt.contains(lastTransaction().get("followupCode").getAsString()));
        // 152000000 - 50000 = 151950000: the card payment is expected to come out of
        // BillTest.ACCOUNT.
        assertEquals(152000000 - 50000, server.state().findDeposit(BillTest.ACCOUNT).get("balance").getAsLong());
    }

    /**
     * Checks run in a fixed order: empty number, malformed number, missing operator (caught when
     * the amount field is tapped), then missing amount. Only after all of them pass does payment
     * reach the server, which rejects this operator for this number.
     */
    @Test
    public void topupChecksTheNumberOperatorAndAmountAndTheServerTheOperator() throws Exception {
        TopupActivity topup = openTopup();
        click(topup, R.id.btnPurchase);
        assertEquals(topup.getString(R.string.err_empty_destination), shownMessage());
        ((EditText) topup.findViewById(R.id.etRecipient)).setText("08121112233");
        click(topup, R.id.btnPurchase);
        assertEquals(topup.getString(R.string.err_invalid_mobile), shownMessage());
        ((EditText) topup.findViewById(R.id.etRecipient)).setText("09801112233");
        click(topup, R.id.etAmount);
        assertEquals(topup.getString(R.string.prompt_pick_operator), shownMessage());
        click(topup, R.id.etOperator);
        // Position 1's operator is one the server does not pair with 09801112233, which drives the
        // rejection below.
        pick(topup, 1);
        assertEquals("ایرانسل", text(topup, R.id.etOperator));
        click(topup, R.id.btnPurchase);
        assertEquals(topup.getString(R.string.prompt_pick_amount), shownMessage());
        click(topup, R.id.etAmount);
        pick(topup, 0);

        payByCard(topup, R.id.btnPurchase);
        // The server's reply arrives asynchronously; the message carries the error key here and
        // the localized text in the next assertion.
        waitFor(() -> shownMessage() != null && shownMessage().contains("invalid.operator"));

        assertTrue(shownMessage().contains("اپراتور با شماره همراه مطابقت ندارد"));
        // A refused purchase leaves no mobiles entry and the balance at its starting 152000000.
        assertEquals(0, server.state().section("mobiles").getAsJsonArray().size());
        assertEquals(152000000, server.state().findDeposit(BillTest.ACCOUNT).get("balance").getAsLong());
    }

    /**
     * The link's query carries the number, an operator code and a raw amount. The screen is
     * expected to show the operator's display name and 20000 as 20,000.
     */
    @Test
    public void topupLinkFillsTheNumberOperatorAndAmount() throws Exception {
        MainActivity home = withAccounts(BillTest.MOBILE, "ali.ahmadi", "Aa123456");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("izbank://service/topup?mobile=09351112233&operator=mtn&amount=20000"));
        // The handling activity is resolved from the manifest's intent filters and set explicitly,
        // so the intent is routed as the system would route the link.
        link.setClassName(home, home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        TopupActivity topup = launch(TopupActivity.class, link);
        // The fields fill asynchronously; all three are checked only after the amount appears.
        waitFor(() -> !text(topup, R.id.etAmount).isEmpty());

        assertEquals("09351112233", text(topup, R.id.etRecipient));
        assertEquals("ایرانسل", text(topup, R.id.etOperator));
        assertEquals("20,000", text(topup, R.id.etAmount));
    }

    /**
     * A deposit source asks for the transfer password, whereas a card source opens
     * CardInfoActivity, as the next test shows.
     */
    @Test
    public void chargePinIsBoughtFromADepositAndDialledFromItsReceipt() throws Exception {
        MainActivity home = withAccounts(BillTest.MOBILE, "ali.ahmadi", "Aa123456");
        ChargePinActivity pins = openChargePin(home, BillTest.ACCOUNT);
        Fragment purchase = page(pins, PinPurchaseFragment.class);
        RecyclerView options = purchase.getView().findViewById(android.R.id.list);
        Spinner sources = purchase.getView().findViewById(R.id.spDeposits);
        // Both the option list and the source spinner load asynchronously; a row is tapped only
        // after both are ready.
        waitFor(() -> options.getAdapter().getItemCount() > 0 && sources.getSelectedItem() != null);
        // Row 1 is the option bought here; its price is the 50000 debit checked below.
        assertTrue(texts(row(options, 1)).contains("شارژ ۵۰۰۰ تومانی همراه اول"));
        row(options, 1).performClick();
        Intent intent = nextStarted(pins);
        assertEquals(TransferPasswordActivity.class.getName(), intent.getComponent().getClassName());
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, intent);
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        password.findViewById(R.id.btnAccept).performClick();
        // Returns the password screen's result to the PIN screen, which then makes the purchase
        // and starts its receipt.
        shadowOf(pins).receiveResult(intent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());

        Intent shown = nextStarted(pins);
        // The PIN receipt is a different ReceiptActivity from the transfer one imported above,
        // hence the qualified name.
        assertEquals(co.dalvevel.izmb.ui.charge.pin.purchase.ReceiptActivity.class.getName(), shown.getComponent().getClassName());
        co.dalvevel.izmb.ui.charge.pin.purchase.ReceiptActivity receipt = launch(co.dalvevel.izmb.ui.charge.pin.purchase.ReceiptActivity.class, shown);
        JsonObject bought = lastTransaction();
        assertEquals("CHARGE_CODE", bought.get("transactionType").getAsString());
        assertEquals(bought.get("chargePin").getAsString(), text(receipt, R.id.tvPinCode));
        assertEquals(bought.get("chargeSerial").getAsString(), text(receipt, R.id.tvChargeSerial));
        assertEquals(152000000 - 50000, server.state().findDeposit(BillTest.ACCOUNT).get("balance").getAsLong());
        // CALL_PHONE is granted before the tap so the dial button starts ACTION_CALL; the expected
        // URI has # encoded as %23 on both sides of the PIN.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(receipt, R.id.btnCharge);
        Intent call = nextStarted(receipt);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*140*%23" + bought.get("chargePin").getAsString() + "%23", call.getDataString());
    }

    /**
     * Buys by card, then reopens the PIN screen and expects the purchase on the history tab, with
     * its own dial button.
     */
    @Test
    public void chargePinBoughtByCardIsListedInTheHistoryAndDialledFromThere() throws Exception {
        MainActivity home = withAccounts(BillTest.MOBILE, "ali.ahmadi", "Aa123456");
        Activity details = BillTest.details(home, BillTest.CARD);
        ChargePinActivity pins = launch(ChargePinActivity.class, BillTest.tapTile(details, home.getString(R.string.charge_pin)));
        RecyclerView options = page(pins, PinPurchaseFragment.class).getView().findViewById(android.R.id.list);
        Spinner sources = page(pins, PinPurchaseFragment.class).getView().findViewById(R.id.spDeposits);
        waitFor(() -> options.getAdapter().getItemCount() > 0 && sources.getSelectedItem() != null);
        // Row 2 is bought here; with the card source it leads to CardInfoActivity rather than the
        // password screen.
        row(options, 2).performClick();
        Intent intent = nextStarted(pins);
        assertEquals(CardInfoActivity.class.getName(), intent.getComponent().getClassName());
        CardInfoActivity card = launch(CardInfoActivity.class, intent);
        BillTest.enterCard(card, "04", "12", "123", "55667");
        shadowOf(pins).receiveResult(intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // The receipt launch is popped but not opened; only the PIN from the server's last
        // transaction is needed afterwards.
        nextStarted(pins);
        String pin = lastTransaction().get("chargePin").getAsString();

        ChargePinActivity again = launch(ChargePinActivity.class, BillTest.tapTile(details, home.getString(R.string.charge_pin)));
        // Tab 0 is expected to be the history tab, labelled through a custom TextView; selecting
        // it must leave the pager on page 0.
        TabLayout.Tab historyTab = ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(0);
        assertEquals(again.getString(R.string.purchase_history), ((TextView) historyTab.getCustomView()).getText().toString());
        historyTab.select();
        assertEquals(0, ((ViewPager) again.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView history = page(again, PinHistoryFragment.class).getView().findViewById(R.id.list);
        waitFor(() -> history.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(history, 0)).contains(pin));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(history, 0).findViewById(R.id.btnCharge).performClick();
        Intent call = nextStarted(again);
        // The history row's dial URI uses a different code prefix from the receipt's and encodes
        // only the trailing #.
        assertEquals("tel:*141*" + pin + "%23", call.getDataString());
    }

    /** The charge PIN screen from the tile of this account or card. */
    private static ChargePinActivity openChargePin(MainActivity home, String source) throws Exception {
        return launch(ChargePinActivity.class, BillTest.fromDetails(home, source, home.getString(R.string.charge_pin)));
    }

    /**
     * Idles the main looper first so pending fragment transactions, such as ViewPager pages, are
     * attached. It returns the first fragment of the requested type among the activity's top-level
     * fragments, and fails the test when there is none.
     */
    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The first purchase tap checks the number and reveals the package options. The three options
     * are then chosen in order, and the second tap pays.
     */
    @Test
    public void internetPackageIsBoughtByCardAfterItsThreeOptions() throws Exception {
        MainActivity home = withAccounts(BillTest.MOBILE, "ali.ahmadi", "Aa123456");
        InternetPackageActivity packages = launch(InternetPackageActivity.class,
                BillTest.fromDetails(home, BillTest.CARD, home.getString(R.string.internet_package)));
        Spinner sources = packages.findViewById(R.id.spDeposits);
        waitFor(() -> sources.getSelectedItemPosition() >= 0);
        ((EditText) packages.findViewById(R.id.etRecipient)).setText(RECIPIENT);
        click(packages, R.id.btnPurchase);
        // Waits until the options panel is shown, which happens only once the number is accepted.
        waitFor(() -> packages.findViewById(R.id.layoutPackageInfo).isShown());

        choose(packages, R.id.etSimType, "اعتباری");
        choose(packages, R.id.etPeriod, "ماهانه");
        choose(packages, R.id.etPackageType, "ده گیگابایت ماهانه");
        assertEquals("ده گیگابایت ماهانه", text(packages, R.id.etPackageType));
        payByCard(packages, R.id.btnPurchase);

        Intent intent = nextStarted(packages);
        assertEquals(InternetPackageReceiptActivity.class.getName(), intent.getComponent().getClassName());
        InternetPackageReceiptActivity receipt = launch(InternetPackageReceiptActivity.class, intent);
        JsonObject bought = lastTransaction();
        assertEquals("INTERNET_PACKAGE", bought.get("transactionType").getAsString());
        assertEquals(bought.get("followupCode").getAsString(), text(receipt, R.id.tvTrackingCode));
        assertEquals(RECIPIENT, text(receipt, R.id.tvPhoneNumber));
        // The server stores the bought package's id under the first mobiles entry.
        assertEquals("MCI-10G-M", server.state().section("mobiles").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("packages").get(0).getAsString());
        // 152000000 - 450000 = 151550000: the chosen package's price, taken from BillTest.ACCOUNT
        // through the card.
        assertEquals(152000000 - 450000, server.state().findDeposit(BillTest.ACCOUNT).get("balance").getAsLong());
    }

    /**
     * Each option field refuses a tap until the one before it is set: period needs a SIM type,
     * package type needs a period, and purchase needs a package. Before any of that, the
     * seven-digit 0912111 is refused.
     */
    @Test
    public void internetPackageOptionsArePickedInTheirOrderForAValidNumber() throws Exception {
        MainActivity home = withAccounts(BillTest.MOBILE, "ali.ahmadi", "Aa123456");
        InternetPackageActivity packages = launch(InternetPackageActivity.class,
                BillTest.fromDetails(home, BillTest.CARD, home.getString(R.string.internet_package)));
        ((EditText) packages.findViewById(R.id.etRecipient)).setText("0912111");
        click(packages, R.id.btnPurchase);
        assertEquals(packages.getString(R.string.err_invalid_mobile), shownMessage());
        ((EditText) packages.findViewById(R.id.etRecipient)).setText(RECIPIENT);
        click(packages, R.id.btnPurchase);
        waitFor(() -> packages.findViewById(R.id.layoutPackageInfo).isShown());

        click(packages, R.id.etPeriod);
        assertEquals(packages.getString(R.string.select_sim_type), shownMessage());
        choose(packages, R.id.etSimType, "دائمی");
        click(packages, R.id.etPackageType);
        assertEquals(packages.getString(R.string.select_inernet_package_duration), shownMessage());
        click(packages, R.id.btnPurchase);
        assertEquals(packages.getString(R.string.select_internt_package), shownMessage());
        // None of the refused steps records anything on the server.
        assertEquals(0, server.state().section("mobiles").getAsJsonArray().size());
    }

    /**
     * The amount comes from the picker sheet rather than typing, so it is read back from the field
     * and every check compares against it.
     */
    @Test
    public void giftCardIsChargedByCardWithAPickedAmount() throws Exception {
        MainActivity home = withAccounts(BillTest.MOBILE, "ali.ahmadi", "Aa123456");
        GiftCardActivity gift = launch(GiftCardActivity.class, BillTest.fromDetails(home, BillTest.CARD, home.getString(R.string.gift_card_charge)));
        Fragment charge = page(gift, GiftCardChargeFragment.class);
        Spinner sources = charge.getView().findViewById(R.id.spDeposits);
        waitFor(() -> sources.getSelectedItemPosition() >= 0);
        ((EditText) charge.getView().findViewById(R.id.etRecipient).findViewById(R.id.etCard1)).setText("6395991100223344");
        click(gift, R.id.etAmount);
        // The sheet is looked up by the tag it is shown with.
        DialogFragment sheet = (DialogFragment) gift.getSupportFragmentManager().findFragmentByTag("AmountPickerSheet");
        RecyclerView amounts = sheet.getDialog().findViewById(R.id.listAmount);
        row(amounts, 0).performClick();
        // Lets the picked row's amount reach the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The value is later passed to Long.parseLong, so it must be plain digits; text with
        // separators would throw NumberFormatException.
        String amount = ((MyFormattedEditText) charge.getView().findViewById(R.id.etAmount)).getAmount();

        payByCard(gift, R.id.btnPurchase);

        List<String> receipt = receipt(gift);
        JsonObject giftCard = server.state().section("giftCards").getAsJsonArray().get(0).getAsJsonObject();
        // The new gift card holds exactly the picked amount, and the account loses the same sum.
        assertEquals(Long.parseLong(amount), giftCard.get("balance").getAsLong());
        assertTrue(receipt.contains(lastTransaction().get("followupCode").getAsString()));
        assertEquals(152000000 - Long.parseLong(amount), server.state().findDeposit(BillTest.ACCOUNT).get("balance").getAsLong());
    }

    /** Taps the option field, and on SelectPackageOptionsActivity the row with this text; back with the result. */
    private static void choose(FragmentActivity activity, int field, String option) throws InterruptedException {
        click(activity, field);
        Intent intent = nextStarted(activity);
        SelectPackageOptionsActivity options = launch(SelectPackageOptionsActivity.class, intent);
        RecyclerView list = options.findViewById(R.id.list);
        int at = 0;
        // Rows are matched by exact text; there is no bound, so the option must be on offer.
        while (!texts(row(list, at)).contains(option)) {
            at++;
        }
        row(list, at).performClick();
        // Delivers the chosen option to the calling screen, which fills the field and unlocks the
        // next option.
        shadowOf(activity).receiveResult(intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
    }

    /** The top-up screen, from the card's top-up tile, with its source shown. */
    private TopupActivity openTopup() throws Exception {
        MainActivity home = withAccounts(BillTest.MOBILE, "ali.ahmadi", "Aa123456");
        TopupActivity topup = launch(TopupActivity.class, BillTest.fromDetails(home, BillTest.CARD, home.getString(R.string.topup)));
        Spinner sources = topup.findViewById(R.id.spDeposits);
        // getSelectedItemPosition is AdapterView.INVALID_POSITION (-1) until a source is selected,
        // so this waits for the sources to load.
        waitFor(() -> sources.getSelectedItemPosition() >= 0);
        return topup;
    }

    /** Taps the button, CardInfoActivity opens: the card's details typed in, and back with its result. */
    private static void payByCard(FragmentActivity activity, int button) throws InterruptedException {
        click(activity, button);
        Intent intent = nextStarted(activity);
        assertEquals(CardInfoActivity.class.getName(), intent.getComponent().getClassName());
        CardInfoActivity card = launch(CardInfoActivity.class, intent);
        // The same fixed card details are used in every card payment.
        BillTest.enterCard(card, "04", "12", "123", "55667");
        shadowOf(activity).receiveResult(intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
    }

    /** The texts of the receipt the payment opens. */
    private static List<String> receipt(FragmentActivity activity) throws InterruptedException {
        Intent intent = nextStarted(activity);
        assertEquals(ReceiptActivity.class.getName(), intent.getComponent().getClassName());
        // Collects the texts of the receipt's whole decor view, so checks can look for any value
        // it shows.
        return texts(launch(ReceiptActivity.class, intent).getWindow().getDecorView());
    }

    /**
     * Takes the last entry of the customer's transactions in server state; with an empty array,
     * get throws IndexOutOfBoundsException.
     */
    private JsonObject lastTransaction() {
        com.google.gson.JsonArray transactions = server.state().customerByUsername("ali.ahmadi").getAsJsonArray("transactions");
        return transactions.get(transactions.size() - 1).getAsJsonObject();
    }

    /** Sets the picker of the bottom sheet on show to this position and accepts. */
    private static void pick(FragmentActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = null;
        // The loop keeps the last DialogFragment found, so the most recently added sheet wins. If
        // none is showing, sheet stays null and the next line throws NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                sheet = (DialogFragment) fragment;
            }
        }
        ((NumberPicker) sheet.getDialog().findViewById(R.id.numberPicker)).setValue(position);
        // button1 is the dialog's positive button; idling afterwards lets the accepted value reach
        // the screen's field.
        sheet.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
