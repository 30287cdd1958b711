/*
 * Exercises the bank tools reached from the bank tab: currency rates, the IBAN and account
 * converter, the deposit profit calculator with its plan sheet, and adding cards in
 * PeyvandCardsActivity with an SMS code. Most tests register a new user, tap a tile by its title
 * through openBankTile or open, launch the screen from the intent that tap started, and compare
 * screen text with the server's state. addPeyvandCard keeps the add screen and the intents it
 * creates in fields, so a test can later hand activity results back along that same chain.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.NumberPicker;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.bankserver.ToolRoutes;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;
import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivity;
import co.dalvevel.izmb.ui.tools.PeyvandCardsActivity;
import co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivity;
import co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivity;
import co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.ProfitTerm;
import co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Tools: rates, calculators, IBAN converter, branches, history, Peyvand cards. */
public class ToolsTest extends AppTest {
    private static final String MOBILE = "09129998877";
    /**
     * Set by addPeyvandCard and read by the linking test to pass results back; JUnit builds a new
     * instance for each test, so these start null.
     */
    private AddPeyvandCardActivity add;
    private Intent addIntent;
    private Intent verifyIntent;

    @Test
    public void currencyRatesShowTheBanksRatesByGroup() throws Exception {
        Activity calculator = openCalculator(MOBILE);
        CurrencyRatesActivity rates = launch(CurrencyRatesActivity.class,
                open(calculator, calculator.getString(R.string.currency_rate)));
        RecyclerView list = rates.findViewById(android.R.id.list);
        // The number of currencies stored on the server is the baseline the list is measured
        // against.
        int stored = server.state().section("currencies").getAsJsonArray().size();
        // Waiting for at least the stored count rather than an exact count lets the wait end once
        // the data is in, whatever extra rows the list adds.
        waitFor(() -> list.getAdapter().getItemCount() >= stored);

        // The list holds two rows beyond the stored currencies, so the adapter adds rows of its
        // own besides one per currency.
        assertEquals(stored + 2, list.getAdapter().getItemCount());
        assertTrue(String.join("\n", texts(list)).contains("اسکناس"));
        assertTrue(String.join("\n", texts(list)).contains("(USD)"));
        // Amounts are shown with grouping commas.
        assertTrue(String.join("\n", texts(list)).contains("425,000"));
    }

    @Test
    public void ibanConverterFindsTheIbanOfAnAccountAndTheAccountOfAnIban() throws Exception {
        Activity calculator = openCalculator(MOBILE);
        IbanDepositConverterActivity converter = launch(IbanDepositConverterActivity.class,
                open(calculator, calculator.getString(R.string.iban_deposit_converter)));
        JsonObject deposit = deposit("ali.ahmadi", 0);
        TextView result = converter.findViewById(R.id.etResult);
        TextView owner = converter.findViewById(R.id.etNameOfOwner);

        // The account number is split across three fields: a number such as 0101234567001 would
        // give 0101, 234 and 567001.
        String number = deposit.get("number").getAsString();
        type(converter, R.id.et1, number.substring(0, 4));
        type(converter, R.id.et2, number.substring(4, 7));
        type(converter, R.id.et3, number.substring(7));
        click(converter, R.id.btCalculate);
        waitFor(() -> result.getText().length() > 0);
        assertEquals(deposit.get("iban").getAsString(), result.getText().toString());
        assertEquals("علی احمدی", owner.getText().toString());

        // Sliding to the far end switches the converter to IBAN input, and the switch clears the
        // earlier result.
        touch(converter.findViewById(R.id.discrete_slider_deposit).findViewById(R.id.widget_slider), 0.99f);
        assertEquals("", result.getText().toString());
        // The first two characters of the IBAN are dropped before typing, and the converter must
        // still return the original account number.
        type(converter, R.id.ibanRecipient, deposit.get("iban").getAsString().substring(2));
        click(converter, R.id.btCalculate);
        waitFor(() -> result.getText().length() > 0);
        assertEquals(number, result.getText().toString());
    }

    @Test
    public void ibanConverterShowsTheServersErrorForAnUnknownAccount() throws Exception {
        Activity calculator = openCalculator(MOBILE);
        IbanDepositConverterActivity converter = launch(IbanDepositConverterActivity.class,
                open(calculator, calculator.getString(R.string.iban_deposit_converter)));

        type(converter, R.id.et1, "9999");
        type(converter, R.id.et2, "999");
        type(converter, R.id.et3, "999999");
        click(converter, R.id.btCalculate);
        // String.valueOf turns a missing message into the text null, so the wait keeps polling
        // instead of throwing.
        waitFor(() -> String.valueOf(shownMessage()).startsWith(ToolRoutes.MSG_DEPOSIT_NOT_FOUND));

        assertTrue(shownMessage(), shownMessage().startsWith(ToolRoutes.MSG_DEPOSIT_NOT_FOUND));
        // On an error the result field stays empty.
        assertEquals("", ((TextView) converter.findViewById(R.id.etResult)).getText().toString());
    }

    @Test
    public void profitCalculatorsWorkOutEachPlan() throws Exception {
        Activity calculator = openCalculator(MOBILE);
        DepositRatesActivity rates = launch(DepositRatesActivity.class,
                open(calculator, calculator.getString(R.string.deposit_rate)));

        // The default plan needs only an amount.
        type(rates, R.id.etAmount, "1000000");
        click(rates, R.id.btnCalculate);
        assertEquals(rates.getString(R.string.total_profit, "8,219"), text(rates, R.id.tvDepositProfit));
        assertEquals(rates.getString(R.string.final_amount, "1,008,219"), text(rates, R.id.tvFinalAmount));

        // The amount is typed again after each plan change, so each calculation reads the value
        // the test means whatever the switch does to the field.
        selectPlan(rates, ProfitTerm.ShortTermWithRate);
        type(rates, R.id.etAmount, "1000000");
        type(rates, R.id.etRate, "12");
        click(rates, R.id.btnCalculate);
        assertEquals(rates.getString(R.string.total_profit, "9,863"), text(rates, R.id.tvDepositProfit));

        // The long-term plan reports a monthly profit as well as the final amount.
        selectPlan(rates, ProfitTerm.LongTerm);
        type(rates, R.id.etAmount, "1000000");
        click(rates, R.id.btnCalculate);
        assertEquals(rates.getString(R.string.monthly_profit, "12,328"), text(rates, R.id.tvMonthlyProfit));
        assertEquals(rates.getString(R.string.final_amount, "1,147,936"), text(rates, R.id.tvFinalAmount));
    }

    @Test
    public void profitCalculatorAsksForAnEmptyRate() throws Exception {
        Activity calculator = openCalculator(MOBILE);
        DepositRatesActivity rates = launch(DepositRatesActivity.class,
                open(calculator, calculator.getString(R.string.deposit_rate)));
        // This plan needs a rate; leaving it empty must stop the calculation with an error naming
        // the rate field.
        selectPlan(rates, ProfitTerm.ShortTermWithRate);

        type(rates, R.id.etAmount, "1000000");
        click(rates, R.id.btnCalculate);

        assertEquals(rates.getString(R.string.err_empty_field, rates.getString(R.string.deposit_rate_percent)), shownMessage());
        // The results panel stays hidden because no calculation ran.
        assertEquals(View.GONE, rates.findViewById(R.id.results).getVisibility());
    }

    @Test
    public void planSheetLeftOpenWhileThePhoneTurnsStillPicksThePlan() throws Exception {
        Activity calculator = openCalculator(MOBILE);
        // Built with a controller rather than launch so the test can recreate the activity, as on
        // a rotation.
        ActivityController<DepositRatesActivity> screen = Robolectric.buildActivity(DepositRatesActivity.class,
                open(calculator, calculator.getString(R.string.deposit_rate))).setup();
        // Choosing LongTerm first means the reopened sheet starts from a known value.
        selectPlan(screen.get(), ProfitTerm.LongTerm);
        click(screen.get(), R.id.btnSelectPlan);

        // The sheet is left open across the recreate; afterwards the latest dialog is the sheet
        // shown again by the new activity, and it must keep the picker value.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // screen.get() is read after the recreate, because the earlier instance no longer shows
        // anything.
        DepositRatesActivity rates = screen.get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(ProfitTerm.LongTerm.getCode(), ((NumberPicker) sheet.findViewById(R.id.npPlan)).getValue());
        ((NumberPicker) sheet.findViewById(R.id.npPlan)).setValue(ProfitTerm.ShortTermWithRate.getCode());
        // Accepting the restored sheet must update the new activity's plan button.
        sheet.findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rates.getString(ProfitTerm.ShortTermWithRate.getTitleResId()), text(rates, R.id.btnSelectPlan));
    }

    /**
     * Opens the plan sheet, sets the picker to the plan's code, accepts, and idles the main looper
     * so the button shows the plan's title before the assertion; the picker's values are the
     * plans' codes.
     */
    private static void selectPlan(DepositRatesActivity rates, ProfitTerm plan) {
        click(rates, R.id.btnSelectPlan);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((NumberPicker) sheet.findViewById(R.id.npPlan)).setValue(plan.getCode());
        sheet.findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rates.getString(plan.getTitleResId()), text(rates, R.id.btnSelectPlan));
    }

    @Test
    public void peyvandCardIsLinkedWithTheOwnersSmsCode() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        PeyvandCardsActivity cards = launch(PeyvandCardsActivity.class, openBankTile(home, home.getString(R.string.peyvand_cards)));
        RecyclerView list = cards.findViewById(android.R.id.list);
        waitFor(() -> !((SwipeRefreshLayout) cards.findViewById(R.id.swipe_container)).isRefreshing());
        // A newly registered user has no cards in the list once the refresh ends.
        assertEquals(0, list.getAdapter().getItemCount());

        String pan = "5057851076543211";
        VerifyPeyvandCardActivity verify = launch(VerifyPeyvandCardActivity.class, addPeyvandCard(cards, pan));
        // The SMS code goes to the mobile of the customer who owns the card's deposit, not to the
        // registering user.
        String owner = server.state().ownerOf(server.state().depositOfCard(pan)).get("mobile").getAsString();
        type(verify, R.id.etVerificationCode, server.lastCodeFor(owner));
        click(verify, R.id.btnVerify);
        // Verification finishing with RESULT_OK is the result the add screen waits for.
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The screens were launched separately, so results are handed back by hand: verify to add,
        // then add to the card list, which then reloads.
        shadowOf(add).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(cards).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(pan, server.state().user(MOBILE).getAsJsonArray("peyvandCards").get(0).getAsJsonObject().get("pan").getAsString());
        // The stored card number is plain, while the list shows it in dash-separated groups of
        // four.
        assertEquals("5057-8510-7654-3211", rowTexts(list, 0).get(0));
    }

    @Test
    public void peyvandCardWithAWrongCodeShowsTheServersErrorAndStays() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        PeyvandCardsActivity cards = launch(PeyvandCardsActivity.class, openBankTile(home, home.getString(R.string.peyvand_cards)));
        waitFor(() -> !((SwipeRefreshLayout) cards.findViewById(R.id.swipe_container)).isRefreshing());
        VerifyPeyvandCardActivity verify = launch(VerifyPeyvandCardActivity.class, addPeyvandCard(cards, "6037991234567890"));

        // Verifying with an empty field fails locally before any request.
        click(verify, R.id.btnVerify);
        assertEquals(verify.getString(R.string.err_empty_code), shownMessage());
        String code = server.lastCodeFor(MOBILE);
        // Picks whichever of two codes differs from the one sent, so the server always receives a
        // wrong code.
        type(verify, R.id.etVerificationCode, code.equals("11111") ? "22222" : "11111");
        click(verify, R.id.btnVerify);
        waitFor(() -> String.valueOf(shownMessage()).startsWith(BankState.MSG_INVALID_CODE));

        assertTrue(String.valueOf(shownMessage()).startsWith(BankState.MSG_INVALID_CODE));
        // After the server's error the screen stays open and no card is stored.
        assertFalse(verify.isFinishing());
        assertEquals(0, server.state().user(MOBILE).getAsJsonArray("peyvandCards").size());
    }

    /** Taps the add button of the Peyvand list and enters the card; the verification screen it opens. */
    private Intent addPeyvandCard(PeyvandCardsActivity cards, String pan) throws Exception {
        // The intents and the add screen are kept in fields for the results handed back later.
        click(cards, R.id.fabAddPeyvandCard);
        addIntent = nextStarted(cards);
        add = launch(AddPeyvandCardActivity.class, addIntent);
        // The 16-digit number goes four digits per field: 5057851076543211 becomes 5057, 8510,
        // 7654 and 3211.
        int[] fields = {R.id.etCard1, R.id.etCard2, R.id.etCard3, R.id.etCard4};
        for (int i = 0; i < 4; i++) {
            type(add, fields[i], pan.substring(4 * i, 4 * i + 4));
        }
        click(add, R.id.btnContinue);
        verifyIntent = nextStarted(add);
        // Continuing must open the verification screen and not another activity.
        assertEquals(VerifyPeyvandCardActivity.class.getName(), verifyIntent.getComponent().getClassName());
        return verifyIntent;
    }

    /** A seeded customer's deposit (a live view of the server's state). */
    protected JsonObject deposit(String username, int index) {
        // The index counts deposits in the order they are stored on the customer.
        return server.state().customerByUsername(username).getAsJsonArray("deposits").get(index).getAsJsonObject();
    }

    /** Types into the shown field with this id. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Registers, and opens the bank calculators from the bank tab. */
    private Activity openCalculator(String mobile) throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(mobile));
        // The calculator screen is launched from the intent that its bank tile started.
        return launch(BankCalculatorActivity.class, openBankTile(home, home.getString(R.string.bank_calculator)));
    }

    /** Taps the bank tab's tile with this title; the intent it starts. */
    protected static Intent openBankTile(MainActivity home, String title) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bank);
        // The bank tab's tiles live in a BankServicesFragment nested inside one of the main
        // fragments, so both fragment managers are searched; if more than one matches, the last
        // one wins.
        RecyclerView tiles = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof BankServicesFragment) {
                    tiles = page.getView().findViewById(android.R.id.list);
                }
            }
        }
        return tap(home, tiles, title);
    }

    /** Taps the tile with this title in a widget screen's grid; the intent it starts. */
    protected static Intent open(Activity screen, String title) throws Exception {
        return tap(screen, screen.findViewById(android.R.id.list), title);
    }

    private static Intent tap(Activity screen, RecyclerView tiles, String title) throws Exception {
        // Waits until the grid has laid out its tiles.
        waitFor(() -> tiles.getChildCount() > 0);
        // Only tiles currently attached as children are searched, so a tile scrolled off the grid
        // is not found.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (title.equals(((TextView) tile.findViewById(android.R.id.text1)).getText().toString())) {
                // The click is made on the widgetCard view inside the tile, not on the tile's
                // root.
                tile.findViewById(R.id.widgetCard).performClick();
                // The next activity the screen started is the tile's target.
                return nextStarted(screen);
            }
        }
        // No matching title fails the test, with the title in the message.
        throw new AssertionError("no tile " + title);
    }
}
