/*
 * Bottom sheet that collects a statement report request for one deposit: a recipient email, a date
 * range, an optional row limit and an output format picked on a three-stop slider. setupDialog
 * inflates and binds the layout, fills in defaults through setupViews and asks for storage
 * permission. The date fields open a DatePickerDialogFragment whose result lands in updateDate.
 * onAccept checks the inputs and, once all pass, dismisses and hands them to the ReportListener
 * given to newInstance.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DepositStatementReportDialog extends BottomSheetDialogFragment {
    /**
     * Set only by newInstance and kept out of the arguments Bundle; when it is null, onAccept
     * still dismisses but reports nothing.
     */
    ReportListener listener;

    @BindView(R.id.tvSource)
    TextView source;
    @BindView(R.id.etEmail)
    TextView email;
    @BindView(R.id.etFromDate)
    TextView fromDate;
    @BindView(R.id.etToDate)
    TextView toDate;
    @BindView(R.id.etLength)
    EditText length;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;
    @BindView(R.id.emailLayout)
    ViewGroup emailLayout;
    @BindView(R.id.discrete_slider)
    CustomSlider slider;

    private void requestStoragePermissions() {
        // Asks for both permissions together if either one is missing, under request code 1001,
        // which onRequestPermissionsResult checks.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1001);
        }
    }

    private String getReportType() {
        // The slider stops map 0 to "email", 1 to "pdf", and 2 or any other position to "xls".
        switch (slider.getPosition()) {
            case 0:
                return "email";
            case 1:
                return "pdf";
            case 2:
            default:
                return "xls";
        }
    }

    private void setupViews() {
        source.setText(getArguments().getString("deposit"));
        toDate.setText(CalendarUtils.persianFromDate(new Date()).toString());
        // The default range is the last week: toDate is today and fromDate is seven days back,
        // both as Persian date text.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        fromDate.setText(CalendarUtils.persianFromDate(calendar.getTime()).toString());
        // This label order fixes the positions that getReportType and updateEmailVisibility rely
        // on.
        slider.setLabels(getString(R.string.email), getString(R.string.pdf), getString(R.string.excel));
        slider.setOnDiscreteSliderChangeListener(this::updateEmailVisibility);

    }

    private void updateEmailVisibility(int position) {
        // Only the email option shows the email field; positions outside 0 to 2 leave its
        // visibility unchanged.
        switch (position) {
            case 0:
                emailLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                emailLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void updateDate(View view, Date date) {
        ((view.getId() == R.id.etFromDate) ? fromDate : toDate)
                .setText(CalendarUtils.persianFromDate(date).toString());
    }


    public static DepositStatementReportDialog newInstance(String source, ReportListener listener) {
        DepositStatementReportDialog dialog = new DepositStatementReportDialog();
        Bundle args = new Bundle();
        args.putString("deposit", source);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            // An empty grantResults dismisses the dialog; it stays open only when the first two
            // results are both granted.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_deposit_statement_report, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binding must follow setContentView because ButterKnife looks up the IDs in the dialog's
        // views, and setupViews needs those fields filled.
        ButterKnife.bind(this, dialog);
        setupViews();
        requestStoragePermissions();
    }

    @OnClick
    protected void onAccept(View v) {
        String emailContent = email.getText().toString();
        String fromDate = this.fromDate.getText().toString();
        String toDate = this.toDate.getText().toString();
        String length = this.length.getText().toString();
        // An email is required only for the email format; the other formats accept an empty
        // address.
        if (slider.getPosition() == 0 && emailContent.isEmpty()) {
            // show dialog to fill email.
            new MessageDialog(getActivity(), getString(R.string.err_empty_email));
            return;
        }
        // today is moved to the start of the current day, so a from date equal to today passes and
        // any later day fails.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);

        // A null parse skips the checks that depend on that date instead of blocking the request.
        Date startDate = CalendarUtils.parseDate(fromDate);
        if ((startDate != null) && (today.getTime().before(startDate))) {
            new MessageDialog(getActivity(), getString(R.string.err_from_date_should_be_before_today));
            return;
        }
        // Moving the bound to the start of tomorrow lets the end date be today and rejects any
        // date after that bound.
        today.add(Calendar.DAY_OF_YEAR, 1);
        Date endDate = CalendarUtils.parseDate(toDate);
        if ((endDate != null) && (today.getTime().before(CalendarUtils.parseDate(toDate)))) {
            new MessageDialog(getActivity(), getString(R.string.err_end_date_should_be_before_today));
            return;
        }

        // Only a strictly earlier end date fails, so a range that starts and ends on the same day
        // passes.
        if ((startDate != null) && (endDate != null) && endDate.before(startDate)) {
            new MessageDialog(getActivity(), getString(R.string.err_end_date_should_be_after_start));
            return;
        }
        // A blank field means no limit, "1000" passes and "1001" fails; Integer.parseInt throws
        // NumberFormatException for text that is not a plain integer.
        if (!length.isEmpty() && Integer.parseInt(length) > 1000) {
            new MessageDialog(getActivity(), getString(R.string.err_report_max_row_can_be_1000));
            return;
        }
        // Dismissal happens before the listener runs; the dates are parsed again from the field
        // text, and a blank limit becomes null.
        dismiss();
        if (listener != null) {
            listener.onReportRequested(emailContent, getArguments().getString("deposit"),
                    CalendarUtils.parseDate(fromDate),
                    CalendarUtils.parseDate(toDate),
                    length.isEmpty() ? null : Integer.parseInt(length),
                    getReportType());
        }
    }

    @OnClick
    protected void onDateSelectClick(View v) {

        Calendar today = Calendar.getInstance();
        // The picker opens seven days back for the from field and on today for the to field,
        // matching the defaults from setupViews.
        today.add(Calendar.DAY_OF_YEAR, (v.getId() == R.id.etFromDate) ? -7 : 0);

        DatePickerDialogFragment.newInstanceFromCalendarListener(
                getString(R.string.select_start_date),
                today,
                date -> updateDate(v, date)
        ).show(getParentFragmentManager(), "date");
    }

    @OnClick
    protected void onReject(View v) {
        dismiss();
    }

    /**
     * Receives the checked request; rows is null when no limit was entered, and type is "email",
     * "pdf" or "xls".
     */
    public interface ReportListener {
        void onReportRequested(String email, String source, Date from, Date to, Integer rows, String type);
    }
}
