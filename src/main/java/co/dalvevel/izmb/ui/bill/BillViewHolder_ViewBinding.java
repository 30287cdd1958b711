/*
 * Assigns BillViewHolder's view fields by id and reads its string array and strings from the
 * resources of the bound view's context. The required lookups throw if a view is missing or of the
 * wrong type. unbind clears nothing, so the fields keep their references after it is called.
 */
package co.dalvevel.izmb.ui.bill;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class BillViewHolder_ViewBinding implements Unbinder {

    public BillViewHolder_ViewBinding(BillViewHolder target, View source) {
        target.background = Utils.findRequiredView(source, R.id.type_background, "field 'background'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
        target.typeText = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'typeText'", TextView.class);
        target.billIdText = Utils.findRequiredViewAsType(source, R.id.tvBillId, "field 'billIdText'", TextView.class);
        target.paymentIdText = Utils.findRequiredViewAsType(source, R.id.tvPaymentId, "field 'paymentIdText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.removeButton = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'removeButton'", ImageButton.class);

        // The string fields need no views: they are read straight from resources, so they follow
        // the current configuration's locale.
        Resources resources = source.getContext().getResources();
        target.billTypes = resources.getStringArray(R.array.bill_types);
        target.billId = resources.getString(R.string.bill_id);
        target.paymentId = resources.getString(R.string.payment_id);
        target.rials = resources.getString(R.string.rials);
    }

    @Override
    public void unbind() {
    }
}
