/*
 * Robolectric tests that sign in the customer "ali.ahmadi", drive the cheque screens and the
 * virtual branch by tapping views and dialogs, then check both the lists on screen and the JSON
 * that the test server keeps for that customer. A screen started by another is not run by itself:
 * each test takes the started intent with nextStarted and launches it, and a result from a
 * finished screen is handed to its caller with receiveResult. After a tap that posts work, the
 * main looper is idled so that the new dialog is the one ShadowDialog.getLatestDialog returns.
 * customer, book and sheet look the records up again on each call, so assertions see what the app
 * changed.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.ui.cheque.ChequeServicesActivity;
import co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment;
import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity;
import co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment;
import co.dalvevel.izmb.ui.otc.BranchListActivity;
import co.dalvevel.izmb.ui.otc.ChequeBookActivity;
import co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity;
import co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivity;
import co.dalvevel.izmb.ui.otc.VirtualBranchActivity;
import co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Cheque services and virtual-branch requests. */
public class ChequeTest extends AppTest {
    /**
     * Handed to withAccounts together with the username and password; customer() then finds the
     * server record by the username "ali.ahmadi", not by this number.
     */
    private static final String MOBILE = "09129998877";

    @Test
    public void chequeBooksOfTheDepositOpenTheBooksSheets() throws Exception {
        ChequeSheetsActivity sheets = openSheets();
        RecyclerView list = sheets.findViewById(android.R.id.list);

        // The row count must equal the number of sheets the server stores for the first book, so a
        // sheet dropped or doubled by the adapter fails here.
        assertEquals(book().getAsJsonArray("sheets").size(), list.getAdapter().getItemCount());
        // rowTexts yields a list of strings, so contains here needs an exact match with the
        // formatted cheque number of the first sheet, "1001001".
        assertTrue(rowTexts(list, 0).contains(sheets.getString(R.string.cheque_number, "1001001")));
        // Here the list is turned into one string, so the status label only has to appear
        // somewhere inside the second row's texts.
        assertTrue(rowTexts(list, 1).toString().contains(sheets.getString(R.string.cheque_sheet_status_register)));
    }

    @Test
    public void issuedSheetIsRegisteredAndARegisteredOneBlocked() throws Exception {
        ChequeSheetsActivity sheets = openSheets();
        RecyclerView list = sheets.findViewById(android.R.id.list);

        // Opens the register dialog of the first sheet, "1001001", which the server holds as
        // "USED" until it is registered.
        rowView(list, 0, R.id.btnRegisterCheque).performClick();
        // Idling lets the dialog posted by the click show, so getLatestDialog returns it and not
        // an older one.
        shadowOf(Looper.getMainLooper()).idle();
        // The reference is kept because the issue-date dialog opened below becomes the latest
        // dialog, while this form's accept button is still needed afterwards.
        Dialog register = ShadowDialog.getLatestDialog();
        ((EditText) register.findViewById(R.id.etChequeAmount)).setText("2500000");
        ((EditText) register.findViewById(R.id.etReceiver)).setText("رضا رضایی");
        // The issue date is set only through its dialog: tapping the field opens an AlertDialog
        // whose positive button accepts the date it offers.
        register.findViewById(R.id.etIssueDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submits the form once amount, receiver and date are all filled.
        register.findViewById(R.id.btnAccept).performClick();
        // Waits on the server status and the row text together, since the row can change after the
        // server has already stored the sheet.
        waitFor(() -> "REGISTER".equals(sheet("1001001").get("status").getAsString())
                && rowTexts(list, 0).toString().contains(sheets.getString(R.string.cheque_sheet_status_register)));

        // The amount typed as text is stored as the numeric balance 2500000, read back with
        // getAsLong.
        assertEquals(2500000L, sheet("1001001").get("balance").getAsLong());
        assertEquals("رضا رضایی", sheet("1001001").get("owner").getAsString());
        assertTrue(rowTexts(list, 0).toString().contains(sheets.getString(R.string.cheque_sheet_status_register)));

        // The second sheet, "1001002", already shows the registered status in the first test, so
        // this blocks a registered sheet.
        rowView(list, 1, R.id.btnChequeBlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The block dialog needs only its accept button; no field is filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        waitFor(() -> rowTexts(list, 1).toString().contains(sheets.getString(R.string.cheque_sheet_status_temporary_blocked)));

        // The server keeps the block as the status string "TEMPORARY_BLOCKED".
        assertEquals("TEMPORARY_BLOCKED", sheet("1001002").get("status").getAsString());
        assertTrue(rowTexts(list, 1).toString().contains(sheets.getString(R.string.cheque_sheet_status_temporary_blocked)));
    }

    @Test
    public void registeringASheetWithoutAnAmountIsRefused() throws Exception {
        ChequeSheetsActivity sheets = openSheets();
        RecyclerView list = sheets.findViewById(android.R.id.list);

        rowView(list, 0, R.id.btnRegisterCheque).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting at once leaves the amount field empty, and the dialog must refuse it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The text the screen displayed must be the empty-amount error.
        assertEquals(sheets.getString(R.string.err_empty_amount), shownMessage());
        // The sheet keeps its status "USED", which shows that no registration was stored.
        assertEquals("USED", sheet("1001001").get("status").getAsString());
    }

    @Test
    public void transferredChequesOfTheDepositAreListed() throws Exception {
        ChequeServicesActivity services = openChequeServices();
        // Page 0 of the services pager holds the transferred-cheques fragment; page 1, used by the
        // other tests, holds the cheque books.
        ChequeTransferredFragment transferred = page(services, ChequeTransferredFragment.class, 0);
        RecyclerView list = transferred.getView().findViewById(android.R.id.list);
        // The expected count is read from the server state, so the test follows whatever the
        // stored list holds.
        int stored = customer().getAsJsonArray("transferredCheques").size();
        // The adapter is checked for null first because the list may not have one yet when the
        // wait starts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == stored);

        assertEquals(stored, list.getAdapter().getItemCount());
        // The second row must mention cheque "1001010".
        assertTrue(rowTexts(list, 1).toString().contains("1001010"));
    }

    @Test
    public void chequeBookIsRequestedForTheDepositAtABranch() throws Exception {
        ChequeServicesActivity services = openChequeServices();
        ChequeBooksFragment books = page(services, ChequeBooksFragment.class, 1);
        waitFor(() -> books.getView().findViewById(R.id.fabRequestChequeBook).getVisibility() == android.view.View.VISIBLE);
        books.getView().findViewById(R.id.fabRequestChequeBook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only records the started intent; launching it creates the request screen.
        RequestChequeBookActivity request = launch(RequestChequeBookActivity.class, nextStarted(services));
        // The form is used only once the accounts spinner holds at least one entry, the deposit
        // the request is stored under.
        waitFor(() -> ((android.widget.Spinner) request.findViewById(R.id.spAccounts)).getCount() > 0);

        request.findViewById(R.id.etBranch).performClick();
        // The intent is kept so that the branch list's result can later be delivered against it.
        Intent branchIntent = nextStarted(request);
        BranchListActivity branchList = launch(BranchListActivity.class, branchIntent);
        RecyclerView branches = branchList.findViewById(R.id.list);
        // findViewHolderForAdapterPosition finds only laid-out rows, so the wait needs both
        // adapter items and attached children.
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getItemCount() > 0 && branches.getChildCount() > 0);
        branches.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a branch finishes the list screen with a result.
        waitFor(branchList::isFinishing);
        // Robolectric does not pass a finished activity's result to its caller, so the branch
        // list's result intent is handed to the request screen here.
        shadowOf(request).receiveResult(branchIntent, Activity.RESULT_OK, shadowOf(branchList).getResultIntent());

        request.findViewById(R.id.etSheetCount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheetCount = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) sheetCount.findViewById(R.id.npItem)).setValue(1);
        // Accepting picker value 1 puts "25" into the sheet-count field, as the next assertion
        // checks.
        sheetCount.findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25", ((EditText) request.findViewById(R.id.etSheetCount)).getText().toString());

        request.findViewById(R.id.btnRequest).performClick();
        waitFor(request::isFinishing);

        // The screen must finish with RESULT_OK, and the request must appear as the last entry of
        // chequeBookRequests.
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
        JsonArray requests = customer().getAsJsonArray("chequeBookRequests");
        // The newest request is read as the last element of the array rather than the first.
        JsonObject stored = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("0101234567001", stored.get("deposit").getAsString());
        assertEquals(25, stored.get("sheetCount").getAsInt());
        // Branch code "101" belongs to the first row of the branch list; picking the second row in
        // the assessment test gives "102".
        assertEquals("101", stored.get("requestBranchCode").getAsString());
    }

    @Test
    public void chequeBookRequestWithoutABranchIsRefused() throws Exception {
        ChequeServicesActivity services = openChequeServices();
        ChequeBooksFragment books = page(services, ChequeBooksFragment.class, 1);
        waitFor(() -> books.getView().findViewById(R.id.fabRequestChequeBook).getVisibility() == android.view.View.VISIBLE);
        books.getView().findViewById(R.id.fabRequestChequeBook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RequestChequeBookActivity request = launch(RequestChequeBookActivity.class, nextStarted(services));
        // The count is taken after the form has opened, so only a request sent by the tap below
        // could change it.
        int before = customer().getAsJsonArray("chequeBookRequests").size();

        // No branch is chosen and the sheet count is left untouched, so the form must refuse.
        request.findViewById(R.id.btnRequest).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal is the general fill-all-fields error, not a branch-specific one.
        assertEquals(request.getString(R.string.err_fill_all_fields), shownMessage());
        assertEquals(before, customer().getAsJsonArray("chequeBookRequests").size());
    }

    @Test
    public void virtualBranchListsAndDeletesChequeBookRequests() throws Exception {
        VirtualBranchActivity branch = openVirtualBranch();
        ChequeBookActivity requests = launch(ChequeBookActivity.class, ToolsTest.open(branch, branch.getString(R.string.cheque_request)));
        RecyclerView list = requests.findViewById(R.id.list);
        // Exactly one stored request is expected, the one for deposit "0101234567001".
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() > 0);
        // The row texts also serve as the failure message.
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).toString().contains("0101234567001"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // android.R.id.button1 is the confirm dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        assertEquals(0, list.getAdapter().getItemCount());
        // The deletion must reach the server as well: the customer's chequeBookRequests array ends
        // empty.
        assertEquals(0, customer().getAsJsonArray("chequeBookRequests").size());
    }

    @Test
    public void financialAssessmentIsRequestedWithDepositsCurrencyPeriodAndBranch() throws Exception {
        VirtualBranchActivity branch = openVirtualBranch();
        FinancialAssessmentsActivity assessments = launch(FinancialAssessmentsActivity.class,
                ToolsTest.open(branch, branch.getString(R.string.financial_assessment)));
        RecyclerView list = assessments.findViewById(R.id.list);
        // The list is read only after the swipe-refresh indicator stops, so the count of zero
        // reflects finished loading.
        waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) assessments.findViewById(R.id.swipeRefresh)).isRefreshing());
        assertEquals(0, list.getAdapter().getItemCount());
        assessments.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent requestIntent = nextStarted(assessments);
        RequestFinancialAssessmentActivity request = launch(RequestFinancialAssessmentActivity.class, requestIntent);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        request.findViewById(R.id.btnDeposits).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog deposits = ShadowDialog.getLatestDialog();
        RecyclerView depositRows = deposits.findViewById(R.id.list);
        // Tapping the card of the first deposit row selects it; btnAccept then confirms the
        // selection.
        depositRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        deposits.findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Currency and period go through pick, which also checks that each field received text.
        pick(request, R.id.etCurrency, 1);
        pick(request, R.id.etPeriod, 2);
        request.findViewById(R.id.etBranch).performClick();
        Intent branchIntent = nextStarted(request);
        BranchListActivity branchList = launch(BranchListActivity.class, branchIntent);
        RecyclerView branches = branchList.findViewById(R.id.list);
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getItemCount() > 0 && branches.getChildCount() > 0);
        // Position 1 of the branch list, whose code is stored as "102" below.
        branches.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(branchList::isFinishing);
        // As with the cheque-book request, the branch result is handed to the request screen by
        // hand.
        shadowOf(request).receiveResult(branchIntent, Activity.RESULT_OK, shadowOf(branchList).getResultIntent());
        ((EditText) request.findViewById(R.id.etFirstNameEn)).setText("Ali");
        ((EditText) request.findViewById(R.id.etLastNameEn)).setText("Ahmadi");
        ((EditText) request.findViewById(R.id.etPassportNumber)).setText("K12345678");
        ((EditText) request.findViewById(R.id.etPhone)).setText("09121234567");
        ((EditText) request.findViewById(R.id.etEmail)).setText("ali@example.com");
        // The English names, passport, phone and email are filled directly as text, with no
        // dialog.
        request.findViewById(R.id.btnRequest).performClick();
        waitFor(request::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());

        // The list was empty before the request, so the new assessment is element 0.
        JsonObject stored = customer().getAsJsonArray("financialAssessments").get(0).getAsJsonObject();
        // The single deposit chosen, from the first row of the deposits dialog, is
        // "0101234567001".
        assertEquals("0101234567001", stored.getAsJsonArray("deposits").get(0).getAsString());
        assertEquals("102", stored.get("branchCode").getAsString());
        // Hands the request screen's RESULT_OK back to the assessments list, after which its
        // single row must show the English first name.
        shadowOf(assessments).receiveResult(requestIntent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() > 0);
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).toString().contains("Ali"));
    }

    /** Taps a picker field of the screen and accepts the item at this position of its selector. */
    @Test
    public void withNoCurrencyListedTheCurrencyFieldStaysEmpty() throws Exception {
        // Removes every entry, one head element at a time, from the otcCurrencies array of the
        // server state before any screen is opened, so the request form has no currency to offer.
        JsonArray currencies = server.state().section("otcCurrencies").getAsJsonArray();
        while (currencies.size() > 0) {
            currencies.remove(0);
        }
        VirtualBranchActivity branch = openVirtualBranch();
        FinancialAssessmentsActivity assessments = launch(FinancialAssessmentsActivity.class,
                ToolsTest.open(branch, branch.getString(R.string.financial_assessment)));
        assessments.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RequestFinancialAssessmentActivity request = launch(RequestFinancialAssessmentActivity.class, nextStarted(assessments));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // With no currencies, tapping the field must leave it empty; pick could not be used here,
        // since it asserts that the field gets text.
        request.findViewById(R.id.etCurrency).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((EditText) request.findViewById(R.id.etCurrency)).getText().length());
    }

    /**
     * Idling after the tap shows the selector, and idling after accept lets the chosen item reach
     * the field; the final assertion fails the calling test if the field stayed empty.
     */
    private static void pick(Activity screen, int field, int position) {
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog selector = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) selector.findViewById(R.id.npItem)).setValue(position);
        selector.findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((EditText) screen.findViewById(field)).getText().length() > 0);
    }

    /**
     * The virtual branch of a logged-in customer. Its tile (widget 36) stays inactive, as
     * db/Migrations leaves it, so the screen is opened as the tile would open it.
     */
    private VirtualBranchActivity openVirtualBranch() throws Exception {
        // Only the sign-in done by withAccounts is needed; the home screen it returns is not used,
        // because the virtual branch is launched with an explicit intent.
        withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        return launch(VirtualBranchActivity.class, new Intent(RuntimeEnvironment.getApplication(), VirtualBranchActivity.class));
    }

    private ChequeServicesActivity openChequeServices() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // The cheque-services entry is found on the home screen by its label, and the intent it
        // starts is launched.
        return launch(ChequeServicesActivity.class, openService(home, home.getString(R.string.cheque_services)));
    }

    /** Cheque services → books tab → the first book: its sheets, listed. */
    private ChequeSheetsActivity openSheets() throws Exception {
        ChequeServicesActivity services = openChequeServices();
        // Page index 1 is the cheque-books tab.
        ChequeBooksFragment books = page(services, ChequeBooksFragment.class, 1);
        RecyclerView list = books.getView().findViewById(android.R.id.list);
        // Laid-out children are awaited as well as items, since findViewHolderForAdapterPosition
        // finds only laid-out rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        List<String> row = rowTexts(list, 0);
        // The first row must name book "1" through the cheque_book format; book() reads the same
        // book as element 0.
        assertTrue(row.toString(), row.contains(services.getString(R.string.cheque_book, "1")));
        // Only the chequeCard view inside the row opens the sheets; the started intent is launched
        // next.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chequeCard).performClick();
        Intent next = nextStarted(services);
        ChequeSheetsActivity sheets = launch(ChequeSheetsActivity.class, next);
        RecyclerView sheetList = sheets.findViewById(android.R.id.list);
        // Returns only after sheet rows are laid out, so callers can use rowView straight away.
        waitFor(() -> sheetList.getAdapter().getItemCount() > 0 && sheetList.getChildCount() > 0);
        return sheets;
    }

    private static android.view.View rowView(RecyclerView list, int position, int id) {
        // rowTexts is called first for its effect on the row; its result is discarded before the
        // view is taken from the row at this position.
        rowTexts(list, position);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private JsonObject customer() {
        // Looked up again on each call, so it reflects what the app has changed on the server.
        return server.state().customerByUsername("ali.ahmadi");
    }

    private JsonObject book() {
        // The first cheque book, the same one openSheets opens.
        return customer().getAsJsonArray("chequeBooks").get(0).getAsJsonObject();
    }

    private JsonObject sheet(String number) {
        // Sheets are matched on their "number" string, and the first match is returned.
        for (JsonElement sheet : book().getAsJsonArray("sheets")) {
            if (number.equals(sheet.getAsJsonObject().get("number").getAsString())) {
                return sheet.getAsJsonObject();
            }
        }
        // A missing number fails the test with that number instead of a NullPointerException
        // later.
        throw new AssertionError("no sheet " + number);
    }
}
