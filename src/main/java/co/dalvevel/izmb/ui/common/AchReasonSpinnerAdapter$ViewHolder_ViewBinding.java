/*
 * Binds the two views of an AchReasonSpinnerAdapter row holder from an inflated row and clears
 * them again, in ButterKnife's binding style. The constructor fills the holder's fields, and
 * unbind nulls them.
 */
package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AchReasonSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AchReasonSpinnerAdapter.ViewHolder target;

    public AchReasonSpinnerAdapter$ViewHolder_ViewBinding(AchReasonSpinnerAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that message.
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ViewGroup.class);
        target.reasonText = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'reasonText'", TextView.class);
    }

    @Override
    public void unbind() {
        AchReasonSpinnerAdapter.ViewHolder target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.background = null;
        target.reasonText = null;
    }
}
