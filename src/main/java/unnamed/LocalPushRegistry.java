/*
 * Routes local notifications to handlers kept per push type in one static, thread-safe map.
 * Handlers are registered under the type enum's pushType; dispatch, cancel and update then look up
 * the handler by each notification's displayType, so a notification is handled only if its
 * displayType equals some registered pushType. clearAllPushes asks every registered handler to
 * clear.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.rimet.notification.bean.NotificationObject;
import com.alibaba.android.rimet.notification.localpush.LocalPushTypeEnum;
import com.alibaba.android.rimet.notification.localpush.impl.ILocalPush;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalPushRegistry {

    public static final Map<Integer, ILocalPush> pushHandlers = new ConcurrentHashMap<>();

    /**
     * 注册各个推送的handler
     *
     * @param type        推送的类型
     * @param pushHandler localhandler
     */
    public static void registerPushHandler(@NonNull LocalPushTypeEnum type, @NonNull ILocalPush pushHandler) {
        // A later registration for the same type replaces the earlier handler; a ConcurrentHashMap
        // rejects null, so a null handler would throw.
        pushHandlers.put(type.pushType, pushHandler);
    }

    public static void dispatchNotifications(Collection<NotificationObject> notificationObjectList) {
        if (CollectionUtils4.isEmpty(notificationObjectList)) {
            return;
        }
        // Null entries and notifications whose displayType has no handler are skipped silently, so
        // one bad entry does not stop the rest.
        for (NotificationObject notificationObject : notificationObjectList) {
            if (notificationObject == null) {
                continue;
            }
            ILocalPush pushHandler = getPushHandler(notificationObject.displayType);
            if (pushHandler == null) continue;
            pushHandler.accept(notificationObject);
        }
    }

    public static ILocalPush getPushHandler(int type) {
        // Returns null for an unregistered type; callers check for that.
        return pushHandlers.get(type);
    }

    public static void clearAllPushes() {
        for (ILocalPush pushHandler : pushHandlers.values()) {
            if (pushHandler != null) {
                pushHandler.clear();
            }
        }
    }

    public static void cancelNotification(NotificationObject notificationObject) {
        if (notificationObject == null) {
            return;
        }
        ILocalPush pushHandler = getPushHandler(notificationObject.displayType);
        if (pushHandler == null) return;
        pushHandler.cancel(notificationObject);
    }

    public static void updateNotification(NotificationObject notificationObject) {
        if (notificationObject == null) {
            return;
        }
        ILocalPush pushHandler = getPushHandler(notificationObject.displayType);
        if (pushHandler == null) return;
        pushHandler.update(notificationObject);
    }
}
