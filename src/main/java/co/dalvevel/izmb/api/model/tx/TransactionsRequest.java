/*
 * Transaction-history query holding an optional from–to range and a list of type strings, with or
 * without a cif.
 */
package co.dalvevel.izmb.api.model.tx;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class TransactionsRequest extends BasicRequest {

    /**
     * The bounds are boxed Longs, so either one may be null.
     */
    private final Long from;
    private final Long to;
    private final List<String> types;

    /**
     * Implicitly calls BasicRequest's no-argument constructor and then sets the inherited cif
     * field to null explicitly.
     */
    public TransactionsRequest(Long from, Long to, List<String> types) {
        this.from = from;
        this.to = to;
        this.types = types;
        this.cif = null;
    }

    public TransactionsRequest(String cif, Long from, Long to, List<String> types) {
        super(cif);
        this.from = from;
        this.to = to;
        this.types = types;
    }

    public Long getFrom() {
        return from;
    }

    public Long getTo() {
        return to;
    }

    public List<String> getTypes() {
        return types;
    }

}
