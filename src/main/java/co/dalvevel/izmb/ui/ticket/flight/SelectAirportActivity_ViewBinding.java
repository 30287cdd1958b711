/*
 * Binds the search view and airport list of SelectAirportActivity after the base class has done
 * its own binding, and clears them on unbind. unbind works once: it nulls target, so a second call
 * throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SelectAirportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectAirportActivity target;

  public SelectAirportActivity_ViewBinding(SelectAirportActivity target, View source) {
    super(target, source);
    this.target = target;


    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAirportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.search = null;
    target.list = null;

    // The subclass fields are cleared before the base class clears its own.
    super.unbind();
  }
}
