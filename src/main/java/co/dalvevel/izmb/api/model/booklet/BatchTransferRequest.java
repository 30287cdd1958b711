/*
 * Builds a batch transfer booklet request with the fixed tag "batch", an ACH flag and the
 * destination rows.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class BatchTransferRequest extends BookletTransferRequest {

    private boolean ach;
    private List<Destination> rows;

    public BatchTransferRequest(String bank, String bankToken, String cif, String sourceDeposit, String currency, boolean ach, List<Destination> rows) {
        super(bank, bankToken, cif, sourceDeposit, currency, "batch");
        this.ach = ach;
        this.rows = rows;
    }

    /**
     * Sums getAmount over the rows on every call, so changes made through setRows show at once.
     * Empty rows give 0, and rows of 1500 and 2500 give 4000. A null list throws
     * NullPointerException, and a long overflow wraps silently.
     */
    public long getAmount() {
        long amount = 0;
        for (Destination destination : rows) amount += destination.getAmount();
        return amount;
    }

    public List<Destination> getRows() {
        return rows;
    }

    public boolean isAch() {
        return ach;
    }

    public void setAch(boolean ach) {
        this.ach = ach;
    }

    public void setRows(List<Destination> rows) {
        this.rows = rows;
    }
}
