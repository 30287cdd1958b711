/*
 * Binds the two new-PIN fields of CardChangePinDialog, on top of the views handled by the
 * CardInfoDialog binding, and clears them again on unbind.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardpin;

import android.view.View;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class CardChangePinDialog_ViewBinding extends CardInfoDialog_ViewBinding {
    private CardChangePinDialog target;


    public CardChangePinDialog_ViewBinding(CardChangePinDialog target, View source) {
        // The parent binding runs first. findRequiredViewAsType throws if either id is missing
        // from source or the view is not a TextInputEditText.
        super(target, source);
        this.target = target;

        target.newPinText = Utils.findRequiredViewAsType(source, R.id.etNewPin, "field 'newPinText'", TextInputEditText.class);
        target.newPinRepeatText = Utils.findRequiredViewAsType(source, R.id.etNewPinRepeat, "field 'newPinRepeatText'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        CardChangePinDialog target = this.target;
        // Nulling target first makes a second unbind throw. The subclass fields are cleared before
        // super.unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.newPinText = null;
        target.newPinRepeatText = null;
        super.unbind();
    }
}
