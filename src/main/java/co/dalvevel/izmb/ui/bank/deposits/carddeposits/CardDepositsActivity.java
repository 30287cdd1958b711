/*
 * Lists the deposits linked to one card and lets the user link more or unlink them. The card
 * number comes from the intent extra "source". Loading first fetches the user's deposits through
 * DepositsViewModel, then the card's deposits through CardDepositsViewModel, and copies titles
 * from the first list onto the second before handing it to the adapter. Adding goes through
 * CardAddDepositDialog and removing through a confirmation dialog; both end in updateDeposit,
 * whose result shows a success message and reloads the list. viewModelFactory must be set before
 * onCreate, which uses it.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

public class CardDepositsActivity extends BaseActivity implements HasSupportFragmentInjector, CardDepositListener,
        CardAddDepositDialog.DepositSelectionListener {
    @BindView(R.id.fabAddDeposit)
    FloatingActionButton addDepositButton;
    /**
     * Returned through supportFragmentInjector to fragments hosted by this activity.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoDeposits)
    TextView noDataMessage;
    /**
     * Receives each finished response together with the callback to run for the success case.
     */
    ResponseHandler responseHandler;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;
    ViewModelProvider.Factory viewModelFactory;
    private CardDepositsAdapter adapter;
    private CardDepositsViewModel cardDepositsViewModel;
    private DepositsViewModel depositsViewModel;
    /**
     * Created once in setupList and shown for the length of each link or unlink request.
     */
    private ProgressDialog progressDialog;

    /**
     * Called for both linking and unlinking. After the message, the whole list is fetched again so
     * that it reflects the change.
     */
    private void onOperationSuccess(LiveResponse<BasicResponse> result) {
        new MessageDialog(this, getString(R.string.operation_success));
        loadDeposits();
    }

    /**
     * Linking uses remove false, while unlinking in onRemoveConfirmed uses true.
     */
    private void addDepositFromSelection(Deposit deposit) {
        updateDeposit(deposit.getDepositNumber(), false);
    }

    @Override
    public void onDepositSelected(Deposit deposit) {
        addDepositFromSelection(deposit);
    }

    /**
     * Posted from onCreate, so the first load runs on a later pass of the message queue, after
     * onCreate has returned.
     */
    private void reloadAfterLayout() {
        loadDeposits();
    }

    private void onRefreshRequested() {
        loadDeposits();
    }

    /**
     * The alert is closed after the request has started, and progressDialog shows progress from
     * then on.
     */
    private void onRemoveConfirmed(CardDepositsResponse.CardDeposit deposit, MyAlertDialog dialog) {
        updateDeposit(deposit.getDeposit(), true);
        dialog.dismiss();
    }

    /**
     * Serves both link and unlink results. IN_PROGRESS updates are ignored, so the progress dialog
     * stays up until any other status arrives. The handler then gets the response, with
     * onOperationSuccess as its success path.
     */
    private void onRemoveResult(LiveResponse<BasicResponse> result) {
        if (result.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            this.progressDialog.dismiss();
            this.responseHandler.handle(this, this::onOperationSuccess, result);
        }
    }

    /**
     * Each call observes the LiveData returned for that call. The refresh indicator set here is
     * cleared in onDepositsLoaded or handleCardDepositsResult.
     */
    private void loadDeposits() {
        swipeToRefresh.setRefreshing(true);
        depositsViewModel.getDeposits(true, false).observe(this, this::onDepositsLoaded);
    }

    private void setupList() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        adapter = new CardDepositsAdapter(this);
        LinearLayoutManager l = new LinearLayoutManager(this);
        list.setLayoutManager(l);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A visibility of 0 is View.VISIBLE. Scrolling down hides a visible button,
                // scrolling up shows a hidden one, and a dy of 0 changes nothing.
                if (dy > 0 && addDepositButton.getVisibility() == 0) {
                    addDepositButton.hide();
                } else if (dy < 0 && addDepositButton.getVisibility() != 0) {
                    addDepositButton.show();
                }
            }
        });
    }

    /**
     * A null list ends loading here: the indicator stops, and whether the empty message shows
     * depends on what the adapter already holds. Otherwise the card's deposits are requested with
     * the pan from the intent, and the full list is kept for looking up titles.
     */
    private void onDepositsLoaded(List<Deposit> deposits) {
        if (deposits != null) {
            String pan = getIntent().getStringExtra("source");
            cardDepositsViewModel.getCardDeposits(pan).observe(this, result -> handleCardDepositsResult(deposits, pan, result));
        } else {
            swipeToRefresh.setRefreshing(false);
            noDataMessage.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Clears the adapter first, so a reload replaces rows instead of appending them. Each card
     * deposit whose number matches one of the user's deposits takes that deposit's title, and
     * every card deposit gets the card number so the main row can show it. With no data or no
     * items, the list stays empty and the no-data message shows.
     */
    private void applyCardDeposits(List<Deposit> deposits, String pan, LiveResponse<CardDepositsResponse> result) {
        adapter.clearDeposits();
        if (!(result.getData() == null || result.getData().getItems() == null)) {
            for (final CardDepositsResponse.CardDeposit cardDeposit : result.getData().getItems()) {
                Deposit deposit = ListUtils.findFirst(deposits, de -> de.getDepositNumber().equals(cardDeposit.getDeposit()));
                if (deposit != null) {
                    cardDeposit.setDepositTitle(deposit.getDepositTitle());
                }
                cardDeposit.setPan(pan);
            }
            adapter.addDeposits(result.getData().getItems());
        }
        noDataMessage.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void handleCardDepositsResult(List<Deposit> deposits, String pan, LiveResponse<CardDepositsResponse> result) {
        // In-progress emissions leave the indicator running. Any other status stops it before the
        // handler decides whether applyCardDeposits runs.
        if (result.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeToRefresh.setRefreshing(false);
            responseHandler.handle(this, res -> applyCardDeposits(deposits, pan, res), result);
        }
    }

    /**
     * The same "source" extra used for loading identifies the card; remove true unlinks and false
     * links. The progress dialog is closed in onRemoveResult.
     */
    public void updateDeposit(String depositNumber, boolean remove) {
        progressDialog.show();
        cardDepositsViewModel.setDepositState(getIntent().getStringExtra("source"), depositNumber, remove).observe(this, resp -> onRemoveResult(resp));
    }

    @OnClick
    protected void onAddDepositClick(View view) {
        // Numbers already on the card are passed as exclusions, so the dialog offers only deposits
        // not yet linked. For example, rows A and B mean the dialog hides A and B.
        ArrayList<String> excludes = new ArrayList<>();
        for (CardDepositsResponse.CardDeposit deposit : adapter.getDeposits()) {
            excludes.add(deposit.getDeposit());
        }
        // The method reference is the listener for this dialog instance. A dialog recreated later
        // falls back to this activity through onDepositSelected.
        CardAddDepositDialog.newInstance(excludes, this::addDepositFromSelection).show(getSupportFragmentManager(), "show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_deposits);
        ButterKnife.bind(this);
        setupList();
        cardDepositsViewModel = ViewModelProviders.of(this, viewModelFactory).get(CardDepositsViewModel.class);
        depositsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        this.swipeToRefresh.post(this::reloadAfterLayout);
        this.swipeToRefresh.setOnRefreshListener(this::onRefreshRequested);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    @Override
    public void onRemoveDeposit(CardDepositsResponse.CardDeposit cardDeposit) {
        // Asks for confirmation first. Cancel only dismisses the alert, and accept calls
        // onRemoveConfirmed with this deposit.
        MyAlertDialog.newInstance(getString(R.string.remove_deposit_from_card), getString(R.string.card_deposit_remove, cardDeposit.getDeposit()), getString(R.string.cancel), getString(R.string.accept), DialogFragment::dismiss, dialog -> onRemoveConfirmed(cardDeposit, dialog)).show(getSupportFragmentManager(), null);
    }
}
