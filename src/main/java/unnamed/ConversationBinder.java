package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationChangeListener;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.List;

/** The conversation that a live belongs to, followed until the live is over there. */
public final class ConversationBinder {
    private ConversationBinder() {
    }

    /**
     * Follows the live in the conversation it belongs to (the detail's cid, else the one given): once
     * the conversation's live window no longer names the live (the live is over there), the callback
     * hears the conversation. A conversation whose window does not name the live is not followed.
     */
    public static void bind(LiveDetailObject detail, String cid, final String liveUuid, final Callback<Conversation> callback) {
        final String conversationId = detail != null && detail.liveInfo != null && detail.liveInfo.cid != null ? detail.liveInfo.cid : cid;
        if (conversationId == null) {
            callback.onException("400", "no conversation of live " + liveUuid);
            return;
        }
        final ConversationService service = IMEngine.getIMService(ConversationService.class);
        service.getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null || liveUuid == null || !liveUuid.equals(LiveUtils.getConversationLiveUuid(conversation))) {
                    return;
                }
                service.addConversationChangeListener(new ConversationChangeListener() {
                    @Override
                    public void onExtensionChanged(List<Conversation> conversations) {
                        for (Conversation changed : conversations) {
                            if (conversationId.equals(changed.conversationId())
                                    && !liveUuid.equals(LiveUtils.getConversationLiveUuid(changed))) {
                                service.removeConversationChangeListener(this);
                                callback.onSuccess(changed);
                                return;
                            }
                        }
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, conversationId);
    }

    /** Asks the IM again for the conversations that hold a live. */
    public static void refresh() {
        LiveSessionManager manager = LiveSessionManager.getInstance();
        manager.refreshConversations(manager.extractCids(manager.getSessions()));
    }
}
