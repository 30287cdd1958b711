/*
 * Hosts a two-tab pager of loans: page 0 lists loans ready to pay, page 1 lists all loans, and the
 * screen opens on page 1. onCreate sets the layout and binds pager and tabs. It then builds the
 * adapter, links the TabLayout to the pager and replaces each tab's label with an inflated
 * tab_indicator view.
 */
package co.dalvevel.izmb.ui.loan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.ui.loan.list.LoanListFragment;
import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment;

import com.google.android.material.tabs.TabLayout;

import dagger.android.DispatchingAndroidInjector;

public class LoanServicesActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Set by LoanServicesInjector. Until that runs, supportFragmentInjector() returns null.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private FragmentTabAdapter adapter;

    @BindView(R.id.pager) protected ViewPager pager;
    @BindView(R.id.tabs) protected TabLayout tabs;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_services);
        // Must follow setContentView, because binding looks up pager and tabs in the inflated
        // layout and throws if they are missing.
        ButterKnife.bind(this);

        prepareLayout();
        setupTabs();
    }

    private void prepareLayout() {
    }

    private void setupTabs() {
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(LoanReadyToPaysFragment.newInstance(), getString(R.string.loans_ready_to_pay_list));
        adapter.addFragment(LoanListFragment.newInstance(), getString(R.string.loans_list));

        pager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the pager's adapter, one per page titled by
        // getPageTitle. getTabAt(0) and getTabAt(1) below therefore depend on the two pages added
        // above and on setAdapter running first.
        tabs.setupWithViewPager(pager);

        TextView txtReadyToPay = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        txtReadyToPay.setText(adapter.getPageTitle(0).toString());
        TextView txtList = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        txtList.setText(adapter.getPageTitle(1).toString());

        tabs.getTabAt(0).setCustomView(txtReadyToPay);
        tabs.getTabAt(1).setCustomView(txtList);

        pager.setCurrentItem(1);
    }
}
