/*
 * Shows the bank screen: a toolbar with an about-us button, a login or logout button, and a pager
 * with two tabs, deposits and cards, and bank services. The tracker and viewModelFactory fields
 * must be injected before the lifecycle reaches them. onCreateView binds the views and logs the
 * screen, and onViewCreated sets up the toolbar and tabs. onActivityCreated obtains the view
 * model, refreshes the login button through onLoggedIn and only then wires its click handler.
 * Login changes are pushed down to child fragments that implement LoggedInListener, and logout is
 * announced with an ACTION_LOGGED_IN broadcast.
 */
package co.dalvevel.izmb.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragment;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.FragmentTabAdapter;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.more.AboutUsActivity;
import co.dalvevel.izmb.util.AnalyticsLogger;

import com.google.android.material.tabs.TabLayout;

public class BankFragment extends Fragment implements Screen, LoggedInListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnActionLogin)
    TextView loginButton;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.btnAboutUs)
    ImageButton btnAboutUs;

    /**
     * Set through BankFragmentInjector. It must be present before onActivityCreated runs, which
     * uses it directly.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Null until onActivityCreated; onLoggedIn checks it, and onLoginClicked relies on its
     * listener being attached only after this is set.
     */
    private DynamicWidgetsViewModel viewModel;

    /**
     * Set through BankFragmentInjector. onCreateView reads it without a null check.
     */
    AnalyticsLogger tracker;

    private void setupTabs() {
        // The adapter must be on the pager before setupWithViewPager, which builds the tabs from
        // the adapter's page titles; getTabAt(0) and getTabAt(1) below rely on these two pages.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager());
        tabAdapter.addFragment(BankDepositsFragment.newInstance(), getString(R.string.deposits_and_cards));
        tabAdapter.addFragment(BankServicesFragment.newInstance(), getString(R.string.bank_services));

        pager.setAdapter(tabAdapter);
        tabs.setupWithViewPager(pager);

        TextView tabOne = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        tabOne.setText(tabAdapter.getPageTitle(0).toString());
        TextView tabTwo = (TextView) getLayoutInflater().inflate(R.layout.tab_indicator, null);
        tabTwo.setText(tabAdapter.getPageTitle(1).toString());

        // Custom views can only be attached once setupWithViewPager has created the tabs.
        tabs.getTabAt(0).setCustomView(tabOne);
        tabs.getTabAt(1).setCustomView(tabTwo);

        // Starts on index 1, the bank services tab, instead of deposits and cards.
        pager.setCurrentItem(1);
    }

    private void setupToolbar() {
        setHasOptionsMenu(true);
        toolbarTitle.setText(getString(R.string.bank));
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        btnAboutUs.setOnClickListener(this::openAboutUs);

    }

    private void openAboutUs(View view) {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    private void logout(MyAlertDialog dialog) {
        // refreshCustomer runs first, then the broadcast tells receivers that the login state
        // changed.
        viewModel.refreshCustomer();
        // Notify login change
        getActivity().sendBroadcast(new Intent(ACTION_LOGGED_IN));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onLoginClicked(View view) {
        if (!viewModel.hasCustomer()) {
            // Started from the host activity with request code 1001, so the result reaches the
            // activity's onActivityResult, not this fragment's.
            getActivity().startActivityForResult(new Intent(getActivity(), BankLoginActivity.class), 1001);
        } else {
            // With a customer present, logout needs confirmation: the cancel button only dismisses
            // the dialog, and the accept button runs logout.
            MyAlertDialog dialog = MyAlertDialog.newInstance(
                    getString(R.string.exit),
                    getString(R.string.ensure_bank_logout),
                    getString(R.string.cancel),
                    getActivity().getString(R.string.accept),
                    (dlg) -> {
                        if (dlg != null) {
                            dlg.dismiss();
                        }
                    },
                    (dlg) -> {
                        logout(dlg);
                    });
            dialog.show(getParentFragmentManager(), null);
        }
    }

    public static BankFragment newInstance() {
        Bundle args = new Bundle();

        BankFragment fragment = new BankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bank, container, false);
        ButterKnife.bind(this, rootView);
        // tracker must already be injected; the screen is logged under the simple class name,
        // BankFragment.
        tracker.logScreen(getActivity(), getClass().getSimpleName());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run after onCreateView has bound the views they use.
        setupToolbar();
        setupTabs();
    }

    @Override
    public void onLoggedIn() {
        // viewModel stays null until onActivityCreated assigns it, so earlier calls change nothing.
        // onActivityCreated calls this directly, so loginButton must already be bound.
        if (viewModel != null) {
            // The label reads exit when the view model has a customer, and login otherwise.
            loginButton.setText(getString(viewModel.hasCustomer() ? R.string.exit : R.string.login));

            if (getChildFragmentManager() != null) {
                // Only the fragments returned by getChildFragmentManager().getFragments() are notified.
                // Each of them can forward the call further down.
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment instanceof LoggedInListener) {
                        ((LoggedInListener) fragment).onLoggedIn();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(DynamicWidgetsViewModel.class);
        // Sets the initial button label and informs child fragments before any click can happen.
        onLoggedIn();

        loginButton.setOnClickListener(view -> onLoginClicked(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
