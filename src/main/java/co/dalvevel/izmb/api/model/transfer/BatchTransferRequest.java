/*
 * Batch transfer request built on TransferByDepositRequest. It passes the fixed type "batch" to
 * the parent and keeps its own list of destination rows, an ach flag and a reason. getAmount
 * derives the total from the rows, and findByDestinationAddress picks a row by its destination
 * string. Each row can travel between Android components as a Parcel or through Java
 * serialization.
 */
package co.dalvevel.izmb.api.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import co.dalvevel.izmb.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchTransferRequest extends TransferByDepositRequest {

	/**
	 * The empty initial list is replaced by the constructor's argument. A null rows list makes
	 * getAmount throw NullPointerException.
	 */
	private List<BatchTransferDestination> rows = new ArrayList<>();
	private boolean ach;
	private String reason;

	public BatchTransferRequest(String cif, String source, String bankToken, String txPass, String ticket, boolean ach,
                                List<BatchTransferDestination> rows, String reason) {
		// Passes "batch" as the type and null as the parent's final argument. The amount is
		// computed below from the rows rather than passed in.
		super(cif, "batch", source, bankToken, txPass, ticket, null);
		this.ach = ach;
		this.rows = rows;
		this.reason = reason;
	}

	public BatchTransferDestination findByDestinationAddress(String address) {
		// The match uses getDestination().equals(address), so any row with a null destination that
		// gets tested throws NullPointerException. A null address simply matches nothing.
		return ListUtils.findFirst(rows, (destination) -> destination.getDestination().equals(address));
	}

	/**
	 * Sums every row's amount each time it is called. Rows of 1500 and 2500 give 4000, and an
	 * empty list gives 0. There is no overflow check, so a sum past Long.MAX_VALUE wraps to a
	 * negative number.
	 */
	public long getAmount() {
		long amount = 0;
		for (BatchTransferDestination destination : rows) {
			amount += destination.getAmount();
		}
		return amount;
	}

	public String getReason() {
		return reason;
	}

	public List<BatchTransferDestination> getRows() {
		return rows;
	}

	public boolean isAch() {
		return ach;
	}

	public void setAch(boolean ach) {
		this.ach = ach;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRows(List<BatchTransferDestination> rows) {
		this.rows = rows;
	}

	/**
	 * One batch row. Its state has to cross two channels, Java serialization and Android's Parcel,
	 * so a new field needs handling in the parcel constructor and in writeToParcel.
	 */
	public static class BatchTransferDestination implements Serializable, Parcelable{

		private long amount;
		private String description;
		private String destination;
		private String factorNumber;
		private String ownerName;
		/**
		 * A per-row error text stored alongside the row's data. No code here sets it
		 * automatically.
		 */
		private String error;

		public BatchTransferDestination() {
		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them: amount, description,
		 * destination, factorNumber, ownerName, error. If the two orders drift apart, values land
		 * in the wrong fields.
		 */
		protected BatchTransferDestination(Parcel in) {
			amount = in.readLong();
			description = in.readString();
			destination = in.readString();
			factorNumber = in.readString();
			ownerName = in.readString();
			error = in.readString();
		}

		public long getAmount() {
			return amount;
		}

		public String getDescription() {
			return description;
		}

		public String getDestination() {
			return destination;
		}

		public String getError() {
			return error;
		}

		public String getFactorNumber() {
			return factorNumber;
		}

		public String getOwnerName() {
			return ownerName;
		}

		public void setAmount(long amount) {
			this.amount = amount;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDestination(String destination) {
			this.destination = destination;
		}

		public void setError(String error) {
			this.error = error;
		}

		public void setFactorNumber(String factorNumber) {
			this.factorNumber = factorNumber;
		}

		public void setOwnerName(String ownerName) {
			this.ownerName = ownerName;
		}

		@Override
		public int describeContents() {
			// Zero means the parcel holds no special objects such as file descriptors.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(amount);
			dest.writeString(description);
			dest.writeString(destination);
			dest.writeString(factorNumber);
			dest.writeString(ownerName);
			dest.writeString(error);
		}

		/**
		 * Android's Parcelable contract needs this static CREATOR to rebuild rows from a Parcel
		 * and to allocate typed arrays of them.
		 */
		public static final Creator<BatchTransferDestination> CREATOR = new Creator<BatchTransferDestination>() {
			@Override
			public BatchTransferDestination createFromParcel(Parcel in) {
				return new BatchTransferDestination(in);
			}

			@Override
			public BatchTransferDestination[] newArray(int size) {
				return new BatchTransferDestination[size];
			}
		};
	}

}
