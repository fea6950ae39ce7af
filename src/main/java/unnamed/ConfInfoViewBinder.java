/*
 * Fills one TextView under a given root with the meeting's formatted id, and adds a locked label
 * when the session reports the meeting as locked.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** Binds the meeting's info line of a sheet: the meeting's id, and whether it is locked. */
public class ConfInfoViewBinder {
    private final IConfSession session;
    private final FragmentManager fragmentManager;

    public ConfInfoViewBinder(IConfSession session, FragmentManager fragmentManager) {
        this.session = session;
        this.fragmentManager = fragmentManager;
    }

    public void bind(View root) {
        TextView info = root.findViewById(R_id.tv_bottom_conf_info);
        // Returns without changes when the root lacks the view or there is no session, so the view
        // keeps whatever text it had.
        if (info == null || session == null) {
            return;
        }
        String id = root.getContext().getString(com.alibaba.android.rimet.R.string.conf_info_id, session.getConfId());
        if (session.getLockStatus() == ConfInfo.LockStatus.Locked) {
            // Two spaces separate the id text from the locked label, e.g. the formatted id, then "
            // ", then the label.
            id = id + "  " + root.getContext().getString(com.alibaba.android.rimet.R.string.conf_info_locked);
        }
        info.setText(id);
    }
}
