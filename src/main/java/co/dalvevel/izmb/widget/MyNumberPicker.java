/*
 * A NumberPicker that sets a bundled font on any EditText child as it is added, which covers the
 * input field the picker creates for itself. Each addView overload calls the parent first and then
 * styles the child.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.res.ResourcesCompat;

import co.dalvevel.izmb.R;

public class MyNumberPicker extends NumberPicker {
    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void styleEditText(View view) {
        // Skipped when isInEditMode() is true, as in the layout editor preview.
        if (isInEditMode()) return;

        if (view instanceof EditText)
            ((EditText)view).setTypeface(ResourcesCompat.getFont(getContext(), R.font.iransansmobile));
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }
}
