/*
 * Binds FlightTicketActivity's tab layout and pager after the base binding has run, and nulls them
 * on unbind.
 */
package co.dalvevel.izmb.ui.ticket;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class FlightTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FlightTicketActivity target;

    public FlightTicketActivity_ViewBinding(FlightTicketActivity target, View source) {
        super(target, source);
        this.target = target;
        // Both lookups throw if the layout lacks the id or the view's class differs.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FlightTicketActivity target = this.target;
        // Repeating unbind throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabs = null;
        target.pager = null;
    }
}
