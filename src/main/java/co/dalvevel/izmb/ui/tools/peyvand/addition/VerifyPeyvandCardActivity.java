/*
 * Takes a verification code for a card whose registration began on the previous screen. The card
 * number, request id, reference and mobile arrive as Intent extras; the mobile is shown in the
 * description, and the other three are sent with the typed code through verifyCard. A progress
 * dialog stays up while the result is IN_PROGRESS, and success returns RESULT_OK so the calling
 * screen can close too.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.peyvand.PeyvandViewModel;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class VerifyPeyvandCardActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    @BindView(R.id.tvVerifyDescription)
    TextView descriptionText;

    @BindView(R.id.etVerificationCode)
    EditText codeText;

    private PeyvandViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_peyvand_card);

        // Binding must come before showDescription, which writes to descriptionText.
        ButterKnife.bind(this);

        showDescription();

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PeyvandViewModel.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void showDescription() {
        String mobile = getIntent().getStringExtra("Mobile");

        // The mobile fills the argument of the verify_mobile_description format string.
        String description = getString(R.string.verify_mobile_description, mobile);
        descriptionText.setText(description);
    }

    @OnClick(R.id.btnVerify)
    public void onVerifyClick() {
        // The extras are read on each click, from the Intent that launched this screen.
        String verificationCode = codeText.getText().toString();
        String cardNumber = getIntent().getStringExtra("Card");
        String requestId = getIntent().getStringExtra("RequestId");
        String reference = getIntent().getStringExtra("Reference");

        // Only emptiness is checked here; an empty code shows an error and sends nothing.
        if (TextUtils.isEmpty(verificationCode)) {
            new MessageDialog(this, getString(R.string.err_empty_code));
            return;
        }

        submitVerification(cardNumber, verificationCode, requestId, reference);
    }

    private void submitVerification(String cardNumber, String verificationCode, String requestId, String reference) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());

        final ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();

        // Each click that passes the check makes a new request LiveData with its own observer and
        // dialog.
        viewModel.verifyCard(cardNumber, verificationCode, requestId, reference)
                .observe(this, liveResponse -> onVerifyResult(progressDialog, liveResponse));
    }

    private void onVerifyResult(ProgressDialog progressDialog, LiveResponse liveResponse) {
        // IN_PROGRESS updates are ignored so the dialog stays up until a later status arrives and
        // dismisses it.
        if (liveResponse.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();
        responseHandler.handleResponse(this, this::onVerifySuccess, liveResponse);
    }

    private void onVerifySuccess(LiveResponse basicResponseLiveResponse) {
        new MessageDialog(this, getString(R.string.success_add_card));
        // AddPeyvandCardActivity checks for RESULT_OK under request code 1001 before closing
        // itself too.
        setResult(RESULT_OK);
        finish();
    }
}
