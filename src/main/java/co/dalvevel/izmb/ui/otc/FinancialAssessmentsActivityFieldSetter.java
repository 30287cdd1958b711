/*
 * Assigns FinancialAssessmentsActivity's package-private responseHandler and viewModel fields from
 * outside the class. Both must be in place before onCreate calls refresh, which dereferences them.
 */
package co.dalvevel.izmb.ui.otc;

import co.dalvevel.izmb.ui.otc.assessment.AssessmentViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

public final class FinancialAssessmentsActivityFieldSetter {
    public static void setResponseHandler(FinancialAssessmentsActivity obj, ResponseHandler field) {
        obj.responseHandler = field;
    }

    public static void setViewModel(FinancialAssessmentsActivity obj, AssessmentViewModel field) {
        obj.viewModel = field;
    }
}
