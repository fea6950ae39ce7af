/*
 * Tests three pieces of notification code. LocalPushRegistry sends local pushes to the handler
 * registered for their display type, NotificationThrottle decides whether to vibrate, and
 * PushCodeClassifier puts a conversation's push code into a class. The registry and the throttle
 * are shared static or singleton state, so each test sets what it reads just before reading it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.rimet.notification.bean.NotificationObject;
import com.alibaba.android.rimet.notification.localpush.LocalPushTypeEnum;
import com.alibaba.android.rimet.notification.localpush.impl.ILocalPush;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local push dispatch by type, the vibration throttle and the push-code classes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void localPushesGoToTheHandlerOfTheirType() {
        List<String> calls = new ArrayList<>();
        // The banner handler logs each call with its uuid, so one list shows which calls reached
        // it and in what order.
        LocalPushRegistry.registerPushHandler(LocalPushTypeEnum.BANNER, new ILocalPush() {
            @Override
            public void accept(NotificationObject n) {
                calls.add("accept:" + n.uuid);
            }

            @Override
            public void cancel(NotificationObject n) {
                calls.add("cancel:" + n.uuid);
            }

            @Override
            public void update(NotificationObject n) {
                calls.add("update:" + n.uuid);
            }

            @Override
            public void clear() {
                calls.add("clear");
            }
        });
        NotificationObject banner = new NotificationObject();
        banner.uuid = "b";
        banner.displayType = LocalPushTypeEnum.BANNER.pushType;
        NotificationObject unknown = new NotificationObject();
        unknown.displayType = 99;
        // Only the banner is accepted: the null entry is skipped, and type 99 has no registered
        // handler.
        LocalPushRegistry.dispatchNotifications(Arrays.asList(banner, null, unknown));
        LocalPushRegistry.updateNotification(banner);
        // Cancelling the type-99 push reaches no handler, so no "cancel" entry appears, while
        // clearAllPushes does reach the banner handler.
        LocalPushRegistry.cancelNotification(unknown);
        LocalPushRegistry.clearAllPushes();
        assertEquals(List.of("accept:b", "update:b", "clear"), calls);
    }

    @Test
    public void vibrationIsThrottledLongerBetweenConversations() {
        NotificationThrottle throttle = NotificationThrottle.getInstance();
        long now = System.currentTimeMillis();
        // 500 ms after the last vibration is too soon for a false call. After that false call, a
        // true call at 1500 ms vibrates.
        throttle.lastVibrateTime = now - 500;
        assertFalse(throttle.shouldVibrate(false));
        throttle.lastVibrateTime = now - 1500;
        assertTrue(throttle.shouldVibrate(true));
        // two conversations in a row: the gap is 3000 ms
        throttle.lastVibrateTime = System.currentTimeMillis() - 2000;
        assertFalse(throttle.shouldVibrate(true));
        // a clock that went back allows it and resets the reference
        throttle.lastVibrateTime = System.currentTimeMillis() + 60_000;
        assertTrue(throttle.shouldVibrate(true));
    }

    @Test
    public void pushCodesFallInHalfOpenRanges() {
        // Codes and expected classes pair by index. The neighbours 31000 and 31001 land in classes
        // 2 and 3, so one range ends exactly at its bound. 40000 and 0 fall in no range and give
        // 0.
        int[] codes = {1, 31000, 31001, 33500, 35000, 40000, 0};
        int[] classes = {1, 2, 3, 5, 4, 0, 0};
        for (int i = 0; i < codes.length; i++) {
            ConversationItem item = new ConversationItem();
            item.setPushCode(codes[i]);
            assertEquals("code " + codes[i], classes[i], PushCodeClassifier.classify(item));
        }
        // A null item gives class 0, the same as an unmatched code.
        assertEquals(0, PushCodeClassifier.classify(null));
    }
}
