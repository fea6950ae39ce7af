/*
 * Keeps chat drafts as Gson JSON strings in a private SharedPreferences file for the signed-in
 * user, keyed by conversation id. saveDraft writes an entry and getDraft reads and parses it;
 * getDraftText and hasDraft both build on getDraft. clear and clearDrafts remove one entry or all
 * entries of the current user's file. clearAllDrafts walks the preferences directory and empties
 * the file of every user. Each call looks the file up again, so after a change of user it reaches
 * that user's file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalkim.chat.draft.DraftModel;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Drafts kept across starts, in the signed-in user's "im_drafts_<uid>" preferences, by conversation id. */
public class PersistentDraftStore {
    private static final Gson GSON = new Gson();

    /**
     * The file name is built on each call from the current open id, so an open id of "u1" gives
     * the file "im_drafts_u1".
     */
    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext()
                .getSharedPreferences("im_drafts_" + AuthService.getInstance().getOpenId(), Context.MODE_PRIVATE);
    }

    public void saveDraft(Conversation conversation, DraftModel draft) {
        if (conversation != null && draft != null) {
            // Saving again under the same conversation id replaces the earlier draft, and apply()
            // makes the new value readable at once while the disk write happens later.
            prefs().edit().putString(conversation.conversationId(), GSON.toJson(draft)).apply();
        }
    }

    public DraftModel getDraft(Conversation conversation) {
        // A null conversation and a conversation with no stored entry both end in null here.
        String json = conversation == null ? null : prefs().getString(conversation.conversationId(), null);
        if (json == null) {
            return null;
        }
        // A stored string that Gson cannot parse as a DraftModel returns null, so a damaged entry
        // reads as no draft instead of throwing.
        try {
            return GSON.fromJson(json, DraftModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getDraftText(Conversation conversation) {
        DraftModel draft = getDraft(conversation);
        return draft == null ? null : draft.mText;
    }

    public boolean hasDraft(Conversation conversation) {
        DraftModel draft = getDraft(conversation);
        // A draft whose text is null or empty counts as no draft, whatever its other fields hold.
        return draft != null && draft.mText != null && !draft.mText.isEmpty();
    }

    public void clear(Conversation conversation) {
        if (conversation != null) {
            prefs().edit().remove(conversation.conversationId()).apply();
        }
    }

    /** Clears the signed-in user's drafts. */
    public void clearDrafts() {
        // Only the file of the user signed in now is emptied; the files of other users are left as
        // they are.
        prefs().edit().clear().apply();
    }

    /** Clears the drafts of every user on this device. */
    public void clearAllDrafts() {
        // This reads the shared_prefs directory under the app's data directory, where
        // SharedPreferences keeps its XML files.
        java.io.File dir = new java.io.File(AppContextHolder.getInstance().getContext().getApplicationInfo().dataDir, "shared_prefs");
        String[] names = dir.list();
        // list() returns null when the directory is missing or cannot be read, so there is nothing
        // to clear.
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (name.startsWith("im_drafts_") && name.endsWith(".xml")) {
                // Dropping the 4 characters of ".xml" gives the preferences name, so
                // "im_drafts_u1.xml" opens "im_drafts_u1". The file is emptied but not deleted.
                AppContextHolder.getInstance().getContext()
                        .getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE).edit().clear().apply();
            }
        }
    }
}
