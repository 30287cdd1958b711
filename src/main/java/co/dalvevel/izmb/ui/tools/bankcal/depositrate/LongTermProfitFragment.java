/*
 * Calculates long-term deposit profit at a fixed 15 percent. The user enters an amount and picks a
 * 30- or 31-day period on a two-stop slider, and the calculate handler asks
 * BankCalcViewModel.calculateLongTermProfit for the monthly profit, yearly profit and final
 * amount, then fills the results card. Views are bound in onCreateView, while the view model is
 * only obtained in onActivityCreated from the injected factory, so the handler depends on both
 * having run.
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

public class LongTermProfitFragment extends Fragment implements Screen {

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

    @BindView(R.id.tvMonthlyProfit)
    TextView tvMonthlyProfit;

    @BindView(R.id.tvTotalProfit)
    TextView tvTotalProfit;
    @BindView(R.id.tvFinalAmount)
    TextView tvFinalAmount;


    @Inject
    AnalyticsLogger analyticsTracker;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private View rootView;

    private BankCalcViewModel viewModel;

    public LongTermProfitFragment() {
        // Required empty public constructor
    }

    /**
     * Passes an empty arguments Bundle; nothing here reads from it.
     */
    public static LongTermProfitFragment newInstance() {
        LongTermProfitFragment fragment = new LongTermProfitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this, …) keeps the view model per fragment, so it survives
        // configuration changes of this fragment but is not shared with sibling screens.
        viewModel =
                ViewModelProviders.of(this, viewModelFactory)
                        .get(BankCalcViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_long_term_profit, container, false);
        // Bind views
        ButterKnife.bind(this, rootView);

        analyticsTracker.logScreen(getActivity(), getClass().getSimpleName());

        // Initialize views
        initViews();

        // Return view
        return rootView;
    }

    private void initViews() {
        // Labels and start position must stay in step with getPeriodDays, which maps position 0 to
        // 30 days and any other position to 31.
        discreteSlider.setLabels("30", "31");
        discreteSlider.setPosition(0);
        // The 15 shown is hard-coded to match the percent inside calculateLongTermProfit.
        tvProfitRate.setText(getString(R.string.profit_rate, 15));
    }

    @OnClick
    public void onCalculateButtonClicked() {
        // Only emptiness is checked; text that getAmount cannot turn into a long makes parseLong
        // throw NumberFormatException.
        if (amount.getText().toString().isEmpty()) {
            new MessageDialog(getActivity(),
                    getString(R.string.err_empty_field, getString(R.string.amount)));
            return;
        }
        // Result type 2 gives the monthly profit and type 1 the yearly one. For 1,000,000 over 30
        // days these are 12,328 and 147,936.
        long monthlyProfit = viewModel.calculateLongTermProfit(Long.parseLong(amount.getAmount()), getPeriodDays(), 2);
        long totalProfit = viewModel.calculateLongTermProfit(Long.parseLong(amount.getAmount()), getPeriodDays(), 1);
        // Each of the three calls re-reads and re-parses the field and the slider; they see the
        // same input only because nothing changes between them.
        long finalAmount = viewModel.calculateLongTermProfit(Long.parseLong(amount.getAmount()), getPeriodDays(), 0);

        DecimalFormat formatter = new DecimalFormat("###,###");

        ViewUtils.hideKeyboard(getActivity(), rootView);
        resultsCard.setVisibility(View.VISIBLE);
        // The invested figure is the entered amount itself, formatted with the same grouping as
        // the results.
        tvInvestedAmount.setText(getString(R.string.invested_amount, formatter.format(Long.parseLong(amount.getAmount()))));
        tvMonthlyProfit.setText(getString(R.string.monthly_profit, formatter.format(monthlyProfit)));
        tvTotalProfit.setText(getString(R.string.total_profit, formatter.format(totalProfit)));
        tvFinalAmount.setText(getString(R.string.final_amount, formatter.format(finalAmount)));
    }

    /**
     * At position 1, a 1,000,000 deposit earns 12,739 a month instead of 12,328.
     */
    private int getPeriodDays() {
        return discreteSlider.getPosition() == 0 ? 30 : 31;
    }
}
