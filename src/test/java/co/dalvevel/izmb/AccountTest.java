/*
 * Drives the More tab's account screen in the app against the test's bank server. Each test
 * registers and logs in a new customer with the inherited helpers, opens the screen, works its
 * bottom-sheet dialogs, and then checks both the message dialog on show and the customer record in
 * the server state. The password tests read the customer JsonObject once, before any change, and
 * read its fields again afterwards, so they depend on the server updating that same object in
 * place. changePassword is the shared route for both password kinds: it opens the sheet from a
 * given button, fills the three fields and accepts, and leaves the caller to wait for the outcome.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import co.dalvevel.izmb.ui.more.ManageMBAccountActivity;
import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.bankserver.MoreRoutes;
import co.dalvevel.izmb.ui.more.customer.ChangePasswordDialog;
import co.dalvevel.izmb.ui.more.customer.ChangeUsernameDialog;

import com.google.gson.JsonObject;

import org.junit.Test;

/** The More tab's account screen: name, CIF and username; username and password changes. */
public class AccountTest extends MoreTabTest {
    /**
     * Mobile number each test registers under; the verification step reads the SMS code that the
     * server issued for this number.
     */
    private static final String MOBILE = "09129998877";

    @Test
    public void customerSeesHisAccountAndChangesHisUsername() throws Exception {
        // Returns only after the login screen is finishing, so the account screen opens already
        // logged in.
        MainActivity home = loggedIn(MOBILE, "ali.ahmadi", "Aa123456");
        ManageMBAccountActivity account = openFromMore(home, R.string.manage_mb_account, ManageMBAccountActivity.class);
        TextView username = account.findViewById(R.id.etUserName);
        TextView cif = account.findViewById(R.id.etCif);
        // the CIF is stored with the deposits list, which the app fetches a moment after the login
        waitFor(() -> "ali.ahmadi".equals(username.getText().toString()) && cif.length() > 0);
        assertEquals("علی احمدی", ((TextView) account.findViewById(R.id.etCustomerName)).getText().toString());
        // The CIF is the same one that AccountsTest passes to endBankSessions.
        assertEquals("1000001", cif.getText().toString());

        account.findViewById(R.id.btnChangeUsername).performClick();
        Dialog sheet = sheet(account, ChangeUsernameDialog.class);
        ((EditText) sheet.findViewById(R.id.etUsername)).setText("ali.new");
        ((EditText) sheet.findViewById(R.id.etPassword)).setText("Aa123456");
        // button1 is the sheet's accept button; the rename goes to the server, so its result is
        // awaited rather than read at once.
        sheet.findViewById(android.R.id.button1).performClick();
        waitFor(() -> account.getString(R.string.operation_success).equals(shownMessage()));

        assertEquals(account.getString(R.string.operation_success), shownMessage());
        assertEquals("ali.new", username.getText().toString());
        // The rename must move the record: the new username resolves and the old one no longer
        // does.
        assertNotNull(server.state().customerByUsername("ali.new"));
        assertNull(server.state().customerByUsername("ali.ahmadi"));
    }

    @Test
    public void customerChangesHisLoginAndTransferPasswords() throws Exception {
        ManageMBAccountActivity account = openAccount();
        // Read before the change; the assertion after it reads this same object again.
        JsonObject customer = server.state().customerByUsername("ali.ahmadi");

        changePassword(account, R.id.btnChangePassword, "Aa123456", "Bb7654321", "Bb7654321");
        waitFor(() -> account.getString(R.string.operation_success).equals(shownMessage()));
        assertEquals("Bb7654321", customer.get("password").getAsString());

        // Closes the first success dialog before the transfer-password sheet is opened.
        shownMessageDialog().dismiss();
        changePassword(account, R.id.btnChangeTransferPassword, "112233", "99887766", "99887766");
        waitFor(() -> account.getString(R.string.operation_success).equals(shownMessage()));
        // The transfer password is stored under secondPassword, apart from the login password.
        assertEquals("99887766", customer.get("secondPassword").getAsString());
    }

    @Test
    public void passwordChangesAreCheckedByTheSheetAndTheServer() throws Exception {
        ManageMBAccountActivity account = openAccount();
        JsonObject customer = server.state().customerByUsername("ali.ahmadi");

        // The repeat differs only in its last digit, so the sheet rejects it at once, with no
        // wait, and stays open.
        Dialog sheet = changePassword(account, R.id.btnChangePassword, "Aa123456", "Bb7654321", "Bb7654322");
        assertEquals(account.getString(R.string.err_passwords_not_identical), shownMessage());
        assertTrue(sheet.isShowing());
        shownMessageDialog().dismiss();
        // Lets the dismissal run before the fields are retyped.
        idle();

        ((EditText) sheet.findViewById(R.id.etNewPassword)).setText("Bb765");
        ((EditText) sheet.findViewById(R.id.etRepeatNewPassword)).setText("Bb765");
        sheet.findViewById(android.R.id.button1).performClick();
        // New and repeat now match but are five characters long, so a length check rejects them,
        // again before any server call.
        assertEquals(account.getString(R.string.err_password_wrong_length), shownMessage());
        shownMessageDialog().dismiss();
        idle();
        // button2 closes the sheet, so the next changePassword opens a fresh one.
        sheet.findViewById(android.R.id.button2).performClick();

        // The fields pass every check made on the sheet, so only the server can reject the wrong
        // current password.
        changePassword(account, R.id.btnChangePassword, "Wrong123", "Bb7654321", "Bb7654321");
        // String.valueOf turns a null message into "null", so the wait keeps polling instead of
        // throwing.
        waitFor(() -> String.valueOf(shownMessage()).startsWith(MoreRoutes.MSG_WRONG_PASSWORD));
        assertTrue(shownMessage().startsWith(MoreRoutes.MSG_WRONG_PASSWORD));
        assertEquals("Aa123456", customer.get("password").getAsString());
    }

    private ManageMBAccountActivity openAccount() throws InterruptedException {
        MainActivity home = loggedIn(MOBILE, "ali.ahmadi", "Aa123456");
        return openFromMore(home, R.string.manage_mb_account, ManageMBAccountActivity.class);
    }

    /**
     * Returns the sheet so that the caller can check that it is still showing and retype its
     * fields.
     */
    private static Dialog changePassword(ManageMBAccountActivity account, int button, String current, String next,
                                         String repeat) throws InterruptedException {
        // Runs queued main-looper work before the tap, so anything pending from an earlier tap has
        // already run.
        idle();
        account.findViewById(button).performClick();
        Dialog sheet = sheet(account, ChangePasswordDialog.class);
        ((EditText) sheet.findViewById(R.id.etPassword)).setText(current);
        ((EditText) sheet.findViewById(R.id.etNewPassword)).setText(next);
        ((EditText) sheet.findViewById(R.id.etRepeatNewPassword)).setText(repeat);
        idle();
        sheet.findViewById(android.R.id.button1).performClick();
        return sheet;
    }
}
