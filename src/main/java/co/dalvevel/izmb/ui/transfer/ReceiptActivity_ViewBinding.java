package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.Utils;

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
        target.background = Utils.e(source, R.id.background, "field 'background'");
        target.statusText = Utils.f(source, R.id.tvStatus, "field 'statusText'", TextView.class);
        target.sourceTitle = Utils.f(source, R.id.tvSourceTitle, "field 'sourceTitle'", TextView.class);
        target.sourceText = Utils.f(source, R.id.tvSource, "field 'sourceText'", TextView.class);
        target.table = Utils.f(source, R.id.table, "field 'table'", TableLayout.class);
        target.destinationRow = Utils.f(source, R.id.trDestination, "field 'destinationRow'", TableRow.class);
        target.destinationTitle = Utils.f(source, R.id.tvDestinationTitle, "field 'destinationTitle'", TextView.class);
        target.destinationText = Utils.f(source, R.id.tvDestination, "field 'destinationText'", TextView.class);
        target.holderRow = Utils.f(source, R.id.trHolder, "field 'holderRow'", TableRow.class);
        target.destinationHolderTitle = Utils.f(source, R.id.tvDestinationHolderTitle, "field 'destinationHolderTitle'", TextView.class);
        target.destinationHolderText = Utils.f(source, R.id.tvDestinationHolder, "field 'destinationHolderText'", TextView.class);
        target.dateTitle = Utils.f(source, R.id.tvDateTitle, "field 'dateTitle'", TextView.class);
        target.dateText = Utils.f(source, R.id.tvDate, "field 'dateText'", TextView.class);
        target.followupCodeTitle = Utils.f(source, R.id.tvFollowupCodeTitle, "field 'followupCodeTitle'", TextView.class);
        target.followupCodeText = Utils.f(source, R.id.tvFollowupCode, "field 'followupCodeText'", TextView.class);
        target.amountTitle = Utils.f(source, R.id.tvAmountTitle, "field 'amountTitle'", TextView.class);
        target.amountText = Utils.f(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.noteText = Utils.f(source, R.id.tvNote, "field 'noteText'", TextView.class);
    }
}
