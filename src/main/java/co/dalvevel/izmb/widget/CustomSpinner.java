/*
 * A compound view that inflates a layout holding a Spinner and an icon into itself and binds both
 * with ButterKnife. Callers reach the spinner only through getSpinner; the icon has no accessor.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class CustomSpinner extends LinearLayout {

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.icon)
    ImageView icon;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
    }

    public void init(Context context, AttributeSet attrs) {
        // The layout is inflated while the view has no parent, so getRootView() is this view and
        // the layout becomes its child before bind(this) searches it.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_spinner, (ViewGroup) getRootView(), true);
        ButterKnife.bind(this);

        applyAttributes(context, attrs);
    }

    public Spinner getSpinner() {
        return spinner;
    }
}
