/*
 * Bottom-sheet dialog for editing a booklet's description and expiry date and reporting both to
 * its host. newInstance stores the two values in the arguments bundle. setupDialog inflates the
 * layout, binds the views and then calls initViews, which reads the arguments back into the
 * fields. Tapping the expiry field opens a date picker whose result replaces expireDate. The
 * accept button compares that date with yesterday before calling the listener with the description
 * and the time in milliseconds, and the listener itself comes from the hosting Context in
 * onAttach.
 */
package co.dalvevel.izmb.ui.booklet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.Date;

public class EditBookletDialog extends BottomSheetDialogFragment {

    @BindView(R.id.etDescription)
    TextInputEditText etDescription;

    @BindView(R.id.etExpireDate)
    EditText etExpireDate;

    /**
     * Date built from the argument time. expireDate starts as this same object and is replaced
     * when the user picks a date.
     */
    private Date initialDate;
    private Date expireDate;
    /**
     * Millisecond value taken from the arguments; this is what onSaveInstanceState writes back,
     * not the picked date.
     */
    private long expireTime;
    private String action;
    /**
     * Assigned in onAttach from the host Context. onAcceptClick calls it, so the host must
     * implement BookletEditListener for the result to be delivered.
     */
    private BookletEditListener listener;

    private void initViews() {
        // Requires the arguments bundle that newInstance sets. A missing description comes back as
        // null and goes through StringUtils.valueOrDefault with an empty-string fallback.
        action = getArguments().getString("action");
        expireTime = getArguments().getLong("expireDate");
        etDescription.setText(StringUtils.valueOrDefault(action, ""));
        initialDate = new Date(expireTime);
        expireDate = initialDate;
        // Shows the date in the Persian calendar via CalendarUtils.persianFromDate. The same
        // conversion runs again in onDatePicked.
        etExpireDate.setText(StringUtils.valueOrDefault(CalendarUtils.persianFromDate(initialDate).toString(), ""));
        etExpireDate.setOnClickListener(x -> showDatePicker(x));
    }

    private void showDatePicker(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        // Opens the picker titled with the expiration-date string and routes the chosen Date to
        // onDatePicked. Using the child fragment manager ties the picker to this dialog.
        DatePickerDialogFragment.newInstanceForToday(getString(R.string.expiration_date),
                date -> onDatePicked(date)).show(getChildFragmentManager(), null);
    }

    private void onDatePicked(final Date date) {
        expireDate = date;
        etExpireDate.setText(CalendarUtils.persianFromDate(date).toString());
    }

    /**
     * Creates the dialog and puts both values in its arguments, so they survive recreation.
     * initViews reads them back under the same two keys, action and expireDate.
     */
    public static EditBookletDialog newInstance(String action, long expireDate) {
        EditBookletDialog dialog = new EditBookletDialog();
        Bundle args = new Bundle();
        args.putString("action", action);
        args.putLong("expireDate", expireDate);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach assigns the listener. If the host does not implement
        // BookletEditListener, the cast failure is printed and the listener stays null.
        try {
            if (listener == null)
                listener = (BookletEditListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("action", action);
        outState.putLong("expireDate", expireTime);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_edit_booklet, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        // Binds against the dialog after setContentView so the ids resolve in the inflated layout.
        // initViews must come after this because it uses the bound fields.
        ButterKnife.bind(this, dialog);

        initViews();
    }

    @OnClick
    public void onAcceptClick() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting one from the day of month relies on Calendar's lenient rollover: on the 1st,
        // day 0 becomes the last day of the previous month. The time of day is kept, so yesterday
        // is the current moment minus one calendar day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        Date yesterday = calendar.getTime();

        // the expiry date may not lie before yesterday
        if (expireDate.before(yesterday)) {
            new MessageDialog(getActivity(), getString(R.string.err_invalid_date));
        } else {
            // Reports the description, or an empty string when the field's text is null, together
            // with the expiry in milliseconds. dismiss runs only on this path, so an invalid date
            // leaves the sheet open behind the message.
            listener.onBookletSaved(etDescription.getText() != null ? etDescription.getText().toString() : "", expireDate.getTime());
            dismiss();
        }
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    /**
     * Callback the host implements to receive the saved values. It is package-private, so only
     * classes in this package can implement it.
     */
    interface BookletEditListener {
        void onBookletSaved(String description, long expireTime);
    }
}
