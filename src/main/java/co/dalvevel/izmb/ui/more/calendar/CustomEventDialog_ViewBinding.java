package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * The neutral button is both btnDeleteEvent and the remove trigger; the positive button accepts
 * and the negative one cancels.
 */
public class CustomEventDialog_ViewBinding implements Unbinder {
    public CustomEventDialog_ViewBinding(final CustomEventDialog target, View source) {
        // The event text field carries the id etComment in the layout.
        target.etEvent = Utils.f(source, R.id.etComment, "field 'etEvent'", EditText.class);
        target.etDate = Utils.f(source, R.id.etDate, "field 'etDate'", EditText.class);
        target.etTime = Utils.f(source, R.id.etTime, "field 'etTime'", EditText.class);
        // One looked-up view feeds both the field and its click listener.
        View removeView = Utils.e(source, android.R.id.button3, "field 'btnDeleteEvent' and method 'onRemoveClick'");
        target.btnDeleteEvent = Utils.c(removeView, android.R.id.button3, "field 'btnDeleteEvent'", Button.class);
        removeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onRemoveClick();
            }
        });
        target.cbAllDay = Utils.f(source, R.id.cbAllDay, "field 'cbAllDay'", CheckBox.class);
        Utils.e(source, android.R.id.button1, "method 'onAcceptClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onAcceptClick();
            }
        });
        Utils.e(source, android.R.id.button2, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onCancelClick();
            }
        });
    }
}
