/*
 * Exercises the transaction history screen reached from the bank tab's services. Tests cover
 * listing the customer's stored transactions, the type filter dialog, and the repeat (copy) button
 * on a row, plus the loan history reached from the loan services pager. Row counts are compared
 * with the server's stored customer record. The repeat intents are checked for their target
 * activity and extras, and the card transfer screen is launched from one of them. Two edge cases
 * round it out: the empty state without a bank login, and the login row the non-payments filter
 * brings up.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.loan.LoanServicesActivity;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.ui.tools.HistoryActivity;
import co.dalvevel.izmb.ui.tools.history.HistoryTypeFilter;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Transaction history from the bank tab, with its filter and "repeat". */
public class HistoryTest extends AppTest {
    private static final String MOBILE = "09129998877";

    @Test
    public void historyListsTheCustomersTransactionsFiltersThemAndRepeatsATransfer() throws Exception {
        // withAccounts gives a home screen logged in to the bank with deposits, which both the
        // history and the card transfer below need.
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        HistoryActivity history = launch(HistoryActivity.class, openService(home, home.getString(R.string.history)));
        RecyclerView list = history.findViewById(android.R.id.list);
        JsonArray stored = server.state().customerByUsername("ali.ahmadi").getAsJsonArray("transactions");
        // The adapter is polled until it holds exactly as many rows as the server stores, so the
        // assertions never run against a partial first load.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == stored.size());
        assertEquals(stored.size(), list.getAdapter().getItemCount());
        // The first row is a transfer of 2500000, formatted through the same
        // history_title_transfer string the app uses.
        assertTrue(rowTexts(list, 0).contains(history.getString(R.string.history_title_transfer, 2500000)));

        // the first page comes from the server while the app copies the same rows into its database
        // and shows that copy after it; a filter chosen before the copy lands is overwritten by it,
        // so the user chooses it again
        for (int i = 0; i < 3 && list.getAdapter().getItemCount() != 1; i++) {
            // Each pass opens the filter from the toolbar menu and idles the main looper so the
            // dialog is shown before it is fetched as the latest one.
            shadowOf(history).clickMenuItem(R.id.action_filter);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog filter = ShadowDialog.getLatestDialog();
            ((NumberPicker) filter.findViewById(R.id.npType)).setValue(HistoryTypeFilter.TRANSFER.getCode());
            // button1 is the dialog's positive button; with the transfer type chosen, the list
            // narrows to the single transfer.
            filter.findViewById(android.R.id.button1).performClick();
            waitFor(() -> list.getAdapter().getItemCount() == 1);
        }
        // Only one stored transaction is a transfer.
        assertEquals(1, list.getAdapter().getItemCount());

        // The single filtered row is laid out, so its view holder can be fetched by adapter
        // position.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.btnCopy).performClick();
        // Repeat starts CardTransferActivity with the row's destination card and amount as extras.
        Intent repeat = nextStarted(history);
        assertEquals(CardTransferActivity.class.getName(), repeat.getComponent().getClassName());
        assertEquals("5057851076543211", repeat.getStringExtra("destination"));
        assertEquals(2500000L, repeat.getLongExtra("amount", 0));

        // the repeated transfer opens on its source card, with no missing-source message
        CardTransferActivity card = launch(CardTransferActivity.class, repeat);
        // The card spinner fills asynchronously; once it has items, the selected one must be the
        // card the original transfer came from.
        Spinner cards = card.findViewById(R.id.spCards);
        waitFor(() -> cards.getCount() > 0);
        assertEquals("5057851012345671", ((Deposit) cards.getSelectedItem()).getDepositNumber());
        // null here means no message of any kind was shown while the transfer screen loaded.
        assertNull(shownMessage());
    }

    @Test
    public void historyWithoutABankLoginShowsNoTransactions() throws Exception {
        // A registered user without a bank login has nothing to list, so the no-history note is
        // shown.
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        HistoryActivity history = launch(HistoryActivity.class, openService(home, home.getString(R.string.history)));
        View empty = history.findViewById(R.id.tvNoHistory);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // The adapter exists even when empty; its count is 0.
        assertEquals(0, ((RecyclerView) history.findViewById(android.R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void loanHistoryFromTheLoanListShowsLoanPaymentsAndRepeatsOne() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // Loan services opens from the bank tab; page 1 of its pager holds the loan history
        // widget.
        LoanServicesActivity loans = launch(LoanServicesActivity.class, openService(home, home.getString(R.string.loan_services)));
        ((ViewPager) loans.findViewById(R.id.pager)).setCurrentItem(1, false);
        // Idling lets the pager create and lay out page 1 so its widget can be found and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        loans.findViewById(R.id.widgetLoanHistory).findViewById(R.id.widgetCard).performClick();
        HistoryActivity history = launch(HistoryActivity.class, nextStarted(loans));
        RecyclerView list = history.findViewById(android.R.id.list);
        // Waits for both a row count and a laid-out child, since rowTexts reads the row's views.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // This customer has a single loan payment, of 12500000, in history.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, 0).contains(history.getString(R.string.history_title_loan, 12500000)));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnCopy).performClick();
        Intent repeat = nextStarted(history);
        // Repeating a loan payment opens LoanPayActivity with the loan number and its source
        // deposit as extras.
        assertEquals(LoanPayActivity.class.getName(), repeat.getComponent().getClassName());
        assertEquals("0101234567901", repeat.getStringExtra("loan"));
        assertEquals("0101234567001", repeat.getStringExtra("source"));
    }

    @Test
    public void nonPaymentFilterShowsTheBankLogin() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        HistoryActivity history = launch(HistoryActivity.class, openService(home, home.getString(R.string.history)));
        RecyclerView list = history.findViewById(android.R.id.list);
        // The first load must finish before filtering, or its rows could replace the filtered
        // ones.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        shadowOf(history).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((NumberPicker) filter.findViewById(R.id.npType)).setValue(HistoryTypeFilter.NON_PAYMENTS.getCode());
        filter.findViewById(android.R.id.button1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0
                && rowTexts(list, 0).toString().contains(history.getString(R.string.history_title_login)));

        // The row's text doubles as the failure message, showing what the first row held instead.
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).toString().contains(history.getString(R.string.history_title_login)));
    }
}
