/*
 * Shows the saved transfer destinations in a RecyclerView, filters them by type through a discrete
 * slider, and lets the user add, delete and sync them. onCreate binds the views, and setupViews
 * reads the sync setting and builds the adapter with three callbacks: bank by card prefix, bank
 * logo, and item click. observeDestinations then sends every emission of the destinations LiveData
 * to showDestinations, which rebuilds the adapter contents. Server deletes and syncs share one
 * ProgressDialog: it is shown before the request and dismissed by the response observers once a
 * status other than IN_PROGRESS arrives. The add screen is started with request code 1001.
 */
package co.dalvevel.izmb.ui.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.destinationssync.ServerDestinationDTO;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.more.destinations.AddDestinationActivity;
import co.dalvevel.izmb.ui.more.destinations.DestinationAdapter;
import co.dalvevel.izmb.ui.more.destinations.DestinationViewModel;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.NetworkUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved transfer destinations. When isSyncEnabled() is true, entries are split into a
 * server section and a local section, and the refresh button is shown.
 */
public class DestinationsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Set once in setupViews from isSyncEnabled(). It controls the sectioned layout, the refresh
     * button's visibility, and whether synced items go to the server when clicked.
     */
    private boolean serverMode;

    /**
     * Supplies the destinations LiveData and the bank records by code. It must be assigned before
     * onCreate runs, because observeDestinations and the adapter callbacks use it.
     */
    DepositsViewModel depositsViewModel;
    /**
     * Must be non-null before onCreate, because setupViews reads isSyncEnabled from it there.
     */
    DestinationViewModel destinationViewModel;
    ResponseHandler responseHandler;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.fabAddDestination)
    FloatingActionButton addDestinationButton;
    @BindView(R.id.ivRefresh)
    ImageView refresh;
    @BindView(R.id.tvEmptyList)
    TextView emptyList;
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;

    /**
     * Shared by the server delete and the refresh flows. It is created in setupViews, so it is
     * null before onCreate.
     */
    private ProgressDialog progressDialog;
    private DestinationAdapter destinationAdapter;

    /**
     * Rebuilds the adapter from scratch on each emission. In server mode, items that are synced or
     * marked for update go to the server section, and items marked shouldSave go to the local
     * section. An item that passes neither test is not shown. Outside server mode, every item not
     * marked deleted goes into one flat list. Example in server mode: [A synced, B shouldSave, C
     * neither] becomes title, A, title, B.
     */
    private void showDestinations(List<Destination> destinations) {
        List<Destination> unsynced = new ArrayList<>();
        List<Destination> synced = new ArrayList<>();
        // Clearing first means a null or empty list leaves the adapter empty, and the empty text
        // is then shown.
        destinationAdapter.clearDestinations();
        if (destinations != null && !destinations.isEmpty()) {
            // In server mode the list is split into a server section and a local section, each with a title item
            if (serverMode) {
                for (Destination dest : destinations) {
                    if (dest.isSynced() || dest.shouldUpdate()) {
                        synced.add(dest);
                    } else if (dest.shouldSave()) {
                        unsynced.add(dest);
                    }
                }
                if (!synced.isEmpty())
                    synced.add(0, new Destination(null, "ذخیره شده در سرور", -1));
                if (!unsynced.isEmpty())
                    unsynced.add(0, new Destination(null, "ذخیره محلی", -1));
                destinationAdapter.addDestinations(synced);
            } else {
                for (Destination dest : destinations) {
                    if (!dest.isDeleted())
                        unsynced.add(dest);
                }
            }
            destinationAdapter.addDestinations(unsynced);
        }
        // Checked after all rows are added, so the empty text also appears when every item was
        // left out by the rules above.
        emptyList.setVisibility(destinationAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Positive action of the mismatch warning. It runs the same sync as the refresh button,
     * including its network check, and does not use the dialog argument.
     */
    private void retrySync(MyAlertDialog dialog) {
        onRefreshClick();
    }

    /**
     * The slider position is passed as text. For example, position 2, labelled card in setupViews,
     * becomes "2". How each value matches items is decided by the adapter's filter.
     */
    private void filterByType(int id) {
        destinationAdapter.getFilter().filter(String.valueOf(id));
    }

    /**
     * Uses the first six characters of the number as a card prefix for BankLookup. If no bank is
     * stored for the resulting code, it falls back to the bank stored under "ETC". The number must
     * have at least six characters, or substring throws StringIndexOutOfBoundsException.
     */
    private Bank findBankForNumber(String number) {
        String cardPrefix = number.substring(0, 6);
        String code = BankLookup.getBankByCardPrefix(cardPrefix);
        Bank bank = depositsViewModel.getBank(code);
        if (bank == null)
            bank = depositsViewModel.getBank("ETC");
        return bank;
    }

    /**
     * Requires a bank with this code to be stored, because the result of getBank is dereferenced
     * directly.
     */
    private byte[] getBankLogo(String code) {
        Bank bank = depositsViewModel.getBank(code);
        return bank.getLogo();
    }

    /**
     * IN_PROGRESS emissions are ignored, so the dialog stays up. On the first final status it
     * closes the dialog and passes the response to responseHandler, with onServerDestinationLoaded
     * as the follow-up action.
     */
    private void onDeleteResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, handledResponse -> onServerDestinationLoaded(response, handledResponse), response);
        }
    }

    /**
     * Reads the data of the original response, not of the handled one, and casts it to
     * ServerDestinationDTO.
     */
    private void onServerDestinationLoaded(LiveResponse liveResponse, LiveResponse handledResponse) {
        ServerDestinationDTO destinationDTO = (ServerDestinationDTO) liveResponse.getData();
        showMismatchWarning(destinationDTO);
    }

    /**
     * Only closes the dialog; no result is shown to the user here.
     */
    private void onRefreshResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
            progressDialog.dismiss();
    }

    /**
     * Slider and filter are reset together, so the slider label always matches the filter in
     * effect.
     */
    private void resetFilter() {
        discreteSlider.setPosition(0);
        destinationAdapter.getFilter().filter("" + 0);
    }

    /**
     * Null clicks are ignored. An unsynced item is removed locally. A synced item gets flag 3 and is
     * sent to the server when online in server mode; otherwise it is deleted locally.
     */
    private void onDestinationClick(Destination destination) {
        // Any click resets the filter and hides the keyboard before the item is removed.
        if (destination != null) {
            resetFilter();
            ViewUtils.hideKeyboard(this, getCurrentFocus());
            if (!destination.isSynced()) {
                destinationViewModel.deleteDestination(destination);
            } else {
                // The flag is set before the branch, so both the server path and the local path
                // receive the item with flag 3.
                destination.setFlag(3);
                if (NetworkUtils.isNetworkAvailable(this) && serverMode) {
                    // The dialog is shown before the request so that onDeleteResponse can close it
                    // when a final status arrives.
                    progressDialog.show();
                    destinationViewModel.deleteOnServer(destination).observe(this, this::onDeleteResponse);
                } else {
                    destinationViewModel.deleteDestination(destination);
                }
            }
        }
    }

    private void observeDestinations() {
        // Observed with this activity as the lifecycle owner, so updates stop once it is
        // destroyed.
        depositsViewModel.getDestinations().observe(this, this::showDestinations);
    }

    @OnClick
    public void onAddDestinationClick() {
        // Request code 1001 is the one onActivityResult checks before syncing.
        startActivityForResult(new Intent(this, AddDestinationActivity.class), 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destinations);
        ButterKnife.bind(this);
        // setupViews must run before observeDestinations, because showDestinations needs
        // destinationAdapter and serverMode to be set.
        setupViews();
        observeDestinations();
    }

    private void showMismatchWarning(ServerDestinationDTO destination) {
        // Nothing is shown when the server reports no mismatch or duplicate.
        if (destination.isMismatchedOrDuplicated()) {
            MyAlertDialog.newInstance(getString(R.string.warning_2),
                    getString(R.string.err_destination_mismatch),
                    getString(R.string.cancel),
                    getString(R.string.sync),
                    DialogFragment::dismiss,
                    this::retrySync).show(getSupportFragmentManager(), null);
        }
    }

    private void setupViews() {
        // Read only once, so a change to the sync setting takes effect only when the activity is
        // created again.
        serverMode = destinationViewModel.isSyncEnabled();
        progressDialog = ViewUtils.createFontProgressDialog(this, false,
                getString(R.string.please_wait));
        discreteSlider.setLabels(getString(R.string.all), getString(R.string.account), getString(R.string.card),
                getString(R.string.iban), getString(R.string.mobile));
        discreteSlider.setOnDiscreteSliderChangeListener(this::filterByType);
        this.destinationAdapter = new DestinationAdapter(this, this::findBankForNumber, this::getBankLogo, this::onDestinationClick);
        refresh.setVisibility(serverMode ? View.VISIBLE : View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(destinationAdapter);
        // Scrolling down (dy > 0) hides the add button and scrolling up shows it. The visibility
        // checks avoid repeated hide or show calls while a scroll continues.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && addDestinationButton.getVisibility() == View.VISIBLE)
                    addDestinationButton.hide();
                else if (dy < 0 && addDestinationButton.getVisibility() != View.VISIBLE)
                    addDestinationButton.show();
            }
        });
    }

    @OnClick
    protected void onRefreshClick() {
        // When offline, only a connection error message is shown and no sync is started.
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressDialog.show();
            destinationViewModel.syncDestinations().observe(this, this::onRefreshResponse);
        } else {
            new MessageDialog(DestinationsActivity.this, getString(R.string.connection_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Syncs only when the add screen finished with RESULT_OK and set the "Refresh" extra to
        // true. A cancel or a missing Intent does nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("Refresh", false))
            onRefreshClick();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
