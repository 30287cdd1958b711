package co.dalvevel.izmb.api.model.kyc;

import co.dalvevel.izmb.model.BasicResponse;

/**
 * Answer to starting an e-KYC process: the id that every later step of the process is sent under.
 */
public class StartResponse extends BasicResponse {

    private String processId;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
