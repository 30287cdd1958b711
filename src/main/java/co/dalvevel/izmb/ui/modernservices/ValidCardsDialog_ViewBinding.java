/*
 * Finds the dialog's RecyclerView by id in the inflated view and stores it in the list field,
 * throwing with the field name if the view is absent or is not a RecyclerView; unbind clears the
 * field again.
 */
package co.dalvevel.izmb.ui.modernservices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ValidCardsDialog_ViewBinding implements Unbinder {
    private ValidCardsDialog target;


    public ValidCardsDialog_ViewBinding(ValidCardsDialog target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source,
                R.id.list,
                "field 'list'",
                RecyclerView.class);

    }

    @Override
    public void unbind() {
        ValidCardsDialog target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
