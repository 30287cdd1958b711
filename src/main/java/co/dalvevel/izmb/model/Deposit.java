/*
 * Read-only view of a deposit; the balance is boxed and may be null.
 */
package co.dalvevel.izmb.model;

public interface Deposit {
    int TYPE_ACCOUNT = 0;
    int TYPE_CARD = 1;

    Long getDepositBalance();

    long getDepositId();

    String getDepositNumber();

    String getDepositTitle();

    int getType();
}
