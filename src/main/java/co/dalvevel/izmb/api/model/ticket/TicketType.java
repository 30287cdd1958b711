/*
 * Six ticket kinds: normal, batch and automatic transfers, each with an ACH variant.
 */
package co.dalvevel.izmb.api.model.ticket;

public enum TicketType {

    NORMAL_TRANSFER,
    BATCH_TRANSFER,
    AUTO_TRANSFER,
    NORMAL_ACH_TRANSFER,
    BATCH_ACH_TRANSFER,
    AUTO_ACH_TRANSFER;
}
