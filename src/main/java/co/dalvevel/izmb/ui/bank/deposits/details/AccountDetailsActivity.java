/*
 * Shows one bank account, picked by the "AccountId" intent extra, with its title, number, IBAN and
 * grouped balance, plus a grid of widgets for the section chosen on a two-position slider.
 * onCreate binds the views, gets both view models through the injected factory, builds the widget
 * adapter, wires the slider and then observes the account, sending every emission to showAccount.
 * showAccount builds a fresh DepositsPresenter and rebinds the refresh, share and overflow buttons
 * so their handlers act on the latest account. The share and overflow popups either send plain
 * text through a chooser or hand the click to the presenter.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.model.Deposit;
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

/**
 * As DepositBindable it can be handed a deposit to redisplay, and it supplies fragment injection
 * to the fragments it hosts.
 */
public class AccountDetailsActivity extends BaseActivity implements HasSupportFragmentInjector, DepositBindable {
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    /**
     * Used as the image source checked by BitmapUtils.createShareIntent before the share menu
     * opens.
     */
    @BindView(R.id.cardBackground)
    View cardBackground;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvAccount)
    TextView accountText;
    @BindView(R.id.tvNumber)
    TextView numberText;
    @BindView(R.id.tvIBAN)
    TextView ibanText;
    @BindView(R.id.tvBalance)
    TextView balanceText;
    @BindView(R.id.btnRefreshBalance)
    View refreshBalanceButton;
    @BindView(R.id.btnShare)
    View shareButton;
    @BindView(R.id.btnOverflow)
    ImageButton moreButton;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Used for both ViewModelProviders lookups, so both view models are scoped to this activity
     * and kept across configuration changes.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ResponseHandler responseHandler;
    /**
     * Created in setupWidgets, which onCreate runs before the slider is wired and before onResume
     * can read it.
     */
    private WidgetAdapter widgetAdapter;
    private DepositDetailsViewModel viewModel;
    private DepositsViewModel depositViewModel;
    /**
     * LiveData of the section on screen, kept so onSliderChanged can detach it before observing
     * another section; null until the first slider change.
     */
    private LiveData<List<Widget>> currentWidgets;

    private void showWidgets(List<Widget> widgets) {
        // Rebuilds the grid: clear, then append each widget at index getItemCount(), so the order
        // is kept; [A, B, C] goes in at 0, 1, 2, and an empty list leaves the grid empty.
        widgetAdapter.clearWidgets();

        for (Widget widget : widgets)
            widgetAdapter.insertWidget(widgetAdapter.getItemCount(), widget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_details);
        // The layout must be set first, because ButterKnife.bind looks up every annotated view in
        // it.
        ButterKnife.bind(this);

        // depositViewModel must exist before setupWidgets, which reads the account number from it.
        depositViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositDetailsViewModel.class);

        setupWidgets();

        // Needs at least two sections. Labels are passed as section 1, then section 0, to match
        // onSliderChanged mapping position 0 to section 1.
        discreteSlider.setLabels(
                viewModel.getSections().get(1).getTitle(),
                viewModel.getSections().get(0).getTitle());
        discreteSlider.setOnDiscreteSliderChangeListener(this::onSliderChanged);
        discreteSlider.setPosition(0);

        // A missing extra falls back to id 0. The observer is bound to this activity's lifecycle,
        // so showAccount runs only while the activity is started.
        viewModel.getAccount(getIntent().getLongExtra("AccountId", 0))
                .observe(this, this::showAccount);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume, so a login or logout made on another screen reaches the
        // widgets.
        widgetAdapter.setRequireLogin(viewModel.isLoggedIn());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void bindDeposit(Deposit deposit) {
        // The cast assumes a BankAccount; any other Deposit throws ClassCastException.
        showAccount((BankAccount) deposit);
    }

    /**
     * Each known item is handed to the presenter built for the account shown and returns true;
     * unknown ids return false, so PopupMenu treats the click as unhandled.
     */
    private boolean onMoreMenuItemClick(DepositsPresenter presenter, BankAccount account, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_chart:
                presenter.showAccountDetails(account, this);
                return true;
            case R.id.action_qr:
                presenter.showQr(account);
                return true;
            case R.id.action_report:
                presenter.reportDeposit(account, this);
                return true;
        }

        return false;
    }

    private boolean onShareMenuItemClick(BankAccount account, MenuItem item) {
        String text;

        switch (item.getItemId()) {
            case R.id.share_all:
                text = account.getNumber() + "\n" +
                        account.getTitle() + "\n" +
                        account.getIban();
                break;
            case R.id.share_account_number:
                text = account.getNumber();
                break;
            case R.id.share_title:
                text = account.getTitle();
                break;
            case R.id.share_iban:
                text = account.getIban();
                break;
            default:
                return false;
        }

        shareText(text);

        return true;
    }

    private void showAccount(BankAccount account) {
        // A new presenter is built for each emission; the lambdas below capture it with this
        // account.
        DepositsPresenter presenter = new DepositsPresenter(this, this, getSupportFragmentManager(), depositViewModel, responseHandler);

        accountText.setText(account.getTitle());
        numberText.setText(account.getNumber());
        // The IBAN goes through StringUtils.insertEvery with 4 and a space, then is prefixed with
        // the iban label.
        ibanText.setText(String.format("%s: %s", getString(R.string.iban), StringUtils.insertEvery(account.getIban(), 4, ' ')));
        // "###,###" groups thousands and keeps no fraction digits: 1234567 shows as 1,234,567 (the
        // separator follows the default locale), and 1234.6 rounds to 1,235.
        balanceText.setText(String.format("%s: %s %s",
                getString(R.string.balance), new DecimalFormat("###,###").format(account.getBalance()), getString(R.string.rials)));
        // setOnClickListener replaces the previous listener, so each button acts on the latest
        // account.
        refreshBalanceButton.setOnClickListener(v -> onRefreshBalance(presenter, account, v));
        shareButton.setOnClickListener(v -> onShareClick(account, v));
        moreButton.setOnClickListener(v -> showMoreMenu(presenter, account, v));
    }

    private void setupWidgets() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                getResources().getInteger(R.integer.widget_span_count));
        // Looks the account up synchronously by the same extra. The account must exist, because
        // getNumber is called on the result.
        widgetAdapter = new WidgetAdapter(false, depositViewModel.getAccountById(
                getIntent().getLongExtra("AccountId", 0)).getNumber(), true);
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(widgetAdapter);
    }

    private void onRefreshBalance(DepositsPresenter presenter, BankAccount account, View v) {
        presenter.refreshBalance(account, this);
    }

    private void onShareClick(BankAccount account, View v) {
        // The menu opens only if a share image can be built from cardBackground. On null, a
        // MessageDialog with err_can_not_share is created and the method stops.
        if (BitmapUtils.createShareIntent(this, cardBackground) == null) {
            new MessageDialog(this, getString(R.string.err_can_not_share));
            return;
        }

        showShareMenu(v, account);
    }

    private void showShareMenu(View v, BankAccount account) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.action_share_account, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(item -> onShareMenuItemClick(account, item)
        );

        // Applied after inflate, so every menu item exists when the font is set.
        ViewUtils.applyFontToMenu(this, popupMenu.getMenu());

        popupMenu.show();
    }

    private void onSliderChanged(int position) {
        // slider position 0 shows the second section and vice versa
        int sectionPos = position == 0 ? 1 : 0;
        // Detach the old section first; otherwise its later emissions would still reach
        // showWidgets and overwrite the grid.
        if (currentWidgets != null)
            currentWidgets.removeObservers(this);
        currentWidgets = viewModel.getWidgets(viewModel.getSections().get(sectionPos));
        currentWidgets.observe(this, this::showWidgets);
    }

    private void showMoreMenu(DepositsPresenter presenter, BankAccount account, View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.action_account, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(item -> onMoreMenuItemClick(presenter, account, item)
        );

        ViewUtils.applyFontToMenu(this, popupMenu.getMenu());

        popupMenu.show();
    }

    /**
     * Sends the text as ACTION_SEND, type text/plain, inside a chooser titled with the share
     * string, so the user picks the target app.
     */
    private void shareText(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }
}
