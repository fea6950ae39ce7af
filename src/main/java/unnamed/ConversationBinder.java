package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

/** Finds the conversation that a live belongs to, by the live's cid (the detail's, else the one given). */
public final class ConversationBinder {
    private ConversationBinder() {
    }

    public static void bind(LiveDetailObject detail, String cid, String liveUuid, Callback<Conversation> callback) {
        String conversationId = detail != null && detail.liveInfo != null && detail.liveInfo.cid != null ? detail.liveInfo.cid : cid;
        if (conversationId == null) {
            callback.onException("400", "no conversation of live " + liveUuid);
            return;
        }
        IMEngine.getIMService(ConversationService.class).getConversation(callback, conversationId);
    }

    /** Asks the IM again for the conversations that hold a live. */
    public static void refresh() {
        LiveSessionManager manager = LiveSessionManager.getInstance();
        manager.refreshConversations(manager.extractCids(manager.getSessions()));
    }
}
