package co.dalvevel.izmb.ui.bank.deposits.cardpin;

import android.view.View;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Resolves the two PIN fields by id once the parent has bound the inherited card fields. Both ids
 * must exist in dialog_card_change_pin.
 */
public class CardChangePinDialog_ViewBinding extends CardInfoDialog_ViewBinding {

    public CardChangePinDialog_ViewBinding(CardChangePinDialog target, View source) {
        super(target, source);

        target.newPinText = Utils.f(source, R.id.etNewPin, "field 'newPinText'", TextInputEditText.class);
        target.newPinRepeatText = Utils.f(source, R.id.etNewPinRepeat, "field 'newPinRepeatText'", TextInputEditText.class);
    }
}
