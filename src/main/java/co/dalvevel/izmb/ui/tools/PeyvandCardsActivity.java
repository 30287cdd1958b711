/*
 * Shows the cards returned by a Peyvand inquiry and starts the screen that adds one. onCreate
 * builds both view models from the injected factory, sets up a card adapter that looks up each
 * card's bank, and posts the first load. Each load observes the inquiry; finished responses go
 * through responseHandler to showCards, which refills the list and stores the request id. The add
 * button passes that id on, and an OK result from the add screen loads again. responseHandler and
 * viewModelFactory must be set before onCreate.
 */
package co.dalvevel.izmb.ui.tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.peyvand.PeyvandCardAdapter;
import co.dalvevel.izmb.ui.tools.peyvand.PeyvandViewModel;
import co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivity;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.ResponseHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.android.AndroidInjector;

/**
 * Lists the cards linked through Peyvand and adds new ones. The inquiry also returns the request
 * id that AddPeyvandCardActivity needs to register a card; a successful addition reloads the list.
 */
public class PeyvandCardsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * onActivityResult matches this code to recognise a result coming from the add-card screen.
     */
    private static final int REQUEST_ADD_CARD = 1001;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.fabAddPeyvandCard)
    FloatingActionButton addCardButton;

    /**
     * Package-private so they can be set from outside; onCreate reads the factory and
     * onCardsLoaded uses the handler.
     */
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;

    private PeyvandViewModel viewModel;
    private DepositsViewModel depositsViewModel;
    private PeyvandCardAdapter adapter;
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peyvand_cards);
        ButterKnife.bind(this);
        setTitle(R.string.peyvand_cards);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(PeyvandViewModel.class);
        // DepositsViewModel here is only used for the bank lookups in resolveBank.
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);

        // The adapter calls resolveBank with a card number to get the Bank it shows for that card.
        adapter = new PeyvandCardAdapter(this::resolveBank);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        swipeLayout.setColorSchemeResources(R.color.colorAccentDark);
        swipeLayout.setOnRefreshListener(this::loadCards);
        // The first load is posted rather than called directly, so it runs after the view is laid
        // out; a pull to refresh calls the same method.
        swipeLayout.post(this::loadCards);
    }

    /**
     * The bank comes from the card's first six digits; an unknown prefix falls back to the "ETC"
     * entry.
     */
    private Bank resolveBank(String pan) {
        // For "1234567890123456" the prefix "123456" is looked up; a null or shorter number skips
        // the lookup and goes straight to "ETC".
        Bank bank = pan != null && pan.length() >= 6 ? depositsViewModel.getBank(BankLookup.getBankByCardPrefix(pan.substring(0, 6))) : null;
        return bank != null ? bank : depositsViewModel.getBank("ETC");
    }

    private void loadCards() {
        swipeLayout.setRefreshing(true);
        // Every load, first or from a pull, adds this observer to the LiveData that inquireCards
        // returns.
        viewModel.inquireCards().observe(this, this::onCardsLoaded);
    }

    private void onCardsLoaded(LiveResponse<InquiryResponse> response) {
        // In-progress updates are skipped so the spinner keeps turning until a final result
        // arrives.
        if (response == null || response.isInProgress())
            return;
        swipeLayout.setRefreshing(false);
        // showCards is the callback handed to the response handler along with the response.
        responseHandler.handleResponse(this, this::showCards, response);
    }

    private void showCards(LiveResponse<InquiryResponse> response) {
        InquiryResponse inquiry = response.getData();
        // The list is emptied before the null check, so an inquiry without data leaves an empty
        // list and keeps the earlier request id.
        adapter.clearCards();
        if (inquiry == null)
            return;
        requestId = inquiry.getRequestId();
        if (inquiry.getCards() != null) {
            // Inserting at the current count appends, so the cards keep the order of the response.
            for (InquiryResponse.PeyvandCard card : inquiry.getCards())
                adapter.insertCard(adapter.getItemCount(), card);
        }
    }

    @OnClick(R.id.fabAddPeyvandCard)
    public void onAddCardClick() {
        // requestId is still null if no inquiry has returned data yet.
        startActivityForResult(new Intent(this, AddPeyvandCardActivity.class)
                .putExtra("RequestId", requestId), REQUEST_ADD_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful addition reloads; a cancelled add screen leaves the list as it is.
        if (requestCode == REQUEST_ADD_CARD && resultCode == RESULT_OK)
            loadCards();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
