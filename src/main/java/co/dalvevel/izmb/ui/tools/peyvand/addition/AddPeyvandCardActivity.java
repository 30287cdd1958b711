/*
 * Lets the user enter a card number and registers it in one or two steps. Continue checks that the
 * number is not empty and calls initRegisterCard. If the result has no mobile, the card is
 * registered at once with a null code; otherwise VerifyPeyvandCardActivity starts with the card,
 * request id, reference and mobile, and its RESULT_OK is passed on to this screen's caller. Each
 * network step shows a progress dialog that cannot be cancelled until its LiveData leaves
 * IN_PROGRESS.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.peyvand.PeyvandViewModel;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class AddPeyvandCardActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.etRecipient)
    MyRecipientWidget recipientText;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    private PeyvandViewModel viewModel;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_peyvand_card);

        // Binding must come before setupRecipient, which uses the bound recipientText field.
        ButterKnife.bind(this);

        setupRecipient();

        // The view model is scoped to this activity, so a configuration change keeps the same
        // instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PeyvandViewModel.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code used to start the verify screen. Only its RESULT_OK closes this
        // screen as well; any other result leaves the user here to try again.
        if (requestCode == 1001)
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }

    }

    @OnClick(R.id.btnContinue)
    public void onContinueClick() {
        // The request id comes from the "RequestId" extra of the launching Intent; if the extra is
        // missing, null is passed on as it is.
        submitCard(recipientText.getRecipient(), getIntent().getStringExtra("RequestId"));
    }

    private void initRegisterCard(String cardNumber, String requestId) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        final ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();

        // The lambda captures the dialog and arguments so the result step can dismiss the dialog
        // and reuse the card and request id. The activity is the lifecycle owner of the observer.
        viewModel.initRegisterCard(cardNumber, requestId)
                .observe(this, liveResponse -> onInitRegisterResult(progressDialog, cardNumber, requestId, liveResponse));
    }

    private void onInitRegisterResult(ProgressDialog progressDialog, String cardNumber, String requestId, LiveResponse responseLiveResponse) {
        // IN_PROGRESS updates are ignored so the dialog stays up until a later status arrives and
        // dismisses it.
        if (responseLiveResponse.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();
        // ResponseHandler gets the final response and the callback that goes on to
        // handleInitResponse with the same card and request id.
        responseHandler.handleResponse(this,
                liveData -> handleInitResponse(cardNumber, requestId, liveData),
                responseLiveResponse
        );
    }

    private void handleInitResponse(String cardNumber, String requestId, LiveResponse responseLiveResponse) {
        // The data is cast because the LiveResponse is raw here; the mobile decides which path
        // registration takes.
        String mobile = ((InitRegisterCardResponse) responseLiveResponse.getData()).getMobile();
        String reference = ((InitRegisterCardResponse) responseLiveResponse.getData()).getReference();

        // A null or empty mobile, for example "", skips verification and registers the card
        // directly.
        if (TextUtils.isEmpty(mobile)) {
            registerCard(cardNumber, requestId, reference);
        } else {
            Intent intent = new Intent(this, VerifyPeyvandCardActivity.class)
                    .putExtra("Card", cardNumber)
                    .putExtra("RequestId", requestId)
                    .putExtra("Reference", reference)
                    .putExtra("Mobile", mobile);
            // The result comes back in onActivityResult under request code 1001.
            startActivityForResult(intent, 1001);
        }
    }

    private void registerCard(String cardNumber, String requestId, String reference) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        final ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();

        // The code is null because no verification step ran. The reference from initRegisterCard
        // goes in the reference slot.
        viewModel.verifyCard(cardNumber, null, requestId, reference)
                .observe(this, liveResponse -> onRegisterResult(progressDialog, liveResponse));
    }

    private void onRegisterResult(ProgressDialog progressDialog, LiveResponse responseLiveResponse) {
        if (responseLiveResponse.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();
        // On success, onAddCardSuccess reports the card as added and closes the screen with
        // RESULT_OK.
        responseHandler.handleResponse(this, this::onAddCardSuccess, responseLiveResponse);
    }

    private void submitCard(String cardNumber, String requestId) {
        // Only emptiness is checked here; an empty number shows an error and sends nothing.
        if (TextUtils.isEmpty(cardNumber)) {
            new MessageDialog(this, getString(R.string.err_empty_card));
            return;
        }

        initRegisterCard(cardNumber, requestId);
    }

    private void onAddCardSuccess(LiveResponse objectLiveResponse) {
        new MessageDialog(this, getString(R.string.success_add_card));
        setResult(RESULT_OK);
        finish();
    }

    private void setupRecipient() {
        // The widget is set to card input using the enum constant's name string.
        recipientText.setRecipientType(DestinationType.CARD.name());
    }

}
