package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** What a meeting's action sheet is opened on: the meeting, the member chosen, the focus shown. */
public class ActionSheetParam {
    public IConfSession session;
    public ConfMember member;
    public String focusText;
    public ConfMember focusUser;

    public ActionSheetParam(IConfSession session, ConfMember member) {
        this.session = session;
        this.member = member;
    }
}
