/*
 * Connects the three text fields of a BatchDestinationsViewHolder.DestinationsViewHolder to views
 * in its row, and clears them again on unbind. ButterKnife.bind in that holder's constructor finds
 * this class by the holder's runtime class name plus the _ViewBinding suffix, which is why the
 * name carries the $ of the nested class.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BatchDestinationsViewHolder$DestinationsViewHolder_ViewBinding implements Unbinder {
  private BatchDestinationsViewHolder.DestinationsViewHolder target;

  public BatchDestinationsViewHolder$DestinationsViewHolder_ViewBinding(BatchDestinationsViewHolder.DestinationsViewHolder target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView, so the destination row layout must keep all three ids.
    target.number = Utils.findRequiredViewAsType(source, R.id.tvDestinationNumber, "field 'number'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amount'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchDestinationsViewHolder.DestinationsViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.number = null;
    target.amount = null;
    target.description = null;
  }
}
