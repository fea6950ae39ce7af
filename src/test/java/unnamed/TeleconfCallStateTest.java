package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.alibaba.android.teleconf.widget.ConferenceFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Arrays;

/** Missed VoIP call tracking and the void-conference float window. */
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

    @Test
    public void voidConferenceShowsItsFloatWindowAndResetHidesIt() {
        VoidConferenceFloatController controller = (VoidConferenceFloatController) VoidConferenceFloatController.getInstance();
        assertTrue(controller.isVoidConference());

        controller.showFloatWindow();
        ShadowLooper.idleMainLooper();
        ConferenceFloatView view = controller.floatView;
        assertNotNull(view);
        assertEquals("Video conference in progress", view.tipView.getText().toString());
        assertEquals(View.VISIBLE, view.getVisibility());

        controller.resetState();
        ShadowLooper.idleMainLooper();
        assertNull(controller.floatView);
        assertEquals(View.GONE, view.getVisibility());
    }
}
