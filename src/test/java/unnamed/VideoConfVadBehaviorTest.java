/*
 * Checks that VideoConfVadBehavior, attached to a ConfSession and started, switches the session's
 * "vad" audio processing on. A voice-presence event then yields one tip and switches "vad" off,
 * and "vad" comes back on only when the mic is closed again. In the first test, tips go to a
 * handler registered for the session. In the second, none is registered and the same text shows as
 * a toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.statistic.Event;
import com.alibaba.android.teleconf.data.TeleRemindItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import owt.base.McsCode;

/** The speaking-while-muted tip of a meeting. */
@RunWith(RobolectricTestRunner.class)
public class VideoConfVadBehaviorTest {

    /**
     * Blocks until TaskScheduler has run a countdown queued at this point, and fails the test if
     * that takes over 5 seconds; the first test calls it between each step and its asserts.
     */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskScheduler.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void voiceWhileMutedShowsTheTipOnceAndTheMicDecidesTheReporting() throws Exception {
        ConfSession session = new ConfSession(RuntimeEnvironment.getApplication());
        List<TeleRemindItem> tips = new ArrayList<>();
        // TeleRemindHandler.instance is a static, shared instance, so this registration is undone
        // at the end of the test.
        TeleRemindHandler.instance.register(session, item -> tips.add(item));
        VideoConfVadBehavior behavior = new VideoConfVadBehavior();
        behavior.attach(session);
        behavior.startListening();
        drain();
        assertTrue(session.getAudioProcessingCtl().isEnabled("vad"));

        // One voice-presence event gives exactly one tip, with duration 8000, and turns "vad" off,
        // so a second event would not reach the behavior through voice detection.
        session.dispatchEvent(new Event(McsCode.kMcsApmVoicePresence.getCode()));
        drain();
        assertEquals(1, tips.size());
        assertEquals("You are speaking while muted", tips.get(0).content);
        assertEquals(8000L, tips.get(0).duration);
        assertFalse(session.getAudioProcessingCtl().isEnabled("vad"));

        // Opening the mic keeps "vad" off; closing it again switches "vad" back on.
        session.setMicOpen(true);
        drain();
        assertFalse(session.getAudioProcessingCtl().isEnabled("vad"));
        session.setMicOpen(false);
        drain();
        assertTrue(session.getAudioProcessingCtl().isEnabled("vad"));
        TeleRemindHandler.instance.unregister(session);
    }

    @Test
    public void withoutATipsAreaTheTipIsAToast() {
        ConfSession session = new ConfSession(RuntimeEnvironment.getApplication());
        VideoConfVadBehavior behavior = new VideoConfVadBehavior();
        behavior.attach(session);
        behavior.startListening();
        session.dispatchEvent(new Event(McsCode.kMcsApmVoicePresence.getCode()));
        // Runs what is pending on the main looper, where the toast is shown, before its text is
        // read; this test does not drain TaskScheduler.
        ShadowLooper.idleMainLooper();
        assertEquals("You are speaking while muted", ShadowToast.getTextOfLatestToast());
    }
}
