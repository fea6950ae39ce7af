package owt.base.utils;

/** Visits items one by one; answering true stops the walk. */
public interface Visitor<T> {
    boolean visit(T item);
}
