/*
 * Displays the figures of one loan and offers the way into the auto-pay screen. The loan number
 * and dates come from the fragment arguments set by newInstance. Amounts and counts come from the
 * LoanDetailViewModel shared with the host activity. Each detail response passes through
 * ResponseHandler to bindDetails, which fills the fields and wires the enable button to start
 * LoanAutoPayActivity from the host activity with request code 1201.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanDetailData;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.date.CalendarUtils;

public class LoanDetailFragment extends Fragment  implements Screen {

    AnalyticsLogger tracker;

    ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;

    @BindView(R.id.etLoanNumber)
    EditText loanNumber;
    @BindView(R.id.etLoanAmount)
    EditText total;
    @BindView(R.id.etPaymentAmountPerMonth)
    EditText monthlyAmount;
    @BindView(R.id.etStartDate)
    EditText startDate;
    @BindView(R.id.etEndDate)
    EditText endDate;
    @BindView(R.id.etNumberOfPayments)
    EditText numberOfPaids;
    @BindView(R.id.etNumberOfRemainedPayments)
    EditText numberOfRemaineds;
    @BindView(R.id.etTotalPayedAmount)
    EditText paid;
    @BindView(R.id.etRemainedAmount)
    EditText remained;
    @BindView(R.id.etDelayInPayment)
    EditText numberOfMatured;
    @BindView(R.id.etAmountOfPenalty)
    EditText penalty;
    @BindView(R.id.etMaturedAmount)
    EditText matured;
    @BindView(R.id.btnEnableAutoPayment)
    TextView btnEnableAutoPayment;

    protected LoanDetailViewModel viewModel;

    /**
     * The framework re-creates fragments through a public no-argument constructor when restoring
     * state, so the values travel in the arguments bundle set by newInstance.
     */
    public LoanDetailFragment() {
    }

    public static LoanDetailFragment newInstance(String loan, String startDate, String endDate) {
        Bundle args = new Bundle();
        LoanDetailFragment fragment = new LoanDetailFragment();
        args.putString("loan", loan);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_loan_detail, container, false);
        ButterKnife.bind(this, view);

        tracker.logScreen(getActivity(), getClass().getSimpleName());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {

    }

    private void openAutoPayScreen(LoanDetailData data, View view) {
        Intent intent = new Intent(getContext(), LoanAutoPayActivity.class);
        // The "account" extra comes from the latest bound response. When it is null,
        // LoanAutoPayActivity hides its disable button.
        intent.putExtra("loan", getArguments().getString("loan"));
        intent.putExtra("account", data.getAutomaticPaymentAccountNumber());
        // Started on the activity, not the fragment, so LoanDetailActivity.onActivityResult
        // receives request 1201 and reloads the detail.
        getActivity().startActivityForResult(intent, 1201);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Using the activity as owner returns the instance LoanDetailActivity created, so the
        // response it loads reaches this fragment without a second request.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(LoanDetailViewModel.class);
        // The view lifecycle owner stops delivery once the view is destroyed, and a recreated view
        // receives the latest value again.
        viewModel.getDetail().observe(getViewLifecycleOwner(), this::handleDetailResponse);
    }

    private void handleDetailResponse(LoanDetailResponse detailResponse) {
        responseHandler.handleResponseWithFlags(getActivity(), this::bindDetails, detailResponse, false, false);
    }

    private void bindDetails(LoanDetailResponse detailResponse) {
        LoanDetailData data = detailResponse.getData();
        if (data != null) {
            loanNumber.setText(getArguments().getString("loan"));
            // %,d groups digits by the default locale; for example, 1500000 shows as 1,500,000
            // under an English locale. It needs integral values.
            total.setText(String.format("%,d", data.getAmount()));
            monthlyAmount.setText(String.format("%,d", data.getMonthlyAmount()));
            // Dates come from the arguments, not the response, and are converted from Gregorian to
            // Persian form.
            startDate.setText(CalendarUtils.parseGregorianToPersian(getArguments().getString("startDate")).toString());
            endDate.setText(CalendarUtils.parseGregorianToPersian(getArguments().getString("endDate")).toString());

            numberOfPaids.setText(String.format("%,d", data.getCountOfPaid()));
            numberOfRemaineds.setText(String.format("%,d", data.getCountOfUnpaid()));
            paid.setText(String.format("%,d", data.getTotalPaidAmount()));
            remained.setText(String.format("%,d", data.getTotalUnpaidAmount()));
            numberOfMatured.setText(String.format("%,d", data.getCountOfMaturedUnpaid()));
            penalty.setText(String.format("%,d", data.getPenalty()));
            matured.setText(String.format("%,d", data.getTotalMaturedUnpaidAmount()));

            // The button gets its listener only when data is present, so it does nothing before
            // the first response with data. Each rebind replaces the listener with one holding the
            // newer data.
            btnEnableAutoPayment.setOnClickListener(view -> openAutoPayScreen(data, view));
        }
    }

}
