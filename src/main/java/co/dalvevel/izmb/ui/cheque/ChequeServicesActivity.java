/*
 * Hosts the cheque services screen as a two-tab pager, with transferred cheques first and cheque
 * books second. onCreate inflates the layout, binds the pager and tab views, then builds the tabs.
 * The fragment injector returned by supportFragmentInjector lets the hosted fragments receive
 * their dependencies.
 */
package co.dalvevel.izmb.ui.cheque;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment;
import co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.util.AnalyticsLogger;

import com.google.android.material.tabs.TabLayout;

import dagger.android.DispatchingAndroidInjector;

public class ChequeServicesActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    AnalyticsLogger analytics;
    /**
     * Assigned from outside by the members injector, and returned unchanged to fragments that ask
     * for injection.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.tabs)
    protected TabLayout tabs;
    private FragmentTabAdapter pagerAdapter;

    private void setupTabs() {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ChequeTransferredFragment.createInstance(), getString(R.string.transfered_cheques));
        pagerAdapter.addFragment(ChequeBooksFragment.createInstance(), getString(R.string.cheque_books));
        pager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views
        // below must be attached after this call or they would be replaced.
        tabs.setupWithViewPager(pager);
        // Tab indices 0 and 1 match the two addFragment calls above; a third page would need its
        // own custom view here.
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        tab.setText(pagerAdapter.getPageTitle(0).toString());
        TextView tab2 = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        tab2.setText(pagerAdapter.getPageTitle(1).toString());
        tabs.getTabAt(0).setCustomView(tab);
        tabs.getTabAt(1).setCustomView(tab2);

        // Opens on the second page, the cheque books list, instead of the first tab.
        pager.setCurrentItem(1);
    }

    private void setupViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_services);
        // Binding must come before setupTabs, which dereferences pager and tabs.
        ButterKnife.bind(this);
        setupViews();
        setupTabs();
    }

    // Supplies the injector for the hosted fragments.
    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
