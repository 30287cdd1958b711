/*
 * Holds the read-back details of a single ACH transfer: the cif, the source deposit number and one
 * Transaction. Unlike the ACH auto and ACH batch detail classes, it carries the source deposit
 * number itself.
 */
package co.dalvevel.izmb.api.model.booklet;

public class AchTransferDetail {

    private String cif;
    private String sourceDepositNumber;
    private Transaction transaction;

    public String getCif() {
        return cif;
    }

    public String getSourceDepositNumber() {
        return sourceDepositNumber;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setSourceDepositNumber(String sourceDepositNumber) {
        this.sourceDepositNumber = sourceDepositNumber;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
