/*
 * Assigns WidgetView's widget, icon and text fields from the widgetCard, android icon and android
 * text1 views found in source, throwing if any is missing or has the wrong type. unbind is empty,
 * so nothing is released.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class WidgetView_ViewBinding implements Unbinder {
    public WidgetView_ViewBinding(final WidgetView target, View source) {
        target.widget = Utils.findRequiredViewAsType(source, R.id.widgetCard, "field 'widget'", CardView.class);
        target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
