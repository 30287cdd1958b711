/*
 * Checks the More tab's information screens and the about-us button that each tab's toolbar
 * carries. openFromMore and moreTab come from MoreTabTest. Each test opens a screen, waits for any
 * server-fed content, clicks its buttons and asserts the intent each click starts. Two helpers
 * find the about-us button actually on screen and read a TextView's text.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.more.AboutUsActivity;
import co.dalvevel.izmb.ui.more.ClubActivity;
import co.dalvevel.izmb.ui.more.HelpActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The More tab's pages: about us (also from the toolbar), help, and the customer club. */
public class InfoPagesTest extends MoreTabTest {
    private static final String MOBILE = "09129998877";

    @Test
    public void aboutUsShowsTheVersionsAndOpensTheUpdateShareMailAndCall() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        // A newer version is published on the server before the page opens, so the version check
        // finds version 2.0, code 2, and shows the update button with its message.
        server.state().publishVersion("2.0", 2, 1);
        AboutUsActivity about = openFromMore(home, R.string.contact_us, AboutUsActivity.class);
        View update = about.findViewById(R.id.btnUpdateVersion);
        // The update button shows only after the version check answers, so the test waits for it.
        waitFor(update::isShown);

        assertEquals(about.getString(R.string.latest_version, "2.0", 2), text(about.findViewById(R.id.tvLatestVersionMessage)));
        assertTrue(text(about.findViewById(R.id.tvVersionName)).contains(BuildConfig.VERSION_NAME));
        update.performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(about).getAction());
        // Each nextStarted pops the last started intent; idling between buttons lets one click's
        // work finish before the next.
        idle();
        about.findViewById(R.id.btnShare).performClick();
        // Share and mail go through a chooser, so the intent the test checks is the chooser's
        // EXTRA_INTENT.
        Intent share = nextStarted(about).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(about.getString(R.string.app_url)));
        idle();
        about.findViewById(R.id.btnMail).performClick();
        Intent mail = nextStarted(about).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        idle();
        // CALL_PHONE is granted in the shadow application first, so the call button starts an
        // ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.btnCall).performClick();
        assertEquals(Intent.ACTION_CALL, nextStarted(about).getAction());
    }

    @Test
    public void eachTabsToolbarOpensAboutUs() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        // Every tab shows its pages inside the same pager view, so the button is searched for
        // under it after each tab switch and idle.
        for (int tab : new int[]{R.id.navigation_bank, R.id.navigation_modern_services, R.id.navigation_more}) {
            navigation.setSelectedItemId(tab);
            idle();
            View pager = home.findViewById(R.id.pager);
            visibleAboutButton(pager).performClick();
            assertEquals(AboutUsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void helpShowsTheBundledPage() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        HelpActivity help = openFromMore(home, R.string.help, HelpActivity.class);

        // Help loads a bundled asset page; the asset itself is then read to check it holds the
        // help title.
        assertEquals("file:///android_asset/help.html", shadowOf((android.webkit.WebView) help.findViewById(R.id.helpView)).getLastLoadedUrl());
        try (InputStream page = help.getAssets().open("help.html")) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains(help.getString(R.string.help)));
        }
    }

    /** The club tile is inactive on a fresh install, as the code gives it; the screen itself works. */
    @Test
    public void clubIsNotListedAndItsScreenShowsTheClubRecordAndLinks() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser("09121234567"));
        // Opening a page from More first leaves the More tab built, so its list can be scanned.
        openFromMore(home, R.string.help, HelpActivity.class);
        ListView more = moreTab(home).getView().findViewById(android.R.id.list);
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            // No item in the More list carries the club title.
            assertFalse(home.getString(R.string.club).equals(((Widget) more.getAdapter().getItem(i)).getTitle()));
        }

        // The club screen is launched directly, since no tile leads to it.
        ClubActivity club = launch(ClubActivity.class, new Intent(home, ClubActivity.class));
        View info = club.findViewById(R.id.infoSection);
        // The info section shows once the club record loads; it holds the name and a score of 350
        // formatted through club_score_desc.
        waitFor(info::isShown);
        assertEquals("علی احمدی", text(club.findViewById(R.id.tvClub)));
        assertEquals(club.getString(R.string.club_score_desc, 350L), text(club.findViewById(R.id.tvScore)));
        RecyclerView links = club.findViewById(R.id.list);
        // The first link opens the club's membership page with an ACTION_VIEW intent.
        links.getChildAt(0).performClick();
        Intent link = nextStarted(club);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://club.portal.example/Membership.aspx"), link.getData());
    }

    /**
     * Several views share the about-us id across the pager's pages, so the first touchable one
     * that is shown is returned; the test fails if none is.
     */
    private static View visibleAboutButton(View root) {
        for (View button : root.getTouchables()) {
            if (button.getId() == R.id.btnAboutUs && button.isShown()) {
                return button;
            }
        }
        throw new AssertionError("no about-us button shown");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
