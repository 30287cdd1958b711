package co.dalvevel.izmb.ui.cheque.books;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ChequeBookViewHolder_ViewBinding implements Unbinder
{
    public ChequeBookViewHolder_ViewBinding(ChequeBookViewHolder target, View source)
    {
        // All five text ids must exist in item_cheque_book_new, the layout the holder inflates.
        target.tvChequeBook = Utils.f(source, R.id.tvChequeBook, "field 'tvChequeBook'", TextView.class);
        target.tvIssueDate = Utils.f(source, R.id.tvIssueDate, "field 'tvIssueDate'", TextView.class);
        target.tvNumberOfUsedCheques = Utils.f(source, R.id.tvNumberOfUsedCheques, "field 'tvNumberOfUsedCheques'", TextView.class);
        target.tvNumberOfRemainedCheques = Utils.f(source, R.id.tvNumberOfRemainedCheques, "field 'tvNumberOfRemainedCheques'", TextView.class);
        target.tvNumberOfRejectedCheques = Utils.f(source, R.id.tvNumberOfRejectedCheques, "field 'tvNumberOfRejectedCheques'", TextView.class);
        // The card is bound as a plain View, so any view type with id chequeCard works, and bind
        // sets its click listener.
        target.card = Utils.e(source, R.id.chequeCard, "field 'card'");
    }
}
