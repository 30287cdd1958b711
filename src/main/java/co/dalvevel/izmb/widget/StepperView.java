/*
 * Shows a row of five step icons inflated from a layout and highlights the selected step.
 * setSelected first resets every icon to the theme's primary tint and normal background. It then
 * gives the chosen icon a fixed tint and the selected background, so one icon stands out after
 * each valid call.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StepperView extends LinearLayout {
    private int selectedPosition;

    @BindView(R.id.tickets)
    ImageView departing, returning, passengers, receipt, tickets;
    private View rootView;

    private List<ImageView> stepIcons = new ArrayList<>();

    public StepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void collectStepIcons() {
        // List index is the step position used by setSelected, from departing at 0 to tickets at
        // 4.
        stepIcons.add(0, departing);
        stepIcons.add(1, returning);
        stepIcons.add(2, passengers);
        stepIcons.add(3, receipt);
        stepIcons.add(4, tickets);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout, so rootView is this view itself.
        rootView = LinearLayout.inflate(context, R.layout.widget_stepper_view, this);
        ButterKnife.bind(this, rootView);
        collectStepIcons();
    }

    private void updateStepColors() {
        for (ImageView iv : stepIcons) {
            ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(ViewUtils.getThemeAttributeValue(getContext(), R.attr.colorPrimary)));
            iv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_stepper_item));
        }
    }

    /**
     * Starts at 0 before any call, although no icon is highlighted until setSelected runs.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * An int overload, separate from View.setSelected(boolean). Negative positions are ignored,
     * and a position of five or more fails in List.get.
     */
    public void setSelected(int selectedPosition) {
        if (selectedPosition < 0) {
            return;
        }

        this.selectedPosition = selectedPosition;
        updateStepColors();
        ImageView iv = stepIcons.get(selectedPosition);
        ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(-1));
        iv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_stepper_item_selected));
    }
}
