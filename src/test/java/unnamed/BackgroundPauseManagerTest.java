package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The web timers' background pause, as the app's start leaves it: a release build with the switch
 * "gray_4725x_android_pause_timers" off (its default) sets up no pause manager, so the timers run on in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPauseManagerTest {

    @Test
    public void withTheDefaultsTheStartLeavesTheWebTimersRunningInTheBackground() {
        ShadowLooper.idleMainLooper();
        assertTrue("the web core's setup ran at the start", UCCoreInitState.initFinished);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        activity.pause().stop();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertNull(BackgroundPauseManager.instance);
    }
}
