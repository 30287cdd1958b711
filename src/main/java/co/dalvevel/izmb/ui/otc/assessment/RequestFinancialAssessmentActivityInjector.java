package co.dalvevel.izmb.ui.otc.assessment;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

/**
 * Sets the activity's injected fields. All three must be assigned before onCreate: viewModel and
 * depositsViewModel are used there directly, and responseHandler in its callbacks.
 */
public final class RequestFinancialAssessmentActivityInjector {

    public static void setViewModel(RequestFinancialAssessmentActivity activity, AssessmentViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void setResponseHandler(RequestFinancialAssessmentActivity activity, ResponseHandler responseHandler) {
        activity.responseHandler = responseHandler;
    }

    public static void setDepositRepository(RequestFinancialAssessmentActivity activity, DepositsViewModel depositRepository) {
        activity.depositsViewModel = depositRepository;
    }
}
