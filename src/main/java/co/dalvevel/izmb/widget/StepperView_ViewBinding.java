/*
 * Looks up the five step icons by id and stores them in the stepper's fields, which the stepper
 * then collects into its ordered icon list. Every lookup is required, so the stepper layout must
 * declare all five ids.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class StepperView_ViewBinding implements Unbinder {
    public StepperView_ViewBinding(StepperView target, View source) {
        target.departing = Utils.findRequiredViewAsType(source, R.id.departing, "field 'departing'", ImageView.class);
        target.returning = Utils.findRequiredViewAsType(source, R.id.returning, "field 'returning'", ImageView.class);
        target.passengers = Utils.findRequiredViewAsType(source, R.id.passengers, "field 'passengers'", ImageView.class);
        target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", ImageView.class);
        target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Bound views are not released.
    }
}
