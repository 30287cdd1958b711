package co.dalvevel.izmb.ui.bank.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class BankServicesFragment_ViewBinding implements Unbinder {

    /**
     * Looks up the RecyclerView by android.R.id.list; unbind() is empty, so unbinding clears nothing.
     */
    public BankServicesFragment_ViewBinding(BankServicesFragment target, View source) {
        target.list = butterknife.internal.Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
