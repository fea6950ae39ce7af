package unnamed;

/**
 * 带 key 的 task
 * @param <T>
 */
public abstract class KeyedTask<K, T> extends BaseTask<T> {
    /**
     * Fixed at construction; nothing here checks it for null.
     */
    public final K key;

    public KeyedTask(K key) {
        this.key = key;
    }

}
