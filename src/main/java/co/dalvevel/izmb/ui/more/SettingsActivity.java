/*
 * Shows the settings screen as a grid of widgets supplied by a view model. onCreate binds the
 * list, gives it a grid layout and an adapter, and then observes the widget list; every emission
 * rebuilds the adapter's contents from scratch.
 */
package co.dalvevel.izmb.ui.more;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.WidgetAdapter;
import co.dalvevel.izmb.util.SamsungDeviceCheck;

import java.util.List;

public class SettingsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(android.R.id.list)
    RecyclerView list;

    private WidgetAdapter widgetAdapter;
    private DynamicWidgetsViewModel viewModel;

    /**
     * Assigned by SettingsActivityInjector; onCreate passes it to ViewModelProviders.of to build
     * the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void setupList() {
        // The column count comes from the widget_span_count integer resource, so it can differ
        // between configurations.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.widget_span_count));
        widgetAdapter = new WidgetAdapter(false, null);
        list.setLayoutManager(layoutManager);
        list.setAdapter(widgetAdapter);
    }

    /**
     * Clearing first makes each emission replace the grid instead of adding to it, and inserting
     * at getItemCount() appends, which keeps the incoming order. For example, ids 10, 30, 40 with
     * the device check true leave 10 and 40.
     */
    private void showWidgets(List<Widget> widgets) {
        widgetAdapter.clearWidgets();
        boolean samsungDevice = SamsungDeviceCheck.isSamsungMarshmallow();

        for (Widget widget : widgets) {
            // widget 30 is hidden when the device check holds
            if (widget.getId() == 30 && samsungDevice)
                continue;

            widgetAdapter.insertWidget(widgetAdapter.getItemCount(), widget);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        ButterKnife.bind(this);

        // setupList has to run before the observer is registered, because showWidgets uses
        // widgetAdapter.
        setupList();

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DynamicWidgetsViewModel.class);

        // observe ties delivery to this activity's lifecycle, so showWidgets runs only while the
        // activity is at least started.
        viewModel.getWidgets(6L).observe(this, widgets -> showWidgets(widgets));
    }
}
