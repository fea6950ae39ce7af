package unnamed;

/** The answer of a workbench server call. */
public interface RpcCallback<T> {
    void onDataReceived(T data);

    void onException(String code, String reason);

    void onProgress(Object progress, int percent);
}
