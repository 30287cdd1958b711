package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ReceiptHeaderViewHolder_ViewBinding implements Unbinder {

    public ReceiptHeaderViewHolder_ViewBinding(ReceiptHeaderViewHolder target, View view) {
        target.statusText = Utils.f(view, R.id.tvStatus, "field 'statusText'", TextView.class);
        target.sourceTitle = Utils.f(view, R.id.tvSourceTitle, "field 'sourceTitle'", TextView.class);
        target.sourceText = Utils.f(view, R.id.tvSource, "field 'sourceText'", TextView.class);
        target.dateTitle = Utils.f(view, R.id.tvDateTitle, "field 'dateTitle'", TextView.class);
        target.dateText = Utils.f(view, R.id.tvDate, "field 'dateText'", TextView.class);
        target.followupCodeTitle = Utils.f(view, R.id.tvFollowupCodeTitle, "field 'followupCodeTitle'", TextView.class);
        target.followupCodeText = Utils.f(view, R.id.tvFollowupCode, "field 'followupCodeText'", TextView.class);
        target.amountTitle = Utils.f(view, R.id.tvAmountTitle, "field 'amountTitle'", TextView.class);
        target.amountText = Utils.f(view, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.successAmountTitle = Utils.f(view, R.id.tvSuccessAmountTitle, "field 'successAmountTitle'", TextView.class);
        target.successAmountText = Utils.f(view, R.id.tvSuccessAmount, "field 'successAmountText'", TextView.class);
    }

}
