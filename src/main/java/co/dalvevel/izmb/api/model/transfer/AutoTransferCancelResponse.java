/*
 * Response reporting how many transactions were canceled, held as a plain int count.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

public class AutoTransferCancelResponse extends BasicResponse {

	/**
	 * Stays zero when the no-argument constructor is used and no value is set afterwards.
	 */
	private int canceledTransactions;

	public AutoTransferCancelResponse() {
	}

	public AutoTransferCancelResponse(int canceledTransactions) {
		this.canceledTransactions = canceledTransactions;
	}

	public int getCanceledTransactions() {
		return canceledTransactions;
	}

	public void setCanceledTransactions(int canceledTransactions) {
		this.canceledTransactions = canceledTransactions;
	}

}
