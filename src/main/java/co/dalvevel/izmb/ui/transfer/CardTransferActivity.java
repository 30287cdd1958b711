/*
 * Runs a card-to-card, card-to-account or card-to-mobile transfer form and hands the filled
 * request to CardDestinationHolderActivity. Source cards come from DepositsViewModel's observed
 * deposits into a spinner, while a three-position slider picks the destination kind: 0 is card, 1
 * is account and 2 is mobile, and that mapping is repeated in several methods that must agree.
 * onCreate prefills the form from intent extras and then from a deep link. The
 * startActivityForResult request codes (1001, 1002, 1004, 1005) and the permission code 1003 tie
 * each launched screen to its branch in onActivityResult or onRequestPermissionsResult.
 */
package co.dalvevel.izmb.ui.transfer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.tools.history.HistoryViewHolder;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.card.CardTransferViewModel;
import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public class CardTransferActivity extends BaseActivity implements HasSupportFragmentInjector, AddCommentDialogFragment.CommentListener, DestinationsDialogFragment.DestinationCallback {

    @BindView(R.id.btnAddCard)
    Button btnAddCard;
    @BindView(R.id.spCards)
    Spinner cardsSpinner;
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    @BindView(R.id.tvToman)
    TextView tomanText;
    @BindView(R.id.etAmount)
    MyFormattedEditText amountText;
    @BindView(R.id.etRecipient)
    MyRecipientWidget recipientText;
    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;
    @BindView(R.id.tvValidCards)
    TextView validCards;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AmountTextFormatter amountWatcher;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    AnalyticsLogger analyticsLogger;

    private CardTransferViewModel cardTransferViewModel;
    private DepositsViewModel depositsViewModel;
    private DepositsAdapter depositsAdapter;
    private String description;
    /**
     * Cleared at the end of the first deposits emission, so the history source check and the
     * filtered-cards dialog run only on the first load.
     */
    private boolean firstLoad = true;
    /**
     * True when the last non-null deposits list had entries; showFilteredCardsDialog pairs it with
     * an empty adapter.
     */
    private boolean hasSourceCards;

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), 1005);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1002);
    }

    /**
     * Rebuilds the spinner on each emission: it clears the adapter, refills it, selects the
     * requested source and then switches between the add-card button and the spinner layout.
     */
    private void onDepositsLoaded(List<Deposit> data) {
        depositsAdapter.clear();
        if (data != null) {
            hasSourceCards = !data.isEmpty();
            // Hands the loaded deposits and the TRANSFER operation to the view model's
            // saveDepositOperations.
            depositsViewModel.saveDepositOperations(data, Operation.TRANSFER);
            depositsAdapter.addAll(data);

            final String depositNumber = getIntent().getStringExtra("source");
            // Selects the position of the first deposit whose number equals the "source" intent
            // extra.
            cardsSpinner.setSelection(data.indexOf(ListUtils.findFirst(data, deposit -> deposit.getDepositNumber().equals(depositNumber))));

            // Opened from transfer history: the requested source must be among the loaded cards.
            if (firstLoad && HistoryViewHolder.TransferViewHolder.class.getSimpleName().equals(getIntent().getStringExtra("activity"))) {
                if (cardsSpinner.getSelectedItem() == null ||
                        !((Deposit) cardsSpinner.getSelectedItem())
                                .getDepositNumber().equals(depositNumber))
                    new MessageDialog(this, getString(R.string.err_selected_source_not_exist));
            }

            // Called with force false, so the dialog appears only if cards were reported but the
            // adapter still holds none.
            if (firstLoad)
                showFilteredCardsDialog(false);
        }

        // Runs even when data is null, so a null emission leaves the adapter empty and shows the
        // add-card button.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }

        firstLoad = false;
    }

    private void onDestinationTypeChanged(int position) {
        // Clears the old recipient first, because a value typed for one destination kind is not
        // valid for another.
        recipientText.setText(null);
        // Maps slider position to kind, for example position 1 gives ACCOUNT and any position
        // other than 0 or 1 gives MOBILE.
        recipientText.setRecipientType(
                (position == 0 ? DestinationType.CARD : position == 1 ? DestinationType.ACCOUNT : DestinationType.MOBILE).name()
        );
    }

    private void showValidCards() {
        ValidCardsDialog.newInstance(Operation.TRANSFER).show(getSupportFragmentManager(), null);
    }

    private void selectDestinationTypeByName(String typeName) {
        // Reverses the slider mapping: "MOBILE" gives 2, "ACCOUNT" gives 1, and null or any other
        // name gives 0, which is card.
        discreteSlider.setPosition(
                DestinationType.MOBILE.name().equals(typeName) ? 2 :
                        DestinationType.ACCOUNT.name().equals(typeName) ? 1 : 0
        );
    }

    /**
     * Shows the dialog when forced, or when cards were reported but the adapter holds none; &&
     * binds tighter than ||, so force alone is enough.
     */
    private void showFilteredCardsDialog(boolean force) {
        if (force || hasSourceCards && depositsAdapter.isEmpty())
            FilteredCardsAlertDialog
                    .newInstance(() -> showValidCards())
                    .show(getSupportFragmentManager(), null);
    }

    /**
     * Validates in order (source, amount, destination, then format by slider position); each
     * failure shows a message dialog and returns before anything is launched.
     */
    private void submitTransfer(Deposit source, String amount, String destination) {

        if (source == null) {
            new MessageDialog(this, getString(R.string.err_empty_source));
            return;
        }

        if (amount == null || amount.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_amount));
            return;
        }
        final int selection = discreteSlider.getPosition();

        if ((destination == null || destination.isEmpty())) {
            new MessageDialog(this, getString(R.string.err_empty_destination));
            return;
        } else {
            // Card numbers are checked by the view model; account numbers get no format check
            // here.
            if (selection == 0 && !cardTransferViewModel.isValidCardNumber(destination)) {
                new MessageDialog(this, getString(R.string.err_invalid_card_number));
                return;
            }

            // A mobile number must start with "09" and be exactly 11 characters; "09123456789"
            // passes, while "9123456789" fails both tests.
            if (selection == 2 && (!destination.startsWith("09") || destination.length() != 11)) {
                new MessageDialog(this, getString(R.string.err_invalid_mobile));
                return;
            }
        }

        // The recipient's type value comes from the slider position read at submit time.
        final Destination recipient = new Destination(destination, null, getSelectedDestinationType().getValue());

        // TRANSFER is kept only when the slider index is 0; the account and mobile positions use
        // TRANSFER_TO_DEPOSIT.
        CardOTPPasswordType passType = CardOTPPasswordType.TRANSFER;
        if (discreteSlider.getSelectedIndex() != 0) {
            passType = CardOTPPasswordType.TRANSFER_TO_DEPOSIT;
        }

        // Request 1001; a RESULT_OK reply makes onActivityResult finish this screen.
        startActivityForResult(
                new Intent(this, CardDestinationHolderActivity.class)
                        .putExtra("CardId", source.getDepositId())
                        .putExtra("Amount", amount)
                        .putExtra("Destination", destination)
                        .putExtra("Description", description)
                        .putExtra("PassActionType", passType.name())
                        .putExtra("Recipient", recipient)
                , 1001
        );
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private void openContactsPicker(String contactsPermission) {
        // Without the permission it asks with code 1003, and onRequestPermissionsResult then opens
        // the same contacts screen that the granted branch opens.
        if (ContextCompat.checkSelfPermission(this, contactsPermission) != PackageManager.PERMISSION_GRANTED) {
            // permission  was not granted
            ActivityCompat.requestPermissions(this, new String[]{contactsPermission},
                    1003);
        }
        else {
            // permission is already granted. Open contact list view
            Intent fetchContact = new Intent(this, ContactsActivity.class);
            // Tells ContactsActivity which screen launched it; the picked number returns under
            // request 1004.
            fetchContact.putExtra("contacts.activityExtra", getClass().getSimpleName());
            startActivityForResult(fetchContact, 1004);
        }
    }

    /**
     * Same position-to-kind mapping as onDestinationTypeChanged; the validation in submitTransfer
     * depends on both agreeing.
     */
    private DestinationType getSelectedDestinationType() {
        final int index = discreteSlider.getPosition();
        return index == 0 ? DestinationType.CARD :
                index == 1 ? DestinationType.ACCOUNT :
                        DestinationType.MOBILE;
    }

    /**
     * Called last in onCreate, so a deep link's type, amount and destination override the values
     * taken from intent extras.
     */
    private void fillFromDeepLink() {
        Uri deepLink = getIntent().getData();
        if (deepLink != null) {
            String destination = deepLink.getQueryParameter("destination");
            String amount = deepLink.getQueryParameter("amount");
            selectDestinationTypeByName(deepLink.getQueryParameter("type"));
            amountText.setText(amount);
            recipientText.setRecipient(destination);
        }
    }


    private void setupViews() {
        // The adapter must exist before onCreate starts observing deposits, because
        // onDepositsLoaded uses it immediately.
        depositsAdapter = new DepositsAdapter(this);
        cardsSpinner.setAdapter(depositsAdapter);
        // The label order must match the 0 card, 1 account, 2 mobile mapping used elsewhere.
        discreteSlider.setLabels(getString(R.string.card), getString(R.string.account), getString(R.string.mobile));
        validCards.setOnClickListener(this::onValidCardsClick);
    }

    private void onValidCardsClick(View view) {
        ValidCardsDialog.newInstance(Operation.TRANSFER).show(getSupportFragmentManager(), null);
    }

    // ********** DIALOG CALLBACKS *************

    @Override
    public void onDestinationSelected(DestinationsDialogFragment fragment, String destination) {
        recipientText.setRecipient(destination);
        fragment.dismiss();
    }

    @Override
    public void onCommentSubmitted(AddCommentDialogFragment fragment, String comment) {
        description = comment;
        fragment.dismiss();
    }

    @Override
    public Bank getBank(String destination) {
        // Looks up the bank from the first six characters; the destination must have at least six,
        // or substring throws.
        String bankId = BankLookup.getBankByCardPrefix(destination.substring(0, 6));
        Bank destinationBank = depositsViewModel.getBank(bankId);
        // Falls back to the bank record stored under "ETC" when the prefix matches no known bank.
        return destinationBank != null ? destinationBank : depositsViewModel.getBank("ETC");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The transfer screen reported success, so this form is closed.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();

        } else if (requestCode == 1002 || requestCode == 1005 && resultCode == RESULT_OK) {
            if (data != null) {
                // Cards coming back from add-card (1002) or bank login (1005) are shown only if
                // transfers are allowed for them.
                BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");
                if (bankCard != null && depositsViewModel.isOperationAllowed(bankCard, Operation.TRANSFER)) {
                    depositsAdapter.add(bankCard);
                    // hide add card button and reveal account spinner
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                } else if (requestCode == 1002) {
                    // Only the add-card path forces the filtered-cards dialog when the returned
                    // card is missing or not usable for transfers.
                    showFilteredCardsDialog(true);
                }
            }
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            // read the mobile number from contact list.
            if (data.getStringExtra("contacts.mobile") != null) {
                // Fills the recipient with the mobile number returned by the contacts picker.
                String result = data.getStringExtra("contacts.mobile");
                recipientText.setRecipient(result);
            }
        }
    }

    // ************ BUTTON BINDINGS ***************

    @OnClick
    public void onAddCardClick() {
        // The dialog's two choices start bank login (request 1005) or card addition (request
        // 1002).
        AddCardDialog
                .newInstance(this::openBankLogin, this::openAddCard)
                .show(getFragmentManager(), null);
    }

    @OnClick
    public void onContinueClick() {
        // Spinner position -1 means nothing is selected, which becomes a null source and the
        // empty-source message.
        submitTransfer(
                cardsSpinner.getSelectedItemPosition() == -1
                        ? null
                        : depositsAdapter.getItem(cardsSpinner.getSelectedItemPosition()),
                amountText.getAmount(),
                recipientText.getRecipient());
    }

    // ************* AND FINALLY LIFE CYCLE CALLBACKS ************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_transfer);
        // Binding must come before setupViews, which uses the bound spinner, slider and label
        // views.
        ButterKnife.bind(this);
        setupViews();

        cardTransferViewModel = ViewModelProviders.of(this, viewModelFactory).get(CardTransferViewModel.class);
        depositsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        // The arguments false and true are passed to getDeposits unchanged; each emission goes to
        // onDepositsLoaded.
        depositsViewModel.getDeposits(false, true).observe(this, this::onDepositsLoaded);

        amountText.bindFormatter(tomanText, amountWatcher);
        // Slider moves clear the recipient and switch its input type.
        discreteSlider.setOnDiscreteSliderChangeListener(this::onDestinationTypeChanged);

        String destinationType = getIntent().getStringExtra("destinationType");
        String destination = getIntent().getStringExtra("destination");
        // A missing or zero amount extra leaves the amount field empty rather than showing "0".
        long amount = getIntent().getLongExtra("amount", 0);
        // A missing destinationType extra is null, which selects the card position.
        selectDestinationTypeByName(destinationType);
        recipientText.setRecipient(destination);
        amountText.setText(  amount > 0 ? String.valueOf(amount) : "");
        fillFromDeepLink();
    }

    @OnClick
    public void onRecipientsClick() {
        // Mobile recipients come from the device contacts; cards and accounts come from the
        // saved-destinations dialog.
        if (getSelectedDestinationType() == DestinationType.MOBILE) {
            openContactsPicker(Manifest.permission.READ_CONTACTS);
        } else {
            DestinationsDialogFragment
                    .newInstance(getSelectedDestinationType())
                    .show(getSupportFragmentManager(), null);
            // btnAddCard only serves as a view in this window for hiding the keyboard.
            ViewUtils.hideKeyboard(this, btnAddCard);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request 1003, the contacts permission, is handled; a denial does nothing.
            case 1003: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, open contact list view
                    Intent fetchContact = new Intent(this, ContactsActivity.class);
                    fetchContact.putExtra("contacts.activityExtra", getClass().getSimpleName());
                    startActivityForResult(fetchContact, 1004);
                }
                return;
            }
        }
    }
}
