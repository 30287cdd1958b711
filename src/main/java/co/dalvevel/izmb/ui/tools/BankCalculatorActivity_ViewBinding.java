/*
 * Stores the widget grid into BankCalculatorActivity's list field after the base views have been
 * bound, and unbind clears it once.
 */
package co.dalvevel.izmb.ui.tools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class BankCalculatorActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BankCalculatorActivity target;

    public BankCalculatorActivity_ViewBinding(BankCalculatorActivity target, View source) {
        super(target, source);
        this.target = target;
        // The platform id android.R.id.list is used here, not an id from the app's resources.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BankCalculatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
