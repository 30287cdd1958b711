/*
 * Request model that wraps statement criteria together with a type value, on top of the token held
 * by BasicRequest. Its subtype is fixed to the same string that DepositStatementReportRequest
 * uses.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositStatementsDownloadRequest extends BasicRequest {
    private final String subtype;
    private final String type;
    private final DepositStatementsCriteriaRequest data;

    public DepositStatementsDownloadRequest(String token, String type, DepositStatementsCriteriaRequest data) {
        super(token);
        // The field and getSubtype both hold this literal, so the two stay in step unless only one
        // of them is edited.
        subtype = "DepositStatementReportRequest";
        this.type = type;
        this.data = data;
    }


    public DepositStatementsCriteriaRequest getData() {
        return data;
    }

    public String getSubtype() {
        return "DepositStatementReportRequest";
    }


    public String getType() {
        return type;
    }


}
