/*
 * One page of recurring-order items plus a separately stored total. Nothing here ties the total to
 * items.size(), so for example a page of 10 can report 57. Each item gives an order's serial,
 * status, note, disabled flag, three long timestamps and five int transaction counters.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoTransferStatementsResponse extends BasicResponse {

	private int total;
	/**
	 * Empty for a default-built instance. The constructor and setter store their argument as
	 * given, including null.
	 */
	private List<AutoTransferItem> items = new ArrayList<>();

	public AutoTransferStatementsResponse() {
	}

	public AutoTransferStatementsResponse(int total, List<AutoTransferItem> items) {
		this.total = total;
		this.items = items;
	}

	public List<AutoTransferItem> getItems() {
		return items;
	}

	public int getTotal() {
		return total;
	}

	public void setItems(List<AutoTransferItem> items) {
		this.items = items;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * A non-static inner class, so every instance needs an enclosing
	 * AutoTransferStatementsResponse and is created as outer.new AutoTransferItem(...).
	 */
	public class AutoTransferItem {

		private final boolean disable;
		private final long endDate, startDate, registerDate;
		/**
		 * Here serial is a String, while AutoTransferDetailItem keeps it as an int.
		 */
		private final String orderStatus, serial, note;
		/**
		 * Five independent counters. No code checks that transactions equals the sum of the
		 * failed, successful, suspended and unprocessed counts.
		 */
		private final int failedTransactions, successTransactions, suspendedTransactions, transactions,
				unProcessedTransactions;

		/**
		 * The longs come as endDate before startDate, and the five ints come in a set order.
		 * Same-typed neighbours can be swapped without a compile error, which would silently
		 * mislabel dates or counts.
		 */
		public AutoTransferItem(String serial, String orderStatus, String note, boolean disable, long endDate,
                                long startDate, long registerDate, int failedTransactions, int successTransactions,
                                int suspendedTransactions, int transactions, int unProcessedTransactions) {
			this.disable = disable;
			this.endDate = endDate;
			this.startDate = startDate;
			this.registerDate = registerDate;
			this.serial = serial;
			this.orderStatus = orderStatus;
			this.failedTransactions = failedTransactions;
			this.successTransactions = successTransactions;
			this.suspendedTransactions = suspendedTransactions;
			this.transactions = transactions;
			this.unProcessedTransactions = unProcessedTransactions;
			this.note = note;
		}

		public long getEndDate() {
			return endDate;
		}

		public int getFailedTransactions() {
			return failedTransactions;
		}

		public String getNote() {
			return note;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public long getRegisterDate() {
			return registerDate;
		}

		public String getSerial() {
			return serial;
		}

		public long getStartDate() {
			return startDate;
		}

		public int getSuccessTransactions() {
			return successTransactions;
		}

		public int getSuspendedTransactions() {
			return suspendedTransactions;
		}

		public int getTransactions() {
			return transactions;
		}

		public int getUnProcessedTransactions() {
			return unProcessedTransactions;
		}

		public boolean isDisable() {
			return disable;
		}

	}
}
