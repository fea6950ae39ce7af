package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalkim.activities.ChatMsgBaseActivity;
import com.alibaba.android.dingtalkim.base.fetcher.ChatPictureFetcher;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.Collections;

/**
 * Opens a chat picture full screen in the app's picture viewer, paging the chat's pictures: the
 * viewer gets them as messages (a ChatPictureFetcher).
 */
public final class ImageBrowserLauncher {
    private ImageBrowserLauncher() {
    }

    public static void open(Activity activity, View list, Message message, Object from, Object options) {
        if (message == null || !(message.messageContent() instanceof MessageContent.ImageContent)) {
            return;
        }
        ChatMsgBaseActivity chat = activity instanceof ChatMsgBaseActivity ? (ChatMsgBaseActivity) activity : null;
        ChatPictureFetcher fetcher = new ChatPictureFetcher(chat != null && chat.messageListController != null
                ? chat.messageListController.getMessages() : Collections.singletonList(message));
        int index = fetcher.indexOf(message.messageId());
        if (index < 0) {
            // the chat does not hold it: this picture alone
            fetcher = new ChatPictureFetcher(Collections.singletonList(message));
            index = 0;
        }
        activity.startActivity(new Intent(activity, PicViewActivity.class)
                .putExtra("photoList_fetcher", fetcher).putExtra("index", index));
    }
}
