package co.dalvevel.izmb.ui.bank.deposits;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.card.CardBalanceResponse;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.deposit.DepositBalanceResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.balance.BalanceDialogFragment;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity;
import co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog;
import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.ArrayList;

/**
 * Presenter for the deposits page
 */
public class DepositsPresenter implements DepositActionListener {
    /**
     * All collaborators are supplied once through the constructor. The activity serves as the
     * context for dialogs, intents and keyboard handling.
     */
    protected Activity activity;
    protected LifecycleOwner lifecycleOwner;
    protected FragmentManager fragmentManager;
    protected ResponseHandler responseHandler;
    protected ProgressDialog progressDialog;
    protected DepositsViewModel depositModel;

    /**
     * Constructor
     *
     * @param activity The context activity
     * @param lifecycleOwner The lifecycle owner used to observe API calls
     * @param fragmentManager The fragment manager
     * @param depositModel The related view model
     * @param responseHandler The handler of API responses
     */
    public DepositsPresenter(Activity activity, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager, DepositsViewModel depositModel, ResponseHandler responseHandler) {
        this.depositModel = depositModel;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.fragmentManager = fragmentManager;
        this.responseHandler = responseHandler;
        // One progress dialog is built here and reused by every request. Each show() relies on the
        // matching response handler to dismiss it once the status is no longer IN_PROGRESS.
        progressDialog = ViewUtils.createFontProgressDialog(activity, false, activity.getString(R.string.please_wait));
    }

    /**
     * Handles the API balance response data. It checks that the call is done
     * and passes the response to the response handler, which shows the
     * balance dialog afterwards
     *
     * @param deposit The deposit of balance request
     * @param bindable The view to populated with data
     * @param response The API response
     */
    private void handleBalanceResponse(Deposit deposit, DepositBindable bindable, LiveResponse<DepositBalanceResponse> response) {
        // Check if the response exists
        if (response != null) {
            // Only execute this when the API call is done
            if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
                // Hide the loading
                progressDialog.dismiss();

                // Handle success and error
                responseHandler.handleResponse(activity, (data) -> retryBalance(deposit, bindable, data), response);
            }
        }
    }

    /**
     * Requests the API to give the newest balance for the requested
     * deposit. We will give it the needed card credentials as well
     *
     * @param deposit The deposit that is being asked
     * @param bindable The connected view to populate
     * @param pan The card pan
     * @param expiry The card expiry
     * @param password The card password or cvv2
     * @param requestId The card request id
     */
    private void requestCardBalance(Deposit deposit, DepositBindable bindable, String pan, String expiry, String password, String requestId) {
        // Hides the keyboard and shows the loading
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        // The dialog is shown before observing so that a final value delivered right away still
        // finds it open and can dismiss it.
        progressDialog.show();

        // Pass the request to the API for execution
        LiveData<LiveResponse<CardBalanceResponse>> liveData = depositModel.getCardBalance(pan, expiry, password, requestId);
        // The observer is bound to lifecycleOwner and is dropped when that owner is destroyed.
        // Each request adds a fresh observer to the LiveData returned for that request.
        liveData.observe(lifecycleOwner, data -> handleCardBalanceResponse(deposit, bindable, data));
    }

    /**
     * Sends a block request with the credentials and OTP collected by the card info dialog. The
     * result goes to handleBlockResponse, which dismisses the progress dialog.
     */
    private void requestCardBlock(String pan, String expiry, String requestedId, String otp) {
        // Hides the keyboard and shows the loading
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        progressDialog.show();

        // Pass the request to the API for execution
        LiveData<LiveResponse<BasicResponse>> liveData = depositModel.blockCard(pan, expiry, requestedId, otp);
        liveData.observe(lifecycleOwner, this::handleBlockResponse);
    }

    /**
     * Sends a PIN change request with the values collected by CardChangePinDialog. The result goes
     * to handlePinChangeResponse, which dismisses the progress dialog.
     */
    private void requestPinChange(String pan, String expiry, String oldPin, String newPin, String otp) {
        // Hides the keyboard and shows the loading
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        progressDialog.show();

        // Pass the request to the API for execution
        LiveData<LiveResponse<BasicResponse>> liveData = depositModel.changePin(pan, expiry, oldPin, newPin, otp);
        liveData.observe(lifecycleOwner, this::handlePinChangeResponse);
    }

    /**
     * Deletes a card
     *
     * @param depositRemoved The card delete callbacks
     * @param depositBankCard The deposit card to delete
     * @param dialog The confirm dialog callback
     */
    private void deleteCard(CardRemovedListener depositRemoved, BankCard depositBankCard, MyAlertDialog dialog) {
        // Delete the card and call the deletion callbacks
        depositRemoved.onRemoved();
        // A card that was never synced exists only locally, so it is deleted outright. A synced
        // card stays in the database marked DELETE until the removal has been sent to the back
        // end.
        if (!depositBankCard.isSynced()) {
            depositModel.deleteCard(depositBankCard);
        } else {
            // Mark it for deletion so it won't get used.
            depositBankCard.setSyncStatus(SyncStatus.DELETE.getValue());

            // Save it in the database and sync the deletion with the back-end
            depositModel.updateCard(depositBankCard);
            ArrayList<BankCard> list = new ArrayList<>();
            list.add(depositBankCard);
            // The empty observer only keeps the upload LiveData active so that the request runs;
            // its result is ignored. The cast requires the activity to be an AppCompatActivity.
            depositModel.fetchServerCards(depositBankCard).observe((AppCompatActivity) activity, result -> {});
        }

        // Dismiss the prompt
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Handles the response of a balance refresh request by updating the
     * deposit and presenting it in the balance dialog.
     * See the showBalanceDialog function.
     *
     * @param deposit The related deposit
     * @param bindable The connected view to populate
     * @param data The API response
     */
    private void retryBalance(Deposit deposit, DepositBindable bindable, LiveResponse<DepositBalanceResponse> data) {
        // Show the updated balance to the user
        showBalanceDialog(deposit, bindable);
    }

    /**
     * Handles the response of a card balance refresh request by updating the
     * deposit and presenting it in the balance dialog.
     * See the showBalanceDialog function.
     *
     * @param deposit The related deposit
     * @param bindable The connected view to populate
     * @param data The API response
     */
    private void retryCardBalance(Deposit deposit, DepositBindable bindable, LiveResponse<CardBalanceResponse> data) {
        // Show the updated balance to the user
        showBalanceDialog(deposit, bindable);
    }

    /**
     * Handles the card balance API response once the call is done
     */
    private void handleCardBalanceResponse(Deposit deposit, DepositBindable bindable, LiveResponse<CardBalanceResponse> response) {
        // Check if the response exists
        if (response != null) {
            // Only execute this when the API call is done
            if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
                // Hide the loading
                progressDialog.dismiss();

                // Handle success and error
                responseHandler.handleResponse(activity, (data) -> retryCardBalance(deposit, bindable, data), response);
            }
        }
    }

    /**
     * Shows success
     *
     * @param data The operation details
     */
    private void showBlockSuccess(LiveResponse<BasicResponse> data) {
        // Shows the user a success message
        MessageDialog startMessage = new MessageDialog(getActivity(), getActivity().getString(R.string.operation_success));
    }

    /**
     * Handles the card block API response once the call is done
     */
    private void handleBlockResponse(LiveResponse<BasicResponse> response) {
        // Check if the response exists
        if (response != null) {
            // Only execute this when the API call is done
            if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
                // Hide the loading
                progressDialog.dismiss();

                // Handle success and error
                responseHandler.handleResponse(getActivity(), (data) -> showBlockSuccess(data), response);
            }
        }
    }

    /**
     * Shows success
     *
     * @param data The operation details
     */
    private void showPinChangeSuccess(LiveResponse<BasicResponse> data) {
        // Shows the user a success message
        MessageDialog startMessage = new MessageDialog(getActivity(), getActivity().getString(R.string.operation_success));
    }

    /**
     * Handles the pin change API response once the call is done
     */
    private void handlePinChangeResponse(LiveResponse<BasicResponse> response) {
        // Check if the response exists
        if (response != null) {
            // Only execute this when the API call is done
            if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
                // Hide the loading
                progressDialog.dismiss();

                // Handle success and error
                responseHandler.handleResponse(getActivity(), (data) -> showPinChangeSuccess(data), response);
            }
        }
    }

    /**
     * The deposit is loaded again from the view model and
     * the view is updated with the new data.
     *
     * @param deposit The deposit
     * @param bindable The connected view to populate
     */
    protected void showBalanceDialog(Deposit deposit, DepositBindable bindable) {
        // Update the view and show the dialog
        Deposit freshDeposit = depositModel.getDeposit(deposit.getDepositId(), deposit.getType());
        // The deposit is re-read by id and type, so the view and the dialog show the stored state
        // rather than the instance that was passed in.
        bindable.bindDeposit(freshDeposit);
        BalanceDialogFragment.newInstance(freshDeposit).show(getFragmentManager(), "show");
    }

    /**
     * @see DepositActionListener
     */
    @Override
    public void refreshBalance(Deposit deposit, DepositBindable bindable) {
        // Hides the keyboard and check for the type
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        // Type 0 is an account, as in DepositsViewModel.getDeposit. Any other type is treated as a
        // card, which needs the user's card credentials before its balance can be fetched.
        if (deposit.getType() == 0) {
            // It is an account, so just do the usual API loading
            progressDialog.show();
            // For accounts, the deposit number is sent as the account number, and no credentials
            // dialog is needed.
            LiveData<LiveResponse<DepositBalanceResponse>> liveData = depositModel.getDepositBalance(deposit.getDepositNumber());
            liveData.observe(lifecycleOwner, data -> handleBalanceResponse(deposit, bindable, data));
        } else {
            // It is a card, so show the card info dialog
            CardInfoDialog.newInstance(
                    deposit.getDepositNumber(),
                    CardOTPPasswordType.BALANCE_REQUEST,
                    (pan, expiry, password, requestId) -> requestCardBalance(deposit, bindable, pan, expiry, password, requestId))
                    .show(fragmentManager, "card");
        }
    }

    /**
     * Opens the PIN change dialog for this card's PAN. The dialog's callback values are forwarded
     * to requestPinChange by position.
     */
    @Override
    public void changePin(BankCard bankCard, DepositBindable bindable) {
        CardChangePinDialog.newInstance(
                bankCard.getPan(),
                (pan, expiry, oldPassword, newPassword, requestId) -> requestPinChange(pan, expiry, oldPassword, newPassword, requestId))
                    .show(getFragmentManager(), "card");
    }

    /**
     * @see DepositActionListener
     */
    @Override
    public void showQr(Deposit deposit) {
        // The extra key must match the key the barcode activity reads.
        activity.startActivity(
                new Intent(
                        activity, GenerateBarcodeActivity.class)
                        .putExtra("depositNumber", deposit.getDepositNumber()));
    }

    /**
     * @see DepositActionListener
     */
    @Override
    public void showAccountDetails(BankAccount account, DepositBindable bindable) {
        // The account number travels under the key extraAccountNumber.
        activity.startActivity(
                new Intent(activity, ChartsActivity.class)
                        .putExtra("extraAccountNumber", account.getNumber())
        );
    }

    /**
     * @see DepositActionListener
     */
    @Override
    public void reportDeposit(Deposit deposit, DepositBindable bindable) {
        // A generic deposit can be both an account or a card, so we need to check
        // for its type and show the correct statements page.
        if (deposit.getType() == 0) {
            // Accounts and cards open different statement pages, and each page uses its own extra
            // key: "deposit" for accounts and "card" for cards.
            getActivity().startActivity(
                    new Intent(getActivity(), DepositStatementsActivity.class)
                            .putExtra("deposit", deposit.getDepositNumber())
            );
        } else {
            getActivity().startActivity(
                    new Intent(getActivity(), CardStatementsActivity.class)
                            .putExtra("card", deposit.getDepositNumber())
            );
        }
    }

    @Override
    public void blockCard(BankCard bankCard, DepositBindable bindable) {
        // This uses the same dialog as the card balance flow, but the BLOCK password type
        // separates it from BALANCE_REQUEST.
        CardInfoDialog.newInstance(
                        bankCard.getPan(),
                        CardOTPPasswordType.BLOCK,
                        (pan, expiry, requestId, otp) -> requestCardBlock(pan, expiry, requestId, otp))
                        .show(getFragmentManager(), "card");
    }

    @Override
    public void editCard(BankCard bankCard, DepositBindable bindable) {
        Intent intent = new Intent(activity, AddCardActivity.class);
        // The card is identified by its database row id, not its PAN, together with action code 1.
        intent.putExtra("extraActionCard", 1);
        intent.putExtra("extraId", bankCard.getId());
        activity.startActivity(intent);
    }

    @Override
    public void removeCard(BankCard bankCard, CardRemovedListener callback) {
        // Only the accept button removes the card. Cancel just closes the dialog, and both
        // callbacks tolerate a null dialog.
        MyAlertDialog.newInstance(
                getActivity().getString(R.string.remove),
                activity.getString(R.string.ensure_removing_card_message),
                getActivity().getString(R.string.cancel),
                getActivity().getString(R.string.accept),
                (dialog) -> {
                    // Close the dialog
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                },
                (dialog) -> {
                    // Delete the card
                    deleteCard(callback, bankCard, dialog);
                }
        ).show(getFragmentManager(), null);
    }

    @Override
    public void showDeposits(BankCard bankCard, DepositBindable bindable) {
        // The card's PAN is passed under the key "source".
        getActivity().startActivity(
                new Intent(getActivity(), CardDepositsActivity.class)
                        .putExtra("source", bankCard.getPan())
        );
    }

    public Activity getActivity() {
        return activity;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
