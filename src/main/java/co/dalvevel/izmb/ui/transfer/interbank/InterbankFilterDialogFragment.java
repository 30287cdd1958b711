/*
 * Bottom-sheet filter for interbank history: the user picks a deposit (or all deposits) and
 * optional from and to dates, and on accept the choice goes to the host activity through
 * OnFilterAppliedListener. setupDialog inflates and binds the layout, onActivityCreated fills the
 * account spinner from DepositsViewModel, and the date fields are filled by a date picker and read
 * back as text. onAcceptClick parses that text, validates the range and only then calls the
 * listener; this fragment does not dismiss itself on success.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class InterbankFilterDialogFragment extends BottomSheetDialogFragment implements Screen {

    @Inject
    DepositsViewModel depositsViewModel;

    @BindView(R.id.spAccounts)
    Spinner accountsSpinner;

    @BindView(R.id.tvFromDate)
    TextView fromDate;

    @BindView(R.id.tvToDate)
    TextView toDate;

    private DepositsAdapter accountsAdapter;
    /**
     * Set from the host activity in onAttach; stays null when the activity does not implement the
     * interface, and accept then does nothing.
     */
    private OnFilterAppliedListener filterListener;

    private void onInit() {

    }

    private void updateAccounts(List<? extends co.dalvevel.izmb.model.Deposit> accounts) {
        accountsAdapter.clear();
        // Placeholder first entry labelled with the all-deposits string; onAcceptClick maps
        // spinner position 0 to a null deposit number, so the list must start with it.
        accountsAdapter.add(new BankAccount(-1L, -1L, getString(R.string.all_deposits), getString(R.string.all_deposits), null, null, null, null, -1, -1, -1));
        if (accounts != null)
            accountsAdapter.addAll(accounts);
    }

    /**
     * Chooses the target field by the clicked view's id and writes the date as Persian calendar
     * text, which onAcceptClick parses back.
     */
    private void setSelectedDate(View view, Date date) {
        (view.getId() == R.id.tvFromDate ? fromDate : toDate).setText(CalendarUtils.persianFromDate(date).toString());
    }

    public static InterbankFilterDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        InterbankFilterDialogFragment fragment = new InterbankFilterDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            filterListener = (OnFilterAppliedListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_interbank_filter, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binds against the dialog, after setContentView has attached the layout to it.
        ButterKnife.bind(this, dialog);
        onInit();
    }

    @OnClick
    public void onAcceptClick() {
        if (filterListener != null) {
            String fromDateValue = fromDate.getText().toString();
            String toDateValue = toDate.getText().toString();

            Calendar cal = Calendar.getInstance();
            // The start of today is the bound a from date may not exceed.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            Date persianFromDate = CalendarUtils.parseDate(fromDateValue);
            // A null parse skips this check and is passed on as no lower bound; a from date later
            // than today is rejected.
            if (persianFromDate != null && cal.getTime().before(persianFromDate)) {
                new MessageDialog(getActivity(), getString(R.string.err_from_date_should_be_before_today));
                return;
            }
            // Moves the bound one day ahead, to the start of tomorrow, for checking the to date.
            cal.add(Calendar.DAY_OF_YEAR, 1);
            Date persianToDate = CalendarUtils.parseDate(toDateValue);
            if (persianToDate != null && cal.getTime().before(CalendarUtils.parseDate(toDateValue))) {
                new MessageDialog(getActivity(), getString(R.string.err_end_date_should_be_before_today));
                return;
            }
            // Rejects only when both ends are set and reversed; equal dates pass because before is
            // strict.
            if (persianFromDate != null && persianToDate != null && persianToDate.before(persianFromDate)) {
                new MessageDialog(getActivity(), getString(R.string.err_end_date_should_be_after_start));
                return;
            }
            // Position 0 is the placeholder and sends null for all deposits; any other position
            // sends that account's deposit number.
            filterListener.onFilterApplied(this,
                    accountsSpinner.getSelectedItemPosition() > 0 ? accountsAdapter.getItem(accountsSpinner.getSelectedItemPosition()).getDepositNumber() : null,
                    persianFromDate,
                    persianToDate);
        }
    }

    @OnClick
    public void onRejectClick() {
        dismiss();
    }

    @OnClick
    public void onSelectDateClick(View view) {
        java.util.Calendar currentCalendar = Calendar.getInstance();
        // The picker opens seven days back for the from field and on today for the to field.
        currentCalendar.add(Calendar.DAY_OF_YEAR, (view.getId() == R.id.tvFromDate) ? -7 : 0);
        DatePickerDialogFragment
                .newInstanceFromCalendarListener(getString(R.string.select_date), currentCalendar, date -> {
                    setSelectedDate(view, date);
                })
                .show(getFragmentManager(), null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        accountsAdapter = new DepositsAdapter(getContext());
        accountsSpinner.setAdapter(accountsAdapter);
        // Each emission rebuilds the spinner contents, placeholder first.
        depositsViewModel.loadDeposits(true, false, false).observe(this, accounts -> {
            updateAccounts(accounts);
        });
    }

    public interface OnFilterAppliedListener {
        void onFilterApplied(InterbankFilterDialogFragment filter, String depositNumber, Date fromDate, Date toDate);
    }
}
