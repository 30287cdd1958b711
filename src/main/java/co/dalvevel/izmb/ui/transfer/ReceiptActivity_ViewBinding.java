package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.b.c;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The base binding runs first for the shared fields. Every id below must exist in
     * activity_receipt with the named widget type. trDestination and trHolder are the rows
     * onCreate hides or removes.
     */
    public ReceiptActivity_ViewBinding(ReceiptActivity target, View source) {
        super(target, source);

        // Bound as a plain View because only its background colour changes, around the capture for
        // sharing.
        target.background = c.e(source, R.id.background, "field 'background'");
        target.statusText = c.f(source, R.id.tvStatus, "field 'statusText'", TextView.class);
        target.sourceTitle = c.f(source, R.id.tvSourceTitle, "field 'sourceTitle'", TextView.class);
        target.sourceText = c.f(source, R.id.tvSource, "field 'sourceText'", TextView.class);
        target.table = c.f(source, R.id.table, "field 'table'", TableLayout.class);
        target.destinationRow = c.f(source, R.id.trDestination, "field 'destinationRow'", TableRow.class);
        target.destinationTitle = c.f(source, R.id.tvDestinationTitle, "field 'destinationTitle'", TextView.class);
        target.destinationText = c.f(source, R.id.tvDestination, "field 'destinationText'", TextView.class);
        target.holderRow = c.f(source, R.id.trHolder, "field 'holderRow'", TableRow.class);
        target.destinationHolderTitle = c.f(source, R.id.tvDestinationHolderTitle, "field 'destinationHolderTitle'", TextView.class);
        target.destinationHolderText = c.f(source, R.id.tvDestinationHolder, "field 'destinationHolderText'", TextView.class);
        target.dateTitle = c.f(source, R.id.tvDateTitle, "field 'dateTitle'", TextView.class);
        target.dateText = c.f(source, R.id.tvDate, "field 'dateText'", TextView.class);
        target.followupCodeTitle = c.f(source, R.id.tvFollowupCodeTitle, "field 'followupCodeTitle'", TextView.class);
        target.followupCodeText = c.f(source, R.id.tvFollowupCode, "field 'followupCodeText'", TextView.class);
        target.amountTitle = c.f(source, R.id.tvAmountTitle, "field 'amountTitle'", TextView.class);
        target.amountText = c.f(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.noteText = c.f(source, R.id.tvNote, "field 'noteText'", TextView.class);
    }
}
