/*
 * Collects the fields for a financial assessment request and submits it. onCreate binds views,
 * sets up the pickers and the selected-deposits list, loads the user's deposit numbers, and chains
 * a club token request into a currency load. Branch comes from a child activity, currency and
 * period from ItemSelectorDialogs, and deposits from DepositsDialog. On the request button the
 * form is checked, a fresh club token is fetched, and only after it succeeds is the assessment
 * submitted; a successful submit finishes with RESULT_OK. One shared progress dialog is shown and
 * dismissed around each step.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.CurrenciesResponse;
import co.dalvevel.izmb.api.model.otc.Currency;
import co.dalvevel.izmb.api.model.otc.Period;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.otc.BranchListActivity;
import co.dalvevel.izmb.ui.otc.ItemSelectorDialog;
import co.dalvevel.izmb.ui.otc.assessment.deposits.SelectedDepositAdapter;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

public class RequestFinancialAssessmentActivity extends BaseActivity implements HasSupportFragmentInjector, DepositsDialog.DepositsSelectedListener {

    @BindView(R.id.list)
    RecyclerView depositsList;

    @BindView(R.id.btnDeposits)
    Button btnDeposits;

    @BindView(R.id.etFirstNameEn)
    EditText etFirstNameEn;

    @BindView(R.id.etLastNameEn)
    EditText etLastNameEn;

    @BindView(R.id.etPassportNumber)
    EditText etPassportNumber;

    @BindView(R.id.etBranch)
    EditText etBranch;

    @BindView(R.id.etCurrency)
    EditText etCurrency;

    @BindView(R.id.etPeriod)
    EditText etPeriod;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.switchShowExpiration)
    SwitchCompat showExp;

    /**
     * Assigned by RequestFinancialAssessmentActivityInjector, which can reach these because they
     * are package-private.
     */
    AssessmentViewModel viewModel;
    DepositsViewModel depositsViewModel;
    ResponseHandler responseHandler;

    private ProgressDialog progressDialog;
    private SelectedDepositAdapter depositsAdapter;
    /**
     * Filled by onCurrenciesLoaded; it stays empty if the currency load fails, which the currency
     * picker checks.
     */
    private List<Currency> currencies = new ArrayList<>();
    /**
     * Filled by onDepositsLoaded and offered as candidates to each new DepositsDialog.
     */
    private List<String> depositNumbers = new ArrayList<>();
    private String branchId;
    private String branchName;
    /**
     * Set by onCurrencySelected by matching the picked name back to an entry in currencies.
     */
    private Currency selectedCurrency;
    private Period selectedPeriod;

    private void showDepositsDialog(View v) {
        // The dialog receives the loaded deposit numbers, and its selection comes back through
        // onDepositsSelected.
        DepositsDialog dialog = DepositsDialog.newInstance(depositNumbers);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void openBranchList(View v) {
        // The chosen branch comes back in onActivityResult under the same request code.
        startActivityForResult(new Intent(this, BranchListActivity.class), 1001);
    }

    private void showCurrencySelector(View v) {
        // The picker cannot show an empty list, as when the currencies failed to load.
        if (currencies.isEmpty())
            return;
        // Names keep the order of currencies, so picker index i matches currencies.get(i);
        // onCurrencySelected still matches by name instead.
        List<String> currencyNames = new ArrayList<>();
        for (Currency currency :
                currencies) {
            currencyNames.add(currency.getNameFa());
        }

        ItemSelectorDialog dialog = ItemSelectorDialog.newInstance(this::onCurrencySelected, currencyNames);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void showPeriodSelector(View v) {
        // Index positions matter: onPeriodSelected maps the picked index back with Period.getType,
        // so these three must stay in the order getType uses.
        List<String> periods = new ArrayList<>();
        periods.add(0, Period.FROM_OPENING.getName());
        periods.add(1, Period.ONE_MONTH.getName());
        periods.add(2, Period.THREE_MONTH.getName());

        ItemSelectorDialog dialog = ItemSelectorDialog.newInstance(this::onPeriodSelected, periods);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void onSubmitSuccess(LiveResponse response) {
        // Reports a successful submission to the activity that started this one.
        setResult(RESULT_OK);
        finish();
    }

    private void onSubmitResponse(LiveResponse response) {
        // IN_PROGRESS updates leave the progress dialog up; any other status closes it and passes
        // the response to ResponseHandler with onSubmitSuccess as the success callback.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (res) -> onSubmitSuccess(res), response);
        }
    }

    /**
     * Runs as the club token's success callback. The text fields were read at click time, while
     * branch, currency, period, the switch and the deposits are read now.
     */
    private void submitRequest(String fnEn, String lnEn, String passport, String phone, String email, LiveResponse response) {
        progressDialog.show();
        viewModel.submitAssessment(fnEn,
                lnEn,
                passport,
                String.valueOf(branchId),
                selectedCurrency,
                selectedPeriod,
                phone,
                email,
                showExp.isChecked(),
                depositsAdapter.getDeposits()).observe(this, this::onSubmitResponse);
    }

    /**
     * Takes the first currency whose name equals the picked one; if none matches, selectedCurrency
     * keeps its earlier value.
     */
    private void onCurrencySelected(int index, String name) {
        for (Currency cur :
                currencies) {
            if (cur.getNameFa().equals(name)) {
                selectedCurrency = cur;
                break;
            }
        }
        etCurrency.setText(selectedCurrency.getNameFa());
    }

    private void onPeriodSelected(int index, String name) {
        // For example, index 1 is the second entry added in showPeriodSelector, ONE_MONTH's name,
        // and getType(1) is expected to give that same period.
        selectedPeriod = Period.getType(index);
        etPeriod.setText(selectedPeriod.getName());
    }

    /**
     * The first argument carries the data cast to CurrenciesResponse; onCurrenciesResponse passes
     * its original response there and the handler's value second.
     */
    private void onCurrenciesLoaded(LiveResponse res, LiveResponse response) {
        CurrenciesResponse currencies = (CurrenciesResponse) res.getData();
        // addAll appends, so each further successful load adds the currencies again.
        this.currencies.addAll(currencies.getItems());
    }

    private void onCurrenciesResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (res) -> onCurrenciesLoaded(response, res), response);
        }
    }

    private void loadCurrencies(LiveResponse response) {
        progressDialog.show();
        // Reached only as the success callback of the initial club token request in
        // onClubTokenResponse.
        viewModel.getCurrencies().observe(this, this::onCurrenciesResponse);
    }

    private void onClubTokenForSubmit(String fnEn, String lnEn, String passport, String phone, String email, LiveResponse response) {
        // The progress dialog shown in sendRequest is dismissed here. submitRequest shows it again
        // and onSubmitResponse closes it.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (res) -> submitRequest(fnEn, lnEn, passport, phone, email, res), response);
        }
    }

    /**
     * Each submission starts by requesting a new club token; its success then calls submitRequest
     * with the values read at click time.
     */
    private void sendRequest(String fnEn, String lnEn, String passport, String phone, String email) {
        progressDialog.show();
        viewModel.getClubToken().observe(this, response ->
                onClubTokenForSubmit(fnEn, lnEn, passport, phone, email, response));

    }

    private void loadDeposits() {
        // No progress dialog is shown for this load, and it runs alongside fetchClubToken, so
        // depositNumbers may still be empty when DepositsDialog is first opened.
        depositsViewModel.loadDeposits(true, false, true).observe(this, this::onDepositsLoaded);
    }

    /**
     * The progress shown here closes when the token request ends; loadCurrencies shows it again
     * until onCurrenciesResponse gets a final status.
     */
    private void fetchClubToken() {
        progressDialog.show();
        viewModel.getClubToken().observe(this, this::onClubTokenResponse);
    }

    private void setupViews() {

        // Puts the same arrow at the end side of each of the three picker fields; the relative
        // variant follows the layout direction.
        this.etBranch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(this, R.drawable.ic_arrow_left), null);

        this.etCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(this, R.drawable.ic_arrow_left), null);

        this.etPeriod.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(this, R.drawable.ic_arrow_left), null);

        // Must be created before onCreate starts any request, because every load step shows and
        // dismisses this one dialog.
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        btnDeposits.setOnClickListener((View v) -> showDepositsDialog(v));

        // Holds the deposits chosen in DepositsDialog; onRequestClick requires at least one, and
        // submitRequest sends its contents.
        depositsAdapter = new SelectedDepositAdapter(this);
        depositsList.setLayoutManager(new LinearLayoutManager(this));
        depositsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        depositsList.setAdapter(depositsAdapter);

        etBranch.setOnClickListener((View v) -> openBranchList(v));

        etCurrency.setOnClickListener((View v) -> showCurrencySelector(v));
        etPeriod.setOnClickListener((View v) -> showPeriodSelector(v));
    }

    private boolean isValidEmail(String email) {
        // An empty or null string fails first; otherwise Patterns.EMAIL_ADDRESS must match the
        // whole string.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isValidMobile(String phone) {
        // Requires exactly 11 characters and one of five prefixes: an 11-character string starting
        // with 091 passes, while one starting with 094, or one only 10 characters long, fails.
        // Characters after the prefix are not checked.
        return !TextUtils.isEmpty(phone) && phone.length() == 11 &&
                (phone.startsWith("090") || phone.startsWith("091") || phone.startsWith("092")
                        || phone.startsWith("093") || phone.startsWith("099"));
    }

    private void onDepositsLoaded(List<Deposit> depositList) {
        // A null list leaves depositNumbers unchanged; deposit numbers are appended, never
        // replaced.
        if (depositList != null) {
            for (Deposit d :
                    depositList) {
                depositNumbers.add(d.getDepositNumber());
            }
        }
    }

    private void onClubTokenResponse(LiveResponse response) {
        // Same IN_PROGRESS pattern as the other handlers; on success the chain moves on to
        // loadCurrencies.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (res) -> loadCurrencies(res), response);
        }
    }

    @Override
    public void onDepositsSelected(List<String> selectedDeposits) {
        // Clearing first makes each dialog selection replace the previous one instead of adding to
        // it.
        depositsAdapter.clearDeposits();
        depositsAdapter.addDeposits(selectedDeposits);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening the branch list
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // data is read without a null check, so the branch list must return an Intent with
            // RESULT_OK. An id of 12 with a null name shows as "12 | ".
            this.branchId = data.getStringExtra("BranchId");
            String name = branchName = data.getStringExtra("BranchName");
            etBranch.setText(String.format("%s | %s", branchId, StringUtils.valueOrDefault(name, "")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before setupViews, which uses
        // the bound views.
        setContentView(R.layout.activity_request_financial_assessment);
        ButterKnife.bind(this);

        setupViews();
        // Starts two independent loads: deposits feed DepositsDialog, and the club token leads on
        // to the currency list.
        loadDeposits();
        fetchClubToken();
    }

    @OnClick
    protected void onRequestClick(View v) {
        String fnEn = etFirstNameEn.getText().toString();
        String lnEn = etLastNameEn.getText().toString();
        String passport = etPassportNumber.getText().toString();
        String phone = etPhone.getText().toString();
        String email = etEmail.getText().toString();
        // Every field and at least one deposit are required. Branch, currency and period are
        // checked by their displayed text, not by branchId or the selected objects.
        if (fnEn.isEmpty() || lnEn.isEmpty() || passport.isEmpty() || phone.isEmpty() || email.isEmpty() ||
                etCurrency.getText().toString().isEmpty() || etBranch.getText().toString().isEmpty() ||
                etPeriod.getText().toString().isEmpty() || depositsAdapter.getItemCount() == 0) {
            new MessageDialog(this, getString(R.string.err_fill_all_fields));
            return;
        }

        // Format checks run only once every field is filled, and each failure shows one message
        // and stops there.
        if (!isValidMobile(phone)) {
            new MessageDialog(this, getString(R.string.err_invalid_mobile));
            return;
        }

        if (!isValidEmail(email)) {
            new MessageDialog(this, getString(R.string.err_invalid_email));
            return;
        }

        // Nothing is sent yet; sendRequest first obtains a club token.
        sendRequest(fnEn, lnEn, passport, phone, email);
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
