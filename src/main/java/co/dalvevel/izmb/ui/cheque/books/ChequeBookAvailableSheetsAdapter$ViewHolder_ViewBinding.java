package co.dalvevel.izmb.ui.cheque.books;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChequeBookAvailableSheetsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChequeBookAvailableSheetsAdapter$ViewHolder_ViewBinding(ChequeBookAvailableSheetsAdapter.ViewHolder target, View source) {

        // The title uses the platform text1 id, so item_simple must contain a view with that id.
        target.title = Utils.f(source, android.R.id.text1, "field 'title'", TextView.class);
    }
}
