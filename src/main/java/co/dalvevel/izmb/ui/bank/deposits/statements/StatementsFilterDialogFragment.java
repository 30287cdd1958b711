/*
 * A bottom sheet for choosing a from/to date range for statements. Tapping either date field opens
 * a date picker, and the chosen date is written into that field as text. Accept parses both texts
 * back into dates, checks them against today and against each other, and reports the range to the
 * host activity through OnFilterSelectedListener. Reject just dismisses the sheet.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.util.date.DateUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

public class StatementsFilterDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tvFromDate)
    TextView fromDate;

    @BindView(R.id.tvToDate)
    TextView toDate;

    /**
     * Taken from the host in onAttach. It stays null when the host does not implement the
     * interface, and then accept does nothing.
     */
    private OnFilterSelectedListener listener;

    private void initViews() {
    }

    private void setDateText(View view, Date date) {
        // The target field is chosen by the clicked view's id; any id other than tvFromDate writes
        // to the to-date field.
        TextView tv = view.getId() == R.id.tvFromDate ? fromDate : toDate;
        tv.setText(DateUtils.persianFromDate(date).toString());
    }

    public static StatementsFilterDialogFragment newInstance() {
        Bundle args = new Bundle();
        StatementsFilterDialogFragment fragment = new StatementsFilterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without the interface only gets the ClassCastException printed.
            listener = (OnFilterSelectedListener) context;
        } catch (ClassCastException err) {
            err.printStackTrace();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_statements_filter, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Binds against the dialog because the content view was set on the dialog just above.
        ButterKnife.bind(this, dialog);
        initViews();
    }

    @OnClick
    public void onAcceptClick() {
        if (listener != null) {

            // Where parseDate yields null for a field, the checks for that field are skipped and
            // null is passed on as an open bound.
            String fromTxt = fromDate.getText().toString();
            String toTxt = toDate.getText().toString();

            // today becomes the start of the current day, with milliseconds left as they were.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            Date fromDt = DateUtils.parseDate(fromTxt);
            Date toDt = DateUtils.parseDate(toTxt);

            // A from date after today's start is rejected: a from date of today at 00:00 passes,
            // and tomorrow fails.
            if (fromDt != null && today.getTime().before(fromDt)) {
                new MessageDialog(this.getActivity(), getString(R.string.err_from_date_should_be_before_today));
                return;
            }

            // Moving the bound to tomorrow's start means a to date of today passes, while a date
            // two days ahead is rejected.
            today.add(Calendar.DAY_OF_YEAR, 1);

            if (toDt != null && today.getTime().before(DateUtils.parseDate(toTxt))) {
                new MessageDialog(this.getActivity(), getString(R.string.err_end_date_should_be_before_today));
                return;
            }

            // Because before is strict, equal from and to dates pass.
            if (fromDt != null && toDt != null && toDt.before(fromDt)) {
                new MessageDialog(this.getActivity(), getString(R.string.err_end_date_should_be_after_start));
                return;
            }

            listener.onFilterSelected(this, fromDt, toDt);
        }
    }

    @OnClick
    public void onRejectClick() {
        dismiss();
    }

    @OnClick({ R.id.tvFromDate, R.id.tvToDate })
    public void onSelectDateClick(View v) {
        // The from field's picker opens one week back from now, and the to field's picker opens on
        // now.
        boolean isFromDate = v.getId() == R.id.tvFromDate;
        Calendar cal = Calendar.getInstance();

        if (isFromDate)
            cal.add(Calendar.DAY_OF_YEAR, -7);

        DatePickerDialogFragment.newInstanceFromCalendarListener(
            getString(R.string.select_date), cal, date -> {
                setDateText(v, date);
            }).show(getChildFragmentManager(), null);
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(StatementsFilterDialogFragment filterDialogFragment, Date fromDate, Date toDate);
    }
}
