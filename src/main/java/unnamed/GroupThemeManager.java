package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeItemObject;
import com.alibaba.wukong.im.Conversation;

/** Group themes and chat backgrounds: a chat that has an (old) group theme takes no background. */
public final class GroupThemeManager {
    private static final GroupThemeManager INSTANCE = new GroupThemeManager();

    private GroupThemeManager() {
    }

    public static GroupThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean canApplyChatTheme(Conversation conversation) {
        return conversation != null && TextUtils.isEmpty(conversation.extension("groupTheme"));
    }

    /** Loads the chat background theme from the server. */
    public void fetchChatTheme(long themeId, int version, ApiEventListener<ChatThemeItemObject> listener) {
        ServiceLocator.get(ChatThemeIService.class).getChatTheme(themeId, version,
                new ApiConvertCallback<ChatThemeItemObject, ChatThemeItemObject>(listener) {
                    @Override
                    public ChatThemeItemObject convertDo(ChatThemeItemObject result) {
                        return result;
                    }
                });
    }
}
