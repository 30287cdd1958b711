/*
 * Lists currency rates grouped by their group value. The view model's loading result drives the
 * swipe spinner, its rates result goes through the response handler to showRates, and a first load
 * is posted after setup while pull-to-refresh asks for a fresh load. showRates regroups every
 * response from scratch and hands the grouped map to the adapter.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrencyRatesActivity extends BaseActivity implements HasSupportFragmentInjector {
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    BankCalcViewModel viewModel;
    ResponseHandler responseHandler;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(android.R.id.list)
    RecyclerView list;
    private CurrencyRatesAdapter adapter;
    @BindView(R.id.tvNoCurrency)
    TextView tvNoCurrency;
    /**
     * Reused for every response: cleared and rebuilt in showRates, then passed as the same
     * instance to the adapter.
     */
    private Map<String, List<CurrencyRatesResponse.CurrencyRate>> ratesByGroup = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_rate);
        ButterKnife.bind(this);
        setupList();
        // Observers are registered with this activity as lifecycle owner, so they stop receiving
        // results once it is destroyed.
        viewModel.getLoadingResult().observe(this, showLoading -> this.setRefreshing(showLoading));
        viewModel.getCurrencyRatesResult().observe(this, ratesResponse -> this.handleResponse(ratesResponse));
        // Posting defers the first load to the view's message queue, after onCreate has returned.
        swipeToRefresh.post(this::loadRates);
        swipeToRefresh.setOnRefreshListener(this::refreshRates);
    }

    private void refreshRates() {
        viewModel.loadCurrencyRates();
    }

    private void setupList() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        adapter = new CurrencyRatesAdapter();
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
    }

    private void showRates(CurrencyRatesResponse response) {
        // An empty item list shows the no-currency message and still clears the adapter.
        tvNoCurrency.setVisibility(response.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.clearRates();
        ratesByGroup.clear();
        // The first pass gives each group an empty list so the second pass can append without a
        // null check; for items A1, B1, A2 the result is A -> [A1, A2], B -> [B1].
        for (CurrencyRatesResponse.CurrencyRate rate : response.getItems()) {
            ratesByGroup.put(rate.getGroup(), new ArrayList<>());
        }
        for (CurrencyRatesResponse.CurrencyRate rate : response.getItems()) {
            ratesByGroup.get(rate.getGroup()).add(rate);
        }
        adapter.addRates(ratesByGroup);
    }

    private void setRefreshing(Boolean showLoading) {
        swipeToRefresh.setRefreshing(showLoading);
    }

    private void handleResponse(CurrencyRatesResponse ratesResponse) {
        // Results pass through responseHandler, which receives showRates as its callback.
        responseHandler.handleResponse(this, this::showRates, ratesResponse);
    }

    private void loadRates() {
        viewModel.loadCurrencyRates();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
