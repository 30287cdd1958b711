/*
 * Holds the read-back details of a batch booklet: a cif and a list of Destination rows, each with
 * a balance, a description and a destination deposit number.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class BatchTransferDetail {

    private String cif;
    /**
     * The field keeps the name destinationBatchTransferInfoList while its accessors use
     * destinations, so anything that maps by field name sees the longer name.
     */
    private List<Destination> destinationBatchTransferInfoList;

    public String getCif() {
        return cif;
    }

    public List<Destination> getDestinations() {
        return destinationBatchTransferInfoList;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setDestinations(List<Destination> destinationBatchTransferInfoList) {
        this.destinationBatchTransferInfoList = destinationBatchTransferInfoList;
    }

    /**
     * This read-side row has a balance rather than an amount. It is a separate type from the
     * Destination used by BatchTransferRequest, which provides getAmount.
     */
    public static class Destination {

        private long balance;
        private String description;
        private String destinationDepositNumber;

        public long getBalance() {
            return balance;
        }

        public String getDescription() {
            return description;
        }

        public String getDestinationDepositNumber() {
            return destinationDepositNumber;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestinationDepositNumber(String destinationDepositNumber) {
            this.destinationDepositNumber = destinationDepositNumber;
        }
    }
}
