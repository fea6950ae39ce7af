/*
 * Looks up a conversation through the IM conversation service and navigates to it from the given
 * activity, unless it is missing or its status is quit, kicked out or disbanded; in those cases an
 * error is shown instead.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

public class ConversationOpener {
    public static void openConversation(final Activity activity, final String conversationId, final long targetUid) {
        // A null activity or an empty id returns before any lookup, so no callback ever fires.
        if (activity == null || TextUtils.isEmpty(conversationId)) {
            return;
        }
        Callback callback = CallbackFactory.wrap(new Callback<Conversation>() {
            @Override // com.alibaba.wukong.Callback
            public void onSuccess(Conversation result) {
                // Both callbacks check that the activity is still alive, so a result arriving
                // after it has finished shows nothing.
                if (!ActivityUtils.isActivityAlive(activity)) {
                    return;
                }
                // A null result or a quit, kicked-out or disbanded status counts as missing and
                // shows the not-exist message with an empty code.
                if (result != null && result.status() != Conversation.ConversationStatus.QUIT && result.status() != Conversation.ConversationStatus.KICKOUT && result.status() != Conversation.ConversationStatus.DISBAND) {
                    ConversationNavigator.navigate(activity, conversationId, targetUid);
                } else {
                    ActivityUtils.showError("", AppContextHolder.getInstance().getContext().getString(StringIds.ding_conversation_not_exist));
                }
            }

            @Override // com.alibaba.wukong.Callback
            public void onException(String code, String reason) {
                if (!ActivityUtils.isActivityAlive(activity)) {
                    return;
                }
                ActivityUtils.showError(code, reason);
            }

            @Override // com.alibaba.wukong.Callback
            public void onProgress(Conversation data, int progress) {
            }
        }, Callback.class, activity);
        IMEngine.getIMService(ConversationService.class).getConversation(callback, conversationId);
    }

    /**
     * True for a non-empty value that contains a colon: "1:2" gives true, while "12", "" and null
     * give false.
     */
    public static boolean isConversationId(String value) {
        return !TextUtils.isEmpty(value) && value.contains(":");
    }
}
