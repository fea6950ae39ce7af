package unnamed;

/**
 * Holds the last safe-protection status for the running process, so that the account-safety
 * screen queries the server only on a miss.
 */
public class SafeStatusCache {
    private static final SafeStatusCache INSTANCE = new SafeStatusCache();

    private SafeStatus status;

    public static SafeStatusCache getInstance() {
        return INSTANCE;
    }

    public synchronized SafeStatus get() {
        return status;
    }

    public synchronized void put(SafeStatus status) {
        this.status = status;
    }
}
