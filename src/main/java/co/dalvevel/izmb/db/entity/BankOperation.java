/*
 * Binds a swift code and an Operation to a pair of long bounds, min and max. The constructor sets
 * everything except id, which stays 0 until setId is called.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.Operation;

public class BankOperation {
    private long id;
    private String swiftCode;
    private Operation operation;
    /**
     * min and max are stored exactly as given; no ordering between them is checked here or in the
     * setters.
     */
    private long min;
    private long max;

    public BankOperation(String swiftCode, Operation operation, long min, long max) {
        this.swiftCode = swiftCode;
        this.operation = operation;
        this.min = min;
        this.max = max;
    }

    public long getId() {
        return id;
    }

    public long getMax() {
        return max;
    }

    public long getMin() {
        return min;
    }

    public Operation getOperation() {
        return operation;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }
}
