package unnamed;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

/** Whether an operation that a client started is past caring: its client is gone. */
public final class TimeUtils2 {
    private TimeUtils2() {
    }

    public static boolean isExpired(McsClientInterface client, long startTime) {
        return !McsUtils.isValid(client);
    }
}
