/*
 * Checks under Robolectric that the launcher activity calls unregisterListener on the red-packet
 * service held by the service manager, passing the application context. The call comes on the
 * first resume and is not repeated on later resumes. The test registers a recording subclass
 * before building the activity, and the after-hook puts a plain instance back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;
import com.alibaba.android.rimet.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The home red-packet plugin (job 30): once the user has entered the home screen, the red-packet listener goes. */
@RunWith(RobolectricTestRunner.class)
public class HomeRedPacketPluginTest {
    /**
     * Contexts passed to the recording service's unregisterListener, in call order; its size is
     * the number of calls.
     */
    private final List<Context> unregistered = new ArrayList<>();

    @After
    public void plainRedPackets() {
        // Restores a plain service after each test, because the service manager singleton would
        // otherwise keep the recorder and its list.
        ServiceManager.getInstance().registerService(RedPacketInterface.class, new RedPacketInterface());
    }

    @Test
    public void enteringTheHomeScreenUnregistersTheRedPacketListenerOnce() {
        // Registered before the activity is resumed, so the call made on resume reaches this
        // recorder.
        ServiceManager.getInstance().registerService(RedPacketInterface.class, new RedPacketInterface() {
            @Override
            public void unregisterListener(Context context) {
                unregistered.add(context);
            }
        });
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).create().start();
        // Create and start alone make no call; the unregister waits for resume.
        assertEquals(0, unregistered.size());

        home.resume();
        assertEquals(1, unregistered.size());
        assertEquals(RuntimeEnvironment.getApplication(), unregistered.get(0));

        // A second pause and resume adds no call, so the unregister happens once per activity and
        // not once per resume.
        home.pause().resume();
        assertEquals(1, unregistered.size());
        home.pause().stop().destroy();
    }
}
