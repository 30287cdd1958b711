/*
 * Shows one widget tile and opens its target when it is tapped. The constructor inflates the tile,
 * binds its views and reads two theme colours once. bind sets the title, loads the cover image,
 * picks one of the two colours and routes clicks to onWidgetClicked. A disabled tile shows an
 * error dialog, an http link opens in GatewayActivity, and any other link is parsed as an intent
 * URI and started.
 */
package co.dalvevel.izmb.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.net.URISyntaxException;

public class WidgetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.widgetCard)
    CardView widget;

    @BindView(android.R.id.icon)
    ImageView icon;

    @BindView(android.R.id.text1)
    TextView text;

    private int primaryColor, disabledColor;

    private Context context;

    public WidgetViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_dynamic, parent, false));

        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        primaryColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary);
        disabledColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimaryDisabled);
    }

    /**
     * The first argument receives the disabled flag computed in bind, not the adapter's login
     * flag.
     */
    private void onWidgetClicked(boolean requireLogin, Widget widgetModel, String loginTitle, boolean firstSelected, View v) {
        if (requireLogin) {
            new MessageDialog(context, context.getString(R.string.err_login_to_use_service));
        } else if (widgetModel.getLink().startsWith("http")) {
            context.startActivity(new Intent(context, GatewayActivity.class).putExtra("url", widgetModel.getLink())
                    .putExtra("title", widgetModel.getTitle()));
        } else {
            Intent intent;
            try {
                // Other links are parsed with Intent.parseUri; a malformed link is only logged,
                // and nothing opens.
                intent = Intent.parseUri(widgetModel.getLink(), 0);
                intent.putExtra("source", loginTitle);
                intent.putExtra("firstSelected", firstSelected);
                itemView.getContext().startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }
    }

    public void bind(Widget widgetModel, boolean requireLogin, String loginTitle, boolean firstSelected) {

        text.setText(widgetModel.getTitle());
        Glide.with(itemView).load(BitmapUtils.resolveImageSource(context, widgetModel.getCover()))
                .apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .into(icon);

        // Disabled only when widgetModel.requireLogin() is true and the passed flag is false. For
        // example, such a widget with the flag false is drawn in the disabled colour, and a click
        // on it shows the error dialog.
        boolean disabled = widgetModel.requireLogin() && !requireLogin;
        text.setTextColor(disabled ? disabledColor : primaryColor);
        icon.setColorFilter(disabled ? disabledColor : primaryColor);
        widget.setCardBackgroundColor(disabled ? disabledColor : primaryColor);
        widget.setOnClickListener(v -> onWidgetClicked(disabled, widgetModel, loginTitle, firstSelected, v));
    }
}
