/*
 * Screen for buying a mobile internet package for a typed or picked recipient number and a chosen
 * operator, paid from a listed bank card. The purchase button works in two stages: while the
 * package layout is hidden it fetches packages for the operator and number, and afterwards it
 * starts card entry with the selected deposit. SIM type, duration and package are chosen in
 * SelectPackageOptionsActivity, stored in the view model's LiveData, and cleared in a cascade so
 * each choice always follows the earlier one. Request codes 1001 to 1008 tie each launched screen
 * to its branch in onActivityResult, and the card-entry result (1008) submits the purchase and
 * opens the receipt on success.
 */
package co.dalvevel.izmb.ui.charge;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.DurationType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesResponse;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackage;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageData;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageType;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageReceiptActivity;
import co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageViewModel;
import co.dalvevel.izmb.ui.charge.internetpackage.SelectPackageOptionsActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.DispatchingAndroidInjector;

import java.util.List;

public class InternetPackageActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Handed to the fragment injection framework through supportFragmentInjector; like the view
     * models and responseHandler, it must be set before onCreate runs, because setupViews uses
     * them at once.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Holds the fetched package data and the three chained selections as LiveData that this
     * activity both writes and observes.
     */
    InternetPackageViewModel viewModel;

    DepositsViewModel depositsViewModel;

    ResponseHandler responseHandler;

    @BindView(R.id.spDeposits)
    Spinner depositsSpinner;

    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.operator_discrete_slider)
    CustomSlider operatorSlider;

    @BindView(R.id.etRecipient)
    EditText recipientMobile;

    @BindView(R.id.layoutPackageInfo)
    ViewGroup packageInfo;

    @BindView(R.id.etSimType)
    EditText simType;

    @BindView(R.id.etPackageType)
    EditText packageType;

    @BindView(R.id.etPeriod)
    EditText period;

    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.btnPurchase)
    Button purchase;

    @BindView(R.id.btnRecipientList)
    ImageButton recipientList;

    @BindView(R.id.tvValidCards)
    TextView validCards;

    /**
     * One dialog shared by the package fetch and the purchase; each flow shows it and dismisses it
     * once its response leaves IN_PROGRESS.
     */
    private ProgressDialog progressDialog;
    private DepositsAdapter depositsAdapter;

    /**
     * Makes sure the filtered-cards check in showDepositsDialog runs only on the first deposits
     * delivery from either observer.
     */
    private boolean firstLoad = true;
    /**
     * True when the last delivered deposits list was non-empty; showDepositsDialog compares it
     * with the adapter's emptiness.
     */
    private boolean hasDeposits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_package);
        // Must come before setupViews, which dereferences the bound views, and it also wires the
        // click handlers through the generated binding class.
        ButterKnife.bind(this);

        // setupViews creates the adapter before either deposits observer can deliver into it.
        setupViews();
        observeSelections();
        fetchDeposits();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }


    private void setupViews() {
        // Two observers are registered on this same call: this one and the one in fetchDeposits.
        // Both do the same work, and firstLoad keeps the dialog check to a single delivery.
        depositsViewModel.loadDeposits(false, true, true).observe(this, this::loadDeposits);

        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        // Label order sets the slider positions that getSelectedOperator turns into an
        // OperatorType.
        operatorSlider.setLabels(getString(R.string.operator_mci),
                getString(R.string.operator_irancell), getString(R.string.operator_rightel));
        recipientMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to the number asks the view model for an operator position from the
                // text plus the current position, so the slider follows the typed prefix.
                operatorSlider.setPosition(
                        viewModel.getOperatorValue(s.toString(), operatorSlider.getPosition()));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Disable long click on input fields
        period.setLongClickable(false);
        simType.setLongClickable(false);
        packageType.setLongClickable(false);

        // tvValidCards gets its listener here, not through the generated binding.
        validCards.setOnClickListener(v->showValidCards(v));

    }

    private void observeSelections() {
        // Cascade: new package data clears all three choices, a new SIM type clears duration and
        // package, and a new duration clears the package.
        viewModel.packageData.observe(this, this::resetSelections);
        viewModel.simType.observe(this, this::onSimTypeSelected);
        viewModel.duration.observe(this, this::onDurationSelected);
        viewModel.selectedPackage.observe(this, this::onPackageSelected);
    }

    /**
     * Nulling simType after duration fires onSimTypeSelected, which nulls duration and package
     * again, so all three end up null whatever order the observers run in.
     */
    private void resetSelections(InternetPackageData packageData) {
        viewModel.duration.setValue(null);
        viewModel.simType.setValue(null);
        viewModel.selectedPackage.setValue(null);
    }

    @OnClick
    public void onAddCardBtnClick() {
        // The dialog's two callbacks lead either to bank login (1001) or to adding a card (1002).
        AddCardDialog.newInstance(this::openBankLogin, this::openAddCard).show(
                getFragmentManager(), null);
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), 1001);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1001 and an accepted 1002 reach the break that falls through to the layout switch
        // at the end. Every other branch returns first.
        switch (requestCode) {
            case 1001:
                if (resultCode != RESULT_OK) {
                    return;
                }
                break;
            case 1002:
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                // The card comes back under "BankCard". It is added only if the view model allows
                // TOPUP for it; otherwise, or when it is missing, the filtered-cards dialog is
                // forced open (success=true) and the layout is left unchanged.
                BankCard card = (BankCard) data.getSerializableExtra("BankCard");
                if (card != null) {
                    if (depositsViewModel.isOperationAllowed(card, Operation.TOPUP)) {
                        depositsAdapter.add(card);
                    } else {
                        showDepositsDialog(true);
                        return;
                    }
                } else {
                    showDepositsDialog(true);
                    return;
                }

                break;
            case 1003:
                // The contact result is used whenever a mobile extra is present; resultCode is not
                // checked here.
                if (data != null && data.getStringExtra("contacts.mobile") != null) {
                    String phone = data.getStringExtra("contacts.mobile");
                    recipientMobile.setText(phone);
                }
                return;

            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    // Each picker result is written to the matching LiveData, which starts the
                    // reset cascade in the observers.
                    InternetPackageType simType = (InternetPackageType) data.getSerializableExtra("Result");
                    viewModel.simType.setValue(simType);
                }
                return;
            case 1006:
                if (resultCode == Activity.RESULT_OK) {
                    InternetPackage ipackage = (InternetPackage) data.getSerializableExtra("Result");
                    viewModel.selectedPackage.setValue(ipackage);
                }
                return;
            case 1007:
                if (resultCode == Activity.RESULT_OK) {
                    DurationType duration = (DurationType) data.getSerializableExtra("Result");
                    viewModel.duration.setValue(duration);
                }
                return;
            case 1008:
                if (resultCode == Activity.RESULT_OK) {
                    // CardInfoActivity returns the card id it was given, with 0 when absent. The
                    // card's PAN is looked up through the view model and joined with the returned
                    // expiry, CVV2 and internet password.
                    long cardId = data.getLongExtra("CardId", 0);
                    BankCard selectedCard = viewModel.getBankCard(cardId);
                    String recipientNumber = recipientMobile.getText().toString();
                    String expirationDate = data.getStringExtra("ExpirationDate");
                    String cvv2 = data.getStringExtra("CVV2");
                    String internetPass = data.getStringExtra("InternetPassword");
                    submitPurchase(recipientNumber, selectedCard.getPan(), expirationDate, cvv2, internetPass);
                }
                return;
            default:
                return;
        }
        // Once a login or a usable card exists, the spinner section replaces the add-card button.
        btnAddCard.setVisibility(View.GONE);
        sourceAccountsLayout.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onPurchaseClick() {
        // The number is validated before either stage, so an invalid number neither fetches
        // packages nor starts payment.
        String mobile = recipientMobile.getText().toString();
        if (!viewModel.isValidMobileNumber(mobile)) {
            new MessageDialog(this, getString(R.string.err_invalid_mobile)).show();
            return;
        }

        // GONE means packages are not fetched yet. onPackagesFetched makes the layout visible and
        // relabels the button, so later presses go to payment.
        if (packageInfo.getVisibility() == View.GONE) {
            fetchPackages();
        } else {
            // A spinner with no selection gives a null deposit, which startPayByCard reports as an
            // empty source.
            Deposit deposit = depositsSpinner.getSelectedItemPosition() == Spinner.INVALID_POSITION ? null
                    : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            startPayByCard(deposit);
        }
    }

    private void fetchPackages() {
        progressDialog.show();
        // Every press before the layout appears starts a new fetch and registers a new observer on
        // its result.
        viewModel.fetchPackages(getSelectedOperator(), recipientMobile.getText()
                .toString()).observe(this, this::handleLiveResponse);
    }

    private void handleLiveResponse(LiveResponse response) {
        // Null and IN_PROGRESS emissions are skipped so the progress dialog stays up until a final
        // status arrives.
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }
        progressDialog.dismiss();
        // The handler routes the final response to onPackagesFetched or to showErrorMessage; both
        // receive the raw response as well.
        responseHandler.handleResponse(this, r -> onPackagesFetched(response, r),
                r -> showErrorMessage(response, r), response);
    }

    private void onPackagesFetched(LiveResponse response, LiveResponse handledResponse) {
        if (response.getData() != null) {
            FetchPackagesResponse packagesResponse = (FetchPackagesResponse) response.getData();
            viewModel.packageData.setValue(packagesResponse.getInternetPackageData());
            packageInfo.setVisibility(View.VISIBLE);
            // A successful response disables the number, operator slider and contacts button, so
            // the fetched packages keep matching the inputs they were fetched for.
            setInputsEnabled(!response.isSuccessful());
            purchase.setText(getString(R.string.internet_package_purchase));
        }
    }
    private void showErrorMessage(LiveResponse response, LiveResponse handledResponse){
        new MessageDialog(this, response.getMessage()).show();

    }

    /**
     * A package can be picked only after a duration. The picker gets the data plus the SIM type
     * and duration to filter by, and returns through 1006.
     */
    @OnClick
    public void selectPackage() {
        Intent intent = new Intent(this, SelectPackageOptionsActivity.class);
        if (viewModel.duration.getValue() == null) {
            new MessageDialog(this, getString(R.string.select_inernet_package_duration)).show();
        } else {
            startActivityForResult(intent.putExtra("Option", "PackageOption")
                    .putExtra("Data", viewModel.packageData.getValue())
                    .putExtra("FilterType", viewModel.simType.getValue())
                    .putExtra("FilterDuration", viewModel.duration.getValue()), 1006);
        }
    }

    /**
     * A duration can be picked only after a SIM type, and it returns through 1007.
     */
    @OnClick
    public void selectDuration() {
        Intent intent = new Intent(this, SelectPackageOptionsActivity.class);
        if (viewModel.simType.getValue() == null) {
            new MessageDialog(this, getString(R.string.select_sim_type)).show();
        } else {
            startActivityForResult(intent.putExtra("Option", "PeriodOption")
                    .putExtra("Data", viewModel.packageData.getValue()), 1007);
        }

    }

    /**
     * SIM type is the first choice and has no prerequisite; it returns through 1005.
     */
    @OnClick
    public void selectSimType() {
        Intent intent = new Intent(this, SelectPackageOptionsActivity.class);
        startActivityForResult(intent.putExtra("Option", "SimOption")
                .putExtra("Data", viewModel.packageData.getValue()), 1005);
    }

    private void onSimTypeSelected(InternetPackageType type) {
        // A null type, from the reset cascade, clears the field text.
        simType.setText(type != null ? type.getPersianTitle() : "");
        viewModel.duration.setValue(null);
        viewModel.selectedPackage.setValue(null);
    }

    private void onDurationSelected(DurationType type) {
        viewModel.selectedPackage.setValue(null);
        period.setText(type != null ? type.getPersianTitle() : "");
    }

    private void onPackageSelected(InternetPackage ipackage) {
        packageType.setText(ipackage != null ? ipackage.getDescription() : "");
    }

    /**
     * Runs after card entry returns (1008). The progress dialog is shown before the check, and the
     * activity finishes when no package or package data is present.
     */
    private void submitPurchase(String recipientNumber, String pan, String expirationDate,
                                String cvv2, String internetPass) {
        progressDialog.show();
        if (viewModel.selectedPackage.getValue() != null && viewModel.packageData.getValue() != null) {
            // The price and id come from the selected package, the operator from the slider, and
            // the request id from the fetched data, which links the purchase to that fetch.
            viewModel.purchasePackage(cvv2, expirationDate, pan, internetPass, viewModel.selectedPackage.getValue().getPrice(),
                    getSelectedOperator().toString(), viewModel.selectedPackage.getValue().getId(), recipientNumber,
                    viewModel.packageData.getValue().getRequestId()).observe(this, this::onPurchaseResult);
        } else {
            new MessageDialog(this, "خطا");
            finish();
        }

    }

    private void onPurchaseResult(LiveResponse<PurchasePackageResponse> response) {
        if (response == null) {
            return;
        }
        // The dialog stays up while the status is IN_PROGRESS and is dismissed on any other
        // status.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
        }
        PurchasePackageResponse purchaseResponse = response.getData();
        // Each non-null emission goes to handleSuccess; the success path acts only when the data
        // is non-null.
        responseHandler.handleSuccess(this, r -> onPurchaseSuccess(purchaseResponse, response, r),
                response);
    }

    private void onPurchaseSuccess(PurchasePackageResponse purchaseResponse,
                                   LiveResponse liveResponse, LiveResponse transferStatusLR) {
        if (purchaseResponse != null) {
            Intent intent = new Intent(this, InternetPackageReceiptActivity.class);
            // Receipt extras are filled by the view model from the whole live response, and
            // finishing removes this screen so back does not return to a completed purchase.
            viewModel.putReceiptExtras(intent, liveResponse);
            startActivity(intent);
            finish();
        }
    }

    @OnClick
    public void onRecipientListClick() {
        pickContact();
    }

    private void pickContact() {
        // Without contacts permission the request goes out with code 1004 and continues in
        // onRequestPermissionsResult; with it, the contacts list opens at once with code 1003.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1004);
        } else {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("contacts.activityExtra", TopupActivity.class.getSimpleName());
            startActivityForResult(intent, 1003);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only one permission is requested, so only the first grant result is checked before
        // opening the contacts list.
        if (requestCode == 1004 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("contacts.activityExtra", getClass().getSimpleName());
            startActivityForResult(intent, 1003);
        }
    }

    /**
     * Needs a non-null package; its only caller checks selectedPackage first.
     */
    private Long getPackagePrice(InternetPackage internetPackage) {
        return internetPackage.getPrice();
    }

    private void startPayByCard(Deposit deposit) {
        // Checked first, so a missing source is reported even when no package is chosen.
        if (deposit == null) {
            new MessageDialog(this, getString(R.string.err_empty_source)).show();
            return;
        }

        if (viewModel.packageData.getValue() == null || viewModel.selectedPackage.getValue() == null) {
            new MessageDialog(this, getString(R.string.select_internt_package)).show();
        } else {
            // The deposit id goes out as CardId, and the same key comes back in the 1008 result to
            // look up the card. The package price is sent as Amount and the OTP type as INTERNET.
            Intent intent = new Intent(InternetPackageActivity.this, CardInfoActivity.class)
                    .putExtra("CardId", deposit.getDepositId())
                    .putExtra("OtpDescription", getOtpDescription())
                    .putExtra("ToolbarTitle", getString(R.string.pay_by_card))
                    .putExtra("PassActionType", CardOTPPasswordType.INTERNET.name())
                    .putExtra("Amount", getPackagePrice(viewModel.selectedPackage.getValue()));
            startActivityForResult(intent, 1008);
        }
    }

    private String getOtpDescription() {
        // The recipient number is put into the OTP text after StringUtils formats it with '*' as
        // separator.
        return getString(R.string.otp_description_internet_package,
                StringUtils.formatPhoneWithSeparator(recipientMobile.getText().toString(), '*'));
    }

    private void fetchDeposits() {
        depositsViewModel.loadDeposits(false, true, true).observe(this, this::refreshDeposits);
    }

    /**
     * Rebuilds the spinner from scratch on each delivery: clear, record TOPUP operations for the
     * list, add all, then select the deposit whose number equals the "source" intent extra.
     */
    private void loadDeposits(List deposits) {
        depositsAdapter.clear();

        if (deposits != null) {
            hasDeposits = !(deposits.isEmpty());
            depositsViewModel.saveDepositOperations(deposits, Operation.TOPUP);
            depositsAdapter.addAll(deposits);

            String source = getIntent().getStringExtra("source");
            int pos = deposits.indexOf(ListUtils.find(deposits, c ->
                    ((Deposit) c).getDepositNumber().equals(source)));
            depositsSpinner.setSelection(pos);

            // showDepositsDialog(false) opens only when the list had deposits but the adapter
            // ended empty.
            if (firstLoad) {
                showDepositsDialog(false);
                firstLoad = false;
            }
        }

        // The add-card button and the spinner section are shown in turn, based on what the adapter
        // holds after the update.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps as loadDeposits, run for the observer registered in fetchDeposits.
     */
    private void refreshDeposits(List deposits) {
        depositsAdapter.clear();

        if (deposits != null) {
            hasDeposits = !(deposits.isEmpty());
            depositsViewModel.saveDepositOperations(deposits, Operation.TOPUP);
            depositsAdapter.addAll(deposits);

            String source = getIntent().getStringExtra("source");
            int pos = deposits.indexOf(ListUtils.find(deposits, c ->
                    ((Deposit) c).getDepositNumber().equals(source)));
            depositsSpinner.setSelection(pos);

            if (firstLoad) {
                showDepositsDialog(false);
                firstLoad = false;
            }
        }

        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    private OperatorType getSelectedOperator() {
        // The slider position is the only source of the operator, for both the fetch and the
        // purchase.
        return OperatorType.getType(operatorSlider.getPosition());
    }

    private void showDepositsDialog(boolean success) {

        // success=true always shows the dialog; otherwise it shows only when deposits arrived but
        // none stayed in the adapter.
        boolean shouldShow = success || (hasDeposits && depositsAdapter.isEmpty());
        if (!shouldShow) {
            return;
        }
        // The dialog's action opens the valid-cards list for TOPUP.
        FilteredCardsAlertDialog.newInstance(() -> showValidCardsDialog())
                .show(getSupportFragmentManager(), null);

    }

    private void showValidCards(View v) {
        ValidCardsDialog dialog = ValidCardsDialog.newInstance(Operation.TOPUP);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void showValidCardsDialog() {
        ValidCardsDialog.newInstance(Operation.TOPUP).show(getSupportFragmentManager(), null);
    }

    /**
     * Disabled inputs are dimmed to half opacity, and enabled ones are fully opaque.
     */
    private void setInputsEnabled(boolean enabled) {
        recipientMobile.setEnabled(enabled);
        operatorSlider.setEnabled(enabled);
        recipientList.setEnabled(enabled);

        float alpha = !enabled ? 0.5F : 1F;
        operatorSlider.setAlpha(alpha);
        recipientList.setAlpha(alpha);
        recipientMobile.setAlpha(alpha);
    }


}
