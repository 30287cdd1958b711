package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.booklet.BookletStatus;
import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.booklet.BookletDetailsActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** Booklets: multi-signer transfer folders (issue 8). */
public class BookletTest extends AppTest {
    private static final String MOBILE = "09127776655";

    @Test
    public void customerListsTheBookletsAndFiltersThemByStatus() throws Exception {
        BookletActivity booklets = openBooklets();
        RecyclerView list = booklets.findViewById(android.R.id.list);

        List<List<String>> rows = rowsTexts(list);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).toString().contains("BK1003"));
        assertTrue(rows.get(0).toString(), rows.get(0).toString().contains(BookletStatus.WAITING_OR_CREATED.getName()));
        assertTrue(rows.get(2).toString(), rows.get(2).toString().contains("BK1001"));

        booklets.findViewById(R.id.btnFilter).performClick();
        shadowIdle();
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
        long source = server.state().findDeposit("0107654321001").get("balance").getAsLong();

        BookletDetailsActivity details = openDetails(booklets, list, "BK1003");
        details.findViewById(R.id.btnApprove).performClick();
        reason(details, "تایید شد");
        waitFor(() -> "APPROVED".equals(booklet("BK1003").get("bookletStatus").getAsString()));
        assertEquals("APPROVED", booklet("BK1003").get("bookletStatus").getAsString());
        waitFor(() -> details.findViewById(R.id.btnExecute).isEnabled());
        assertTrue(details.findViewById(R.id.btnExecute).isEnabled());
        assertFalse(details.findViewById(R.id.btnApprove).isEnabled());

        details.findViewById(R.id.btnExecute).performClick();
        reason(details, "اجرا");
        waitFor(() -> "SUCCESSFUL".equals(booklet("BK1003").get("bookletStatus").getAsString()));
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

        JsonObject approver = booklet("BK1003").getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals("DENY", approver.get("lastAction").getAsString());
        assertEquals("مبلغ اشتباه است", approver.get("lastActionNote").getAsString());
        waitFor(() -> !details.findViewById(R.id.btnDeny).isEnabled());
        assertFalse(details.findViewById(R.id.btnApprove).isEnabled());
        assertFalse(details.findViewById(R.id.btnExecute).isEnabled());
    }

    @Test
    public void creatorEditsTheDescriptionAndCancelsWithAReason() throws Exception {
        BookletActivity booklets = openBooklets();
        BookletDetailsActivity details = openDetails(booklets, booklets.findViewById(android.R.id.list), "BK1002");
        assertFalse(details.findViewById(R.id.btnApprove).isEnabled());

        details.findViewById(R.id.btnEdit).performClick();
        shadowIdle();
        Dialog edit = ((DialogFragment) last(details)).getDialog();
        ((EditText) edit.findViewById(R.id.etDescription)).setText("خرید تجهیزات اداری");
        edit.findViewById(android.R.id.button1).performClick();
        TextView description = details.findViewById(R.id.tvDescription);
        waitFor(() -> description.getText().toString().contains("خرید تجهیزات اداری"));
        assertEquals("خرید تجهیزات اداری", booklet("BK1002").get("description").getAsString());
        assertTrue(description.getText().toString().contains("خرید تجهیزات اداری"));

        details.findViewById(R.id.btnCancel).performClick();
        reason(details, "منصرف شدم");
        waitFor(() -> "CANCELLED".equals(booklet("BK1002").get("bookletStatus").getAsString()));
        assertEquals("منصرف شدم", booklet("BK1002").getAsJsonArray("users").get(0).getAsJsonObject().get("lastActionNote").getAsString());
    }

    @Test
    public void executingWithTooLittleInTheSourceShowsTheServersErrorAndItStaysApproved() throws Exception {
        BookletActivity booklets = openBooklets();
        booklet("BK1003").addProperty("bookletStatus", "APPROVED");
        server.state().findDeposit("0107654321001").addProperty("balance", 1000);
        BookletDetailsActivity details = openDetails(booklets, booklets.findViewById(android.R.id.list), "BK1003");

        details.findViewById(R.id.btnExecute).performClick();
        reason(details, "اجرا");
        waitFor(() -> shownMessage() != null);

        assertTrue(shownMessage(), shownMessage().startsWith(BankState.MSG_INSUFFICIENT_BALANCE));
        assertEquals("APPROVED", booklet("BK1003").get("bookletStatus").getAsString());
        assertEquals(1000, server.state().findDeposit("0107654321001").get("balance").getAsLong());
    }

    private BookletActivity openBooklets() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        depositsList(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        AccountDetailsActivity details = launch(AccountDetailsActivity.class, nextStarted(home));
        RecyclerView tiles = details.findViewById(android.R.id.list);
        waitFor(() -> tiles.getChildCount() > 0);
        tapTile(tiles, details.getString(R.string.booklet));
        BookletActivity booklets = launch(BookletActivity.class, nextStarted(details));
        RecyclerView list = booklets.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return booklets;
    }

    private static BookletDetailsActivity openDetails(BookletActivity booklets, RecyclerView list, String id) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).toString().contains(id)) {
                row(list, i).performClick();
                BookletDetailsActivity details = launch(BookletDetailsActivity.class, nextStarted(booklets));
                waitFor(() -> details.findViewById(R.id.detailsRootView).getVisibility() == android.view.View.VISIBLE);
                return details;
            }
        }
        throw new AssertionError("no booklet " + id);
    }

    /** Types the reason in the dialog that asks for it and accepts. */
    private static void reason(BookletDetailsActivity details, String text) {
        shadowIdle();
        Dialog dialog = ((DialogFragment) last(details)).getDialog();
        ((EditText) dialog.findViewById(R.id.etDescription)).setText(text);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    private static Fragment last(androidx.fragment.app.FragmentActivity details) {
        List<Fragment> fragments = details.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private JsonObject booklet(String id) {
        for (JsonElement element : server.state().section("booklets").getAsJsonArray()) {
            if (id.equals(element.getAsJsonObject().get("bookletId").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }
}
