/*
 * Bank login screen that checks typed credentials, or offers fingerprint login with credentials
 * the view model has stored, and sends them through BankLoginViewModel. Its tokenLiveData decides
 * the outcome: a failure shows a message, and a reply with a temporary session id or no session id
 * opens TwoPhaseBankLoginActivity. A full session id goes to onLoginSuccess, which broadcasts the
 * login and returns the credentials to the caller. Fingerprint settings and two-phase login are
 * started for a result and told apart in onActivityResult by request codes 3013 and 1002.
 */
package co.dalvevel.izmb.ui.login;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;
import co.dalvevel.izmb.util.SamsungDeviceCheck;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.textfield.TextInputEditText;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class BankLoginActivity extends AppCompatActivity implements HasSupportFragmentInjector, FingerprintLoginDialogFragment.FingerprintLoginCallback {
    @BindView(R.id.etUsername) EditText usernameText;
    @BindView(R.id.etPassword) TextInputEditText passwordText;
    @BindView(R.id.btnNoLoginServices)
    Button noLoginServicesButton;
    @BindView(R.id.goToSetting)
    TextView setting;
    @BindView(R.id.btnFingerprintLogin) Button fingerprintLoginButton;
    BankLoginViewModel viewModel;
    DynamicWidgetsViewModel widgetsViewModel;
    /**
     * Left null on Samsung Marshmallow devices; setupViews checks for null before using it.
     */
    private androidx.core.hardware.fingerprint.FingerprintManagerCompat fingerprintManager;
    private ProgressDialog progressDialog;

    /**
     * Hides the keyboard and shows the blocking progress dialog before the request;
     * handleLoginResponse dismisses the dialog once the status is no longer IN_PROGRESS.
     */
    private void login(String username, String password) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();
        viewModel.login(username, password);
    }

    private void handleLoginResponse(LiveResponse<TokenResponse> response) {
        // Null and in-progress values are skipped, so the progress dialog stays up until a later
        // value arrives.
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            String sessionId = response.getData().getSessionID();
            // The two-phase path runs when a temporary session id is present or the session id is
            // missing; a reply with both ids set still goes two-phase, and only a null temporary
            // id with a non-null session id reaches onLoginSuccess.
            if (response.getData().getTmpSessionId() != null || sessionId == null)
                openTwoPhaseLogin(response.getData().getTmpSessionId());
            else
                onLoginSuccess(sessionId, response.getData().getEncryptCode());
        } else if (response.getLiveStatus() == LiveResponseStatus.FAILED)
            new MessageDialog(this, response.toCustomException().getMessage());
    }

    /**
     * Request code 1002 is matched in onActivityResult, which reads the "token" and
     * "encrypted_token" extras from the result.
     */
    private void openTwoPhaseLogin(String tmpSessionId) {
        startActivityForResult(new Intent(this, TwoPhaseBankLoginActivity.class)
                .putExtra("token", tmpSessionId), 1002);
    }

    private void observeLoginResult() {
        // Registered once in onCreate with the activity as lifecycle owner, so updates arrive only
        // while it is started.
        viewModel.tokenLiveData.observe(this, this::handleLoginResponse);
    }

    /**
     * Checks run in order: username present, username 5 to 32 characters, password present,
     * password 8 to 32 characters, with both ends inclusive. The first failing check stops the
     * attempt, so a 4-character username fails before the password is looked at.
     */
    private void validateAndLogin(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            new MessageDialog(this, getString(R.string.err_empty_username)).show();
            return;
        }
        if (!(5 <= username.length() && username.length() <= 32)) {
            new MessageDialog(this, getString(R.string.err_invalid_username));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            new MessageDialog(this, getString(R.string.err_empty_password));
            return;
        }
        if (!(8 <= password.length() && password.length() <= 32)) {
            new MessageDialog(this, getString(R.string.err_invalid_password));
            return;
        }

        login(username, password);
    }

    private void onLoginSuccess(String sessionId, String encryptCode) {
        viewModel.submitVerification(sessionId, encryptCode);
        LiveResponse<TokenResponse> tokenResponse = viewModel.tokenLiveData.getValue();
        // The broadcast and the RESULT_OK result carrying "Username" and "Password" are set before
        // any warning, so the caller gets them whether the activity closes now or after the
        // warning.
        sendBroadcast(new Intent(LoggedInListener.ACTION_LOGGED_IN));
        setResult(RESULT_OK, new Intent().putExtra("Username", viewModel.username)
                .putExtra("Password", viewModel.password)
        );
        User user = widgetsViewModel.getUser();
        // The warning shows only when both names are present and differ after trimming; names that
        // differ only in outer spaces count as equal, but the check is case-sensitive, so "Name"
        // and "name" differ.
        if (tokenResponse.getData() != null
                && tokenResponse.getData().getName() != null
                && user != null
                && user.getName() != null
                && !user.getName().trim().equals(tokenResponse.getData().getName().trim())) {
            DialogFragment dialog = MyAlertDialog.newInstance(getString(R.string.warning_3),
                    getString(R.string.bank_login_note, widgetsViewModel.getUser().getUsername()),
                    null, getString(R.string.accept), null, this::onWarningAccepted);
            // The dialog cannot be canceled, so the only way out is the accept button, whose
            // callback finishes the activity.
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), null);
        } else
            finish();
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        // The "FromSettings" extra turns the negative button into Cancel and hides both
        // fingerprint login and the settings link.
        boolean fromSettings = getIntent().getBooleanExtra("FromSettings", false);
        noLoginServicesButton.setText(getString(fromSettings ? R.string.cancel : R.string.no_login_services));

        boolean hasAccount = false;
        boolean hasHardware = false;
        boolean enrolled = false;
        // On Samsung Marshmallow, or with no fingerprint manager, all three flags stay false, so
        // the fingerprint button, the automatic prompt and the settings link are all hidden.
        if (!SamsungDeviceCheck.isSamsungMarshmallow() && fingerprintManager != null) {
            // Stored credentials count only when both the "Username" and "Password" entries exist.
            hasAccount = viewModel.isAccountAvailable("Username") && viewModel.isAccountAvailable("Password");
            hasHardware = fingerprintManager.isHardwareDetected();
            enrolled = fingerprintManager.hasEnrolledFingerprints();
        }
        fingerprintLoginButton.setVisibility(!fromSettings && hasAccount && hasHardware ? View.VISIBLE : View.GONE);
        // With stored credentials and fingerprint hardware, and not opened from settings, the
        // fingerprint dialog opens at once; enrolled fingerprints are not checked for this.
        if (!fromSettings && hasAccount && hasHardware) onFingerprintLoginClick();
        // The link to FingerprintLoginSettingsActivity shows only when fingerprints are enrolled,
        // no credentials are stored and the screen was not opened from settings.
        setting.setVisibility(hasAccount || fromSettings || !enrolled ? View.GONE : View.VISIBLE);
    }

    private void onWarningAccepted(MyAlertDialog dialog) {
        finish();
    }

    /**
     * Pressing Go on the password keyboard runs the same checks as the login button; returning
     * true consumes the action, and other actions get default handling.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            validateAndLogin(usernameText.getText().toString(), passwordText.getText().toString());
            return true;
        }
        return false;
    }

    @TargetApi(23)
    @Override
    public void onFingerprintSuccess(DialogFragment dialog) {
        // Dismisses the fingerprint dialog, then logs in with the view model's stored "Username"
        // and "Password" values, skipping validateAndLogin.
        dialog.dismiss();
        String usernameStored = viewModel.getConfig("Username");
        String passwordStored = viewModel.getConfig("Password");
        new MessageDialog(this, getString(R.string.logging_in_with, usernameStored));
        login(usernameStored, passwordStored);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful return from fingerprint settings, request 3013, closes this screen.
        if (requestCode == 3013 && resultCode == RESULT_OK)
            finish();

        // Finishing two-phase login, request 1002, goes back into onLoginSuccess with the session
        // and encrypted token returned in the result.
        if (requestCode == 1002 && resultCode == RESULT_OK)
            onLoginSuccess(data.getStringExtra("token"), data.getStringExtra("encrypted_token"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it; with no saved value the transparent default style is used.
        setTheme(PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("TransparentSelectedTheme", R.style.AppTheme_Default_Transparent));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_login);
        ButterKnife.bind(this);
        // The same Samsung Marshmallow exclusion as in setupViews; the manager is created before
        // setupViews so its null check sees the result.
        if (!SamsungDeviceCheck.isSamsungMarshmallow())
            fingerprintManager = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(this);
        setupViews();
        observeLoginResult();

        passwordText.setOnEditorActionListener(this::onPasswordEditorAction);
    }

    /**
     * Bound to the fingerprint button, and also called directly by setupViews for the automatic
     * prompt.
     */
    @OnClick
    public void onFingerprintLoginClick() {
        FingerprintLoginDialogFragment.newInstance().show(getSupportFragmentManager(), null);
    }

    @OnClick
    public void onGoToSettingClick() {
        // Started with request code 3013 and "Login" set, so a RESULT_OK return finishes this
        // activity.
        startActivityForResult(new Intent(this, FingerprintLoginSettingsActivity.class)
                .putExtra("Login", true), 3013);
    }

    @OnClick
    public void onLoginClick() {
        validateAndLogin(usernameText.getText().toString(), passwordText.getText().toString());
    }

    @OnClick
    public void onNoLoginClick() {
        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
