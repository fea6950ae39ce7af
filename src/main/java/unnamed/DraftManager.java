/*
 * Keeps chat drafts per conversation in two tiers, an in-memory store and a persistent store,
 * behind one process-wide instance. Save and clear take a bit mask where 1 selects memory and 2
 * selects persistent storage, so 3 touches both. Reads try memory first and fall back to
 * persistent storage, and both read paths return null when DraftPermissionChecker says the
 * conversation's draft must be hidden.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkim.chat.draft.DraftModel;
import com.alibaba.wukong.im.Conversation;

/**
 * 草稿管理器
 */
public class DraftManager {

    /**
     * The JVM initialises this holder once, on first access, so the instance is created lazily and
     * without extra locking.
     */
    public static class DraftManagerHolder {
        public final static DraftManager instance = new DraftManager();

        private DraftManagerHolder() {
        }

        public static DraftManager getInstance() {
            return instance;
        }
    }

    private DraftManager() {
    }

    public static DraftManager getInstance() {
        return DraftManagerHolder.getInstance();
    }

    public final MemoryDraftStore memoryDraftStore = new MemoryDraftStore();
    public final PersistentDraftStore persistentDraftStore = new PersistentDraftStore();

    /**
     * 清除草稿
     */
    public void clearDrafts(Conversation conversation) {
        clearDraftsByFlags(conversation, 3);
    }

    public void clearPersistentDrafts() {
        persistentDraftStore.clearDrafts();
    }

    public void clearAllPersistentDrafts() {
        persistentDraftStore.clearAllDrafts();
    }

    /**
     * 清除草稿
     */
    public void clearDraftsByFlags(Conversation conversation, int mode) {
        // Flags are tested independently, e.g. mode 2 clears only the persistent copy and mode 0
        // clears nothing.
        if ((mode & 1) != 0) {
            memoryDraftStore.clear(conversation);
        }

        if ((mode & 2) != 0) {
            persistentDraftStore.clear(conversation);
        }
    }

    /**
     * 保存草稿
     *
     * @param draft        草稿信息
     * @param mode         存储方式
     */
    public void saveDraft(Conversation conversation, DraftModel draft, int mode) {
        if ((mode & 1) != 0) {
            memoryDraftStore.saveDraft(conversation, draft);
        }
        if ((mode & 2) != 0) {
            persistentDraftStore.saveDraft(conversation, draft);
        }
    }

    /**
     * 判断是否有草稿
     */
    public boolean hasDraft(Conversation conversation) {
        // Unlike the getters, this skips the hide check, so it can report true while getDraftModel
        // returns null.
        return memoryDraftStore.hasDraft(conversation) || persistentDraftStore.hasDraft(conversation);
    }

    /**
     * 获取草稿
     */
    @Nullable
    public DraftModel getDraftModel(Conversation conversation) {
        if (DraftPermissionChecker.shouldHideDraft(conversation, GlobalSettings.INSTANCE.getConfig())) {
            // 不展示草稿,清除草稿状态
            return null;
        }
        // The returned draft's mMode is overwritten with the tier it came from, 1 for memory or 2
        // for persistent, so callers can tell its source; the result is null when neither store
        // has one.
        DraftModel draft = memoryDraftStore.getDraft(conversation);
        if (null != draft) {
            draft.mMode = 1;
            return draft;
        } else {
            DraftModel persistentDraft = persistentDraftStore.getDraft(conversation);
            if (null != persistentDraft) {
                persistentDraft.mMode = 2;
                return persistentDraft;
            } else {
                return persistentDraft;
            }
        }
    }

    /**
     * 获取草稿
     */
    public String getDraftText(Conversation conversation) {
        if (DraftPermissionChecker.shouldHideDraft(conversation, GlobalSettings.INSTANCE.getConfig())) {
            // 不展示草稿,清除草稿状态
            return null;
        }
        String draftText = memoryDraftStore.getDraftText(conversation);
        // An empty memory text counts as absent, so an empty in-memory draft does not shadow a
        // persistent one.
        if (TextUtils.isEmpty(draftText)) {
            draftText = persistentDraftStore.getDraftText(conversation);
        }
        return draftText;
    }
}
