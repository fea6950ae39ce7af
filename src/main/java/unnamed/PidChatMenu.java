/*
 * Handles a chat menu action: handle returns early when the context is not an Activity and
 * otherwise takes no action with the conversation, message or clicked item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.dingtalkim.menu.ChatMenuHandler;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

public class PidChatMenu implements ChatMenuHandler {

    @Override
    public void handle(Context context, Conversation conversation, final Message msg, long via, ChatMenuContext chatMenuContext, PicMenuItem clickedItem) {
        if (!(context instanceof Activity)) {
            return;
        }
    }
}
