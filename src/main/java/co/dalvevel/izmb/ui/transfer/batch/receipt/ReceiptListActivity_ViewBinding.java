package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ReceiptListActivity_ViewBinding(ReceiptListActivity target, View source) {
        super(target, source);
        target.list = Utils.f(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }
}
