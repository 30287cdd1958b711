/*
 * Wires StatementsFilterDialogFragment to its layout. Both date fields are looked up, cast into
 * the fragment's fields, and send clicks to onSelectDateClick. The android button1 and button2 ids
 * send clicks to onAcceptClick and onRejectClick. Every listener is a DebouncingOnClickListener,
 * and findRequiredView fails if any of the four views is missing.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class StatementsFilterDialogFragment_ViewBinding implements Unbinder {

    public StatementsFilterDialogFragment_ViewBinding(StatementsFilterDialogFragment target, View view) {

        View v1 = Utils.findRequiredView(view, R.id.tvFromDate, "field 'fromDate' and method 'onSelectDateClick'");

        target.fromDate = Utils.castView(v1, R.id.tvFromDate, "field 'fromDate'", TextView.class);

        // The clicked view is passed on so that onSelectDateClick can tell the from and to fields
        // apart by id.
        v1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDateClick(p0);
            }
        });

        View v2 = Utils.findRequiredView(view, R.id.tvToDate, "field 'toDate' and method 'onSelectDateClick'");

        target.toDate = Utils.castView(v2, R.id.tvToDate, "field 'toDate'", TextView.class);

        v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDateClick(p0);
            }
        });

        // The accept and reject buttons get no fields; only their clicks are bound.
        Utils.findRequiredView(view, android.R.id.button1, "method 'onAcceptClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick();
            }
        });

        Utils.findRequiredView(view, android.R.id.button2, "method 'onRejectClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRejectClick();
            }
        });
    }

    @Override public void unbind() {
    }
}
