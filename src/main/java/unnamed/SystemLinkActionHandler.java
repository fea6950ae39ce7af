package unnamed;

import com.alibaba.android.dingtalkim.IChatMsgView;
import com.alibaba.wukong.im.Message;

/** Handles the links of one action in system messages, in place of the built-in handling. */
public interface SystemLinkActionHandler {
    void handle(IChatMsgView chat, Message message, String url);
}
