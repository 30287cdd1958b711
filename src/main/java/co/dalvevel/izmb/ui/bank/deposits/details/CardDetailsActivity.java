/*
 * Shows one bank card, picked by the "CardId" intent extra: bank colour and logo, PAN, optional
 * title, expiration, masked CVV2 and balance, plus a widget grid for the section chosen on a
 * two-position slider. onCreate binds the views, builds the widget adapter, wires the slider and
 * observes the card. showCard finishes the activity on a null card; otherwise it builds a
 * DepositsPresenter and rebinds the refresh, share and overflow buttons. The login state read in
 * showCard gates balance refresh and reporting, and removal reported through CardRemovedListener
 * also closes the screen.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.CardRemovedListener;
import co.dalvevel.izmb.ui.bank.deposits.DepositBindable;
import co.dalvevel.izmb.ui.bank.deposits.DepositsPresenter;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.WidgetAdapter;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class CardDetailsActivity extends BaseActivity implements HasSupportFragmentInjector, DepositBindable, CardRemovedListener {
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    /**
     * Coloured with the bank colour in showCard, and used as the share image source in
     * onShareClick.
     */
    @BindView(R.id.card_background)
    CardView cardBackground;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.ivIcon)
    ImageView icon;
    @BindView(R.id.tvPan)
    TextView panText;
    @BindView(R.id.tvTitle)
    TextView titleText;
    @BindView(R.id.tvExpirationDate)
    TextView expirationDateText;
    @BindView(R.id.tvCVV2)
    TextView cvv2Text;
    @BindView(R.id.tvBalance)
    TextView balanceText;
    @BindView(R.id.btnRefreshBalance)
    View refreshBalanceButton;
    @BindView(R.id.btnShare)
    View shareButton;
    @BindView(R.id.btnOverflow)
    View moreButton;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ResponseHandler responseHandler;
    /**
     * Both view models arrive by field injection rather than from a ViewModelProvider.
     */
    @Inject
    DepositsViewModel depositViewModel;
    @Inject
    DepositDetailsViewModel viewModel;
    private WidgetAdapter widgetAdapter;
    /**
     * Section index the slider currently wants; -1 until the first onSliderChanged. Observers
     * compare against it to drop emissions for sections no longer selected.
     */
    private int selectedSection = -1;

    private void showWidgets(List<Widget> widgets) {
        // Same clear-then-append rebuild as on the account screen, order kept; [A, 35, B] shows A
        // then B.
        widgetAdapter.clearWidgets();

        // widget 35 is not shown on the card details screen
        for (Widget widget : widgets)
            if (widget.getId() != 35L)
                widgetAdapter.insertWidget(widgetAdapter.getItemCount(), widget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_card_details);
        ButterKnife.bind(this);

        // Builds widgetAdapter before the slider is wired. It needs depositViewModel, which is
        // already injected by this point.
        setupWidgets();

        // Needs at least two sections; labels go in as section 1, then section 0, to match
        // onSliderChanged.
        discreteSlider.setLabels(
                viewModel.getSections().get(1).getTitle(),
                viewModel.getSections().get(0).getTitle());
        discreteSlider.setOnDiscreteSliderChangeListener(this::onSliderChanged);
        discreteSlider.setPosition(0);

        // A missing extra falls back to id 0. Observation is lifecycle-bound, and a null emission
        // closes the screen through showCard.
        viewModel.getCard(getIntent().getLongExtra("CardId", 0))
                .observe(this, this::showCard);
    }

    @Override
    protected void onResume() {
        super.onResume();

        widgetAdapter.setRequireLogin(viewModel.isLoggedIn());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void bindDeposit(Deposit deposit) {
        // Throws ClassCastException for any Deposit that is not a BankCard.
        showCard((BankCard) deposit);
    }

    @Override
    public void onRemoved() {
        // Also reached from showCard when the observed card is null.
        finish();
    }

    /**
     * Report needs login; without it a MessageDialog with err_login_to_use_service is created, but
     * the click still counts as handled. Every other known id goes to the presenter; unknown ids
     * return false.
     */
    private boolean onMoreMenuItemClick(boolean isLoggedIn, DepositsPresenter presenter, BankCard card, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_report:
                if (isLoggedIn)
                    presenter.reportDeposit(card, this);
                else new MessageDialog(this, getString(R.string.err_login_to_use_service));
                return true;
            case R.id.action_block:
                presenter.blockCard(card, this);
                return true;
            case R.id.action_deposits:
                presenter.showDeposits(card, this);
                return true;
            case R.id.action_edit:
                presenter.editCard(card, this);
                return true;
            case R.id.action_remove:
                presenter.removeCard(card, this);
                return true;
            case R.id.action_change_pin:
                presenter.changePin(card, this);
                return true;
            case R.id.action_qr:
                presenter.showQr(card);
                return true;
        }

        return false;
    }

    /**
     * expirationShown decides whether share_all appends the date: PAN P and date E give "P\nE",
     * while with no date the text is "P\n". The cvv2 and exp branches refuse empty values with a
     * MessageDialog naming the field and return false without sharing.
     */
    private boolean onShareMenuItemClick(BankCard card, boolean expirationShown, MenuItem item) {
        String text;

        switch (item.getItemId()) {
            case R.id.share_all:
                text = card.getPan() + "\n" +
                        (expirationShown ? card.getExpirationDate() : "");
                break;
            case R.id.share_pan:
                text = card.getPan();
                break;
            case R.id.share_cvv2:
                if (TextUtils.isEmpty(card.getCvv2())) {
                    new MessageDialog(this, getString(R.string.err_empty_selected_share_deposit, getString(R.string.cvv2)));
                    return false;
                }
                text = card.getCvv2();
                break;
            case R.id.share_exp:
                if (TextUtils.isEmpty(card.getExpirationDate())) {
                    new MessageDialog(this, getString(R.string.err_empty_selected_share_deposit, getString(R.string.expiration_date)));
                    return false;
                }
                text = card.getExpirationDate();
                break;
            default:
                return false;
        }

        shareText(text);

        return true;
    }

    private void showCard(BankCard card) {
        // A null card ends the screen before any field is read.
        if (card == null) {
            onRemoved();
            return;
        }

        DepositsPresenter presenter = new DepositsPresenter(this, this, getSupportFragmentManager(), depositViewModel, responseHandler);
        // Synchronous bank lookup by the card's bank id. The bank and its colour, logo and SWIFT
        // code are used below without null checks.
        Bank bank = viewModel.getBank(card.getBankId());
        // Login snapshot taken for each emission; the click handlers keep this value until the
        // next emission rebinds them.
        boolean grantedCustomer = depositViewModel.isCustomerLoaded();

        // Color.parseColor throws IllegalArgumentException when the bank colour string is not a
        // colour it recognises.
        cardBackground.setCardBackgroundColor(Color.parseColor(bank.getColor()));
        titleText.setVisibility(card.getTitle() == null ? View.GONE : View.VISIBLE);

        // decodeByteArray returns null for bytes it cannot decode, which leaves the icon empty.
        icon.setImageBitmap(BitmapFactory.decodeByteArray(bank.getLogo(), 0, bank.getLogo().length));
        panText.setText(StringUtils.insertEvery(card.getPan(), 4, '-'));
        titleText.setText(card.getTitle());
        // A null expiration shows "-"; otherwise the date goes through StringUtils.insertEvery
        // with 2 and '/'.
        expirationDateText.setText(String.format("%s: %s", getString(R.string.expiration),
                card.getExpirationDate() == null ? "-" : StringUtils.insertEvery(card.getExpirationDate(), 2, '/')));
        // The CVV2 is always shown as "***", whatever the card holds; the real value only leaves
        // through share_cvv2.
        cvv2Text.setText(String.format("%s: %s", getString(R.string.cvv2), "***"));
        // A null balance shows "-"; otherwise "###,###" groups thousands and drops fractions, so
        // 2500000 shows as 2,500,000.
        balanceText.setText(String.format("%s: %s %s", getString(R.string.balance),
                card.getBalance() != null ? new DecimalFormat("###,###").format(card.getBalance()) : "-", getString(R.string.rials)));
        // balance refresh is only offered for cards of the bank with this SWIFT code
        refreshBalanceButton.setVisibility(bank.getSwiftCode().equals("IRZAIR") ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each emission and capture this card, presenter and login
        // snapshot.
        refreshBalanceButton.setOnClickListener(v -> onRefreshBalance(grantedCustomer, presenter, card, v));
        shareButton.setOnClickListener(v -> onShareClick(card, v));
        moreButton.setOnClickListener(v -> showMoreMenu(card, grantedCustomer, presenter, v));
    }

    private void setupWidgets() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                getResources().getInteger(R.integer.widget_span_count));
        // Synchronous card lookup by the same extra. The card must exist, because getPan is called
        // on it.
        widgetAdapter = new WidgetAdapter(false, depositViewModel.getCardById(
                getIntent().getLongExtra("CardId", 0)).getPan(), true);
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(widgetAdapter);
    }

    private void onRefreshBalance(boolean isLoggedIn, DepositsPresenter presenter, BankCard card, View v) {
        // Without login the presenter is never called; an error dialog is created instead.
        if (isLoggedIn)
            presenter.refreshBalance(card, this);
        else
            new MessageDialog(this, getString(R.string.err_login_to_use_service));
    }

    private void onShareClick(BankCard card, View v) {
        // The share menu opens only when a share image can be built from the card view; otherwise
        // a MessageDialog with err_can_not_share is created.
        if (BitmapUtils.createShareIntent(this, cardBackground) == null) {
            new MessageDialog(this, getString(R.string.err_can_not_share));
            return;
        }

        showShareMenu(v, card);
    }

    private void showShareMenu(View v, BankCard card) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.action_share_card, popupMenu.getMenu());

        // Items for a null or empty expiration or CVV2 are hidden. showExp is passed on so that
        // share_all leaves out a missing date.
        boolean showExp = card.getExpirationDate() != null && !card.getExpirationDate().isEmpty();
        boolean showCvv2 = card.getCvv2() != null && !card.getCvv2().isEmpty();
        // action_share_card must contain both ids, because setVisible is called on the found items
        // directly.
        popupMenu.getMenu().findItem(R.id.share_exp).setVisible(showExp);
        popupMenu.getMenu().findItem(R.id.share_cvv2).setVisible(showCvv2);

        popupMenu.setOnMenuItemClickListener(item -> onShareMenuItemClick(card, showExp, item)
        );

        ViewUtils.applyFontToMenu(this, popupMenu.getMenu());

        popupMenu.show();
    }

    private void onSliderChanged(int position) {
        // slider position 0 shows the second section and vice versa
        int sectionPos = position == 0 ? 1 : 0;
        // Record the wanted section before observing, so the check inside the observer sees it.
        selectedSection = sectionPos;
        // Earlier observers stay attached, but their emissions fail the sectionPos check. Position
        // 0 (section 1) then 1 (section 0) drops later section-1 updates. Moving back to 0 adds a
        // second section-1 observer; both pass and each redraws the same list, since showWidgets
        // clears first.
        viewModel.getWidgetsOfSection(viewModel.getSections().get(sectionPos)).observe(this,
                widgets -> {
                    if (sectionPos == selectedSection)
                        showWidgets(widgets);
                });
    }

    private void showMoreMenu(BankCard card, boolean isLoggedIn, DepositsPresenter presenter, View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        // A card with no CIF gets actions_card_manual, any other card gets actions_card. Both
        // menus must contain action_report, which stays disabled without login.
        popupMenu.getMenuInflater().inflate(card.getCif() == null ?
                R.menu.actions_card_manual : R.menu.actions_card, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.action_report).setEnabled(isLoggedIn);

        popupMenu.setOnMenuItemClickListener(item -> onMoreMenuItemClick(isLoggedIn, presenter, card, item)
        );

        ViewUtils.applyFontToMenu(this, popupMenu.getMenu());

        popupMenu.show();
    }

    /**
     * Same plain-text ACTION_SEND through a chooser as on the account screen.
     */
    private void shareText(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }
}
