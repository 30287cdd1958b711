/*
 * Stages of a LiveResponse; NONE and SUCCEED_NO_DATA have no dedicated check there.
 */
package co.dalvevel.izmb.model;

public enum LiveResponseStatus {
    NONE, IN_PROGRESS, SUCCEED, SUCCEED_NO_DATA, FAILED
}
