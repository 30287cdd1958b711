/*
 * Shows the calculator widgets of section 4 in a grid, using the same WidgetAdapter as the other
 * widget screens. onCreate builds the list, subscribes to that section's widgets and then applies
 * the login state once. Each emission from the view model rebuilds the whole grid in list order.
 * onLoggedIn applies the view model's customer check to the adapter.
 */
package co.dalvevel.izmb.ui.tools;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.WidgetAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

/**
 * Bank calculators: shows the widgets of section 4 (currency rates, deposit rates, IBAN
 * converter) in a grid, like the other widget screens.
 */
public class BankCalculatorActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Section id passed to getWidgets; it selects which widgets this screen observes.
     */
    private static final long SECTION_BANK_CALCULATOR = 4L;

    @BindView(android.R.id.list)
    RecyclerView list;

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;

    private DynamicWidgetsViewModel viewModel;
    private WidgetAdapter adapter;

    private void setupList() {
        // The span count comes from an integer resource, so the number of columns can differ
        // between device configurations.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.widget_span_count));
        adapter = new WidgetAdapter(false, null);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    /**
     * Each emission replaces the whole grid, keeping the order of the list.
     */
    private void showWidgets(List<Widget> widgets) {
        // Clearing happens before the null check, so a null emission leaves the grid empty rather
        // than stale.
        adapter.clearWidgets();
        if (widgets == null)
            return;
        for (Widget widget : widgets)
            adapter.insertWidget(adapter.getItemCount(), widget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_calculator);
        ButterKnife.bind(this);
        setTitle(R.string.bank_calculator);

        setupList();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(DynamicWidgetsViewModel.class);
        viewModel.getWidgets(SECTION_BANK_CALCULATOR).observe(this, this::showWidgets);

        // Called once after viewModel is set, so the adapter receives the current login state
        // before any login event arrives.
        onLoggedIn();
    }

    /**
     * Widgets that need a bank login are greyed until the customer exists.
     */
    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // Skips the update if onLoggedIn runs before onCreate has assigned viewModel.
        if (viewModel != null)
            adapter.setRequireLogin(viewModel.hasCustomer());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
