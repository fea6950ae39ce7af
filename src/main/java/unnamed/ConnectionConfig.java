/*
 * Immutable bundle of one connection's settings: the host, the secure and persistent flags, and
 * the auth, heartbeat and data-frame callback objects. All are set once at construction and
 * exposed as public final fields.
 */
package unnamed;

import anet.channel.DataFrameCb;
import anet.channel.IAuth;
import anet.channel.heartbeat.IHeartbeat;

public class ConnectionConfig {
    public final String host;
    public final boolean persistent;
    public final IAuth auth;
    public final IHeartbeat heartbeat;
    public final DataFrameCb dataCallback;
    public final boolean secure;

    /**
     * Arguments come in the order host, secure, persistent, which differs from the field order, so
     * callers must take care not to swap the two booleans.
     */
    public ConnectionConfig(String host,boolean secure ,boolean persistent, IAuth auth, IHeartbeat heartbeat, DataFrameCb dataCallback) {
        this.host = host;
        this.persistent = persistent;
        this.auth = auth;
        this.secure = secure;
        this.heartbeat = heartbeat;
        this.dataCallback = dataCallback;
    }

    public static ConnectionConfig create(String host, boolean secure ,boolean persistent, IAuth auth, IHeartbeat heartbeat, DataFrameCb dataCallback) {
        return new ConnectionConfig(host,secure,persistent, auth, heartbeat, dataCallback);
    }
}
