/*
 * Displays a grid of widgets fetched from DynamicWidgetsViewModel and keeps the adapter's login
 * requirement in step with whether a customer exists. The lifecycle order matters. onCreateView
 * binds the list and logs the screen through the injected tracker, onViewCreated builds the grid
 * and its adapter, and onActivityCreated creates the view model with the injected factory, starts
 * observing widgets and applies the login state once. Both injected fields must be set before the
 * view is created, because tracker and viewModelFactory are dereferenced in those callbacks
 * without checks.
 */
package co.dalvevel.izmb.ui.bank.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.common.WidgetAdapter;
import co.dalvevel.izmb.util.AnalyticsLogger;

import java.util.List;

public class BankServicesFragment extends Fragment implements Screen, LoggedInListener {

    @BindView(android.R.id.list)
    RecyclerView list;

    ViewModelProvider.Factory viewModelFactory;

    AnalyticsLogger tracker;

    private DynamicWidgetsViewModel widgetsViewModel;

    private WidgetAdapter widgetAdapter;

    private void setupList() {
        // The column count comes from a resource integer, so it can differ by screen
        // configuration; getActivity() must be attached at this point.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(R.integer.widget_span_count));

        widgetAdapter = new WidgetAdapter(false, null);

        list.setLayoutManager(layoutManager);
        list.setAdapter(widgetAdapter);
    }

    private void populateWidgets(List<Widget> widgets) {
        widgetAdapter.clearWidgets();
        for (Widget widget : widgets) {
            // Appending at the current item count keeps widgets in the order of the emitted list,
            // and clearing first makes each emission replace the whole grid.
            widgetAdapter.insertWidget(widgetAdapter.getItemCount(), widget);
        }
    }

    public static BankServicesFragment newInstance() {
        Bundle args = new Bundle();

        BankServicesFragment fragment = new BankServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_services, container, false);
        ButterKnife.bind(this, view);

        // tracker is used here without a null check, so it has to be injected before the view is
        // created.
        tracker.logScreen(getActivity(), getClass().getSimpleName());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before onActivityCreated, so widgetAdapter exists by the time the widget observer
        // and onLoggedIn use it.
        setupList();
    }

    @Override
    public void onLoggedIn() {
        // widgetsViewModel is assigned only in onActivityCreated, so earlier calls are ignored.
        if (widgetsViewModel != null) {
            widgetAdapter.setRequireLogin(widgetsViewModel.hasCustomer());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        widgetsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DynamicWidgetsViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // keeps observers from stacking up when the view is recreated.
        widgetsViewModel.getWidgets(2L).observe(getViewLifecycleOwner(), this::populateWidgets);

        // Applies the current customer state once at startup, because a login event may have
        // arrived before the view model existed.
        onLoggedIn();
    }
}
