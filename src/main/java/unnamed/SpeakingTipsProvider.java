package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.view.TeleConfHeaderView;

/** Makes the running meeting's header of who speaks (TeleConfHeaderView) for the meeting. */
public class SpeakingTipsProvider {
    public View createView(Context context, IConfSession session) {
        if (context == null || session == null) {
            return null;
        }
        TeleConfHeaderView view = new TeleConfHeaderView(context);
        view.setConfSession(session);
        return view;
    }
}
