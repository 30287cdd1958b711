/*
 * Drives the web gateway screens through the app's UI against the test server, whose state is read
 * back through server.state(). Tests start from the home screen's dynamic tiles or from an izbank
 * deep link into GatewayActivity. Each started intent is followed with launch(nextStarted(...)),
 * and the web view's last loaded URL is inspected. The auth parameter in that URL must map on the
 * server to the widget named, and session, when present, to the logged-in customer. WebViewStandIn
 * then gives the page body and HTTP status the web view received.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.testhost.WebViewStandIn;
import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;

import im.delight.android.webview.AdvancedWebView;

import org.junit.Test;

/** The web gateway: the virtual branch's server tiles and folders. */
public class GatewayTest extends AppTest {
    private static final String MOBILE = "09127776655";

    @Test
    public void loggedInCustomerOpensAServerTileAndItsPageKnowsTheSession() throws Exception {
        // loggedIn gives a home screen whose user also has a bank login. The same tile clicked by
        // a freshly registered user shows a login prompt instead (see the third test).
        MainActivity home = loggedIn(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView tiles = home.findViewById(R.id.listDynamicWidgets);
        // Tiles arrive from the server after the screen opens, so the list is polled until at
        // least one child exists before any is looked up by title.
        waitFor(() -> tiles.getChildCount() > 0);

        tile(tiles, "درخواست تسهیلات").performClick();
        // The click only records an intent on the home activity; launch builds the gateway
        // activity from it so its own lifecycle runs.
        PaymentGatewayActivity gateway = launch(PaymentGatewayActivity.class, nextStarted(home));
        AdvancedWebView web = gateway.findViewById(R.id.webView);
        // The shadow keeps the URL last passed to loadUrl, which carries the service path plus the
        // auth and session tokens as query parameters.
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());

        assertEquals("/gateway/loan-request", page.getPath());
        // widgetForToken returning non-null ties the auth token to a widget the server issued it
        // for, here loan-request.
        assertNotNull(server.state().widgetForToken(page.getQueryParameter("auth"), "loan-request"));
        // The session parameter resolves on the server to the logged-in customer, whose stored
        // name is compared.
        assertEquals("علی احمدی", server.state().customerOfSession(page.getQueryParameter("session")).get("name").getAsString());
        waitFor(() -> WebViewStandIn.pageOf(web) != null);
        assertEquals(200, WebViewStandIn.statusOf(web));
        assertTrue(WebViewStandIn.pageOf(web).contains("درخواست تسهیلات"));
        assertTrue(WebViewStandIn.pageOf(web).contains("علی احمدی"));
        // The progress view is hidden once the page has loaded.
        assertEquals(View.GONE, gateway.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void folderTileListsItsServerTilesAndEachOpensItsPage() throws Exception {
        // A fresh registration with no bank login: the folder's tiles still open, but their URL
        // carries no session.
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        RecyclerView tiles = home.findViewById(R.id.listDynamicWidgets);
        waitFor(() -> tiles.getChildCount() > 0);

        tile(tiles, "پرداخت‌ها").performClick();
        GatewayActivity folder = launch(GatewayActivity.class, nextStarted(home));
        // The folder screen lists its own server tiles in android.R.id.list, filled asynchronously
        // like the home list.
        RecyclerView inner = folder.findViewById(android.R.id.list);
        waitFor(() -> inner.getChildCount() > 0);
        // The payments folder holds exactly two server tiles in this server's data.
        assertEquals(2, inner.getChildCount());
        tile(inner, "عوارض آزادراه").performClick();
        PaymentGatewayActivity gateway = launch(PaymentGatewayActivity.class, nextStarted(folder));
        AdvancedWebView web = gateway.findViewById(R.id.webView);

        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // Without a bank login no session parameter is added, yet an auth token for the tolls
        // widget still is.
        assertNull(page.getQueryParameter("session"));
        assertNotNull(server.state().widgetForToken(page.getQueryParameter("auth"), "tolls"));
        waitFor(() -> WebViewStandIn.pageOf(web) != null);
        assertEquals(200, WebViewStandIn.statusOf(web));
        assertTrue(WebViewStandIn.pageOf(web).contains("عوارض آزادراه"));
    }

    @Test
    public void tileThatNeedsTheBankLoginAsksForItFirst() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        RecyclerView tiles = home.findViewById(R.id.listDynamicWidgets);
        waitFor(() -> tiles.getChildCount() > 0);

        tile(tiles, "درخواست تسهیلات").performClick();

        // The tile needs the bank login, so the click shows err_login_to_use_service and starts no
        // activity.
        assertEquals(home.getString(R.string.err_login_to_use_service), shownMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void linkOpensTheBanksOwnPageOnlyAndCarriesNoTokenElsewhere() throws Exception {
        // Registers the user, then finishes home so the deep links below open on their own.
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();

        // The link's url is on the test server's host: GatewayActivity starts the next screen with
        // that url in the Url extra, now carrying an auth token for the insurance widget.
        GatewayActivity bank = launch(GatewayActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("izbank://service/gateway?name=insurance&title=x&url=http://127.0.0.1:8080/gateway/insurance")));
        Uri page = Uri.parse(nextStarted(bank).getStringExtra("Url"));
        assertNotNull(server.state().widgetForToken(page.getQueryParameter("auth"), "insurance"));

        // The same link with its url on another host is turned away: the activity finishes without
        // starting anything, so no token is attached for that host.
        GatewayActivity other = launch(GatewayActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("izbank://service/gateway?name=insurance&title=x&url=http://example.com/gateway/insurance")));
        // Finishing can follow a round trip, so the test waits for it before asserting.
        waitFor(other::isFinishing);
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void linkToAServiceTheServerRefusesClosesWithoutAPage() throws Exception {
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();

        // old-service is a name the server refuses; the activity finishes without starting a page.
        GatewayActivity gateway = launch(GatewayActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("izbank://service/gateway?name=old-service&title=x&url=http://127.0.0.1:8080/gateway/old-service")));
        waitFor(gateway::isFinishing);

        assertTrue(gateway.isFinishing());
        assertNull(shadowOf(gateway).getNextStartedActivity());
    }
}
