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
}
