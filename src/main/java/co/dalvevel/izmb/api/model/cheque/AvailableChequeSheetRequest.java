/*
 * Holds the inputs of a query for the available cheque sheets of one deposit; cif is handed to the
 * BasicRequest constructor, and bank, bank token and deposit number are only read back through
 * getters.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AvailableChequeSheetRequest extends BasicRequest{

    private String depositNumber;
    private String bankToken;
    private String bank;

    /**
     * The argument order is cif, bank, bankToken, depositNumber; all four are strings, so swapped
     * arguments compile without error.
     */
    public AvailableChequeSheetRequest(String cif, String bank, String bankToken, String depositNumber) {
        super(cif);
        this.depositNumber = depositNumber;
        this.bankToken = bankToken;
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDepositNumber() {
        return depositNumber;
    }
}
