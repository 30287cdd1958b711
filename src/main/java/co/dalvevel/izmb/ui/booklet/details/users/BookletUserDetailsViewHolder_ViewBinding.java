package co.dalvevel.izmb.ui.booklet.details.users;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binding throws, naming the field, if any of the three views is missing or not a TextView.
 */
public class BookletUserDetailsViewHolder_ViewBinding implements Unbinder {
  public BookletUserDetailsViewHolder_ViewBinding(BookletUserDetailsViewHolder target,
      View source) {
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'action'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.tvActionNote, "field 'note'", TextView.class);
  }
}
