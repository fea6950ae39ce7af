/*
 * Holds one shared, thread-safe map of themes by name. getTheme only reads it, and checkUpdate
 * fills it from the server's answer, so a theme appears only after a successful answer that is
 * newer.
 */
package unnamed;

import com.alibaba.android.dingtalkim.chat.grouptheme.GroupThemeObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The group themes loaded so far, by name. */
public final class GroupThemeCache {
    private static final GroupThemeCache INSTANCE = new GroupThemeCache();
    private final Map<String, GroupThemeObject> themes = new ConcurrentHashMap<>();

    private GroupThemeCache() {
    }

    public static GroupThemeCache getInstance() {
        return INSTANCE;
    }

    public GroupThemeObject getTheme(String name) {
        // Returns null for a name not yet stored; a null name throws, since ConcurrentHashMap
        // takes no null keys.
        return themes.get(name);
    }

    /** Asks the server for the theme, and keeps it when it is newer than the given version. */
    public void checkUpdate(final String name, final int version) {
        ServiceLocator.get(ChatThemeIService.class).getGroupTheme(name,
                new com.selrovel.idl.client.BaseRequestHandler<GroupThemeObject>() {
                    @Override
                    public void onSuccess(GroupThemeObject theme) {
                        // The comparison is against the caller's version, not a cached one. With
                        // version 3, an answer of version 3 is dropped, and an answer of version 4
                        // replaces whatever was stored.
                        if (theme != null && theme.version > version) {
                            themes.put(name, theme);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        // A failure is only logged, and the cache keeps its previous entry.
                        ImLogger2.log("im", null, StringUtils4.concat("group theme check failed: ", code, reason));
                    }
                });
    }
}
