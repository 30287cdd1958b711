/*
 * Request that passes cif to the parent and stores a bank token, which can be replaced through its
 * setter.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoTransferCancelRequest extends BasicRequest {

	private String bankToken;

	public AutoTransferCancelRequest(String cif, String bankToken) {
		super(cif);
		this.bankToken = bankToken;
	}

	public String getBankToken() {
		return bankToken;
	}

	public void setBankToken(String bankToken) {
		this.bankToken = bankToken;
	}

}
