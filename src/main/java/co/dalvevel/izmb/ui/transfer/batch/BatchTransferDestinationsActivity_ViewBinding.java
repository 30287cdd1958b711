/*
 * Binds the activity's list and two text views by id and wires the add, upload and continue
 * buttons to its click methods. The constructor fails through ButterKnife's required-view lookup
 * if any of these ids is missing from the layout, and the error message names the field or method
 * concerned. unbind clears the target reference and the view fields, and it may run only once.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class BatchTransferDestinationsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BatchTransferDestinationsActivity target;

    public BatchTransferDestinationsActivity_ViewBinding(final BatchTransferDestinationsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        target.chooseNote = Utils.findRequiredViewAsType(source, R.id.chooseNote, "field 'chooseNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onAddNewRowClick'");
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // pending, so a quick double tap fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNewRowClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onUploadClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onContinueClick takes no parameter, so the clicked view is not passed on.
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        BatchTransferDestinationsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.note = null;
        target.chooseNote = null;
    }
}
