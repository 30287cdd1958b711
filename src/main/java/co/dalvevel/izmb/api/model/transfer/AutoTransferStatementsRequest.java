/*
 * Immutable paging request for a list of recurring orders, scoped by bank and bank token.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoTransferStatementsRequest extends BasicRequest {

	private final String bank;
	private final String bankToken;
	private final int length, offset; // for pagination

	/**
	 * Takes offset before length, the reverse of the field order, and both are ints, so swapped
	 * arguments silently change the page window.
	 */
	public AutoTransferStatementsRequest(String cif, String bank, String bankToken, int offset, int length) {
		super(cif);
		this.bank = bank;
		this.bankToken = bankToken;
		this.length = length;
		this.offset = offset;
	}

	public String getBank() {
		return bank;
	}

	public String getBankToken() {
		return bankToken;
	}

	public int getLength() {
		return length;
	}

	public int getOffset() {
		return offset;
	}
}
