package owt.base.cache;

/** The client's pool of cached engine objects. */
public interface IOwtCachePoolCtl {
    void clear();
}
