/*
 * Fills LoanServicesActivity's pager and tabs fields from the activity's view tree after the base
 * binding runs, and nulls them again on unbind.
 */
package co.dalvevel.izmb.ui.loan;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class LoanServicesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoanServicesActivity target;


    public LoanServicesActivity_ViewBinding(LoanServicesActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        LoanServicesActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pager = null;
        target.tabs = null;
    }
}
