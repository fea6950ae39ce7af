package unnamed;

import java.util.List;

/**
 * The account's safe-protection status as the account-safety screen reads it: whether the
 * protection is on, and the entries the server lists with it.
 */
public class SafeStatus {
    public boolean enabled;
    public List<Object> entries;

    public SafeStatus(boolean enabled, List<Object> entries) {
        this.enabled = enabled;
        this.entries = entries;
    }
}
