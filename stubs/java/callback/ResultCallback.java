package callback;

import androidx.annotation.Nullable;

/**
 * Stand-in for the stark library's result callback: reports the outcome of an asynchronous call.
 */
public interface ResultCallback<T> {

    /**
     * @param success whether the call succeeded
     * @param msg     the server's message on success, or why the call failed
     * @param data    the result; null on failure
     */
    void onResult(boolean success, String msg, @Nullable T data);
}
