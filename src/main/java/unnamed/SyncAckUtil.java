/*
 * Acknowledges a sync as successful when an ack is present, and logs the reason either way.
 */
package unnamed;

import com.alibaba.wukong.sync.SyncAck;

public class SyncAckUtil {

    public static void acknowledge(SyncAck ack, String reason) {
        if (ack != null) {
            ack.success();
            DingLogger.d(reason);
        } else {
            DingLogger.d("no ack. msg=", reason);
        }
    }
}
