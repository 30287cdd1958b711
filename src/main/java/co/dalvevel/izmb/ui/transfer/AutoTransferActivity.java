package co.dalvevel.izmb.ui.transfer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment;
import co.dalvevel.izmb.util.AnalyticsLogger;

import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Scheduled transfers: one tab registers a new order, the other lists the registered orders. Both
 * fragments are injected through fragmentInjector; AutoTransferActivityInjector sets the fields.
 */
public class AutoTransferActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    AnalyticsLogger analyticsLogger;

    /**
     * Page 0 lists the orders and page 1 creates one; the screen opens on the create page.
     */
    private void setupTabs() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        adapter.addFragment(AutoTransferStatementsFragment.newInstance(), getString(R.string.auto_transfer_list));
        adapter.addFragment(AutoTransferCreateFragment.newInstance(), getString(R.string.auto_transfer_new));

        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);

        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
            tab.setText(adapter.getPageTitle(i));
            tabs.getTabAt(i).setCustomView(tab);
        }

        pager.setCurrentItem(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_transfer);
        ButterKnife.bind(this);

        setupTabs();

        if (analyticsLogger != null)
            analyticsLogger.logScreen(this, getClass().getSimpleName());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
