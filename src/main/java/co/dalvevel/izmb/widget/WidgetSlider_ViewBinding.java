/*
 * Fills WidgetSlider's progressBar and noDataMessage fields by id from the given view;
 * findRequiredViewAsType throws if either view is missing or has the wrong type. unbind does
 * nothing, so the fields keep their references.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class WidgetSlider_ViewBinding implements Unbinder {

    public WidgetSlider_ViewBinding(final WidgetSlider target, final View source) {

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.tvNoViewMessage, "field 'noDataMessage'", TextView.class);

    }
    @Override
    public void unbind() {

    }
}
