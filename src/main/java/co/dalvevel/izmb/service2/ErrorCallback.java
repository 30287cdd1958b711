/*
 * Single-method listener that receives the Throwable from a failed operation.
 */
package co.dalvevel.izmb.service2;

public interface ErrorCallback {

    void onError(Throwable t);
}
