/*
 * Collects bills into a list, lets the user pick a source account or card from a spinner, and pays
 * every listed bill from that source. Bills arrive from AddBillActivity (request 1001) or from a
 * deep link, and billAdapter holds them with their running total, which the Continue button label
 * mirrors. Continue checks the source and the bills, then starts TransferPasswordActivity for
 * accounts (1002) or CardInfoActivity for cards (1003). Their results feed payBillsWithPassword or
 * payBillsWithCard, whose LiveData emissions end in handlePayResult, which opens
 * ReceiptListActivity and finishes this screen. Deposits load through DepositsViewModel into the
 * spinner, and requests 1004 and 1005 add a source when none exist.
 */
package co.dalvevel.izmb.ui.bill;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.bill.addition.AddBillActivity;
import co.dalvevel.izmb.ui.bill.receipt.ReceiptListActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.android.DispatchingAndroidInjector;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillPaymentActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.spDeposits)
    Spinner depositsSpinner;

    @BindView(R.id.btnContinue)
    Button continueButton;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.fabAddBill)
    FloatingActionButton addBillButton;

    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.tvValidCards)
    TextView validCards;

    /**
     * viewModelFactory must be injected before onCreate, which obtains every view model through
     * it, and liveResponseHandler must be injected before any payment result is handled.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Created in setupViews; it is shown when a payment starts and dismissed once a response with
     * any status other than IN_PROGRESS arrives.
     */
    ProgressDialog progressDialog;

    ResponseHandler liveResponseHandler;

    DispatchingAndroidInjector<Fragment> androidInjector;

    private String billId;

    private String paymentId;

    private BillListAdapter billAdapter;

    private DepositsAdapter depositsAdapter;

    private DepositsViewModel depositsViewModel;

    private PayBillsViewModel payBillsViewModel;

    /**
     * Set from the most recent non-null deposits load: true when that list had at least one entry.
     */
    private boolean hasSourceAccounts;

    /**
     * Makes the filtered-cards check in onDepositsLoaded run only on the first non-null load, not
     * on later re-emissions.
     */
    private boolean initialLoad = true;

    /**
     * Both pay-result callbacks only reorder their arguments for handlePayResult; the source
     * passed along is the deposit number read in onActivityResult.
     */
    private void onCardPayResult(String source, List<Bill> bills, LiveResponse<PayBillsResponse> res) {
        handlePayResult(res, source, bills);
    }

    private void onAccountPayResult(String sourceId, List<Bill> bills, LiveResponse<PayBillsResponse> res) {
        handlePayResult(res, sourceId, bills);
    }

    private void onValidCardsClicked(View view) {
        ValidCardsDialog.newInstance(Operation.BILL).show(getSupportFragmentManager(), null);
    }

    private void openBankLogin() {
        Intent intent = new Intent(this, BankLoginActivity.class);
        // Uses request code 1004; on RESULT_OK, onActivityResult only reveals the source-accounts
        // layout.
        startActivityForResult(intent, 1004);
    }

    private void openAddCard() {
        Intent intent = new Intent(this, AddCardActivity.class);
        // Uses request code 1005; onActivityResult expects a BankCard extra under "BankCard" in
        // the result.
        startActivityForResult(intent, 1005);
    }

    private void openReceipts(String source, LiveResponse<PayBillsResponse> response, List<Bill> bills, LiveResponse<?> successResponse) {
        // Items and bills are copied into ArrayLists so they go in as Serializable extras.
        Intent intent = new Intent(this, ReceiptListActivity.class)
                .putExtra("Source", source)
                .putExtra("Items", new ArrayList<>(response.getData().getItems()))
                .putExtra("Bills", new ArrayList<>(bills));
        startActivity(intent);

        // Reports success to the caller and closes this screen, so Back does not return to a list
        // that has already been paid.
        setResult(RESULT_OK);
        finish();
    }

    private void onDepositsLoaded(List<Deposit> deposits) {
        // Each emission rebuilds the spinner from scratch; a null list leaves the spinner empty,
        // which reveals the add-card button below.
        this.depositsAdapter.clear();
        if (deposits != null) {
            this.hasSourceAccounts = !deposits.isEmpty();
            this.depositsViewModel.saveDepositOperations(deposits, Operation.BILL);
            this.depositsAdapter.addAll(deposits);

            String ownerDepositNumber = getIntent().getStringExtra("source");
            // Preselects the deposit whose number equals the "source" extra; if that extra is
            // absent, equals is false for every deposit, and every deposit number must be non-null
            // because equals is called on it.
            this.depositsSpinner.setSelection(deposits.indexOf(ListUtils.findFirst(deposits, d -> d.getDepositNumber().equals(ownerDepositNumber))));

            // Only the first non-null load can offer the filtered-cards dialog.
            if (this.initialLoad) {
                showFilteredCardsDialog(false);
                this.initialLoad = false;
            }
        }

        // With an empty spinner the user can only add a card; otherwise the source picker is shown
        // in place of the button.
        if (this.depositsAdapter.isEmpty()) {
            this.btnAddCard.setVisibility(View.VISIBLE);
            this.sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            this.btnAddCard.setVisibility(View.GONE);
            this.sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showValidCardsDialog() {
        ValidCardsDialog.newInstance(Operation.BILL).show(getSupportFragmentManager(), null);
    }

    private void handlePayResult(LiveResponse<PayBillsResponse> response, String sourceDepositNumber, List<Bill> bills) {
        // IN_PROGRESS emissions are ignored, so the progress dialog stays up until the request
        // ends with another status.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();

            // The response handler decides the outcome; its callback opens the receipts with the
            // same source and bill list that were paid.
            liveResponseHandler.handleResponse(this, successResponse -> openReceipts(sourceDepositNumber, response, bills, successResponse), response);
        }
    }

    private void showFilteredCardsDialog(boolean force) {
        // With force set, the dialog always shows, as it does after a rejected new card; otherwise
        // it appears only when deposits were loaded but the adapter still holds none.
        if (force || (this.hasSourceAccounts && this.depositsAdapter.isEmpty())) {
            FilteredCardsAlertDialog.newInstance(() -> showValidCardsDialog()).show(getSupportFragmentManager(), null);
        }
    }

    private void continuePayment(Deposit deposit, List<Bill> bills) {
        Intent intent;
        int requestCode;

        // The checks run in order, so a missing source is reported before an empty bill list, and
        // either one stops here without starting a request.
        if (deposit == null) {
            new MessageDialog(this, getString(R.string.err_empty_source));
            return;
        }

        if (bills.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_bills));
            return;
        }

        // Type 0 leads to the transaction-password screen and type 1 to the card-details screen;
        // any other type returns without a message.
        switch (deposit.getType()) {
            case 0: // account
                intent = new Intent(this, TransferPasswordActivity.class)
                        .putExtra("AccountId", deposit.getDepositId());
                requestCode = 1002;
                break;
            case 1: // card
                // The OTP description and Amount come from the first bill only; the full total is
                // read again from billAdapter when the result returns.
                intent = new Intent(this, CardInfoActivity.class)
                        .putExtra("ToolbarTitle", getString(R.string.pay_by_card))
                        .putExtra("OtpDescription", getOtpDescription(bills.get(0)))
                        .putExtra("Amount", bills.get(0).getAmount())
                        .putExtra("PassActionType", CardOTPPasswordType.BILL.name())
                        .putExtra("CardId", deposit.getDepositId());
                requestCode = 1003;
                break;
            default:
                return;
        }

        // The request code tells onActivityResult which credential extras to read back.
        startActivityForResult(intent, requestCode);
    }

    private void payBillsWithCard(String cardId, String internetPassword, String expirationDate, String cvv2,
                                  long amount, final List<Bill> bills) {
        // The keyboard is hidden and the progress dialog shown before the request starts; every
        // emission of the returned LiveData, observed for this activity's lifecycle, goes to
        // handlePayResult.
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        payBillsViewModel.payBillsWithCard(cardId, internetPassword, expirationDate, cvv2, amount, bills)
                .observe(this, res -> onCardPayResult(cardId, bills, res));
    }

    private void payBillsWithPassword(String cardId, String txPassword, long amount, final List<Bill> bills) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        payBillsViewModel.payBillsWithPassword(cardId, txPassword, amount, bills)
                .observe(this, res -> onAccountPayResult(cardId, bills, res));
    }

    private String getBillTypeName(Bill bill) {
        // bill_types is indexed by type minus one, so type 1 maps to element 0, and a type outside
        // 1 to the array length throws ArrayIndexOutOfBoundsException.
        return getResources().getStringArray(R.array.bill_types)[bill.getType() - 1];
    }

    private String getOtpDescription(Bill bill) {
        return getBillTypeName(bill);
    }

    private void readDeepLink() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Only URIs whose host is "service" are read, and both the billid and paymentid query
        // parameters are required; for example, a link that carries only billid shows
        // err_bill_invalid_params and adds nothing.
        if (data != null && data.getHost() != null && data.getHost().equals("service")) {
            billId = data.getQueryParameter("billid");
            paymentId = data.getQueryParameter("paymentid");

            if (billId == null || paymentId == null) {
                new MessageDialog(this, getString(R.string.err_bill_invalid_params));
                return;
            }

            // The bill is built from the two ids alone, and the type check and duplicate check run
            // before it is appended, the same checks used for request 1001.
            Bill bill = new Bill(billId, paymentId);
            if (!bill.isValidType()) {
                new MessageDialog(this, getString(R.string.err_invalid_bill_type));
                return;
            }

            if (billAdapter.containsBill(bill)) {
                new MessageDialog(this, getString(R.string.err_duplicate_bill));
                return;
            }

            billAdapter.addBill(billAdapter.getItemCount(), bill);
        }
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        billAdapter = new BillListAdapter();
        // Keeps the Continue label equal to the running total: for example, a total of 1234567 is
        // formatted by the ###,### pattern as 1,234,567, using the locale's grouping separator,
        // between the pay and rials strings.
        billAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                continueButton.setText(String.format("%s %s %s", getString(R.string.pay), new DecimalFormat("###,###").format(billAdapter.getTotalAmount()), getString(R.string.rials)));
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                continueButton.setText(String.format("%s %s %s", getString(R.string.pay), new DecimalFormat("###,###").format(billAdapter.getTotalAmount()), getString(R.string.rials)));
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(billAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the add-bill button and scrolling up brings it back; the
                // visibility checks avoid redundant hide and show calls.
                if (dy > 0 && addBillButton.getVisibility() == View.VISIBLE) {
                    addBillButton.hide();
                } else if (dy < 0 && addBillButton.getVisibility() != View.VISIBLE) {
                    addBillButton.show();
                }
            }
        });

        validCards.setOnClickListener(this::onValidCardsClicked);

        // Runs last so that billAdapter and its observer already exist, which means a deep-linked
        // bill also updates the Continue label.
        readDeepLink();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This block handles only requests 1001 to 1003 that return RESULT_OK with a result
        // intent; login and add-card results are handled below.
        if (resultCode == RESULT_OK && data != null && requestCode != 1004 && requestCode != 1005) {

            // The spinner selection at return time is used, and for 1002 and 1003 it must be
            // non-null, because its deposit number is read without a check.
            Deposit deposit = depositsSpinner.getSelectedItemPosition() == Spinner.INVALID_POSITION ? null :
                    depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());

            switch (requestCode) {
                case 1001:
                    // The bill comes back as a Serializable extra under "Bill" and gets the same
                    // type and duplicate checks as a deep-linked bill.
                    Bill bill = (Bill) data.getSerializableExtra("Bill");

                    if (!bill.isValidType()) {
                        new MessageDialog(this, getString(R.string.err_invalid_bill_type));
                        break;
                    }

                    if (billAdapter.containsBill(bill)) {
                        new MessageDialog(this, getString(R.string.err_duplicate_bill));
                        break;
                    }

                    billAdapter.addBill(billAdapter.getItemCount(), bill);
                    break;
                case 1002:
                    String txPassword = data.getStringExtra("TxPass");
                    // Pays the adapter's current total and bill list, not values captured when
                    // Continue was pressed.
                    payBillsWithPassword(deposit.getDepositNumber(), txPassword, billAdapter.getTotalAmount(), billAdapter.getBills());
                    break;
                case 1003:
                    String internetPassword = data.getStringExtra("InternetPassword");
                    String expirationDate = data.getStringExtra("ExpirationDate");
                    String cvv2 = data.getStringExtra("CVV2");
                    payBillsWithCard(deposit.getDepositNumber(), internetPassword, expirationDate, cvv2, billAdapter.getTotalAmount(), billAdapter.getBills());
                    break;
            }
        }

        // After RESULT_OK, request 1004 falls through to reveal the source layout, 1005 does so
        // only when the returned card is allowed for bill payment and has been added to the
        // spinner, and every other code returns early.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1004) {
                // Do nothing
            } else if (requestCode == 1005) {
                if (data != null) {
                    BankCard card = (BankCard) data.getSerializableExtra("BankCard");
                    if (card == null || !depositsViewModel.isOperationAllowed(card, Operation.BILL)) {
                        // A missing or disallowed card forces the filtered-cards dialog and leaves
                        // the layout unchanged.
                        showFilteredCardsDialog(true);
                        return;
                    } else {
                        this.depositsAdapter.add(card);
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
            this.btnAddCard.setVisibility(View.GONE);
            this.sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.fabAddBill)
    public void onAddBillClick() {
        Intent intent = new Intent(this, AddBillActivity.class);
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.btnAddCard)
    public void onAddNewCardClick() {
        // The dialog offers two routes to a new source: bank login (1004) or card addition (1005).
        AddCardDialog.newInstance(this::openBankLogin, this::openAddCard).show(getFragmentManager(), null);
    }

    @OnClick(R.id.btnContinue)
    public void onContinueClick() {
        // No selection becomes null, which continuePayment reports as an empty source.
        continuePayment(depositsSpinner.getSelectedItemPosition() == Spinner.INVALID_POSITION ? null :
                depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition()), billAdapter.getBills());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);
        ButterKnife.bind(this);

        DynamicWidgetsViewModel widgetsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DynamicWidgetsViewModel.class);

        // setupViews runs before the view models are obtained, which works because it only needs
        // billAdapter, and it creates that itself.
        setupViews();

        this.payBillsViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(PayBillsViewModel.class);

        depositsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        // Each emission of the deposits LiveData, observed for this activity's lifecycle, goes to
        // onDepositsLoaded.
        depositsViewModel.loadDeposits(true, true, true).observe(this, this::onDepositsLoaded);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injected dispatcher so that fragments hosted in this activity can be
        // injected.
        return androidInjector;
    }
}
