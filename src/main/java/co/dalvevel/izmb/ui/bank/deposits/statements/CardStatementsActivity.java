/*
 * Shows a card's statements in a refreshable list after it collects the card's credentials.
 * onCreate sets up the adapter and the view model, then opens CardInfoDialog. The dialog's submit
 * callback runs loadStatements, whose LiveData feeds handleResponse and, through ResponseHandler,
 * showStatements. Pulling to refresh reopens the same dialog, and the dialog's dismiss callback
 * finishes the activity.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public class CardStatementsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {
    /**
     * These three fields are read by supportFragmentInjector, onCreate and handleResponse, so they
     * need values before those run.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;
    @BindView(android.R.id.list)
    RecyclerView list;
    ResponseHandler responseHandler;
    @BindView(R.id.tvNoStatements)
    TextView noDataMessage;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;
    private CardStatementsViewModel viewModel;
    private CardStatementsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_statements);
        ButterKnife.bind(this);
        setupRecyclerView();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CardStatementsViewModel.class);
        // Posting to the view defers the dialog until the layout is attached rather than opening
        // it during onCreate.
        swipeToRefresh.post(this::showCardInfoDialog);
        swipeToRefresh.setOnRefreshListener(this::showCardInfoDialog);
    }

    private void handleResponse(LiveResponse response) {
        // Null and IN_PROGRESS emissions are skipped, so the spinner keeps turning until a final
        // status arrives.
        if ((response != null) && (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)) {
            swipeToRefresh.setRefreshing(false);
            // showStatements is handed to ResponseHandler as the callback that receives the
            // response.
            responseHandler
                    .handleResponse(CardStatementsActivity.this, liveResponse -> showStatements(liveResponse), response);
        }
    }

    private void setupRecyclerView() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        adapter = new CardStatementsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    private void loadStatements(String card, String cvv2, String pin2, String expire) {
        swipeToRefresh.setRefreshing(true);
        // Each call observes a new LiveData tied to this activity's lifecycle.
        viewModel.loadStatements(card, cvv2, pin2, expire).observe(this, this::handleResponse);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        finish();
    }

    private void showStatements(LiveResponse response) {
        // The empty-state text shows only when the returned list is empty; getData must hold a
        // CardStatementsResponse, or the cast throws ClassCastException.
        noDataMessage.setVisibility(((CardStatementsResponse) response.getData()).getItems().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.addItems(((CardStatementsResponse) response.getData()).getItems(), false);
    }

    public void showCardInfoDialog() {
        // Passes the launching Intent's "card" extra and STATEMENT_REQUEST; loadStatements then
        // receives card, cvv2, pin2 and expire in that order.
        CardInfoDialog.newInstance(getIntent().getStringExtra("card"), CardOTPPasswordType.STATEMENT_REQUEST, this::loadStatements, this::onDialogDismissed)
                .show(getSupportFragmentManager(), "card");
    }

}
