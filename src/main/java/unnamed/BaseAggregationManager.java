package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of conversation aggregation: one entry conversation (with a service account) under which
 * the member conversations of the kind are folded. Subclasses say which conversations are the
 * entry and which are members, and how the entry is created.
 */
public abstract class BaseAggregationManager {
    /** How many of the user's conversations are looked through. */
    public static final int LIST_COUNT = 1000;

    public abstract String getLogTag();

    public abstract void createConversation(Callback<Conversation> callback);

    public abstract void ensureExtension(Conversation conversation, boolean canChange);

    public abstract String getKey();

    public abstract boolean isMemberConversation(Conversation conversation);

    public abstract boolean isMemberMessage(Conversation conversation);

    public abstract Conversation pickConversation(List<Conversation> inputList);

    public abstract List<Conversation> filterConversations(List<Conversation> list);

    /**
     * The entry conversation among the user's conversations, created when there is none; either
     * way its extension is brought up to date before the callback hears of it.
     */
    public void getOrCreateEntryConversation(final Callback<Conversation> callback) {
        IMEngine.getIMService(ConversationService.class).listConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                Conversation picked = pickConversation(result == null ? new ArrayList<>() : result);
                if (picked != null) {
                    ensureExtension(picked, true);
                    callback.onSuccess(picked);
                    return;
                }
                ImLogger.info(getLogTag(), " no entry conversation, creating one");
                createConversation(new Callback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation created) {
                        ensureExtension(created, true);
                        callback.onSuccess(created);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        ImLogger.error(getLogTag(), " create failed ", code, " ", reason);
                        callback.onException(code, reason);
                    }

                    @Override
                    public void onProgress(Conversation data, int progress) {
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }

            @Override
            public void onProgress(List<Conversation> data, int progress) {
            }
        }, LIST_COUNT, 0);
    }

    /** The member conversations folded under the entry, newest first. */
    public void listMemberConversations(final Callback<List<Conversation>> callback) {
        IMEngine.getIMService(ConversationService.class).listConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                callback.onSuccess(filterConversations(result == null ? new ArrayList<>() : result));
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }

            @Override
            public void onProgress(List<Conversation> data, int progress) {
            }
        }, LIST_COUNT, 0);
    }
}
