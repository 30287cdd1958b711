/*
 * Binds the three customer text fields of ManageMBAccountActivity by id. It attaches debouncing
 * click listeners to the change-username, change-password and change-transfer-password buttons,
 * and each listener passes the clicked view to its handler. The buttons are not kept in fields, so
 * unbind clears only the three text fields and the target. A second unbind throws
 * IllegalStateException.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ManageMBAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ManageMBAccountActivity target;

    public ManageMBAccountActivity_ViewBinding(final ManageMBAccountActivity target, View source) {
        super(target, source);
        this.target = target;
        target.customerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'customerName'", TextView.class);
        target.cif = Utils.findRequiredViewAsType(source, R.id.etCif, "field 'cif'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'userName'", TextView.class);
        // Required lookup: a missing button id fails while binding, and the error message names
        // the handler method.
        Utils.findRequiredView(source, R.id.btnChangeUsername, "method 'onChangeUserNameClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangeUserNameClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePasswordClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangePasswordClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.btnChangeTransferPassword, "method 'onChangeTransferPasswordClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangeTransferPasswordClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ManageMBAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.customerName = null;
        target.cif = null;
        target.userName = null;
    }
}
