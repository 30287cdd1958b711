/*
 * Stores an Operation as its constant name and restores it with valueOf; null passes through, and
 * an unknown name throws IllegalArgumentException.
 */
package co.dalvevel.izmb.db.converters;

import co.dalvevel.izmb.model.Operation;

public class OperationConverter {
    public static String operationToString(Operation operation) {
        return operation != null ? operation.name() : null;
    }

    public static Operation stringToOperation(String operation) {
        return operation != null ? Operation.valueOf(operation) : null;
    }
}
