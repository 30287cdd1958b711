/*
 * A card-style control whose icon and label come from android:src and android:text and are
 * recoloured by enabled state. init inflates and binds the views, reads colorPrimary and
 * colorPrimaryDisabled from the theme, and then applyStyle sets the content and calls setEnabled
 * so the initial colours apply. setEnabled paints the text, the icon tint and the card background
 * in one colour, and click listeners go to the card.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.util.ViewUtils;

public class WidgetView extends LinearLayout {

    private int enabledColor;
    private int disabledColor;

    @BindView(R.id.widgetCard)
    CardView widget;
    @BindView(android.R.id.icon)
    ImageView icon;
    @BindView(android.R.id.text1)
    TextView text;

    public WidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void applyStyle(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 is src and index 1 is text, following the order of this array.
            final TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
            final Drawable drawable = array.getDrawable(0);
            final CharSequence attributeText = array.getText(1);

            // A missing attribute hides its view; when attrs is null, both views stay as the
            // layout defines them.
            if (attributeText == null)
                text.setVisibility(View.GONE);
            else text.setText(attributeText);

            if (drawable == null)
                icon.setVisibility(View.GONE);
            else icon.setImageDrawable(drawable);

            array.recycle();
        }
        // Colours are first applied here, which is why init loads enabledColor and disabledColor
        // before calling applyStyle.
        setEnabled(isEnabled());
    }

    public void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater
                .from(context).inflate(R.layout.widget_dynamic, ((ViewGroup) getRootView()), true);
        // The one-argument bind uses this view as the source, finding the views inflated into it.
        ButterKnife.bind(this);

        enabledColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimary);
        disabledColor = ViewUtils.getThemeAttributeValue(context, R.attr.colorPrimaryDisabled);

        applyStyle(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        text.setTextColor(isEnabled() ? enabledColor : disabledColor);
        icon.setColorFilter(isEnabled() ? enabledColor : disabledColor);
        widget.setCardBackgroundColor(isEnabled() ? enabledColor : disabledColor);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Routed to the card rather than to this layout itself.
        widget.setOnClickListener(l);
    }

}
