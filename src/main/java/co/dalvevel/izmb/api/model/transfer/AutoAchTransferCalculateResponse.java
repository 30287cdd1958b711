/*
 * Carries a list of strings as the calculation result, with no setter.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoAchTransferCalculateResponse extends BasicResponse {

	/**
	 * A default-built instance returns an empty list rather than null. The second constructor
	 * stores its argument as given, including null.
	 */
	private List<String> items = new ArrayList<>();

	public AutoAchTransferCalculateResponse() {
	}

	public AutoAchTransferCalculateResponse(List<String> items) {
		this.items = items;
	}

	public List<String> getItems() {
		return items;
	}

}
