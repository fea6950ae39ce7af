/*
 * Builds the push channel object selected by an integer read from PushConfig (default 0) and
 * records that choice in the static channelType.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.push.fa;

public class MessageChannelFactory {

    public static int channelType;

    public static com.xiaomi.push.eu create(Context context) {
        int channelType2 = PushConfig.getInstance(context).getInt(com.xiaomi.push.ia.HeartbeatPolicyInt.a(), 0);
        // When PushEnv is disabled the configured value is replaced with 1, which selects
        // SimpleHeartbeat. Values other than 0, 1 and 2 fall back to the same class as 0.
        if (!PushEnv.isEnabled()) {
            channelType2 = 1;
        }

        channelType = channelType2;
        int i = channelType2;
        switch (i) {
            case 0:
                return new fa(context);
            case 1:
                return new SimpleHeartbeat(context);
            case 2:
                return new com.xiaomi.push.z(context);
            default:
                return new fa(context);
        }
    }
}
