package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The end-to-end keys on this device, by key id; a newer version of a key replaces an older one. */
public final class KeyStore {
    private static final KeyStore INSTANCE = new KeyStore();
    private final Map<String, CryptoKey> keys = new ConcurrentHashMap<>();

    private KeyStore() {
    }

    public static KeyStore getInstance() {
        return INSTANCE;
    }

    public void save(CryptoKey key) {
        keys.merge(key.keyId, key, (old, added) -> added.version >= old.version ? added : old);
    }

    /** The key of that id, or null. */
    public CryptoKey get(String keyId) {
        return keyId == null ? null : keys.get(keyId);
    }
}
