/*
 * Returns a trace code and a transaction serial when ticket issuing starts. FlightHistory also
 * stores a txSerial string.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

public class InitFlightTicketIssueResponse extends BasicResponse {
    private String traceCode;
    private String txSerial;

    public String getTraceCode() {
        return traceCode;
    }

    public String getTxSerial() {
        return txSerial;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public void setTxSerial(String txSerial) {
        this.txSerial = txSerial;
    }
}
