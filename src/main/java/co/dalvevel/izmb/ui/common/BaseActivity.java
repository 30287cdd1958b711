/*
 * Base for toolbar screens: setContentView applies the stored theme, binds the toolbar, sets up
 * the up button and creates login and theme-change receivers, which onDestroy unregisters. Login
 * events and activity results are passed on to fragments that implement the matching listener
 * interfaces, and a theme change closes the screen. Titles go to the toolbar's own TextView,
 * because the action bar's built-in title is hidden.
 */
package co.dalvevel.izmb.ui.common;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

import java.util.List;

public class BaseActivity extends AppCompatActivity implements LoggedInListener, ThemeChangedListener {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;
    /**
     * Both receivers are created in setContentView and stay null if it never ran, hence the null
     * checks in onDestroy.
     */
    private ThemeChangedReceiver themeChangedReceiver;
    private LoggedInReceiver loggedInReceiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to fragments that want to handle it
        if (getSupportFragmentManager() != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // getFragments lists only fragments added to this activity's manager, so nested child
            // fragments are not reached.
            for (Fragment fragment : fragments) {
                if (fragment instanceof ActivityResultListener) {
                    ((ActivityResultListener) fragment).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loggedInReceiver != null) {
            loggedInReceiver.unregister();
        }

        if (themeChangedReceiver != null) {
            themeChangedReceiver.unregister();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this activity instead of navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoggedIn() {
        if (getSupportFragmentManager() != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // Only top-level fragments that implement LoggedInListener are told.
            for (Fragment fragment : fragments) {
                if (fragment instanceof LoggedInListener) {
                    ((LoggedInListener) fragment).onLoggedIn();
                }
            }
        }
    }

    @Override
    public void onThemeChanged() {
        // The stored theme is applied only in setContentView, so an open screen can't be restyled
        // and is closed instead.
        finish();
    }

    @Override
    public void setContentView(int layoutResID) {
        // setTheme must come before super.setContentView so inflation uses it; when no
        // "SelectedTheme" is stored, AppTheme_Default is used.
        setTheme(PreferenceManager.getDefaultSharedPreferences(this).getInt("SelectedTheme", R.style.AppTheme_Default));
        super.setContentView(layoutResID);

        // Every subclass layout must contain toolbar and toolbar_title, or binding throws.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // getTitle here gives the activity's label, since the setTitle overrides below never pass
        // a title to the superclass.
        toolbarTitle.setText(getTitle());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        loggedInReceiver = new LoggedInReceiver(this, this);
        themeChangedReceiver = new ThemeChangedReceiver(this, this);
    }

    @Override
    public void setTitle(int titleId) {
        // toolbarTitle is bound in setContentView, so calling either setTitle before it throws a
        // NullPointerException.
        toolbarTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbarTitle.setText(title);
    }
}
