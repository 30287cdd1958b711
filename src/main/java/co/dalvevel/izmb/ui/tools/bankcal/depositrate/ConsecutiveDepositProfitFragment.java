/*
 * Calculates savings with monthly deposits. It checks that initial amount, monthly amount and
 * duration are filled, then calls BankCalcViewModel.calculateCompoundProfit twice, once for the
 * final amount and once for the invested total, and shows both in the results card. The view model
 * comes from the injected factory in onActivityCreated, after onCreateView has built and bound the
 * views, so the calculate handler relies on onActivityCreated having run.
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
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import java.text.DecimalFormat;

public class ConsecutiveDepositProfitFragment extends Fragment implements Screen {


    @BindView(R.id.results)
    ViewGroup resultsCard;

    @BindView(R.id.tvProfitRate)
    TextView tvProfitRate;

    @BindView(R.id.initialAmount)
    MyFormattedEditText etAmount;

    @BindView(R.id.monthlyAmount)
    MyFormattedEditText etMonthlyAmount;

    @BindView(R.id.duration)
    MyFormattedEditText etDuration;

    @BindView(R.id.tvDurationCount)
    TextView tvDurationCount;

    @BindView(R.id.tvInvestedAmount)
    TextView tvInvestedAmount;

    @BindView(R.id.tvFinalAmount)
    TextView tvFinalAmount;


    @Inject
    AnalyticsLogger analyticsTracker;

    private View rootView;

    private BankCalcViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so each of these screens has its own BankCalcViewModel rather
        // than sharing one through the activity.
        viewModel =
                ViewModelProviders.of(this, viewModelFactory)
                        .get(BankCalcViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_consecutive_deposit_profit, container, false);
        ButterKnife.bind(this, rootView);

        // analyticsTracker is injected, so injection has to happen before onCreateView or this
        // line throws NullPointerException.
        analyticsTracker.logScreen(getActivity(), getClass().getSimpleName());

        showProfitRate();

        return rootView;
    }

    /**
     * The 10 shown here matches the percent fixed inside calculateCompoundProfit; changing one
     * needs the other changed too.
     */
    private void showProfitRate() {
        tvProfitRate.setText(getString(R.string.profit_rate, 10));
    }

    /**
     * Has no id of its own; the view binding attaches it to btnCalculate.
     */
    @OnClick
    public void onCalculateButtonClicked() {
        // Each empty check shows a message and returns before any parsing, in field order, so only
        // the first empty field is reported.
        if (etAmount.getText().toString().isEmpty()) {
            new MessageDialog(getActivity(),
                    getString(R.string.err_empty_field, getString(R.string.initial_amount)));
            return;
        }
        if (etMonthlyAmount.getText().toString().isEmpty()) {
            new MessageDialog(getActivity(),
                    getString(R.string.err_empty_field, getString(R.string.monthly_amount)));
            return;
        }
        if (etDuration.getText().toString().isEmpty()) {
            new MessageDialog(getActivity(),
                    getString(R.string.err_empty_field, getString(R.string.duration)));
            return;
        }
        // resultType 0 gives the final amount. A non-numeric or out-of-range value from getAmount
        // makes parseLong or parseInt throw NumberFormatException.
        long finalAmount = viewModel.calculateCompoundProfit(
                Long.parseLong(etAmount.getAmount()),
                Long.parseLong(etMonthlyAmount.getAmount()),
                Integer.parseInt(etDuration.getAmount()), 0);
        // Code 3 returns the invested total; the inputs are parsed again for this call. For
        // 1,000,000 initial, 100,000 monthly and 3 months the two results are 1,202,547 and
        // 1,200,000.
        long investedAmount = viewModel.calculateCompoundProfit(
                Long.parseLong(etAmount.getAmount()),
                Long.parseLong(etMonthlyAmount.getAmount()),
                Integer.parseInt(etDuration.getAmount()), 3);

        // Groups digits in threes with no decimals, using the default locale's separator, so
        // 1202547 shows as 1,202,547 in English.
        DecimalFormat formatter = new DecimalFormat("###,###");

        ViewUtils.hideKeyboard(getActivity(), rootView);
        resultsCard.setVisibility(View.VISIBLE);
        tvDurationCount.setText(getString(R.string.total_profit, etDuration.getAmount()));
        tvInvestedAmount.setText(getString(R.string.invested_amount_in_duration, formatter.format(investedAmount)));
        tvFinalAmount.setText(getString(R.string.final_amount, formatter.format(finalAmount)));


    }
}
