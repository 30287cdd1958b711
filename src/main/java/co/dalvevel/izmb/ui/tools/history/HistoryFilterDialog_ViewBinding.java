/*
 * Connects a HistoryFilterDialog to its views: the constructor looks up each annotated view in the
 * given root, assigns it to the dialog's fields, then attaches the Accept and Reject click
 * handlers. ButterKnife.bind finds this class by the _ViewBinding suffix on the target's class
 * name.
 */
package co.dalvevel.izmb.ui.tools.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class HistoryFilterDialog_ViewBinding implements Unbinder {
  public HistoryFilterDialog_ViewBinding(final HistoryFilterDialog target, View source) {
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // without these ids fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'type'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.npDate, "field 'datePicker'", MyNumberPicker.class);
    target.typePicker = Utils.findRequiredViewAsType(source, R.id.npType, "field 'typePicker'", MyNumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'");
    // DebouncingOnClickListener drops a second click that arrives before the first one's reset has
    // run on the main thread, so a quick double tap calls onAccept once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccept(v);
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onReject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReject(v);
      }
    });
  }

  /**
   * Empty, so the dialog's view fields are never cleared.
   */
  @Override
  public void unbind() {
  }
}
