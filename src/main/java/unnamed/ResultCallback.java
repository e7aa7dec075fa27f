/*
 * PhotoService calls exactly one of these per request, on the main thread.
 */
package unnamed;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFail(int errCode, String errMsg);
}
