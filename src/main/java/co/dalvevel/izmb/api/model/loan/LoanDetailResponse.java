/*
 * Response that wraps a single LoanDetailData alongside the BasicResponse fields.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

public class LoanDetailResponse extends BasicResponse {

    private LoanDetailData data;

    /**
     * Leaves data null, so callers must check it before reading.
     */
    public LoanDetailResponse() {
    }

    public LoanDetailResponse(LoanDetailData data) {
        this.data = data;
    }

    public LoanDetailData getData() {
        return data;
    }
}
