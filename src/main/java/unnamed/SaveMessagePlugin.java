package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkim.models.MessagesSelectManager;
import com.alibaba.android.dingtalkim.models.messageselecthandler.MessageSelectHandler;
import com.alibaba.android.dingtalkim.plugininterface.IMsgMoreMenuPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import java.util.Collections;
import java.util.List;

/**
 * Registered under the key that the chat bottom menu's plugin table names as its save entry.
 */
@RegisterPlugin("im_chat_botom_menu_save")
public class SaveMessagePlugin implements IMsgMoreMenuPlugin {

    @Override
    public List<MessageSelectHandler> getHandler(Activity activity, MessagesSelectManager manager) {
        return Collections.singletonList(new SaveMessageHandler(activity, manager));
    }
}
