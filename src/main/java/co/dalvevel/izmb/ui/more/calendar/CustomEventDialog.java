/*
 * Edits one Calendar entry in a bottom sheet that has a date field, a time field, an all-day box
 * and an event text field. The entry comes serialized in the arguments. setupDialog inflates the
 * layout, binds the views and fills them from the entry. timeMinutes holds the single time value:
 * its observer redraws the time field and the checkbox, and the checkbox and time picker write to
 * it. onAcceptClick copies the text and time into the entry and hands it to the accept listener,
 * while remove goes to an optional remove listener.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Calendar;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.Locale;

/**
 * Bottom sheet for adding or editing a custom calendar event. Views exist only after setupDialog
 * binds them, so nothing may touch them earlier.
 */
public class CustomEventDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements CompoundButton.OnCheckedChangeListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Shown only when a remove listener was given.
     */
    @BindView(android.R.id.button3)
    Button btnDeleteEvent;

    @BindView(R.id.cbAllDay)
    CheckBox cbAllDay;

    @BindView(R.id.etDate)
    EditText etDate;

    @BindView(R.id.etComment)
    EditText etEvent;

    @BindView(R.id.etTime)
    EditText etTime;

    private Calendar event;

    /**
     * Set by newInstance, or in onAttach from the host context when it is still null.
     */
    private OnAcceptListener acceptListener;

    /**
     * Set only through newInstanceWithListeners. When it is null the delete button is hidden and
     * onRemoveClick does nothing.
     */
    private OnRemoveListener removeListener;

    // Event time in minutes of the day; a negative value marks an all-day event
    private androidx.lifecycle.MutableLiveData<Integer> timeMinutes = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Sets the passed event's type to Custom before storing it. The listener lives only in a
     * field, not in the arguments; onAttach falls back to the host context when it is null.
     */
    public static CustomEventDialog newInstance(Calendar event, OnAcceptListener listener) {
        CustomEventDialog dialog = new CustomEventDialog();
        Bundle args = new Bundle();
        // The type is set on the passed object itself, so the caller's entry changes as well.
        event.setEventType(Calendar.EventType.Custom);
        args.putSerializable("Event", event);
        dialog.setArguments(args);
        dialog.acceptListener = listener;
        return dialog;
    }

    public static CustomEventDialog newInstanceWithListeners(Calendar event, OnAcceptListener acceptListener, OnRemoveListener removeListener) {
        CustomEventDialog dialog = newInstance(event, acceptListener);
        dialog.removeListener = removeListener;
        return dialog;
    }

    /**
     * Zero or more enables the field, unchecks all day and uses black text. A negative value
     * disables the field, checks the box and uses gray text.
     */
    private void updateTimeField(int time) {
        int colorId;
        if (time >= 0) {
            this.etTime.setEnabled(true);
            // setChecked calls onCheckedChanged only when the state actually changes, so redrawing
            // from a value that already matches the box does not loop back.
            this.cbAllDay.setChecked(false);
            colorId = android.R.color.black;
        } else {
            this.etTime.setEnabled(false);
            this.cbAllDay.setChecked(true);
            colorId = android.R.color.darker_gray;
        }
        this.etTime.setTextColor(requireContext().getResources().getColor(colorId));
        this.etTime.setText(formatTime(time));
    }

    /**
     * For a negative value the field keeps its text, so toggling all day still shows the last
     * time. Only an empty field gets the current clock time.
     */
    private String formatTime(int minutes) {
        String time;
        if (minutes < 0 && this.etTime.getText().toString().isEmpty()) {
            Locale persianLocale = new Locale("fa");
            java.util.Calendar now = java.util.Calendar.getInstance();
            time = String.format(persianLocale, "%02d:%02d", now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE));
        } else if (minutes < 0) {
            time = this.etTime.getText().toString();
        } else {
            // For example, 545 minutes gives 9 and 5, printed as 09:05 under the fa locale.
            time = String.format(new Locale("fa"), "%02d:%02d", minutes / 60, minutes % 60);
        }
        return time;
    }

    private void setupViews() {
        // Read from the arguments under "Event". An entry is created only when none was passed.
        this.event = (Calendar) getArguments().getSerializable("Event");
        if (this.event == null) {
            this.event = Calendar.createCalendarEventTypeCustom();
        }
        // Written as year/month/day with no padding, the same shape that onDateSelected splits.
        this.etDate.setText(String.format("%s/%s/%s", new Object[]{Integer.valueOf(this.event.getYear()), Integer.valueOf(this.event.getMonth()), Integer.valueOf(this.event.getDay())}));
        this.etDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), co.dalvevel.izmb.R.drawable.ic_arrow_left), null);
        this.cbAllDay.setOnCheckedChangeListener(this);
        this.etDate.setOnClickListener(this::onDateClick);
        this.etTime.setOnClickListener(this::onTimeClick);
        this.etTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), co.dalvevel.izmb.R.drawable.ic_arrow_left), null);
        // Invisible keeps the button's space in the layout.
        this.btnDeleteEvent.setVisibility(this.removeListener == null ? View.INVISIBLE : View.VISIBLE);
        // The fragment is the lifecycle owner, so updateTimeField runs once the fragment is
        // started and on each later change.
        this.timeMinutes.observe(this, time -> updateTimeField((int) time));
        // Sets the starting value after the observer, so the first draw goes through
        // updateTimeField. A negative time starts as all day.
        this.timeMinutes.setValue(this.event.getTime());
        this.etEvent.setText(this.event.getEvent());
    }

    private void onDateClick(View view) {
        // The picker gets the entry for its starting date, and its result string goes to
        // onDateSelected.
        DatePickerDialogFragment.newInstanceFromEntity(getString(co.dalvevel.izmb.R.string.select_date), this.event, true, date -> onDateSelected(date)).show(getParentFragmentManager(), "date");
    }

    /**
     * Opens at 00:00 in 24-hour mode. The chosen time comes back through onTimeSet.
     */
    private void onTimeClick(View view) {
        (new TimePickerDialog(getContext(), this, 0, 0, true)).show();
    }

    private void onDateSelected(String date) {
        // Expects at least three numeric parts in year, month, day order. Anything else throws
        // while parsing.
        String[] dateParts = date.split("/");
        this.event.setYear(Integer.parseInt(dateParts[0]));
        this.event.setMonth(Integer.parseInt(dateParts[1]));
        this.event.setDay(Integer.parseInt(dateParts[2]));
        this.etDate.setText(date);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A listener from newInstance takes precedence over the host. A failed cast is only
            // printed and leaves the listener null, so accepting then does nothing.
            if (this.acceptListener == null) {
                this.acceptListener = (OnAcceptListener) context;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the typed text under "Event" in the saved-state bundle, which is separate from
        // the arguments that setupViews reads.
        outState.putString("Event", this.etEvent.getText().toString());
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.setContentView(View.inflate(requireContext(), co.dalvevel.izmb.R.layout.dialog_add_calendar_event, null));
        // Binding must come before setupViews, because that method uses every bound view.
        ButterKnife.bind(this, dialog);
        setupViews();
    }

    @OnClick
    public void onAcceptClick() {
        if (this.acceptListener == null) {
            return;
        }
        // Blank or whitespace-only text shows a message and keeps the dialog open.
        if (this.etEvent.getText().toString().trim().isEmpty()) {
            new MessageDialog(getContext(), getString(co.dalvevel.izmb.R.string.event_cant_be_empty));
            return;
        }
        this.event.setEvent(this.etEvent.getText().toString());
        // A negative value is saved for an all-day entry.
        this.event.setTime(this.timeMinutes.getValue());
        // The dialog is not dismissed here. The listener gets the dialog and can close it.
        this.acceptListener.onAccept(this, this.event);
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isAllDay) {
        this.etTime.setEnabled(!isAllDay);
        this.etTime.setTextColor(requireContext().getResources().getColor(isAllDay ? android.R.color.darker_gray : android.R.color.black));
        // Unchecking restores a time: the current clock time when both the entry and timeMinutes
        // are negative or unset, a positive kept value, or a time parsed from the field. A value
        // of zero matches no branch and stays as it is.
        if (!isAllDay) {
            // Restore a time: the current time, the kept one or the one typed in the field
            if (this.event.getTime().intValue() < 0 && (this.timeMinutes.getValue() == null || this.timeMinutes.getValue().intValue() < 0)) {
                // For example, 14:30 gives 14 * 60 + 30 = 870.
                java.util.Calendar now = java.util.Calendar.getInstance();
                this.timeMinutes.setValue(Integer.valueOf((now.get(java.util.Calendar.HOUR_OF_DAY) * 60) + now.get(java.util.Calendar.MINUTE)));
            } else if ((this.event.getTime().intValue() > 0 && this.timeMinutes.getValue() != null && this.timeMinutes.getValue().intValue() > 0) || (this.event.getTime().intValue() < 0 && this.timeMinutes.getValue() != null && this.timeMinutes.getValue().intValue() > 0)) {
                this.timeMinutes.setValue(this.timeMinutes.getValue());
            } else if ((this.timeMinutes.getValue() == null || this.timeMinutes.getValue().intValue() < 0) && !this.etTime.getText().toString().isEmpty()) {
                String[] timeParts = this.etTime.getText().toString().trim().split(":");
                if (timeParts.length == 2) {
                    this.timeMinutes.setValue(Integer.valueOf((Integer.valueOf(timeParts[0]).intValue() * 60) + Integer.valueOf(timeParts[1]).intValue()));
                } else {
                    this.timeMinutes.setValue(this.event.getTime());
                }
            }
        } else {
            // -1 marks all day. formatTime then keeps the shown text, so unchecking can read it
            // back.
            this.timeMinutes.setValue(Integer.valueOf(-1));
        }
    }

    @OnClick
    public void onRemoveClick() {
        OnRemoveListener onRemoveListener = this.removeListener;
        if (onRemoveListener != null) {
            // The dialog stays open. The listener gets it along with the entry.
            onRemoveListener.onRemove(this, this.event);
        }
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // For example, 9 and 5 give 545 minutes.
        this.timeMinutes.setValue(Integer.valueOf((hour * 60) + minute));
    }

    public interface OnRemoveListener {
        void onRemove(CustomEventDialog dialog, Calendar event);
    }

    public interface OnAcceptListener {
        void onAccept(CustomEventDialog dialog, Calendar event);
    }
}
