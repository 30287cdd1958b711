/*
 * Binds ItemSelectorDialog's npItem field and attaches debounced click listeners to btnAccept and
 * btnCancel that call onAcceptClick and onCancelClick. It keeps no reference to the dialog, so
 * unbind has nothing to clear and npItem stays assigned. Each lookup throws if its view is
 * missing, naming the field or method in the message.
 */
package co.dalvevel.izmb.ui.otc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class ItemSelectorDialog_ViewBinding implements Unbinder {
    public ItemSelectorDialog_ViewBinding(final ItemSelectorDialog target, View source) {
        target.npItem = Utils.findRequiredViewAsType(source, R.id.npItem, "field 'npItem'", MyNumberPicker.class);
        // Debouncing drops rapid repeat taps, so a double tap on accept reaches the listener once.
        Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAcceptClick(clickedView);
            }
        }
        );
        Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick(clickedView);
            }
        }
        );
    }

    public void unbind() {
    }
}
