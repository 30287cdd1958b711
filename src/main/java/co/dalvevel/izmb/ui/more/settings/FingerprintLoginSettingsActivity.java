/*
 * Turns on fingerprint login by saving a username and password that BankLoginActivity returns. On
 * each resume it checks for a sensor, a secure lock screen and enrolled fingerprints, in that
 * order, and shows either the first failing reason or the switch. Turning the switch on opens
 * BankLoginActivity with request code 1001. A RESULT_OK carrying data saves both values, and any
 * other result turns the switch off again. Turning it off writes null to both preferences.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class FingerprintLoginSettingsActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Not assigned in this class; it must hold a factory before onCreate asks ViewModelProviders
     * for the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.tvError)
    TextView errorText;

    @BindView(R.id.fingerprintLayout)
    View fingerprintLayout;

    @BindView(R.id.swFingerprintLogin)
    SwitchCompat fingerprintLoginSwitch;

    private FingerprintManagerCompat fingerprintManager;
    private KeyguardManager keyguardManager;

    private SettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_fingerprint_login);
        ButterKnife.bind(this);

        fingerprintManager = FingerprintManagerCompat.from(this);
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);

        fingerprintLoginSwitch.setTypeface(ResourcesCompat.getFont(this, R.font.iransansmobile));
        // Shown as on only when both the Username and Password preferences exist.
        fingerprintLoginSwitch.setChecked(viewModel.hasPreference("Username") && viewModel.hasPreference("Password"));
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not open the login screen.
        fingerprintLoginSwitch.setOnCheckedChangeListener(this::onFingerprintSwitchChanged);
    }

    private void onFingerprintSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // The request code 1001 is the one onActivityResult checks for.
        if (isChecked)
            startActivityForResult(new Intent(this, BankLoginActivity.class).putExtra("FromSettings", true), 1001);
        else {
            // Disabling writes null to both keys.
            viewModel.setPreference("Username", null);
            viewModel.setPreference("Password", null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            // A RESULT_OK that carries no data saves nothing and leaves the switch as it is.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String username = data.getStringExtra("Username");
                    String password = data.getStringExtra("Password");

                    viewModel.setPreference("Username", username);
                    viewModel.setPreference("Password", password);

                    new MessageDialog(this, getString(R.string.successful_fingerprint_activation, username), 1);

                    // Login redirected the user to this page
                    if (getIntent().hasExtra("Login")) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            } else {
                // The switch was on when login started, so this change fires
                // onFingerprintSwitchChanged with false, which writes null to both preferences as
                // well.
                fingerprintLoginSwitch.setChecked(false);
                new MessageDialog(this, getString(R.string.unsuccessful_fingerprint_activation));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The checks run in order and the first failure sets the text: with no sensor the
        // lock-screen and enrolment checks are skipped. %n puts the reason and the settings hint
        // on separate lines.
        if (!fingerprintManager.isHardwareDetected())
            errorText.setText(getString(R.string.err_fingerprint_not_available));
        else if (!keyguardManager.isKeyguardSecure())
            errorText.setText(String.format("%s%n%s", getString(R.string.lock_screen_not_secured), getString(R.string.settings_security_screen_lock)));
        else if (!fingerprintManager.hasEnrolledFingerprints())
            errorText.setText(String.format("%s%n%s", getString(R.string.err_no_fingerprint_available), getString(R.string.settings_security_fingerprint)));
        else {
            errorText.setVisibility(View.GONE);
            fingerprintLayout.setVisibility(View.VISIBLE);
            // Returns early so the code below, which shows the error and hides the switch, runs
            // only when a check has failed.
            return;
        }

        errorText.setVisibility(View.VISIBLE);
        fingerprintLayout.setVisibility(View.GONE);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
