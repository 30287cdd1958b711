/*
 * Stores ActionStatus and ActionType as their constant names and rebuilds them with valueOf, so
 * renaming a constant makes rows written under the old name fail to load. Null passes through in
 * each direction, and an unknown string throws IllegalArgumentException.
 */
package co.dalvevel.izmb.db.converters;

import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;

public class TransactionActionConverter {
    public static ActionStatus toActionStatus(String status) {
        if (status == null)
            return null;
        return ActionStatus.valueOf(status);
    }

    public static ActionType toActionType(String type) {
        if (type == null)
            return null;
        return ActionType.valueOf(type);
    }

    public static String actionStatusToString(ActionStatus action) {
        return action == null ? null : action.name();
    }

    public static String actionTypeToString(ActionType action) {
        return action == null ? null : action.name();
    }
}
