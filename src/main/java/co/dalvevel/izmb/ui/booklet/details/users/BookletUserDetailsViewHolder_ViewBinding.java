/*
 * Connects the name, action and note fields of a BookletUserDetailsViewHolder to their TextViews
 * when ButterKnife.bind runs in its constructor, and sets them to null on unbind.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BookletUserDetailsViewHolder_ViewBinding implements Unbinder {
  private BookletUserDetailsViewHolder target;

  public BookletUserDetailsViewHolder_ViewBinding(BookletUserDetailsViewHolder target,
      View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the row layout or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'action'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.tvActionNote, "field 'note'", TextView.class);
  }

  @Override
  public void unbind() {
    BookletUserDetailsViewHolder target = this.target;
    // Unbinding twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.name = null;
    target.action = null;
    target.note = null;
  }
}
