/*
 * Drives the deposit and card statement screens against the test's bank server, whose state the
 * tests change before a screen loads and read back afterwards. Each test opens the statements from
 * a deposit row's overflow menu, then checks paging, the date filter, the e-mailed and PDF
 * reports, or the card's detail sheet. Dialogs are reached through ShadowDialog.getLatestDialog
 * after idling the main looper, so the idle has to come before each lookup.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Statements of an account and of a card. */
public class StatementsTest extends AppTest {
    private static final String MOBILE = "09127776644";

    @Test
    public void accountStatementsArePagedAndFilteredByDate() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        JsonObject deposit = server.state().findDeposit("0101234567001");
        // The withdrawal is back-dated by 20 days in milliseconds (20 × 24 × 3600 × 1000 =
        // 1,728,000,000) so that the date filter below can leave it out; the L suffix makes the
        // product long arithmetic.
        server.state().withdraw(deposit, 700_000, "خرید قدیمی").addProperty("date", System.currentTimeMillis() - 20L * 24 * 3600 * 1000);
        // Eleven credits of 1,000 to 11,000 plus the old withdrawal make twelve rows, two more
        // than the first page of ten.
        for (int i = 1; i <= 11; i++) {
            server.state().credit(deposit, i * 1000L, "واریز " + i);
        }

        choose(row(depositsList(home), 0).findViewById(R.id.btnOverflow), R.id.action_report);
        DepositStatementsActivity statements = launch(DepositStatementsActivity.class, nextStarted(home));
        RecyclerView list = statements.findViewById(android.R.id.list);
        // The first page holds ten rows with the newest credit on top, so the old withdrawal is
        // not loaded yet.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).toString().contains("واریز 11"));
        // Reaching the tenth row, the last one of the page, makes the list fetch the next page,
        // which brings the count to twelve with the old withdrawal last.
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(rowTexts(list, 11).toString().contains("خرید قدیمی"));

        shadowOf(statements).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Opening the from-date picker and accepting it unchanged sets a from-date that the
        // 20-day-old withdrawal falls before.
        filter.findViewById(R.id.tvFromDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(android.R.id.button1).performClick();
        // Applying the filter reloads from the first page; the wait also checks that the newest
        // credit is back on top, so it cannot pass on the stale list.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && rowTexts(list, 0).toString().contains("واریز 11"));
        row(list, 9);
        // With the withdrawal filtered out only eleven rows exist, so the second page adds a
        // single row.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(rowTexts(list, 10).toString().contains("خرید قدیمی"));
    }

    @Test
    public void statementReportGoesByEmailOrOpensAsPdf() throws Exception {
        // Storage permissions are granted up front so the PDF can be written to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        JsonObject deposit = server.state().findDeposit("0101234567001");
        // A single credit means the report sent to the server covers exactly one row, as checked
        // below.
        server.state().credit(deposit, 25_000, "واریز");
        choose(row(depositsList(home), 0).findViewById(R.id.btnOverflow), R.id.action_report);
        DepositStatementsActivity statements = launch(DepositStatementsActivity.class, nextStarted(home));

        Dialog report = openReport(statements);
        ((EditText) report.findViewById(R.id.etEmail)).setText("ali@example.com");
        report.findViewById(R.id.btnAccept).performClick();
        waitFor(() -> statements.getString(R.string.operation_success_email_will_send).equals(shownMessage()));
        assertEquals(statements.getString(R.string.operation_success_email_will_send), shownMessage());
        // The first entry of the customer's reports array records the address and row count the
        // app sent.
        JsonObject sent = server.state().customerByUsername("ali.ahmadi").getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("ali@example.com", sent.get("email").getAsString());
        assertEquals(1, sent.get("rows").getAsInt());

        report = openReport(statements);
        // Moving the slider to its middle switches the sheet from e-mail to a PDF opened on the
        // device, so no address is typed.
        touch(report.findViewById(R.id.widget_slider), 0.5f);
        report.findViewById(R.id.btnAccept).performClick();
        Intent chooser = nextStarted(statements);
        // The started intent is a chooser that wraps the actual ACTION_VIEW intent in
        // EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File file = new File(Environment.getExternalStorageDirectory(), "IZMB/report.pdf");
        // A PDF file begins with the ASCII bytes %PDF, which shows a real document was written to
        // that path.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));
    }

    @Test
    public void reportNeedsAnEmailTheServerAccepts() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        choose(row(depositsList(home), 0).findViewById(R.id.btnOverflow), R.id.action_report);
        DepositStatementsActivity statements = launch(DepositStatementsActivity.class, nextStarted(home));

        Dialog report = openReport(statements);
        // With the e-mail field empty the sheet stops locally with err_empty_email.
        report.findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(statements.getString(R.string.err_empty_email), shownMessage());

        ((EditText) report.findViewById(R.id.etEmail)).setText("ali@example");
        // An address with no dot after the at sign passes the local check, reaches the server and
        // is refused with a message containing invalid.email.
        report.findViewById(R.id.btnAccept).performClick();
        waitFor(() -> shownMessage() != null && shownMessage().contains("invalid.email"));
        assertTrue(shownMessage().contains("invalid.email"));
        // Neither attempt may leave a reports entry on the customer.
        assertFalse(server.state().customerByUsername("ali.ahmadi").has("reports"));
    }

    @Test
    public void cardStatementsAfterTheCardsDetails() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // The withdrawal goes to the deposit behind the card, which is what the card's statement
        // lists.
        server.state().withdraw(server.state().depositOfCard("5057851012345671"), 120_000, "خرید فروشگاه");

        choose(row(depositsList(home), 2).findViewById(R.id.btnOverflow), R.id.action_report);
        CardStatementsActivity statements = launch(CardStatementsActivity.class, nextStarted(home));
        // Idling shows the card sheet that asks for CVV2, expiry and password before any statement
        // loads.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etCVV2)).setText("123");
        sheet.findViewById(R.id.etExpirationYear).performClick();
        pickDate(1404, 12, 1);
        ((EditText) sheet.findViewById(R.id.etPassword)).setText("55667");
        sheet.findViewById(android.R.id.button1).performClick();
        RecyclerView list = statements.findViewById(android.R.id.list);
        // Only the one withdrawal is expected, so the list settles at a single row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).toString().contains("خرید فروشگاه"));
    }

    /** Opens the report sheet from the statements' menu. */
    private static Dialog openReport(DepositStatementsActivity statements) {
        // Idling lets the menu action show its sheet, so the dialog returned is the report sheet
        // and not an earlier one.
        shadowOf(statements).clickMenuItem(R.id.action_report);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
