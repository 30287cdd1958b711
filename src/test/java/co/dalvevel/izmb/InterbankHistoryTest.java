/*
 * Tests the ACH and RTGS history screen, a pager with one fragment per transfer type. openHistory
 * logs the customer in with accounts and pads the server's interbank transfer list with copies of
 * a stored transfer. It then opens the screen from its service tile. list and fragment find a
 * page's fragment among the activity's fragments, and openFilter opens the dialog fragment tagged
 * filter. The tests count adapter rows to follow paging on scroll, narrow the list by dates or by
 * deposit, and check that bad date ranges are refused and that the server refuses to cancel a
 * transfer already done.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.bankserver.ScheduledTransferRoutes;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity;
import co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment;
import co.dalvevel.izmb.ui.transfer.interbank.InterbankStatementViewModel;
import co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;

/** ACH and RTGS history (Bank tab → services → ACH/RTGS history): paging, the filter, a refused status change. */
public class InterbankHistoryTest extends AppTest {
    private static final String MOBILE = "09127776655";

    @Test
    public void achHistoryPagesOnScrollAndFiltersByDates() throws Exception {
        // Ten extra ach copies are added on top of the two stored ach transfers, 12 in all. The
        // first page shows 10, and scrolling to the last row fetches the remaining 2.
        AchRtgsHistoryActivity history = openHistory("ach", 10);
        RecyclerView list = list(history, AchHistoryFragment.class);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 11 is the oldest copy, i = 9, whose reference number is 560000000000 plus 9.
        assertTrue(rowTexts(list, 11).contains("560000000009"));

        Dialog filter = openFilter(history);
        click(filter.findViewById(R.id.tvFromDate));
        // The range covers one month, and only the stored transfer with reference 551204887316
        // falls inside it.
        pickDate(1404, 9, 1);
        click(filter.findViewById(R.id.tvToDate));
        pickDate(1404, 9, 30);
        click(filter.findViewById(android.R.id.button1));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, 0).contains("551204887316"));
    }

    @Test
    public void anEmptyPageAfterAFullOneKeepsTheListWithoutTheNoHistoryNote() throws Exception {
        // With 8 copies the ach total is exactly 10, one full page, so scrolling to its end asks
        // for a second page that comes back empty.
        AchRtgsHistoryActivity history = openHistory("ach", 8);
        RecyclerView list = list(history, AchHistoryFragment.class);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        AchHistoryFragment ach = (AchHistoryFragment) fragment(history, AchHistoryFragment.class);
        // The fragment's view model holds the last page response; the first one is kept to detect
        // when the next replaces it.
        InterbankStatementViewModel pages = new ViewModelProvider(ach).get(InterbankStatementViewModel.class);
        InterbankStatementsResponse first = pages.getPageResult().getValue();
        list.scrollToPosition(9);
        // A different object means the second page's response has arrived.
        waitFor(() -> pages.getPageResult().getValue() != first);

        assertTrue(pages.getPageResult().getValue().getItems().isEmpty());
        // The empty page leaves the 10 rows in place, and the no-history note stays hidden because
        // rows exist.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, ach.getView().findViewById(R.id.tvNoHistory).getVisibility());
    }

    @Test
    public void rtgsHistoryPagesOnScrollAndFiltersByDeposit() throws Exception {
        AchRtgsHistoryActivity history = openHistory("rtgs", 10);
        ((ViewPager) history.findViewById(R.id.pager)).setCurrentItem(1, false);
        // list idles the looper first, so the second page's fragment exists after the pager
        // switches to it.
        RecyclerView list = list(history, RtgsHistoryFragment.class);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        // One stored rtgs transfer plus 10 copies makes 11 once the second page loads.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());

        Dialog filter = openFilter(history);
        Spinner deposits = filter.findViewById(R.id.spAccounts);
        // The deposit spinner fills asynchronously; the test waits for it before selecting the
        // savings deposit by number.
        waitFor(() -> deposits.getCount() > 2);
        for (int i = 0; i < deposits.getCount(); i++) {
            if ("0101234567001".equals(((Deposit) deposits.getItemAtPosition(i)).getDepositNumber())) {
                deposits.setSelection(i);
            }
        }
        click(filter.findViewById(android.R.id.button1));
        // Of the transfers listed, only the one with reference 770031225840 comes from that
        // deposit.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, 0).contains("770031225840"));
    }

    @Test
    public void wrongFilterDatesAreRefusedAndTheServerRefusesCancellingADoneTransfer() throws Exception {
        // No copies, so the ach list holds just its two stored transfers.
        AchRtgsHistoryActivity history = openHistory("ach", 0);
        RecyclerView list = list(history, AchHistoryFragment.class);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        Dialog filter = openFilter(history);
        click(filter.findViewById(R.id.tvFromDate));
        pickDate(1404, 9, 20);
        click(filter.findViewById(R.id.tvToDate));
        pickDate(1404, 9, 10);
        click(filter.findViewById(android.R.id.button1));
        // A from date after the to date is refused with a message, and the dialog stays open for
        // the next try.
        assertEquals(history.getString(R.string.err_end_date_should_be_after_start), shownMessage());
        click(filter.findViewById(R.id.tvFromDate));
        pickDate(1405, 12, 1);
        click(filter.findViewById(android.R.id.button1));
        // A from date beyond today is refused as well.
        assertEquals(history.getString(R.string.err_from_date_should_be_before_today), shownMessage());
        // button2 closes the filter without applying it; the list keeps its two rows.
        click(filter.findViewById(android.R.id.button2));
        assertEquals(2, list.getAdapter().getItemCount());

        JsonObject pending = transfers().get(0).getAsJsonObject();
        // Server state is changed while holding its monitor, the same one openHistory holds when
        // it adds copies.
        synchronized (server.state()) {
            // On the server the first transfer is now done and not cancelable, while its row on
            // screen still offers cancel.
            pending.addProperty("status", "DONE");
            pending.addProperty("cancelable", false);
        }
        click(row(list, 0).findViewById(R.id.btnCancel));
        // The cancel confirmation is a dialog fragment tagged show.
        DialogFragment confirm = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("show");
        click(confirm.getDialog().findViewById(R.id.btnAccept));
        // The shown message begins with the server's refusal text, so startsWith is used;
        // String.valueOf keeps a null message from throwing.
        waitFor(() -> String.valueOf(shownMessage()).startsWith(ScheduledTransferRoutes.MSG_STATUS_NOT_CHANGEABLE));
        assertTrue(shownMessage(), String.valueOf(shownMessage()).startsWith(ScheduledTransferRoutes.MSG_STATUS_NOT_CHANGEABLE));
        assertEquals("DONE", pending.get("status").getAsString());
        // Neither the status nor the source deposit's balance of 152000000 changed.
        assertEquals(152000000L, server.state().findDeposit("0101234567001").get("balance").getAsLong());
    }

    /** Ali's history screen from its tile, after `more` older transfers of this type from his savings were stored. */
    private AchRtgsHistoryActivity openHistory(String type, int more) throws Exception {
        // The customer is logged in with accounts before the copies are stored.
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // Each copy takes transfer 1's fields, the requested type, a date one day older per index
        // and reference 560000000000 plus the index. Copy 0 is therefore the newest; more = 0 adds
        // nothing.
        synchronized (server.state()) {
            JsonArray all = transfers();
            for (int i = 0; i < more; i++) {
                JsonObject item = all.get(1).getAsJsonObject().deepCopy();
                item.addProperty("type", type);
                item.addProperty("date", String.valueOf(1750000000000L - i * 86400000L));
                item.addProperty("referenceNumber", String.valueOf(560000000000L + i));
                all.add(item);
            }
        }
        return launch(AchRtgsHistoryActivity.class, openService(home, home.getString(R.string.ach_rtgs_history)));
    }

    private JsonArray transfers() {
        return server.state().customerByUsername("ali.ahmadi").getAsJsonArray("interbankTransfers");
    }

    private static RecyclerView list(AchRtgsHistoryActivity history, Class<? extends Fragment> type) {
        // Idles the looper so the pager's fragments exist and have views; throws if no fragment of
        // the type is attached.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : history.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView().findViewById(android.R.id.list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Fragment fragment(AchRtgsHistoryActivity history, Class<? extends Fragment> type) {
        // Unlike list, this does not idle, so callers reach it after the fragment is already up.
        for (Fragment page : history.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Dialog openFilter(AchRtgsHistoryActivity history) {
        shadowOf(history).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idle();
        // The filter is a DialogFragment tagged filter; the returned Dialog holds its views.
        return ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("filter")).getDialog();
    }
}
