/*
 * Finds CustomEventDialog's views in the inflated source, assigns them to its fields, and wires
 * the remove, accept and cancel buttons to its handlers. Each required lookup throws if its view
 * is missing, and uses the description string in the error message. The debouncing listeners skip
 * clicks that come right after one already handled. unbind drops the target and clears every view
 * field.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CustomEventDialog_ViewBinding implements Unbinder {
    private CustomEventDialog target;

    public CustomEventDialog_ViewBinding(final CustomEventDialog target, View source) {
        this.target = target;
        // The etComment view goes into the etEvent field.
        target.etEvent = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etEvent'", EditText.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", EditText.class);
        // The button3 view is used both for the delete field and for the onRemoveClick handler.
        View removeView = Utils.findRequiredView(source, android.R.id.button3, "field 'btnDeleteEvent' and method 'onRemoveClick'");
        target.btnDeleteEvent = Utils.castView(removeView, android.R.id.button3, "field 'btnDeleteEvent'", Button.class);
        removeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveClick();
            }
        });
        target.cbAllDay = Utils.findRequiredViewAsType(source, R.id.cbAllDay, "field 'cbAllDay'", CheckBox.class);
        // The accept and cancel buttons are only wired to handlers and are not kept in fields.
        Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClick();
            }
        });
        Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        CustomEventDialog target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears each field assigned in the constructor.
        target.etEvent = null;
        target.etDate = null;
        target.etTime = null;
        target.btnDeleteEvent = null;
        target.cbAllDay = null;
    }
}
