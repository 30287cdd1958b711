/*
 * Screen with two tabs over a ViewPager, purchase history and pin purchase, each a fragment added
 * to a FragmentTabAdapter. onCreate sets the layout, binds the pager and tabs, then builds the
 * tabs; binding must come first since setupTabs uses both views. The activity also hands its
 * fragmentInjector to dagger for the fragments it hosts.
 */
package co.dalvevel.izmb.ui.charge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.charge.pin.PinHistoryFragment;
import co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragment;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.util.AnalyticsLogger;

import com.google.android.material.tabs.TabLayout;

import dagger.android.DispatchingAndroidInjector;

public class ChargePinActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    AnalyticsLogger analyticsLogger;

    private void setupTabs() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        adapter.addFragment(PinHistoryFragment.newInstance(), getString(R.string.purchase_history));
        adapter.addFragment(PinPurchaseFragment.newInstance(), getString(R.string.purchase_pin));

        pager.setAdapter(adapter);
        // Linking the tabs to the pager creates one tab per adapter page, which is why getTabAt(0)
        // and getTabAt(1) are only called after it.
        tabs.setupWithViewPager(pager);

        // Each tab gets a custom text view inflated from tab_indicator and labelled with the page
        // title at the same index.
        TextView right = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        right.setText(adapter.getPageTitle(0).toString());
        TextView left = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        left.setText(adapter.getPageTitle(1).toString());

        tabs.getTabAt(0).setCustomView(right);
        tabs.getTabAt(1).setCustomView(left);

        // Page 1, the pin purchase fragment, is opened first rather than the history page.
        pager.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_pin);

        ButterKnife.bind(this);

        setupTabs();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the fragmentInjector field as is; dagger support fragments hosted here ask for
        // it when they inject themselves.
        return fragmentInjector;
    }
}
