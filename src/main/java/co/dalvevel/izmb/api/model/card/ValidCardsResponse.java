/*
 * Bean tree describing which card operations are available: an Operation holds one Info each for
 * bill, pin, topup and transfer, and each Info lists Provider entries with a name, SWIFT code, min
 * and max ints and a status. Every class has a no-argument constructor and setters, and each field
 * stays null or 0 until it is set. Unlike most responses here, it does not extend BasicResponse.
 */
package co.dalvevel.izmb.api.model.card;

import java.util.List;

public class ValidCardsResponse {

	/**
	 * Stays null until setOperationsInfo is called, so callers must check it before reading the
	 * nested Info objects.
	 */
	private Operation operationsInfo;

	public Operation getOperationsInfo() {
		return operationsInfo;
	}

	public void setOperationsInfo(Operation operationsInfo) {
		this.operationsInfo = operationsInfo;
	}

	/**
	 * ACTIVE is the only constant, so any Provider status that is not null is ACTIVE.
	 */
	public enum Status {
		ACTIVE,
	}

	public static class Provider {
		private String additionalData;
		private String bankSwiftCode;
		/**
		 * Max and min default to 0 when never set; nothing here checks that min does not exceed
		 * max.
		 */
		private int max;
		private int min;
		private String name;
		private Status status;

		public Provider() {
		}

		public String getAdditionalData() {
			return additionalData;
		}

		public String getBankSwiftCode() {
			return bankSwiftCode;
		}

		public int getMax() {
			return max;
		}

		public int getMin() {
			return min;
		}

		public String getName() {
			return name;
		}

		public Status getStatus() {
			return status;
		}

		public void setAdditionalData(String additionalData) {
			this.additionalData = additionalData;
		}

		public void setBankSwiftCode(String bankSwiftCode) {
			this.bankSwiftCode = bankSwiftCode;
		}

		public void setMax(int max) {
			this.max = max;
		}

		public void setMin(int min) {
			this.min = min;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setStatus(Status status) {
			this.status = status;
		}
	}

	public static class Info {
		private List<Provider> activeProviders;

		private String additionalData;
		private String alias;
		private String name;
		/**
		 * Info keeps its status as a plain String, while Provider uses the Status enum, so the two
		 * must be compared in different ways.
		 */
		private String status;


		public Info() {

		}

		public List<Provider> getActiveProviders() {
			return activeProviders;
		}

		public String getAdditionalData() {
			return additionalData;
		}

		public String getAlias() {
			return alias;
		}

		public String getName() {
			return name;
		}

		public String getStatus() {
			return status;
		}

		public void setActiveProviders(List<Provider> activeProviders) {
			this.activeProviders = activeProviders;
		}

		public void setAdditionalData(String additionalData) {
			this.additionalData = additionalData;
		}

		public void setAlias(String alias) {
			this.alias = alias;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	public static class Operation {
		/**
		 * Each of the four Info fields is independent and stays null if it is never set.
		 */
		private Info bill;
		private Info pin;
		private Info topup;
		private Info transfer;

		public Operation() {
		}

		public Info getBill() {
			return bill;
		}

		public Info getPin() {
			return pin;
		}

		public Info getTopup() {
			return topup;
		}

		public Info getTransfer() {
			return transfer;
		}

		public void setBill(Info bill) {
			this.bill = bill;
		}

		public void setPin(Info pin) {
			this.pin = pin;
		}

		public void setTopup(Info topup) {
			this.topup = topup;
		}

		public void setTransfer(Info transfer) {
			this.transfer = transfer;
		}
	}
}
