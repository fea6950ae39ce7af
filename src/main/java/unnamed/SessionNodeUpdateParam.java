package unnamed;

import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam;

/** A widget's update: the meeting and the picture that the widget belongs to. */
public class SessionNodeUpdateParam implements IUpdateParam {
    private final IConfSession session;
    private final ConfNode node;

    public SessionNodeUpdateParam(IConfSession session, ConfNode node) {
        this.session = session;
        this.node = node;
    }

    public IConfSession session() {
        return session;
    }

    public ConfNode node() {
        return node;
    }
}
