/*
 * Binds the retry dialog's message view and connects its confirm and retry buttons to the matching
 * click methods, whose annotations carry no ids themselves. Both buttons use
 * DebouncingOnClickListener, which ignores quick repeated clicks.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class RetryDialog_ViewBinding implements Unbinder {
    public RetryDialog_ViewBinding(final RetryDialog target, View source) {
        target.errorText = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'errorText'", TextView.class);

        View view;
        // A missing id makes findRequiredView throw, naming the method the view was meant for.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfirmClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onRetryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRetryClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Bound views are not released.
    }
}
