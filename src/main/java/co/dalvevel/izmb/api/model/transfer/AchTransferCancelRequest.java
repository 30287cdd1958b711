/*
 * Request that passes cif to the parent constructor first and then stores a bank token, which can
 * be replaced later through its setter.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AchTransferCancelRequest extends BasicRequest {
    private String bankToken;
    public AchTransferCancelRequest(String cif , String bankToken) {
        super(cif);
        this.bankToken=bankToken;
    }

    public String getBankToken() {
        return bankToken;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }
}
