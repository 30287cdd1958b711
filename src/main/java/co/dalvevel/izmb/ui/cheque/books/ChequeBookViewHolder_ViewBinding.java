/*
 * Assigns the cheque book row's five text views and its clickable card to the holder's fields from
 * the given item view, and nulls all six fields on unbind.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeBookViewHolder_ViewBinding implements Unbinder
{
    private ChequeBookViewHolder target;

    public ChequeBookViewHolder_ViewBinding(ChequeBookViewHolder target, View source)
    {
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has the wrong type, so a
        // renamed id in item_cheque_book_new fails as soon as the holder is constructed.
        target.tvChequeBook = Utils.findRequiredViewAsType(source, R.id.tvChequeBook, "field 'tvChequeBook'", TextView.class);
        target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.tvIssueDate, "field 'tvIssueDate'", TextView.class);
        target.tvNumberOfUsedCheques = Utils.findRequiredViewAsType(source, R.id.tvNumberOfUsedCheques, "field 'tvNumberOfUsedCheques'", TextView.class);
        target.tvNumberOfRemainedCheques = Utils.findRequiredViewAsType(source, R.id.tvNumberOfRemainedCheques, "field 'tvNumberOfRemainedCheques'", TextView.class);
        target.tvNumberOfRejectedCheques = Utils.findRequiredViewAsType(source, R.id.tvNumberOfRejectedCheques, "field 'tvNumberOfRejectedCheques'", TextView.class);
        // card is bound as a plain View because only its click listener is used.
        target.card = Utils.findRequiredView(source, R.id.chequeCard, "field 'card'");
    }

    @Override
    public void unbind() {
        ChequeBookViewHolder target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvChequeBook = null;
        target.tvIssueDate = null;
        target.tvNumberOfUsedCheques = null;
        target.tvNumberOfRemainedCheques = null;
        target.tvNumberOfRejectedCheques = null;
        target.card = null;
    }
}
