/*
 * Connects the role title and the nested user list of a BookletUserViewHolder to views in its row,
 * and clears both on unbind. Calling unbind a second time throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BookletUserViewHolder_ViewBinding implements Unbinder {
  private BookletUserViewHolder target;

  public BookletUserViewHolder_ViewBinding(BookletUserViewHolder target, View source) {
    this.target = target;
    // Throws if tvRole is missing or is not a TextView, or if list is missing or is not a
    // RecyclerView.
    target.role = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'role'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookletUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.role = null;
    target.list = null;
  }
}
