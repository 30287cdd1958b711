/*
 * Drives the active-sessions screen from the More tab against the in-process test server, with a
 * user whose tablet is already signed in. Each test opens the screen through openSessions, which
 * registers this device, waits until both device rows are laid out, and returns the activity. A
 * row's button is pressed, the confirmation dialog is checked and accepted by confirm, and the
 * outcome is checked on screen and in the server's stored device records, which device reads by
 * unique identity.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.more.ActiveSessionsActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The More tab's active sessions: the user's devices, this one's logout, disabling another. */
public class SessionsTest extends MoreTabTest {
    /** A seeded user whose tablet is signed in too. */
    private static final String MOBILE = "09121234567";
    private static final String TABLET = "tablet-5e01";

    @Test
    public void userSeesHisDevicesAndDisablesTheOtherOne() throws Exception {
        ActiveSessionsActivity sessions = openSessions();
        RecyclerView list = sessions.findViewById(android.R.id.list);
        // Row 0 is this device, under the current-session header, and row 1 is the seeded tablet.
        assertEquals(sessions.getString(R.string.current_session), text(list, 0, R.id.tvHeader));
        assertTrue(text(list, 1, R.id.tvDeviceName).contains("Galaxy Tab S6"));

        // Pressing disable on the tablet's row opens a confirmation. Nothing reaches the server
        // until confirm accepts it.
        list.getChildAt(1).findViewById(R.id.btnDisable).performClick();
        confirm(sessions, R.string.disable_confirm);
        waitFor(() -> sessions.getString(R.string.operation_success).equals(shownMessage()));

        // The server's record is checked before the list because the record changes when the
        // request succeeds, while the row is removed afterwards.
        assertEquals("DISABLED", device(TABLET).get("status").getAsString());
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void userLogsThisDeviceOutAndTheAppStartsAtRegistration() throws Exception {
        ActiveSessionsActivity sessions = openSessions();
        RecyclerView list = sessions.findViewById(android.R.id.list);
        // This device's row labels its button as logout-and-disable rather than plain disable,
        // which is why a different confirmation text is expected next.
        assertEquals(sessions.getString(R.string.logout_and_disable), text(list, 0, R.id.btnDisable));

        list.getChildAt(0).findViewById(R.id.btnDisable).performClick();
        confirm(sessions, R.string.logout_confirm);
        waitFor(sessions::isFinishing);

        assertTrue(sessions.isFinishing());
        // Only this device's record turns DISABLED. The tablet keeps its ACTIVE status.
        assertEquals("DISABLED", device("a1b2c3d4e5f60718").get("status").getAsString());
        assertEquals("ACTIVE", device(TABLET).get("status").getAsString());
        // A fresh start after the logout goes to registration, so this device's local sign-in is
        // gone as well.
        MainActivity home = launch(MainActivity.class, startApp());
        assertEquals(RegisterActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void userWhoTookBackThePhonePermissionLogsThisDeviceOut() throws Exception {
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setDeviceId("358240051111110");
        ActiveSessionsActivity sessions = openSessions();
        // The permission is withdrawn only after the list has loaded. Logout must still disable
        // the same record as in the test without a device id.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(phone).setReadPhoneStatePermission(false);
        RecyclerView list = sessions.findViewById(android.R.id.list);

        list.getChildAt(0).findViewById(R.id.btnDisable).performClick();
        confirm(sessions, R.string.logout_confirm);
        waitFor(sessions::isFinishing);

        assertEquals("DISABLED", device("a1b2c3d4e5f60718").get("status").getAsString());
    }

    @Test
    public void disablingADeviceSignedOutMeanwhileShowsTheServersError() throws Exception {
        ActiveSessionsActivity sessions = openSessions();
        RecyclerView list = sessions.findViewById(android.R.id.list);
        // The tablet is disabled on the server behind the app's back, so the list still shows it
        // when the request is sent.
        device(TABLET).addProperty("status", "DISABLED");

        list.getChildAt(1).findViewById(R.id.btnDisable).performClick();
        confirm(sessions, R.string.disable_confirm);
        String error = "(device.not.found)";
        // The app's message ends with the server's error key. String.valueOf keeps the wait from
        // failing while no message is shown yet.
        waitFor(() -> String.valueOf(shownMessage()).endsWith(error));

        assertTrue(shownMessage(), shownMessage().endsWith(error));
        // On failure both rows remain, so the list is changed only on success.
        assertEquals(2, list.getChildCount());
    }

    /**
     * Registering MOBILE signs this device in beside the seeded tablet, so a correct load shows
     * exactly two rows.
     */
    private ActiveSessionsActivity openSessions() throws InterruptedException {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        ActiveSessionsActivity sessions = openFromMore(home, R.string.active_sessions, ActiveSessionsActivity.class);
        RecyclerView list = sessions.findViewById(android.R.id.list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        return sessions;
    }

    /**
     * The row index is the position among the laid-out children, not an adapter position. The cast
     * fails if the id isn't a TextView.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Checks the confirmation's text and accepts it. */
    private static void confirm(ActiveSessionsActivity sessions, int message) throws InterruptedException {
        // Fetches the dialog sheet that the last click showed. button1 is the positive button, so
        // the click accepts it.
        Dialog dialog = sheet(sessions, MyAlertDialog.class);
        assertEquals(sessions.getString(message), ((TextView) dialog.findViewById(android.R.id.text1)).getText().toString());
        dialog.findViewById(android.R.id.button1).performClick();
    }

    /**
     * Scans the user's devices array on the server and returns the first entry whose
     * uniqueIdentity matches.
     */
    private JsonObject device(String uniqueIdentity) {
        for (JsonElement element : server.state().user(MOBILE).getAsJsonArray("devices")) {
            if (uniqueIdentity.equals(element.getAsJsonObject().get("uniqueIdentity").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        // A missing device fails the test here instead of returning null.
        throw new AssertionError("no device " + uniqueIdentity);
    }
}
