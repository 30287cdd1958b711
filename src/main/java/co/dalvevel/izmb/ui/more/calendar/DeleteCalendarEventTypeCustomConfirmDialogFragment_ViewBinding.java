/*
 * Binds the delete-confirmation fragment's button field. It routes button1 clicks to
 * onConfirmClick and button2 clicks to onCancelClick, each through a debouncing listener.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeleteCalendarEventTypeCustomConfirmDialogFragment_ViewBinding implements Unbinder {
  public DeleteCalendarEventTypeCustomConfirmDialogFragment_ViewBinding(DeleteCalendarEventTypeCustomConfirmDialogFragment target,
      View source) {
    View view;
    // The same button1 view becomes the button field and also receives the confirm click handler.
    view = Utils.findRequiredView(source, android.R.id.button1, "field 'button' and method 'onConfirmClick'");
    target.button = Utils.castView(view, android.R.id.button1, "field 'button'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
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
  }
}
