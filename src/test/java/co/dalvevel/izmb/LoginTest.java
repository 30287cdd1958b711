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

import com.google.gson.JsonObject;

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
}
