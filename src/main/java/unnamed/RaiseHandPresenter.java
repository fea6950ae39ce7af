/*
 * Shows how many conference members have a raised hand in a TextView, and only for a host. The
 * view and its fragment come from bindView and the session comes from setSession. resume registers
 * this object as a member listener and pause removes it. Every member add, remove or state change
 * recounts through refresh. destroy unregisters and drops all three references, so a later
 * callback finds nothing bound and returns early.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.R;

/** The count of raised hands in a running class's title bar, for a host; hidden while no hand is up. */
public class RaiseHandPresenter implements IConfSession.MemberListener {
    private TextView countView;
    private Fragment fragment;
    private IConfSession session;

    public void bindView(TextView view, Fragment fragment) {
        countView = view;
        this.fragment = fragment;
    }

    public void setSession(IConfSession session) {
        this.session = session;
        refresh();
    }

    /** Counts again, and follows the members while the page shows. */
    public void resume() {
        if (session != null) {
            session.addMemberListener(this);
        }
        refresh();
    }

    public void pause() {
        if (session != null) {
            session.removeMemberListener(this);
        }
    }

    public void destroy() {
        pause();
        countView = null;
        fragment = null;
        session = null;
    }

    @Override
    public void onMemberAdd(ConfMember member) {
        refresh();
    }

    @Override
    public void onMemberRemove(ConfMember member) {
        refresh();
    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
        refresh();
    }

    private void refresh() {
        // Returns early when unbound or when the fragment is detached, because getString on a
        // detached fragment would throw.
        if (countView == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        int raised = 0;
        // With no session, or for a non-host, the count stays zero, which hides the view below.
        if (session != null && ConfUtils.isHost(session)) {
            for (ConfMember member : session.getMemberList(null)) {
                if (member.getChatState() == ConfMember.ChatState.STATE_HAND_UP) {
                    raised++;
                }
            }
        }
        // For example, two members in STATE_HAND_UP make the view visible with its text formatted
        // with 2. Zero hides the view but still sets its text.
        countView.setVisibility(raised > 0 ? View.VISIBLE : View.GONE);
        countView.setText(fragment.getString(R.string.classroom_raise_hand_count, raised));
    }
}
