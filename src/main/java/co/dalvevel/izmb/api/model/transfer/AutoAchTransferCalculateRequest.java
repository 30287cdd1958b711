/*
 * Immutable request for a calculation over a date range. It carries the bank and its token, start
 * and end dates as plain strings, a period length and type, and an optional transaction count.
 * Every field is final and is set only by the constructor, so a changed value needs a new
 * instance.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoAchTransferCalculateRequest extends BasicRequest {

	private final String banktoken;
	private final String bank;
	private final String startDate;
	private final String endDate;
	private final int periodLength;
	private final String periodType;
	/**
	 * Boxed, so unlike the primitive periodLength it can be null.
	 */
	private final Integer transactionCount;

	/**
	 * periodLength is a primitive int and cannot be null, while transactionCount can. The date
	 * strings are stored without any format check.
	 */
	public AutoAchTransferCalculateRequest(String cif, String banktoken, String bank, String startDate, String endDate,
                                           int periodLength, String periodType, Integer transactionCount) {
		super(cif);
		this.banktoken = banktoken;
		this.bank = bank;
		this.startDate = startDate;
		this.endDate = endDate;
		this.periodLength = periodLength;
		this.periodType = periodType;
		this.transactionCount = transactionCount;
	}

	public String getBank() {
		return bank;
	}

	public String getBanktoken() {
		return banktoken;
	}

	public String getEndDate() {
		return endDate;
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

	public Integer getTransactionCount() {
		return transactionCount;
	}

}
