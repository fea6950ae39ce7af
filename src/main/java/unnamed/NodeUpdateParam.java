package unnamed;

import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam;

/** A title bar's update of its widgets: the meeting, and the picture on the large screen with its key. */
public class NodeUpdateParam implements IUpdateParam {
    private IConfSession session;
    private ConfNode node;
    private String nodeKey;

    public IConfSession getSession() {
        return session;
    }

    public void setSession(IConfSession session) {
        this.session = session;
    }

    public ConfNode getNode() {
        return node;
    }

    public void setNode(ConfNode node) {
        this.node = node;
    }

    public String getNodeKey() {
        return nodeKey;
    }

    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }
}
