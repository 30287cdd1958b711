/*
 * Wires RequestChequeBookActivity's views after the base class bindings: it looks up the accounts
 * spinner and the branch and sheet count fields by id, and it routes taps on btnRequest to
 * onRequestClick through a debouncing listener. unbind clears the three view fields and refuses a
 * second call.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class RequestChequeBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RequestChequeBookActivity target;

    public RequestChequeBookActivity_ViewBinding(RequestChequeBookActivity target, View source) {
        super(target, source);
        this.target = target;

        target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spAccounts, "field 'accountsSpinner'", Spinner.class);
        target.etBranch = Utils.findRequiredViewAsType(source, R.id.etBranch, "field 'etBranch'", EditText.class);
        target.etSheetCount = Utils.findRequiredViewAsType(source, R.id.etSheetCount, "field 'etSheetCount'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnRequest, "method 'onRequestClick'");
        // DebouncingOnClickListener drops quick repeated taps, so a double tap reaches
        // onRequestClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRequestClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RequestChequeBookActivity target = this.target;
        // A second unbind finds target null and throws, so unbind must run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.accountsSpinner = null;
        target.etBranch = null;
        target.etSheetCount = null;
    }
}
