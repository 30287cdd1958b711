package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.StepperView;

/**
 * Base-class bindings run first, then the stepper is bound.
 */
public class ReserveFlightActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ReserveFlightActivity_ViewBinding(ReserveFlightActivity target, View view) {
        super(target, view);

        target.stepper = Utils.f(view, R.id.stepper, "field 'stepper'", StepperView.class);
    }
}
