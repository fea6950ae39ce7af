package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** Holds the meeting of the live class that runs now, for the pages of the class. */
public final class ClassroomSessionHolder {
    public static final ClassroomSessionHolder INSTANCE = new ClassroomSessionHolder();

    private volatile IConfSession session;

    private ClassroomSessionHolder() {
    }

    public IConfSession getSession() {
        return session;
    }

    public void setSession(IConfSession session) {
        this.session = session;
    }
}
