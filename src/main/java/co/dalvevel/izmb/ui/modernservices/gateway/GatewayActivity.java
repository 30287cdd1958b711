/*
 * Shows a grid of widgets from a layout URL, and opens a chosen widget in PaymentGatewayActivity
 * after fetching a widget token for it. Started with "url" and "title" extras, it loads the layout
 * through GatewayViewModel. Started from a link, it skips the grid and fetches the token for the
 * link's name at once, provided the link's host matches the main server. Folders reopen this
 * activity on their own data URL, while widgets get a URL carrying an auth parameter and, for
 * login-only widgets with a session, a session parameter. One progress dialog covers each load,
 * and load failures finish the activity.
 */
package co.dalvevel.izmb.ui.modernservices.gateway;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.modernservices.dynamicwidget.DynamicWidgetAdapter;
import co.dalvevel.izmb.ui.modernservices.dynamicwidget.DynamicWidgetViewHolder;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjection;

import java.util.List;

public class GatewayActivity extends BaseActivity implements DynamicWidgetViewHolder.ItemClickListener {

    @BindView(android.R.id.list)
    protected RecyclerView gatewaysRecyclerView;

    /**
     * Set by GatewayActivityInjector during AndroidInjection.inject in onCreate.
     */
    ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;

    private DynamicWidgetAdapter adapter;

    private GatewayViewModel viewModel;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway);

        // Injection must come before the ViewModelProvider line, which reads viewModelFactory.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GatewayViewModel.class);

        setupViews();
    }

    private void setupViews() {

        Intent intent = getIntent();
        // Shown at once; the layout response, the token response or an error branch below
        // dismisses it.
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();

        int spanCount = getResources().getInteger(R.integer.widget_span_count);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);

        // The starting login flag comes from the view model, and onLoggedIn updates it later.
        adapter = new DynamicWidgetAdapter(this, viewModel != null && viewModel.isLoggedIn());
        gatewaysRecyclerView.setAdapter(adapter);
        gatewaysRecyclerView.setLayoutManager(layoutManager);

        Uri data = intent.getData();


        // A data Uri means the activity was opened from a link; its title, name and url query
        // parameters drive a direct token fetch instead of a layout load.
        if (data != null) {
            String title = data.getQueryParameter("title");
            String name = data.getQueryParameter("name");
            String url = data.getQueryParameter("url");

            // A link from outside opens only the bank's own pages, since the widget token is sent
            // to the page's host.
            if (url != null && Uri.parse(getString(R.string.main_server_url)).getHost().equals(Uri.parse(url).getHost())) {
                fetchAndOpen(url, name, title, false);
            } else {
                // A link with no url, or whose host differs from the main server's, shows a
                // general error and closes the activity.
                new MessageDialog(this, getString(R.string.transfer_status_error_general));
                progressDialog.dismiss();
                finish();
            }

        } else {

            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");

            // Both extras are required; if either is missing, the activity shows the error and
            // ends.
            if (url != null && title != null) {
                setTitle(title);
                loadLayout(url);
            } else {
                new MessageDialog(this, getString(R.string.transfer_status_error_general));
                progressDialog.dismiss();
                finish();
            }

        }

    }


    private void loadLayout(String layoutUrl) {
        // LiveData ties the observer to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.loadWidgets(layoutUrl).observe(this, response -> handleWidgetResponse(response));
    }

    private void openFolder(DynamicWidgetsResponse.DynamicWidgetItem item) {
        // Each folder opens a new instance of this activity on the folder's data URL, so nested
        // folders stack on the back stack.
        Intent intent = new Intent(this, GatewayActivity.class)
                .putExtra("url", item.getDataUrl())
                .putExtra("title", item.getTitle());
        startActivity(intent);
    }

    private void fetchAndOpen(String dataUrl, String name, String title, boolean requireLogin) {

        // Shown again because a tile click comes after the layout response has already dismissed
        // the dialog.
        progressDialog.show();
        viewModel.fetchWidgetToken(name).observe(this, response -> handleTokenResponse(dataUrl, title, requireLogin, response));
    }

    private void openWidget(DynamicWidgetsResponse.DynamicWidgetItem item) {
        fetchAndOpen(item.getDataUrl(), item.getName(), item.getTitle(), item.isLoginRequired());
    }

    @Override
    public void onLoggedIn() {
        // Redraws every tile with the current login state, so tiles that need login become enabled
        // after the user logs in.
        if (viewModel != null)
            adapter.setLoginRequired(viewModel.isLoggedIn());
    }

    private void openPaymentGateway(String dataUrl, String title, boolean requireLogin, String authToken) {


        String token = viewModel.getSessionToken();

        // The auth token is always appended; for example, a dataUrl of /pay with token abc becomes
        // /pay?auth=abc.
        Uri.Builder builder = Uri.parse(dataUrl).buildUpon()
                .appendQueryParameter("auth", authToken);

        // The session parameter is added only when a non-empty session token exists and the widget
        // requires login; appendQueryParameter changes the builder itself, so the build below
        // includes the parameter.
        if (token != null && !token.isEmpty()) {
            if (requireLogin)
                builder
                        .appendQueryParameter("session", token)
                        .build();

        }

        Intent intent = new Intent(this, PaymentGatewayActivity.class)
                .putExtra("Url", builder.build().toString())
                .putExtra("Title", title);
        startActivity(intent);

        // Only the link entry point closes here, since it never showed a grid; from the grid, the
        // user comes back to the tiles.
        if (getIntent().getData() != null)
            finish();
    }

    @Override
    public void onItemClick(DynamicWidgetsResponse.DynamicWidgetItem item) {

        // Types other than "folder" and "widget" do nothing.
        if (item.getType().equals("folder"))
            openFolder(item);

        else if (item.getType().equals("widget")) {
            if (item.getDataUrl().startsWith("izbank://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(item.getDataUrl()));
                startActivity(intent);
            } else
                openWidget(item);
        }
    }

    private void handleTokenResponse(String dataUrl, String title, boolean requireLogin, LiveResponse<WidgetTokenResponse> response) {

        // IN_PROGRESS updates are ignored; any other status dismisses the progress dialog and is
        // routed by responseHandler to the success lambda or to onTokenError.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {

            progressDialog.dismiss();

            responseHandler.handleResponseWithFallback(
                    this,
                    authResponse -> {
                        // The token is read from the response this method received, not from the
                        // lambda's own argument.
                        String authToken = response.getData().getData();

                        openPaymentGateway(dataUrl, title, requireLogin, authToken);

                    },
                    unauthResponse -> onTokenError(unauthResponse),
                    response);
        }
    }

    private void onTokenError(LiveResponse<WidgetTokenResponse> response) {
        finish();
    }

    private void handleWidgetResponse(LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>> response) {

        // Success goes to onWidgetsLoaded, and the fallback goes to onWidgetsError, which closes
        // the activity.
        responseHandler.handleResponseWithFallback(
                this,
                authHandler -> onWidgetsLoaded(response, authHandler),
                unauthResponse -> onWidgetsError(unauthResponse),
                response);
    }

    private void onWidgetsError(LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>> response) {
        progressDialog.dismiss();
        finish();
    }

    private void onWidgetsLoaded(LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>> response, LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>> authResponse) {
        progressDialog.dismiss();
        // Null data only hides the progress dialog and leaves the grid as it is.
        if (response.getData() != null)
            adapter.addItems(response.getData());
    }
}
