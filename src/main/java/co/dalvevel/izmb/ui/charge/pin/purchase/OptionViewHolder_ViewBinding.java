/*
 * Fills an OptionViewHolder's widget fields by id and loads its rials string from the row's
 * resources, so the holder can use both right after ButterKnife.bind in its constructor.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class OptionViewHolder_ViewBinding implements Unbinder {

    public OptionViewHolder_ViewBinding(OptionViewHolder target, View source) {
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", CardView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'amountText'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleText'", TextView.class);
        // The string is resolved once per holder from the inflated view's Context, so it follows
        // that context's configuration when the holder is created.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.rials = res.getString(R.string.rials);
    }

    @Override
    public void unbind() {
    }
}
