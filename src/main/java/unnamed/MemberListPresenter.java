/*
 * Keeps the title bar's member count in step with the session. refresh writes the size of the
 * session's member list into the button when a session is set, a member joins or leaves, or the
 * control button is tapped. bindView and setSession may come in either order, because refresh does
 * nothing until both a button and a session are there. destroy removes the member listener and
 * drops the view, fragment and session.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.classroom.biz.page.running.OnSettingButtonClickListener;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.R;

/**
 * The members button in a running class's title bar: how many are in the class; a tap opens the
 * class page's member panel (its OnSettingButtonClickListener).
 */
public class MemberListPresenter implements IConfSession.MemberListener, View.OnClickListener {
    private TextView button;
    private Fragment parent;
    private IConfSession session;

    public void bindView(TextView view, Fragment parent) {
        button = view;
        this.parent = parent;
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    /**
     * A null session still calls refresh, which then leaves the last count on the button.
     */
    public void setSession(IConfSession session) {
        this.session = session;
        if (session != null) {
            session.addMemberListener(this);
        }
        refresh();
    }

    /** The control button shows the members too: the count is read again. */
    public void onControlButtonClick() {
        refresh();
    }

    @Override
    public void onClick(View v) {
        // The tap does nothing when the parent fragment does not implement the listener.
        if (parent instanceof OnSettingButtonClickListener) {
            ((OnSettingButtonClickListener) parent).onSettingButtonClick();
        }
    }

    @Override
    public void onMemberAdd(ConfMember member) {
        refresh();
    }

    @Override
    public void onMemberRemove(ConfMember member) {
        refresh();
    }

    /**
     * State changes leave the member count as it is, so they are ignored.
     */
    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
    }

    public void destroy() {
        if (session != null) {
            session.removeMemberListener(this);
        }
        session = null;
        parent = null;
        button = null;
    }

    private void refresh() {
        if (button != null && session != null) {
            button.setText(button.getContext().getString(R.string.classroom_member_count,
                    session.getMemberList(null).size()));
        }
    }
}
