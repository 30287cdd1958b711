/*
 * Lists the passengers and prices for a chosen flight, collects a contact mobile number and email,
 * and runs the purchase. Setup loads the flight details for the passengers in the arguments and
 * adds each to the adapter with a running total. The purchase then passes through a chain of
 * view-model requests: reserveFlight returns an amount and a reserve code, and initTicketIssue
 * turns them into a trace code and transaction serial. After that a payment option dialog decides
 * the next step. A deposit transfer started with request code 1001 that returns RESULT_OK ends the
 * flow by asking the host for the tickets screen.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueResponse;
import co.dalvevel.izmb.api.model.flight.PassengerType;
import co.dalvevel.izmb.api.model.flight.ReserveFlightResponse;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.ticket.flight.reserve.PaymentOptionDialog;
import co.dalvevel.izmb.ui.ticket.flight.reserve.ReceiverEmailDialog;
import co.dalvevel.izmb.ui.ticket.flight.reserve.ReserveFlightAdapter;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class ReserveFlightFragment extends Fragment implements Screen, ReceiverEmailDialog.OnEmailSubmitListener {
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.tvTotalAmount)
    TextView totalAmount;

    @BindView(R.id.tvEmailAddress)
    TextView emailAddress;

    @BindView(R.id.root)
    ViewGroup root;

    /**
     * Created in setupViews and filled only by showPassengerPrices.
     */
    private ReserveFlightAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * Contact data set by setContact; both stay null until the contact dialog submits.
     */
    private String mobileNumber;
    private String email;
    /**
     * Read from the arguments in setupViews and sent with every request in this fragment.
     */
    private String referenceCode;

    private PurchaseListener listener;
    /**
     * Used for every request; nothing here assigns them, and setupViews already calls
     * loadFlightDetails from onCreateView, so they have to be set before that.
     */
    FlightViewModel viewModel;
    ResponseHandler liveHandler;

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(getActivity(), false,
                getString(R.string.please_wait));

        adapter = new ReserveFlightAdapter(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);

        // The arguments must hold "passengersList" and "referenceCode"; without arguments nothing
        // is loaded and referenceCode stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<Passenger> passengers = bundle.getParcelableArrayList("passengersList");
            referenceCode = bundle.getString("referenceCode");

            loadFlightDetails(passengers);
        }
    }

    private void requestPayment(long amount, String reserveCode) {
        // After a successful reservation the dialog is still up from submitPurchase, because
        // onPurchaseResponse does not dismiss it; the check keeps it from being shown twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The amount comes from the reservation response, not from the total computed in
        // showPassengerPrices.
        viewModel.initTicketIssue(amount, referenceCode, reserveCode)
                .observe(this, response -> onTicketIssueResponse(amount, response));
    }

    private void onPaymentOneSelected(long amount, String traceNumber, String txSerial) {
    }

    /**
     * Request code 1001 is what onActivityResult matches to detect the end of payment.
     */
    private void startDepositTransfer(long amount, String traceNumber, String txSerial) {
        startActivityForResult(new Intent(getActivity(), DepositTransferActivity.class)
                .putExtra("IsFlight", true)
                .putExtra("FlightTraceNumber", traceNumber)
                .putExtra("FlightTxSerial", txSerial)
                .putExtra("amount", amount), 1001);
    }

    private void loadFlightDetails(List<Passenger> passengers) {
        progressDialog.show();
        viewModel.getFlightDetails(referenceCode)
                .observe(this, response -> onFlightDetailsLoaded(passengers, response));
    }

    /**
     * Raw List because it is only iterated and cast element by element in showPassengerPrices.
     */
    private void onFlightDetailsLoaded(List passengers, LiveResponse response) {
        // IN_PROGRESS responses are skipped; a finished one dismisses the dialog and goes to
        // liveHandler with showPassengerPrices as the callback.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();

            liveHandler.handle(getActivity(), handledResponse -> showPassengerPrices(response, passengers, handledResponse),
                    response);
        }
    }

    private void onTicketIssueResponse(long amount, LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();

            liveHandler.handle(getActivity(), handledResponse -> showPaymentOptions(response, amount, handledResponse),
                    response);
        }
    }

    /**
     * Each item gets the amount summed before its passenger, then that passenger's net price is
     * added; an adult at 100 followed by a child at 60 get 0 and 100, and the total shows 160.
     */
    private void showPassengerPrices(LiveResponse response,
                                     List passengers, LiveResponse handledResponse) {
        Flight details = ((FlightDetailsResponse) response.getData()).getData();
        long amount = 0;

        for (Object item : passengers) {
            Passenger passenger = (Passenger) item;

            adapter.addItem(new ReserveFlightAdapter.ReserveFlightItem(passenger,
                    ((FlightDetailsResponse) response.getData()).getData(), amount));

            // valueOf throws IllegalArgumentException when the stored type is not exactly the name
            // of a PassengerType constant.
            PassengerType passengerType = PassengerType.valueOf(passenger.getPassengerType());
            // Any type other than ADULT or CHILD is charged the infant price.
            amount += (passengerType ==
                    PassengerType.ADULT ? details.getAdultPrice() : passengerType ==
                    PassengerType.CHILD ? details.getChildPrice() :
                    details.getInfantPrice()).getNet();
        }

        // The total is shown as a plain number with no digit grouping.
        totalAmount.setText(String.valueOf(amount));
        root.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only on success, through handleWithFailure in onPurchaseResponse.
     */
    private void onReserveCreated(LiveResponse response, LiveResponse handledResponse) {
        requestPayment(((ReserveFlightResponse) response.getData()).getAmount(),
                ((ReserveFlightResponse) response.getData()).getReserveCode());
    }

    /**
     * Failure path of onPurchaseResponse: dismisses the dialog left up by submitPurchase and uses
     * a stock message when the server message is null or empty.
     */
    private void showError(LiveResponse response, LiveResponse handledResponse) {
        progressDialog.dismiss();

        String message = response.getMessage();
        message = message == null || message.isEmpty() ? getActivity().getString(R.string.error_list_dir) : message;

        new MessageDialog(getActivity(), message);
    }

    /**
     * Option 1 goes to onPaymentOneSelected; every other value starts the deposit transfer.
     */
    private void onPaymentOptionChosen(long amount, String traceCode, String txSerial, int option) {
        if (option == 1) {
            onPaymentOneSelected(amount, traceCode, txSerial);
        } else {
            startDepositTransfer(amount, traceCode, txSerial);
        }
    }

    /**
     * The trace code and serial are captured in the dialog callback, so the option chosen later
     * still has them.
     */
    private void showPaymentOptions(LiveResponse response,
                                    long amount, LiveResponse handledResponse) {
        String traceCode = ((InitFlightTicketIssueResponse) response.getData()).getTraceCode();
        String txSerial = ((InitFlightTicketIssueResponse) response.getData()).getTxSerial();

        PaymentOptionDialog dialog = PaymentOptionDialog.newInstance(
                option -> onPaymentOptionChosen(amount, traceCode, txSerial, option));

        dialog.show(getActivity().getFragmentManager(), null);
    }

    /**
     * Same effect as the lambda handed to the dialog in onEmailCardClick.
     */
    @Override
    public void onSubmit(String mobileNumber, String email) {
        setContact(mobileNumber, email);
    }

    private void setContact(String mobileNumber, String email) {
        this.mobileNumber = mobileNumber;
        this.email = email;

        // Only the email is displayed; the mobile number is kept for the reservation request.
        emailAddress.setText(email);
    }

    private void onPurchaseResponse(LiveResponse response) {
        // No dismiss here: on success the dialog stays up into requestPayment, on failure
        // showError dismisses it.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            liveHandler.handleWithFailure(getActivity(), handledResponse -> onReserveCreated(response, handledResponse),
                    handledResponse -> showError(response, handledResponse), response);
        }
    }

    /**
     * The bundle is used as given, so the same one later reaches onTicketsRequested with
     * passengersList and referenceCode.
     */
    public static ReserveFlightFragment newInstance(Bundle bundle) {
        ReserveFlightFragment fragment = new ReserveFlightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void submitPurchase() {
        Bundle bundle = getArguments();
        // The passengers are read again from the arguments rather than from the adapter.
        ArrayList<Passenger> passengers = bundle.getParcelableArrayList("passengersList");
        progressDialog.show();
        viewModel.reserveFlight(referenceCode, mobileNumber, email, passengers)
                .observe(this, this::onPurchaseResponse);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // listener stays null when the host does not implement PurchaseListener.
            listener = (PurchaseListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reserve_flight, container, false);
        ButterKnife.bind(this, rootView);
        // setupViews touches the bound list and views, so it runs after ButterKnife.bind.
        setupViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed with the view so the dialog does not outlive it.
        progressDialog.dismiss();
    }

    @OnClick
    protected void onEmailCardClick(View view) {
        // Shown with the child fragment manager; a submitted dialog calls setContact.
        ReceiverEmailDialog.newInstance((mobile, mail) -> setContact(mobile, mail))
                .show(getChildFragmentManager(), null);
    }

    @OnClick
    protected void onPurchaseClick(View view) {
        // Purchase is blocked only when both fields are empty; a mobile number with a null email,
        // or an email alone, is enough to continue.
        if (mobileNumber == null || mobileNumber.isEmpty()) {
            if (email == null || email.isEmpty()) {
                new MessageDialog(getActivity(), getString(R.string.err_enter_mobile_and_email));
                return;
            }
        }

        submitPurchase();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful return from the deposit transfer moves on; a cancelled transfer leaves
        // this screen as it was.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            listener.onTicketsRequested(getArguments());
        }
    }

    /**
     * Implemented by the host activity to show the tickets screen with this fragment's arguments.
     */
    public interface PurchaseListener {
        void onTicketsRequested(Bundle bundle);
    }
}
