/*
 * Applies for link-mic as a viewer through the strategy factory, then checks the result in two
 * places: the callback trail and the local server's tables. Each strategy gets a callback that
 * records one word per event into heard, so a test can compare the exact sequence. The applies
 * table and the interaction-setting table are cleared after every test, so a stored setting or
 * queue does not reach the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.live.idl.models.LiveInteractionSetting;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.mcslive.ILiveSession;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** A viewer's link-mic application of a group live, through the player's strategy factory. */
@RunWith(RobolectricTestRunner.class)
public class LinkMicStrategyImplTest {

    /**
     * JUnit builds a new test object for each test, so this list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    @After
    public void clear() {
        LocalServer.getInstance().table("link_mic_applies").clear();
        LocalServer.getInstance().table("live_interaction_setting").clear();
    }

    private IClientLinkMicStrategy strategy(String uuid) {
        // The params carry a conversation id, the live uuid and a third value fixed at 7; for the
        // group live type the factory is expected to return a strategy.
        IClientLinkMicStrategy strategy = LinkMicStrategyFactory.create(new IClientLinkMicStrategy.Params("group-9", uuid, "7"), LiveType.GROUP_LIVE);
        strategy.addLinkMicCallback(new IClientLinkMicStrategy.OnLinkMicCallback() {
            // Both success overloads record the same word, so the trail does not show which one
            // fired.
            @Override public void onLinkMicSuccess() { heard.add("success"); }
            @Override public void onLinkMicSuccess(ILiveSession liveSession) { heard.add("success"); }
            @Override public void onCancelLinkMic() { heard.add("cancel"); }
            @Override public void onReceiveLinkMic() { heard.add("receive"); }
            @Override public void onRequestLinkMic() { heard.add("request"); }
            @Override public void onLinkMicListData(List<Long> userIds) { heard.add("list"); }
            @Override public void onEndLinkMic() { heard.add("end"); }
            @Override public void onStopRing(String confId, int stopCode, String stopReason) { heard.add("stopRing"); }
        });
        return strategy;
    }

    @SuppressWarnings("unchecked")
    private static Set<Long> applicants(String uuid) {
        // The applies table maps a live uuid to the set of applicant uids; a uuid never applied to
        // gives null, not an empty set.
        return (Set<Long>) LocalServer.getInstance().table("link_mic_applies").get(uuid);
    }

    @Test
    public void applyingPutsTheViewerInTheAnchorsQueue() {
        IClientLinkMicStrategy strategy = strategy("live-apply");
        strategy.requestLinkMic();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("request"), heard);
        assertTrue(applicants("live-apply").contains(UserContext.getInstance().getCurrentUid()));
    }

    @Test
    public void aLiveThatTakesNoViewersRefusesTheApplicationWithItsReason() {
        LiveInteractionSetting setting = new LiveInteractionSetting();
        setting.allowAudienceLinkMic = false;
        // A setting that refuses audience link-mic, stored under this uuid, is expected to stop
        // the application before any callback and before the queue is written, and to show the
        // reason as a toast.
        LocalServer.getInstance().table("live_interaction_setting").put("live-closed", setting);
        strategy("live-closed").requestLinkMic();
        ShadowLooper.idleMainLooper();
        assertTrue(heard.isEmpty());
        assertNull(applicants("live-closed"));
        assertEquals("The anchor does not take viewers on the stream", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherLivesThanGroupAndOrgLivesHaveNoLinkMic() {
        // The factory is expected to return null for a public live, so callers must handle having
        // no strategy.
        assertNull(LinkMicStrategyFactory.create(new IClientLinkMicStrategy.Params("c", "u", "7"), LiveType.PUBLIC_LIVE));
    }
}
