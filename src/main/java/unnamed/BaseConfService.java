package unnamed;

import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** A service of one meeting: the meeting attaches it when it makes it and destroys it at its end. */
public abstract class BaseConfService {
    private Context context;
    private IConfSession session;

    public void attach(Context context, IConfSession session) {
        init(context, session);
    }

    public void bindSession(Context context, IConfSession session) {
        this.context = context;
        this.session = session;
    }


    public IConfSession getSession() {
        return session;
    }

    public void onDestroy() {
    }

    /** Sets the service up for the meeting; attach runs it. */
    public void init(Context context, IConfSession session) {
        bindSession(context, session);
    }
}
