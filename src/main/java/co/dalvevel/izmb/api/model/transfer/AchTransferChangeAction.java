/*
 * The four actions an AchTransferChangeStatusRequest can carry in its action field.
 */
package co.dalvevel.izmb.api.model.transfer;

public enum AchTransferChangeAction {
    CANCEL,
    ACCEPT,
    SUSPEND,
    RESUME,
}
