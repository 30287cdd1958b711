/*
 * Attaches click handlers to the bottom sheet's sync, edit and cancel buttons and forwards each
 * click to the matching DestinationMenuDialog method. Each button must exist in the layout,
 * otherwise construction fails.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationMenuDialog_ViewBinding implements Unbinder {
    private DestinationMenuDialog target;

    public DestinationMenuDialog_ViewBinding(DestinationMenuDialog target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.btnSync, "method 'onSyncClick'");
        // ButterKnife's debouncing listener drops clicks that follow too quickly, so a quick
        // double tap reports an option once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyncClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onEditClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the target reference is cleared; the click listeners stay attached to the views.
        DestinationMenuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
