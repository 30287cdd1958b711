/*
 * The four operation kinds, with no codes or data attached.
 */
package co.dalvevel.izmb.model;

public enum Operation {
    TRANSFER, BILL, TOPUP, PIN
}
