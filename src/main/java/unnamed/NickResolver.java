package unnamed;

import com.alibaba.android.dingtalkim.plugin.host.IChatMsgHost;
import com.alibaba.dingtalk.im.openservice.extensionpoint.EpMsgUserNick;

/** Finds the user-nick extension of the chat that hosts a view: the chat screen itself, when it has one. */
public class NickResolver {
    private final IChatMsgHost host;

    public NickResolver(IChatMsgHost host) {
        this.host = host;
    }

    public EpMsgUserNick resolveUserNick() {
        Object activity = host.getActivity();
        return activity instanceof EpMsgUserNick ? (EpMsgUserNick) activity : null;
    }
}
