package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;

/** What the meeting's state allows its host. */
public final class HostChecks {
    private HostChecks() {
    }

    public static boolean isForceMuted(IConfSession session) {
        ControlService control = session.getAPI(ControlService.class);
        return control != null && control.isForceMuted();
    }

    /** Whether the user may turn the mic on without asking: as host, or while no forced mute holds. */
    public static boolean canUnmuteDirectly(IConfSession session) {
        return session != null && (session.getSelf().isHost(true) || !isForceMuted(session));
    }

    /** What the picker is told of the user's role: "host" for a host or co-host, else empty. */
    public static String resolveFlag(IConfSession session) {
        return session != null && session.getSelf() != null && session.getSelf().isHost(true) ? "host" : "";
    }
}
