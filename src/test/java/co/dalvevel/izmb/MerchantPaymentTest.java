package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.mpg.PaymentActivity;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Merchant payment: a merchant's purchase link paid by card. */
public class MerchantPaymentTest extends AppTest {
    private static final String MOBILE = "09127776655";
    private static final String CARD = "5057851012345671";

    @Test
    public void customerPaysAMerchantsPurchaseByCardAndSeesTheReceipt() throws Exception {
        withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // Both balances are read before paying, so the change can be checked exactly afterwards.
        long balance = server.state().findDeposit("0101234567001").get("balance").getAsLong();
        long merchantBalance = server.state().findDeposit("0107654321001").get("balance").getAsLong();

        PaymentActivity payment = openPurchase("R7781");
        assertTrue(((TextView) payment.findViewById(R.id.tvMerchantTitle)).getText().toString().contains("کتاب‌فروشی آنلاین"));
        // The payment screen shows the amount without grouping, while the receipt below must show
        // it as 1,250,000.
        assertTrue(((TextView) payment.findViewById(R.id.tvAmount)).getText().toString().contains("1250000"));
        enterCard(payment, chooseCard(payment), "123", "55667");

        Intent receiptIntent = nextStarted(payment);
        assertEquals(PaymentGatewayReceiptActivity.class.getName(), receiptIntent.getComponent().getClassName());
        PaymentGatewayReceiptActivity receipt = launch(PaymentGatewayReceiptActivity.class, receiptIntent);
        JsonObject purchase = purchase("R7781");
        assertEquals("PAID", purchase.get("status").getAsString());
        // Gathers the text of the whole receipt from its root view, so the followup code and the
        // amount may sit in any of its views.
        String shown = texts(receipt.findViewById(R.id.tvFollowupCode).getRootView()).toString();
        assertTrue(shown, shown.contains(purchase.get("followupCode").getAsString()));
        assertTrue(shown, shown.contains("1,250,000"));
        // Deposit 0101234567001 loses exactly 1,250,000 and deposit 0107654321001 gains exactly
        // the same amount.
        assertEquals(balance - 1250000, server.state().findDeposit("0101234567001").get("balance").getAsLong());
        assertEquals(merchantBalance + 1250000, server.state().findDeposit("0107654321001").get("balance").getAsLong());
    }

    @Test
    public void wrongCvv2ShowsTheServersErrorAndThePurchaseStaysUnpaid() throws Exception {
        withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        long balance = server.state().findDeposit("0101234567001").get("balance").getAsLong();

        PaymentActivity payment = openPurchase("R7781");
        // The card screen still finishes with OK when given CVV2 999; the error appears only once
        // the payment reaches the server.
        enterCard(payment, chooseCard(payment), "999", "55667");
        waitFor(() -> shownMessage() != null);

        assertTrue(shownMessage(), shownMessage().contains(BankState.MSG_INVALID_CARD));
        // A rejected payment leaves the purchase PENDING and the balance untouched.
        assertEquals("PENDING", purchase("R7781").get("status").getAsString());
        assertEquals(balance, server.state().findDeposit("0101234567001").get("balance").getAsLong());
    }

    @Test
    public void purchasePaidBeforeShowsTheServersError() throws Exception {
        // Unlike the other tests, no login or accounts are set up before the link is opened.
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();

        PaymentActivity payment = launch(PaymentActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("izbank://service/payment?m=M10025&ref=R7782")));
        waitFor(() -> shownMessage() != null);

        // Only the leading text of the shown message is checked, so anything after it may vary.
        assertTrue(shownMessage(), shownMessage().startsWith("این خرید قبلا پرداخت شده است"));
    }

    /** The user taps the merchant's payment link for this purchase (with the accounts loaded). */
    private PaymentActivity openPurchase(String ref) throws Exception {
        PaymentActivity payment = launch(PaymentActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("izbank://service/payment?m=M10025&ref=" + ref)));
        TextView merchant = payment.findViewById(R.id.tvMerchantTitle);
        // Waits until the merchant title has been filled in, which shows the purchase details have
        // loaded.
        waitFor(() -> merchant.getText().toString().contains("کتاب"));
        return payment;
    }

    /** Chooses the card as the source and continues to the card's details (the intent it starts). */
    private static Intent chooseCard(PaymentActivity payment) throws Exception {
        Spinner sources = payment.findViewById(R.id.spDeposits);
        waitFor(() -> sources.getAdapter().getCount() > 0);
        for (int i = 0; i < sources.getAdapter().getCount(); i++) {
            // Compares each source's deposit number with CARD. If several match, the last one is
            // selected; if none matches, the spinner keeps its default selection.
            if (CARD.equals(((Deposit) sources.getAdapter().getItem(i)).getDepositNumber())) {
                sources.setSelection(i);
            }
        }
        payment.findViewById(R.id.btnContinue).performClick();
        return nextStarted(payment);
    }

    /** Types CVV2, expiry and second password and hands the result back to the payment screen. */
    private void enterCard(PaymentActivity payment, Intent cardIntent, String cvv2, String password) throws Exception {
        CardInfoActivity card = launch(CardInfoActivity.class, cardIntent);
        ((EditText) card.findViewById(R.id.etCVV2)).setText(cvv2);
        ((EditText) card.findViewById(R.id.etExpirationYear)).setText("04");
        ((EditText) card.findViewById(R.id.etExpirationMonth)).setText("12");
        ((EditText) card.findViewById(R.id.etPassword)).setText(password);
        card.findViewById(R.id.btnAccept).performClick();
        waitFor(card::isFinishing);
        // The card screen must finish with RESULT_OK; its result intent is then delivered to the
        // payment screen as onActivityResult would deliver it.
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        shadowOf(payment).receiveResult(cardIntent, Activity.RESULT_OK, shadowOf(card).getResultIntent());
    }

    private JsonObject purchase(String ref) {
        // Searches the server's purchases array by ref and fails with the ref when none matches.
        for (com.google.gson.JsonElement element : server.state().section("purchases").getAsJsonArray()) {
            if (ref.equals(element.getAsJsonObject().get("ref").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError(ref);
    }
}
