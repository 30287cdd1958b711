/*
 * Stores the map container frame into BankBranchesActivity after the base activity's views have
 * been bound. unbind clears that field and can run only once.
 */
package co.dalvevel.izmb.ui.tools;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Binds the frame that receives the map fragment.
 */
public class BankBranchesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BankBranchesActivity target;

    public BankBranchesActivity_ViewBinding(BankBranchesActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout has no mapContainer or it is not a FrameLayout, so a broken layout
        // fails at bind time.
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BankBranchesActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mapContainer = null;
    }
}
