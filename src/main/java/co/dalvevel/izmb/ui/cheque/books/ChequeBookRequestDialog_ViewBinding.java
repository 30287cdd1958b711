package co.dalvevel.izmb.ui.cheque.books;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSpinner;

public class ChequeBookRequestDialog_ViewBinding implements Unbinder {
    public ChequeBookRequestDialog_ViewBinding(ChequeBookRequestDialog target, View source) {

        target.tvMessage = Utils.f(source, R.id.message, "field 'tvMessage'", TextView.class);
        target.availableSheets = Utils.f(source, R.id.availableSheets, "field 'availableSheets'", CustomSpinner.class);
        // The button is bound both as a field and as a click target, and its listener forwards the
        // click to onAccept.
        View view = Utils.e(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.c(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onAccept(v);
            }
        });
        // The reject button follows the same pattern and forwards the click to onReject.
        view = Utils.e(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.c(view, R.id.btnReject, "field 'btnReject'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onReject(v);
            }
        });
    }
}
