/*
 * Binds the slider, labels, recipient widget, result and owner-name views of
 * IbanDepositConverterActivity by id after the base binding, and routes clicks on the calculate
 * button to onConvertClick, passing the clicked view.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class IbanDepositConverterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private IbanDepositConverterActivity target;

    public IbanDepositConverterActivity_ViewBinding(final IbanDepositConverterActivity target, View source) {
        super(target, source);
        this.target = target;

        target.convertTypeSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider_deposit, "field 'convertTypeSlider'", CustomSlider.class);
        target.sourceLabel = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'sourceLabel'", TextView.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.etSource, "field 'source'", MyRecipientWidget.class);
        target.resultLabel = Utils.findRequiredViewAsType(source, R.id.tvResultLabel, "field 'resultLabel'", TextView.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.etResult, "field 'result'", TextView.class);
        target.fullNameOwner = Utils.findRequiredViewAsType(source, R.id.etNameOfOwner, "field 'fullNameOwner'", TextView.class);
        // The button has no field of its own, so it is looked up only to attach its listener and
        // is not kept.
        View view = Utils.findRequiredView(source, R.id.btCalculate, "method 'onConvertClick'");
        // Clicks arriving before the debouncing listener re-enables itself are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConvertClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IbanDepositConverterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the six view fields are cleared; a repeated unbind throws because target is already
        // null.
        this.target = null;
        target.convertTypeSlider = null;
        target.sourceLabel = null;
        target.source = null;
        target.resultLabel = null;
        target.result = null;
        target.fullNameOwner = null;
    }
}
