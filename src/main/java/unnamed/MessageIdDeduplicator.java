/*
 * Decides whether a push message id was already seen for a registration id, keeping the latest ids
 * per registration id in the static map and in the "push_message_ids" preferences as one
 * comma-joined string. The stored string is loaded only on the first check for a registration id,
 * and every new id rewrites it. All of this runs under the shared lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * 对接收到的message去重。
 */
public class MessageIdDeduplicator {

    public static Object lock = new Object();
    public static Map<String, Queue<String>> messageIdQueues = new HashMap<String, Queue<String>>();
    private static final int MAX_MSG_ID_SIZE = 25;

    /**
     * 判断该消息是否重复
     */
    public static boolean isDuplicateMessage(XMPushService context, String regId, String msgId) {
        synchronized (lock) {
            SharedPreferences preferences = context.getSharedPreferences("push_message_ids",
                    Context.MODE_PRIVATE);
            // The preferences are read only when this registration id has no queue in memory yet;
            // after that, the map copy answers every later call.
            Queue<String> curMessageIdQueue = messageIdQueues.get(regId);

            /**
             * 检查是否在内存里存在，如果不存在就去load一下
             */
            if (curMessageIdQueue == null) {
                String strMessageIds = preferences.getString(regId, "");
                String[] msgIds = strMessageIds.split(",");
                LinkedList<String> messageIdQueue = new LinkedList<String>();
                for (String messageId : msgIds) {
                    messageIdQueue.add(messageId);
                }

                messageIdQueues.put(regId, messageIdQueue);
                curMessageIdQueue = messageIdQueue;
            }

            /**
             * 判断是否包含某个消息，如果包含，那么就直接返回，是重复消息
             */
            if (curMessageIdQueue.contains(msgId)) {
                return true;
            }

            /**
             * 如果当前消息没有重复，就把当前消息加入到队列里面
             */
            curMessageIdQueue.add(msgId);
            int messageQueueSize = curMessageIdQueue.size();
            // Keeps at most MAX_MSG_ID_SIZE ids: with 25 stored, adding a 26th makes the size 26,
            // and poll drops the oldest id at the head, leaving 25.
            if (messageQueueSize > MAX_MSG_ID_SIZE) {
                curMessageIdQueue.poll();
            }

            String strMessageIds = StringUtils.join(curMessageIdQueue, ",");
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString(regId, strMessageIds);
            // commit writes synchronously while the lock is still held, so the stored string
            // matches the queue before false is returned.
            editor.commit();

            return false;
        }

    }
}
