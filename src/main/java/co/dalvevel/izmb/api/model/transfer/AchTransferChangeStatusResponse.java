package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

/**
 * Adds no fields; the outcome is read from BasicResponse.
 */
public class AchTransferChangeStatusResponse extends BasicResponse {

	public AchTransferChangeStatusResponse() {
	}

}
