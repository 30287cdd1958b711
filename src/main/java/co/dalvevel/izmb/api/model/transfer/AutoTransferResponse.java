/*
 * Adds no members to TransferResponse.
 */
package co.dalvevel.izmb.api.model.transfer;

public class AutoTransferResponse extends TransferResponse{
}
