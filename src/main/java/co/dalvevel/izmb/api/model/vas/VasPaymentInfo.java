/*
 * Base payment details holding a bank, a type and a source. Both constructors are protected, so
 * instances come from subclasses, which fix the type string.
 */
package co.dalvevel.izmb.api.model.vas;

import co.dalvevel.izmb.api.model.BasicRequest;

public class VasPaymentInfo extends BasicRequest {

    private final String bank;
    private final String type;
    private final String source;

    /**
     * Calls BasicRequest's no-argument constructor implicitly, so the cif is whatever that
     * constructor leaves.
     */
    protected VasPaymentInfo(String bank, String type, String source) {
        this.bank = bank;
        this.type = type;
        this.source = source;
    }

    protected VasPaymentInfo(String cif, String bank, String type, String source) {
        super(cif);
        this.bank = bank;
        this.type = type;
        this.source = source;
    }

    public String getBank() {
        return bank;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

}
