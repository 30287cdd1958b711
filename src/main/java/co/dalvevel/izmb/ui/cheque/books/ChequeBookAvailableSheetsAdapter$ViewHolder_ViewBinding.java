/*
 * Links the sheets adapter's row holder to its single text view, the platform text1 id, and nulls
 * that field on unbind.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChequeBookAvailableSheetsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChequeBookAvailableSheetsAdapter.ViewHolder target;

    public ChequeBookAvailableSheetsAdapter$ViewHolder_ViewBinding(ChequeBookAvailableSheetsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the row layout has no text1 view or if that view is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChequeBookAvailableSheetsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
    }
}
