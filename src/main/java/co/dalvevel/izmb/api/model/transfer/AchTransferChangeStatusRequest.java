/*
 * Request that names a bank, a bank token, a reference id and one AchTransferChangeAction. The
 * fields are protected and have getters but no setters.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AchTransferChangeStatusRequest extends BasicRequest {

	protected String bank, bankToken, referenceId;
	protected AchTransferChangeAction action;

	/**
	 * Unlike its sibling requests, this constructor relies on the parent's no-argument constructor
	 * and then writes the inherited cif field directly, so it needs that field to be accessible
	 * here.
	 */
	public AchTransferChangeStatusRequest(String cif, String bank, String bankToken, String referenceId,
			AchTransferChangeAction action) {
		this.bank = bank;
		this.bankToken = bankToken;
		this.cif = cif;
		this.referenceId = referenceId;
		this.action = action;
	}

	public AchTransferChangeAction getAction() {
		return action;
	}

	public String getBank() {
		return bank;
	}

	public String getBankToken() {
		return bankToken;
	}

	/**
	 * Returns the same cif field that the constructor assigned.
	 */
	@Override
	public String getCif() {
		return cif;
	}

	public String getReferenceId() {
		return referenceId;
	}

}
