/*
 * Binds the plan button of DepositRatesActivity and sends its clicks to onSelectPlanClicked, with
 * rapid repeat clicks dropped by the debouncing listener.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class DepositRatesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DepositRatesActivity target;

    public DepositRatesActivity_ViewBinding(final DepositRatesActivity target, View source) {
        super(target, source);
        this.target = target;

        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.btnSelectPlan, "field 'btnSelectPlan' and method 'onSelectPlanClicked'");
        target.btnSelectPlan = Utils.castView(view, R.id.btnSelectPlan, "field 'btnSelectPlan'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectPlanClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DepositRatesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Unbind clears the button field and target; a second call throws.
        this.target = null;
        target.btnSelectPlan = null;
    }
}
