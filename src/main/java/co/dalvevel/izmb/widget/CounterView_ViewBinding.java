/*
 * ButterKnife binding for CounterView. The constructor looks up the counter text and both buttons
 * in the inflated view, assigns them to the target's fields and routes button clicks to the
 * target's click methods. unbind clears those fields and may run only once.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CounterView_ViewBinding implements Unbinder {
    private CounterView target;

    public CounterView_ViewBinding(final CounterView target, View source) {
        this.target = target;

            // The findRequired lookups throw if an id is absent or has the wrong type, so the
            // layout must contain all three views.
            target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
            View view;
            view = Utils.findRequiredView(source, R.id.decrease, "field 'btnDecrease' and method 'onDecreaseClick'");
            target.btnDecrease = Utils.castView(view, R.id.decrease, "field 'btnDecrease'", Button.class);
            // DebouncingOnClickListener drops repeat clicks that arrive before the previous click
            // has been processed, so a rapid double tap counts once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onDecreaseClick(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.increase, "field 'btnIncrease' and method 'onIncreaseClick'");
            target.btnIncrease = Utils.castView(view, R.id.increase, "field 'btnIncrease'", Button.class);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onIncreaseClick(p0);
                }
            });

    }

    @Override
    public void unbind() {
        CounterView target = this.target;
        // A second unbind is an error. target is nulled first, so the binding holds no reference
        // to the view afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvCounter = null;
        target.btnDecrease = null;
        target.btnIncrease = null;
    }
}
