/*
 * Applies a fixed Typeface to spanned text for both drawing and measuring, so measured widths
 * match what is drawn. If the paint's current typeface has bold or italic that the new one lacks,
 * applyTypeface fakes it with fake-bold text and a -0.25 skew.
 */
package co.dalvevel.izmb.widget;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
public class StyledTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface oldTf = paint.getTypeface();
        int oldStyle = (oldTf == null) ? 0 : oldTf.getStyle();
        // For example, an old BOLD_ITALIC style with a new ITALIC one leaves only BOLD, so bold is
        // faked and no skew is added.
        int fakeStyle = oldStyle & ~tf.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
