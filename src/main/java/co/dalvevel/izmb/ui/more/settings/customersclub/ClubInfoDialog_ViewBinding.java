/*
 * ButterKnife view binding for ClubInfoDialog: the constructor finds the three input fields in the
 * source view and assigns them to the target, and wires the submit and cancel buttons to the
 * target's methods. unbind releases the target, the fields and the click listeners, and may be
 * called only once.
 */
package co.dalvevel.izmb.ui.more.settings.customersclub;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ClubInfoDialog_ViewBinding implements Unbinder {
    private ClubInfoDialog target;

    private View cancelView;
    private View submitView;

    public ClubInfoDialog_ViewBinding(ClubInfoDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups fail with an error naming the described field or method when a
        // view id is missing from the layout.
        target.cif = Utils.findRequiredViewAsType(source, R.id.etCif, "field 'cif'", EditText.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'username'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'password'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
        submitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        ClubInfoDialog target = this.target;
        // A second unbind finds the target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cif = null;
        target.username = null;
        target.password = null;

        // Clearing the listeners stops the button views from holding the anonymous listeners,
        // which refer back to the target.
        submitView.setOnClickListener(null);
        submitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
