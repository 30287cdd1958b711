/*
 * Robolectric tests that register the user MOBILE, open the destinations list from the More tab
 * and add, edit and delete saved destinations, checking both the titles on screen and the
 * "syncItems" the test server keeps for that user. Adding and editing go through
 * AddDestinationActivity, whose started intent is taken with nextStarted and launched, while row
 * actions go through the option dialog that chooseOption drives. rows reads the titles of the
 * laid-out rows, and saved finds the server item whose "data" equals a number. Two tests first
 * turn destination sync off in the customers-club setting and show that changes then do not reach
 * the server, and that an added item is sent once sync is on again.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.more.DestinationsActivity;
import co.dalvevel.izmb.ui.more.destinations.AddDestinationActivity;
import co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The More tab's saved destinations: listed from the server, added, edited and removed. */
public class DestinationsTest extends MoreTabTest {
    /** A seeded user with a card and a mobile number saved on the server. */
    private static final String MOBILE = "09121234567";

    @Test
    public void userSeesHisSavedDestinationsAndAddsACard() throws Exception {
        // openDestinations has already waited for the list, so both seeded titles are on screen.
        DestinationsActivity destinations = openDestinations();
        RecyclerView list = destinations.findViewById(android.R.id.list);
        assertTrue(rows(list).contains("کارت برادرم"));
        assertTrue(rows(list).contains("موبایل مادرم"));

        destinations.findViewById(R.id.fabAddDestination).performClick();
        AddDestinationActivity add = launch(AddDestinationActivity.class, nextStarted(destinations));
        // Touching the slider at 0.25f leads to the four card fields; the other tests touch it at
        // 1f to reach the mobile field.
        touch(add.findViewById(R.id.discrete_slider).findViewById(R.id.widget_slider), 0.25f);
        ((EditText) add.findViewById(R.id.etCard1)).setText("5057");
        ((EditText) add.findViewById(R.id.etCard2)).setText("8510");
        ((EditText) add.findViewById(R.id.etCard3)).setText("1234");
        ((EditText) add.findViewById(R.id.etCard4)).setText("5671");
        ((EditText) add.findViewById(R.id.etTitle)).setText("کارت خودم");
        // The done menu item submits the form.
        shadowOf(add).clickMenuItem(R.id.action_done);
        waitFor(add::isFinishing);

        assertTrue(add.isFinishing());
        // The four parts are saved joined without separators: "5057", "8510", "1234" and "5671"
        // give "5057851012345671".
        assertNotNull(saved("5057851012345671"));
        assertEquals("کارت خودم", saved("5057851012345671").get("title").getAsString());
        // The list shows the new title only after the add screen has finished, so it is waited
        // for.
        waitFor(() -> rows(list).contains("کارت خودم"));
        assertTrue(rows(list).contains("کارت خودم"));
    }

    @Test
    public void userRenamesOneSavedDestinationAndRemovesAnother() throws Exception {
        DestinationsActivity destinations = openDestinations();
        RecyclerView list = destinations.findViewById(android.R.id.list);

        // Option 1 is edit; its intent opens the form filled with the row's current title.
        AddDestinationActivity edit = launch(AddDestinationActivity.class, chooseOption(destinations, "کارت برادرم", 1));
        EditText title = edit.findViewById(R.id.etTitle);
        assertEquals("کارت برادرم", title.getText().toString());
        title.setText("کارت داداش");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        waitFor(edit::isFinishing);
        assertEquals("کارت داداش", saved("6037991234567893").get("title").getAsString());
        // After this single edit, the server item's version string is "2".
        assertEquals("2", saved("6037991234567893").get("version").getAsString());
        waitFor(() -> rows(list).contains("کارت داداش"));
        assertTrue(rows(list).contains("کارت داداش"));

        // Option 2 is delete and starts nothing; it opens a MyAlertDialog whose positive button
        // confirms.
        chooseOption(destinations, "موبایل مادرم", 2);
        sheet(destinations, MyAlertDialog.class).findViewById(android.R.id.button1).performClick();
        waitFor(() -> !rows(list).contains("موبایل مادرم"));
        assertNull(saved("09127654321"));
        // rows also picks up the header row whose title is the first string; with sync off that
        // row is missing, as the sync test checks.
        assertEquals(List.of("ذخیره شده در سرور", "کارت داداش"), rows(list));
    }

    @Test
    public void theFormChecksTheTitleNumberAndDuplicates() throws Exception {
        DestinationsActivity destinations = openDestinations();
        destinations.findViewById(R.id.fabAddDestination).performClick();
        AddDestinationActivity add = launch(AddDestinationActivity.class, nextStarted(destinations));
        // At 1f the slider leads to the mobile field.
        touch(add.findViewById(R.id.discrete_slider).findViewById(R.id.widget_slider), 1f);
        EditText mobile = add.findViewById(R.id.mobileRecipient);

        // This is the number already saved for the seeded mobile destination.
        mobile.setText("09127654321");
        shadowOf(add).clickMenuItem(R.id.action_done);
        // With the title missing, the title error comes first, even though the number is a
        // duplicate.
        assertEquals(add.getString(R.string.err_empty_title), shownMessage());
        ((EditText) add.findViewById(R.id.etTitle)).setText("موبایل");
        shadowOf(add).clickMenuItem(R.id.action_done);
        // Once a title is given, the same number is refused as a duplicate.
        assertEquals(add.getString(R.string.err_duplicate_destination), shownMessage());
        // Ten digits, one short of the number above, give the invalid-mobile error.
        mobile.setText("0912765432");
        shadowOf(add).clickMenuItem(R.id.action_done);
        assertEquals(add.getString(R.string.err_invalid_mobile), shownMessage());
        // An empty field gives the empty-number error rather than the invalid-mobile one.
        mobile.setText("");
        shadowOf(add).clickMenuItem(R.id.action_done);
        assertEquals(add.getString(R.string.err_empty_number), shownMessage());
        // None of the four refused submits reached the server: the user still has only the two
        // seeded items.
        assertEquals(2, server.state().user(MOBILE).getAsJsonArray("syncItems").size());
    }

    @Test
    public void anEditOfAnOutdatedDestinationWarnsAndSyncsTheList() throws Exception {
        DestinationsActivity destinations = openDestinations();
        RecyclerView list = destinations.findViewById(android.R.id.list);
        // The server copy is changed behind the screen: its version jumps to "5" and its title
        // changes, while the list still shows the old title.
        saved("6037991234567893").addProperty("version", "5");
        saved("6037991234567893").addProperty("title", "کارت علی");

        Intent editing = chooseOption(destinations, "کارت برادرم", 1);
        AddDestinationActivity edit = launch(AddDestinationActivity.class, editing);
        ((EditText) edit.findViewById(R.id.etTitle)).setText("کارت داداش");
        // Submitting an edit of the stale copy makes the form show the mismatch warning instead of
        // saving.
        shadowOf(edit).clickMenuItem(R.id.action_done);
        android.app.Dialog warning = sheet(edit, MyAlertDialog.class);
        assertEquals(edit.getString(R.string.err_destination_mismatch),
                ((TextView) warning.findViewById(android.R.id.text1)).getText().toString());
        // Confirming the warning finishes the form with a result.
        warning.findViewById(android.R.id.button1).performClick();

        assertTrue(edit.isFinishing());
        // That result is handed to the destinations screen by hand, after which the list shows the
        // server's title.
        shadowOf(destinations).receiveResult(editing, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(() -> rows(list).contains("کارت علی"));
        assertTrue(rows(list).contains("کارت علی"));
        // The local rename was not saved: the server still holds the title set above.
        assertEquals("کارت علی", saved("6037991234567893").get("title").getAsString());
    }

    @Test
    public void withSyncOffDestinationsStayOnThisDeviceUntilSyncIsOnAgain() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        CustomersClubSettingActivity setting = openSetting(home, R.string.destination_sync, CustomersClubSettingActivity.class);
        SwitchCompat sync = setting.findViewById(R.id.switchSyncDestinations);
        // Sync starts on for a newly registered user.
        assertTrue(sync.isChecked());
        // Turning sync off leaves the setting screen open; turning it back on further below
        // finishes the screen.
        setting.findViewById(R.id.cardSync).performClick();
        assertFalse(sync.isChecked());
        assertFalse(setting.isFinishing());

        DestinationsActivity destinations = openFromMore(home, R.string.destinations, DestinationsActivity.class);
        RecyclerView list = destinations.findViewById(android.R.id.list);
        waitFor(() -> rows(list).contains("موبایل مادرم"));
        // With sync off, the refresh icon is gone and no server header row is listed.
        assertEquals(View.GONE, destinations.findViewById(R.id.ivRefresh).getVisibility());
        assertFalse(rows(list).contains("ذخیره شده در سرور"));
        destinations.findViewById(R.id.fabAddDestination).performClick();
        AddDestinationActivity add = launch(AddDestinationActivity.class, nextStarted(destinations));
        touch(add.findViewById(R.id.discrete_slider).findViewById(R.id.widget_slider), 1f);
        ((EditText) add.findViewById(R.id.mobileRecipient)).setText("09351112233");
        ((EditText) add.findViewById(R.id.etTitle)).setText("موبایل خواهرم");
        shadowOf(add).clickMenuItem(R.id.action_done);
        // Finishing is asserted right after the tap, with no wait.
        assertTrue(add.isFinishing());
        waitFor(() -> rows(list).contains("موبایل خواهرم"));
        assertTrue(rows(list).contains("موبایل خواهرم"));
        // The new mobile destination is listed on screen but absent from the server.
        assertNull(saved("09351112233"));

        idle();
        setting.findViewById(R.id.cardSync).performClick();
        waitFor(setting::isFinishing);
        assertTrue(setting.isFinishing());
        // Turning sync back on sends the device-only item to the server with its title.
        assertEquals("موبایل خواهرم", saved("09351112233").get("title").getAsString());
    }

    @Test
    public void withSyncOffEditsAndRemovalsStayOnThisDevice() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        // The first tap on the sync card turns sync off, as in the test above.
        openSetting(home, R.string.destination_sync, CustomersClubSettingActivity.class).findViewById(R.id.cardSync).performClick();
        DestinationsActivity destinations = openFromMore(home, R.string.destinations, DestinationsActivity.class);
        RecyclerView list = destinations.findViewById(android.R.id.list);
        waitFor(() -> rows(list).contains("موبایل مادرم"));

        AddDestinationActivity edit = launch(AddDestinationActivity.class, chooseOption(destinations, "کارت برادرم", 1));
        ((EditText) edit.findViewById(R.id.etTitle)).setText("کارت داداش");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        assertTrue(edit.isFinishing());
        waitFor(() -> rows(list).contains("کارت داداش"));
        // The renamed row replaces the old one: two rows and no header.
        assertEquals(2, rows(list).size());
        // The server keeps the old title.
        assertEquals("کارت برادرم", saved("6037991234567893").get("title").getAsString());

        // The row is now found by its new, device-only title.
        chooseOption(destinations, "کارت داداش", 2);
        sheet(destinations, MyAlertDialog.class).findViewById(android.R.id.button1).performClick();
        waitFor(() -> rows(list).size() == 1);
        assertEquals(List.of("موبایل مادرم"), rows(list));
        // The server item survives the local delete.
        assertNotNull(saved("6037991234567893"));
    }

    /** Taps the row with this title and picks the option (0 share, 1 edit, 2 delete); returns what it starts. */
    private static Intent chooseOption(DestinationsActivity destinations, String title, int option) throws InterruptedException {
        // Idling first lets pending list updates lay out their rows.
        idle();
        RecyclerView list = destinations.findViewById(android.R.id.list);
        // Only attached children are scanned, so the row must be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tvTitle);
            // Requiring tvNumber limits matches to rows that show a number next to the title.
            if (text != null && title.equals(text.getText().toString()) && row.findViewById(R.id.tvNumber) != null) {
                row.performClick();
                ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
                // The option index is passed as both position and id, with a null view.
                options.performItemClick(null, option, option);
                idle();
                // Only option 1 returns an intent, the edit form it started; share and delete give
                // null.
                return option == 1 ? nextStarted(destinations) : null;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private DestinationsActivity openDestinations() throws InterruptedException {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        DestinationsActivity destinations = openFromMore(home, R.string.destinations, DestinationsActivity.class);
        RecyclerView list = destinations.findViewById(android.R.id.list);
        // Waiting for the seeded mobile title makes sure the list has loaded before a test uses
        // it.
        waitFor(() -> rows(list).contains("موبایل مادرم"));
        return destinations;
    }

    /** The titles the list shows. */
    private static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Titles come in child order; rows without a tvTitle are skipped, and the server header
        // row seen in the sync tests is included.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The item the server keeps for the user with this number, or null. */
    private JsonObject saved(String number) {
        // Scans syncItems on each call, so it sees changes made by both the app and the test.
        for (JsonElement element : server.state().user(MOBILE).getAsJsonArray("syncItems")) {
            JsonObject item = element.getAsJsonObject();
            // Items without "data" are skipped; a match needs the exact string, such as the joined
            // 16-digit card number.
            if (item.has("data") && number.equals(item.get("data").getAsString())) {
                return item;
            }
        }
        // Returning null lets tests assert that an item is absent from the server.
        return null;
    }
}
