/*
 * Looks up every view ReceiptActivity uses and releases them again. The constructor first lets
 * BaseActivity_ViewBinding bind the base fields, then assigns each receipt field from the source
 * view by id. background is fetched as a plain View, and all the others are cast to TextView,
 * TableLayout or TableRow; a missing view or a wrong type fails with ButterKnife's exception.
 * unbind clears the target reference and the same eighteen fields, so it works only once.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiptActivity target;

    public ReceiptActivity_ViewBinding(ReceiptActivity target, View source) {
        // super runs first, so the base activity views are bound before the receipt fields.
        super(target, source);
        this.target = target;

        // No cast is needed because only View methods, such as setBackgroundColor during sharing,
        // are used on it.
        target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'statusText'", TextView.class);
        target.sourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'sourceTitle'", TextView.class);
        target.sourceText = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'sourceText'", TextView.class);
        // destinationRow is bound as a TableRow inside table, which lets ReceiptActivity remove it
        // from that table.
        target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TableLayout.class);
        target.destinationRow = Utils.findRequiredViewAsType(source, R.id.trDestination, "field 'destinationRow'", TableRow.class);
        target.destinationTitle = Utils.findRequiredViewAsType(source, R.id.tvDestinationTitle, "field 'destinationTitle'", TextView.class);
        target.destinationText = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'destinationText'", TextView.class);
        target.holderRow = Utils.findRequiredViewAsType(source, R.id.trHolder, "field 'holderRow'", TableRow.class);
        target.destinationHolderTitle = Utils.findRequiredViewAsType(source, R.id.tvDestinationHolderTitle, "field 'destinationHolderTitle'", TextView.class);
        target.destinationHolderText = Utils.findRequiredViewAsType(source, R.id.tvDestinationHolder, "field 'destinationHolderText'", TextView.class);
        target.dateTitle = Utils.findRequiredViewAsType(source, R.id.tvDateTitle, "field 'dateTitle'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'dateText'", TextView.class);
        target.followupCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvFollowupCodeTitle, "field 'followupCodeTitle'", TextView.class);
        target.followupCodeText = Utils.findRequiredViewAsType(source, R.id.tvFollowupCode, "field 'followupCodeText'", TextView.class);
        target.amountTitle = Utils.findRequiredViewAsType(source, R.id.tvAmountTitle, "field 'amountTitle'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'noteText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptActivity target = this.target;
        // this.target is nulled before the fields, so a repeated call stops here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // These are the same eighteen fields set in the constructor; after this the activity must
        // not use them.
        target.background = null;
        target.statusText = null;
        target.sourceTitle = null;
        target.sourceText = null;
        target.table = null;
        target.destinationRow = null;
        target.destinationTitle = null;
        target.destinationText = null;
        target.holderRow = null;
        target.destinationHolderTitle = null;
        target.destinationHolderText = null;
        target.dateTitle = null;
        target.dateText = null;
        target.followupCodeTitle = null;
        target.followupCodeText = null;
        target.amountTitle = null;
        target.amountText = null;
        target.noteText = null;
    }
}
