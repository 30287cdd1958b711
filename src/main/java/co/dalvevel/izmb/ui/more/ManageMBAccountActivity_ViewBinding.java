package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Binds the three info text views and connects each change button to its handler. The buttons are
 * not kept as fields.
 */
public class ManageMBAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ManageMBAccountActivity_ViewBinding(final ManageMBAccountActivity target, View source) {
        super(target, source);
        target.customerName = Utils.f(source, R.id.etCustomerName, "field 'customerName'", TextView.class);
        target.cif = Utils.f(source, R.id.etCif, "field 'cif'", TextView.class);
        target.userName = Utils.f(source, R.id.etUserName, "field 'userName'", TextView.class);
        // The clicked view is passed along to match the View parameter of the target method.
        Utils.e(source, R.id.btnChangeUsername, "method 'onChangeUserNameClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.onChangeUserNameClick(view);
            }
        });
        Utils.e(source, R.id.btnChangePassword, "method 'onChangePasswordClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.onChangePasswordClick(view);
            }
        });
        Utils.e(source, R.id.btnChangeTransferPassword, "method 'onChangeTransferPasswordClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.onChangeTransferPasswordClick(view);
            }
        });
    }
}
