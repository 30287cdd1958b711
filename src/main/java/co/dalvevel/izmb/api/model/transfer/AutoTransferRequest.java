/*
 * Immutable request for a recurring transfer with its type fixed to "auto". It holds the bank
 * token, txPass, ticket, start date, period length and type, transaction count, retry limit and
 * destination full name. Every field is final and has only a getter.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoTransferRequest extends BasicRequest {

	private final String destinationFullName, type, bankToken, startDate, periodType, ticket;
	/**
	 * All primitive ints, so unlike AutoAchTransferCalculateRequest the transaction count always
	 * has a value and cannot be null.
	 */
	private final int periodLength, transactionCount, maxRetryCounts;
	private final String txPass;

	/**
	 * transactionCount and maxRetryCounts are adjacent ints, so passing them in swapped order
	 * compiles silently, for example 12 and 3 would mean 3 transactions retried up to 12 times.
	 */
	public AutoTransferRequest(String cif, String bankToken, String txPass, String ticket, String startDate, int periodLength,
                               String periodType, int transactionCount, int maxRetryCounts, String destinationFullName) {
		super(cif);
		this.destinationFullName = destinationFullName;
		// Hard-coded, so callers cannot choose the type.
		this.type = "auto";
		this.bankToken = bankToken;
		this.startDate = startDate;
		this.periodLength = periodLength;
		this.periodType = periodType;
		this.transactionCount = transactionCount;
		this.maxRetryCounts = maxRetryCounts;
		this.txPass = txPass;
		this.ticket = ticket;
	}

	public String getBankToken() {
		return bankToken;
	}

	public String getDestinationFullName() {
		return destinationFullName;
	}

	public int getMaxRetryCounts() {
		return maxRetryCounts;
	}

	public int getPeriodLength() {
		return periodLength;
	}

	public String getPeriodType() {
		return periodType;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getTicket() {
		return ticket;
	}

	public int getTransactionCount() {
		return transactionCount;
	}

	public String getTxPass() {
		return txPass;
	}

	public String getType() {
		return type;
	}


}
