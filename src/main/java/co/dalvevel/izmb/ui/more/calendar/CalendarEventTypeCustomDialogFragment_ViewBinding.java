/*
 * Wires the fragment's views and click handlers from an inflated view. It fills the five view
 * fields and sends button1 to accept, button2 to cancel and button3 to remove.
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

public class CalendarEventTypeCustomDialogFragment_ViewBinding implements Unbinder {
  private CalendarEventTypeCustomDialogFragment target;

  public CalendarEventTypeCustomDialogFragment_ViewBinding(CalendarEventTypeCustomDialogFragment target,
      View source) {
    this.target = target;
    // Each required lookup fails at once if the layout lacks the ID or the view has the wrong
    // type.
    target.etEvent = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etEvent'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", EditText.class);
    View view;
    // button3 is both the btnDeleteEvent field and the view clicked to call onRemoveClick, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, android.R.id.button3, "field 'btnDeleteEvent' and method 'onRemoveClick'");
    target.btnDeleteEvent = Utils.castView(view, android.R.id.button3, "field 'btnDeleteEvent'", Button.class);
    // DebouncingOnClickListener drops clicks that follow too quickly after the first one, so rapid
    // taps call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    target.cbAllDay = Utils.findRequiredViewAsType(source, R.id.cbAllDay, "field 'cbAllDay'", CheckBox.class);
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarEventTypeCustomDialogFragment target = this.target;
    // A second unbind finds target null and returns, so repeated calls are harmless. The field
    // references are cleared so the fragment no longer holds the views.
    if (target == null) return;
    this.target = null;

    target.etEvent = null;
    target.etDate = null;
    target.etTime = null;
    target.btnDeleteEvent = null;
    target.cbAllDay = null;
  }
}
