/*
 * Registers a ConfErrorPushListener for sync topic 4242 and a push observer on ConfMessageCenter,
 * then syncs a list holding a null and one error model. It checks that the ack reports success and
 * that the observer receives only the error, exactly once, with 4242 as its first argument and the
 * same model object as its second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.teleconf.sdk.idl.model.ConfErrorPushModle;
import com.alibaba.android.teleconf.sdk.observers.ConfMessageCenter;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A conference's pushed errors, synced down and handed to the meeting's observers. */
@RunWith(RobolectricTestRunner.class)
public class ConfErrorPushListenerTest {

    @Test
    public void syncedErrorsAreAckedAndDispatchedSkippingNulls() {
        List<Object[]> pushes = new ArrayList<>();
        ConfMessageCenter.PushObserver observer = (confId, push, type, extra) -> pushes.add(new Object[]{confId, push});
        ConfMessageCenter.getInstance().addPushObserver(observer);
        SyncService.getInstance().registerHandler(new ConfErrorPushListener(4242));

        ConfErrorPushModle error = new ConfErrorPushModle();
        SyncAck ack = new SyncAck();
        SyncService.getInstance().sync(4242, Arrays.asList(null, error), ack);
        // Dispatch to observers passes through the main looper, so it is idled before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(ack.result());
        // The list held two entries but the observer saw one, so the null was skipped rather than
        // passed on.
        assertEquals(1, pushes.size());
        assertEquals(4242, pushes.get(0)[0]);
        assertSame(error, pushes.get(0)[1]);
        // The observer is removed from the shared ConfMessageCenter singleton.
        ConfMessageCenter.getInstance().removePushObserver(observer);
    }
}
