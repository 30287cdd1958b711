/*
 * Lets the user choose a PIN charge option and pay for it from a selected deposit, then opens a
 * receipt. The options come from PinPurchaseViewModel and the source deposits from
 * DepositsViewModel, both observed from onActivityCreated after onViewCreated has built the
 * adapters. Choosing an option starts a password screen for deposits of type 0 (request 1001) or a
 * card-details screen for type 1 (request 1002). That screen's result returns the option extras
 * plus credentials to onActivityResult, which runs the matching purchase. Its final status passes
 * through ResponseHandler to ReceiptActivity. Requests 1003 and 1004 are bank login and card
 * addition, and both can reveal the source selector.
 */
package co.dalvevel.izmb.ui.charge.pin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.pin.PinOption;
import co.dalvevel.izmb.api.model.pin.PinOptionsResponse;
import co.dalvevel.izmb.api.model.pin.PinPurchaseResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.charge.pin.purchase.PinPurchaseViewModel;
import co.dalvevel.izmb.ui.charge.pin.purchase.PurchaseOptionAdapter;
import co.dalvevel.izmb.ui.charge.pin.purchase.ReceiptActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.Calendar;
import java.util.List;

public class PinPurchaseFragment extends Fragment implements Screen, LoggedInListener {

    @BindView(R.id.spDeposits)
    Spinner depositsSpinner;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.tvValidCards)
    TextView validCards;

    /**
     * This field and the three below are assigned by PinPurchaseFragmentInjector. viewModel and
     * depositsViewModel are used as early as onActivityCreated.
     */
    PinPurchaseViewModel viewModel;

    DepositsViewModel depositsViewModel;

    ResponseHandler responseHandler;

    DynamicWidgetsViewModel widgetsViewModel;

    private PurchaseOptionAdapter optionsAdapter;
    private DepositsAdapter depositsAdapter;

    /**
     * Latest OK result from the password or card screen, kept so onLoggedIn can reuse its Extras
     * bundle and TxPass.
     */
    private Intent pendingResult;
    /**
     * Whether the latest non-null deposit list had items; showFilteredCards reads it.
     */
    private boolean hasDeposits;

    /**
     * Limits the filtered-cards check in showDeposits to the first non-null list.
     */
    private boolean firstLoad = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_purchase, container, false);

        // Only binds the views here; adapters and listeners are set up in onViewCreated.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        swipeLayout.setColorSchemeResources(R.color.colorAccentDark);

        // A tapped option goes to onOptionSelected, which reads the spinner's selection at that
        // moment.
        optionsAdapter = new PurchaseOptionAdapter(option -> onOptionSelected(option));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(optionsAdapter);

        depositsAdapter = new DepositsAdapter(getActivity());
        depositsSpinner.setAdapter(depositsAdapter);

        validCards.setOnClickListener(v -> onValidCardsClick(v));
    }

    @OnClick(R.id.btnAddCard)
    public void onAddCardBtnClick() {
        // The dialog offers two paths: bank login, answered under request 1003, or adding a card,
        // answered under 1004.
        AddCardDialog dialog = AddCardDialog.newInstance(() -> openBankLogin(), () -> openAddCard());
        dialog.show(getActivity().getFragmentManager(), null);

    }

    private void openValidCards() {
        ValidCardsDialog dialog = ValidCardsDialog.newInstance(Operation.PIN);
        dialog.show(getChildFragmentManager(), null);
    }

    private void openBankLogin() {
        Intent loginIntent;
        loginIntent = new Intent(getActivity(), BankLoginActivity.class);
        startActivityForResult(loginIntent, 1003);
    }

    private void openAddCard() {
        Intent addCardIntent;
        addCardIntent = new Intent(getActivity(), AddCardActivity.class);
        startActivityForResult(addCardIntent, 1004);

    }

    @Override
    public void onLoggedIn() {
        // Does nothing until a result has been stored. Otherwise it runs the password purchase
        // with that result's Extras and TxPass, using the deposit selected in the spinner now
        // rather than one saved with the result.
        if (pendingResult != null) {
            Deposit deposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            Bundle extras = pendingResult.getBundleExtra("Extras");

            String amount = extras.getString("OptionAmount");
            String serviceId = extras.getString("OptionServiceId");
            String operatorType = extras.getString("OptionOperatorType");

            String txPass = pendingResult.getStringExtra("TxPass");

            purchaseWithPassword(deposit.getDepositNumber(), txPass, amount, serviceId, operatorType);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts both data loads. Because this runs after onViewCreated, the adapters these
        // observers fill already exist.
        depositsViewModel.loadDeposits(true, true, true).observe(this, deposits -> showDeposits(deposits));

        refreshOptions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two payment screens are handled here. Their result must carry the Extras bundle
        // built in startPayment, and it is stored for onLoggedIn before the purchase starts.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode != 1003 && requestCode != 1004) {
                pendingResult = data;

                Deposit deposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
                Bundle extras = data.getBundleExtra("Extras");
                String amount = extras.getString("OptionAmount");
                String serviceId = extras.getString("OptionServiceId");
                String operatorType = extras.getString("OptionOperatorType");

                // 1001 sends a transaction password. 1002 sends the internet password, expiry and
                // CVV2, with the selected deposit's number used as the card number.
                if (requestCode == 1001) {
                    String txPass = data.getStringExtra("TxPass");
                    purchaseWithPassword(deposit.getDepositNumber(), txPass, amount, serviceId, operatorType);
                } else if (requestCode == 1002) {
                    String cardNumber = deposit.getDepositNumber();
                    String internetPassword = data.getStringExtra("InternetPassword");
                    String expDate = data.getStringExtra("ExpirationDate");
                    String cvv2 = data.getStringExtra("CVV2");
                    purchaseWithCard(cardNumber, internetPassword, expDate, cvv2, amount, serviceId, operatorType);
                }
            }
        }
        // Second pass over OK results. 1001 and 1002 return early. 1003 (login) just reveals the
        // selector. 1004 adds the card only if it is present and allowed for PIN; otherwise it
        // shows the filtered-cards dialog and leaves the layout unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode != 1003) {
                if (requestCode != 1004 || data == null) return;
                BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");
                if (bankCard == null || !depositsViewModel.isOperationAllowed(bankCard, Operation.PIN)) {
                    showFilteredCards(true);
                    return;
                }
                depositsAdapter.add(bankCard);
            }
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the spinner from the latest list. A null list leaves it empty, so only the add-card
     * button is shown.
     */
    private void showDeposits(List<Deposit> deposits) {
        depositsAdapter.clear();

        if (deposits != null) {

            hasDeposits = !deposits.isEmpty();
            // Records the PIN operation for the loaded deposits before they are shown.
            depositsViewModel.saveDepositOperations(deposits, Operation.PIN);
            depositsAdapter.addAll(deposits);

            String source = getActivity().getIntent().getStringExtra("source");
            // Preselects the deposit whose number equals the host activity's "source" extra.
            depositsSpinner.setSelection(deposits.indexOf(ListUtils.findFirst(deposits, deposit -> deposit.getDepositNumber().equals(source))));

            if (firstLoad) {
                showFilteredCards(false);
                firstLoad = false;
            }
        }

        // The add-card button and the source selector are never visible together: an empty adapter
        // shows only the button.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }


    }

    private void showFilteredCards(boolean activeCardAdded) {
        // Shows the dialog when a just-added card was rejected, or when deposits existed but the
        // adapter still ended up empty.
        if (activeCardAdded || (hasDeposits && depositsAdapter.isEmpty())) {
            FilteredCardsAlertDialog dialog = FilteredCardsAlertDialog.newInstance(() -> openValidCards());
            dialog.show(getChildFragmentManager(), null);
        }
    }

    private void refreshOptions() {
        // Each call observes a fresh options LiveData. The spinner stops in onOptionsStatus once
        // the status leaves IN_PROGRESS.
        swipeLayout.setRefreshing(true);
        viewModel.getOptions().observe(this, response -> onOptionsStatus(response));
    }

    private void onOptionSelected(PinOption option) {
        // Position -1 means nothing is selected and becomes a null deposit, which startPayment
        // handles.
        Deposit deposit = depositsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
        startPayment(deposit, option);
    }

    private void onPasswordPurchaseStatus(ProgressDialog dialog, String depositNumber, String amount, String operatorType, LiveResponse response) {
        // Intermediate updates are ignored. Any final status dismisses the progress dialog and
        // lets ResponseHandler pass a successful result on to the receipt.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            dialog.dismiss();
            responseHandler.handleResponse(getActivity(), result -> openReceiptAfterPassword(depositNumber, response, amount, operatorType, result), response);
        }
    }

    private void onCardPurchaseStatus(ProgressDialog dialog, String depositNumber, String amount, String operatorType, LiveResponse response) {
        // Same flow as onPasswordPurchaseStatus, but for the card purchase.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            dialog.dismiss();
            responseHandler.handleResponse(getActivity(), result -> openReceiptAfterCard(depositNumber, response, amount, operatorType, result), response);
        }
    }

    private void onOptionsStatus(LiveResponse response) {
        // A final status stops the refresh spinner, and ResponseHandler passes a successful result
        // to showOptions.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeLayout.setRefreshing(false);
            responseHandler.handleResponse(getActivity(), result -> showOptions(result), response);
        }
    }

    private void onValidCardsClick(View view) {
        ValidCardsDialog dialog = ValidCardsDialog.newInstance(Operation.PIN);
        dialog.show(getChildFragmentManager(), null);
    }

    private void openReceiptAfterPassword(String depositNumber, LiveResponse response, String amount, String operatorType, LiveResponse result) {
        // The PIN code, serial and follow-up code are read from the purchase response's data cast
        // to PinPurchaseResponse. The date is the current Persian calendar date, not one taken
        // from the response.
        startActivity(new Intent(getActivity(), ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", depositNumber)
                .putExtra("PinCode", ((PinPurchaseResponse) response.getData()).getPinCode())
                .putExtra("ChargeSerial", ((PinPurchaseResponse) response.getData()).getChargeSerial())
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateString())
                .putExtra("FollowupCode", ((PinPurchaseResponse) response.getData()).getFollowupCode())
                .putExtra("Amount", amount)
                .putExtra("Operator", operatorType));
        // Finishing the host activity means Back from the receipt does not return to the purchase
        // screen.
        getActivity().finish();
    }

    private void openReceiptAfterCard(String depositNumber, LiveResponse response, String amount, String operatorType, LiveResponse result) {
        // Carries the same receipt extras as openReceiptAfterPassword, with the card number as the
        // source.
        startActivity(new Intent(getActivity(), ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", depositNumber)
                .putExtra("PinCode", ((PinPurchaseResponse) response.getData()).getPinCode())
                .putExtra("ChargeSerial", ((PinPurchaseResponse) response.getData()).getChargeSerial())
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateString())
                .putExtra("FollowupCode", ((PinPurchaseResponse) response.getData()).getFollowupCode())
                .putExtra("Amount", amount)
                .putExtra("Operator", operatorType));
        getActivity().finish();
    }

    private void showOptions(LiveResponse response) {
        // Pull-to-refresh is turned off once options arrive. Each option is added at the adapter's
        // current end, after any already present.
        swipeLayout.setEnabled(false);
        for (PinOption option : ((PinOptionsResponse) response.getData()).getItems()) {
            optionsAdapter.addOption(optionsAdapter.getItemCount(), option);
        }
    }

    private void startPayment(Deposit deposit, PinOption option) {
        // Without a source deposit, no payment screen is started.
        if (deposit == null) {
            MessageDialog dialog = new MessageDialog(getActivity(), getString(R.string.err_empty_source));
            return;
        }

        Intent intent = null;
        int requestCode = 0;

        Bundle extras = new Bundle();
        extras.putString("OptionServiceId", option.getServiceId());
        // The amount travels as text, so 20000 becomes "20000". The card screen also gets the raw
        // number under Amount.
        extras.putString("OptionAmount", String.valueOf(option.getAmount()));
        extras.putString("OptionOperatorType", option.getOperatorType());

        // Type 0 opens the password screen with request 1001, and type 1 opens the card screen
        // with request 1002 and an OTP description. Any other type starts nothing.
        switch (deposit.getType()) {
            case 0:
                intent = new Intent(getActivity(), TransferPasswordActivity.class)
                        .putExtra("Extras", extras)
                        .putExtra("AccountId", deposit.getDepositId());
                requestCode = 1001;
                break;
            case 1:
                intent = new Intent(getActivity(), CardInfoActivity.class)
                        .putExtra("Extras", extras)
                        .putExtra("ToolbarTitle", getString(R.string.pay_by_card))
                        .putExtra("OtpDescription", describeOption(option))
                        .putExtra("Amount", option.getAmount())
                        .putExtra("PassActionType", CardOTPPasswordType.INDIRECT_TOP_UP.name())
                        .putExtra("CardId", deposit.getDepositId());
                requestCode = 1002;
                break;
            default:
                return;
        }

        startActivityForResult(intent, requestCode);
    }

    public static PinPurchaseFragment newInstance() {
        Bundle args = new Bundle();
        PinPurchaseFragment fragment = new PinPurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String describeOption(PinOption option) {
        // Fills the charge-PIN OTP text with the option's title.
        return getString(R.string.otp_description_charge_pin, option.getTitle());
    }

    private void purchaseWithPassword(String depositNumber, String txPass, String amount, String serviceId, String operatorType) {
        // The progress dialog is handed to the status callback, which dismisses it once the
        // purchase leaves IN_PROGRESS.
        ProgressDialog dialog = ViewUtils.createFontProgressDialog(getActivity(), false, getString(R.string.please_wait));
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        dialog.show();
        viewModel
                .purchaseWithWallet(depositNumber, txPass, amount, serviceId, operatorType)
                .observe(this, response -> onPasswordPurchaseStatus(dialog, depositNumber, amount, operatorType, response));
    }

    private void purchaseWithCard(String cardNumber, String internetPassword, String expDate, String cvv2, String amount, String serviceId, String operatorType) {
        // Same flow as purchaseWithPassword, but calling the card purchase; the card number
        // becomes the receipt's source.
        ProgressDialog dialog = ViewUtils.createFontProgressDialog(getActivity(), false, getString(R.string.please_wait));
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        dialog.show();
        viewModel
                .purchaseWithCard(cardNumber, internetPassword, expDate, cvv2, amount, serviceId, operatorType)
                .observe(this, response -> onCardPurchaseStatus(dialog, cardNumber, amount, operatorType, response));
    }
}
