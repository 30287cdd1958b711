/*
 * Binds the list field of ReceiptListActivity to the view with id android.R.id.list after the base
 * binding runs. unbind clears that field before delegating to the base unbind.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiptListActivity target;

    public ReceiptListActivity_ViewBinding(ReceiptListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceiptListActivity target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        super.unbind();
    }
}
