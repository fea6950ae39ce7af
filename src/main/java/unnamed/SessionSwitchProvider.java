/*
 * Adapts a SessionConfig to the ClientSwitchProvider interface by holding it in a public final
 * field set once at construction.
 */
package unnamed;

import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.mozi.client.ClientSwitchProvider;

/** A client's switches: those of its session. */
public class SessionSwitchProvider implements ClientSwitchProvider {
    public final SessionConfig sessionConfig;

    public SessionSwitchProvider(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }
}
