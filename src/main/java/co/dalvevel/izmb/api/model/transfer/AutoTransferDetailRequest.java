/*
 * Immutable paging request for the entries under one serial, scoped by bank and bank token. offset
 * and length choose which slice comes back.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoTransferDetailRequest extends BasicRequest {

	private final String bank;
	private final String bankToken;
	private final String serial;
	private final int length, offset; // for pagination

	/**
	 * The parameters come as offset then length, while the fields are declared length then offset.
	 * Both are ints, so swapped arguments compile without complaint and silently swap the page
	 * window, for example offset 20 with length 10.
	 */
	public AutoTransferDetailRequest(String cif, String bank, String bankToken, String serial, int offset, int length) {
		super(cif);
		this.bank = bank;
		this.bankToken = bankToken;
		this.serial = serial;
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

	public String getSerial() {
		return serial;
	}

}
