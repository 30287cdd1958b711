/*
 * Result of a batch transfer on top of TransferResponse. It carries the total and successful
 * amounts, a date and source as strings, and one Row per destination. isCompletelySuccessful
 * derives an overall verdict from the row statuses alone, ignoring the two amounts.
 */
package co.dalvevel.izmb.api.model.transfer;

import java.io.Serializable;
import java.util.List;

public class BatchTransferResponse extends TransferResponse implements Serializable {

	/**
	 * Both amounts are plain stored values, and nothing here computes successAmount from the rows.
	 */
	private long amount, successAmount;
	private String date, source;
	private List<Row> rows;

	public long getAmount() {
		return amount;
	}

	public String getDate() {
		return date;
	}

	public List<Row> getRows() {
		return rows;
	}

	public String getSource() {
		return source;
	}

	public long getSuccessAmount() {
		return successAmount;
	}

	/**
	 * Returns true for a null or empty row list. Otherwise it scans the rows in order and returns
	 * false at the first status that is neither COMPLETED nor ACCEPTED. Statuses COMPLETED and
	 * ACCEPTED give true, while COMPLETED and REJECTED give false at the second row. A row with a
	 * null status throws NullPointerException when reached.
	 */
	public boolean isCompletelySuccessful() {
		if (rows == null || rows.isEmpty()) return true;

		for (Row row : rows) {
			if (!row.getStatus().equals(BatchTransferStatus.COMPLETED) &&
					!row.getStatus().equals(BatchTransferStatus.ACCEPTED)) {
				return false;
			}
		}

		return true;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setRows(List<Row> rows) {
		this.rows = rows;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSuccessAmount(long successAmount) {
		this.successAmount = successAmount;
	}

	/**
	 * One destination's outcome. It is Serializable, and its status enum is serializable too, so
	 * the whole response can be serialized.
	 */
	public static class Row implements Serializable {

		private long amount;
		private String destination;
		private String referenceNumber;
		private BatchTransferStatus status;

		public Row() {
		}

		/**
		 * Leaves amount at zero. Only the no-argument constructor plus setters can fill every
		 * field.
		 */
		public Row(String destination, String referenceNumber, BatchTransferStatus status) {
			this.destination = destination;
			this.referenceNumber = referenceNumber;
			this.status = status;
		}

		public long getAmount() {
			return amount;
		}

		public String getDestination() {
			return destination;
		}

		public String getReferenceNumber() {
			return referenceNumber;
		}

		public BatchTransferStatus getStatus() {
			return status;
		}

		public void setAmount(long amount) {
			this.amount = amount;
		}

		public void setDestination(String destination) {
			this.destination = destination;
		}

		public void setReferenceNumber(String referenceNumber) {
			this.referenceNumber = referenceNumber;
		}

		public void setStatus(BatchTransferStatus status) {
			this.status = status;
		}
	}

}
