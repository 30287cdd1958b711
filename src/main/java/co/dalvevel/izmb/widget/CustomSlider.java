/*
 * Wraps a DiscreteSlider with a row of text labels placed under its tick marks, colouring the
 * label at the current position with the theme's primary colour and the rest grey. init inflates
 * the layout, binds the slider and the label container, and reads XML attributes into the slider
 * and the label geometry. It defers building the labels until the first global layout, when the
 * container has a measured width. Position changes from the slider or from setPosition go through
 * onSliderPositionChanged, which recolours the labels and forwards the index to an optional
 * listener. Touch input is passed on only while the view is enabled.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StyleableAttrIds;
import co.dalvevel.izmb.util.ViewUtils;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

public class CustomSlider extends LinearLayout {


    @BindView(R.id.widget_slider) protected DiscreteSlider slider;

    @BindView(R.id.widget_tick_label) protected RelativeLayout labelsLayout;

    /**
     * Label texts by tick index. A null array, or one shorter than the tick count, leaves the
     * remaining labels blank.
     */
    private String[] labels;
    /**
     * Theme colorPrimary, read in init after the attributes.
     */
    private int selectedColor;

    /**
     * Label geometry in pixels: the space kept free at each end of the label row and the fixed
     * width of every label. Changed values take effect on the next buildTickLabels.
     */
    private float labelEndMargin;
    private float labelStartMargin;
    private float labelWidth;

    /**
     * Optional outside listener, notified after the labels are recoloured.
     */
    DiscreteSlider.OnDiscreteSliderChangeListener onChangeListener;

    public CustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs
        );
    }

    /**
     * Lays out the labels by giving each one a start margin that centres it under its tick. The
     * row width minus both margins and one tick diameter is split into count-1 equal gaps.
     * Example: width 1000, margins 84, radius 8, five ticks and label width 210 give available
     * 1000-168-16=816 and a gap of 204, so label 2 gets a start margin of 8+84+408-105=395.
     */
    private void buildTickLabels() {
        int numberOfLabels = slider.getTickMarkCount();
        float radius = slider.getTickMarkRadius();
        // The measured width is zero before layout, which is why init waits for a global layout
        // before the first call.
        int widthInPixels = labelsLayout.getMeasuredWidth();
        int labelEndMarginInPixels = (int) labelEndMargin;
        int labelStartMarginInPixels = (int) labelStartMargin;
        int lastLabelWidthInPixels = (int) labelWidth;
        //get actual pixels for one segment

        int availableWidthInPixels = widthInPixels - (labelEndMarginInPixels + labelStartMarginInPixels) - (int) (radius + radius);

        // Integer division drops the remainder: with 817 pixels and four gaps, each gap is 204 and
        // one pixel goes unused.
        int widthOfEachLabelInPixels = availableWidthInPixels / (numberOfLabels - 1);

        //clear the view
        labelsLayout.removeAllViews();
       Typeface iranSans= ResourcesCompat.getFont(getContext(), R.font.iransansmobile);

        // One label per tick mark, whatever labels.length is.
        for (int i = 0; i < numberOfLabels; i++) {
            final TextView textView = new TextView(getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((lastLabelWidthInPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setTypeface(iranSans);
            if (labels != null && i < labels.length)
                textView.setText(labels[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            // On a fresh build the label at the slider's current position is coloured as selected.
            textView.setTextColor(i == slider.getPosition() ? selectedColor : ContextCompat.getColor(getContext(), R.color.izmb_grey_400));
            // The margin is counted from the start edge, which init fixes to the left. Radius plus
            // start margin plus i gaps is the centre of tick i, and half a label width is
            // subtracted to centre the text under it.
            lp.setMarginStart(((int) radius + (labelStartMarginInPixels
            + (i * widthOfEachLabelInPixels)) - (lastLabelWidthInPixels / 2)));

            textView.setLayoutParams(lp);
            labelsLayout.addView(textView);
        }
    }

    /**
     * Sets the label margins and width to density-based defaults first. Then, only when attrs are
     * given, it copies each styled attribute into the slider through its setter and overrides the
     * label geometry. The integer indexes select entries of the StyleableAttrIds arrays in the
     * order the setters show; for example, index 7 feeds setTickMarkCount with a default of five
     * ticks.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        labelEndMargin = com.etiennelawlor.discreteslider.library.utilities.DisplayUtility.dp2px(getContext(), 32);
        labelStartMargin = com.etiennelawlor.discreteslider.library.utilities.DisplayUtility.dp2px(getContext(), 32);
        labelWidth = com.etiennelawlor.discreteslider.library.utilities.DisplayUtility.dp2px(getContext(), 80);

        if (attrs != null) {
            TypedArray ta_ = context.obtainStyledAttributes(attrs, StyleableAttrIds.customSliderAttrIds);
            try {
                setTickMarkCount(ta_.getInteger(7, 5));
                setTickMarkRadius(ta_.getDimension(8, 8));
                // setPosition also runs onSliderPositionChanged. At this point the label container
                // has no children and no listener is set, so the call only moves the slider.
                setPosition(ta_.getInteger(4, 0));
                setHorizontalBarThickness(ta_.getDimension(3, 4));
                setBackdropFillColor(ta_.getColor(0, -7829368));
                setBackdropStrokeColor(ta_.getColor(1, -7829368));
                setBackdropStrokeWidth(ta_.getDimension(2, 1));
                setThumb(ta_.getDrawable(6));
                setProgressDrawable(ta_.getDrawable(5));
            } finally {
                // release the TypedArray so that it can be reused.
                ta_.recycle();
            }

            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrIds.customSliderLabelAttrIds);
            try {
                // When attrs is given but one of these is missing, the fallback is the value
                // computed above.
                setLabelEndMargin(ta.getDimension(0, labelEndMargin));
                setLabelStartMargin(ta.getDimension(1, labelStartMargin));
                setLabelWidth(ta.getDimension(2, labelWidth));
            } finally {
                // release the TypedArray so that it can be reused.
                ta.recycle();
            }
        }
    }

    /**
     * Recolours by child index, which matches the tick index because buildTickLabels adds one
     * child per tick in order. An index outside that range leaves every label grey.
     */
    private void highlightLabel(int index) {
        int count = labelsLayout.getChildCount();

        for (int i = 0; i < count; ++i) {
            final TextView textView = (TextView) labelsLayout.getChildAt(i);
            textView.setTextColor(i == index ? selectedColor : ContextCompat.getColor(getContext(), R.color.izmb_grey_400));
        }
    }

    /**
     * Shared path for slider drags and setPosition: the labels are recoloured before the listener
     * hears the index.
     */
    private void onSliderPositionChanged(int index) {
        highlightLabel(index);
        if (onChangeListener != null)
            onChangeListener.onPositionChanged(index);
    }

    /**
     * Order matters here. The views must be bound before readAttributes pushes values into the
     * slider, and the attributes set the tick count that the deferred buildTickLabels reads.
     */
    public void init(Context context, AttributeSet attrs) {
        // During construction the view has no parent, so getRootView() is this view and the layout
        // is attached to it. With attachToRoot true, the returned view is that root, which
        // ButterKnife then searches.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_custom_slider, (ViewGroup) getRootView(), true);
        ButterKnife.bind(this, view);

        readAttributes(context, attrs);

        selectedColor =  ViewUtils.getThemeAttributeValue(getContext(), R.attr.colorPrimary);

        // Drags on the slider report through the same method that setPosition uses.
        slider.setOnDiscreteSliderChangeListener(this::onSliderPositionChanged);

        labelsLayout
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the labels build once, on the first
                        // layout pass; later size changes do not rebuild them.
                        labelsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        buildTickLabels();
                    }
                });

        // Forced left-to-right so that start margins in buildTickLabels count from the left, even
        // in a right-to-left locale.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // Re-sends the current position, which may have come from the XML attributes, through
        // onSliderPositionChanged. Labels built later take their first colour from the slider
        // position directly.
        setPosition(slider.getPosition());
    }

    /**
     * While enabled, events go to the children, but true is returned regardless, so this view
     * claims every gesture. While disabled, nothing is dispatched and false is returned, which
     * leaves the touch to the parents.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.isEnabled()) {
            super.dispatchTouchEvent(event);
        }

        return isEnabled();
    }

    public float getLabelEndMargin() {
        return labelEndMargin;
    }

    public float getLabelStartMargin() {
        return labelStartMargin;
    }

    public float getLabelWidth() {
        return labelWidth;
    }


    public int getPosition() {
        return slider.getPosition();
    }

    /**
     * Same value as getPosition.
     */
    public int getSelectedIndex() {
        return slider.getPosition();
    }

    public void setBackdropFillColor(int color) {
        slider.setBackdropFillColor(color);
    }

    public void setBackdropStrokeColor(int color) {
        slider.setBackdropStrokeColor(color);
    }

    public void setBackdropStrokeWidth(float width) {
        slider.setBackdropStrokeWidth(width);
    }

    public void setHorizontalBarThickness(float thickness) {
        slider.setHorizontalBarThickness(thickness);
    }

    public void setLabelEndMargin(float labelEndMargin) {
        this.labelEndMargin = labelEndMargin;
    }

    public void setLabelStartMargin(float labelStartMargin) {
        this.labelStartMargin = labelStartMargin;
    }

    public void setLabelWidth(float labelWidth) {
        this.labelWidth = labelWidth;
    }

    /**
     * Sets the tick count to labels.length and rebuilds the labels right away from the container's
     * current measured width.
     */
    public void setLabels(String... labels) {
        this.labels = labels;
        setTickMarkCount(labels.length);
        buildTickLabels();
    }

    public void setOnDiscreteSliderChangeListener(DiscreteSlider.OnDiscreteSliderChangeListener onDiscreteSliderChangeListener) {
        onChangeListener = onDiscreteSliderChangeListener;

    }

    /**
     * Moves the slider and runs the same recolour-and-notify path as a drag, so the listener also
     * hears programmatic changes.
     */
    public void setPosition(int position) {
        slider.setPosition(position);
        onSliderPositionChanged(position);
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        slider.setProgressDrawable(progressDrawable);
    }

    public void setThumb(Drawable thumb) {
        slider.setThumb(thumb);
    }

    /**
     * Changes only the slider; the labels follow on the next buildTickLabels.
     */
    public void setTickMarkCount(int tickMarkCount_) {
        slider.setTickMarkCount(tickMarkCount_);
    }

    public void setTickMarkRadius(float tickMarkRadius) {
        slider.setTickMarkRadius(tickMarkRadius);
    }
}
