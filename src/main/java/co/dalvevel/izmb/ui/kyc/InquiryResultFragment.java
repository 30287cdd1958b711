/*
 * Shows the identity data returned by the KYC inquiry in editable fields, reports whether the face
 * check passed, and forwards the user to the signing step after confirmation. It shares a
 * KycViewModel scoped to the host activity, so the inquiry result, the match and spoofing flags
 * and the title message come from, and go back to, the same instance the activity uses. Views are
 * bound in onViewCreated, after which setupListeners observes inquiryResult, and each accepted
 * emission fills the fields and enables the accept button. Accepting needs a match without
 * spoofing and then a second confirmation; only then are the national code, serial and birth date
 * written to the view model and the next screen opened.
 */
package co.dalvevel.izmb.ui.kyc;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.kyc.CustomerInfo;
import co.dalvevel.izmb.api.model.kyc.InquiryResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.MessageDialog;

public class InquiryResultFragment extends Fragment implements Screen {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private KycViewModel viewModel;

    @BindView(R.id.tvSimilarityStatus)
    TextView tvSimilarityStatus;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etSerialCode)
    EditText etSerialCode;
    @BindView(R.id.etNationalCode)
    EditText etNationalCode;
    @BindView(R.id.etExpirationDate)
    EditText etExpirationDate;
    @BindView(R.id.etBirthDate)
    EditText etBirthDate;
    @BindView(R.id.etFatherName)
    EditText etFatherName;
    @BindView(R.id.btnAccept)
    Button btnAccept;

    @Inject
    ResponseHandler liveResponseHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to requireActivity() rather than this fragment, so the same instance is shared
        // with the host activity and any other fragment of it, and it survives navigation between
        // those screens.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(KycViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_inquiry_response, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupListeners, because the click listeners and the observer
        // callback use the bound fields, which are null until this call.
        ButterKnife.bind(this, view);
        setupListeners();
    }

    private void showInquiryResult(LiveResponse<InquiryResponse> liveResponse) {
        // Emissions arriving before the view model reports the inquiry as finished are ignored,
        // leaving the fields and the button state as they were.
        if ( !viewModel.isInquiryDone() ) return;

        // Each null value becomes an empty string, so a missing value clears its field instead of
        // leaving old text; if customerInfo itself is null, all fields keep their current
        // contents.
        CustomerInfo customerInfo = liveResponse.getData().getCustomerInfo();
        if ( customerInfo != null ) {
            etSerialCode.setText(customerInfo.getSerial() != null ? customerInfo.getSerial() : "");
            etNationalCode.setText(customerInfo.getNationalCode() != null ? customerInfo.getNationalCode() : "");
            etFirstName.setText(customerInfo.getFirstName() != null ? customerInfo.getFirstName() : "");
            etLastName.setText(customerInfo.getLastName() != null ? customerInfo.getLastName() : "");
            etFatherName.setText(customerInfo.getFatherName() != null ? customerInfo.getFatherName() : "");
            etBirthDate.setText(customerInfo.getBirthDate() != null ? customerInfo.getBirthDate() : "");
            etExpirationDate.setText(customerInfo.getExpireDate() != null ? customerInfo.getExpireDate() : "");
        }

        // Accepted only when both hold: matched is true and spoofing is false; for example,
        // matched with spoofing still shows the not-accepted text.
        tvSimilarityStatus.setText(viewModel.isSuccessMatched() && !viewModel.isSpoofing() ? R.string.kyc_face_accepted : R.string.kyc_face_not_accepted);
        // The button is enabled whatever the outcome, so onAcceptClicked has to repeat the check.
        btnAccept.setEnabled(true);
    }

    @OnClick(R.id.btnAccept)
    public void onAcceptClicked() {

        // Same rule as the status text; a failed check shows a message and stops before any
        // confirmation dialog.
        if ( !viewModel.isSuccessMatched() || viewModel.isSpoofing() ) {
            new MessageDialog(requireContext(), getString(R.string.kyc_face_not_accepted)).show();
            return;
        }

        // The first button only dismisses the dialog; the second validates, navigates and then
        // dismisses.
        MyAlertDialog.newInstance(
                getString(R.string.kyc_data_confirmation),
                getString(R.string.kyc_assurance_data_confirmation),
                getString(R.string.review_again),
                getString(R.string.i_am_sure),
                myAlertDialog -> {
                    if ( myAlertDialog != null ) myAlertDialog.dismiss();
                },
                myAlertDialog -> onConfirmAccepted(myAlertDialog))
                .show(getChildFragmentManager(), null);
    }

    private void onConfirmAccepted(MyAlertDialog myAlertDialog) {
        attemptValidate();
        if ( myAlertDialog != null ) myAlertDialog.dismiss();
    }

    /**
     * Only three of the seven fields are passed on, read as currently typed, so an edit the user
     * made after the inquiry filled the field is what gets stored.
     */
    private void attemptValidate() {
        String nationalCode = etNationalCode.getText().toString();
        String serialCode = etSerialCode.getText().toString();
        String birthDate = etBirthDate.getText().toString();
        viewModel.setUserInfo(nationalCode, serialCode, birthDate);
        // Navigation happens right after the values are stored, so the next screen reads them from
        // the shared view model.
        NavHostFragment.findNavController(this).navigate(R.id.action_inquiryResultFragment_to_clientSignFragment);
    }

    private void setupListeners() {
        etBirthDate.setOnClickListener(this::showBirthDatePicker);
        etExpirationDate.setOnClickListener(this::showExpirationDatePicker);
        viewModel.inquiryResult.observe(getViewLifecycleOwner(), this::showInquiryResult);
        // Sets the shared message, which the activity observes and shows as its title.
        viewModel.message.setValue(getString(R.string.kyc_data_confirmation));
    }

    private void showBirthDatePicker(View view) {
        Editable text = etBirthDate.getText();
        // The field's current text is the picker's starting value; the callback rewrites the same
        // Editable in place rather than calling setText.
        DatePickerDialogFragment.newInstanceFromString(
                getString(R.string.birth_date), text.toString(), date -> {
                    text.clear();
                    // The chosen date must have at least three slash-separated parts; they are
                    // rejoined with slashes, so any part after the third is dropped.
                    String[] split = date.split("/");
                    text.append(String.valueOf(split[0])).append('/')
                            .append(String.valueOf(split[1])).append('/')
                            .append(String.valueOf(split[2]));
                })
                .show(requireActivity().getSupportFragmentManager(), "DatePickerDialogFragment");
    }

    private void showExpirationDatePicker(View view) {
        Editable text = etExpirationDate.getText();
        // Works like the birth date picker, but for the expiration field and with its own title.
        DatePickerDialogFragment.newInstanceFromString(
                getString(R.string.expiration_date),
                text.toString(),
                date -> {
                    text.clear();
                    String[] split = date.split("/");
                    text.append(String.valueOf(split[0])).append('/')
                            .append(String.valueOf(split[1])).append('/')
                            .append(String.valueOf(split[2]));
                })
                .show(requireActivity().getSupportFragmentManager(), "DatePickerDialogFragment");
    }

}
