/*
 * Binds the ticket RecyclerView into ShowTicketsFragment and sends btnConfirm clicks through a
 * DebouncingOnClickListener to onConfirmClick; unbind clears nothing.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ShowTicketsFragment_ViewBinding implements Unbinder {
  public ShowTicketsFragment_ViewBinding(final ShowTicketsFragment fragment, View source) {
    fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onConfirmClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
