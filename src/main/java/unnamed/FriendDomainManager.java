package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * The mail domains that an account trusts (its organisation's and its partners'), kept per
 * account in the preferences "cmail_friend_domains" as a set of domains.
 */
public final class FriendDomainManager {
    public static final String PREFS = "cmail_friend_domains";
    private static final FriendDomainManager INSTANCE = new FriendDomainManager();

    private FriendDomainManager() {
    }

    public static FriendDomainManager getInstance() {
        return INSTANCE;
    }

    /** Whether the host is a trusted domain of the account, or lies under one. */
    public Boolean isFriendDomain(String host, String accountName) {
        if (host == null || accountName == null) {
            return false;
        }
        Set<String> domains = AppContextHolder.getInstance().getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getStringSet(accountName, Collections.<String>emptySet());
        String name = host.toLowerCase(Locale.ROOT);
        for (String domain : domains) {
            String trusted = domain.toLowerCase(Locale.ROOT);
            if (name.equals(trusted) || name.endsWith("." + trusted)) {
                return true;
            }
        }
        return false;
    }
}
