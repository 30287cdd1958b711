/*
 * Request model that sends statement search criteria together with an email address, on top of the
 * token held by BasicRequest. The subtype field is fixed in the constructor.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositStatementReportRequest extends BasicRequest {

    private final String subtype;
    private final String email;
    private final DepositStatementsCriteriaRequest data;

    public DepositStatementReportRequest(String token, String email, DepositStatementsCriteriaRequest data) {
        super(token);
        subtype = "DepositStatementReportRequest";
        this.email = email;
        this.data = data;
    }


    public DepositStatementsCriteriaRequest getData() {
        return data;
    }


    public String getEmail() {
        return email;
    }


    /**
     * Returns the literal, not the field, but the constructor sets the field to the same string,
     * so both always agree.
     */
    public String getSubtype() {
        return "DepositStatementReportRequest";
    }
}
