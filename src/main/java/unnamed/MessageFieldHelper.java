package unnamed;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.wukong.im.Message;

/** What a card's render context tells of its message: where it comes from and who sent it. */
public final class MessageFieldHelper {
    public static final MessageFieldHelper INSTANCE = new MessageFieldHelper();

    private MessageFieldHelper() {
    }

    /** The source of the message: its sender's id. */
    public String getSourceId(Message message) {
        return message == null ? null : String.valueOf(message.senderId());
    }

    /** The sender's name as the contacts know it, or the sender's id. */
    public String getDisplayName(Message message) {
        if (message == null) {
            return null;
        }
        ContactInterface contacts = ContactInterface.getInterfaceImpl();
        UserProfileObject profile = contacts == null ? null : contacts.getUserProfile(message.senderId());
        return profile == null ? String.valueOf(message.senderId()) : contacts.getDisplayName(profile);
    }
}
