/*
 * Lists the statements of one deposit, identified by the launching Intent's "deposit" extra, in
 * pages of 10. Every load (first page, swipe refresh, scroll paging or filter) goes through
 * loadPage. Replies come back through the ViewModel's LiveData to showStatements, which uses the
 * scroll listener's page offset to decide between replacing and appending rows. The filter sheet
 * stores a date range that later pages and refreshes reuse. The options menu also opens a report
 * dialog whose callback either emails a statement or downloads a file and opens it in a viewer
 * chooser.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.EndlessScrollListener;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.DispatchingAndroidInjector;

import java.io.File;
import java.util.Date;

public class DepositStatementsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector,
        StatementsFilterDialogFragment.OnFilterSelectedListener {

    /**
     * Set from outside by DepositStatementsInjector, together with viewModelFactory and
     * responseHandler; onCreate and the response path read them, so they must be set first.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.tvNoStatements)
    TextView noDataMessage;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    private ProgressDialog progressDialog;

    private DepositStatementsViewModel viewModel;

    private DepositStatementsAdapter adapter;

    private EndlessScrollListener scrollListener;

    /**
     * The date range chosen in the filter sheet, where null means no bound. Scroll paging and
     * swipe refresh both reuse it, so later pages match the active filter.
     */
    private Date startDate = null;
    private Date endDate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_statements);
        ButterKnife.bind(this);
        // setupViews must run before any loadPage call, because loadPage uses scrollListener and
        // setupViews creates it.
        setupViews();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositStatementsViewModel.class);
        // Both observers are tied to this activity's lifecycle: one drives the refresh spinner and
        // the other receives each statements reply.
        viewModel.getLoadingState().observe(this, this::setRefreshing);
        viewModel.getStatementsResponse().observe(this, this::handleStatementsResponse);
        // Through post, the first page loads after onCreate returns and has no date filter, even
        // though a filter may be set later.
        swipeToRefresh.post(this::loadFirstPage);
        // A swipe reloads page 0 but keeps the current filter, unlike the first load.
        swipeToRefresh.setOnRefreshListener(this::reloadStatements);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_deposit_statement, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            StatementsFilterDialogFragment.newInstance().show(getSupportFragmentManager(), null);
            return true;
        }
        if (id == R.id.action_report) {
            // The report dialog gets the deposit id and requestStatement as its callback.
            DepositStatementReportDialog.newInstance(getIntent().getStringExtra("deposit"),
                    this::requestStatement).show(getSupportFragmentManager(), "report");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onFilterSelected(StatementsFilterDialogFragment filterDialogFragment, Date fromDate, Date toDate) {
        filterDialogFragment.dismiss();
        startDate = fromDate;
        endDate = toDate;
        loadPage(0, startDate, endDate);
    }

    public void loadPage(int pageOffset, Date from, Date to) {

        // Page 0 resets the scroll listener before the request, because showStatements later reads
        // the listener's page offset to choose between replacing and appending rows.
        if (pageOffset == 0) //first page again
            scrollListener.reset();

        String deposit = getIntent().getStringExtra("deposit");
        // The page size of 10 here must match the 10 given to EndlessScrollListener and the >= 10
        // test in showStatements.
        viewModel.loadStatements(deposit, pageOffset, 10, from, to);
    }

    private void setupViews() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        adapter = new DepositStatementsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // When the listener calls onLoadMore, the page it names is requested with the current
        // filter.
        scrollListener = new EndlessScrollListener(layoutManager, 10) {
            @Override
            public void onLoadMore(int pageOffset) {
                loadPage(pageOffset, startDate, endDate);
            }
        };
        list.addOnScrollListener(scrollListener);

        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
    }

    private void loadFirstPage() {
        loadPage(0, null, null);
    }

    private void reloadStatements() {
        loadPage(0, startDate, endDate);
    }

    private void handleStatementsResponse(DepositStatementsResponse response) {
        // The reply goes to responseHandler, with showStatements passed as the callback that
        // receives it.
        responseHandler.handleResponse(this, this::showStatements, response);
    }

    private void showStatements(DepositStatementsResponse response) {
        // The empty-state text shows only when page offset 0 comes back with no items. An empty
        // reply at a non-zero offset hides it, and the rows already shown stay.
        noDataMessage.setVisibility(response.getItems().isEmpty() && scrollListener.getPageOffset() == 0 ? View.VISIBLE : View.GONE);

        // Offset 0 replaces the rows and any other offset appends to them.
        adapter.addItems(response.getItems(), scrollListener.getPageOffset() != 0);
        // A full page may mean more pages exist: 10 items sets hasMore to true, while 7 items sets
        // it to false.
        scrollListener.setHasMore(response.getItems().size() >= 10);
    }

    private void setRefreshing(Boolean isRefreshing) {
        swipeToRefresh.setRefreshing(isRefreshing);
    }

    /**
     * The report dialog calls this back. The format "email" sends the statement by email, and any
     * other format downloads a file; the chosen LiveData is observed with the matching handler
     * while the progress dialog is shown.
     */
    private void requestStatement(String cardNumber, String emailAddress, Date from, Date to, Integer pageIndex, String format) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        // Raw types let the single observe call below serve both branches, which produce different
        // LiveResponse types.
        LiveData action;
        Observer handler;

        if (format.equals("email")) {
            action = viewModel.sendStatementEmail(cardNumber, emailAddress, from, to, pageIndex);
            handler = (Observer<LiveResponse<BasicResponse>>) response -> handleEmailResponse(response);
        } else {
            action = viewModel.downloadStatementFile(format, emailAddress, from, to, pageIndex);
            handler = (Observer<LiveResponse<File>>) response -> handleFileDownload(format, response);
        }
        action.observe(this, handler);
    }

    private void handleFileDownload(String format, LiveResponse<File> response) {
        // The progress dialog stays up while the status is IN_PROGRESS; any other status dismisses
        // it and hands the response to responseHandler.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (LiveResponse<File> file) -> onFileResponse(response, format, file), response);
        }
    }

    private void handleEmailResponse(LiveResponse<BasicResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, success -> showEmailSent(success), response);
        }
    }

    /**
     * Opens the file carried by the outer response.
     */
    private void onFileResponse(LiveResponse<File> response, String format, LiveResponse<File> file) {
        openFile(response.getData(), format);
    }

    private void openFile(File file, String format) {
        // A null file does nothing, so no chooser appears.
        if (file != null) {
            // The authority must match the one the app's FileProvider is configured with, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "co.dalvevel.izmb.fileprovider", file);
            final Intent intentShareFile = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the chosen app open the content URI, and NO_HISTORY keeps that
            // viewer off the back stack once the user leaves it.
            intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // The MIME type comes from the content resolver for this URI, so the chooser offers
            // apps that can open that file type.
            intentShareFile.setDataAndType(uri, getContentResolver().getType(uri));
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intentShareFile, ""));
        }
    }

    /**
     * Every successful reply shows the same fixed message, whatever the payload holds.
     */
    private void showEmailSent(LiveResponse<?> data) {
        new MessageDialog(this, getString(R.string.operation_success_email_will_send));
    }
}
