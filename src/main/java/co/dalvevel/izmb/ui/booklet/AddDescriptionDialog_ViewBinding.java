/*
 * Wires the dialog layout to AddDescriptionDialog. The description field is looked up by id, and
 * the views with the platform ids button1 and button2 are routed to onAcceptClick and
 * onCancelClick. Each lookup requires the view to exist and otherwise fails with the quoted field
 * or method name.
 */
package co.dalvevel.izmb.ui.booklet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class AddDescriptionDialog_ViewBinding implements Unbinder {

    public AddDescriptionDialog_ViewBinding(final AddDescriptionDialog target, View source) {
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription,
                "field 'etDescription'", TextInputEditText.class);
        View view;
        view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'");
        // The debouncing listener ignores a tap that follows too quickly after one already
        // handled, so a fast double tap does not report the description twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick();
            }
        });
        view = Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        // No references are held, so there is nothing to release
    }

}
