/*
 * Connects BookletFilterDialog to its inflated views. The constructor looks up the status picker
 * and attaches debounced click listeners for the accept and cancel buttons, and unbind clears the
 * picker reference afterwards.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class BookletFilterDialog_ViewBinding implements Unbinder {
  private BookletFilterDialog target;

  public BookletFilterDialog_ViewBinding(final BookletFilterDialog target, View source) {
    this.target = target;
    // Required lookups throw an exception naming the field or method when the id is missing from
    // the layout, rather than leaving a null.
    target.npStatus = Utils.findRequiredViewAsType(source, R.id.npStatus, "field 'npStatus'", MyNumberPicker.class);
    Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookletFilterDialog target = this.target;
    // A second unbind throws, since target is cleared on the first call; the click listeners set
    // above stay on the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.npStatus = null;
  }
}
