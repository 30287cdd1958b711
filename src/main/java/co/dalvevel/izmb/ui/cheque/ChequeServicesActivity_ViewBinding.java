/*
 * Connects the activity's pager and tabs fields to views found under the given root, on top of
 * what the base binding does. unbind clears both fields again.
 */
package co.dalvevel.izmb.ui.cheque;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class ChequeServicesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChequeServicesActivity target;

    public ChequeServicesActivity_ViewBinding(ChequeServicesActivity target, View source) {
        super(target, source);
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ChequeServicesActivity target = this.target;
        // A second unbind throws because the first one already nulled target, so bindings cannot
        // be released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pager = null;
        target.tabs = null;
    }
}
