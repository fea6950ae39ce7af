package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alibaba.android.teleconf.data.ConfRecordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Arrays;

/** Missed VoIP call tracking. */
@RunWith(RobolectricTestRunner.class)
public class TeleconfCallStateTest {

    private static ConfRecordItem record(int type, int direction, int status) {
        ConfRecordItem item = new ConfRecordItem();
        item.callerId = 7L;
        item.beginTime = 1700000000L;
        item.type = type;
        item.direction = direction;
        item.status = status;
        return item;
    }

    @Test
    public void onlyCallsThatReachThisDeviceAsVoipCalleeAreMonitored() {
        MissedCallNotifier notifier = MissedCallNotifier.getInstance();
        notifier.flush();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        notifier.handleCallRecords(Arrays.asList(null,
                record(ConfRecordItem.TYPE_VOIP, ConfRecordItem.DIRECTION_OUTGOING, ConfRecordItem.STATUS_MISSED),
                record(0, ConfRecordItem.DIRECTION_INCOMING, ConfRecordItem.STATUS_MISSED)));
        assertFalse(notifier.isRecentlyNotified());

        notifier.handleCallRecords(Arrays.asList(
                record(ConfRecordItem.TYPE_VOIP, ConfRecordItem.DIRECTION_INCOMING, ConfRecordItem.STATUS_MISSED)));
        assertTrue(notifier.isRecentlyNotified());
    }
}
