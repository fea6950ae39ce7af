/*
 * Shows the session's conference title in the bound text view. bindView only stores the view;
 * setSession and resume each re-read the title, so the view has to be bound before those calls for
 * text to appear.
 */
package unnamed;

import android.widget.TextView;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** The class title in a running class's title bar: the meeting's title. */
public class TitlePresenter {
    private TextView titleView;
    private IConfSession session;

    public void bindView(TextView view) {
        titleView = view;
    }

    public void setSession(IConfSession session) {
        this.session = session;
        refresh();
    }

    public void resume() {
        refresh();
    }

    public void destroy() {
        titleView = null;
        session = null;
    }

    private void refresh() {
        // A missing session or missing conference info leaves the current text as it is rather
        // than clearing it.
        ConfInfo info = session == null ? null : session.getConfInfo();
        if (titleView != null && info != null) {
            titleView.setText(info.title);
        }
    }
}
