/*
 * Builds and submits a scheduled transfer from one of the user's deposits. Slider index 0 sends to
 * an account on a repeating schedule. Index 1 sends to an IBAN on an explicit list of dates, with
 * a reason. onContinueClick reads the form, and validateAndContinue checks it and launches
 * DepositDestinationHolderActivity with request code 1003. The extras that come back drive
 * onActivityResult, which chooses a booklet request or a direct request on AutoTransferViewModel.
 * Observers registered in onActivityCreated turn the view-model results into a receipt screen, a
 * booklet-signers screen, a refilled date list or a limits dialog; they rely on the adapters and
 * progress dialog that setupViews creates first in onViewCreated.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.api.model.transfer.AchReason;
import co.dalvevel.izmb.api.model.transfer.AchReasonResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.ActivityResultListener;
import co.dalvevel.izmb.ui.common.AchReasonSpinnerAdapter;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.transfer.DestinationsDialogFragment;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.limits.TransferLimitsDialog;
import co.dalvevel.izmb.ui.transfer.limits.TransferLimitsViewModel;
import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The injected fields must be set before onCreateView, which logs the screen through analytics.
 * They must also be set before onActivityCreated, which builds every view model from
 * viewModelFactory.
 */
public class AutoTransferCreateFragment extends Fragment implements Screen, LoggedInListener, ActivityResultListener, DestinationsDialogFragment.DestinationCallback {
    @BindView(R.id.spAccounts)
    Spinner accountsSpinner;
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    @BindView(R.id.tvToman)
    TextView tomanText;
    @BindView(R.id.etAmount)
    MyFormattedEditText amountText;
    @BindView(R.id.etRecipient)
    MyRecipientWidget recipientText;
    /**
     * Visible only while the type slider is at index 0 (see updateSectionVisibility).
     */
    @BindView(R.id.depositScheduleContainer)
    ViewGroup depositAutoTransferSection;
    /**
     * Visible only while the type slider is at index 1.
     */
    @BindView(R.id.ibanScheduleContainer)
    ViewGroup ibanAutoTransferSection;
    @BindView(R.id.etFromDate)
    TextView fromDate;
    @BindView(R.id.discrete_slider_frequency)
    CustomSlider frequencyTypeSlider;
    @BindView(R.id.etFrequency)
    EditText frequency;
    @BindView(R.id.tvFrequency)
    TextView frequencyLabel;
    @BindView(R.id.etNumberOfTimes)
    EditText times;
    @BindView(R.id.datesList)
    RecyclerView dates;
    @BindView(R.id.spReason)
    Spinner reasonSpinner;
    @BindView(R.id.layoutReason)
    ViewGroup reasonLayout;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AmountTextFormatter numberFormatter;
    @Inject
    AnalyticsLogger analytics;
    @Inject
    ResponseHandler responseHandler;

    /**
     * Obtained from the activity's ViewModelProvider in onActivityCreated, so the instance is
     * shared with anything else asking that activity's provider for the same class; null before
     * then.
     */
    AutoTransferViewModel transferViewModel;
    DepositsViewModel depositsViewModel;

    private DepositsAdapter depositsAdapter;
    /**
     * Holds each chosen date as a string of epoch milliseconds; it is both the IBAN schedule and
     * the date list for a booklet IBAN request.
     */
    private AutoTransferDateAdapter dateAdapter;
    /**
     * Set from the DestinationHolder extra in onActivityResult and read later by showReceipt,
     * after the request's response arrives.
     */
    private String destinationHolder;
    private AchReasonSpinnerAdapter reasonAdapter;

    /**
     * Index 0 selects account mode and 1 selects IBAN mode. For example, index 1 sets the IBAN
     * recipient type, shows the IBAN section and the reason row, and hides the deposit section.
     * Any other index hides both sections and the reason row but still uses the IBAN recipient
     * type.
     */
    private void updateSectionVisibility(int index) {
        recipientText.setRecipientType(index == 0 ? MyRecipientWidget.accountType : MyRecipientWidget.ibanType);
        depositAutoTransferSection.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ibanAutoTransferSection.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        reasonLayout.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Position 0 shows the day label, 1 the week label, and anything else the month label,
     * matching the DAILY/WEEKLY/MONTHLY mapping used when submitting.
     */
    private void updateFrequencyLabel(int position) {
        frequencyLabel.setText(getString(position == 0 ? R.string.days : (position == 1 ? R.string.week : R.string.month)));
    }

    private void onDateSelected(Date date) {
        // The millisecond string is what AutoTransferDateViewHolder later passes to
        // CalendarUtils.parseGregorianToPersian for display.
        dateAdapter.addDate(String.valueOf(date.getTime()));
    }

    private void onFromDateSelected(Date date) {
        // The text written here is read back with CalendarUtils.parseDate in validateAndContinue
        // and in both submit paths, so the two formats have to agree.
        fromDate.setText(CalendarUtils.persianFromDate(date).toString());
    }

    private void showLimitsDialog(LiveResponse<TransferLimitsResponse> response, LiveResponse<TransferLimitsResponse> result) {
        // The dialog is built from the payload nested in the original live response,
        // response.getData().getData().
        TransferLimitsDialog.newInstance(
                response.getData().getData()).show(getParentFragmentManager(), "null");
    }

    public static AutoTransferCreateFragment newInstance() {
        // The arguments bundle is empty; no arguments are read back.
        Bundle args = new Bundle();

        AutoTransferCreateFragment fragment = new AutoTransferCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in setupViews. It is shown and dismissed both by the loading observer and by the
     * limits observer.
     */
    protected ProgressDialog progressDialog;
    /**
     * Scoped to this fragment rather than the activity, unlike the other two view models.
     */
    private TransferLimitsViewModel ticketViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auto_transfer, container, false);
        ButterKnife.bind(this, view);

        analytics.logScreen(getActivity(), getClass().getSimpleName());

        return view;
    }

    /**
     * Called after a receipt or booklet-signers screen is opened. It clears the inputs, puts both
     * sliders and the account spinner back at position 0, and empties the date list. The reason
     * spinner and destinationHolder keep their values.
     */
    public void resetForm() {
        amountText.setText(null);
        recipientText.setText("");
        accountsSpinner.setSelection(0);
        discreteSlider.setPosition(0);
        discreteSlider.setPosition(0);
        frequencyTypeSlider.setPosition(0);
        this.fromDate.setText("");
        frequency.setText("");
        times.setText("");
        dateAdapter.clearDates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, leaves the form untouched so the user can
        // edit and continue again.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // The deposit, amount and destination are read again from the current form, not from
            // the returned extras, so the form must not be reset while the holder screen is open.
            Deposit deposit = depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
            String amount = amountText.getAmount();
            String destination = recipientText.getText().toString();
            destinationHolder = data.getStringExtra("DestinationHolder");

            // Every deposit reaching this point must be a BankAccount, or the cast throws. An
            // account that cannot withdraw alone and has booklet initiation enabled goes to the
            // booklet requests; every other account goes to a direct request.
            if (!((BankAccount) deposit).canWithdrawAlone() && ((BankAccount) deposit).isBookletInitEnabled()) {
                submitAutoTransfer(deposit, amount, destination, data);
            } else {
                submitTransfer(deposit, amount, destination, data);
            }
        }
    }

    /**
     * The parse calls rely on validateAndContinue having rejected empty values; text that is not a
     * number would still throw NumberFormatException. For example, frequency slider position 1,
     * frequency "2" and times "5" produce "WEEKLY", 2 and 5. In IBAN mode the date list and reason
     * code are sent instead of the schedule fields.
     */
    private void submitTransfer(Deposit deposit, String amount, String destination, Intent data) {
        if (discreteSlider.getSelectedIndex() == 0) {
            transferViewModel.createAutoTransfer(deposit.getDepositNumber(), destination,
                    Long.parseLong(amount),
                    data.getStringExtra("TxPass"),
                    data.getStringExtra("Ticket"),
                    CalendarUtils.parseDate(fromDate.getText().toString()),
                    Integer.parseInt(frequency.getText().toString()),
                    frequencyTypeSlider.getPosition() == 0 ? "DAILY" :
                            frequencyTypeSlider.getPosition() == 1 ? "WEEKLY"
                                    : "MONTHLY",
                    Integer.parseInt(times.getText().toString()),
                    1, ((Destination) data.getSerializableExtra("Recipient"))
                    , data.getStringExtra("DestinationHolder"));
        } else {
            // When the adapter yields no reason at the selected position, the request goes out
            // with a null reason code.
            AchReason reason = reasonAdapter.getItem(reasonSpinner.getSelectedItemPosition());
            transferViewModel.createAchTransfer(deposit.getDepositNumber(), destination,
                    Long.parseLong(amount),
                    data.getStringExtra("TxPass"),
                    data.getStringExtra("Ticket"),
                    data.getStringExtra("DestinationHolder"),
                    dateAdapter.getDateList(),
                    ((Destination) data.getSerializableExtra("Recipient")),
                    reason == null ? null : reason.getCode());
        }
    }

    /**
     * Used as both the success and the fallback handler, so every field is derived from the
     * response status. FollowupCode holds the follow-up code on success, and otherwise message
     * plus error in parentheses; for example, message "Failed" and error "E12" give "Failed(E12)".
     * Date is the device's current time. The IBAN note is added only for a successful IBAN
     * transfer.
     */
    private void showReceipt(TransferResponse response) {
        Deposit deposit = depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
        String amount = amountText.getAmount();
        String destination = recipientText.getText().toString();
        startActivity(new Intent(getActivity(), ReceiptActivity.class)
                .putExtra("Status", response.isSuccessful())
                .putExtra("Source", deposit.getDepositNumber())
                .putExtra("Destination", destination)
                .putExtra("DestinationHolder", destinationHolder)
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toFormattedString())
                .putExtra("FollowupCode", response.isSuccessful() ? response.getFollowupCode() : response.getMessage() + "(" + response.getError() + ")")
                .putExtra("Amount", amount)
                .putExtra("Note", discreteSlider.getSelectedIndex() == 1 && response.isSuccessful() ? getString(R.string.iban_transfer_note) : null));
        // The form is cleared only after its values have been copied into the intent above.
        resetForm();
    }

    /**
     * A null emission is ignored. While a request is in progress the shared progress dialog is
     * shown; otherwise it is dismissed and responseHandler decides whether the limits dialog
     * opens.
     */
    private void handleLimitsResponse(LiveResponse<TransferLimitsResponse> response) {
        if (response == null)
            return;

        if (response.isInProgress())
            progressDialog.show();
        else {
            progressDialog.dismiss();
            responseHandler.handleResponse(requireContext(), result -> showLimitsDialog(response, result), response);
        }
    }

    /**
     * The checks run in order, and the first failure shows a MessageDialog, usually moves focus to
     * the offending field, and returns without launching anything. Amount and destination count as
     * missing when null or empty. The schedule fields are checked only in account mode, and the
     * dates and reason only in IBAN mode.
     */
    private void validateAndContinue(Deposit deposit, String amount, String destination, String fromDate,
                                     String frequency, String times) {
        if (deposit == null) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_source));
            accountsSpinner.requestFocus();
            return;
        }

        if (amount == null || amount.isEmpty()) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_amount));
            amountText.requestFocus();
            return;
        }

        if (destination == null || destination.isEmpty()) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_destination));
            recipientText.requestFocus();
            return;
        }

        if (discreteSlider.getSelectedIndex() == 0) {
            if (!Bank.isValidAccount(destination)) {
                new MessageDialog(getActivity(), getString(R.string.err_invalid_account));
                recipientText.requestFocus();
                return;
            }

            if (fromDate == null || fromDate.isEmpty()) {
                new MessageDialog(getActivity(), getString(R.string.err_empty_from_date));
                this.fromDate.requestFocus();
                return;
            }

            // c becomes tomorrow at midnight, so a from date of today or earlier is rejected. For
            // example, if today is the 10th, the 10th fails and the 12th passes.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            if (c.getTime().after(CalendarUtils.parseDate(fromDate))) {
                new MessageDialog(getActivity(), getString(R.string.err_from_date_should_be_after_today));
                this.fromDate.requestFocus();
                return;
            }

            if (frequency == null || frequency.isEmpty()) {
                new MessageDialog(getActivity(), getString(R.string.err_empty_frequency));
                this.frequency.requestFocus();
                return;
            }

            if (times == null || times.isEmpty()) {
                new MessageDialog(getActivity(), getString(R.string.err_empty_times));
                this.times.requestFocus();
                return;
            }
        } else {
            // A spinner position of -1 means nothing is selected, which leads to the
            // missing-reason message below.
            AchReason selectedReason = reasonSpinner.getSelectedItemPosition() == -1 ? null : reasonAdapter.getItem(reasonSpinner.getSelectedItemPosition());
            if (!Bank.isValidIBAN(destination)) {
                new MessageDialog(getActivity(), getString(R.string.err_invalid_iban));
                recipientText.requestFocus();
                return;
            }

            // No field receives focus for an empty date list, because the list has no input of its
            // own.
            if (dateAdapter.getItemCount() == 0) {
                new MessageDialog(getActivity(), getString(R.string.err_empty_dates));
                return;
            }
            // IBANs that Destination.isIranZaminIBAN accepts are refused here with a not-permitted
            // message.
            if (Destination.isIranZaminIBAN(destination)) {
                new MessageDialog(getActivity(), getString(R.string.err_transfer_to_iz_iban_not_permitted));
                return;
            }

            if (selectedReason == null) {
                new MessageDialog(requireActivity(), getString(R.string.err_select_reason));
                return;
            }
        }

        // The recipient type comes from the slider position: ACCOUNT, IBAN or MOBILE (see
        // getDestinationType).
        Destination recipient = new Destination(destination, null, getDestinationType().getValue());
        // The activity launches this screen, so its result reaches the activity first. Request
        // code 1003 must match the check in onActivityResult. TransferType and TicketType follow
        // the current slider mode.
        requireActivity().startActivityForResult(new Intent(getActivity(), DepositDestinationHolderActivity.class)
                        .putExtra("AccountId", deposit.getDepositId())
                        .putExtra("Amount", amount)
                        .putExtra("Destination", destination)
                        .putExtra("Recipient", recipient)
                        .putExtra("DoTransfer", false)
                        .putExtra("TransferType", getTransferType())
                        .putExtra("TicketType", getTicketType())
                , 1003);
    }

    /**
     * Runs the booklet requests, whose response arrives through the booklet-result observer.
     * Account mode sends the from date as epoch milliseconds together with the schedule fields,
     * without the recipient or holder. IBAN mode sends the holder, the date list and two empty
     * strings, but no reason code.
     */
    private void submitAutoTransfer(Deposit deposit, String amount, String destination, Intent data) {
        if (discreteSlider.getSelectedIndex() == 0) {
            transferViewModel.createScheduledBookletTransfer(deposit.getDepositNumber(), destination,
                    Long.parseLong(amount),
                    data.getStringExtra("TxPass"),
                    data.getStringExtra("Ticket"),
                    CalendarUtils.parseDate(fromDate.getText().toString()).getTime(),
                    Integer.parseInt(frequency.getText().toString()),
                    frequencyTypeSlider.getPosition() == 0 ? "DAILY" :
                            frequencyTypeSlider.getPosition() == 1 ? "WEEKLY"
                                    : "MONTHLY",
                    Integer.parseInt(times.getText().toString())
            );
        } else {
            transferViewModel.createBookletTransfer(deposit.getDepositNumber(), destination,
                    Long.parseLong(amount),
                    data.getStringExtra("TxPass"),
                    data.getStringExtra("Ticket"),
                    data.getStringExtra("DestinationHolder"),
                    "",
                    dateAdapter.getDateList(),
                    ""
            );
        }
    }

    @OnClick
    protected void onDateSelectClick(View v) {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        DatePickerDialogFragment
                .newInstanceFromCalendarListener(getString(R.string.select_start_date), c, this::onFromDateSelected)
                .show(getParentFragmentManager(), "date");
    }

    @OnClick
    public void onRecipientsClick() {
        DestinationsDialogFragment.newInstance(getDestinationType()).show(getParentFragmentManager(), null);
    }

    private DestinationType getDestinationType() {
        // Position 0 maps to ACCOUNT, 1 to IBAN, and any other position to MOBILE, though
        // setupViews gives this slider only two labels.
        int position = discreteSlider.getPosition();
        return position == 0 ? DestinationType.ACCOUNT
                : (position == 1 ? DestinationType.IBAN : DestinationType.MOBILE);
    }

    /**
     * Needs transferViewModel to exist already, which is why it runs at the end of
     * onActivityCreated.
     */
    private void setupReasonSpinner() {
        reasonAdapter = new AchReasonSpinnerAdapter(requireActivity());
        reasonSpinner.setAdapter(reasonAdapter);

        transferViewModel.getAchReasons().observe(getViewLifecycleOwner(), this::onReasonsLoaded);
    }

    /**
     * IBAN mode maps to AUTO_ACH_TRANSFER and account mode to AUTO_TRANSFER. The name is sent to
     * the holder screen and to the limits request.
     */
    private String getTicketType() {
        return (getDestinationType() == DestinationType.IBAN ? TicketType.AUTO_ACH_TRANSFER : TicketType.AUTO_TRANSFER).name();
    }

    /**
     * IBAN mode maps to achauto and account mode to auto. The name is sent to the holder screen as
     * TransferType.
     */
    private String getTransferType() {
        return (getDestinationType() == DestinationType.IBAN ? TransferType.achauto : TransferType.auto).name();
    }

    @OnClick
    public void onContinueClick() {
        Deposit deposit = depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
        String amount = amountText.getAmount();
        String destination = recipientText.getText().toString();
        String fromDate = this.fromDate.getText().toString();
        String frequency = this.frequency.getText().toString();
        String times = this.times.getText().toString();

        validateAndContinue(deposit, amount, destination, fromDate, frequency, times);
    }

    @OnClick
    protected void onAddDateClick(View v) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        DatePickerDialogFragment
                .newInstanceFromCalendarListener(getString(R.string.select_date), c, this::onDateSelected)
                .show(getParentFragmentManager(), "date");
    }

    @OnClick
    protected void onCalculateClick(View v) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        AutoTransferCalculateDialog.newInstance().show(getParentFragmentManager(), "calc");
    }

    /**
     * The frequency slider gets three labels matching the day, week and month mapping. The type
     * slider gets two labels, account and IBAN.
     */
    private void setupViews() {
        amountText.bindFormatter(tomanText, numberFormatter);
        depositsAdapter = new DepositsAdapter(getActivity());
        accountsSpinner.setAdapter(depositsAdapter);

        discreteSlider.setLabels(getString(R.string.account), getString(R.string.iban));
        frequencyTypeSlider.setLabels(getString(R.string.daily),
                getString(R.string.weekly),
                getString(R.string.monthly));
        progressDialog = ViewUtils.createFontProgressDialog(getContext(), false, getString(R.string.please_wait));

        dateAdapter = new AutoTransferDateAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        dates.setLayoutManager(layoutManager);
        dates.setAdapter(dateAdapter);
    }

    /**
     * Failed responses are ignored. The reasons are appended without clearing the adapter, so a
     * repeated emission adds them again.
     */
    private void onReasonsLoaded(LiveResponse<AchReasonResponse> response) {
        if (response.isSucceeded()) {
            List<AchReason> reasons = response.getData().parseReasons();
            reasonAdapter.addAll(reasons);

            try {
                // Preselects the first reason whose value contains a fixed text. Any exception
                // from that lookup or from the selection is caught and only printed.
                reasonSpinner.setSelection(reasons.indexOf(ListUtils.findFirst(reasons, data -> data.getValue().contains("سایر"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs before onActivityCreated, so the adapters and progress dialog exist before any observer
     * fires.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        depositsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DepositsViewModel.class);
        transferViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AutoTransferViewModel.class);
        ticketViewModel = new ViewModelProvider(this, viewModelFactory).get(TransferLimitsViewModel.class);

        // Most observers are tied to the view lifecycle. The calculate and booklet results are
        // observed with the activity as owner, so those two stay active for the activity's
        // lifetime.
        transferViewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        depositsViewModel.loadDeposits(true, false, true).observe(getViewLifecycleOwner(), this::onDepositsLoaded);
        transferViewModel.getAutoTransferResult().observe(getViewLifecycleOwner(), this::onAutoTransferResponse);
        transferViewModel.getAchResult().observe(getViewLifecycleOwner(), this::onAutoAchTransferResponse);
        transferViewModel.getCalculateResult().observe(getActivity(), this::onCalculateResponse);
        transferViewModel.getBookletResult().observe(getActivity(), this::requestBookletTransfer);

        // The listener is set before the explicit call so that later slider changes and the
        // initial state both pass through updateSectionVisibility.
        discreteSlider.setOnDiscreteSliderChangeListener(this::updateSectionVisibility);
        updateSectionVisibility(discreteSlider.getSelectedIndex());
        frequencyTypeSlider.setOnDiscreteSliderChangeListener(this::updateFrequencyLabel);

        setupReasonSpinner();
        ticketViewModel.limitsLiveData.observe(getViewLifecycleOwner(), this::handleLimitsResponse);
    }

    /**
     * The keyboard is hidden and the dialog shown only when it is not already showing, so repeated
     * true values do not show it twice.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            progressDialog.show();
        } else if (!isLoading)
            progressDialog.dismiss();
    }

    /**
     * Each emission replaces the whole list of source deposits.
     */
    private void onDepositsLoaded(List<Deposit> deposits) {
        depositsAdapter.clear();
        depositsAdapter.addAll(deposits);
    }

    private void onAutoTransferResponse(AutoTransferResponse res) {
        // A failed response is routed to showReceipt as well, so the receipt screen opens either
        // way with Status set from isSuccessful.
        responseHandler.handleResponseWithFallback(getContext(), this::showReceipt,
                this::showReceipt, res);
    }

    private void onAutoAchTransferResponse(AutoAchTransferResponse res) {
        responseHandler.handleResponseWithFallback(getContext(), this::showReceipt,
                this::showReceipt, res);
    }

    private void requestBookletTransfer(BookletTransferResponse subResponse) {
        // responseHandler decides whether the callback runs; when it does, onBookletResponse
        // checks the booklet id.
        responseHandler.handleResponse(getContext(), res -> onBookletResponse(subResponse, res), subResponse);
    }

    private void onBookletResponse(BookletTransferResponse res, BookletTransferResponse subResponse) {
        // Without a success status and a booklet id, nothing further happens and the form keeps
        // its values.
        if (res.isSuccessful() && res.getBookletId() != null) {
            startBookletSigners(res.getBookletId());
        }
    }

    /**
     * Opens the signers screen with transfer type 2, then clears the form.
     */
    public void startBookletSigners(String bookletId) {
        startActivity(new Intent(getActivity(), BookletSignersActivity.class)
                .putExtra("bookletId", bookletId)
                .putExtra("transferType", 2));
        resetForm();
    }

    private void onCalculateResponse(AutoAchTransferCalculateResponse res) {
        // Replaces the current dates with the calculated items only when the response succeeded
        // and carries a list.
        if (res.isSuccessful() && res.getItems() != null) {
            dateAdapter.setDates(res.getItems(), true);
        }
    }

    @Override
    public void onLoggedIn() {

    }

    @OnClick
    public void getTransferStatus() {
        // Loads limits for the ticket type of the current slider mode; the result comes back
        // through handleLimitsResponse.
        ticketViewModel.loadLimits(getTicketType());
    }

    @Override
    public void onDestinationSelected(DestinationsDialogFragment dialog, String destination) {
        getDestinationType();
        DestinationType accountType = DestinationType.ACCOUNT;
        // The chosen text is put into the recipient field unchanged, whatever the current mode.
        recipientText.setText(destination);
        dialog.dismiss();
    }

    @Override
    public Bank getBank(String code) {
        // Returns null for every code.
        return null;
    }
}
