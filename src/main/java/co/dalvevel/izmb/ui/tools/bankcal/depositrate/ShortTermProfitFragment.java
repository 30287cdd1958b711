/*
 * Calculates short-term deposit profit at a fixed 10 percent for a 30- or 31-day period chosen on
 * a two-stop slider. After checking that an amount was entered, the calculate handler calls
 * BankCalcViewModel.calculateShortTermProfit for the profit and the final amount. It shows them
 * with the invested amount in the results card. The view model is fetched in onActivityCreated,
 * after onCreateView has bound the views and logged the screen.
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

import javax.inject.Inject;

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

public class ShortTermProfitFragment extends Fragment implements Screen  {

    @BindView(R.id.etAmount)
    MyFormattedEditText amount;

    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;

    @BindView(R.id.results)
    ViewGroup resultsCard;


    @BindView(R.id.tvProfitRate)
    TextView tvProfitRate;

    @BindView(R.id.tvInvestedAmount)
    TextView tvInvestedAmount;

    @BindView(R.id.tvDepositProfit)
    TextView tvDepositProfit;
    @BindView(R.id.tvFinalAmount)
    TextView tvFinalAmount;


    @Inject
    AnalyticsLogger analyticsTracker;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private View rootView;

    private BankCalcViewModel viewModel;

    /**
     * Fragments are recreated through this no-argument constructor, so state must not be passed
     * here.
     */
    public ShortTermProfitFragment() {

    }

    public static ShortTermProfitFragment newInstance() {
        ShortTermProfitFragment fragment = new ShortTermProfitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Per-fragment view model from the injected factory; viewModelFactory has to be injected
        // before this runs.
        viewModel =
                ViewModelProviders.of(this, viewModelFactory)
                        .get(BankCalcViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_short_term_profit, container, false);
        // Bind views
        ButterKnife.bind(this, rootView);

        analyticsTracker.logScreen(getActivity(), getClass().getSimpleName());

        // Initialize views
        initViews();

        // Return view
        return rootView;
    }

    private void initViews() {
        // These two labels correspond to getPeriodDays mapping position 0 to 30 days and any other
        // position to 31.
        discreteSlider.setLabels("30", "31");
        discreteSlider.setPosition(0);
        // 10 mirrors the percent hard-coded in calculateShortTermProfit rather than a value read
        // from it.
        tvProfitRate.setText(getString(R.string.profit_rate, 10));
    }

    @OnClick
    public void onCalculateButtonClicked() {
        if (amount.getText().toString().isEmpty()) {
            new MessageDialog(getActivity(),
                    getString(R.string.err_empty_field, getString(R.string.amount)));
            return;
        }
        // Code 1 is the profit and 0 the final amount. For 1,000,000 over 31 days that is
        // 310,000,000 / 36500 = 8,493 and 1,008,493.
        long totalProfit = viewModel.calculateShortTermProfit(Long.parseLong(amount.getAmount()), getPeriodDays(), 1);
        long finalAmount = viewModel.calculateShortTermProfit(Long.parseLong(amount.getAmount()), getPeriodDays(), 0);

        DecimalFormat formatter = new DecimalFormat("###,###");

        ViewUtils.hideKeyboard(getActivity(), rootView);
        resultsCard.setVisibility(View.VISIBLE);
        // Parses the amount a third time; a value outside the long range would already have thrown
        // NumberFormatException at the first parse above.
        tvInvestedAmount.setText(getString(R.string.invested_amount, formatter.format(Long.parseLong(amount.getAmount()))));
        tvDepositProfit.setText(getString(R.string.total_profit, formatter.format(totalProfit)));
        tvFinalAmount.setText(getString(R.string.final_amount, formatter.format(finalAmount)));
    }

    private int getPeriodDays() {
        return discreteSlider.getPosition() == 0 ? 30 : 31;
    }
}
