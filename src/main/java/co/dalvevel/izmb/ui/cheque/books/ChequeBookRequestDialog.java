/*
 * Bottom sheet that asks the user to confirm a cheque book request for one deposit and choose how
 * many sheets it should have. onCreateView reads the deposit number, gets the view model and fills
 * the message and spinner. onActivityCreated then subscribes to the loading, sheet-count and
 * registration streams and asks for the available counts. Accept sends the chosen count to the
 * view model, and a successful registration closes the sheet.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChequeBookRequestDialog extends BottomSheetDialogFragment implements Screen {

    @BindView(R.id.message)
    TextView tvMessage;
    @BindView(R.id.availableSheets)
    CustomSpinner availableSheets;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;
    ChequeBookAvailableSheetsAdapter sheetsAdapter;
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;
    ChequeBooksViewModel viewModel;
    protected ProgressDialog progressDialog;
    /**
     * Read from the DEPOSIT key of the arguments or the saved state; it stays null if neither has
     * that key.
     */
    private String depositNumber;

    private void handleRegisterResponse(RegisterChequeBookResponse r) {
        // showRegisterSuccess is passed as the callback; responseHandler decides whether and when
        // it runs.
        responseHandler.handle(getActivity(), result -> showRegisterSuccess(result), r);
    }

    private void handleSheetsResponse(AvailableChequeSheetResponse r) {
        // A null response leaves the previous counts in place; otherwise the list is replaced
        // instead of appended to.
        if (r != null) {
            sheetsAdapter.clear();
            sheetsAdapter.addAll(r.getItems());
        }
    }

    private void showRegisterSuccess(RegisterChequeBookResponse r) {
        new MessageDialog(getActivity(), getString(R.string.operation_success_alert));
        dismiss();
    }

    private void toggleProgress(Boolean loading) {
        // Shows the dialog only if it is not already showing, so repeated true values do not
        // stack; false always dismisses it.
        if (loading && !progressDialog.isShowing())
            progressDialog.show();
        else if (!loading) progressDialog.dismiss();
    }

    private void showAvailableSheets(AvailableChequeSheetResponse r) {
        responseHandler.handle(getActivity(), result -> handleSheetsResponse(result), r);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null)
            depositNumber = savedInstanceState.getString("DEPOSIT");

        // Arguments are read after the saved state, so when both carry DEPOSIT the argument value
        // wins.
        Bundle b = getArguments();
        if (b != null)
            depositNumber = b.getString("DEPOSIT");
        // The view model must exist before onActivityCreated subscribes to it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChequeBooksViewModel.class);
        // initViews touches bound views, which relies on setupDialog having bound them when the
        // dialog was created before onCreateView.
        initViews();
        // The view from the super call is returned, because the sheet's visible content is set on
        // the dialog in setupDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // Keeps the deposit number across recreation.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("DEPOSIT", depositNumber);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.setContentView(View.inflate(getContext(), R.layout.dialog_cheque_book_request, null));

        dialog.setCanceledOnTouchOutside(true);
        // Binding against the dialog finds views in the content set just above, so these two calls
        // must stay in this order.
        ButterKnife.bind(this, dialog);
    }

    @OnClick
    protected void onAccept(View view) {
        // The selected position indexes the same adapter the spinner displays, so the count sent
        // is the one on screen.
        Integer size = sheetsAdapter.getItem(availableSheets.getSpinner().getSelectedItemPosition());
        // The result arrives through getRegisterResponse, which is observed in onActivityCreated,
        // not as a return value.
        viewModel.registerChequeBook(depositNumber, size);
    }

    @OnClick
    protected void onReject(View view) {
        dismiss();
    }

    public void initViews() {
        // The deposit number fills the placeholder of cheque_book_request_message.
        tvMessage.setText(getString(R.string.cheque_book_request_message, depositNumber));
        sheetsAdapter = new ChequeBookAvailableSheetsAdapter(getContext());
        availableSheets.getSpinner().setAdapter(sheetsAdapter);

        // Created once per view and afterwards only shown or dismissed through toggleProgress.
        progressDialog = ViewUtils.createFontProgressDialog(getActivity(), false, getString(R.string.please_wait));
    }

    // Observes the view model and loads the available sheet counts.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers are tied to this fragment's lifecycle, so they stop receiving values once it
        // is destroyed.
        viewModel.getLoading().observe(this, loading -> toggleProgress(loading));
        viewModel.getAvailableSheet().observe(this, response -> showAvailableSheets(response));
        viewModel.getRegisterResponse().observe(this, response -> handleRegisterResponse(response));

        // The request is made after all three observers exist; the counts come back through
        // getAvailableSheet to showAvailableSheets.
        viewModel.loadAvailableSheet(depositNumber);
    }
}
