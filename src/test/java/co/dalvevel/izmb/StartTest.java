/*
 * Starts the app against the in-process test server and follows it from the first launch through
 * registration to the main tabs. Most tests first register MOBILE, finish that activity and
 * relaunch, so the next start runs as a signed-in user. The checks cover both the screen, meaning
 * the pager page, navigation selection, shown message and the next activity started, and the
 * server's stored state. Other tests check the refusals: an emulator build, a missing server, an
 * invalid mobile number and a wrong verification code.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.login.VerificationActivity;
import co.dalvevel.izmb.ui.more.version.VersionDialog;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** The app's start: registration, the three tabs, and the device checks. */
public class StartTest extends AppTest {
    private static final String MOBILE = "09129998877";

    @Test
    public void newUserRegistersFromStarterToTheThreeTabs() throws Exception {
        // Registration returns the intent for the screen it ends on. Here that is MainActivity,
        // which the test launches next.
        Intent main = registerNewUser(MOBILE);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JsonObject user = server.state().user(MOBILE);
        assertTrue(user.get("verified").getAsBoolean());
        // Registration leaves the user verified, with the first device record active.
        assertEquals("ACTIVE", user.getAsJsonArray("devices").get(0).getAsJsonObject().get("status").getAsString());

        MainActivity home = launch(MainActivity.class, main);
        assertFalse(home.isFinishing());
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The middle page, the virtual-branch tab, is the one shown at start. Its navigation item
        // is selected to match.
        assertEquals(1, pager.getCurrentItem());
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        assertEquals(R.id.navigation_modern_services, navigation.getSelectedItemId());
    }

    @Test
    public void registeredUserStartsOnTheTabsAndSwitchesBetweenThem() throws Exception {
        // One full registration followed by finish leaves the app signed in for the launch after
        // it.
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();

        MainActivity home = launch(MainActivity.class, startApp());
        // No activity is started, so a registered user is not sent back to registration.
        assertNull(shadowOf(home).getNextStartedActivity());
        ViewPager pager = home.findViewById(R.id.pager);
        BottomNavigationView navigation = home.findViewById(R.id.navigation);

        navigation.setSelectedItemId(R.id.navigation_more);
        // Navigation items map to pager pages: More is page 2 and Bank is page 0.
        assertEquals(2, pager.getCurrentItem());
        TextView mobile = home.findViewById(R.id.tvMobile);
        // The mobile number is filled in asynchronously, so the test waits for it before
        // asserting.
        waitFor(() -> mobile.getText().toString().contains(MOBILE));
        assertTrue(mobile.getText().toString().contains(MOBILE));

        navigation.setSelectedItemId(R.id.navigation_bank);
        assertEquals(0, pager.getCurrentItem());

        // Back from another tab returns to the virtual-branch tab instead of leaving.
        home.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(home.isFinishing());
    }

    @Test
    public void requiredUpdateShowsTheVersionDialogAtStart() throws Exception {
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();
        // A newer version is published on the server after registration, so only the following
        // start sees it.
        server.state().publishVersion("2.0", 2, 2);

        MainActivity home = launch(MainActivity.class, startApp());
        // The version dialog is added as a fragment tagged "version", once the version check has
        // answered.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("version") != null);

        assertTrue(home.getSupportFragmentManager().findFragmentByTag("version") instanceof VersionDialog);
    }

    @Test
    public void bankServiceTilesOpenTheirScreenOrAskForTheBankLogin() throws Exception {
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();
        MainActivity home = launch(MainActivity.class, startApp());
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bank);
        // The bank-services page is a child fragment of a tab, so it is found through findFragment
        // rather than the activity's own fragments.
        Fragment services = findFragment(home, BankServicesFragment.class);
        RecyclerView tiles = services.getView().findViewById(android.R.id.list);
        waitFor(() -> tiles.getChildCount() > 0);

        tile(tiles, home.getString(R.string.cheque_services)).performClick();
        // Cheque services need the bank login, so the tile shows a message and starts no activity.
        assertEquals(home.getString(R.string.err_login_to_use_service), shownMessage());
        assertNull(shadowOf(home).getNextStartedActivity());

        tile(tiles, home.getString(R.string.card_transfer)).performClick();
        // Card transfer needs no bank login and opens its screen directly.
        assertEquals(CardTransferActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void unreachableServerAtRegistrationShowsTheNetworkError() throws Exception {
        MainActivity first = launch(MainActivity.class, startApp());
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(first));
        EditText mobileText = register.findViewById(R.id.etMobileNumber);
        waitFor(mobileText::isEnabled);
        // The server is stopped only after the register screen is enabled, so the register request
        // is the call that fails.
        server.stop();

        mobileText.setText(MOBILE);
        register.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> shownMessage() != null);

        assertEquals(ErrorMapper.NETWORK_MESSAGE, shownMessage());
        // The register screen stays open so the user can retry.
        assertFalse(register.isFinishing());
    }

    /**
     * Searches one level deep: the child fragments of each fragment attached to the activity. The
     * first match wins, and deeper nesting is not searched.
     */
    private static Fragment findFragment(MainActivity home, Class<? extends Fragment> type) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return page;
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void emulatorFinishesMainActivityWithItsMessage() throws Exception {
        // An emulator-style build fingerprint makes MainActivity refuse to run.
        ShadowBuild.setFingerprint("generic/sdk_phone_x86/generic_x86:10/QSR1/1:userdebug/test-keys");

        MainActivity main = launch(MainActivity.class, startApp());

        assertTrue(main.isFinishing());
        assertEquals(main.getString(R.string.err_emulator), shownMessage());
        // The activity finishes with the emulator message and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void invalidMobileNumberIsRefusedBeforeTheServer() throws Exception {
        MainActivity first = launch(MainActivity.class, startApp());
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(first));
        EditText mobileText = register.findViewById(R.id.etMobileNumber);
        waitFor(mobileText::isEnabled);

        // This number is refused by the app's own check.
        mobileText.setText("08121234567");
        register.findViewById(R.id.btnRegister).performClick();

        assertEquals(register.getString(R.string.err_invalid_mobile), shownMessage());
        // The server has no user record for the number, which shows that no request was sent.
        assertNull(server.state().user("08121234567"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void wrongVerificationCodeShowsTheServersErrorAndStays() throws Exception {
        MainActivity first = launch(MainActivity.class, startApp());
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(first));
        VerificationActivity verification = launch(VerificationActivity.class, register(register, MOBILE));
        String code = server.lastCodeFor(MOBILE);
        // Picks a code that is sure to differ from the one the server sent: 22222 when the real
        // code is 11111, otherwise 11111.
        String wrong = code.equals("11111") ? "22222" : "11111";

        verify(verification, wrong);
        waitFor(() -> shownMessage() != null);

        assertEquals(BankState.MSG_INVALID_CODE, shownMessage());
        assertFalse(verification.isFinishing());
        // A wrong code leaves the user unverified on the server, and the verification screen stays
        // open.
        assertFalse(server.state().user(MOBILE).get("verified").getAsBoolean());
    }
}
