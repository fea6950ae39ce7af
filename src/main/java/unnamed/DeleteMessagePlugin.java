/*
 * Registers under the plugin key im_chat_bottom_menu_delete a plugin for the menu shown for
 * selected chat messages. Each getHandler call builds a new DeleteMessageHandler bound to the
 * given activity and selection manager, and returns it as the only entry of an immutable list.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkim.models.MessagesSelectManager;
import com.alibaba.android.dingtalkim.models.messageselecthandler.MessageSelectHandler;
import com.alibaba.android.dingtalkim.plugininterface.IMsgMoreMenuPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import java.util.Collections;
import java.util.List;

@RegisterPlugin("im_chat_bottom_menu_delete")
public class DeleteMessagePlugin implements IMsgMoreMenuPlugin{

    @Override
    public List<MessageSelectHandler> getHandler(Activity activity, MessagesSelectManager manager) {
        return Collections.singletonList(new DeleteMessageHandler(activity,manager));
    }
}
