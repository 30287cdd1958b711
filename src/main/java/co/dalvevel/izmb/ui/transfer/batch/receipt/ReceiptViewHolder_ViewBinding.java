package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReceiptViewHolder_ViewBinding implements Unbinder {

    public ReceiptViewHolder_ViewBinding(ReceiptViewHolder target, View view) {
        target.tvDestination = Utils.f(view, R.id.tvDestination, "field 'tvDestination'", TextView.class);
        target.referenceNumber = Utils.f(view, R.id.tvFactorNumber, "field 'referenceNumber'", TextView.class);
        target.amount = Utils.f(view, R.id.tvAmount, "field 'amount'", TextView.class);
        target.statusText = Utils.f(view, R.id.statusText, "field 'statusText'", TextView.class);
    }

}
