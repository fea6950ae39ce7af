/*
 * Decides whether a command URI from the chat input box should be blocked. Only red packet
 * creation URIs are candidates, and they are blocked when the slash-command config is off or when
 * the red packet entry is not open for the conversation. Empty input, any other URI, and any
 * exception thrown during the check all let the command through.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.wallet.base.WalletInterface;
import com.alibaba.android.dingtalk.wallet.base.model.EntranceType;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.im.Conversation;

public class RedPacketCommandChecker {

    /**
     * 判断输入框的回调命令是否应该拦截
     * @param commandContent 回调的命令
     * */
    public boolean shouldInterceptCommand(String commandContent, Conversation conversation) {
        if(TextUtils.isEmpty(commandContent)){
            return false;
        }
        try{
            if(isCreateRedPacketUri(commandContent)){
                // The config is read with a default of true. When it is false, every creation
                // command is blocked, whatever the conversation.
                if(!ImConfigManager.INSTANCE.getConfig("im_is_slash_command_enable", true, 10)){
                    return true;
                }
                else{
                    /** 判断红包的入口是否开放*/
                    return !isRedPacketEntranceVisible(conversation);
                }
            }
            else{
                return false;
            }
        }
        catch (Exception e){
            return false;
        }
    }

    public final boolean isCreateRedPacketUri(String commandContent){
        // The URI matches only for one of the two scheme and path pairs below, each compared
        // without regard to case. Plain text parses to a URI with no matching scheme and so
        // returns false.
        Uri uri = Uri.parse(commandContent);
        if("dingtalk".equalsIgnoreCase(uri.getScheme())
                && "/page/create_redpacket".equalsIgnoreCase(uri.getPath())){
            return true;
        }
        else if("dtmd".equalsIgnoreCase(uri.getScheme())
                && "/create_redpacket".equalsIgnoreCase(uri.getPath())){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * 红包的入口是否开放
     * @param conversation 会话
     * */
    public final boolean isRedPacketEntranceVisible(Conversation conversation){
        // Every condition must hold: the wallet entry is enabled and available, the conversation
        // is non-null and neither excluded nor restricted, and its tag is 0, 2, 9 or 13. A null
        // conversation gives false, so shouldInterceptCommand blocks the command.
        return WalletInterface.getInstance().isEntranceEnabled(EntranceType.RedPacket) &&
                WalletInterface.getInstance().isAvailable() &&
                null != conversation &&
                !ConversationUtils.isExcludedFromRedPacket(conversation) &&
                (conversation.tag() == 2 ||
                        conversation.tag() == 0 ||
                        conversation.tag() == 13 ||
                        conversation.tag() == 9) &&
                !ConversationUtils.isRedPacketRestricted(conversation);
    }
}
