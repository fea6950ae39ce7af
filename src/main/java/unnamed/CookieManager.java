package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The file servers' cookies of each user; a refused cookie is dropped so the next transfer signs in afresh. */
public final class CookieManager {
    private static final Map<String, String> COOKIES = new ConcurrentHashMap<>();

    private CookieManager() {
    }

    public static String getCookie(String uid) {
        return COOKIES.get(uid);
    }

    /** Drops the user's cookie (of the domain, or all where none is named). */
    public static void clearCookie(String uid, String domain) {
        COOKIES.remove(uid);
    }

    /** The signed-in user's cookie, which the media servers ask for. */
    public static String getCookie() {
        return getCookie(String.valueOf(CurrentUserProvider.getCurrentUserId()));
    }
}
