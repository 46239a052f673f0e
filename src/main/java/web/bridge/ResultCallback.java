/*
 * Receives either a result object or the Throwable reported in its place.
 */
package web.bridge;

public interface ResultCallback {
    void onError(Throwable error);

    void onResult(Object result);
}
