package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.login.TwoPhaseBankLoginActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The bank login from the tabs' toolbar button (issue: bank login). */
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
        assertTrue(server.state().customerByUsername("ali.ahmadi").has("lastLoginDate"));
        waitFor(() -> allShow(home, home.getString(R.string.exit)));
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
        String mobile = customer.get("mobile").getAsString();
        waitFor(() -> server.lastCodeFor(mobile) != null);
        ((EditText) twoPhase.findViewById(R.id.etTicket)).setText(server.lastCodeFor(mobile));
        twoPhase.findViewById(R.id.btnAccept).performClick();
        waitFor(twoPhase::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(twoPhase).getResultCode());
        shadowOf(login).receiveResult(second, Activity.RESULT_OK, shadowOf(twoPhase).getResultIntent());
        waitFor(() -> allShow(home, home.getString(R.string.exit)));
        assertTrue(login.isFinishing());
        assertTrue(allShow(home, home.getString(R.string.exit)));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        BankLoginActivity login = openLogin(home);

        enter(login, "ali.ahmadi", "Wrong1234");
        waitFor(() -> BankState.MSG_BANK_LOGIN_FAILED.equals(shownMessage()));

        assertEquals(BankState.MSG_BANK_LOGIN_FAILED, shownMessage());
        assertFalse(login.isFinishing());
        assertTrue(allShow(home, home.getString(R.string.login)));
    }

    /** Taps the login button of the tab on show and opens the login screen it starts. */
    private BankLoginActivity openLogin(MainActivity home) throws InterruptedException {
        List<TextView> buttons = loginButtons(home);
        assertEquals(3, buttons.size());
        assertTrue(allShow(home, home.getString(R.string.login)));
        buttons.get(0).performClick();
        Intent intent = nextStarted(home);
        assertEquals(BankLoginActivity.class.getName(), intent.getComponent().getClassName());
        return launch(BankLoginActivity.class, intent);
    }

    private static void enter(BankLoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** The toolbar login buttons of the three tabs. */
    private static List<TextView> loginButtons(MainActivity home) {
        List<TextView> buttons = new ArrayList<>();
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            View button = tab.getView() == null ? null : tab.getView().findViewById(R.id.btnActionLogin);
            if (button != null) {
                buttons.add((TextView) button);
            }
        }
        return buttons;
    }

    private static boolean allShow(MainActivity home, String text) {
        List<TextView> buttons = loginButtons(home);
        for (TextView button : buttons) {
            if (!text.equals(button.getText().toString())) {
                return false;
            }
        }
        return !buttons.isEmpty();
    }
}
