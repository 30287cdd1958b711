/*
 * Connects AutoTransferCalculateDialog's fields to the views inside the given source and routes
 * clicks to its handler methods. Each view is looked up by id and cast to the field's type, and
 * the lookup fails with the quoted field name if the layout lacks that id. Both date fields call
 * onDateSelectClick with the clicked view, which is how the dialog tells them apart.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;

public class AutoTransferCalculateDialog_ViewBinding implements Unbinder {
    public AutoTransferCalculateDialog_ViewBinding(AutoTransferCalculateDialog target, View source) {
        View view;
        // The looked-up view is kept in a local so that the same instance gets both the field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.etFromDate, "field 'fromDate' and method 'onDateSelectClick'");
        target.fromDate = Utils.castView(view, R.id.etFromDate, "field 'fromDate'", TextView.class);
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateSelectClick(v);
            }
        });
        target.frequencyTypeSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider_frequency, "field 'frequencyTypeSlider'", CustomSlider.class);
        target.frequency = Utils.findRequiredViewAsType(source, R.id.etFrequency, "field 'frequency'", EditText.class);
        target.frequencyLabel = Utils.findRequiredViewAsType(source, R.id.tvFrequency, "field 'frequencyLabel'", TextView.class);
        target.times = Utils.findRequiredViewAsType(source, R.id.etNumberOfTimes, "field 'times'", EditText.class);
        view = Utils.findRequiredView(source, R.id.etToDate, "field 'toDate' and method 'onDateSelectClick'");
        target.toDate = Utils.castView(view, R.id.etToDate, "field 'toDate'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateSelectClick(v);
            }
        });
        // Accept and reject clicks go to onAccept and onReject. The slider, the frequency fields
        // and the count field are bound without listeners.
        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAccept(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onReject'");
        target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReject(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
