/*
 * Hosts the flight ticket screens in a two-tab pager, with flight history at index 0 and ticket
 * search at index 1. onCreate binds the views, then builds the tabs. The fragment injector field
 * is exposed to child fragments through supportFragmentInjector().
 */
package co.dalvevel.izmb.ui.ticket;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment;
import co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment;

import com.google.android.material.tabs.TabLayout;

public class FlightTicketActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private void setupTabs() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Insertion order fixes the page indexes: history is page 0 and search is page 1, and the
        // index calls below rely on this.
        adapter.addFragment(FlightHistoryFragment.newInstance(), getString(R.string.flight_history));
        adapter.addFragment(SearchFlightFragment.newInstance(), getString(R.string.buy_ticket));
        pager.setAdapter(adapter);
        // Opens on the buy-ticket page rather than the history page.
        pager.setCurrentItem(1);
        // Must come after setAdapter so the tab layout creates one tab per page; otherwise the
        // getTabAt calls below would return null.
        tabs.setupWithViewPager(pager);
        // Each tab gets an inflated text view holding the adapter's page title, which replaces the
        // default tab label.
        TextView history = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        history.setText(adapter.getPageTitle(0).toString());
        tabs.getTabAt(0).setCustomView(history);
        TextView search = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        search.setText(adapter.getPageTitle(1).toString());
        tabs.getTabAt(1).setCustomView(search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_airplane_ticket);
        ButterKnife.bind(this);
        setupTabs();
    }

    /**
     * stays null until FlightTicketActivityInjector sets it; supportFragmentInjector() returns it as
     * is.
     */
    dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
