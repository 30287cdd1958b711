package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SelectAirportActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectAirportActivity_ViewBinding(SelectAirportActivity target, View source) {
    // The base class binds its views first; this adds the search view and list by ID.
    super(target, source);


    target.search = Utils.f(source, R.id.search, "field 'search'", SearchView.class);
    target.list = Utils.f(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
