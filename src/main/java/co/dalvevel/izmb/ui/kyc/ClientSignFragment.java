/*
 * Signature step of the flow. The user draws in PaintView, and accept sends the bitmap to
 * KycViewModel for validation, whose result arrives through validateResult. A valid result
 * carrying a KYC token leads to a widget-token request; its result builds a URL, opens
 * PaymentGatewayActivity, starts KycVideoUploadService with the tracking id and finishes the
 * activity. A shared progress dialog is shown before each request and dismissed once it leaves
 * IN_PROGRESS.
 */
package co.dalvevel.izmb.ui.kyc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.kyc.ValidateResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.PaintView;

public class ClientSignFragment extends Fragment implements Screen {

    @BindView(R.id.paintView)
    PaintView paintView;

    /**
     * Used in onCreate to get the activity-scoped KycViewModel, so it must be set before then.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * handleResponse receives each response along with the callback through which the flow
     * continues.
     */
    ResponseHandler responseHandler;

    private KycViewModel viewModel;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(KycViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_client_sign, container, false);
    }

    @OnClick
    public void attemptValidate() {
        // progressDialog is created in setupViewModel during onViewCreated, so it already exists
        // when this click arrives.
        progressDialog.show();
        Bitmap bitmap = paintView.getPaint();
        viewModel.submitSignatureAsync(bitmap);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViewModel();
    }

    private void onValidateResponse(LiveResponse<ValidateResponse> response) {
        // Any final status, success or failure, dismisses the dialog; handleResponse is still
        // given every status.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
            progressDialog.dismiss();
        responseHandler.handleResponse(requireContext(), response1 -> onValidated(response, response1), response);
    }

    private void setupViewModel() {
        progressDialog = ViewUtils.createFontProgressDialog(requireContext(), false, getString(R.string.please_wait));
        viewModel.message.setValue(getString(R.string.kyc_sign));
        viewModel.validateResult.observe(getViewLifecycleOwner(), this::onValidateResponse);
    }

    private void onValidated(LiveResponse liveResponse, LiveResponse result) {
        // The data comes from the observed liveResponse, not the second argument; null data or
        // isValid() false shows the invalid-info dialog.
        ValidateResponse data = (ValidateResponse) liveResponse.getData();
        if (data != null && data.isValid())
            submitAccount(((ValidateResponse) liveResponse.getData()).getKycToken());
        else
            new MessageDialog(requireContext(), getString(R.string.kyc_err_invalid_info)).show();
    }

    @OnClick
    public void onClear() {
        paintView.clear();
    }

    /**
     * Order matters: the upload service is started with requireActivity() as context before
     * requireActivity().finish() runs.
     */
    private void openPaymentGateway(String kycToken, LiveResponse result) {
        // The widget token data and the KYC token are combined into the URL, which is passed with
        // a title under the "Url" and "Title" extras.
        String url = viewModel.buildWidgetUrl(((WidgetTokenResponse) result.getData()).getData(), kycToken);
        startActivity(new Intent(requireActivity(), PaymentGatewayActivity.class)
                .putExtra("Url", url)
                .putExtra("Title", getString(R.string.e_kyc)));
        startVideoUpload();
        requireActivity().finish();
    }

    private void onWidgetTokenResponse(String kycToken, LiveResponse result) {
        // Nothing happens while the request is in progress; a later status dismisses the dialog
        // and is passed on.
        if (result.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(requireActivity(), it -> openPaymentGateway(kycToken, it), result);
        }
    }

    private void startVideoUpload() {
        // The tracking id from the view model reaches the service under PROCESS_EXTRA.
        requireActivity().startService(new Intent(requireActivity(), KycVideoUploadService.class)
                .putExtra(KycVideoUploadService.PROCESS_EXTRA, viewModel.getTrackingId())
        );
    }

    private void submitAccount(String kycToken) {
        // Each call observes the LiveData that fetchWidgetToken returns for that call, tagged
        // "openAccount".
        progressDialog.show();
        // Observed with this fragment as owner, not getViewLifecycleOwner().
        viewModel
                .fetchWidgetToken("openAccount")
                .observe(this, result -> onWidgetTokenResponse(kycToken, result));
    }
}
