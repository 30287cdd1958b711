/*
 * Renders one cheque book as a card in a RecyclerView list and opens that book's sheets screen
 * when the card is tapped. The constructor inflates the row and binds its views. bind fills the
 * texts from a ChequeBook and installs a click listener that passes the book number and deposit
 * number to ChequeSheetsActivity.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.ChequeBook;
import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.util.Date;

public class ChequeBookViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvChequeBook)
    TextView tvChequeBook;
    @BindView(R.id.tvIssueDate)
    TextView tvIssueDate;
    @BindView(R.id.tvNumberOfUsedCheques)
    TextView tvNumberOfUsedCheques;
    @BindView(R.id.tvNumberOfRemainedCheques)
    TextView tvNumberOfRemainedCheques;
    @BindView(R.id.tvNumberOfRejectedCheques)
    TextView tvNumberOfRejectedCheques;
    @BindView(R.id.chequeCard)
    View card;
    /**
     * The parent's context, used for formatting strings and for starting the sheets activity.
     */
    Context context;

    public ChequeBookViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cheque_book_new, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        int cardBackground = ContextCompat.getColor(context, R.color.colorPrimary),
                cardBackgroundDisable = ContextCompat.getColor(context, R.color.colorPrimaryDisabled);
    }

    private void onCardClick(ChequeBook book, View view) {
        openSheets(book);
    }

    public void bind(ChequeBook book) {
        // Concatenating with an empty string turns the book number into a String for the format
        // argument.
        tvChequeBook.setText(context.getString(R.string.cheque_book, "" + book.getNumber()));
        // An issue date of zero or less shows a dash; any other value is read as epoch
        // milliseconds and formatted by CalendarUtils.persianFromDate.
        tvIssueDate.setText(context.getString(R.string.cheque_book_issue_date,
                book.getIssueDate() > 0 ? CalendarUtils.persianFromDate(new Date(book.getIssueDate())) : "-"));
        // The used count is the sum of the pass, partial-cash, permanently blocked and temporarily
        // blocked counts, for example 3 + 1 + 0 + 2 gives 6; rejected sheets are shown separately
        // and are not included.
        tvNumberOfUsedCheques.setText(context.getString(R.string.number_of_used_cheque_sheets,
                book.getNumberOfPassCheque() + book.getNumberOfPartialCashCheque() +
                        book.getNumberOfPermanentBlockedCheque() + book.getNumberOfTemporaryBlockCheque()));
        tvNumberOfRemainedCheques.setText(context.getString(R.string.number_of_remained_sheets,
                book.getNumberOfUnusedCheque()));
        tvNumberOfRejectedCheques.setText(context.getString(R.string.number_of_rejected_sheets,
                book.getNumberOfRejectCheque()));

        // The listener is replaced on each bind, so a recycled holder always opens the book it
        // currently shows.
        card.setOnClickListener(view -> onCardClick(book, view));
    }

    public void openSheets(ChequeBook book) {
        Intent i = new Intent(context, ChequeSheetsActivity.class);
        // The extras are keyed chequeBook and depositNumber, and the book number travels as a
        // String.
        i.putExtra("chequeBook", "" + book.getNumber());
        i.putExtra("depositNumber", book.getDepositNumber());
        context.startActivity(i);
    }
}
