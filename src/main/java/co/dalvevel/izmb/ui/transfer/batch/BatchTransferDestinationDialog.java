/*
 * Bottom-sheet dialog that edits one destination of a batch transfer. It receives the destination
 * and its type as arguments and fills the form from them. As the recipient text changes, it looks
 * up the owner's name through the view model's LiveData, and onOwnerResponse passes the result to
 * the response handler. On accept it writes the form back into the same destination object,
 * validates it, and hands it to the host's DestinationAcceptListener. Views are bound in
 * setupDialog, and onCreateView reads them, so the binding has to be in place first.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.transfer.AddCommentDialogFragment;
import co.dalvevel.izmb.ui.transfer.DestinationsDialogFragment;
import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.EditableTextWatcher;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Implements DestinationCallback so the recipient list dialog can return a picked destination into
 * the recipient field.
 */
public class BatchTransferDestinationDialog extends BottomSheetDialogFragment implements Screen,
        DestinationsDialogFragment.DestinationCallback {

    @BindView(R.id.etRecipient)
    MyRecipientWidget etDestination;

    @BindView(R.id.tvDestinationHolder)
    TextView tvDestinationHolder;
    @BindView(R.id.etFactorNumber)
    TextView etFactorNumber;

    @BindView(R.id.etAmount)
    MyFormattedEditText etAmount;

    @BindView(R.id.tvToman)
    TextView toman;
    @BindView(R.id.btnAddComment)
    View btnAddComment;

    @BindView(R.id.factorNumber)
    View factorNumber;

    @BindView(R.id.btnRecipientList)
    View btnRecipientList;

    @Inject
    AmountTextFormatter currencyFormatter;

    @Inject
    androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler liveResponseHandler;

    /**
     * Created in onCreateView and shown while an owner lookup runs; dismissed on the first
     * response whose status is not IN_PROGRESS.
     */
    private ProgressDialog progressDialog;

    private BatchTransferViewModel viewModel;

    /**
     * The destination being edited, filled from the arguments or saved state; saveComment and
     * onAcceptClick change it in place before it reaches the listener.
     */
    private BatchTransferRequest.BatchTransferDestination destination;

    private DestinationType destinationType;

    /**
     * Set in onAttach only when the host context implements DestinationAcceptListener; otherwise
     * it stays null and accept just closes the sheet.
     */
    private DestinationAcceptListener listener;

    public BatchTransferDestinationDialog() {
    }

    /**
     * The list dialog is built for the current destination type and reports the choice back
     * through onDestinationSelected.
     */
    private void openRecipientList(View view) {
        DestinationsDialogFragment.newInstanceWithCallback(destinationType, this)
                .show(getParentFragmentManager(), "rcp");
    }

    /**
     * Called by the text watcher on each change to the recipient; it reads the widget's current
     * recipient rather than the editable it is given.
     */
    private void lookUpOwner(Editable editable) {
        // A malformed IBAN or account number shows the not-found text without a progress dialog or
        // a view model call; any other type goes straight to the lookup.
        if (destinationType.equals(DestinationType.IBAN)
                && !Bank.isValidIBAN(etDestination.getRecipient())) {
            tvDestinationHolder.setText(getString(R.string.destination_owner_not_found));
            return;
        }

        if (destinationType.equals(DestinationType.ACCOUNT)
                && !Bank.isValidAccount(etDestination.getRecipient())) {
            tvDestinationHolder.setText(getString(R.string.destination_owner_not_found));
            return;
        }

        progressDialog.show();

        // Observed with this fragment as lifecycle owner, and each emitted response is routed to
        // onOwnerResponse.
        viewModel.getDestinationOwner(etDestination.getRecipient())
                .observe(this, this::onOwnerResponse);
    }

    /**
     * The "Item" and "Type" keys must match the ones read in onCreateView and written in
     * onSaveInstanceState. The type is stored as its enum name and restored with valueOf.
     */
    public static BatchTransferDestinationDialog newInstance(DestinationType type,
                                                             BatchTransferRequest.BatchTransferDestination dest) {

        Bundle argumentBundle = new Bundle();

        argumentBundle.putSerializable("Item", dest);
        argumentBundle.putString("Type", type.name());

        BatchTransferDestinationDialog dialog = new BatchTransferDestinationDialog();
        dialog.setArguments(argumentBundle);

        return dialog;
    }

    /**
     * Callback from the comment dialog; the text is stored on the destination at once but reaches
     * the listener only with the next accept.
     */
    private void saveComment(AddCommentDialogFragment dialog, String comment) {
        dialog.dismiss();
        destination.setDescription(comment);
    }

    /**
     * Reads the payload from rs, the response captured by onOwnerResponse, rather than from the
     * handler's argument; a null payload shows the not-found text.
     */
    private void showOwnerName(LiveResponse rs, LiveResponse<DestinationOwnerResponse> response) {
        if (rs.getData() != null) {
            DestinationOwnerResponse ownerResponse = (DestinationOwnerResponse) rs.getData();
            tvDestinationHolder.setText(ownerResponse.getFullName());
        } else {
            tvDestinationHolder.setText(getString(R.string.destination_owner_not_found));
        }
    }

    private void showOwnerNotFound(LiveResponse<DestinationOwnerResponse> response) {
        tvDestinationHolder.setText(getString(R.string.destination_owner_not_found));
    }

    /**
     * IN_PROGRESS updates are ignored so the progress dialog stays up; any other status closes it
     * and lets the handler choose between the owner-name callback and the fallback.
     */
    private void onOwnerResponse(LiveResponse rs) {
        if (!LiveResponseStatus.IN_PROGRESS.equals(rs.getLiveStatus())) {
            progressDialog.dismiss();

            liveResponseHandler.handleResponseWithFallback(getContext(),
                    (LiveResponse<DestinationOwnerResponse> response)
                            -> showOwnerName(rs, response),
                    (LiveResponse<DestinationOwnerResponse> response)
                            -> showOwnerNotFound(response),
                    rs);
        }
    }

    private void openCommentDialog(View view) {
        // Passes the current description so the comment dialog opens prefilled; the result comes
        // back through saveComment.
        AddCommentDialogFragment.newInstanceWithListener(destination.getDescription(),
                this::saveComment).show(getParentFragmentManager(), "cmt");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the listener throws here; the exception is printed
            // and listener stays null.
            listener = (DestinationAcceptListener) context;
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestinationSelected(DestinationsDialogFragment dialog, String destination) {
        dialog.dismiss();
        etDestination.setRecipient(destination);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        // Saved state is read first and the arguments after it, so when both are present the
        // argument values are the ones used.
        if (savedInstanceState != null) {
            destination = (BatchTransferRequest.BatchTransferDestination)
                    savedInstanceState.getSerializable("Item");
            destinationType = DestinationType
                    .valueOf(savedInstanceState.getString("Type"));
        }

        Bundle argBundle = getArguments();

        if (argBundle != null) {

            destination = (BatchTransferRequest.BatchTransferDestination)
                    argBundle.getSerializable("Item");

            // valueOf needs the exact enum name written by newInstance or onSaveInstanceState; an
            // absent or unknown name throws.
            destinationType = DestinationType
                    .valueOf(argBundle.getString("Type"));
        }

        progressDialog = ViewUtils.createFontProgressDialog(getContext(),
                false, getString(R.string.please_wait));

        // From here on, destinationType and destination must be non-null, so one of the two
        // bundles has to have supplied them.
        etDestination.setRecipientType(destinationType.name());
        etDestination.setRecipient(destination.getDestination());
        // Shows the stored owner name without a lookup; a later recipient edit replaces it.
        tvDestinationHolder.setText(destination.getOwnerName());

        // The factor number only applies to IBAN destinations
        factorNumber.setVisibility(destinationType.equals(DestinationType.IBAN)
                ? View.VISIBLE : View.GONE);

        etFactorNumber.setText(destination.getFactorNumber());

        // Ties the amount field's formatting to the injected formatter and to the toman label.
        etAmount.bindFormatter(toman, currencyFormatter);
        etAmount.requestFocus();

        btnAddComment.setOnClickListener(this::openCommentDialog);
        btnRecipientList.setOnClickListener(this::openRecipientList);

        // The view model is scoped to this fragment and created through the injected factory.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory)
                .get(BatchTransferViewModel.class);

        // Attached after the recipient field has been prefilled above; later edits feed
        // lookUpOwner.
        etDestination.setTextWatcher(new EditableTextWatcher(this::lookUpOwner));

        // The sheet's content is set in setupDialog, not through the view returned here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Bank getBank(String destination) {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the possibly edited destination under the same keys that newInstance writes and
        // onCreateView reads.
        outState.putSerializable("Item", destination);
        outState.putString("Type", destinationType.name());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflating into the dialog and binding here gives onCreateView the view fields it reads.
        dialog.setContentView(View.inflate(getContext(), R.layout.dialog_batch_transfer_destination,
                null));
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
    }

    /**
     * Reached through the debouncing click listener set up by the generated binding.
     */
    @OnClick(R.id.btnAccept)
    public void onAcceptClick() {

        if (listener != null) {
            destination.setDestination(etDestination.getRecipient());
            // An empty amount is stored as 0; otherwise the text is parsed as a long, so "250000"
            // becomes 250000.
            destination.setAmount(etAmount.getAmount().isEmpty() ? 0 : Long.parseLong(etAmount.getAmount()));
            destination.setFactorNumber(etFactorNumber.getText().toString());
            // The owner name is taken from whatever the label shows, which can be the not-found
            // text.
            destination.setOwnerName(tvDestinationHolder.getText().toString());

            // Validation sees the destination after every form value has been copied into it; a
            // non-null string is the error to show.
            String err = BatchTransferValidator
                    .validateDestination(getContext(), destinationType, destination);

            // On a validation error the sheet stays open and the message is shown. On success dismiss
            // runs before the listener receives the destination.
            if(err != null) {
                new MessageDialog(getContext(), err);
            } else {
                dismiss();
                listener.onAccept(destination);
            }
        } else {
            // Without a listener the sheet just closes and no form value is written back.
            dismiss();
        }
    }

    @OnClick(R.id.btnReject)
    public void onCancelClick() {
        dismiss();
    }

    /**
     * Implemented by the host context and looked up in onAttach.
     */
    public interface DestinationAcceptListener {
        void onAccept(BatchTransferRequest.BatchTransferDestination destination);
    }
}
