/*
 * Holds the reference id and reserve code needed to start issuing a ticket.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InitFlightTicketIssueRequest extends BasicRequest {
    private String referenceId;
    private String reserveCode;

    /**
     * The reference id comes first, then the reserve code.
     */
    public InitFlightTicketIssueRequest(String referenceId, String reserveCode) {
        this.referenceId = referenceId;
        this.reserveCode = reserveCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getReserveCode() {
        return reserveCode;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setReserveCode(String reserveCode) {
        this.reserveCode = reserveCode;
    }
}
