/*
 * An image view that takes the width it is offered and sets its height to keep the drawable's
 * proportions, ignoring the height spec.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewWithAspectRatio extends AppCompatImageView {
    public ImageViewWithAspectRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            int height;
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is width times intrinsic height divided by intrinsic width; for example, a
            // width of 1080 with a 400×300 drawable gives 810.
            height = width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
