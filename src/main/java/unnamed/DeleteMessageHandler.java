/*
 * The multi-select Delete entry. Its title is the common delete string. handle passes each
 * selected message to IMInterface.removeMessage one at a time and then clears the selection in the
 * manager.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.models.MessagesSelectManager;
import com.alibaba.android.dingtalkim.models.messageselecthandler.MessageSelectHandler;
import com.alibaba.wukong.im.Message;

/** The Delete action of the multi-select bottom menu: removes the picked messages from the chat. */
public class DeleteMessageHandler extends MessageSelectHandler {

    public DeleteMessageHandler(Activity activity, MessagesSelectManager manager) {
        super(activity, manager);
    }

    @Override
    public CharSequence getTitle() {
        return activity.getString(StringRes2.dt_common_delete);
    }

    @Override
    public void handle() {
        for (Message message : manager.getSelectedMessages()) {
            IMInterface.getInstance().removeMessage(message);
        }
        // Clearing comes after the loop, once every selected message has been handed to
        // removeMessage.
        manager.clear();
    }
}
