/*
 * Lists the purchase states, and STARTED is the only one defined.
 */
package co.dalvevel.izmb.api.model.mpg;

public enum PurchaseStatus {
    STARTED
}
