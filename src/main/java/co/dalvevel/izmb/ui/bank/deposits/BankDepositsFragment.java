/*
 * Shows a customer's bank accounts and cards in one list, filtered by a three-position slider
 * whose position is passed to the adapter's filter as a string. onActivityCreated gets the view
 * models, wires the views and calls onLoggedIn. With a customer loaded, onLoggedIn fetches
 * deposits from the server (refreshData); otherwise it rebuilds the list from the view model
 * (reloadList). A finished deposit fetch goes to the response handler with showLoadError as both
 * its success and fallback callback, and showLoadError ends by calling reloadList. Card rows
 * arrive separately through a card LiveData that is re-subscribed on each load.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.di.Injectable;
import co.dalvevel.izmb.model.CustomException;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bank.deposits.user.UserViewModel;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class BankDepositsFragment extends Fragment implements Injectable, LoggedInListener, ClubRefreshListener, CardViewHolder.LoginChecker {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    @Inject
    AnalyticsLogger analytics;

    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    @BindView(R.id.fabAddCard)
    FloatingActionButton addCardButton;
    @BindView(R.id.tvLastUpdateDate)
    TextView lastUpdateDateText;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    /**
     * Wait dialog created in setupViews, shown by onRefreshRequested and dismissed in onUserLoaded
     * once the forced user fetch finishes.
     */
    protected ProgressDialog progressDialog;

    @BindView(android.R.id.list)
    RecyclerView list;
    private BankDepositsAdapter adapter;
    private DepositsViewModel depositsViewModel;
    private UserViewModel userViewModel;
    /**
     * The card LiveData currently observed, kept so observeCards can remove this fragment's
     * observers from it before subscribing to a new one; otherwise each earlier subscription would
     * also keep calling showCards.
     */
    private LiveData<List<BankCardListItem>> cardListItems;

    /**
     * Starts a server reload: it empties the list, resets the slider to position 0, locks it and
     * shows the spinner until onDepositsResponse sees a finished response. Without a loaded
     * customer it only shows the not-logged-in message, because the username it sends comes from
     * that customer.
     */
    private void refreshData() {
        if (!depositsViewModel.isCustomerLoaded()) {
            new MessageDialog(getActivity(), getString(R.string.err_not_logged_in));
            return;
        }

        adapter.clearItems();
        discreteSlider.setPosition(0);
        // Stays locked until reloadList re-enables it, so the filter cannot change while rows are
        // being rebuilt.
        discreteSlider.setEnabled(false);
        swipeLayout.setRefreshing(true);

        String username = depositsViewModel.getCustomer().getUsername();
        depositsViewModel.fetchUserDeposits(username)
                .observe(this, this::onDepositsResponse);

        observeCards();
    }

    /**
     * Must run after the view models exist, because the presenter given to the adapter receives
     * depositsViewModel.
     */
    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(getActivity(), false, getString(R.string.please_wait));

        // The swipe gesture is off; the layout only serves as a spinner driven by setRefreshing.
        swipeLayout.setEnabled(false);
        swipeLayout.setColorSchemeResources(R.color.colorAccentDark);
        adapter = new BankDepositsAdapter(
                new DepositsPresenter(getActivity(), this, getFragmentManager(),
                        depositsViewModel, responseHandler), this, this);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int index = discreteSlider.getPosition();
                // The add-card button hides on a downward scroll and comes back on an upward one,
                // but only at positions 0 and 2 (all and cards, per the labels set below); at
                // position 1 onSliderChanged keeps it hidden.
                if (dy > 0 && addCardButton.getVisibility() == View.VISIBLE &&
                        (index == 0 || index == 2)) {
                    addCardButton.hide();
                } else if (dy < 0 && addCardButton.getVisibility() != View.VISIBLE &&
                        (index == 0 || index == 2)) {
                    addCardButton.show();
                }
            }
        });

        discreteSlider.setLabels(getString(R.string.all), getString(R.string.deposits), getString(R.string.cards));

        // The icon is tinted with the theme's primary color, and its bounds are set by hand
        // because setCompoundDrawables draws a drawable at its own bounds, which are empty until
        // set.
        Drawable refreshIcon = androidx.appcompat.content.res.AppCompatResources
                .getDrawable(getActivity(), R.drawable.ic_refresh_white_16dp);
        refreshIcon.setColorFilter(ViewUtils.getThemeAttributeValue(getActivity(), R.attr.colorPrimary), PorterDuff.Mode.MULTIPLY);
        // Placeholder "-" date until reloadList writes the real one.
        lastUpdateDateText.setText(String.format("%s: -", getString(R.string.last_update_date)));
        refreshIcon.setBounds(0, 0, refreshIcon.getIntrinsicWidth(), refreshIcon.getIntrinsicHeight());
        lastUpdateDateText.setCompoundDrawables(refreshIcon, null, null, null);
    }

    /**
     * IN_PROGRESS emissions are ignored; any other status stops the spinner before the handler
     * runs.
     */
    private void onDepositsResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeLayout.setRefreshing(false);

            responseHandler.handleResponseWithFallback(getActivity(),
                    this::showLoadError,
                    this::showLoadError, response);
        }
    }

    /**
     * Runs on each emission of the card LiveData. Cards not allowed for the loaded customer's CIF
     * have their CVV2 set to "-" and their balance cleared on the card objects themselves; the CIF
     * is null when no customer is loaded. Deleted cards are skipped, and each kept card is
     * appended after the current rows. The slider position is then reapplied as the filter, so
     * position 2 becomes filter text "2".
     */
    private void showCards(List<BankCardListItem> cards) {
        String cif = depositsViewModel.isCustomerLoaded() ? depositsViewModel.getCustomer().getCif() : null;
        adapter.reapplyFilter();

        for (BankCardListItem card : cards) {
            if (!card.card.isCifAllowed(cif)) {
                card.card.setCvv2("-");
                card.card.setBalance(null);
            }
            if (!card.card.isDeleted()) {
                adapter.insertItem(adapter.getItemCount(), new BankDepositsAdapter.DepositItem(card));
            }
        }

        adapter.getFilter().filter(String.valueOf(discreteSlider.getPosition()));
    }

    /**
     * Only reruns the filter once the user fetch finishes; card rows themselves come through
     * showCards.
     */
    private void onCardsRefreshed(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            adapter.getFilter().filter(String.valueOf(discreteSlider.getPosition()));
        }
    }

    private void onLastUpdateClick(View view) {
        refreshData();
    }

    /**
     * Position 1 hides the add-card button and positions 0 and 2 show it, the same rule the scroll
     * listener applies.
     */
    private void onSliderChanged(int position){
        adapter.getFilter().filter(String.valueOf(position));
        if (position != 0 && position != 2) {
            addCardButton.hide();
        } else {
            addCardButton.show();
        }
    }

    /**
     * Second half of onRefreshRequested: when the forced user fetch stops being in progress, it
     * dismisses the wait dialog and binds the response data, cast to User, to the row that asked
     * for it.
     */
    private void onUserLoaded(ClubBindable clubBindable, LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            clubBindable.bind((User) response.getData());
        }
    }

    private void observeCards() {
        if (cardListItems != null)
            cardListItems.removeObservers(this);
        cardListItems = depositsViewModel.getCardListItems();
        cardListItems.observe(this,
                this::showCards);
    }

    /**
     * Rebuilds the list from the view model. For the loaded customer, each account row is followed
     * directly by that account's card rows, so cards appear under their account. It then
     * re-subscribes to card items, starts a non-forced user fetch whose completion reapplies the
     * filter, writes the last-update text and unlocks the slider.
     */
    private void reloadList() {
        adapter.clearItems();
        discreteSlider.setPosition(0);
        boolean loaded = depositsViewModel.isCustomerLoaded();
        if (loaded) {
            for (BankAccount account : depositsViewModel
                    .getAccountsOf(depositsViewModel.getCustomer().getId())) {
                adapter.insertItem(adapter.getItemCount(),
                        new BankDepositsAdapter.DepositItem(account));

                for (BankCardListItem card : depositsViewModel.getCardsOf(account.getId())) {
                    adapter.insertItem(adapter.getItemCount(), new BankDepositsAdapter.DepositItem(card));
                }
            }
        }

        observeCards();

        userViewModel.fetchUser(false)
                .observe(this, this::onCardsRefreshed);
        // Example: with a customer loaded and the card-updated flag false, the text is label,
        // last-updated text and the card-update-failed notice. With no customer it reads label,
        // "-" and an empty suffix.
        lastUpdateDateText.setText(
                String.format("%s: %s %s", getString(R.string.last_update_date),
                        loaded ? depositsViewModel.getLastUpdatedText() : "-",
                        loaded && !depositsViewModel.isCardUpdated() ?
                                getString(R.string.card_update_failed) : ""));
        discreteSlider.setEnabled(true);
    }

    public BankDepositsFragment() {
        // Required empty public constructor
    }

    public static BankDepositsFragment newInstance() {
        Bundle args = new Bundle();
        BankDepositsFragment fragment = new BankDepositsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Works out the error to show. On a successful response it is the card-load exception carried
     * in the deposits data, and null there means nothing to report. On failure a new exception is
     * built from the response's status, error and message. The dialog reads "message (error)",
     * falling back to the operation-failed string and "-1". The list is rebuilt afterwards whether
     * or not a dialog was shown.
     */
    @SuppressWarnings("Duplicates")
    private void showLoadError(LiveResponse<UserDepositsResponse> response) {
        CustomException ex = response.isSuccessful()
                ? response.getData().getCardLoadException() :
                new CustomException(response.getStatus(), response.getError(), response.getMessage());

        if (ex != null) {
            new MessageDialog(getActivity(), String.format("%s (%s)",
                    ex.getMessage() != null ? ex.getMessage() : getString(R.string.operation_failed),
                    ex.getError() != null ? ex.getError() : "-1"));
        }

        reloadList();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding here fills the @BindView fields, which setupViews needs in onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_bank_deposits, container, false);
        ButterKnife.bind(this, view);
        analytics.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Answers the list rows' login checks with the same customer-loaded flag that refreshData
     * tests.
     */
    @Override
    public boolean isLoggedIn() {
        return depositsViewModel.isCustomerLoaded();
    }

    @OnClick(R.id.fabAddCard)
    public void onAddCardClick() {
        Intent intent = new Intent(getActivity(), AddCardActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Called with the row that wants fresh user data; the fetch is forced, unlike the one in
     * reloadList.
     */
    @Override
    public void onRefreshRequested(ClubBindable bindable) {
        progressDialog.show();
        userViewModel.fetchUser(true)
                .observe(this, response -> onUserLoaded(bindable, response));
    }

    /**
     * The null check covers calls that arrive before onActivityCreated has created the view model.
     * With no customer, reloadList leaves the list empty and shows "-" as the date.
     */
    @Override
    public void onLoggedIn() {
        if (depositsViewModel != null) {
            if (depositsViewModel.isCustomerLoaded()) {
                refreshData();
            } else {
                reloadList();
            }
        }
    }

    /**
     * Order matters: the view models come first because setupViews and onLoggedIn use them, and
     * the views are wired before the first load. The subscription made here is replaced by the one
     * refreshData or reloadList makes through observeCards.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        depositsViewModel = ViewModelProviders.of(this,
                viewModelFactory).get(DepositsViewModel.class);
        userViewModel = ViewModelProviders.of(this,
                viewModelFactory).get(UserViewModel.class);

        setupViews();
        observeCards();

        onLoggedIn();

        lastUpdateDateText.setOnClickListener(this::onLastUpdateClick);
        discreteSlider.setOnDiscreteSliderChangeListener(this::onSliderChanged);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
