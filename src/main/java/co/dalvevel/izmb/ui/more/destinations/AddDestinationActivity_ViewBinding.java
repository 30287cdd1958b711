/*
 * Lets the base class bind its own views, then binds AddDestinationActivity's slider, recipient
 * widget and title field by id. It keeps the target so unbind can clear them. unbind sets the
 * three fields to null before calling super.unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class AddDestinationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddDestinationActivity target;


    public AddDestinationActivity_ViewBinding(AddDestinationActivity target, View source) {
        super(target, source);
        this.target = target;
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", CustomSlider.class);
        target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'", MyRecipientWidget.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'titleText'", EditText.class);
    }

    @Override
    public void unbind() {
        AddDestinationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.discreteSlider = null;
        target.recipientText = null;
        target.titleText = null;
        // The base class releases its bindings after this class has cleared its own.
        super.unbind();
    }
}
