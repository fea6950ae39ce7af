package unnamed;

/** The answers of a streaming remote call. */
public interface StreamCallback<T> {
}
