/*
 * Stand-in for DiscreteSlider (com.etiennelawlor:discreteslider), which no package registry here
 * serves. Written from the app's callers (widget/CustomSlider(+_ViewBinding),
 * ui/bank/deposits/carddeposits/CardDepositViewHolder) only: the members they call, under the
 * library's own names.
 */
package com.etiennelawlor.discreteslider.library.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with evenly spaced tick marks and a thumb that snaps to one of them. The first
 * tick sits at the left padding plus the tick radius, the last at the right padding minus it.
 * Dragging or tapping moves the thumb to the nearest tick and tells the listener when the
 * position changes; setPosition moves it without telling the listener.
 */
public class DiscreteSlider extends View {

    /** Told the new tick index after the user moves the thumb. */
    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    private int tickMarkCount = 5;
    private float tickMarkRadius = 8f;
    private int position = 0;
    private float horizontalBarThickness = 4f;
    private int backdropFillColor = Color.GRAY;
    private int backdropStrokeColor = Color.GRAY;
    private float backdropStrokeWidth = 1f;
    private Drawable thumb;
    private Drawable progressDrawable;
    private OnDiscreteSliderChangeListener listener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public DiscreteSlider(Context context) {
        super(context);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getTickMarkCount() {
        return tickMarkCount;
    }

    /** At least one tick; the position is kept within the ticks. */
    public void setTickMarkCount(int tickMarkCount) {
        this.tickMarkCount = Math.max(1, tickMarkCount);
        if (position > this.tickMarkCount - 1) {
            position = this.tickMarkCount - 1;
        }
        requestLayout();
        invalidate();
    }

    /** Tick radius in pixels. */
    public float getTickMarkRadius() {
        return tickMarkRadius;
    }

    public void setTickMarkRadius(float tickMarkRadius) {
        this.tickMarkRadius = tickMarkRadius;
        requestLayout();
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    /** Moves the thumb to the tick index, kept between 0 and the last tick. */
    public void setPosition(int position) {
        this.position = Math.max(0, Math.min(tickMarkCount - 1, position));
        invalidate();
    }

    /** Bar thickness in pixels. */
    public void setHorizontalBarThickness(float horizontalBarThickness) {
        this.horizontalBarThickness = horizontalBarThickness;
        requestLayout();
        invalidate();
    }

    public void setBackdropFillColor(int backdropFillColor) {
        this.backdropFillColor = backdropFillColor;
        invalidate();
    }

    public void setBackdropStrokeColor(int backdropStrokeColor) {
        this.backdropStrokeColor = backdropStrokeColor;
        invalidate();
    }

    /** Outline width in pixels. */
    public void setBackdropStrokeWidth(float backdropStrokeWidth) {
        this.backdropStrokeWidth = backdropStrokeWidth;
        invalidate();
    }

    /** Drawn centred on the selected tick; null draws a plain circle. */
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        requestLayout();
        invalidate();
    }

    /** Drawn over the bar from the first tick to the thumb; null draws nothing there. */
    public void setProgressDrawable(Drawable progressDrawable) {
        this.progressDrawable = progressDrawable;
        invalidate();
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }

    private float thumbSize() {
        if (thumb != null && thumb.getIntrinsicHeight() > 0) {
            return Math.max(thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight());
        }
        return tickMarkRadius * 3f;
    }

    /** Pixel x of the tick index. */
    private float tickX(int index) {
        float start = getPaddingLeft() + tickMarkRadius;
        float end = getWidth() - getPaddingRight() - tickMarkRadius;
        if (tickMarkCount <= 1) {
            return start;
        }
        return start + (end - start) * index / (tickMarkCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(Math.max(thumbSize(), Math.max(2 * tickMarkRadius,
                horizontalBarThickness))) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) Math.ceil(tickMarkCount * 4 * tickMarkRadius) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = horizontalBarThickness / 2f;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backdropFillColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(backdropStrokeColor);
        strokePaint.setStrokeWidth(backdropStrokeWidth);

        barRect.set(tickX(0), cy - half, tickX(tickMarkCount - 1), cy + half);
        canvas.drawRect(barRect, fillPaint);
        canvas.drawRect(barRect, strokePaint);
        for (int i = 0; i < tickMarkCount; i++) {
            float x = tickX(i);
            canvas.drawCircle(x, cy, tickMarkRadius, fillPaint);
            canvas.drawCircle(x, cy, tickMarkRadius, strokePaint);
        }

        float thumbX = tickX(position);
        if (progressDrawable != null && thumbX > tickX(0)) {
            progressDrawable.setBounds((int) tickX(0), (int) (cy - half), (int) thumbX, (int) (cy + half));
            progressDrawable.draw(canvas);
        }
        if (thumb != null) {
            float size = thumbSize();
            int w = thumb.getIntrinsicWidth() > 0 ? thumb.getIntrinsicWidth() : (int) size;
            int h = thumb.getIntrinsicHeight() > 0 ? thumb.getIntrinsicHeight() : (int) size;
            thumb.setBounds((int) (thumbX - w / 2f), (int) (cy - h / 2f), (int) (thumbX + w / 2f), (int) (cy + h / 2f));
            thumb.draw(canvas);
        } else {
            fillPaint.setColor(backdropStrokeColor);
            canvas.drawCircle(thumbX, cy, tickMarkRadius * 1.5f, fillPaint);
        }
    }

    private int nearestTick(float x) {
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < tickMarkCount; i++) {
            float distance = Math.abs(tickX(i) - x);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(nearestTick(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(nearestTick(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(nearestTick(event.getX()));
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(int newPosition) {
        if (newPosition == position) {
            return;
        }
        position = newPosition;
        invalidate();
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }
}
