package unnamed;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

/** Checks of the engine's media clients. */
public final class McsUtils {
    private McsUtils() {
    }

    /** A client that has its engine's client behind it. */
    public static boolean isValid(McsClientInterface client) {
        return client != null && client.getClient() != null;
    }
}
