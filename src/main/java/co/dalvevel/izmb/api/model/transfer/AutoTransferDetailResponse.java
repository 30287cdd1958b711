/*
 * One page of detail items plus a separate total count. The total is stored independently of the
 * list, so nothing here keeps it equal to items.size(). A page of 10 items can report a total of
 * 57.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoTransferDetailResponse extends BasicResponse {

	private int total;
	/**
	 * Empty for a default-built instance. The two-argument constructor and the setter store
	 * whatever list they get, including null.
	 */
	private List<AutoTransferDetailItem> items = new ArrayList<>();

	public AutoTransferDetailResponse() {
	}

	public AutoTransferDetailResponse(int total, List<AutoTransferDetailItem> items) {
		this.total = total;
		this.items = items;
	}

	public List<AutoTransferDetailItem> getItems() {
		return items;
	}

	public int getTotal() {
		return total;
	}

	public void setItems(List<AutoTransferDetailItem> items) {
		this.items = items;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * A non-static inner class, so every instance is tied to an enclosing
	 * AutoTransferDetailResponse and must be created through one, as outer.new
	 * AutoTransferDetailItem(...). All its fields are final and have only getters.
	 */
	public class AutoTransferDetailItem {

		private final String autoTransferStatus, autoWithdrawalType, currency, destinationDepositNumber,
				sourceDepositNumber, followupCode;
		/**
		 * Amounts and registerDate are longs. Nothing here relates requestedAmount to
		 * transferredAmount.
		 */
		private final long requestedAmount, transferredAmount, registerDate;
		/**
		 * An int here, while AutoTransferItem keeps its serial as a String.
		 */
		private final int serial;
		private final boolean successful;

		/**
		 * The parameter order differs from the field order: serial sits between requestedAmount
		 * and sourceDepositNumber, and the two longs registerDate and transferredAmount come last.
		 * Swapping those longs, or any of the adjacent Strings, compiles silently and stores the
		 * values in the wrong fields.
		 */
		public AutoTransferDetailItem(String autoTransferStatus, String autoWithdrawalType, String currency,
				String destinationDepositNumber, long requestedAmount, int serial, String sourceDepositNumber,
				boolean successful, String followupCode,
				long registerDate, long transferredAmount) {
			this.autoTransferStatus = autoTransferStatus;
			this.autoWithdrawalType = autoWithdrawalType;
			this.currency = currency;
			this.destinationDepositNumber = destinationDepositNumber;
			this.requestedAmount = requestedAmount;
			this.serial = serial;
			this.sourceDepositNumber = sourceDepositNumber;
			this.successful = successful;
			this.followupCode = followupCode;
			this.registerDate = registerDate;
			this.transferredAmount = transferredAmount;
		}

		public String getAutoTransferStatus() {
			return autoTransferStatus;
		}

		public String getAutoWithdrawalType() {
			return autoWithdrawalType;
		}

		public String getCurrency() {
			return currency;
		}

		public String getDestinationDepositNumber() {
			return destinationDepositNumber;
		}

		public String getFollowupCode() {
			return followupCode;
		}

		public long getRegisterDate() {
			return registerDate;
		}

		public long getRequestedAmount() {
			return requestedAmount;
		}

		public int getSerial() {
			return serial;
		}

		public String getSourceDepositNumber() {
			return sourceDepositNumber;
		}

		public long getTransferredAmount() {
			return transferredAmount;
		}

		public boolean isSuccessful() {
			return successful;
		}
	}
}
