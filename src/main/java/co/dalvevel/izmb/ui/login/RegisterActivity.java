/*
 * Lets a user enter a mobile number, register it, and then hands off to VerificationActivity.
 * Input stays disabled until the view model's status LiveData delivers a response carrying data.
 * Both the Go key and the register button first require the READ_PHONE_STATE permission. Once it
 * is held, the number is validated and sent through BankLoginViewModel.registerPhone, with a
 * progress dialog shown until one of the callbacks runs. A RegisterResponse supplies the extras
 * VerificationActivity reads, and this activity then finishes.
 */
package co.dalvevel.izmb.ui.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.profile.RegisterResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

public class RegisterActivity extends AppCompatActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.etMobileNumber)
    EditText mobileNumberText;

    @BindView(R.id.btnRegister)
    Button registerButton;

    ViewModelProvider.Factory viewModelFactory;

    private BankLoginViewModel viewModel;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Only a RegisterResponse moves on: its number, UUID and first-login flag become the "Number",
     * "UUID" and "IsFirstLogin" extras that VerificationActivity reads. Any other value, including
     * null, only closes the progress dialog and leaves the user on this screen.
     */
    private void onRegisterSuccess(ProgressDialog progressDialog, Object response) {
        progressDialog.dismiss();

        if (response != null && response instanceof RegisterResponse) {
            RegisterResponse registerResponse = (RegisterResponse) response;
            startActivityForResult(new Intent(this, VerificationActivity.class)
                    .putExtra("Number", registerResponse.getMobileNumber())
                    .putExtra("UUID", registerResponse.getUuid())
                    .putExtra("IsFirstLogin", registerResponse.isFirstLogin()), 1002);

            finish();
        }
    }

    /**
     * The throwable's message is shown as it is.
     */
    private void onRegisterError(ProgressDialog progressDialog, Throwable throwable) {
        progressDialog.dismiss();
        new MessageDialog(this, throwable.getMessage());
    }

    /**
     * The same progress dialog instance goes into both callbacks, so whichever one runs closes it.
     */
    private void register(String mobileNumber) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());

        final ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();

        viewModel.registerPhone(mobileNumber,
                response -> onRegisterSuccess(progressDialog, response),
                throwable -> onRegisterError(progressDialog, throwable));
    }

    // Accepts only 11-digit numbers with one of the known mobile prefixes.
    private void validateAndRegister(String mobileNumber) {
        // For example, "09123456789" has 11 characters and starts with "091", so it passes.
        // "0912345678" fails on length, and "08123456789" fails on prefix.
        if (mobileNumber.isEmpty() || mobileNumber.length() != 11 || !(mobileNumber.startsWith("090") || mobileNumber.startsWith("091") || mobileNumber.startsWith("092") || mobileNumber.startsWith("093") ||mobileNumber.startsWith("099"))) {
            new MessageDialog(this, getString(R.string.err_invalid_mobile));
            return;
        }

        register(mobileNumber);
    }

    /**
     * When the permission is already held, registration continues here at once. Otherwise it
     * resumes in onRequestPermissionsResult under request code 1001, which must match in both
     * places.
     */
    private void requestPhoneStatePermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1001);
        } else {
            String mobileNumberString = mobileNumberText.getText().toString();
            validateAndRegister(mobileNumberString);
        }
    }

    /**
     * Only the Go action is consumed; returning false for any other action leaves it to the
     * editor's default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            requestPhoneStatePermission(Manifest.permission.READ_PHONE_STATE);
            return true;
        }
        return false;
    }

    private void onRegisterClick(View view) {
        requestPhoneStatePermission(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Enables input when a status with data arrives; a null response or null data leaves the
     * fields as they are.
     */
    private void onLiveStatusChanged(LiveResponse response) {
        if (response == null || response.getData() == null) {
            return;
        }

        mobileNumberText.setEnabled(true);
        registerButton.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BankLoginViewModel.class);

        mobileNumberText.setOnEditorActionListener((v, actionId, event) -> RegisterActivity.this.onEditorAction(v, actionId, event));

        registerButton.setOnClickListener(this::onRegisterClick);

        // Both inputs start disabled, so no registration can begin before onLiveStatusChanged
        // enables them.
        mobileNumberText.setEnabled(false);
        registerButton.setEnabled(false);

        viewModel.getStatus().observe(this, response -> onLiveStatusChanged(response));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denial, or an empty result array from an interrupted request, does nothing, so the
        // user has to tap again to be asked again.
        if (requestCode == 1001 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String mobileNumberString = mobileNumberText.getText().toString();
                validateAndRegister(mobileNumberString);
            }
        }
    }
}
