/*
 * Connects the list field of a BatchDestinationsViewHolder to the RecyclerView with id list in the
 * inflated row, and sets it to null on unbind. A second unbind throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BatchDestinationsViewHolder_ViewBinding implements Unbinder {
  private BatchDestinationsViewHolder target;

  public BatchDestinationsViewHolder_ViewBinding(BatchDestinationsViewHolder target,
      View source) {
    this.target = target;
    // Throws if the row layout has no view with id list or that view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BatchDestinationsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
  }
}
