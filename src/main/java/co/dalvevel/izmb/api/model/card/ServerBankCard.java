/*
 * Mutable card record with an id, title, type, version, delete flag and a nested Data holding PAN,
 * expiry and CVV2. The constructors chain: the four-argument one sets type to "scard" and builds
 * Data, the six-argument one adds id and version, and the seven-argument one adds the delete flag.
 * The no-argument constructor leaves every field null or false, to be filled by setters.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

public class ServerBankCard extends BasicResponse {
	private boolean delete;
	private String id;
	private String title;
	private String type;
	private String version;
	private Data data;

	public ServerBankCard() {
	}

	/**
	 * The outer arguments run pan, cvv2, expDate, but Data takes pan, expDate, cvv2, so the last
	 * two values are reordered on the way in.
	 */
	public ServerBankCard(String title, String pan, String cvv2, String expDate) {
		this.type = "scard";
		data = new Data(pan, expDate, cvv2);
		this.title = title;
	}

	public ServerBankCard(String title, String pan, String cvv2, String expDate, String id, String version) {
		this(title, pan, cvv2, expDate);
		this.id = id;
		this.version = version;
	}

	public ServerBankCard(String title, String pan, String cvv2, String expDate, String id, String version,
			boolean delete) {
		this(title, pan, cvv2, expDate, id, version);
		this.delete = delete;
	}

	public Data getData() {
		return data;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Reads the delete field; the matching setter is setDelete, so the accessor and setter names
	 * differ.
	 */
	public boolean isDeleted() {
		return delete;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Static nested, so a Data can be built on its own and swapped in through setData without an
	 * outer card.
	 */
	public static class Data {
		private String cvv2;
		private String expDate;
		private String pan;

		public Data(String pan, String expDate, String cvv2) {
			this.pan = pan;
			this.expDate = expDate;
			this.cvv2 = cvv2;
		}

		public String getCvv2() {
			return cvv2;
		}

		public String getExpDate() {
			return expDate;
		}

		public String getPan() {
			return pan;
		}

		public void setCvv2(String cvv2) {
			this.cvv2 = cvv2;
		}

		public void setExpDate(String expDate) {
			this.expDate = expDate;
		}

		public void setPan(String pan) {
			this.pan = pan;
		}
	}
}
