/*
 * Bundles a BankCard with raw logo bytes and a color string in public fields.
 */
package co.dalvevel.izmb.db.entity;

public class BankCardListItem {
    public BankCard card;
    public byte[] logo;
    public String color;
}
