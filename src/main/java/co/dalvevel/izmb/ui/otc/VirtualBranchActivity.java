/*
 * Shows a grid of widgets supplied by DynamicWidgetsViewModel. onCreate builds the grid and
 * observes getWidgets(7L). Each emission replaces the adapter's contents. onCreate then calls
 * onLoggedIn, which sets the adapter's login requirement from hasCustomer.
 */
package co.dalvevel.izmb.ui.otc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.WidgetAdapter;

import java.util.List;

public class VirtualBranchActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Assigned through VirtualBranchActivityFieldSetter. onCreate dereferences it without a check.
     */
    DynamicWidgetsViewModel viewModel;

    @BindView(android.R.id.list)
    RecyclerView list;

    private WidgetAdapter adapter;

    private void setupList() {
        // The column count comes from the integer resource widget_span_count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources()
                .getInteger(R.integer.widget_span_count));

        adapter = new WidgetAdapter(false, null);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }


    private void showWidgets(List<Widget> list) {
        // Each emission clears the adapter, then appends at the current item count, which keeps
        // the list order. For example, [a, b, c] is inserted at positions 0, 1 and 2.
        adapter.clearWidgets();

        // The list parameter shadows the RecyclerView field of the same name, so list here is the
        // widget list.
        for (Widget item : list)
            adapter.insertWidget(adapter.getItemCount(), item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_branch);
        ButterKnife.bind(this);
        setupList();

        // The lambda's list is the emitted widget list, not the RecyclerView field.
        viewModel.getWidgets(7L).observe(this, list -> showWidgets(list));

        // Called once here, after setupList has created the adapter, so the login requirement is
        // set on first display.
        onLoggedIn();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public void onLoggedIn() {
        // The adapter is updated only when viewModel has been assigned. adapter must already
        // exist, which setupList ensures in onCreate.
        if (viewModel != null)
            adapter.setRequireLogin(viewModel.hasCustomer());
    }
}
