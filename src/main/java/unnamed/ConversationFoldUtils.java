package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wukong.im.Conversation;

/** The fold mark of a chat's pinned boxes, kept on the device by conversation (false until set). */
public final class ConversationFoldUtils {
    private ConversationFoldUtils() {
    }

    private static SharedPreferences preferences() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("im_one_box_fold", Context.MODE_PRIVATE);
    }

    public static boolean isFolded(Conversation conversation) {
        return conversation != null && preferences().getBoolean(conversation.conversationId(), false);
    }

    public static void setFolded(Conversation conversation, boolean folded) {
        if (conversation != null) {
            preferences().edit().putBoolean(conversation.conversationId(), folded).apply();
        }
    }
}
