/*
 * Runs a two-step gift-card purchase paid from a card the user picks. submitPurchase checks the
 * source, amount and recipient, then calls initGiftCard. Once that response leaves IN_PROGRESS,
 * onInitGiftCardResponse keeps txSerial and traceCode and opens CardInfoActivity to collect the
 * card secrets. That result arrives in onActivityResult under code 1003, which sends
 * purchaseGiftCard with the stored values, then shows the receipt and closes the activity.
 * Deposits load in onActivityCreated into the spinner, and the add-card path through codes 1001
 * and 1002 handles the case where no source is usable.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.giftcard.InitGiftCardResponse;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.DestinationsDialogFragment;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import java.util.Calendar;
import java.util.List;

public class GiftCardChargeFragment extends Fragment implements Screen, DestinationsDialogFragment.DestinationCallback {
    /**
     * These must be filled by an init response before the 1003 purchase branch reads them; until
     * then both are null.
     */
    private String txSerial, traceCode;
    private ProgressDialog progressDialog;
    /**
     * Limits the automatic valid-cards prompt to the first deposits delivery, so later emissions
     * of the same LiveData skip it.
     */
    private boolean firstLoad = true;

    @BindView(R.id.etAmount)
    MyFormattedEditText amountText;
    @BindView(R.id.spDeposits)
    Spinner depositsSpinner;
    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;
    @BindView(R.id.tvValidCards)
    TextView validCards;
    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.etRecipient)
    MyRecipientWidget recipientText;

    GiftCardViewModel giftCardViewModel;
    ResponseHandler liveResponseHandler;
    DepositsViewModel depositsViewModel;

    private DepositsAdapter depositsAdapter;
    /**
     * True when the last non-null list was non-empty. It starts false and is left unchanged when a
     * null list arrives.
     */
    private boolean hasDeposits;

    private void submitPurchase() {
        Deposit source;
        // A spinner with no selection reports -1, which maps to a null source and so to the
        // empty-source message.
        if (depositsSpinner.getSelectedItemPosition() == -1) {
            source = null;
        } else {
            source = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
        }

        String destination = recipientText.getRecipient();
        String amount = amountText.getAmount();

        // Checks run in the order source, amount, destination, and only the first one that fails
        // is reported.
        if (source == null) {
            new MessageDialog(requireContext(), getString(R.string.err_empty_source));
            return;
        }

        if (amount == null || amount.equals("")) {
            new MessageDialog(requireContext(), getString(R.string.err_empty_amount));
            return;
        }

        if (destination == null || destination.equals("")) {
            new MessageDialog(requireContext(), getString(R.string.err_empty_destination));
            return;
        }

        progressDialog.show();

        // Each tap makes a new request with a new observer, and the progress dialog stays up until
        // onInitResponse sees a final status. A picker value such as "500000" is parsed here to
        // 500000L.
        giftCardViewModel.initGiftCard(destination, Long.parseLong(amount))
                .observe(this, liveResponse -> onInitResponse(source, liveResponse));
    }

    private void showValidCardsIfNeeded(boolean force) {
        // Forced open from the add-card result. Otherwise it shows only when deposits were loaded
        // but the adapter is still empty.
        if (force || (hasDeposits && depositsAdapter.isEmpty())) {
            FilteredCardsAlertDialog.newInstance(this::showValidCards)
                    .show(getParentFragmentManager(), null);
        }
    }

    private void loadDeposits() {
        // Observed with this fragment as lifecycle owner, so onDepositsLoaded runs on each
        // emission while the fragment is active.
        depositsViewModel.loadDeposits(false, true, true)
                .observe(this, this::onDepositsLoaded);
    }

    private void readDeepLinkParams() {
        Uri data = requireActivity().getIntent().getData();
        if (data != null) {
            String destination = data.getQueryParameter("destination");
            String amount = data.getQueryParameter("amount");

            // Both values come straight from the query string; a missing parameter is passed on as
            // null.
            recipientText.setRecipient(destination);
            amountText.setText(amount);
        }
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(requireContext(), false, getString(R.string.please_wait));

        depositsAdapter = new DepositsAdapter(getActivity());
        depositsSpinner.setAdapter(depositsAdapter);
        // This runs before readDeepLinkParams writes a recipient, because onViewCreated calls
        // setupViews first.
        recipientText.setRecipientType(DestinationType.CARD.name());

        validCards.setOnClickListener(this::onValidCardsClick);


        // The keyboard is hidden and taps open AmountPickerSheet instead, so amounts normally come
        // from the fixed list.
        ViewUtils.hideKeyboard(amountText.getContext(), amountText);
        amountText.setOnClickListener(this::onAmountFieldClick);
    }

    private void onDepositsLoaded(List<Deposit> list) {
        // Clearing first makes a repeated emission replace the spinner rows rather than append to
        // them.
        depositsAdapter.clear();
        if (list != null) {
            hasDeposits = !list.isEmpty();
            depositsViewModel.saveDepositOperations(list, Operation.PIN);
            depositsAdapter.addAll(list);

            String source = getActivity().getIntent().getStringExtra("source");
            // Selects the deposit whose number equals the activity's "source" extra. When that
            // extra is absent, equals(null) is false for every deposit.
            depositsSpinner.setSelection(list.indexOf(
                    ListUtils.findFirst(list, input -> input.getDepositNumber().equals(source))));

            if (firstLoad) {
                showValidCardsIfNeeded(false);
                firstLoad = false;
            }

        }

        // This runs even for a null list, so an empty adapter always swaps the source spinner for
        // the add-card button.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onValidCardsClick(View v) {
        ValidCardsDialog.newInstance(Operation.PIN).show(getParentFragmentManager(), null);
    }

    private void onInitGiftCardResponse(LiveResponse response, Deposit source, LiveResponse handledResponse) {
        // Both values are read from the init response and kept in fields, because the purchase
        // call happens later from onActivityResult.
        txSerial = ((InitGiftCardResponse) response.getData()).getTxSerial();
        traceCode = ((InitGiftCardResponse) response.getData()).getTraceCode();

        // Request code 1003 routes the returned card secrets to the purchase branch of
        // onActivityResult.
        startActivityForResult(new Intent(requireActivity(), CardInfoActivity.class)
                .putExtra("CardId", source.getDepositId())
                .putExtra("PassActionType", CardOTPPasswordType.GIFT_CARD.name())
                .putExtra("Amount", amountText.getAmount())
                .putExtra("ToolbarTitle", getString(R.string.pay_by_card))
                .putExtra("OtpDescription", getString(R.string.otp_description_gift_card)), 1003);
    }

    private void openReceipt(String source, LiveResponse response) {
        // The receipt date comes from the device clock at this moment, not from the response.
        String date = CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateString();

        startActivity(new Intent(requireActivity(), ReceiptActivity.class)
                .putExtra("Status", response.isSuccessful())
                .putExtra("Source", source)
                .putExtra("Date", date)
                .putExtra("FollowupCode", ((PurchaseGiftCardResponse) response.getData()).getFollowupCode())
                .putExtra("Amount", String.valueOf(((PurchaseGiftCardResponse) response.getData()).getAmount()))
                .putExtra("IsCard", true));

        // Finishing the host activity leaves the receipt as the next screen and removes the
        // purchase form from the back stack.
        requireActivity().finish();
    }

    private void onPurchaseResponse(String source, LiveResponse response) {
        // IN_PROGRESS emissions are ignored. Any other status closes the progress dialog and goes
        // to the shared handler, which is given openReceipt as its callback.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(requireContext(), (r) -> openReceipt(source, r), response);
        }
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(getActivity(), BankLoginActivity.class), 1001);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(getActivity(), AddCardActivity.class), 1002);
    }

    @OnClick(R.id.btnAddCard)
    public void onAddCardBtnClick() {
        AddCardDialog
                .newInstance(this::openBankLogin, this::openAddCard)
                .show(getActivity().getFragmentManager(), null);
    }

    @OnClick(R.id.btnPurchase)
    public void onPurchaseClick() {
        submitPurchase();
    }

    private void setAmount(int amount) {
        amountText.setText(String.valueOf(amount));
    }

    private void onInitResponse(Deposit source, LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(requireContext(), liveResponse -> onInitGiftCardResponse(response, source, liveResponse), response);
        }
    }

    private void showValidCards() {
        ValidCardsDialog.newInstance(Operation.PIN).show(getParentFragmentManager(), null);
    }

    private void onAmountFieldClick(View v) {
        ViewUtils.hideKeyboard(v.getContext(), v);
        AmountPickerSheet.newInstance(this::setAmount)
                .show(requireActivity().getSupportFragmentManager(), "AmountPickerSheet");
    }

    @Override
    public void onDestinationSelected(DestinationsDialogFragment dlg, String destination) {
        recipientText.setRecipient(destination);
        dlg.dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_gift_card_charge, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public Bank getBank(String cardNumber) {
        // Expects at least six characters, because the first six form the prefix passed to
        // BankLookup. An unknown bank code falls back to the "ETC" bank.
        String code = BankLookup.getBankByCardPrefix(cardNumber.substring(0, 6));
        Bank bank = depositsViewModel.getBank(code);
        if (bank == null) {
            bank = depositsViewModel.getBank("ETC");
        }
        return bank;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        readDeepLinkParams();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so depositsAdapter already exists when onDepositsLoaded fires.
        loadDeposits();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK is ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // After a bank login the source section is shown at once, without reloading
                    // deposits here.
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                    break;
                case 1002:
                    if (data != null) {
                        BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");
                        // A returned card is added only if it allows the PIN operation; otherwise
                        // the valid-cards dialog is forced open. When data is null, neither
                        // happens.
                        if (bankCard != null
                                && depositsViewModel.isOperationAllowed(bankCard, Operation.PIN)) {
                            depositsAdapter.add(bankCard);
                            btnAddCard.setVisibility(View.GONE);
                            sourceAccountsLayout.setVisibility(View.VISIBLE);
                        } else {
                            showValidCardsIfNeeded(true);
                        }
                    }
                    break;
                case 1003:
                    Deposit source;
                    if (depositsSpinner.getSelectedItemPosition() == -1) {
                        source = null;
                    } else {
                        source = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
                    }
                    // With no selected source, an empty string is sent as the source number.
                    String sourceNumber = source != null ? source.getDepositNumber() : "";

                    String internetPassword = data.getStringExtra("InternetPassword");
                    String cvv2 = data.getStringExtra("CVV2");
                    String expDate = data.getStringExtra("ExpirationDate");

                    progressDialog.show();

                    // Sends the card secrets together with the txSerial and traceCode kept from
                    // the init response.
                    giftCardViewModel.purchaseGiftCard(sourceNumber, txSerial, traceCode, internetPassword, cvv2, expDate)
                            .observe(this, liveResponse -> onPurchaseResponse(sourceNumber, liveResponse));
                    break;
            }
        }
    }

    @OnClick(R.id.btnRecipientList)
    public void onRecipientsClick() {
        DestinationsDialogFragment.newInstanceWithCallback(DestinationType.CARD, this)
                .show(getParentFragmentManager(), null);
    }
}
