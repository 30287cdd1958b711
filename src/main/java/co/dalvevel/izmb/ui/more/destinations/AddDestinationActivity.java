/*
 * A screen to add a saved destination (account, card, IBAN or mobile) or to edit or delete one.
 * Edit mode is chosen when the launching Intent carries a DestinationNumber extra. saveDestination
 * checks the input, then sets a flag: 1 on add, 2 on edit, 3 on delete. When the device is online
 * and sync is enabled, the record is sent to the server and the screen waits for the reply.
 * Otherwise it is written or removed locally and the screen closes at once. Server replies go
 * through ResponseHandler to handleServerResult, which closes the screen or asks whether to sync.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.destinationssync.ServerDestinationDTO;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.util.NetworkUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;
import co.dalvevel.izmb.widget.MessageDialog;

public class AddDestinationActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    ResponseHandler responseHandler;
    DestinationViewModel destinationViewModel;

    @BindView(R.id.etTitle)

    EditText titleText;

    @BindView(R.id.etRecipient)

    MyRecipientWidget recipientText;

    @BindView(R.id.discrete_slider)

    CustomSlider discreteSlider;

    private Destination destination;
    private ProgressDialog progressDialog;

    /**
     * Set in setupViews when a number arrives; it hides the slider, locks the number field and
     * keeps the delete menu item visible.
     */
    private boolean isEditing;
    /**
     * Read once in setupViews and used for every later save or delete on this screen.
     */
    private boolean isSyncEnabled;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Deletes first, then dismisses the confirmation dialog if one was given.
     */
    private void onRemoveConfirmed(MyAlertDialog dialog) {
        deleteDestination();
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Maps the slider position to a DestinationType and passes the type's name to the recipient
     * widget.
     */
    private void onTypeChanged(int position) {
        recipientText.setRecipientType(DestinationType.getType(position).name());
    }

    /**
     * IN_PROGRESS updates are ignored. Any other status hides the progress dialog and hands the
     * response to responseHandler, with onDeleteResult as its callback.
     */
    private void onDeleteResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, serverResponse -> onDeleteResult(response, serverResponse), response);
        }
    }

    /**
     * Reads the data from the observed response, not from serverResponse, and expects it to be a
     * ServerDestinationDTO.
     */
    private void onDeleteResult(LiveResponse response, LiveResponse serverResponse) {
        handleServerResult((ServerDestinationDTO) response.getData());
    }

    /**
     * Finishes with RESULT_OK and a Refresh extra set to true for the calling activity.
     */
    private void onSyncAccepted(MyAlertDialog dialog) {
        setResult(RESULT_OK, new Intent().putExtra("Refresh", true));
        finish();
    }

    /**
     * Finishes without setting a result, so the caller receives the default RESULT_CANCELED.
     */
    private void onSyncDismissed(MyAlertDialog dialog) {
        finish();
    }

    private void setupViews() {
        isSyncEnabled = destinationViewModel.isSyncEnabled();

        // The labels are in slider-position order; onTypeChanged and the done action turn a
        // position into a type through DestinationType.getType, so this order and that mapping
        // must agree.
        discreteSlider.setLabels(getString(R.string.account), getString(R.string.card), getString(R.string.iban), getString(R.string.mobile));
        discreteSlider.setOnDiscreteSliderChangeListener(position -> onTypeChanged(position));
        recipientText.setRecipientType(DestinationType.ACCOUNT.name());
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        String destinationNumber = null;
        if (getIntent() != null) {
            destinationNumber = getIntent().getStringExtra("DestinationNumber");
        }
        // Edit mode expects findDestination to return a record for this number, because its type
        // and title are read at once. The number acts as the key, so the field is disabled and the
        // slider hidden.
        if (destinationNumber != null) {
            isEditing = true;
            destination = destinationViewModel.findDestination(destinationNumber);
            discreteSlider.setVisibility(View.GONE);
            recipientText.setRecipientType(DestinationType.getType(destination.getType()).name());
            recipientText.setText(destinationNumber);
            recipientText.setEnabled(false);
            titleText.setText(destination.getTitle());
        }
    }

    private void saveDestination(String number, String title, DestinationType type) {
        // The number is trimmed only for this emptiness test; the untrimmed value is what the
        // later checks and the stored record use.
        if (TextUtils.isEmpty(number.trim())) {
            new MessageDialog(this, getString(R.string.err_empty_number));
            return;
        }
        // The title is tested as entered, without trimming.
        if (TextUtils.isEmpty(title)) {
            new MessageDialog(this, getString(R.string.err_empty_title));
            return;
        }

        // The duplicate check applies only when adding, because when editing the lookup finds the
        // record being edited.
        Destination existing = destinationViewModel.findDestination(number);
        if (!isEditing && existing != null) {
            new MessageDialog(this, getString(R.string.err_duplicate_destination));
            return;
        }

        if (type == DestinationType.CARD && !destinationViewModel.isValidCardNumber(number)) {
            new MessageDialog(this, getString(R.string.err_invalid_card_number));
            return;
        }

        if (type == DestinationType.IBAN && !destinationViewModel.isValidIban(number)) {
            new MessageDialog(this, getString(R.string.err_invalid_iban));
            return;
        }

        // A mobile number must be exactly 11 characters and start with 09: 09000000000 passes,
        // while a 10-character number or one starting with 08 fails.
        if (type == DestinationType.MOBILE && (!number.startsWith("09") || number.length() != 11)) {
            new MessageDialog(this, getString(R.string.err_invalid_mobile));
            return;
        }

        ViewUtils.hideKeyboard(this, getCurrentFocus());

        if (!isEditing) {
            // This local variable shadows the destination field, which stays unset while adding.
            Destination destination = new Destination(number, title, type.getValue());
            destination.setFlag(1);
            // When online with sync on, the screen shows progress and closes only after the server
            // reply; otherwise it saves locally and closes immediately.
            if (NetworkUtils.isOnline(this) && isSyncEnabled) {
                progressDialog.show();
                destinationViewModel.updateOnServer(destination).observe(this, response -> onAddResponse(response));
            } else {
                destinationViewModel.updateDestination(destination);
                finish();
            }
        } else {
            // Without the record loaded in setupViews, nothing is saved and the screen stays open.
            if (destination == null) {
                return;
            }
            destination.setNumber(number);
            destination.setTitle(title);
            destination.setFlag(2);

            if (NetworkUtils.isOnline(this) && isSyncEnabled) {
                progressDialog.show();
                destinationViewModel.updateOnServer(destination).observe(this, response -> onEditResponse(response));
            } else {
                destinationViewModel.updateDestination(destination);
                finish();
            }
        }
    }

    private void showRemoveDialog() {
        // Cancel only dismisses the dialog; accept goes through onRemoveConfirmed, which deletes.
        MyAlertDialog dialog = MyAlertDialog.newInstance(
                getString(R.string.remove),
                getString(R.string.ensure_removing_destination_message),
                getString(R.string.cancel),
                getString(R.string.accept),
                dialog1 -> {
                    if (dialog1 != null)
                        dialog1.dismiss();
                },
                dialog1 -> onRemoveConfirmed(dialog1));
        dialog.show(getSupportFragmentManager(), null);
    }

    private void deleteDestination() {
        if (destination != null) {
            ViewUtils.hideKeyboard(this, getCurrentFocus());
            // A record that is not yet synced is deleted locally at once. A synced record is
            // flagged 3 and sent to deleteOnServer when online with sync on; otherwise it is
            // deleted locally.
            if (!destination.isSynced()) {
                destinationViewModel.deleteDestination(destination);
                finish();
            } else {
                destination.setFlag(3);
                if (NetworkUtils.isOnline(this) && isSyncEnabled) {
                    progressDialog.show();
                    destinationViewModel.deleteOnServer(destination).observe(this, response -> onDeleteResponse(response));
                } else {
                    destinationViewModel.deleteDestination(destination);
                    finish();
                }
            }
        }
    }

    /**
     * Follows the same pattern as onDeleteResponse, with onAddResult as the callback.
     */
    private void onAddResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, serverResponse -> onAddResult(response, serverResponse), response);
        }
    }

    private void onEditResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, serverResponse -> onEditResult(response, serverResponse), response);
        }
    }

    /**
     * Takes the DTO from the observed response, not from serverResponse.
     */
    private void onAddResult(LiveResponse response, LiveResponse serverResponse) {
        ServerDestinationDTO dto = (ServerDestinationDTO) response.getData();
        handleServerResult(dto);
    }

    private void onEditResult(LiveResponse response, LiveResponse serverResponse) {
        ServerDestinationDTO dto = (ServerDestinationDTO) response.getData();
        handleServerResult(dto);
    }

    /**
     * On a mismatch or duplicate, the user chooses: cancel finishes with no result, and sync
     * finishes with RESULT_OK and Refresh. Any other outcome just closes the screen.
     */
    private void handleServerResult(ServerDestinationDTO dto) {
        if (dto.isMismatchedOrDuplicated()) {
            MyAlertDialog dialog = MyAlertDialog.newInstance(
                    getString(R.string.warning_2),
                    getString(R.string.err_destination_mismatch),
                    getString(R.string.cancel),
                    getString(R.string.sync),
                    dialog1 -> onSyncDismissed(dialog1),
                    dialog1 -> onSyncAccepted(dialog1));
            dialog.show(getSupportFragmentManager(), null);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_destination);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because setupViews uses the slider, recipient and title
        // fields.
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_add_destination, menu);
        // The options menu is built after onCreate, so isEditing already reflects the Intent when
        // deciding whether delete is shown.
        if (!isEditing) {
            menu.findItem(R.id.action_delete).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_done:
                // The type is read from the slider's position at the moment of saving.
                DestinationType type = DestinationType.getType(discreteSlider.getPosition());
                saveDestination(recipientText.getRecipient(), titleText.getText().toString(), type);
                return true;
            case R.id.action_delete:
                showRemoveDialog();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
