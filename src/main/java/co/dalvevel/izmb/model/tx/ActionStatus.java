/*
 * Outcome of an action: waiting, succeeded or failed, with no data.
 */
package co.dalvevel.izmb.model.tx;

public enum ActionStatus {
    WAITING, SUCCEED, FAILED
}
