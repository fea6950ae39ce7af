/*
 * Holds each conversation's latest draft in a concurrent map keyed by conversation id, so drafts
 * last only as long as the process. A new save replaces the earlier draft. A null conversation or
 * draft is ignored, and reads for a null conversation return null.
 */
package unnamed;

import com.alibaba.android.dingtalkim.chat.draft.DraftModel;
import com.alibaba.wukong.im.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Drafts kept while the app runs, by conversation id. */
public class MemoryDraftStore {
    private final Map<String, DraftModel> drafts = new ConcurrentHashMap<>();

    public void saveDraft(Conversation conversation, DraftModel draft) {
        if (conversation != null && draft != null) {
            drafts.put(conversation.conversationId(), draft);
        }
    }

    public DraftModel getDraft(Conversation conversation) {
        return conversation == null ? null : drafts.get(conversation.conversationId());
    }

    public String getDraftText(Conversation conversation) {
        DraftModel draft = getDraft(conversation);
        return draft == null ? null : draft.mText;
    }

    /**
     * A draft with null or empty text counts as none here, though getDraft still returns it.
     */
    public boolean hasDraft(Conversation conversation) {
        DraftModel draft = getDraft(conversation);
        return draft != null && draft.mText != null && !draft.mText.isEmpty();
    }

    public void clear(Conversation conversation) {
        if (conversation != null) {
            drafts.remove(conversation.conversationId());
        }
    }
}
