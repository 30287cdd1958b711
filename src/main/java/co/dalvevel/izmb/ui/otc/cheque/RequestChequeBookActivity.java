/*
 * Lets the user request a new cheque book by picking a deposit that supports cheques, a branch
 * from BranchListActivity and a sheet count of 10, 25 or 50, then submitting. onCreate binds the
 * views, sets up the spinner adapter and loads deposits, keeping only the cheque-capable ones; if
 * none remain, a warning that cannot be cancelled closes the screen. Submitting first fetches a
 * club token, then sends the cheque request through the response handler's callback, and a final
 * successful result sets RESULT_OK and finishes. One progress dialog is shown before each of the
 * two network steps and dismissed when that step reaches a final status.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.otc.BranchListActivity;
import co.dalvevel.izmb.ui.otc.ItemSelectorDialog;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

public class RequestChequeBookActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * These three are not assigned in this class; depositsViewModel must be set before onCreate
     * runs, and viewModel and liveResponseHandler before a request starts.
     */
    ChequeViewModel viewModel;
    DepositsViewModel depositsViewModel;
    ResponseHandler liveResponseHandler;

    private DepositsAdapter depositsAdapter;

    /**
     * Filled from BranchListActivity's result and sent as the branch id of the cheque request.
     */
    private String branchId;
    private String branchName;

    @BindView(R.id.spAccounts)
    Spinner accountsSpinner;
    @BindView(R.id.etBranch)
    EditText etBranch;
    @BindView(R.id.etSheetCount)
    EditText etSheetCount;

    private ProgressDialog progressDialog;

    private void onSheetCountSelected(int pos, String sheetCount) {
        etSheetCount.setText(sheetCount);
    }

    /**
     * Reports RESULT_OK to the calling screen and closes this one.
     */
    private void finishWithSuccess(LiveResponse<BasicResponse> response) {
        setResult(RESULT_OK);
        finish();
    }

    private void onSubmitResponse(LiveResponse<BasicResponse> response) {
        // IN_PROGRESS updates are ignored. The progress dialog shown in submitRequest closes only
        // when a final result arrives.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(this, (resp) -> finishWithSuccess(resp), response);
        }
    }

    private void submitRequest(LiveResponse<ClubTokenResponse> response) {
        // The same progress dialog that onTokenResponse dismissed is shown again for the second
        // step.
        progressDialog.show();
        // The sheet count text is parsed as an int, so "25" set by the picker becomes 25; the
        // deposit number comes from the spinner selection that onRequestClick already checked.
        viewModel.requestCheque(getSelectedDeposit().getDepositNumber(), Integer.parseInt(etSheetCount.getText().toString()), String.valueOf(branchId))
                .observe(this, this::onSubmitResponse);
    }

    private void onDepositsLoaded(@Nullable List<Deposit> deposits) {
        // Cleared first so each emission from loadDeposits replaces the spinner contents instead
        // of adding to them.
        depositsAdapter.clear();
        // A null list leaves the spinner empty and shows no warning.
        if (deposits != null) {
            for (Deposit deposit : deposits) {
                // Each Deposit here is cast to BankAccount, so the loaded list must hold
                // BankAccount instances; those without cheque support are left out.
                if (((BankAccount)deposit).isChequeSupport())
                    depositsAdapter.add(deposit);
            }

            // A cheque request needs at least one cheque-capable deposit; with none, a warning
            // that cannot be cancelled is shown, and dismissing it finishes the activity.
            if (depositsAdapter.getCount() == 0) {
                DialogFragment dialog = MyAlertDialog.newInstance(getString(R.string.warning_2), getString(R.string.err_cheque_request_not_supported), null, getString(R.string.close), null, (dialog2) -> onWarningDismissed(dialog2));
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    private void onTokenResponse(LiveResponse<ClubTokenResponse> response) {
        // Waits for a final status, as onSubmitResponse does, then hands the token response to
        // liveResponseHandler with submitRequest as its callback.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(this, (resp) -> submitRequest(resp), response);
        }
    }

    private void startRequest() {
        // Shown here and dismissed in onTokenResponse once the token call reaches a final status.
        progressDialog.show();
        viewModel.getClubToken()
                .observe(this, this::onTokenResponse);
    }

    private Deposit getSelectedDeposit() {
        // Spinner reports -1 when nothing is selected, for example when its adapter is empty, and
        // that becomes null here.
        return accountsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
    }

    private void setupViews() {
        etBranch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_arrow_left), null);
        etSheetCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_arrow_left), null);

        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        depositsAdapter = new DepositsAdapter(this);
        accountsSpinner.setAdapter(depositsAdapter);
        // Both fields act as pickers: a tap opens the branch list or the sheet count chooser.
        etBranch.setOnClickListener(this::openBranchList);
        etSheetCount.setOnClickListener(this::showSheetCountPicker);
    }

    private void openBranchList(View view) {
        Intent intent = new Intent(this, BranchListActivity.class);
        // 1001 is the request code that onActivityResult matches.
        startActivityForResult(intent, 1001);
    }

    private void showSheetCountPicker(View view) {
        // The sheet counts offered are 10, 25 and 50, as strings that submitRequest later parses.
        List<String> list = new ArrayList<>();
        list.add("10");
        list.add("25");
        list.add("50");

        ItemSelectorDialog dialog = ItemSelectorDialog.newInstance((pos, item) -> onSheetCountSelected(pos, item), list);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void onWarningDismissed(MyAlertDialog dialog) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 is handled; any other code does nothing.
        switch (requestCode) {

            case 1001:
                // A cancelled branch list leaves the earlier branch choice in place.
                if (resultCode == RESULT_OK) {
                    branchId = data.getStringExtra("BranchId");
                    branchName = data.getStringExtra("BranchName");

                    // Shown as "id | name": BranchId 12 and BranchName Central give "12 |
                    // Central", with the name passed through valueOrDefault and "" as the default.
                    etBranch.setText(String.format("%s | %s", branchId, StringUtils.valueOrDefault(branchName, "")));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_cheque_book);

        ButterKnife.bind(this);

        setupViews();

        // The result is observed while the activity is active, and each update goes to
        // onDepositsLoaded.
        depositsViewModel.loadDeposits(true, false, true).observe(this, this::onDepositsLoaded);

    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @OnClick(R.id.btnRequest)
    protected void onRequestClick(View view) {
        // A deposit must be selected and branch and sheet count must both be filled. If any is
        // missing, a message is shown and nothing is sent.
        if (getSelectedDeposit() == null ||
                etBranch.getText().toString().isEmpty() ||
                etSheetCount.getText().toString().isEmpty()) {
            new MessageDialog(this, getString(R.string.err_fill_all_fields));
            return;
        }

        // Starts the two-step flow: fetch a club token, then submit the cheque request.
        startRequest();
    }
}
