package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class WidgetViewHolder_ViewBinding implements Unbinder {
    public WidgetViewHolder_ViewBinding(WidgetViewHolder target, View source) {
        target.widget = Utils.f(source, R.id.widgetCard, "field 'widget'", CardView.class);
        target.icon = Utils.f(source, android.R.id.icon, "field 'icon'", ImageView.class);
        target.text = Utils.f(source, android.R.id.text1, "field 'text'", TextView.class);
    }
}
