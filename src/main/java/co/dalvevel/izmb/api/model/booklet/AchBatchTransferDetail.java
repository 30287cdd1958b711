/*
 * Holds the read-back details of an ACH batch booklet: a cif and a list of Transaction entries,
 * with no logic. The list stays null if it is never set.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class AchBatchTransferDetail {

    private String cif;
    private List<Transaction> transactions;

    public String getCif() {
        return cif;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }
}
