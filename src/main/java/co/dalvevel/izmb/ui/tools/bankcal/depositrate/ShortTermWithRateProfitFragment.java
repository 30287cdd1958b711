/*
 * Lets the user enter an amount and a rate, choose a 30- or 31-day term on a two-stop slider, and
 * see the invested amount, profit and final amount computed by BankCalcViewModel. onCreateView
 * inflates and binds the layout, logs the screen and resets the slider. onActivityCreated then
 * obtains the view model. A calculate click checks the two inputs, calls the view model twice and
 * fills the results card.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.tools.bankcal.BankCalcViewModel;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import java.text.DecimalFormat;

public class ShortTermWithRateProfitFragment extends Fragment implements Screen {
    @BindView(R.id.etAmount)
    MyFormattedEditText amount;
    @BindView(R.id.etRate)
    MyFormattedEditText rate;
    @BindView(R.id.results)
    ViewGroup resultsCard;
    @BindView(R.id.tvFinalAmount)
    TextView tvInvestedAmount, tvDepositProfit, tvFinalAmount;
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    /**
     * The members injector fills viewModelFactory and analytics. analytics must be set before
     * onCreateView runs, and the factory before onActivityCreated runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsLogger analytics;
    private View rootView;
    private BankCalcViewModel viewModel;

    /**
     * Maps the slider stop to a term length: position 0 gives 30 days and any other position gives
     * 31, matching the labels set in setupSlider.
     */
    private int getTermDays() {
        return discreteSlider.getPosition() == 0 ? 30 : 31;
    }

    /**
     * Labels the two slider stops and selects the first, so every newly created view starts at a
     * 30-day term.
     */
    private void setupSlider() {
        discreteSlider.setLabels("30", "31");
        discreteSlider.setPosition(0);
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static ShortTermWithRateProfitFragment newInstance() {
        ShortTermWithRateProfitFragment fragment = new ShortTermWithRateProfitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding has to come before setupSlider because discreteSlider is null until ButterKnife
     * assigns it. The class's simple name is the screen name sent to analytics, so renaming the
     * class changes what is reported.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_short_term_with_rate_profit, container, false);
        ButterKnife.bind(this, rootView);
        analytics.logScreen(getActivity(), getClass().getSimpleName());
        setupSlider();
        return rootView;
    }

    @OnClick
    public void onCalculateButtonClicked() {
        // An empty amount or rate shows a dialog naming the missing field and returns before the
        // view model is called or any result is shown.
        if (amount.getText().toString().isEmpty()) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_field, getString(R.string.amount)));
            return;
        }
        if (rate.getText().toString().isEmpty()) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_field, getString(R.string.deposit_rate_percent)));
            return;
        }
        // The last argument selects the result: 1 for the profit, 0 for the final amount
        long totalProfit = viewModel.calculateShortTermProfitWithRate(Long.parseLong(amount.getAmount()), Integer.parseInt(rate.getAmount()), getTermDays(),1);
        // Uses the same inputs as the profit call and differs only in the selector. For example,
        // amount 1000000, rate 18 and the slider at position 0 are passed as (1000000, 18, 30, 0).
        long finalAmount = viewModel.calculateShortTermProfitWithRate(Long.parseLong(amount.getAmount()), Integer.parseInt(rate.getAmount()), getTermDays(),0);
        // The pattern groups digits in threes and shows no fraction digits, so 12345678 is shown
        // as 12,345,678, with the grouping separator taken from the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        ViewUtils.hideKeyboard(getActivity(), rootView);
        // The keyboard is hidden before the results card is shown. Nothing here hides the card
        // again, so later calculations only overwrite its three texts.
        resultsCard.setVisibility(View.VISIBLE);
        tvInvestedAmount.setText(getString(R.string.invested_amount,
                decimalFormat.format(Long.parseLong(amount.getAmount()))));
        tvDepositProfit.setText(getString(R.string.total_profit, decimalFormat.format(totalProfit)));
        tvFinalAmount.setText(getString(R.string.final_amount, decimalFormat.format(finalAmount)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model exists only after onActivityCreated has run. onCalculateButtonClicked
        // dereferences it, so it depends on this order.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BankCalcViewModel.class);
    }
}
