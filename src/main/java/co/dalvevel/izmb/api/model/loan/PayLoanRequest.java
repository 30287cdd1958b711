/*
 * Abstract base for loan payment requests: it passes cif to BasicRequest and holds the payment
 * source plus a type string that only subclasses set.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public abstract class PayLoanRequest extends BasicRequest {

    protected String source;
    protected String type;

    public PayLoanRequest(String cif, String source) {
        super(cif);
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }
}
