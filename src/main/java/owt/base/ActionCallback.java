package owt.base;

/** The answer of an asynchronous call of the conference client: a result or an error. */
public interface ActionCallback<T> {
    void onSuccess(T result);

    void onFailure(OwtError error);
}
