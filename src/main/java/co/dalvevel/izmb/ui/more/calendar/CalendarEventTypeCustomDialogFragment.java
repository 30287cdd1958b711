/*
 * Shows a bottom-sheet form for creating or editing a custom calendar event, with a comment, a
 * date, a time and an all-day switch. The event arrives through the fragment arguments. The accept
 * and remove callbacks are held in plain fields. The chosen time lives in the minutes LiveData,
 * and its observer keeps the time field and the checkbox in step. The picker callbacks, the
 * checkbox and setupViews all write to minutes. Accept copies the comment and minutes into the
 * event and hands it to the accept listener.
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

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Calendar;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Locale;

public class CalendarEventTypeCustomDialogFragment extends BottomSheetDialogFragment implements CompoundButton.OnCheckedChangeListener, TimePickerDialog.OnTimeSetListener {

    public interface OnAcceptListener {
        void onAccept(CalendarEventTypeCustomDialogFragment dialogFragment, Calendar calendar);
    }
    
    public interface OnRemoveListener {
        void onRemove(CalendarEventTypeCustomDialogFragment dialogFragment, Calendar calendar);
    }

    /**
     * Bound by the generated ViewBinding class once setupDialog calls ButterKnife.bind. The fields
     * are null before that call and after unbind.
     */
    @BindView(R.id.etComment)
    EditText etEvent;

    @BindView(R.id.etDate)
    EditText etDate;

    @BindView(R.id.etTime)
    EditText etTime;

    @BindView(android.R.id.button3)
    Button btnDeleteEvent;

    @BindView(R.id.cbAllDay)
    CheckBox cbAllDay;

    private OnAcceptListener acceptListener;
    private OnRemoveListener removeListener;
    // Selected time in minutes after midnight; a negative value means all day
    private MutableLiveData<Integer> minutes = new MutableLiveData<>();
    private Calendar event;

    /**
     * Marks the passed calendar as a Custom event before storing it, so the caller's object is
     * changed as well. The listener goes only into a field, not into the Bundle.
     */
    public static CalendarEventTypeCustomDialogFragment newInstance(Calendar calendar, final OnAcceptListener onAcceptListener) {
        calendar.setEventType(Calendar.EventType.Custom);
        CalendarEventTypeCustomDialogFragment fragment = new CalendarEventTypeCustomDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("Event", calendar);
        fragment.setArguments(args);
        fragment.acceptListener = onAcceptListener;
        return fragment;
    }

    /**
     * Like newInstance, but also keeps a remove listener; its presence is what makes the delete
     * button visible.
     */
    public static CalendarEventTypeCustomDialogFragment newInstanceWithListeners(Calendar calendar, final OnAcceptListener onAcceptListener, final OnRemoveListener onRemoveListener) {
        CalendarEventTypeCustomDialogFragment fragment = CalendarEventTypeCustomDialogFragment.newInstance(calendar, onAcceptListener);
        fragment.removeListener = onRemoveListener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A listener set through newInstance wins. Otherwise the host Context is used when it
            // implements OnAcceptListener. When the cast fails, the trace is printed and
            // acceptListener stays null, so onAcceptClick then does nothing.
            if (acceptListener == null)
                acceptListener = (OnAcceptListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Event", etEvent.getText().toString());
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(requireContext(), R.layout.dialog_add_calendar_event, null);
        dialog.setContentView(contentView);

        // Binding must come before setupViews, which uses every bound view.
        ButterKnife.bind(this, dialog);
        setupViews();
    }

    private void setupViews() {
        event = (Calendar) getArguments().getSerializable("Event");
        // With no event in the arguments, a fresh custom event is created so later setters have an
        // object to work on.
        if (event == null) event = Calendar.createCalendarEventTypeCustom();
        // Written without zero padding as year/month/day, the same slash form that onDateSelected
        // splits.
        etDate.setText(String.format("%s/%s/%s", event.getYear(), event.getMonth(), event.getDay()));
        etDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_left), null);
        cbAllDay.setOnCheckedChangeListener(this);
        etDate.setOnClickListener(this::showDatePicker);
        etTime.setOnClickListener(this::showTimePicker);
        etTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_left), null);

        // INVISIBLE rather than GONE, so the button still takes up its space in the layout.
        btnDeleteEvent.setVisibility(removeListener != null ? View.VISIBLE : View.INVISIBLE);

        // Observing with the fragment as owner delivers values only while it is started. The
        // initial event time set next reaches updateTimeField at that point, not right away.
        minutes.observe(this, this::updateTimeField);
        minutes.setValue(event.getTime());

        etEvent.setText(event.getEvent());
    }

    /**
     * A negative value disables and greys the time field and checks all-day. Setting the checkbox
     * fires onCheckedChanged only when its state actually changes, so this does not loop.
     */
    private void updateTimeField(int value) {
        etTime.setEnabled(value >= 0);
        etTime.setTextColor(requireContext().getResources().getColor(value >= 0 ? android.R.color.black : android.R.color.darker_gray));
        cbAllDay.setChecked(!(value >= 0));
        etTime.setText(formatTime(value));
    }

    private String formatTime(int value) {
        // A negative value with an empty field shows the current time (greyed). A negative value
        // with existing text keeps that last shown time. Otherwise minutes are split into hours
        // and minutes, for example 570 gives 09:30.
        if (value < 0 && etTime.getText().toString().isEmpty()) {
            java.util.Calendar nowCalendar = java.util.Calendar.getInstance();
            return String.format(new Locale("fa"), "%02d:%02d", nowCalendar.get(java.util.Calendar.HOUR_OF_DAY), nowCalendar.get(java.util.Calendar.MINUTE));
        } else if (value < 0) {
            return etTime.getText().toString();
        } else {
            return String.format(new Locale("fa"), "%02d:%02d", value / 60, value % 60);
        }
    }

    private void showDatePicker(View view) {
        DatePickerDialogFragment.newInstance(getString(R.string.select_date), event,true, this::onDateSelected).show(getParentFragmentManager(), "date");
    }

    private void showTimePicker(View view) {
        // Always opens at 00:00 in 24-hour mode. The result comes back through onTimeSet.
        TimePickerDialog dialog = new TimePickerDialog(getContext(), this, 0, 0, true);
        dialog.show();
    }

    /**
     * Expects year/month/day separated by slashes. Each token is parsed as an int and stored on
     * the event before the field is updated.
     */
    private void onDateSelected(String date) {
        String[] tokens = date.split("/");
        event.setYear(Integer.parseInt(tokens[0]));
        event.setMonth(Integer.parseInt(tokens[1]));
        event.setDay(Integer.parseInt(tokens[2]));

        etDate.setText(date);
    }

    @OnClick
    public void onAcceptClick() {
        // Without an accept listener the click is ignored, and the comment is not checked.
        if (acceptListener == null) {
            return;
        }

        // A comment that is empty after trimming shows a message and stops. A valid comment is
        // stored untrimmed.
        if (etEvent.getText().toString().trim().isEmpty()) {
            new MessageDialog(getContext(), getString(R.string.event_cant_be_empty));
            return;
        }

        event.setEvent(etEvent.getText().toString());
        // Stores -1 for all day, otherwise minutes after midnight. The dialog is not dismissed
        // here; that is left to the listener.
        event.setTime(minutes.getValue());

        acceptListener.onAccept(this, event);
    }

    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    @OnClick
    public void onRemoveClick() {
        // Only notifies the listener; the dialog stays open.
        if (removeListener != null) {
            removeListener.onRemove(this, event);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        etTime.setEnabled(!isChecked);
        etTime.setTextColor(requireContext().getResources().getColor(isChecked ? android.R.color.darker_gray : android.R.color.black));
        // Checking stores -1. On unchecking, a negative value must be replaced by a real time.
        // When the event and minutes are both all day, the current time is used (14:05 gives 845).
        // A positive minutes value is set again so the observer refreshes the field. Otherwise a
        // shown text such as 09:30 is parsed back to 570. If the text does not split into two
        // parts, the event's saved time is used.
        if (isChecked) {
            minutes.setValue(-1);
        } else if (event.getTime() < 0 && (minutes.getValue() == null || minutes.getValue() < 0)) {
            java.util.Calendar nowCalendar = java.util.Calendar.getInstance();
            this.minutes.setValue(nowCalendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 + nowCalendar.get(java.util.Calendar.MINUTE));
        } else if ((event.getTime() > 0 && (minutes.getValue() != null && minutes.getValue() > 0)) || (event.getTime() < 0 && (minutes.getValue() != null && minutes.getValue() > 0))) {
            minutes.setValue(minutes.getValue());
        } else if ((minutes.getValue() != null && minutes.getValue() >= 0) || etTime.getText().toString().isEmpty()) {
            // Keep the current value
        } else {
            String[] tokens = etTime.getText().toString().trim().split(":");
            if (tokens.length == 2) {
                minutes.setValue(Integer.valueOf(tokens[0]) * 60 + Integer.valueOf(tokens[1]));
            } else {
                minutes.setValue(event.getTime());
            }
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // For example, 9:30 gives 570. The observer then enables the field and unchecks all-day.
        minutes.setValue(hourOfDay * 60 + minute);
    }
}
