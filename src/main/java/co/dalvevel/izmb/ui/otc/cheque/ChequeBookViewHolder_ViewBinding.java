/*
 * Finds the delete icon and the seven text views of a cheque row by id and assigns them to
 * ChequeBookViewHolder's fields so bind can write to them. Each lookup throws if its id is absent
 * or the view has the wrong type, and the message names the field, such as 'tvSheetCount'. unbind
 * does nothing, so the references stay set.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeBookViewHolder_ViewBinding implements Unbinder {
    public ChequeBookViewHolder_ViewBinding(ChequeBookViewHolder target, View source) {
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
        target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tvRequestDate, "field 'tvRequestDate'", TextView.class);
        target.tvBranchCode = Utils.findRequiredViewAsType(source, R.id.tvBranchCode, "field 'tvBranchCode'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvCentralBankStatus = Utils.findRequiredViewAsType(source, R.id.tvCentralBankStatus, "field 'tvCentralBankStatus'", TextView.class);
        target.tvRequestNumber = Utils.findRequiredViewAsType(source, R.id.tvRequestNumber, "field 'tvRequestNumber'", TextView.class);
        target.tvSheetCount = Utils.findRequiredViewAsType(source, R.id.tvSheetCount, "field 'tvSheetCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
