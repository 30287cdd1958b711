/*
 * Shows the bank customer's name, cif value and username, and lets the user change the username,
 * the login password and the transfer password. Each change follows one path: a dialog collects
 * the input, a method hides the keyboard, shows the shared ProgressDialog and observes a LiveData
 * from CustomerViewModel. The matching response method then dismisses the dialog on the first
 * non-IN_PROGRESS status and passes the result to ResponseHandler with a success message callback.
 * The username dialog reports back through the listener interface this activity implements, while
 * the two password dialogs receive method references.
 */
package co.dalvevel.izmb.ui.more;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.customer.ChangePasswordDialog;
import co.dalvevel.izmb.ui.more.customer.ChangeUsernameDialog;
import co.dalvevel.izmb.ui.more.customer.CustomerViewModel;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.DispatchingAndroidInjector;

public class ManageMBAccountActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector,
        ChangeUsernameDialog.UsernameChangeListener {

    /**
     * Created in onCreate, before any button can trigger a change that shows it.
     */
    protected ProgressDialog progressDialog;
    CustomerViewModel customerViewModel;
    /**
     * Must be set before onCreate, because it builds customerViewModel there.
     */
    ViewModelProvider.Factory viewModelFactory;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ResponseHandler responseHandler;

    @BindView(R.id.etCustomerName)
    TextView customerName;
    @BindView(R.id.etCif)
    TextView cif;
    @BindView(R.id.etUserName)
    TextView userName;


    @OnClick
    public void onChangeUserNameClick(View view) {
        // Unlike the password dialogs, no callback is passed here; this activity implements
        // ChangeUsernameDialog.UsernameChangeListener instead.
        ChangeUsernameDialog.newInstance().show(getSupportFragmentManager(), null);
    }

    @OnClick
    public void onChangePasswordClick(View view) {
        ChangePasswordDialog.newInstance(this::onChangePasswordConfirmed).show(getSupportFragmentManager(), null);
    }

    @OnClick
    public void onChangeTransferPasswordClick(View view) {
        // Uses the same dialog class as the login password. Only the callback differs, and it
        // leads to changeSecondaryPassword.
        ChangePasswordDialog.newInstance(this::onChangeTransferPasswordConfirmed).show(getSupportFragmentManager(), null);
    }

    private void onChangeTransferPasswordConfirmed(String currentPass, String newPass) {
        changeTransferPassword(currentPass, newPass);
    }

    /**
     * The response is not read. All three success methods show the same operation_success text.
     */
    private void showTransferPasswordChangedMessage(LiveResponse response) {
        new MessageDialog(this, getString(R.string.operation_success));
    }

    private void showPasswordChangedMessage(LiveResponse response) {
        new MessageDialog(ManageMBAccountActivity.this, getString(R.string.operation_success));
    }

    private void showUsernameChangedMessage(LiveResponse response) {
        new MessageDialog(ManageMBAccountActivity.this, getString(R.string.operation_success));
    }

    private void showCustomerInfo(BankCustomer customer) {
        customerName.setText(customer.getCustomerName());
        this.cif.setText(customer.getCif());
        userName.setText(customer.getUsername());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_mb_account);
        ButterKnife.bind(this);
        initProgressDialog();
        // The provider returns the same CustomerViewModel across configuration changes. Each
        // emission of the customer LiveData rewrites all three fields.
        customerViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(CustomerViewModel.class);
        customerViewModel.getBankCustomer().observe(this, this::showCustomerInfo);
    }

    private void onChangePasswordConfirmed(String currentPass, String newPass) {
        changePassword(currentPass, newPass);
    }

    private void initProgressDialog() {
        progressDialog = ViewUtils.createFontProgressDialog(this,
                false, getString(R.string.please_wait));
    }

    private void onUsernameChangeResponse(LiveResponse response) {
        // IN_PROGRESS emissions are skipped, so the dialog stays up until a final status arrives.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, this::showUsernameChangedMessage, response);
        }
    }

    @Override
    public void onUsernameChange(String newUsername, String password) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();
        customerViewModel.changeUsername(newUsername, password).observe(this, this::onUsernameChangeResponse);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    public void changePassword(String currentPass, String newPass) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();
        // The dialog is shown before observing, so onPasswordChangeResponse always has an open
        // dialog to dismiss.
        customerViewModel.changePassword(currentPass, newPass).observe(this, this::onPasswordChangeResponse);
    }

    private void onPasswordChangeResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, this::showPasswordChangedMessage, response);
        }
    }

    public void changeTransferPassword(String currentPin, String newPin) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();
        // The transfer password is sent through changeSecondaryPassword. Its result goes to
        // onTransferPasswordResponse.
        customerViewModel.changeSecondaryPassword(currentPin, newPin).observe(this, this::onTransferPasswordResponse);
    }

    private void onTransferPasswordResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, this::showTransferPasswordChangedMessage, response);
        }
    }
}
