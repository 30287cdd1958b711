/*
 * Draws one dynamic widget tile: its title, its image loaded through Glide with full disk caching,
 * and colors taken from the theme. bind decides whether the tile is disabled from the item's own
 * login requirement and the flag passed in. It then tints the text, icon and card with the
 * disabled or the primary color and wires the click. A click on a disabled tile builds a
 * MessageDialog asking the user to log in; any other click goes to the ItemClickListener given by
 * the adapter.
 */
package co.dalvevel.izmb.ui.modernservices.dynamicwidget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class DynamicWidgetViewHolder extends RecyclerView.ViewHolder {

    private ItemClickListener listener;

    @BindView(R.id.widgetCard)
    CardView widget;

    @BindView(android.R.id.icon)
    ImageView icon;

    @BindView(android.R.id.text1)
    TextView text;

    private Context context;

    private int primaryColor;
    private int disabledColor;

    public DynamicWidgetViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
        this.listener = listener;
        // Both theme colors are resolved once here and reused by every bind of this holder.
        primaryColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary);
        disabledColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimaryDisabled);
    }

    private void onCardClick(boolean disabled, DynamicWidgetsResponse.DynamicWidgetItem item, View v) {
        if (disabled)
            new MessageDialog(context, context.getString(R.string.err_login_to_use_service));
        else
            listener.onItemClick(item);
    }

    public void bind(DynamicWidgetsResponse.DynamicWidgetItem item, boolean requireLogin) {

        text.setText(item.getTitle());
        Glide.with(itemView).load(item.getImage()).apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(icon);
        // Disabled only when the item needs login and the flag is false; an item with
        // isLoginRequired true and flag true is enabled, and an item that does not need login is
        // never disabled.
        boolean disabled = item.isLoginRequired() && !requireLogin;
        text.setTextColor(disabled ? disabledColor : primaryColor);
        icon.setColorFilter(disabled ? disabledColor : primaryColor);
        widget.setCardBackgroundColor(disabled ? disabledColor : primaryColor);
        // The lambda captures this bind's item and disabled value, and each bind replaces the
        // listener, so a recycled holder never reports the item it showed before.
        widget.setOnClickListener(v -> onCardClick(disabled, item, v));
    }

    public interface ItemClickListener {
        void onItemClick(DynamicWidgetsResponse.DynamicWidgetItem item);
    }
}
