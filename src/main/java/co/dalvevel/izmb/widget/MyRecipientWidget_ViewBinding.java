/*
 * Wires the recipient widget's views into its fields by id; ButterKnife.bind loads this class for
 * that target. Every lookup is a required one, which throws if the id is absent from the inflated
 * layout, so the layout must contain each id listed here. The order of ids in each array fixes the
 * part order that the widget's auto-advance, split and join logic depends on.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class MyRecipientWidget_ViewBinding implements Unbinder {
    public MyRecipientWidget_ViewBinding(MyRecipientWidget target, View source) {
        target.deposit = Utils.findRequiredView(source, R.id.depositRecipient, "field 'deposit'");
        target.iban = Utils.findRequiredViewAsType(source, R.id.ibanRecipient, "field 'iban'", ClipboardListenableEditText.class);
        target.tvIban = Utils.findRequiredViewAsType(source, R.id.tvIBAN, "field 'tvIban'", TextView.class);
        target.card = Utils.findRequiredView(source, R.id.cardRecipient, "field 'card'");
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobileRecipient, "field 'mobile'", ClipboardListenableEditText.class);
        // Account parts et1 to et4, first to last; arrayFilteringNull removes any null entries
        // from the array.
        target.depositTexts = Utils
                .arrayFilteringNull(new ClipboardListenableEditText[]{
                        Utils.findRequiredViewAsType(source, R.id.et1, "field 'depositTexts'", ClipboardListenableEditText.class),
                        Utils.findRequiredViewAsType(source, R.id.et2, "field 'depositTexts'", ClipboardListenableEditText.class),
                        Utils.findRequiredViewAsType(source, R.id.et3, "field 'depositTexts'", ClipboardListenableEditText.class),
                        Utils.findRequiredViewAsType(source, R.id.et4, "field 'depositTexts'", ClipboardListenableEditText.class)
                });
        // Card parts etCard1 to etCard4, each filled with four digits by the widget.
        target.cardTexts = Utils
                .arrayFilteringNull(new ClipboardListenableEditText[]{
                        Utils.findRequiredViewAsType(source, R.id.etCard1, "field 'cardTexts'", ClipboardListenableEditText.class),
                        Utils.findRequiredViewAsType(source, R.id.etCard2, "field 'cardTexts'", ClipboardListenableEditText.class),
                        Utils.findRequiredViewAsType(source, R.id.etCard3, "field 'cardTexts'", ClipboardListenableEditText.class),
                        Utils.findRequiredViewAsType(source, R.id.etCard4, "field 'cardTexts'", ClipboardListenableEditText.class)
                });
    }

    @Override
    public void unbind() {
        // Bound views are not released.
    }
}
