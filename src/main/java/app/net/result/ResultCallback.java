/*
 * Like LoadCallback, but each outcome also carries a CallInfo with a code and a message.
 */
package app.net.result;

public interface ResultCallback<T> {
    void onSuccess(T result, CallInfo info);

    void onError(Throwable error, CallInfo info);
}
