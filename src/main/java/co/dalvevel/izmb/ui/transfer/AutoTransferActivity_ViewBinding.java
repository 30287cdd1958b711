package co.dalvevel.izmb.ui.transfer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class AutoTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AutoTransferActivity target;

    public AutoTransferActivity_ViewBinding(AutoTransferActivity target, View source) {
        super(target, source);
        // The base class binds the toolbar first; tabs and pager must then exist in the layout.
        this.target = target;
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AutoTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabs = null;
        target.pager = null;
        super.unbind();
    }
}
