/*
 * Request that passes the kind "normal" to DestinationOwnerRequest and holds one final bank token
 * set only by the constructor.
 */
package co.dalvevel.izmb.api.model.transfer;

public class DestinationOwnerByDepositRequest extends DestinationOwnerRequest {

	private final String bankToken;

	public DestinationOwnerByDepositRequest(String bankToken) {
		super("normal");
		this.bankToken = bankToken;
	}

	public String getBankToken() {
		return bankToken;
	}

}
