/*
 * Shows one loan, named by the "loan" extra, as two tabs: payment history at index 0 and loan
 * detail at index 1, opening on the detail tab. It owns the LoanDetailViewModel that
 * LoanDetailFragment also reaches through the activity. A single loadLoanDetail call therefore
 * feeds both the progress dialog here and the detail fields in the fragment. When
 * LoanAutoPayActivity, started from the fragment with request code 1201, returns RESULT_OK, the
 * detail is loaded again.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;

import com.google.android.material.tabs.TabLayout;

import dagger.android.DispatchingAndroidInjector;

public class LoanDetailActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;

    private FragmentTabAdapter adapter;

    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.tabs)
    protected TabLayout tabs;

    protected ProgressDialog progressDialog;
    protected LoanDetailViewModel viewModel;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment starts LoanAutoPayActivity through getActivity(), so its result arrives
        // here rather than in the fragment. Reloading re-emits the detail to the fragment's
        // observer and refreshes its fields.
        if (requestCode == 1201 && resultCode == RESULT_OK) {
            viewModel.loadLoanDetail(getIntent().getStringExtra("loan"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_detail);
        ButterKnife.bind(this);

        // LoanDetailFragment asks ViewModelProviders for the same class with this activity as
        // owner, so both share this instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoanDetailViewModel.class);

        createProgressDialog();
        setupTabs();

        viewModel.getLoading().observe(this, this::showProgress);
        viewModel.getDetail().observe(this, this::handleDetailResponse);

        viewModel.loadLoanDetail(getIntent().getStringExtra("loan"));
    }

    private void setupTabs() {
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(LoanPaymentsFragment.newInstance(),
                getString(R.string.loan_payment_history));
        // The detail tab gets the loan number and its start and end dates from this activity's
        // extras as fragment arguments.
        adapter.addFragment(LoanDetailFragment.newInstance(getIntent().getStringExtra("loan"),
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate")
        ), getString(R.string.loan_detail));

        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);

        TextView txtPaymentHistory = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        txtPaymentHistory.setText(adapter.getPageTitle(0).toString());
        TextView txtLoanDetail = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        txtLoanDetail.setText(adapter.getPageTitle(1).toString());
        tabs.getTabAt(0).setCustomView(txtPaymentHistory);
        tabs.getTabAt(1).setCustomView(txtLoanDetail);

        pager.setCurrentItem(1);
    }

    private void createProgressDialog() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false,
                getString(R.string.please_wait));
    }

    private void showProgress(Boolean show) {
        // Repeated true values do not re-show a dialog that is already visible; false always
        // dismisses it.
        if (show && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(LoanDetailActivity.this, getCurrentFocus());
            progressDialog.show();
        } else if (!show) {
            progressDialog.dismiss();
        }
    }

    private void handleDetailResponse(LoanDetailResponse loanDetailResponse) {
        // The success callback is empty because LoanDetailFragment observes the same LiveData and
        // binds the data itself.
        responseHandler.handleResponse(this, detailResponse -> {}, loanDetailResponse);
    }

}
