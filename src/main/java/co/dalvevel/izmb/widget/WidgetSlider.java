/*
 * A LinearLayout that inflates a slider layout, binds its message and progress views, styles the
 * message from XML attributes, and then shows either that message or an image slider. refreshView
 * makes the choice. With no widgets it fades the message in; otherwise buildSlider makes one page
 * per widget and swaps the slider in as the message fades out. Tapping a page parses the widget's
 * link as an intent URI and starts it.
 */
package co.dalvevel.izmb.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.StyleableAttrIds;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class WidgetSlider extends LinearLayout implements com.daimajia.slider.library.Tricks.ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderClickListener {
    private boolean animating;

    @BindView(R.id.tvNoViewMessage)
    TextView noDataMessage;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Starts empty, so construction takes the no-data path of refreshView.
     */
    private List<Widget> widgets = new ArrayList<>();

    public WidgetSlider(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void refreshView() {
        // A null list is treated the same as an empty one.
        if ((widgets == null) || widgets.isEmpty()) {
            // Fades in only when the message is GONE. The view stays GONE while alpha animates to
            // 1 over 2000 ms and becomes visible only when the animation ends.
            if (noDataMessage.getVisibility() == View.GONE) {
                noDataMessage.animate()
                        .alpha(1)
                        .setDuration(2000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(final Animator animation) {
                                super.onAnimationEnd(animation);
                                animating = false;
                                noDataMessage.setVisibility(VISIBLE);
                            }
                        });
            }
        } else
            buildSlider();
    }

    private void openWidgetLink(final Widget widget, final BaseSliderView slider) {
        try {
            // Flag 0 parses the string as an intent URI; failures here and at startActivity both
            // land in the catch below.
            final Intent intent = Intent.parseUri(widget.getLink(), 0);
            // Requiring a browsable target, dropping any explicit component and selector, and
            // stripping the URI-grant flags means the parsed link is resolved only by implicit
            // matching and grants the target no read, write or persistable URI access.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // Any exception, such as no matching activity, is ignored, and the tap then does
            // nothing.
            getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    private void buildSlider() {

        final com.daimajia.slider.library.SliderLayout slider = new com.daimajia.slider.library.SliderLayout(getContext());
        // -1 for both dimensions is MATCH_PARENT, so the slider fills its container.
        slider.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        slider.setPresetTransformer(com.daimajia.slider.library.SliderLayout.Transformer.Accordion);

        slider.setPresetIndicator(com.daimajia.slider.library.SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        // Advances to the next page every 5000 ms.
        slider.setDuration(5000);
        slider.addOnPageChangeListener(this);
        // Adds one page per widget in list order; each lambda captures its own widget, so a tap
        // opens that page's link.
        for (final Widget widget : widgets) {
            final BaseSliderView page = new SliderPage(getContext());
            // banner1 is shown when the cover image fails to load.
            page.error(R.drawable.banner1);
            page.image(widget.getCover());
            page.setScaleType(BaseSliderView.ScaleType.Fit);
            page.setOnSliderClickListener(clicked -> openWidgetLink(widget, clicked));
            slider.addSlider(page);
        }

        // The message fades out over 2000 ms and is set to GONE at the end, which is the state
        // refreshView's GONE check looks for.
        noDataMessage.animate()
                .alpha(0)
                .setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        noDataMessage.setVisibility(GONE);
                        animating = false;
                    }

                    @Override
                    public void onAnimationStart(final Animator animation) {
                        // At animation start, the first child of this layout's first child is
                        // replaced by the slider at index 0, so the inflated layout must begin
                        // with a ViewGroup whose first child is a placeholder.
                        super.onAnimationStart(animation);
                        ((ViewGroup) getChildAt(0)).removeViewAt(0);
                        ((ViewGroup) getChildAt(0)).addView(slider, 0);
                    }
                });
    }

    @Override
    public void onSliderClick(final BaseSliderView baseSliderView) {
    }

    @Override
    public void onPageScrolled(final int i, final float v, final int i1) {
    }

    @Override
    public void onPageSelected(final int i) {
    }

    @Override
    public void onPageScrollStateChanged(final int i) {
    }

    public void initView(final Context context, @Nullable final AttributeSet attrs) {
        // At construction this view has no parent, so getRootView returns this view and the layout
        // is attached as its child.
        final View view = LayoutInflater.from(context).inflate(R.layout.widget_view_slider, ((ViewGroup) getRootView()), true);
        // Binding must come before applyAttributes and refreshView, because both use
        // noDataMessage.
        ButterKnife.bind(this, view);
        applyAttributes(context, attrs);
        refreshView();
    }

    /**
     * Index order in widgetSliderAttrIds: 0 background, 1 text, 2 text color (default colorPrimary), 3
     * text size (default 13). With no attrs, the layout's own values stay.
     */
    private void applyAttributes(final Context context, @Nullable final AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.widgetSliderAttrIds);
            final CharSequence noDataText = typedArray.getText(1);
            if (noDataText != null)
                noDataMessage.setText(noDataText);

            final Drawable background = typedArray.getDrawable(0);
            // Set even when null, so an attrs set without a background clears the layout's own
            // background.
            noDataMessage.setBackground(background);

            int color = typedArray.getColor(2, context.getResources().getColor(R.color.colorPrimary));
            noDataMessage.setTextColor(color);

            // getDimension returns pixels, and the 13sp default is converted to pixels as well, so
            // setTextSize uses COMPLEX_UNIT_PX to avoid scaling twice.
            float textSize = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0f, context.getResources().getDisplayMetrics()));
            noDataMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // The array must not be read after recycle.
            typedArray.recycle();
        }
    }

    /**
     * A page that inflates its own layout in place of the library's default page view.
     */
    public class SliderPage extends BaseSliderView {

        public SliderPage(final Context context) {
            super(context);
        }

        @Override
        public View getView() {
            // Inflated with no parent; the slider attaches the returned view when it shows the
            // page.
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.widget_view_slider_default, null);
            // The image view passed here must have the id daimajia_slider_image in
            // widget_view_slider_default, or findViewById returns null.
            bindEventAndShow(inflate, inflate.findViewById(R.id.daimajia_slider_image));
            return inflate;
        }
    }
}
