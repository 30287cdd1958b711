/*
 * Stand-in for DiscreteSlider (com.etiennelawlor:discreteslider), which no package registry here
 * serves. Written from the app's callers (widget/CustomSlider(+_ViewBinding),
 * ui/bank/deposits/carddeposits/CardDepositViewHolder) only: the members they call, under the
 * library's own names.
 */
package com.etiennelawlor.discreteslider.library.utilities;

import android.content.Context;

/**
 * Unit conversion for layouts.
 */
public class DisplayUtility {

    private DisplayUtility() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
