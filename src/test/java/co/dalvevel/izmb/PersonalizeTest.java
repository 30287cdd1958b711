/*
 * Checks the settings that change the app's own look and layout. First, picking a theme stores a
 * style id and restarts home with that style. Second, the bank shortcuts can be hidden, reordered
 * by a real drag and then reset. Screens are reached through openSetting. Taps are followed by
 * idle() so that queued main-looper work, such as ButterKnife's click debounce, runs before the
 * results are checked. The helpers checkbox, drag and bankTiles work on laid-out child views, not
 * on adapter data. For that reason every index they take is a position on screen.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The More tab's settings that change the app itself: the theme and the shortcuts. */
public class PersonalizeTest extends MoreTabTest {
    /**
     * Mobile number of the new user whose preferences are changed.
     */
    private static final String MOBILE = "09129998877";

    @Test
    public void userChoosesATheme() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        ThemeSettingsActivity themes = openSetting(home, R.string.themes, ThemeSettingsActivity.class);
        ListView list = themes.findViewById(android.R.id.list);

        // Row 1 of the theme list is the entry expected to save R.style.AppTheme_Spring.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Runs the work queued by the tap. This includes saving the choice and starting the
        // restart, and it must finish before the checks below.
        idle();

        // The choice is stored in the default shared preferences as a style resource id under
        // SelectedTheme. It is read with 0 as the value when the key is missing.
        assertEquals(R.style.AppTheme_Spring, android.preference.PreferenceManager.getDefaultSharedPreferences(home).getInt("SelectedTheme", 0));
        assertTrue(themes.isFinishing());
        // Both the theme screen and home must finish, and home must start a new MainActivity, so
        // that the style is applied when the activity is created.
        assertTrue(home.isFinishing());
        Intent restart = nextStarted(home);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = launch(MainActivity.class, restart);
        TypedValue primary = new TypedValue();
        // colorPrimary is resolved through the restarted activity's theme. It must equal the
        // spring colour, which shows the saved style was applied.
        restarted.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(home, R.color.colorPrimary_spring), primary.data);
    }

    @Test
    public void userHidesAndMovesBankShortcutsThenResetsThem() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        ShortcutSettingsActivity shortcuts = openSetting(home, R.string.shortcuts, ShortcutSettingsActivity.class);
        ListView sections = shortcuts.findViewById(android.R.id.list);
        // Shortcut settings lists two sections. The bank section is found by comparing its
        // toString with the bank label, so either order works.
        assertEquals(2, sections.getAdapter().getCount());
        int bank = sections.getAdapter().getItem(0).toString().equals(home.getString(R.string.bank)) ? 0 : 1;
        sections.performItemClick(sections.getChildAt(bank), bank, bank);
        SectionShortcutsActivity section = launch(SectionShortcutsActivity.class, nextStarted(shortcuts));
        RecyclerView rows = section.findViewById(android.R.id.list);
        // More than three rows must be laid out, because rows 0 to 2 are read and row 0 is dragged
        // by child index.
        waitFor(() -> rows.getChildCount() > 3);
        String first = checkbox(rows, 0).getText().toString();
        String second = checkbox(rows, 1).getText().toString();
        String hidden = checkbox(rows, 2).getText().toString();

        // Tapping the third row's checkbox toggles it, so that shortcut is expected to vanish from
        // the Bank tab.
        checkbox(rows, 2).performClick();
        // Dragging row 0 down onto row 1 swaps the two rows, so the second title now sits at index
        // 0.
        drag(rows, 0, 1);
        assertEquals(second, checkbox(rows, 0).getText().toString());
        shadowOf(section).clickMenuItem(R.id.action_done);
        assertEquals(section.getString(R.string.success_reorder_shortcuts), shownMessage());
        assertTrue(section.isFinishing());

        // The Bank tab picks up the new order asynchronously. The wait ends once the moved tile is
        // first.
        waitFor(() -> bankTiles(home).indexOf(second) == 0);
        List<String> tiles = bankTiles(home);
        assertEquals(second, tiles.get(0));
        assertEquals(first, tiles.get(1));
        assertFalse(tiles.contains(hidden));

        // The done tap left ButterKnife's click debounce waiting on the main looper. Running the
        // looper re-enables clicks, so the reset tap below is not dropped.
        idle();
        shortcuts.findViewById(R.id.btnResetToDefaults).performClick();
        assertEquals(shortcuts.getString(R.string.success_reset_shortcuts), shownMessage());
        // After the reset, the hidden tile returns and the tile that was first before the drag
        // leads again.
        waitFor(() -> bankTiles(home).contains(hidden));
        assertEquals(first, bankTiles(home).get(0));
    }

    private static CheckBox checkbox(RecyclerView rows, int i) {
        // i is a child index among the laid-out rows, not an adapter position.
        return rows.getChildAt(i).findViewById(R.id.cbVisibility);
    }

    /** Long-presses a row and drags it down onto another, as a finger does. */
    private static void drag(RecyclerView rows, int from, int to) {
        View row = rows.getChildAt(from);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The drop point is 90% of the way down the target row, past its middle, so the move
        // counts as crossing that row. For example, with 100 px rows and the first at top 0, y is
        // 50 and target is 190.
        float target = rows.getChildAt(to).getTop() + rows.getChildAt(to).getHeight() * 0.9f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press longer than the long-press timeout starts the drag before any move is
        // sent.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        for (int step = 1; step <= 10; step++) {
            // The finger moves in ten equal steps, and 20 ms of looper time pass after each one.
            // With y 50 and target 190, step 5 is at 50 + 140 × 0.5 = 120.
            float at = y + (target - y) * step / 10f;
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, target, 0));
        // Half a second after release lets the drop animation and the reorder finish before the
        // rows are read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** The titles of the Bank tab's service tiles, in order. */
    private static List<String> bankTiles(MainActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bank);
        // Selecting the tab and then idling lets its pages attach, so their views exist.
        idle();
        RecyclerView tiles = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // The services page is a child fragment of a tab, so the search looks through each
            // tab's child fragment manager. If several pages match, the last one found is used.
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof BankServicesFragment) {
                    tiles = page.getView().findViewById(android.R.id.list);
                }
            }
        }
        List<String> titles = new ArrayList<>();
        // If no services page was found, tiles stays null and an empty list comes back. Only
        // laid-out tiles are read, through their text1 view.
        for (int i = 0; tiles != null && i < tiles.getChildCount(); i++) {
            titles.add(((TextView) tiles.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }
}
