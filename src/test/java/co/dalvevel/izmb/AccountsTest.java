/*
 * Checks the Bank tab's accounts-and-cards list against the server state: its rows and slider
 * filter, balance refresh, an ended bank session, turnover charts, text and image sharing, and the
 * account and card detail screens. Each test starts from withAccounts, which waits until the
 * customer's deposits are listed. It then changes the server state directly, with credit, withdraw
 * or endBankSessions, before acting in the app, and compares what the app shows with the values
 * read back from the server. Balances are compared in the app's grouped form, which is produced
 * with DecimalFormat("###,###").
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;
import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;
import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Accounts and cards on the Bank tab. */
public class AccountsTest extends AppTest {
    private static final String MOBILE = "09127776655";

    @Test
    public void customerSeesAccountsAndCardsAndFiltersThem() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);

        List<List<String>> rows = rowsTexts(list);
        // Four rows for this customer: two accounts first, then two cards, with card numbers shown
        // in dash-separated groups.
        assertEquals(4, rows.size());
        JsonObject current = server.state().findDeposit("0101234567001");
        assertTrue(rows.get(0).contains("0101234567001"));
        assertTrue(rows.get(0).contains(current.get("title").getAsString()));
        assertTrue(rows.get(0).toString().contains(new DecimalFormat("###,###").format(current.get("balance").getAsLong())));
        assertTrue(rows.get(1).contains("0101234567002"));
        assertTrue(rows.get(2).contains("5057-8510-1234-5671"));
        assertTrue(rows.get(3).contains("5057-8510-1234-5689"));

        View slider = depositsPage(home).getView().findViewById(R.id.widget_slider);
        // Touching near the slider's right end leaves only the two cards; touching its middle
        // leaves only the two accounts.
        touch(slider, 0.99f);
        rows = rowsTexts(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("5057-8510-1234-5671"));
        touch(slider, 0.5f);
        rows = rowsTexts(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1).contains("0101234567002"));
    }

    @Test
    public void accountBalanceIsReadFromTheBank() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        JsonObject deposit = server.state().findDeposit("0101234567002");
        // Credits the second account on the server only, so the list's old balance stays unchanged
        // until the refresh.
        server.state().credit(deposit, 1_500_000, "واریز");
        RecyclerView list = depositsList(home);

        row(list, 1).findViewById(R.id.btnRefreshBalance).performClick();
        waitFor(() -> balanceShown() != null);

        String balance = new DecimalFormat("###,###").format(deposit.get("balance").getAsLong());
        // The credit of 1,500,000 brings this balance to 50,000,000, which both the dialog and the
        // refreshed row must show in grouped form.
        assertEquals(50_000_000L, deposit.get("balance").getAsLong());
        assertTrue(balanceShown(), balanceShown().contains(balance));
        assertTrue(rowTexts(list, 1).toString().contains(balance));
    }

    @Test
    public void anEndedBankSessionShowsTheServersMessage() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // Ends the bank sessions of the customer with this CIF, so the next balance request fails
        // with the server's expiry message.
        server.state().endBankSessions("1000001");

        row(depositsList(home), 0).findViewById(R.id.btnRefreshBalance).performClick();
        waitFor(() -> shownMessage() != null);

        assertTrue(shownMessage(), shownMessage().startsWith(BankState.MSG_BANK_SESSION_EXPIRED));
        // The failure shows as a plain message dialog, never as the balance dialog.
        assertEquals(null, balanceShown());
    }

    @Test
    public void accountTurnoverCharts() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        JsonObject deposit = server.state().findDeposit("0101234567001");
        server.state().credit(deposit, 2_000_000, "واریز");
        // After a 2,000,000 credit and a 500,000 withdrawal, the pie's first entry holds the
        // credits and its second holds the withdrawals.
        server.state().withdraw(deposit, 500_000, "برداشت");

        choose(row(depositsList(home), 0).findViewById(R.id.btnOverflow), R.id.action_chart);
        ChartsActivity charts = launch(ChartsActivity.class, nextStarted(home));
        PieChart pie = charts.findViewById(R.id.pieChart);
        waitFor(() -> pie.getData() != null);

        assertEquals(2_000_000f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(500_000f, pie.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        View bars = charts.findViewById(R.id.barChart);
        bars.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(bars.getWidth(), bars.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        // Touching the bars near their right end shows a message that contains the current
        // balance.
        touch(bars, 0.95f);
        String balance = new DecimalFormat("###,###").format(deposit.get("balance").getAsLong());
        assertTrue(shownMessage(), shownMessage().contains(balance));
    }

    @Test
    public void accountAndCardSharedAsTextAndAStatementAsImage() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);
        JsonObject deposit = server.state().findDeposit("0101234567001");

        choose(row(list, 0).findViewById(R.id.btnShare), R.id.share_all);
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent text = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        // An account shares its number, title and IBAN, one per line.
        assertEquals("0101234567001\n" + deposit.get("title").getAsString() + "\n" + deposit.get("iban").getAsString(),
                text.getStringExtra(Intent.EXTRA_TEXT));
        choose(row(list, 2).findViewById(R.id.btnShare), R.id.share_pan);
        text = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        // A card shares its number without the dashes shown in the list.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("5057851012345671"));

        server.state().credit(deposit, 10_000, "واریز");
        choose(row(list, 0).findViewById(R.id.btnOverflow), R.id.action_report);
        DepositStatementsActivity statements = launch(DepositStatementsActivity.class, nextStarted(home));
        RecyclerView rows = statements.findViewById(android.R.id.list);
        // Since this customer's state starts fresh in each test, the single statement row is the
        // 10,000 credit just made.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.btnShare).performClick();
        Intent image = nextStarted(statements).getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png", statements.getContentResolver().getType(uri));
    }

    /** The message of the balance dialog on show, or null. */
    private static String balanceShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the app's own R.id.message, not android.R.id.message as shownMessage does, so a
        // plain message dialog yields null here.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void accountAndCardDetailsShowTheirTiles() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);
        JsonObject deposit = server.state().findDeposit("0101234567001");

        row(list, 0).performClick();
        AccountDetailsActivity account = launch(AccountDetailsActivity.class, nextStarted(home));
        RecyclerView tiles = account.findViewById(android.R.id.list);
        waitFor(() -> tiles.getAdapter().getItemCount() > 0
                && texts(account.findViewById(R.id.cardBackground)).contains(deposit.get("number").getAsString()));
        List<String> shown = texts(account.findViewById(R.id.cardBackground));
        assertTrue(shown.contains(deposit.get("number").getAsString()));
        assertTrue(shown.contains(deposit.get("title").getAsString()));
        // An account shows five tiles at first and six after the slider is touched at its right
        // end.
        assertEquals(5, tiles.getAdapter().getItemCount());
        touch(account.findViewById(R.id.widget_slider), 0.99f);
        waitFor(() -> tiles.getAdapter().getItemCount() == 6);
        assertEquals(6, tiles.getAdapter().getItemCount());
        tapTile(tiles, rowTexts(tiles, 0).get(0));
        Intent payment = nextStarted(account);
        // The first tile starts a screen whose source is this account's number.
        assertEquals(deposit.get("number").getAsString(), payment.getStringExtra("source"));

        row(list, 2).performClick();
        CardDetailsActivity card = launch(CardDetailsActivity.class, nextStarted(home));
        RecyclerView cardTiles = card.findViewById(android.R.id.list);
        // the card and its tiles load apart, in either order
        waitFor(() -> cardTiles.getAdapter().getItemCount() > 0
                && texts(card.getWindow().getDecorView()).contains("5057-8510-1234-5671"));
        assertTrue(texts(card.getWindow().getDecorView()).contains("5057-8510-1234-5671"));
        assertEquals(1, cardTiles.getAdapter().getItemCount());
        tapTile(cardTiles, rowTexts(cardTiles, 0).get(0));
        // A card's tile passes its card number, without dashes, as the source.
        assertEquals("5057851012345671", nextStarted(card).getStringExtra("source"));
    }
}
