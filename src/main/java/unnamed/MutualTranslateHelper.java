package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;

/** The hints of mutual translation in a chat: a hint names the message whose translation it is about. */
public final class MutualTranslateHelper {
    private MutualTranslateHelper() {
    }

    /** Loads the message that the hint is about (local extra "mutual_translate_hint_target_mid"). */
    public static void loadCorrectionMessage(Message hint, final ApiEventListener<Message> listener) {
        long mid = NumberParser.parseLong(hint.localExtras() == null ? null
                : hint.localExtras().get("mutual_translate_hint_target_mid"), 0L);
        if (mid <= 0 || hint.conversation() == null) {
            listener.onException("404", "no message to correct");
            return;
        }
        hint.conversation().getMessage(mid, new Callback<Message>() {
            @Override
            public void onSuccess(Message message) {
                listener.onDataReceived(message);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }

            @Override
            public void onProgress(Message data, int progress) {
            }
        });
    }

    /** A hint's action opens the chat's translation settings. */
    public static void handleHintAction(Activity activity, Message hint) {
        if (hint.conversation() == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("intent_key_action", "intent_key_action_open_receive_msg_auto_tranlate");
        ShortcutLauncher.openChatSetting(activity, hint.conversation().conversationId(), extras);
    }
}
