/*
 * Robolectric tests for logging in to the bank from the home screen. Each test launches
 * MainActivity for a freshly registered device, opens the bank login from a tab's toolbar button
 * and types credentials that the fake server in server checks. Every screen started along the way
 * is launched by hand from the intent the previous screen started. Results go back with
 * receiveResult, because nothing passes them between these separately launched activities. A login
 * counts as successful only if the server's state records it and every tab's login button switches
 * to the exit label.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.login.TwoPhaseBankLoginActivity;
import co.dalvevel.izmb.widget.ErrorDialog;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The bank login from the tabs' toolbar button. */
public class LoginTest extends AppTest {
    private static final String MOBILE = "09129998877";

    @Test
    public void customerLogsInFromTheToolbarAndTheTabsShowExit() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        BankLoginActivity login = openLogin(home);

        enter(login, "ali.ahmadi", "Aa123456");
        waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The server sets lastLoginDate on the customer record, so its presence shows that the
        // login reached the server and not only the screen.
        assertTrue(server.state().customerByUsername("ali.ahmadi").has("lastLoginDate"));
        waitFor(() -> allShow(home, home.getString(R.string.exit)));
        // Each tab has its own toolbar button, so every one of them must now read exit, not just
        // the button on the visible tab.
        for (TextView button : loginButtons(home)) {
            assertEquals(home.getString(R.string.exit), button.getText().toString());
        }
    }

    @Test
    public void customerWithTwoPhaseLoginEntersTheSecurityTicket() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        BankLoginActivity login = openLogin(home);
        JsonObject customer = server.state().customerByUsername("maryam.karimi");

        enter(login, "maryam.karimi", "Mm654321");
        Intent second = nextStarted(login);
        assertEquals(TwoPhaseBankLoginActivity.class.getName(), second.getComponent().getClassName());
        TwoPhaseBankLoginActivity twoPhase = launch(TwoPhaseBankLoginActivity.class, second);
        // The ticket is keyed by the mobile on the customer's server record, not by the MOBILE
        // used to register the device.
        String mobile = customer.get("mobile").getAsString();
        waitFor(() -> server.lastCodeFor(mobile) != null);
        ((EditText) twoPhase.findViewById(R.id.etTicket)).setText(server.lastCodeFor(mobile));
        twoPhase.findViewById(R.id.btnAccept).performClick();
        waitFor(twoPhase::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(twoPhase).getResultCode());
        // Hands the second phase's result to the first login screen as onActivityResult would;
        // only then does that screen finish and the tabs switch to exit.
        shadowOf(login).receiveResult(second, Activity.RESULT_OK, shadowOf(twoPhase).getResultIntent());
        waitFor(() -> allShow(home, home.getString(R.string.exit)));
        assertTrue(login.isFinishing());
        assertTrue(allShow(home, home.getString(R.string.exit)));
    }

    @Test
    public void aWrongTicketsErrorStillReadsTheServersMessageAfterTheScreenTurns() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        BankLoginActivity login = openLogin(home);
        String mobile = server.state().customerByUsername("maryam.karimi").get("mobile").getAsString();

        enter(login, "maryam.karimi", "Mm654321");
        ActivityController<TwoPhaseBankLoginActivity> screen = Robolectric.buildActivity(TwoPhaseBankLoginActivity.class, nextStarted(login)).setup();
        waitFor(() -> server.lastCodeFor(mobile) != null);
        String code = server.lastCodeFor(mobile);
        // Builds a wrong ticket by raising only the last digit by one, wrapping 9 to 0. A code
        // ending in 49 becomes one ending in 40, so the ticket keeps its length and differs in one
        // place.
        String wrong = code.substring(0, code.length() - 1) + (char) ('0' + (code.charAt(code.length() - 1) - '0' + 1) % 10);
        ((EditText) screen.get().findViewById(R.id.etTicket)).setText(wrong);
        screen.get().findViewById(R.id.btnAccept).performClick();
        waitFor(() -> !errorTexts(screen.get()).isEmpty());
        // Exactly one error dialog must show before the rebuild, so a duplicated dialog fails
        // here.
        assertEquals(List.of(BankState.MSG_INVALID_TICKET), errorTexts(screen.get()));

        // Destroys and rebuilds the activity as on a rotation. screen.get() then returns the new
        // instance, which is why every later check asks the controller again instead of keeping
        // the old reference.
        screen.recreate();
        waitFor(() -> !errorTexts(screen.get()).isEmpty());

        // After the rebuild, one or more restored dialogs are accepted, as long as at least one
        // shows and every one still carries the server's text.
        assertFalse(errorTexts(screen.get()).isEmpty());
        for (String shown : errorTexts(screen.get())) {
            assertEquals(BankState.MSG_INVALID_TICKET, shown);
        }
    }

    /** The texts of the error dialogs on show. */
    private static List<String> errorTexts(TwoPhaseBankLoginActivity screen) {
        List<String> texts = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Only fragments whose Dialog has been created count. A fragment still being added or
            // already dismissed is skipped, so the list can be empty.
            if (fragment instanceof ErrorDialog && ((ErrorDialog) fragment).getDialog() != null) {
                texts.add(((TextView) ((ErrorDialog) fragment).getDialog().findViewById(R.id.tvError)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        BankLoginActivity login = openLogin(home);

        enter(login, "ali.ahmadi", "Wrong1234");
        waitFor(() -> BankState.MSG_BANK_LOGIN_FAILED.equals(shownMessage()));

        assertEquals(BankState.MSG_BANK_LOGIN_FAILED, shownMessage());
        // The login screen stays open for another try, and the tabs keep the login label.
        assertFalse(login.isFinishing());
        assertTrue(allShow(home, home.getString(R.string.login)));
    }
}
