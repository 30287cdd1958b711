/*
 * Adds no fields or methods of its own to BasicResponse.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

public class AchTransferCancelResponse extends BasicResponse {
}
