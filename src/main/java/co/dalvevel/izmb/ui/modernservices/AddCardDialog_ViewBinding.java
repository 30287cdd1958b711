/*
 * Wires the auto and manual buttons of an AddCardDialog layout to its onAutoClick and
 * onManualClick methods. Each button gets a ButterKnife debouncing click listener that forwards
 * the clicked view to the target. unbind only drops the stored target and throws if called twice,
 * and the listeners stay attached to the buttons.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AddCardDialog_ViewBinding implements Unbinder {
    private AddCardDialog target;


    public AddCardDialog_ViewBinding(final AddCardDialog target, View source) {
        this.target = target;
        // One local is reused for both lookups; each listener captures the final target parameter,
        // not this variable.
        View view;
        view = Utils.findRequiredView(source, R.id.btnAuto, "method 'onAutoClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAutoClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnManual, "method 'onManualClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onManualClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddCardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
