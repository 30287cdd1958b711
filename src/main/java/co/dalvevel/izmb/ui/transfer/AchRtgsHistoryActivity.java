package co.dalvevel.izmb.ui.transfer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment;
import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment;
import co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment;
import co.dalvevel.izmb.ui.transfer.interbank.StatementFilterListener;

import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Date;

/**
 * Interbank transfer history in two tabs, ACH and RTGS. The filter action opens
 * InterbankFilterDialogFragment, whose result goes to the tab on screen.
 */
public class AchRtgsHistoryActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector,
        InterbankFilterDialogFragment.OnFilterAppliedListener {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Page 0 is the ACH list and page 1 the RTGS list.
     */
    private void setupTabs() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        adapter.addFragment(AchHistoryFragment.newInstance(), getString(R.string.ach));
        adapter.addFragment(RtgsHistoryFragment.newInstance(), getString(R.string.rtgs));

        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);

        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
            tab.setText(adapter.getPageTitle(i));
            tabs.getTabAt(i).setCustomView(tab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ach_rtgs_history);
        ButterKnife.bind(this);
        setTitle(R.string.ach_rtgs_history);

        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            InterbankFilterDialogFragment.newInstance().show(getSupportFragmentManager(), "filter");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tab's fragment is looked up in the fragment manager, so the filter also reaches
     * fragments restored after the activity was recreated.
     */
    private StatementFilterListener getCurrentList() {
        Class<?> type = pager.getCurrentItem() == 0 ? AchHistoryFragment.class : RtgsHistoryFragment.class;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment))
                return (StatementFilterListener) fragment;
        }
        return null;
    }

    @Override
    public void onFilterApplied(InterbankFilterDialogFragment filter, String depositNumber, Date fromDate, Date toDate) {
        StatementFilterListener list = getCurrentList();
        if (list != null)
            list.onFilterChanged(depositNumber, fromDate, toDate);
        filter.dismiss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
