/*
 * Butter Knife binding for EditBookletDialog. The constructor looks up the expiry and description
 * fields in the source view. It also wires the platform button1 and button2 ids to onAcceptClick
 * and onCancelClick through debouncing listeners. Every lookup is required, so a layout missing
 * one of these ids fails at binding time. unbind clears the target and its two view fields.
 */
package co.dalvevel.izmb.ui.booklet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class EditBookletDialog_ViewBinding implements Unbinder {
    private EditBookletDialog target;

    public EditBookletDialog_ViewBinding(EditBookletDialog target, View source) {
        this.target = target;
        target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", TextInputEditText.class);
        View view;
        view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'");
        // Butter Knife's debouncing listener suppresses rapid repeat clicks before forwarding to
        // onAcceptClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClick();
            }
        });
        view = Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditBookletDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the check above. The click listeners
        // stay attached to their views.
        this.target = null;
        target.etExpireDate = null;
        target.etDescription = null;
    }
}
