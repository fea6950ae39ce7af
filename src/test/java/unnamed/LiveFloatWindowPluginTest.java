/*
 * Builds a live float window plugin for a chat with a config switch turned on and a fake strip
 * that logs each call. It then refreshes the window after changing the live's status. The tests
 * compare the exact order of calls on the strip. tearDown sets the switch back to null so that
 * later tests see it unset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.player.half.HalfViewV2;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.android.dingtalkim.chatcontext.ui.onebox.OneBoxCenter;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A chat's live window: the live's half view, and the strip told when the live ends. */
@RunWith(RobolectricTestRunner.class)
public class LiveFloatWindowPluginTest {

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().update("live", "enable_tplus_android", null);
    }

    /**
     * Holds the strip's calls as short strings in call order; each assertion matches the whole
     * list.
     */
    private final List<String> strip = new ArrayList<>();

    @Test
    public void theWindowShowsTheLiveAndTheStripHearsItEnd() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        LiveFloatWindowPlugin plugin = livePlugin(chat);
        // With the switch on, the created view is expected to be the half view.
        assertTrue(plugin.getView() instanceof HalfViewV2);

        // Status 3 is expected to remove the list listener first, then report state 0 and a
        // visible view.
        plugin.livePlayObject.status = 3;
        plugin.refreshView(chat, plugin.floatWindowObject);

        assertEquals(java.util.Arrays.asList("removed", "state 0", "view true"), strip);
    }

    @Test
    public void aStoppedLiveLeavesItsWindowSuspended() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        LiveFloatWindowPlugin plugin = livePlugin(chat);

        // Status 2 gives suspended true in place of the removal, followed by the same state and
        // view calls.
        plugin.livePlayObject.status = 2;
        plugin.refreshView(chat, plugin.floatWindowObject);

        assertEquals(java.util.Arrays.asList("suspended true", "state 0", "view true"), strip);
    }

    private LiveFloatWindowPlugin livePlugin(Activity chat) {
        // The switch is set before the view is created, so createView reads it as on.
        GaeaConfigInterface.getInstance().update("live", "enable_tplus_android", "true");
        FloatWindowObject window = new FloatWindowObject();
        window.type = FloatWindowObject.FloatWindowType.LIVING.type;
        window.cid = "group-1";
        // The extension holds the live uuid, the title and status 1; createView is expected to
        // fill livePlayObject from it, since the tests then overwrite its status.
        window.extension = JsonParser.parseString("{\"uuid\":\"live-1\",\"title\":\"Weekly review\",\"status\":1}").getAsJsonObject();
        LiveFloatWindowPlugin plugin = new LiveFloatWindowPlugin();
        plugin.floatWindowObject = window;
        // The adapter holds only this one window.
        plugin.floatWindowAdapter = new FloatWindowAdapter();
        plugin.floatWindowAdapter.setWindows(Collections.singletonList(window));
        plugin.oneBoxCenter = new OneBoxCenter() {
            @Override
            public View getView() {
                // The fake has no view of its own; the tests read only its logged calls.
                return null;
            }

            @Override
            public void setSuspended(boolean suspended) {
                strip.add("suspended " + suspended);
            }

            @Override
            public void setSessionState(int state) {
                strip.add("state " + state);
            }

            @Override
            public void removeListChangeListener(boolean notify) {
                strip.add("removed");
            }

            @Override
            public void viewStatus(boolean visible, boolean expanded) {
                strip.add("view " + visible);
            }
        };

        // A bare FrameLayout serves as the parent, with null as the second argument.
        plugin.createView(chat, null, new FrameLayout(chat));
        return plugin;
    }
}
