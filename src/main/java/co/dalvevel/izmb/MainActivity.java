/*
 * Runs the app's main screen. onCreate applies the saved theme and runs device and session checks
 * through StartupViewModel, which can end the activity or send the user to registration. It then
 * seeds default data, starts loads, and wires a three-page pager to the bottom navigation. Both
 * the bottom navigation and back presses move the pager, using each menu item's order as the page
 * index. Two receivers created at the end of onCreate call back into onThemeChanged and
 * onLoggedIn, and onDestroy unregisters them.
 */
package co.dalvevel.izmb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.ui.bank.BankFragment;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.common.LoggedInReceiver;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.common.SplashFragment;
import co.dalvevel.izmb.ui.common.ThemeChangedListener;
import co.dalvevel.izmb.ui.common.ThemeChangedReceiver;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.modernservices.ModernServicesFragment;
import co.dalvevel.izmb.ui.more.MoreFragment;
import co.dalvevel.izmb.ui.more.version.VersionDialog;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.NonSwipeableViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity
        implements
        dagger.android.support.HasSupportFragmentInjector,
        LoggedInListener,
        ThemeChangedListener {
    /**
     * Must be assigned, for example through MainActivityMembersInjector.setViewModelFactory,
     * before onCreate asks ViewModelProviders for the StartupViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set through MainActivityMembersInjector.setFragmentInjector and handed out by
     * supportFragmentInjector, so fragments hosted here can be injected.
     */
    dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;

    private StartupViewModel viewModel;
    /**
     * Stays null when onCreate returns early, which is why onDestroy checks it before
     * unregistering.
     */
    private LoggedInReceiver liveUpdates;
    private ThemeChangedReceiver sessionTimer;

    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.pager)
    NonSwipeableViewPager pager;

    /**
     * Only a SUCCEED status triggers processPushNotification; any other status is ignored.
     */
    private void handleLiveStatus(LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            viewModel.processPushNotification();
        }
    }

    /**
     * A null unread count is passed on as 0.
     */
    private void handleBadgeCount(Integer count){
        viewModel.handleNextCall(count != null ? count : 0);
    }

    private void showSplash(){
        SplashFragment fragment = SplashFragment.newInstance();
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
        ft.add(R.id.mainContent, fragment);
        ft.commit();
        // Hide the splash after a fixed delay.
        new Handler().postDelayed(() -> hideSplash(fragment), 1500);
    }

    private void setupBottomNavigation() {
        ViewUtils.applyFontToBottomNav(bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> MainActivity.this.onNavigationItemSelected(item));
        // Must come after the listener is set: selecting this item runs onNavigationItemSelected,
        // which moves the pager to that item's order as its page.
        bottomNavigation.setSelectedItemId(R.id.navigation_modern_services);
    }

    private void setupPager(){
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Pages are added in the order 0 bank, 1 modern services, 2 more; onNavigationItemSelected
        // and onBackPressed both rely on these positions.
        adapter.addFragment(BankFragment.newInstance(), getString(R.string.bank));
        adapter.addFragment(ModernServicesFragment.newInstance(), getString(R.string.virtual_branch));
        adapter.addFragment(MoreFragment.newInstance(), getString(R.string.more));
        pager.setAdapter(adapter);
        // A limit of 3 covers both neighbours of any page, so all three fragments stay alive once
        // created.
        pager.setOffscreenPageLimit(3);
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // getOrder() serves as the page index, so menu item orders must be 0, 1 and 2 in the
        // adapter's order; passing false jumps with no scroll animation.
        pager.setCurrentItem(item.getOrder(), false);
        return true;
    }

    private void hideSplash(SplashFragment fragment) {
        if (this.getSupportFragmentManager()!=null&&fragment != null) {
            androidx.fragment.app.FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            // FragmentTransaction.TRANSIT_FRAGMENT_CLOSE
            ft.setTransition(8194);
            // Runs 1500 ms after showSplash, possibly after the activity state is saved, when a
            // plain commit() would throw IllegalStateException.
            ft.commitAllowingStateLoss();
        }
    }

    private void showVersionDialog(LiveResponse response){
        if(response != null && response.getData() != null){
            // The data is cast to VersionInfo; a null response or null data shows no dialog.
            VersionDialog.newInstance((VersionInfo) response.getData()).show(getSupportFragmentManager(), "version");
        }
    }

    @Override
    public void onThemeChanged() {
        startActivity(new Intent(this, MainActivity.class).putExtra("LoadSplash", false));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Page 1 is the modern services page, and back leaves the activity only from there. From
        // any other page it selects that item, which moves the pager to page 1.
        if(pager.getCurrentItem() == 1)
            super.onBackPressed();
        else
            bottomNavigation.setSelectedItemId(R.id.navigation_modern_services);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // setTheme must run before super.onCreate and setContentView so the inflated views use the
        // saved style.
        setTheme(prefs.getInt("SelectedTheme", R.style.AppTheme_Default));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds pager and bottomNavigation, which setupPager and setupBottomNavigation use below.
        ButterKnife.bind(this);
        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(StartupViewModel.class);

        // Each blocking check shows its message and finishes, and the return skips everything
        // after it, so no data load, pager or receiver setup happens.
        if (viewModel.isFingerprintEnabled()) {
            new MessageDialog(this, getString(R.string.err_emulator));
            finish();
            return;
        }

        if (viewModel.isDeviceRooted() || viewModel.isAppLockEnabled()) {
            new MessageDialog(this, getString(R.string.err_is_debugging));
            finish();
            return;
        }

        // This check only warns: the dialog's accept action just dismisses it, and startup
        // continues.
        if (viewModel.isDeviceSecured()) {
            MyAlertDialog.newInstance(getString(R.string.warning), getString(R.string.err_rooted_device), null, getString(R.string.accept), null, androidx.fragment.app.DialogFragment::dismiss).show(getSupportFragmentManager(), null);
        }

        // Lacking a valid token or a server token sends the user to RegisterActivity and ends this
        // activity.
        if(!viewModel.isTokenValid() || !viewModel.hasServerToken()) {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
            return;
        }

        // Theme-change restarts pass LoadSplash=false to skip the splash.
        if(getIntent().getBooleanExtra("LoadSplash", true)) {
            showSplash();
        }

        // Each of the next four steps seeds default data only when its flag reports false.
        if(!viewModel.hasBanks()){
            viewModel.insertDefaultBanks();
        }

        if(!viewModel.isSettingsInitialized()){
            viewModel.insertDefaultSections();
        }

        if(!viewModel.isFirstLaunch()){
            viewModel.insertDefaultWidgets();
        }

        if(!viewModel.isTutorialShown()){
            viewModel.insertDefaultWidgetSections();
        }

        viewModel.syncData();

        viewModel.clearLocalData();

        // Observing ties each result to this activity's lifecycle; version info, profile status
        // and unread count each have a handler.
        viewModel.fetchVersionInfo().observe(this, this::showVersionDialog);

        viewModel.fetchValidCards();

        viewModel.fetchUser();

        viewModel.fetchProfile().observe(this, this::handleLiveStatus);

        viewModel.getUnreadCount().observe(this, this::handleBadgeCount);

        // These empty observers only keep the LiveData observed while the activity lives; the
        // results are not used here.
        viewModel.loadDashboard().observe(this, response -> {});

        viewModel.loadServices().observe(this, response -> {});

        setupPager();
        setupBottomNavigation();
        // Both receivers get this activity as context and listener; since they are created last,
        // any early exit above leaves them null.
        sessionTimer = new ThemeChangedReceiver(this, this);
        liveUpdates = new LoggedInReceiver(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveUpdates != null)
            liveUpdates.unregister();
        if (sessionTimer != null)
            sessionTimer.unregister();
    }


    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onLoggedIn() {
        if(getSupportFragmentManager() != null) {
            // getFragments lists only fragments added directly to this manager, so nested child
            // fragments are not notified here.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LoggedInListener)
                    ((LoggedInListener) fragment).onLoggedIn();
            }
        }
    }
}
