/*
 * Three operator constants, while FetchPackagesRequest takes its operator as a plain String.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

public enum Operator {
    MTN,
    MCI,
    RTL
}
