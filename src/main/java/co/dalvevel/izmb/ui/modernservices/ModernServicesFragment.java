/*
 * Shows the virtual-branch screen: a services grid headed by a KYC entry, a grid of dynamic
 * widgets loaded through DynamicWidgetsViewModel, a login/exit button and an about link. Setup
 * must keep its order: onCreateView binds the views, onViewCreated builds the adapters and
 * progress dialog, and onActivityCreated gets the view model, observes the widgets and syncs login
 * state. Tapping a dynamic widget opens a gateway page, follows a deep link, or fetches a widget
 * token and opens the payment gateway. Logging out refreshes the customer and broadcasts
 * ACTION_LOGGED_IN.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.common.WidgetAdapter;
import co.dalvevel.izmb.ui.kyc.KYCActivity;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.dynamicwidget.DynamicWidgetAdapter;
import co.dalvevel.izmb.ui.modernservices.dynamicwidget.DynamicWidgetViewHolder;
import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import co.dalvevel.izmb.ui.more.AboutUsActivity;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.WidgetSlider;

import java.util.List;

public class ModernServicesFragment extends Fragment implements Screen, LoggedInListener,
        DynamicWidgetViewHolder.ItemClickListener {
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.btnAboutUs)
    ImageButton btnAboutUs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listDynamicWidgets)
    RecyclerView dwList;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.layoutError)
    LinearLayout errorLayout;
    @BindView(R.id.ivBanner)
    WidgetSlider banner;

    /**
     * These three are not bound by ButterKnife. They must be assigned before onCreateView, where
     * analytics is first used, and viewModelFactory is needed by onActivityCreated.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler errorHandler;
    AnalyticsLogger analytics;

    @BindView(R.id.btnActionLogin)
    TextView loginButton;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private WidgetAdapter servicesAdapter;
    private DynamicWidgetAdapter dynamicAdapter;
    /**
     * Null until onActivityCreated, so anything that runs earlier, such as setupViews, must check
     * it.
     */
    private DynamicWidgetsViewModel authViewModel;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_modern_services, container, false);
        ButterKnife.bind(this, view);

        analytics.logScreen(getActivity(), this.getClass().getSimpleName());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the adapters and progressDialog. The code in onActivityCreated uses
        // servicesAdapter and dynamicAdapter, so this has to run first.
        setupViews();
    }

    private void requestWidgetToken(DynamicWidgetsResponse.DynamicWidgetItem item) {
        // The dialog stays up until handleTokenResponse sees a status other than IN_PROGRESS.
        progressDialog.show();
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        authViewModel.getWidgetToken(item.getName())
                .observe(this, response -> handleTokenResponse(item, response));
    }

    private void openGateway(DynamicWidgetsResponse.DynamicWidgetItem item) {
        // Passes the item's dataUrl and title under lower-case keys, unlike the capitalised keys
        // openPaymentGateway uses.
        startActivity(new Intent(getContext(), GatewayActivity.class)
                .putExtra("url", item.getDataUrl())
                .putExtra("title", item.getTitle()));
    }

    @Override
    public void onItemClick(DynamicWidgetsResponse.DynamicWidgetItem dynamicWidgetItem) {
        // Dispatches by type: folder opens the gateway page, widget follows a deep link or
        // requests a token, and any other type is ignored. A widget whose dataUrl begins with the
        // izbank scheme opens through ACTION_VIEW, and any other widget URL goes through
        // requestWidgetToken. getType, and getDataUrl for widgets, must be non-null because
        // methods are called on them directly.
        if (dynamicWidgetItem.getType().equals("folder"))
            openGateway(dynamicWidgetItem);
        else if (dynamicWidgetItem.getType().equals("widget"))
            if (dynamicWidgetItem.getDataUrl().startsWith("izbank://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(dynamicWidgetItem.getDataUrl()));
                startActivity(intent);
            } else
                requestWidgetToken(dynamicWidgetItem);
    }

    private void setupViews() {
        setHasOptionsMenu(true);
        toolbarTitle.setText(getString(R.string.virtual_branch));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        GridLayoutManager glm = new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(R.integer.widget_span_count));
        servicesAdapter = new WidgetAdapter(false, null);
        list.setLayoutManager(glm);
        list.setAdapter(servicesAdapter);

        GridLayoutManager glm2 = new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(R.integer.widget_span_count));
        // When called from onViewCreated, authViewModel is still null, so the adapter starts with
        // false; onLoggedIn later sets the real value.
        dynamicAdapter = new DynamicWidgetAdapter(this, authViewModel != null && authViewModel.hasCustomer());
        dwList.setLayoutManager(glm2);
        dwList.setAdapter(dynamicAdapter);
        btnAboutUs.setOnClickListener(this::openAboutUs);

        androidx.browser.customtabs.CustomTabsIntent.Builder colorSchema = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        colorSchema.setToolbarColor(ViewUtils.getThemeAttributeValue(getActivity(), R.attr.colorPrimary));
        colorSchema.setSecondaryToolbarColor(ViewUtils.getThemeAttributeValue(getActivity(), R.attr.colorPrimary));
        colorSchema.build();

        // Created once here; requestWidgetToken shows and handleTokenResponse dismisses this same
        // instance.
        progressDialog = ViewUtils.createFontProgressDialog(getActivity(), false, getString(R.string.please_wait));
    }

    private void handleTokenResponse(DynamicWidgetsResponse.DynamicWidgetItem item, LiveResponse response) {
        // IN_PROGRESS updates are ignored so the dialog stays up; any other status ends the wait.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // errorHandler receives the response and openWidgetWithToken as a callback for it to
            // run, closed over the tapped item.
            errorHandler.handleResponse(getActivity(),
                    errorResponse -> openWidgetWithToken(item, response, errorResponse),
                    response);
        }
    }

    private void openAboutUs(View view) {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    private void logout(MyAlertDialog dialog) {
        authViewModel.refreshCustomer();
        // Logout sends the same ACTION_LOGGED_IN broadcast that follows a login. It carries no
        // extras, so it only signals that the customer state changed.
        getActivity().sendBroadcast(new Intent(LoggedInListener.ACTION_LOGGED_IN));
        if (dialog != null)
            dialog.dismiss();
    }

    private void openWidgetWithToken(DynamicWidgetsResponse.DynamicWidgetItem item, LiveResponse response, LiveResponse errorResponse) {
        // Assumes the response data is a WidgetTokenResponse; that object's getData supplies the
        // auth key for the gateway URL.
        WidgetTokenResponse widgetTokenResponse = (WidgetTokenResponse) response.getData();
        openPaymentGateway(item.getDataUrl(), item.getTitle(), item.isLoginRequired(), widgetTokenResponse.getData());
    }

    private void showWidgets(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressBar.setVisibility(View.GONE);
            // Only SUCCEED fills the grid; any other final status hides the list and shows the
            // error layout.
            if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
                dynamicAdapter.addItems((List<DynamicWidgetsResponse.DynamicWidgetItem>) response.getData());
                dwList.setVisibility(View.VISIBLE);
            } else {
                dwList.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment through the injected factory; it must exist before onLoggedIn
        // and the observer below use it.
        authViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(DynamicWidgetsViewModel.class);

        Widget kycWidget = new Widget(42L, getString(R.string.e_kyc),
                BitmapUtils.getResourceUri(requireContext(), "ic_create_account_kyc"),
                new Intent(requireContext(), KYCActivity.class).toUri(0), 0, 0, 0, 1);

        // Inserted at position 0 so the KYC entry comes first in the services grid; its intent is
        // stored as the URI string from toUri(0).
        servicesAdapter.insertWidget(0, kycWidget);

        authViewModel.getDynamicWidgets().observe(this,
                this::showWidgets);

        // Called once directly so the adapters and button reflect the current customer, including
        // the value setupViews could not read.
        onLoggedIn();

        loginButton.setOnClickListener(this::onLoginClick);
    }

    @Override
    public void onLoggedIn() {
        // All three updates read hasCustomer, so they agree: with a customer the button reads
        // exit, otherwise login.
        servicesAdapter.setRequireLogin(authViewModel.hasCustomer());
        dynamicAdapter.setLoginRequired(authViewModel.hasCustomer());
        loginButton.setText(getString(authViewModel.hasCustomer() ? R.string.exit : R.string.login));
    }

    private void onLoginClick(View view) {
        if (!authViewModel.hasCustomer())
            getActivity().startActivityForResult(new Intent(getActivity(),
                    BankLoginActivity.class), 1001);
        else {
            // With a customer, a confirmation dialog asks first: cancel only dismisses it, and
            // accept runs logout.
            MyAlertDialog alert = MyAlertDialog.newInstance(getString(R.string.exit), getString(R.string.ensure_bank_logout)
                    , getString(R.string.cancel), getActivity().getString(R.string.accept),
                    myAlertDialog -> {
                        if (myAlertDialog != null)
                            myAlertDialog.dismiss();
                    }
                    , dialog -> {
                        logout(dialog);
                    });
            alert.show(getParentFragmentManager(), null);
        }
    }

    /**
     * Uses an empty args bundle set through setArguments.
     */
    public static ModernServicesFragment newInstance() {
        Bundle args = new Bundle();
        ModernServicesFragment fragment = new ModernServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openPaymentGateway(String url, String title, boolean requireLogin, String authKey) {

        String token = authViewModel.getEncryptedToken();
        // auth is always appended, and session only when the encrypted token is non-empty and the
        // widget requires login. For example, requireLogin false yields the URL with just the auth
        // parameter added, even when a token exists.
        Uri.Builder builder = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("auth", authKey);

        if (token != null && !token.isEmpty() && requireLogin)
            builder.appendQueryParameter("session", token)
                    .build();

        startActivity(new Intent(requireActivity(), PaymentGatewayActivity.class)
                .putExtra("Url", builder.build().toString())
                .putExtra("Title", title));
    }
}
