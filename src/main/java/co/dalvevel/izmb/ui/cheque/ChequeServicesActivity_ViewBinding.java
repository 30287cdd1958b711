package co.dalvevel.izmb.ui.cheque;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class ChequeServicesActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ChequeServicesActivity_ViewBinding(ChequeServicesActivity target, View source) {
        super(target, source);

        // Both fields are filled here, so setupTabs depends on this binding having run first.
        target.pager = Utils.f(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.f(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }
}
