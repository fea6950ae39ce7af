package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The web views' timers pause once the app has stayed in the background for a minute. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPauseManagerTest {

    @Test
    public void timersPauseOnlyAfterAMinuteInTheBackground() {
        BackgroundPauseManager manager = BackgroundPauseManager.getInstance();
        manager.registerLifecycle();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        activity.pause().stop();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        activity.restart().resume();
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertFalse("back within the minute: no pause", manager.timersPaused);

        activity.pause().stop();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(manager.timersPaused);
    }
}
