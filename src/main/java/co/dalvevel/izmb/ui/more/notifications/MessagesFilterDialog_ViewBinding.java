/*
 * Connects a MessagesFilterDialog to its views. The constructor fills the title, type and picker
 * fields and routes the two standard dialog buttons to onAccept and onReject, and unbind clears
 * those fields again.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class MessagesFilterDialog_ViewBinding implements Unbinder {
    private MessagesFilterDialog target;

    public MessagesFilterDialog_ViewBinding(final MessagesFilterDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view has another type, and the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'type'", TextView.class);
        target.typePicker = Utils.findRequiredViewAsType(source, R.id.npType, "field 'typePicker'", MyNumberPicker.class);

        // android.R.id.button1 accepts and android.R.id.button2 rejects, and the debouncing
        // listener ignores clicks that come too close together.
        Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAccept(view);
            }
        });

        Utils.findRequiredView(source, android.R.id.button2, "method 'onReject'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReject(view);
            }
        });
    }

    @Override
    public void unbind() {
        MessagesFilterDialog target = this.target;
        // A second unbind throws, since target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.type = null;
        target.typePicker = null;
    }
}
