/*
 * Feeds power messages to a handler bound to a fake session and checks what the handler calls on
 * it. The fake is a dynamic proxy: getData returns a shared PlayerData. Every other call with
 * arguments logs the method name and first argument into calls, and the last argument into
 * payloads, so a payload is read by its position in the log. Messages reach the handler either
 * through the global change notifier, where only the live's topic is expected to get through, or
 * directly through dispatchMessage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.session.ILivePlaySession;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Power messages of one live routed to its session's events and data. */
@RunWith(RobolectricTestRunner.class)
public class LivePowerMessageHandlerTest {
    private final PlayerData data = new PlayerData();
    private final List<String> calls = new ArrayList<>();
    private final List<Object> payloads = new ArrayList<>();

    private ILivePlaySession session() {
        return (ILivePlaySession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ILivePlaySession.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getData")) {
                        return data;
                    }
                    if (args != null) {
                        calls.add(method.getName() + ":" + args[0]);
                        payloads.add(args[args.length - 1]);
                    }
                    return null;
                });
    }

    private static PowerMessage message(String topic, int type, String json) {
        PowerMessage message = new PowerMessage();
        message.topic = topic;
        message.type = type;
        // The body is the JSON text's bytes in the platform default charset.
        message.data = json.getBytes();
        return message;
    }

    @Test
    public void onlyTheLivesTopicIsDispatchedUntilRelease() {
        // Set first so the handler is built with live-1 as the topic it answers to.
        data.setLiveUuid("live-1");
        LivePowerMessageHandler handler = new LivePowerMessageHandler(session());

        DataChangeNotifier.INSTANCE.notify(message("live-2", 10001, "{}"));
        assertTrue(calls.isEmpty());
        // Type 20010 is expected to dispatch a data event and then publish one; the published
        // payload, at index 1, is the historyUserCount value 7.
        DataChangeNotifier.INSTANCE.notify(message("live-1", 20010, "{\"historyUserCount\":7}"));
        assertEquals("[dispatchDataEvent:LIVE_DATA_WATCH_COUNT, publishEvent:DATA_WATCH_COUNT]", calls.toString());
        assertEquals(7, payloads.get(1));

        // After release, the notifier no longer reaches the handler, so the count stays at two.
        handler.release();
        DataChangeNotifier.INSTANCE.notify(message("live-1", 10001, "{}"));
        assertEquals(2, calls.size());
    }

    @Test
    public void syncTipsShowOnlyWhenTheFlagChangesAndCommentsAreAllowed() {
        LivePowerMessageHandler handler = new LivePowerMessageHandler(session());

        // This first message turns the flag on, so both the setting event and the tips event are
        // published, and the setting payload is expected to allow audience link-mic.
        handler.dispatchMessage(message(null, 20021, "{\"disableSyncGroupMsg\":true}"));
        assertEquals("[publishEvent:PM_INTERACTION_SETTING_CHANGED, publishEvent:PM_BARRAGE_SHOW_SYNC_GROUP_MSG_TIPS]",
                calls.toString());
        assertTrue(data.isSyncGroupMsgDisabled());
        assertTrue(((LiveInteractionSettingObject) payloads.get(0)).allowAudienceLinkMic);

        calls.clear();
        // Repeating the same flag is no change, and the comment-disabling message is expected to
        // publish no tips either, so each message yields only the setting event.
        handler.dispatchMessage(message(null, 20021, "{\"disableSyncGroupMsg\":true}"));
        handler.dispatchMessage(message(null, 20021, "{\"disableComment\":true}"));
        assertEquals("[publishEvent:PM_INTERACTION_SETTING_CHANGED, publishEvent:PM_INTERACTION_SETTING_CHANGED]",
                calls.toString());

        calls.clear();
        payloads.clear();
        // Text that cannot be parsed still publishes the setting event, with a null payload.
        handler.dispatchMessage(message(null, 20021, "not json"));
        assertEquals("[publishEvent:PM_INTERACTION_SETTING_CHANGED]", calls.toString());
        assertNull(payloads.get(0));
        handler.release();
    }

    @Test
    public void aStreamBreakAndRestoreSetTheLiveState() {
        LivePowerMessageHandler handler = new LivePowerMessageHandler(session());

        // Type 10002 with a break and then a restore is expected to set states 2 and 4.
        handler.dispatchMessage(message(null, 10002, "{\"type\":\"liveVideoStreamBreak\"}"));
        handler.dispatchMessage(message(null, 10002, "{\"type\":\"liveVideoStreamRestore\"}"));
        assertEquals("[updateLiveState:2, updateLiveState:4]", calls.toString());

        calls.clear();
        // payloads was not cleared, so the two updateLiveState payloads sit at 0 and 1 and these
        // land at 2 and 3; an empty body gives false and enableBarrage false gives true.
        handler.dispatchMessage(message(null, 20050, "{}"));
        handler.dispatchMessage(message(null, 20050, "{\"enableBarrage\":false}"));
        assertEquals("[publishEvent:PM_BARRAGE_DOWNGRADE, publishEvent:PM_BARRAGE_DOWNGRADE]", calls.toString());
        assertFalse((Boolean) payloads.get(2));
        assertTrue((Boolean) payloads.get(3));
        handler.release();
    }
}
