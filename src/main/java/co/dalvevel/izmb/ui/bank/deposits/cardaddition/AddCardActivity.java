/*
 * Screen for adding a bank card or editing an existing one, chosen by the extraActionCard intent
 * extra. onCreate binds the views and, in edit mode, loads the card by extraId and pre-fills the
 * form. The done menu action reads the PAN, title and four-character expiry and passes them to
 * saveNewCard or updateExistingCard. Both paths validate, write through the view model, start a
 * server sync and finish with RESULT_OK; a validation failure shows a MessageDialog and keeps the
 * screen open.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardaddition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Calendar;

public class AddCardActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.etCardTitle)
    EditText titleText;

    @BindView(R.id.etRecipient)
    MyRecipientWidget recipientText;

    @BindView(R.id.etExpirationYear)
    EditText expirationYearText;

    @BindView(R.id.etExpirationMonth)
    EditText expirationMonthText;

    /**
     * Loaded in onCreate in edit mode. It stays null in add mode, or when no card matches extraId.
     */
    private BankCard editingCard;

    /**
     * Assigned from outside by AddCardActivityViewModelInjector. It must be set before onCreate,
     * which queries it in edit mode.
     */
    AddCardViewModel viewModel;

    /**
     * Checks run in order: a PAN of exactly 16 characters, then no active card with the same PAN,
     * then an expiry of exactly 4 characters. The first failure shows its message and returns.
     */
    private void saveNewCard(String pan, String title, String expirationDate) {

        if (pan.length() != 16) {
            new MessageDialog(this, getString(R.string.err_invalid_pan));
            return;
        }

        BankCard existingCard = viewModel.findCardByPan(pan);
        // A matching card flagged deleted is not treated as a duplicate. It is reused below by
        // updating its row instead of inserting a new one.
        if (existingCard != null && !existingCard.isDeleted()) {
            new MessageDialog(this, getString(R.string.err_duplicate_card));
            return;
        }
        if (expirationDate.length() != 4) {
            new MessageDialog(this, getString(R.string.err_invalid_expiration_date));
            return;
        }

        // Unknown card prefixes fall back to the generic "ETC" bank
        String bankCode = BankLookup.getBankByCardPrefix(pan.substring(0, 6));
        // The bank is only used when a new card is built. Existing cards keep their stored bank.
        Bank bank = viewModel.findBank(bankCode) == null ? viewModel.findBank("ETC") : viewModel.findBank(bankCode);

        BankCard bankCard;
        if (existingCard != null) {
            existingCard.setTitle(title);
            existingCard.setExpirationDate(expirationDate);
            existingCard.setSyncStatus(SyncStatus.UPDATE.getValue());
            viewModel.updateCard(existingCard);
            bankCard = existingCard;
        } else {
            // A new card takes the resolved bank's id and SAVE sync status. It is not stored until
            // saveCard runs on the next line.
            bankCard = new BankCard(bank.getId(), null, pan, null, expirationDate, title, null, null, null, SyncStatus.SAVE);
        }

        // Existing rows keep their id, and new rows take the id returned by the insert. That id is
        // then used to reload the stored card for the result.
        long id = existingCard != null ? existingCard.getId() : viewModel.saveCard(bankCard);
        // The sync result is observed with an empty callback, so the screen finishes without
        // waiting for the server response.
        viewModel.syncCard(bankCard).observe(this, resource -> {

        });

        Intent i = new Intent();
        // The caller receives the card re-read from storage, under the extra key BankCard.
        i.putExtra("BankCard", viewModel.findCardById(id));
        this.setResult(RESULT_OK, i);
        this.finish();
    }

    /**
     * The expiry length check is skipped when the card has a CIF, matching onCreate, which
     * disables the expiry fields for such cards. Unlike saveNewCard, an unknown bank code is
     * rejected rather than mapped to ETC.
     */
    private void updateExistingCard(String pan, String expirationDate) {
        if (pan.length() != 16) {
            new MessageDialog(this, getString(R.string.err_invalid_pan));
            return;
        }
        if (expirationDate.length() != 4 && !this.hasCif()) {
            new MessageDialog(this, getString(R.string.err_invalid_expiration_date));
            return;
        }

        String bankCode = BankLookup.getBankByCardPrefix(pan.substring(0, 6));
        Bank bank = viewModel.findBank(bankCode);
        if (bank == null) {
            new MessageDialog(this, getString(R.string.err_invalid_bank));
            return;
        }

        // recipientText.getRecipient() is the same source that onOptionsItemSelected used for the
        // pan argument.
        editingCard.setPan(recipientText.getRecipient());
        editingCard.setTitle(titleText.getText().toString());
        editingCard.setExpirationDate(expirationDate);
        editingCard.setSyncStatus(SyncStatus.UPDATE.getValue());

        viewModel.updateCard(editingCard);

        viewModel.syncCard(editingCard).observe(this, resource -> {

        });

        // Unlike the add path, this path puts no card in the result Intent.
        this.setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Year digits come first, then month, matching the substring(0, 2) and substring(2, 4) split
     * in onCreate. Two two-digit fields give the four characters the validators require, while a
     * one-digit month gives three and is rejected.
     */
    private String buildExpiration() {
        return expirationYearText.getText().toString() + expirationMonthText.getText().toString();
    }

    /**
     * Returns true only for a non-null, non-empty CIF. editingCard must be non-null when this is
     * called.
     */
    private boolean hasCif() {
        return editingCard.getCif() != null && !editingCard.getCif().equals("");
    }

    private boolean isEditMode() {
        Intent intent = this.getIntent();
        // Edit mode applies only when the extra equals 1. A missing extra defaults to 0, which
        // means add mode.
        return intent.getIntExtra("extraActionCard", 0) == 1;
    }

    private void fillExpiration(String date) {
        // Year comes first; only its last two digits are kept
        String[] dateValues = date.split("/");
        // The picked value needs a '/' and a first part of at least two characters, otherwise
        // these calls throw.
        expirationYearText.setText(dateValues[0].substring(2));
        expirationMonthText.setText(dateValues[1]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);

        recipientText.setRecipientType(DestinationType.CARD.name());

        if (this.isEditMode()) {
            // The PAN cannot be changed while editing.
            recipientText.setEnabled(false);
            toolbarTitle.setText(getString(R.string.edit_card));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            Intent intent = this.getIntent();
            // extraId defaults to -1 when it is missing. If findCardById then returns null, the
            // form stays empty.
            long id = intent.getLongExtra("extraId", -1);
            editingCard = viewModel.findCardById(id);
            if (editingCard != null) {
                recipientText.setRecipient(editingCard.getPan());
                titleText.setText(editingCard.getTitle());
                // A stored expiry is split into two year digits and two month digits. A non-empty
                // value shorter than four characters would throw here.
                if (editingCard.getExpirationDate() != null && !TextUtils.isEmpty(editingCard.getExpirationDate())) {
                    expirationYearText.setText(editingCard.getExpirationDate().substring(0, 2));
                    expirationMonthText.setText(editingCard.getExpirationDate().substring(2, 4));
                }
                // Cards with a CIF cannot have their PAN or expiry edited. This is why
                // updateExistingCard skips the expiry check for them.
                if (this.hasCif()) {
                    recipientText.setEnabled(false);
                    expirationYearText.setEnabled(false);
                    expirationMonthText.setEnabled(false);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_add_card, menu);

        return true;
    }

    @OnClick
    protected void onExpirationSectionClick() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current date, and its callback fills the year and month fields
        // through fillExpiration.
        DatePickerDialogFragment.newInstanceFromCalendar(
                getString(R.string.select_expiration_date),
                calendar,
                false,
                (date) -> {
                    fillExpiration(date);
                })
                .show(this.getSupportFragmentManager(), "date");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_done: {
                // The form is read once here. The title goes only to saveNewCard, because
                // updateExistingCard reads the title field itself.
                String pan = recipientText.getRecipient();
                String title = titleText.getText().toString();
                String expirationDate = buildExpiration();

                if (!this.isEditMode()) {
                    saveNewCard(pan, title, expirationDate);
                } else {
                    updateExistingCard(pan, expirationDate);
                }
                // The action is reported as handled even when validation fails, since the dialog
                // is shown and the screen stays open.
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

}
