/*
 * Single-method listener that receives a finished operation's result of type T.
 */
package co.dalvevel.izmb.service2;

public interface ResultCallback<T> {

    void onResult(T result);
}
