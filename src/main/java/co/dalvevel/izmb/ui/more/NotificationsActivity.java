/*
 * Shows a screen with two swipeable pages, news first and messages second, with a tab strip kept
 * in step with the pager. onCreate sets the layout, binds the tab strip and pager, and only then
 * builds the tabs, because setupTabs needs the bound views.
 */
package co.dalvevel.izmb.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.ui.more.notifications.MessagesFragment;
import co.dalvevel.izmb.ui.more.notifications.NewsFragment;

import com.google.android.material.tabs.TabLayout;

import dagger.android.DispatchingAndroidInjector;

/**
 * Hosts a news tab and a messages tab in a pager; supportFragmentInjector() returns the injected
 * fragmentInjector as it is.
 */
public class NotificationsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.tabs)
    protected TabLayout tabs;
    @BindView(R.id.pager)
    protected ViewPager pager;

    /**
     * Assigned only by NotificationsActivityInjector in this document; until then it is null and
     * supportFragmentInjector() returns null.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private FragmentTabAdapter tabAdapter;

    private void init() {
    }

    private void setupTabs() {
        // Page order follows the order of the addFragment calls, so index 0 is news and index 1 is
        // messages; the title lookups, getTabAt calls and setCurrentItem below all rely on it.
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        tabAdapter.addFragment(NewsFragment.newInstance(), getString(R.string.news));
        tabAdapter.addFragment(MessagesFragment.newInstance(), getString(R.string.messages));

        pager.setAdapter(tabAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the adapter must be set first;
        // otherwise getTabAt below would return null.
        tabs.setupWithViewPager(pager);

        // Each tab gets its own inflated indicator view carrying the page title, which replaces
        // the tab's default label.
        TextView news = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        news.setText(tabAdapter.getPageTitle(0).toString());
        TextView messages = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        messages.setText(tabAdapter.getPageTitle(1).toString());

        tabs.getTabAt(0).setCustomView(news);
        tabs.getTabAt(1).setCustomView(messages);

        // The screen opens on the messages page rather than the first page.
        pager.setCurrentItem(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);

        ButterKnife.bind(this);

        init();

        setupTabs();
    }
}
