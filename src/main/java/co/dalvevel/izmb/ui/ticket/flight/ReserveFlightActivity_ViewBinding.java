/*
 * Binds ReserveFlightActivity's stepper on top of the views bound by the base class binding in
 * super, and clears it again in unbind.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.StepperView;

public class ReserveFlightActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReserveFlightActivity target;

    public ReserveFlightActivity_ViewBinding(ReserveFlightActivity target, View view) {
        super(target, view);
        this.target = target;

        target.stepper = Utils.findRequiredViewAsType(view, R.id.stepper, "field 'stepper'", StepperView.class);
    }

    @Override
    public void unbind() {
        ReserveFlightActivity target = this.target;
        // A second unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.stepper = null;
    }
}
