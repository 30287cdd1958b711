package co.dalvevel.izmb.ui.booklet.details.users;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BookletUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Binding throws, naming the field, if tvRole or list is missing or of another type.
   */
  public BookletUserViewHolder_ViewBinding(BookletUserViewHolder target, View source) {
    target.role = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'role'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
