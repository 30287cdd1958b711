/*
 * Wires AssessmentViewHolder's fields to the views of one row, following ButterKnife's binder
 * pattern. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind nulls the same fields, so the holder stops referencing the views. unbind may run once
 * only: target is cleared on the first call, and a second call throws.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AssessmentViewHolder_ViewBinding implements Unbinder {
    private AssessmentViewHolder target;

    public AssessmentViewHolder_ViewBinding(AssessmentViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'status'", TextView.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'firstName'", TextView.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.tvLastName, "field 'lastName'", TextView.class);
        target.firstNameEn = Utils.findRequiredViewAsType(source, R.id.tvFirstNameEn, "field 'firstNameEn'", TextView.class);
        target.lastNameEn = Utils.findRequiredViewAsType(source, R.id.tvLastNameEn, "field 'lastNameEn'", TextView.class);
        target.requestDate = Utils.findRequiredViewAsType(source, R.id.tvRequestDate, "field 'requestDate'", TextView.class);
        target.period = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'period'", TextView.class);
        target.currency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'currency'", TextView.class);
    }

    @Override
    public void unbind() {
        AssessmentViewHolder target = this.target;
        // target doubles as the bound flag, so it is checked before being cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.delete = null;
        target.status = null;
        target.firstName = null;
        target.lastName = null;
        target.firstNameEn = null;
        target.lastNameEn = null;
        target.requestDate = null;
        target.period = null;
        target.currency = null;
    }
}
