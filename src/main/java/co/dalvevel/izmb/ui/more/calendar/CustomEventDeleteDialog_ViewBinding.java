package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomEventDeleteDialog_ViewBinding implements Unbinder {
    /**
     * Binds the positive button to the button field and onConfirmClick, and the negative button to
     * onCancelClick. One looked-up view serves both the field and the confirm listener.
     */
    public CustomEventDeleteDialog_ViewBinding(final CustomEventDeleteDialog target, View source) {
        View confirmView = Utils.e(source, android.R.id.button1, "field 'button' and method 'onConfirmClick'");
        target.button = Utils.c(confirmView, android.R.id.button1, "field 'button'", Button.class);
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onConfirmClick();
            }
        });
        Utils.e(source, android.R.id.button2, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onCancelClick();
            }
        });
    }
}
