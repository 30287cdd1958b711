/*
 * Assigns BranchListActivity's package-private viewModel field from outside the class, so the
 * value is in place before loadBranches uses it.
 */
package co.dalvevel.izmb.ui.otc;

import co.dalvevel.izmb.ui.otc.assessment.AssessmentViewModel;

public final class BranchListActivityFieldSetter {
    public static void setViewModel(BranchListActivity obj, AssessmentViewModel field) {
        obj.viewModel = field;
    }
}
