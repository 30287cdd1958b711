/*
 * Looks up the seven TextViews of a transferred-cheque row by id, assigns them to the holder, and
 * clears them again on unbind.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeTransferredViewHolder_ViewBinding implements Unbinder {
    private ChequeTransferredViewHolder target;

    /**
     * Each required lookup throws an exception naming the field if the row layout lacks that id or
     * uses another view type. The row layout ids must therefore match these.
     */
    public ChequeTransferredViewHolder_ViewBinding(ChequeTransferredViewHolder target, View source) {
        this.target = target;

        target.tvChequeNumber = Utils.findRequiredViewAsType(source, R.id.tvChequeNumber, "field 'tvChequeNumber'", TextView.class);
        target.tvDespositNumber = Utils.findRequiredViewAsType(source, R.id.tvDespositNumber, "field 'tvDespositNumber'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvPassDate = Utils.findRequiredViewAsType(source, R.id.tvPassDate, "field 'tvPassDate'", TextView.class);
        target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tvRegisterDate, "field 'tvRegisterDate'", TextView.class);
        target.tvDoDate = Utils.findRequiredViewAsType(source, R.id.tvDoDate, "field 'tvDoDate'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ChequeTransferredViewHolder target = this.target;
        // A binding that has been cleared cannot be unbound again, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.tvChequeNumber = null;
        target.tvDespositNumber = null;
        target.tvAmount = null;
        target.tvPassDate = null;
        target.tvRegisterDate = null;
        target.tvDoDate = null;
        target.tvStatus = null;
    }

}
