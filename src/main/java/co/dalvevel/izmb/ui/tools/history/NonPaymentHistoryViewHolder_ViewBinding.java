/*
 * Binds the views of one non-payment history row to the fields of a NonPaymentHistoryViewHolder
 * and releases them again. The constructor looks up each view by id in the row's root view and
 * assigns it to the matching field. unbind nulls every field the constructor set and drops the
 * holder reference, so a second unbind throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.tools.history;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class NonPaymentHistoryViewHolder_ViewBinding implements Unbinder {
    private NonPaymentHistoryViewHolder target;

    public NonPaymentHistoryViewHolder_ViewBinding(NonPaymentHistoryViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, and it puts the quoted field name into that error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.tvSourceLabel = Utils.findRequiredViewAsType(source, R.id.tvSourceLabel, "field 'tvSourceLabel'", TextView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
        // These three views are looked up as plain View, with no type check.
        target.btnShare = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
        target.btnCopy = Utils.findRequiredView(source, R.id.btnCopy, "field 'btnCopy'");
        target.moreSection = Utils.findRequiredView(source, R.id.moreSection, "field 'moreSection'");
    }

    @Override
    public void unbind() {
        NonPaymentHistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivIcon = null;
        target.tvType = null;
        target.tvTitle = null;
        target.tvDateTime = null;
        target.tvSource = null;
        target.tvSourceLabel = null;
        target.btnMore = null;
        target.btnShare = null;
        target.btnCopy = null;
        target.moreSection = null;
    }
}
