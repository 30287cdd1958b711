package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.more.MoreFragment;
import co.dalvevel.izmb.ui.more.SettingsActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowDialog;

/** Reaches the More tab's list and the screens its rows open. */
public abstract class MoreTabTest extends AppTest {

    /** Shows the More tab and taps the row with this title; returns the screen it opens. */
    protected <T extends Activity> T openFromMore(MainActivity home, int title, Class<T> type) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        ListView list = moreTab(home).getView().findViewById(android.R.id.list);
        String text = home.getString(title);
        waitFor(() -> row(list, text) >= 0);
        int position = row(list, text);
        list.performItemClick(null, position, position);
        Intent intent = nextStarted(home);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** From the More tab, opens Settings and taps the tile with this title; returns the screen it opens. */
    protected <T extends Activity> T openSetting(MainActivity home, int title, Class<T> type) throws InterruptedException {
        SettingsActivity settings = openFromMore(home, R.string.settings, SettingsActivity.class);
        RecyclerView tiles = settings.findViewById(android.R.id.list);
        String text = home.getString(title);
        waitFor(() -> tileOrNull(tiles, text) != null);
        tile(tiles, text).performClick();
        Intent intent = nextStarted(settings);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    protected static MoreFragment moreTab(MainActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MoreFragment) {
                return (MoreFragment) tab;
            }
        }
        throw new AssertionError("no More tab");
    }

    private static int row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((Widget) list.getAdapter().getItem(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** The dialog of the sheet of this type that the screen shows now. */
    protected static <T extends DialogFragment> Dialog sheet(FragmentActivity screen, Class<T> type) throws InterruptedException {
        DialogFragment[] found = new DialogFragment[1];
        waitFor(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                    found[0] = (DialogFragment) fragment;
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        return found[0].getDialog();
    }

    /** The message dialog that shows last. */
    protected static Dialog shownMessageDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Runs what the main looper has queued (ButterKnife's click debounce among it). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
