package unnamed;

import android.app.Activity;

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;
import com.alibaba.wukong.im.Conversation;

/**
 * Sends a red packet (money) in a chat. Payment is not in this build: while the red-packet module is
 * not available nothing is sent and the user is told so.
 */
public final class RedPacketSender {
    private RedPacketSender() {
    }

    public static void send(Activity activity, Conversation conversation, long[] receiverIds, double amount, String greetings,
                            int count, Object extras) {
        if (!RedPacketInterface.getInstance().isRedPacketEnabled()) {
            OneLiveLogger.log("RedPacketSender: red packets are not available");
            ToastUtils2.showToast(StringResIds.dt_live_red_packet_unavailable);
        }
    }
}
