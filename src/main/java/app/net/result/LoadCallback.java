/*
 * Generic two-outcome callback: onSuccess receives the loaded value and onError receives the
 * failure cause.
 */
package app.net.result;

public interface LoadCallback<T> {
    void onSuccess( T result);

    void onError(Throwable error);
}
