/*
 * Carries the session, member and node that the top panel passes to its widgets in one update;
 * each field starts null and is set on its own with no checks, so a receiver must handle any of
 * them being absent.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam;

/** The top panel's update of its widgets: the meeting, the large screen's picture and its member. */
public class UpdateData implements IUpdateParam {
    private IConfSession session;
    private ConfMember member;
    private ConfNode node;

    public IConfSession getSession() {
        return session;
    }

    public void setSession(IConfSession session) {
        this.session = session;
    }

    public ConfMember getMember() {
        return member;
    }

    public void setMember(ConfMember member) {
        this.member = member;
    }

    public ConfNode getNode() {
        return node;
    }

    public void setNode(ConfNode node) {
        this.node = node;
    }
}
