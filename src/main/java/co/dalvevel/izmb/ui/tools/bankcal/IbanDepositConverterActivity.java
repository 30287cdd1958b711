/*
 * Converts between an account number and an IBAN through the bank-calc view model. A two-position
 * slider picks the direction, the convert button sends the entered recipient to the matching load
 * call, the loading result drives a progress dialog, and the conversion result passes through the
 * response handler to showResult. The slider index is the state every step reads, so labels,
 * request and displayed field all follow it.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class IbanDepositConverterActivity extends BaseActivity implements HasSupportFragmentInjector {
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    protected ProgressDialog progressDialog;

    @BindView(R.id.discrete_slider_deposit)
    CustomSlider convertTypeSlider;
    @BindView(R.id.tvSource)
    TextView sourceLabel;
    @BindView(R.id.etSource)
    MyRecipientWidget source;
    @BindView(R.id.tvResultLabel)
    TextView resultLabel;
    @BindView(R.id.etResult)
    TextView result;
    @BindView(R.id.etNameOfOwner)
    TextView fullNameOwner;
    BankCalcViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iban_deposit_converter);
        ButterKnife.bind(this);
        // viewModelFactory has to be assigned before this line; the provider keeps one
        // BankCalcViewModel per activity across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BankCalcViewModel.class);
        setupViews();
        viewModel.getLoadingResult().observe(this, showLoading -> this.showLoading(showLoading));
        viewModel.getIbanDepositResult().observe(this, conversionResponse -> this.handleResponse(conversionResponse));
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        convertTypeSlider.setLabels(getString(R.string.account), getString(R.string.iban));
        convertTypeSlider.setOnDiscreteSliderChangeListener(this::onConvertTypeChanged);
        // Starts the slider at position 0, which onConvertTypeChanged treats as account number to
        // IBAN.
        convertTypeSlider.setPosition(0);
    }

    private void onConvertTypeChanged(int position) {
        // Fields are cleared before the switch, so even an unknown position leaves them empty;
        // only known positions set the recipient type and labels and move focus.
        source.setText("");
        result.setText("");
        fullNameOwner.setText("");
        switch (position) {
            case 0:
                source.setRecipientType(DestinationType.ACCOUNT.name());
                sourceLabel.setText(R.string.account_number);
                resultLabel.setText(R.string.iban);
                break;
            case 1:
                source.setRecipientType(DestinationType.IBAN.name());
                sourceLabel.setText(R.string.iban);
                resultLabel.setText(R.string.account_number);
                break;
            default:
                return;
        }
        source.requestFocus();
    }

    private void showResult(IBanDepositResponse response) {
        // The field shown depends on the slider index when the response arrives: index 1 shows the
        // deposit number, any other index the IBAN.
        result.setText(convertTypeSlider.getSelectedIndex() == 1 ? response.getDepositNumber() : response.getIban());
        fullNameOwner.setText(response.getFullName());
    }

    private void showLoading(Boolean showLoading) {
        // The keyboard is hidden before the dialog appears, and a second true while it is showing
        // does nothing; false always dismisses.
        if (showLoading && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(this, getCurrentFocus());
            progressDialog.show();
        } else if (!showLoading)
            progressDialog.dismiss();
    }

    private void handleResponse(IBanDepositResponse conversionResponse) {
        responseHandler.handleResponseWithFlags(this, this::showResult, conversionResponse, false, true);
    }

    @OnClick
    protected void onConvertClick(View view) {
        // Index 0 sends the account number to loadIbanDeposit and index 1 sends the IBAN to
        // loadDepositByIban. Any other index sends nothing.
        switch (convertTypeSlider.getSelectedIndex()) {
            case 0:
                viewModel.loadIbanDeposit(source.getRecipient());
                break;
            case 1:
                viewModel.loadDepositByIban(source.getRecipient());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Fragments hosted here get their dependencies from this injected dispatcher.
        return fragmentInjector;
    }
}
