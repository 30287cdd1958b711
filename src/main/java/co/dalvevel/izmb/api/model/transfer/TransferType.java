/*
 * Lower-case constants whose names match the type strings used by request constructors, such as
 * ach, card and normal.
 */
package co.dalvevel.izmb.api.model.transfer;

public enum TransferType {

    ach,
    achauto,
    auto,
    batch,
    card,
    gift,
    normal,
    purchase
}
