package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity;

import org.junit.Test;

/** The More tab's settings that change the app itself: the theme and the shortcuts. */
public class PersonalizeTest extends MoreTabTest {
    private static final String MOBILE = "09129998877";

    @Test
    public void userChoosesATheme() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        ThemeSettingsActivity themes = openSetting(home, R.string.themes, ThemeSettingsActivity.class);
        ListView list = themes.findViewById(android.R.id.list);

        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();

        assertEquals(R.style.AppTheme_Spring, android.preference.PreferenceManager.getDefaultSharedPreferences(home).getInt("SelectedTheme", 0));
        assertTrue(themes.isFinishing());
        assertTrue(home.isFinishing());
        Intent restart = nextStarted(home);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = launch(MainActivity.class, restart);
        TypedValue primary = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(home, R.color.colorPrimary_spring), primary.data);
    }
}
