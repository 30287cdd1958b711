/*
 * Lets the user draw finger strokes on a white bitmap sized to the view, and hands out copies of
 * the drawing. The bitmap and its canvas are created in onSizeChanged and again in clear. Touches
 * build the current stroke as a path, which onDraw shows live over the bitmap until ACTION_UP
 * draws it into the bitmap and starts a new path. The bitmap must exist before any draw or touch,
 * so the view has to be laid out first.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PaintView extends View {

    private Path path;
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint paint;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        initPaint();
    }

    private void initPaint() {
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        path = new Path();
    }

    public void clear() {
        // Uses the current size, so it needs a laid-out view with nonzero width and height; any
        // unfinished stroke is discarded.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        path = new Path();
        invalidate();
    }

    public Bitmap getPaint() {
        // Returns a mutable copy, so later strokes or clears do not change it.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Finished strokes come from the bitmap, and the stroke in progress is drawn over them
        // from path.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float eventX = motionEvent.getX();
        float eventY = motionEvent.getY();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(eventX, eventY);
                // A dot of radius one marks the touch point, so a tap without movement still
                // leaves a mark.
                canvas.drawCircle(eventX, eventY, 1F, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(eventX, eventY);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(eventX, eventY);
                // Draws the stroke into the bitmap and starts a fresh path so it is not drawn a
                // second time by onDraw.
                canvas.drawPath(path, paint);
                canvas.drawCircle(eventX, eventY, 1F, paint);
                path = new Path();
                break;
            default:
                // Other actions are not consumed and cause no redraw; the current path is kept.
                return false;
        }

        invalidate();
        return true;
    }
}
