/*
 * Assigns the eight text views of BookletViewHolder from the row layout by id and clears them
 * again in unbind. Each lookup is required, so a layout missing any of these ids fails when the
 * holder is bound rather than later in bind. The target reference guards against unbinding twice.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BookletViewHolder_ViewBinding implements Unbinder {
  private BookletViewHolder target;

  public BookletViewHolder_ViewBinding(BookletViewHolder target, View source) {
    this.target = target;
    // Two views use ids that differ from their field names: tvId reads tvBookletId and tvSource
    // reads tvBookletSource.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvBookletId, "field 'tvId'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvBookletSource, "field 'tvSource'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tvOperation, "field 'tvOperation'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCreationDate = Utils.findRequiredViewAsType(source, R.id.tvCreationDate, "field 'tvCreationDate'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BookletViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvId = null;
    target.tvSource = null;
    target.tvOperation = null;
    target.tvAmount = null;
    target.tvDescription = null;
    target.tvStatus = null;
    target.tvCreationDate = null;
    target.tvExpirationDate = null;
  }
}
