/*
 * Connects ReserveFlightFragment to its inflated layout. The constructor looks up and type-checks
 * the root, total amount, email text and list views. It then wires the email card to
 * onEmailCardClick and the purchase button to onPurchaseClick. unbind clears the four view fields.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReserveFlightFragment_ViewBinding implements Unbinder {
    private ReserveFlightFragment target;

    public ReserveFlightFragment_ViewBinding(ReserveFlightFragment target, View view) {
        this.target = target;
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        target.totalAmount = Utils.findRequiredViewAsType(view, R.id.tvTotalAmount, "field 'totalAmount'",
                TextView.class);
        target.emailAddress = Utils.findRequiredViewAsType(view, R.id.tvEmailAddress, "field 'emailAddress'",
                TextView.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        // The card and the purchase button are looked up only to attach listeners;
        // DebouncingOnClickListener makes a fast double tap call the handler once, so one tap
        // cannot submit a purchase twice.
        View emailCardView = Utils.findRequiredView(view, R.id.cardEmail, "method 'onEmailCardClick'");
        emailCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEmailCardClick(clicked);
            }
        });

        View purchaseView = Utils.findRequiredView(view, R.id.btnPurchase, "method 'onPurchaseClick'");
        purchaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPurchaseClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReserveFlightFragment target = this.target;
        // A second unbind throws before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.root = null;
        target.totalAmount = null;
        target.emailAddress = null;
        target.list = null;
    }
}
