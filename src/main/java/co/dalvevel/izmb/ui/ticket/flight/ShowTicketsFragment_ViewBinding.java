package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the ticket list and routes btnConfirm clicks to onConfirmClick. Unbind releases nothing.
 */
public class ShowTicketsFragment_ViewBinding implements Unbinder {
  public ShowTicketsFragment_ViewBinding(final ShowTicketsFragment fragment, View source) {
    fragment.list = Utils.f(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.e(source, R.id.btnConfirm, "method 'onConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        fragment.onConfirmClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
