/*
 * Reply to a gift card initialization, extending BasicResponse with three strings: an external
 * service response, a trace code and a transaction serial. Each is mutable through its setter and
 * stays null until set.
 */
package co.dalvevel.izmb.api.model.giftcard;

import co.dalvevel.izmb.model.BasicResponse;

public class InitGiftCardResponse extends BasicResponse {
    private String externalServiceResponse;
    private String traceCode;
    private String txSerial;

    public String getExternalServiceResponse() {
        return externalServiceResponse;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public String getTxSerial() {
        return txSerial;
    }

    public void setExternalServiceResponse(String externalServiceResponse) {
        this.externalServiceResponse = externalServiceResponse;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public void setTxSerial(String txSerial) {
        this.txSerial = txSerial;
    }
}
