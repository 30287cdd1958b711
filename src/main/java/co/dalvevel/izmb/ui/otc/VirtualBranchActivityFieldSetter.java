package co.dalvevel.izmb.ui.otc;

import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;

/**
 * Assigns VirtualBranchActivity's package-private viewModel field from outside the class, before
 * onCreate observes it.
 */
public final class VirtualBranchActivityFieldSetter {
    public static void setViewModel(VirtualBranchActivity obj, DynamicWidgetsViewModel field) {
        obj.viewModel = field;
    }
}
