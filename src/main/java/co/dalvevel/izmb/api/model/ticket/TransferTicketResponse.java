/*
 * Marks the reply to a ticket request; it adds nothing to BasicResponse.
 */
package co.dalvevel.izmb.api.model.ticket;

import co.dalvevel.izmb.model.BasicResponse;

public class TransferTicketResponse extends BasicResponse{

}
