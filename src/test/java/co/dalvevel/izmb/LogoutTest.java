/*
 * Robolectric tests for leaving the bank session: toolbar logout, device deactivation from the
 * More tab, fingerprint login turned on and off in settings, and leaving the login screen without
 * logging in. The helpers walk the UI as a user would. moreItem and page find a tab's list inside
 * the fragment tree, and fingerprintSettings follows More, Settings and the fingerprint tile.
 * accept presses the positive button of the confirmation dialog with a given title. The
 * fingerprint tests call FingerprintHost.install first; the one test that skips it sees the
 * settings screen report that no fingerprint is available.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.testhost.FingerprintHost;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.login.FingerprintLoginDialogFragment;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.login.VerificationActivity;
import co.dalvevel.izmb.ui.more.MoreFragment;
import co.dalvevel.izmb.ui.more.SettingsActivity;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;
import co.dalvevel.izmb.util.KeyStoreCipher;
import co.dalvevel.izmb.util.PreferencesHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Logout, deactivation, fingerprint login and services without login. */
public class LogoutTest extends AppTest {
    private static final String MOBILE = "09127776655";

    @Test
    public void customerLogsOutFromTheToolbarAndTheTabsShowLoginAgain() throws Exception {
        MainActivity home = loggedIn(MOBILE, "ali.ahmadi", "Aa123456");

        logout(home);

        assertTrue(allShow(home, home.getString(R.string.login)));
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bank);
        // The tiles bind after the tab is shown, so the wait on the child count comes before
        // searching for the cheque tile.
        RecyclerView tiles = page(home, BankServicesFragment.class).getView().findViewById(android.R.id.list);
        waitFor(() -> tiles.getChildCount() > 0);
        tile(tiles, home.getString(R.string.cheque_services)).performClick();
        // While logged out, the tile only shows the login-required message, and the next line
        // checks that it starts no activity.
        assertEquals(home.getString(R.string.err_login_to_use_service), shownMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void deactivationSignsTheDeviceOutClearsItsDataAndTheNextStartRegisters() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        logout(home);
        Application app = RuntimeEnvironment.getApplication();
        // the bank credentials as the fingerprint setting keeps them
        SecureStorage saved = new SecureStorage(new KeyStoreCipher(app), new PreferencesHelper(app));
        // Stored before deactivation so that its clearing can be observed afterwards.
        saved.putSecret("Username", "ali.ahmadi");

        moreItem(home, home.getString(R.string.deactivate));
        accept(home, home.getString(R.string.deactivate));
        waitFor(home::isFinishing);

        assertTrue(home.isFinishing());
        // The first device of this user on the server must be marked DISABLED.
        assertEquals("DISABLED", server.state().user(MOBILE).getAsJsonArray("devices").get(0)
                .getAsJsonObject().get("status").getAsString());
        assertNull(saved.getSecret("Username"));
        // Starting the app again after deactivation leads to RegisterActivity instead of the home
        // screen.
        Intent registration = nextStarted(launch(MainActivity.class, startApp()));
        assertEquals(RegisterActivity.class.getName(), registration.getComponent().getClassName());
        // Registers a mobile different from MOBILE and completes verification with the code the
        // server sent to it.
        VerificationActivity verification = launch(VerificationActivity.class,
                register(launch(RegisterActivity.class, registration), "09127776600"));
        verify(verification, server.lastCodeFor("09127776600"));
        assertEquals(MainActivity.class.getName(), nextStarted(verification).getComponent().getClassName());
        // The fresh registration does not bring the cleared username back.
        assertNull(saved.getSecret("Username"));
    }

    @Test
    public void fingerprintLoginIsTurnedOnInSettingsLogsInWithTheFingerAndIsTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FingerprintHost.install(app);
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        FingerprintLoginSettingsActivity settings = fingerprintSettings(home);
        SwitchCompat fingerprint = settings.findViewById(R.id.swFingerprintLogin);
        assertFalse(fingerprint.isChecked());

        fingerprint.setChecked(true);
        // Turning the switch on saves nothing by itself; it starts a bank login whose result the
        // settings screen needs.
        Intent asked = nextStarted(settings);
        BankLoginActivity login = launch(BankLoginActivity.class, asked);
        enter(login, "ali.ahmadi", "Aa123456");
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        // Handing the login's own result code and intent back to the settings screen is what leads
        // to a Password entry in the default preferences.
        shadowOf(settings).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("Password"));
        logout(home);
        MainActivity again = launch(MainActivity.class, startApp());
        // Read after logout, so only the fingerprint login below can move it forward.
        long before = server.state().customerByUsername("ali.ahmadi").get("lastLoginDate").getAsLong();

        BankLoginActivity fingerLogin = openLogin(again);
        assertEquals(View.VISIBLE, fingerLogin.findViewById(R.id.btnFingerprintLogin).getVisibility());
        // No button is pressed: the scan dialog must open on its own on this login screen.
        waitFor(() -> scan(fingerLogin) != null);
        // Passing true makes the sensor report a finger it accepts.
        FingerprintHost.touch(app, true);
        // Advances the main looper's clock by one second, so work the app posts with a delay after
        // the touch gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(fingerLogin::isFinishing);

        assertTrue(fingerLogin.isFinishing());
        waitFor(() -> allShow(again, home.getString(R.string.exit)));
        assertTrue(allShow(again, home.getString(R.string.exit)));
        assertTrue(server.state().customerByUsername("ali.ahmadi").get("lastLoginDate").getAsLong() > before);
        // Turning the switch off removes the saved password again.
        fingerprint.setChecked(false);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("Password"));
    }

    @Test
    public void aFingerNotEnrolledIsRefusedAndTheLoginStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FingerprintHost.install(app);
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        // Saves the credentials directly through SecureStorage instead of going through settings,
        // so the login screen offers the fingerprint scan.
        SecureStorage saved = new SecureStorage(new KeyStoreCipher(app), new PreferencesHelper(app));
        saved.putSecret("Username", "ali.ahmadi");
        saved.putSecret("Password", "Aa123456");

        BankLoginActivity login = openLogin(home);
        waitFor(() -> scan(login) != null);
        // Passing false makes the sensor reject the finger. The dialog then shows the
        // invalid-fingerprint message and the login stays open.
        FingerprintHost.touch(app, false);
        shadowOf(Looper.getMainLooper()).idle();

        TextView sensor = scan(login).getDialog().findViewById(R.id.tvTouchSensor);
        assertEquals(home.getString(R.string.err_invalid_fingerprint), sensor.getText().toString());
        assertFalse(login.isFinishing());
        assertTrue(allShow(home, home.getString(R.string.login)));
    }

    @Test
    public void servicesWithoutLoginLeaveTheLoginForTheTabsLoggedOut() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        BankLoginActivity login = openLogin(home);

        login.findViewById(R.id.btnNoLoginServices).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.isFinishing());
        // Leaving for the services reports RESULT_CANCELED, so the tabs stay logged out.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        assertTrue(allShow(home, home.getString(R.string.login)));
    }

    @Test
    public void cancelledLoginFromSettingsLeavesTheFingerprintLoginOff() throws Exception {
        FingerprintHost.install(RuntimeEnvironment.getApplication());
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        FingerprintLoginSettingsActivity settings = fingerprintSettings(home);
        SwitchCompat fingerprint = settings.findViewById(R.id.swFingerprintLogin);

        fingerprint.setChecked(true);
        Intent asked = nextStarted(settings);
        BankLoginActivity login = launch(BankLoginActivity.class, asked);
        TextView cancel = login.findViewById(R.id.btnNoLoginServices);
        // When the login screen is opened from settings, the same button reads cancel.
        assertEquals(home.getString(R.string.cancel), cancel.getText().toString());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(settings).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // A cancelled login switches the setting back off and shows the unsuccessful-activation
        // message.
        assertFalse(fingerprint.isChecked());
        assertEquals(home.getString(R.string.unsuccessful_fingerprint_activation), shownMessage());
    }

    @Test
    public void withoutAFingerprintSensorTheSettingSaysSoAndHidesTheSwitch() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        FingerprintLoginSettingsActivity settings = fingerprintSettings(home);

        assertEquals(home.getString(R.string.err_fingerprint_not_available),
                ((TextView) settings.findViewById(R.id.tvError)).getText().toString());
        // With no sensor installed, the fingerprint layout is GONE rather than merely disabled.
        assertEquals(View.GONE, settings.findViewById(R.id.fingerprintLayout).getVisibility());
    }

    /** More tab › Settings › fingerprint login. */
    private FingerprintLoginSettingsActivity fingerprintSettings(MainActivity home) throws InterruptedException {
        // Each screen is launched from the intent its predecessor started. The settings tiles bind
        // after layout, hence the wait before the tile is searched.
        moreItem(home, home.getString(R.string.settings));
        SettingsActivity settings = launch(SettingsActivity.class, nextStarted(home));
        RecyclerView tiles = settings.findViewById(android.R.id.list);
        waitFor(() -> tiles.getChildCount() > 0);
        tile(tiles, home.getString(R.string.fingerprint_login)).performClick();
        return launch(FingerprintLoginSettingsActivity.class, nextStarted(settings));
    }

    /** Logs out from the toolbar of the tab on show, accepting the confirmation. */
    private static void logout(MainActivity home) throws InterruptedException {
        // Waits for the exit label first, so the button clicked logs out instead of opening the
        // login.
        waitFor(() -> allShow(home, home.getString(R.string.exit)));
        // Every tab's button does the same, so the first in the list is used.
        loginButtons(home).get(0).performClick();
        accept(home, home.getString(R.string.exit));
        waitFor(() -> allShow(home, home.getString(R.string.login)));
    }

    /** Taps the item of the More tab's list that shows this title. */
    private static void moreItem(MainActivity home, String title) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        ListView list = page(home, MoreFragment.class).getView().findViewById(android.R.id.list);
        // A one-element array because the lambda cannot assign a local variable; each poll stores
        // the latest position found, or -1.
        int[] position = {-1};
        waitFor(() -> (position[0] = position(list, title)) >= 0);
        assertTrue("no item " + title, position[0] >= 0);
        // Passes null as the view and the position as the row id.
        list.performItemClick(null, position[0], position[0]);
    }

    private static int position(ListView list, String title) {
        // Compares the title of each adapter item, cast to Widget. Returns -1 when nothing
        // matches, including for an empty list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((co.dalvevel.izmb.db.entity.Widget) list.getAdapter().getItem(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    private static FingerprintLoginDialogFragment scan(BankLoginActivity login) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose Dialog exists counts, so null means the scan dialog is not
            // showing yet.
            if (fragment instanceof FingerprintLoginDialogFragment && ((FingerprintLoginDialogFragment) fragment).getDialog() != null) {
                return (FingerprintLoginDialogFragment) fragment;
            }
        }
        return null;
    }

    /** Accepts the confirmation dialog with this title that shows on this activity. */
    static void accept(FragmentActivity activity, String title) throws InterruptedException {
        // One-element holder so the polling lambda can keep the dialog it found.
        MyAlertDialog[] dialog = new MyAlertDialog[1];
        waitFor(() -> (dialog[0] = alertDialog(activity, title)) != null);
        assertNotNull("no confirmation shows", dialog[0]);
        // button1 is the platform id of an alert dialog's positive button.
        dialog[0].getDialog().findViewById(android.R.id.button1).performClick();
        // Returns only after the fragment is no longer added, so the caller never sees the
        // confirmation still on screen.
        waitFor(() -> !dialog[0].isAdded());
    }

    private static MyAlertDialog alertDialog(FragmentActivity activity, String title) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The title is read from the dialog's android.R.id.title view; dialogs with any other
            // title are ignored.
            if (fragment instanceof MyAlertDialog && ((MyAlertDialog) fragment).getDialog() != null && title.equals(
                    ((TextView) ((MyAlertDialog) fragment).getDialog().findViewById(android.R.id.title)).getText().toString())) {
                return (MyAlertDialog) fragment;
            }
        }
        return null;
    }

    static Fragment page(MainActivity home, Class<? extends Fragment> type) {
        // Searches the activity's fragments and one level of their child fragments; a page nested
        // deeper is not found.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return tab;
            }
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return page;
                }
            }
        }
        // Throws instead of returning null, so a missing page fails with its class name.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
