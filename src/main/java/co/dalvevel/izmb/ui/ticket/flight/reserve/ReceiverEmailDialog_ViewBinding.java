package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import co.dalvevel.izmb.R;

/**
 * Binds the inputs etMyMobile and etMyEmail, then wires btnSubmit and btnCancel to their click
 * handlers. All four ids must exist in the bound view.
 */
public class ReceiverEmailDialog_ViewBinding implements Unbinder {
    public ReceiverEmailDialog_ViewBinding(ReceiverEmailDialog target, View source) {
        target.etMobile = c.f(source, R.id.etMyMobile, "field 'etMobile'", EditText.class);
        target.etEmail = c.f(source, R.id.etMyEmail, "field 'etEmail'", EditText.class);
        View view = source;

        View view2 = c.e(view, R.id.btnSubmit, "method 'onSubmitClick'");
        view2.setOnClickListener(new b() {
            public void a(View p0) {
                target.onSubmitClick(p0);
            }
        });
        view2 = c.e(view, R.id.btnCancel, "method 'onCancelClick'");
        view2.setOnClickListener(new b() {
            public void a(View p0) {
                target.onCancelClick(p0);
            }
        });
    }
}
