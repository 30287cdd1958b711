/*
 * Three states, success, error and loading, carrying no data.
 */
package co.dalvevel.izmb.model;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
