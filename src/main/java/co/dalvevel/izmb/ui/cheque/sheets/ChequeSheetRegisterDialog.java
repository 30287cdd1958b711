/*
 * Bottom sheet form for recording one cheque sheet's amount, receiver, issue date and description.
 * It is built with a deposit number and reference kept in the arguments and saved state, links the
 * amount field to a formatter that also writes tvToman, and gets the activity-scoped
 * ChequeSheetsViewModel. On accept it checks that amount and issue date are filled, parses them,
 * passes everything to registerChequeSheet and closes; the issue date is filled from a date picker
 * that opens one day ahead.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ChequeSheetRegisterDialog extends BottomSheetDialogFragment implements Screen {

    @BindView(R.id.etChequeAmount)
    MyFormattedEditText etChequeAmount;
    @BindView(R.id.tvToman)
    TextView tvToman;
    @BindView(R.id.etReceiver)
    TextView etReceiver;
    @BindView(R.id.etIssueDate)
    TextView etIssueDate;
    @BindView(R.id.etDescription)
    TextView etDescription;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler errorHandler;

    @Inject
    AmountTextFormatter amountFormatter;

    private ChequeSheetsViewModel viewModel;
    private String depositNumber;
    private String reference;

    /**
     * Writes the picked date as the string form of CalendarUtils.persianFromDate; onAccept turns
     * that text back into a Date with CalendarUtils.parseDate, so the two must agree on the
     * format.
     */
    private void setIssueDate(Date date) {
        etIssueDate.setText(CalendarUtils.persianFromDate(date).toString());
    }

    /**
     * Uses the same REF and DEPOSIT keys as ChequeSheetBlockDialog; the arguments carry the values
     * across recreation.
     */
    public static ChequeSheetRegisterDialog newInstance(String depositNumber, String reference) {
        ChequeSheetRegisterDialog registerDialog = new ChequeSheetRegisterDialog();
        Bundle args = new Bundle();
        args.putString("REF", reference);
        args.putString("DEPOSIT", depositNumber);
        registerDialog.setArguments(args);
        return registerDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments overwrite any saved values whenever they are present.
        if (savedInstanceState != null) {
            depositNumber = savedInstanceState.getString("DEPOSIT");
            reference = savedInstanceState.getString("REF");
        }

        Bundle args = getArguments();

        if (args != null) {
            depositNumber = args.getString("DEPOSIT");
            reference = args.getString("REF");
        }

        // Relies on the views already being bound in setupDialog, which DialogFragment runs while
        // building the dialog before onCreateView.
        etChequeAmount.bindFormatter(tvToman, amountFormatter);

        // Taken from the activity's store, so the register call lands on the same ViewModel the
        // activity uses.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ChequeSheetsViewModel.class);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("REF", reference);
        outState.putString("DEPOSIT", depositNumber);
    }

    /**
     * Inflates the form, sets it as the dialog content and binds fields and click handlers against
     * the dialog, so the lookups resolve inside the sheet; tapping outside closes it.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_cheque_sheet_register, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
    }

    @OnClick
    protected void onAccept(View view) {

        // An empty amount shows an error dialog, moves focus to the field and stops before any
        // request.
        String amount = this.etChequeAmount.getAmount();

        if (TextUtils.isEmpty(amount)) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_amount));
            this.etChequeAmount.requestFocus();
            return;
        }

        // The date text is empty until a date is picked, so this check is what forces a pick.
        String issueDate = this.etIssueDate.getText().toString();

        if (TextUtils.isEmpty(issueDate)) {
            new MessageDialog(getActivity(), getString(R.string.err_empty_issue_date));
            this.etIssueDate.requestFocus();
            return;
        }

        // Long.parseLong accepts only an optional sign and digits, so getAmount must return the
        // amount without grouping characters; receiver and description are passed as typed, empty
        // or not, and the sheet closes only after the request is started.
        viewModel.registerChequeSheet(depositNumber, reference, this.etReceiver.getText().toString(), this.etDescription.getText().toString(), Long.parseLong(amount), CalendarUtils.parseDate(issueDate));
        dismiss();
    }

    @OnClick
    protected void onDateSelectClick(View view) {
        // Starts the picker at tomorrow: opened on the 10th of a month, it shows the 11th.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_YEAR, 1);
        // setIssueDate is the callback that receives the picked date and writes it into
        // etIssueDate.
        DatePickerDialogFragment.newInstanceFromCalendarListener(getString(R.string.select_issue_date), now, this::setIssueDate).show(getFragmentManager(), "date");
    }

    @OnClick
    protected void onReject(View view) {
        dismiss();
    }
}
