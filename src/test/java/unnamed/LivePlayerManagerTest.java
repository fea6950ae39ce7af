/*
 * Checks three things on the singleton player manager: when a session is reused, what it answers
 * with no session, and the public-live comment path. Because the manager is shared, setUp and
 * tearDown null its current session, and the enter-params switch is turned on before each test and
 * cleared after it. The enter helper mirrors entering a live: it creates a session and then
 * records the live type from the same params.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.avbase.barrage.plugin.IBarrageView;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.player.ISession;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The player manager holds one play session: same live and type reuse it, anything else replaces it. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerManagerTest {
    /**
     * This is the singleton itself, so any state written here outlives the test unless it is
     * reset.
     */
    private final LivePlayerManager manager = LivePlayerManager.getInstance();

    @Before
    public void setUp() {
        manager.currentSession = null;
        GaeaConfigInterface.getInstance().update("live", "live_session_enter_params_android", "true");
    }

    @After
    public void tearDown() {
        manager.currentSession = null;
        GaeaConfigInterface.getInstance().update("live", "live_session_enter_params_android", null);
    }

    /**
     * Only the uuid and the live type's value are set; the rest of the play object keeps its
     * defaults.
     */
    private static LiveEnterParams params(String uuid, LiveType type) {
        LiveEnterParams params = new LiveEnterParams();
        params.livePlayObject = new LivePlayObject();
        params.livePlayObject.uuid = uuid;
        params.liveType = type.value();
        return params;
    }

    private ISession enter(LiveEnterParams params) {
        ISession session = manager.createSession(params);
        manager.initLiveType(params);
        return session;
    }

    @Test
    public void sameLiveAndTypeReuseTheSessionOtherwiseItIsReplaced() {
        // Worked through: live-1 as a group live makes the first session, and the same pair
        // returns that very session. The same live as a public live gets a new session. live-2
        // then gets another, and it becomes the only live reported as the same.
        ISession first = enter(params("live-1", LiveType.GROUP_LIVE));
        assertTrue(manager.isSameLive("live-1"));
        assertEquals("live-1", first.getData().getLiveUuid());

        assertSame(first, enter(params("live-1", LiveType.GROUP_LIVE)));

        ISession otherType = enter(params("live-1", LiveType.PUBLIC_LIVE));
        assertNotSame(first, otherType);

        ISession otherLive = enter(params("live-2", LiveType.PUBLIC_LIVE));
        assertNotSame(otherType, otherLive);
        assertTrue(manager.isSameLive("live-2"));
        assertFalse(manager.isSameLive("live-1"));
    }

    @Test
    public void withTheSwitchOffTheSessionCarriesNoLive() {
        // With the switch cleared, the session is expected to carry no uuid, so the manager no
        // longer reports live-1.
        GaeaConfigInterface.getInstance().update("live", "live_session_enter_params_android", null);
        ISession session = manager.createSession(params("live-1", LiveType.GROUP_LIVE));
        assertEquals(null, session.getData().getLiveUuid());
        assertFalse(manager.isSameLive("live-1"));
    }

    @Test
    public void withoutASessionTheManagerAnswersNothingPlays() {
        // With currentSession null, each query is expected to answer false rather than fail, even
        // for a null uuid.
        assertTrue(manager.hasNoSession());
        assertFalse(manager.isPlaying());
        assertFalse(manager.isInSmall());
        assertFalse(manager.isSameLive(null));
        assertFalse(manager.isForecast());
    }

    @Test
    public void aPublicLiveCommentIsSentToItsRoomAndListedBack() {
        LiveEnterParams params = params("live-9", LiveType.PUBLIC_LIVE);
        enter(params);
        // initScene, run after enter, is expected to pick the public-live barrage plugin for this
        // type.
        manager.initScene(params);
        IBarragePlugin plugin = manager.getBarragePlugin();
        assertTrue(plugin instanceof PublicLiveBarragePlugin);
        // The plugin is bound to live-9, with null as the first argument.
        plugin.init(null, "live-9");

        // The sent comment is expected back after idling, so the view only gathers contents in
        // addBarrage and its other callbacks do nothing.
        plugin.sendComment("hello");
        ShadowLooper.idleMainLooper();
        final List<String> shown = new ArrayList<>();
        plugin.getCommentList(new IBarrageView() {
            @Override
            public void updateItem(IBarrageData data) {
            }

            @Override
            public void addBarrage(List<IBarrageData> data, boolean replace) {
                for (IBarrageData row : data) {
                    shown.add(row.getContent());
                }
            }

            @Override
            public void addBarrageOnPosition(IBarrageData data, int position, boolean top) {
            }

            @Override
            public IBarrageData removeItem(long messageId) {
                return null;
            }
        }, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shown.size());
        assertEquals("hello", shown.get(0));
    }
}
