/*
 * Shows the payments of one loan. After the view is built it sets up an empty list; in
 * onActivityCreated it takes the LoanDetailViewModel scoped to its activity and observes detail.
 * Each detail response goes to responseHandler with showPayments as the success callback, which
 * toggles the empty-state text and replaces the adapter's rows. The injected fields must be set
 * before onCreateView, which uses screenTracker straight away.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public class LoanPaymentsFragment extends Fragment implements Screen {

    protected LoanPaymentsAdapter adapter;

    /**
     * Set from outside through LoanPaymentsFragmentMembersInjector, like responseHandler and
     * screenTracker.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Shared with every other holder under the same activity, so a detail loaded by any of them
     * reaches this fragment.
     */
    protected LoanDetailViewModel viewModel;

    ResponseHandler responseHandler;

    AnalyticsLogger screenTracker;

    /**
     * Filled by ButterKnife in onCreateView and null before that.
     */
    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.tvNoLoanPayment)
    TextView tvNoLoanPayment;

    /**
     * Runs from onViewCreated, after ButterKnife has bound list; the adapter starts empty and
     * stays so until a detail arrives.
     */
    private void setupList() {
        adapter = new LoanPaymentsAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    private void showPayments(LoanDetailResponse response) {
        // Expects getData() and its payment list to be non-null; an empty list shows
        // tvNoLoanPayment and leaves zero rows.
        tvNoLoanPayment.setVisibility(response.getData().getPayments().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.replaceItems(response.getData().getPayments());
    }

    private void handleDetail(LoanDetailResponse response) {
        // The two boolean flags are passed unchanged to ResponseHandler, which decides whether
        // showPayments runs.
        responseHandler.handleResponseWithFlags(getContext(), this::showPayments, response, false, false);
    }

    public static LoanPaymentsFragment newInstance() {
        // Takes no parameters; an empty Bundle is still attached as the arguments.
        Bundle args = new Bundle();
        LoanPaymentsFragment fragment = new LoanPaymentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_payments, container, false);
        ButterKnife.bind(this, view);
        // Logs the screen under the simple class name, here LoanPaymentsFragment.
        screenTracker.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before handleDetail first runs, and this happens before
        // onActivityCreated registers the observer.
        setupList();
    }

    /**
     * loadLoanDetail is never called here. Rows appear only when another holder of the same
     * LoanDetailViewModel, under the owner getActivity() returns, loads the detail.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(LoanDetailViewModel.class);
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // a recreated view registers once more without duplicates; a detail already held is
        // delivered once the view is started.
        viewModel.getDetail().observe(getViewLifecycleOwner(), this::handleDetail);
    }


}
