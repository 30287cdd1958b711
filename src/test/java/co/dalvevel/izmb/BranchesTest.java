/*
 * Opens the bank branches screen from a newly registered user's home and inspects what reached the
 * map through the state MapsStandIn records for the map fragment. The tests check one marker title
 * per branch the server stores and the info window of the first branch. They also check the
 * network error with no markers once the server is stopped, and the location settings prompt when
 * both location providers are off. The location test changes static fields of LocationStandIn and
 * restores them in its finally block, so later tests again see both providers on and no last
 * location.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.testhost.LocationStandIn;
import co.dalvevel.izmb.testhost.MapsStandIn;
import co.dalvevel.izmb.ui.tools.BankBranchesActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The branch locator: the bank's branches on the map, with their info window. */
public class BranchesTest extends AppTest {
    private static final String MOBILE = "09129998877";

    @Test
    public void branchesOfTheBankAreShownOnTheMapWithTheirInfoWindow() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        BankBranchesActivity branches = launch(BankBranchesActivity.class, openService(home, home.getString(R.string.bank_branches)));
        // The map fragment is found by its "map" tag, and MapsStandIn.mapOf returns the titles,
        // windows, circles and location flag recorded for it.
        MapsStandIn.MapState map = MapsStandIn.mapOf((SupportMapFragment) branches.getSupportFragmentManager().findFragmentByTag("map"));
        int stored = server.state().section("branches").getAsJsonArray().size();
        // Markers appear only after the branches load, so the test waits until there are as many
        // titles as the server stores.
        waitFor(() -> map.titles().size() == stored);

        List<String> titles = map.titles();
        assertEquals(stored, titles.size());
        JsonObject first = server.state().section("branches").getAsJsonArray().get(0).getAsJsonObject();
        for (JsonElement branch : server.state().section("branches").getAsJsonArray()) {
            assertTrue(titles.contains(branch.getAsJsonObject().get("name").getAsString()));
        }
        View window = map.infoWindow(first.get("name").getAsString());
        assertNotNull(window);
        String shown = texts(window).toString();
        // The window text must hold the branch name followed by its code in parentheses, for
        // example a code of 12 shows as "name (12)", and it must also hold the address.
        assertTrue(shown, shown.contains(first.get("name").getAsString() + " (" + first.get("code").getAsString() + ")"));
        assertTrue(shown, shown.contains(first.get("address").getAsString()));
    }

    @Test
    public void unreachableServerShowsTheNetworkErrorOnTheMap() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        // The service intent is taken while the server is up; the branches screen launched after
        // the stop finds the server unreachable.
        android.content.Intent open = openService(home, home.getString(R.string.bank_branches));
        server.stop();
        BankBranchesActivity branches = launch(BankBranchesActivity.class, open);
        // The message is read as a prefix because it only has to start with the error mapper's
        // network text.
        waitFor(() -> shownMessage() != null && shownMessage().startsWith(ErrorMapper.NETWORK_MESSAGE));

        assertTrue(shownMessage().startsWith(ErrorMapper.NETWORK_MESSAGE));
        // With the load failed, no branch markers are put on the map.
        assertEquals(0, MapsStandIn.mapOf((SupportMapFragment) branches.getSupportFragmentManager().findFragmentByTag("map")).titles().size());
    }

    @Test
    public void locationOffShowsTheSettingsPromptThatOpensTheLocationSettings() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        // Fine location is granted and a position is set, but both providers are switched off,
        // which is the case that brings up the settings prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationStandIn.at(35.72, 51.41);
        LocationStandIn.gpsOn = false;
        LocationStandIn.networkOn = false;
        try {
            BankBranchesActivity branches = launch(BankBranchesActivity.class, openService(home, home.getString(R.string.bank_branches)));
            SupportMapFragment fragment = (SupportMapFragment) branches.getSupportFragmentManager().findFragmentByTag("map");
            // The map fragment attaches a child fragment once the map is set up, and the checks
            // wait for that.
            waitFor(() -> fragment.getChildFragmentManager().getFragments().size() > 0);

            // The my-location layer is on and exactly one circle is drawn around the user's
            // position.
            assertTrue(MapsStandIn.mapOf(fragment).myLocation);
            assertEquals(1, MapsStandIn.mapOf(fragment).circles);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals(branches.getString(R.string.enable_location_serivce), ((TextView) prompt.findViewById(android.R.id.title)).getText().toString());
            // The prompt's positive button must start an intent with the location source settings
            // action.
            prompt.findViewById(android.R.id.button1).performClick();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(branches).getAction());
        } finally {
            // Static LocationStandIn state is reset even if an assertion throws, so other tests do
            // not inherit the providers switched off.
            LocationStandIn.lastLocation = null;
            LocationStandIn.gpsOn = true;
            LocationStandIn.networkOn = true;
        }
    }
}
