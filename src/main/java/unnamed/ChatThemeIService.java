package unnamed;

import com.alibaba.android.dingtalkim.chat.grouptheme.GroupThemeObject;
import com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeItemObject;
import com.selrovel.idl.client.RequestHandler;

/** The server's chat background themes and group themes. */
public interface ChatThemeIService {
    /** The theme of the given id, at least at the given version. */
    void getChatTheme(Long themeId, Integer version, RequestHandler<ChatThemeItemObject> handler);

    /** The group theme of the given name. */
    void getGroupTheme(String name, RequestHandler<GroupThemeObject> handler);
}
