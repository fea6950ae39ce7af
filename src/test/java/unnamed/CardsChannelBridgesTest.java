/*
 * Exercises two bridges that carry data over unique channels taken from
 * LightAppRuntimeReverseInterface. The first subscribes a page-like listener to the AI sport
 * channel and checks that AiSportResultPublisher's record and result calls arrive as JSON with a
 * success or failure state. The second publishes status changes on the plus-panel channel, then
 * reads PlusPanelConfigManager and the stored general config. The subscription and the manager
 * state are undone in finally blocks so neither outlives its test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;
import com.alisports.ai.business.interact.model.TrainingRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The cross-module bridges over unique channels: the AI sport result and the "+" panel switch. */
@RunWith(RobolectricTestRunner.class)
public class CardsChannelBridgesTest {

    @Test
    public void aiSportResultReachesTheH5PageAsSuccessOrFailure() throws Exception {
        // Capacity two covers the two publishes, and poll waits up to five seconds for delivery;
        // if nothing arrives poll returns null and the next getString throws, failing the test.
        BlockingQueue<JSONObject> received = new ArrayBlockingQueue<>(2);
        IUniSubscriber page = (channel, topic, keepalive, key, data) -> received.add(data);
        IUniqueChannel channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("channel_namespace_ai_sport");
        channel.subscribe("event_name_ai_sport_data", false, page);
        try {
            AiSportResultPublisher.publishRecord(new TrainingRecord(), 1);
            JSONObject success = received.poll(5, TimeUnit.SECONDS);
            assertEquals("SUCC", success.getString("state"));
            // The int 1 passed with the record comes back as the string "1".
            assertEquals("1", success.getString("isUpload"));

            // A null result with 0 must arrive as a FAIL whose errorCode is
            // AI_SPORT_DATA_TOO_LITTLE.
            AiSportResultPublisher.publishResult(null, 0);
            JSONObject failure = received.poll(5, TimeUnit.SECONDS);
            assertEquals("FAIL", failure.getString("state"));
            assertEquals("AI_SPORT_DATA_TOO_LITTLE", failure.getString("errorCode"));
        } finally {
            channel.unsubscribe("event_name_ai_sport_data", page);
        }
    }

    @Test
    public void plusPanelFollowsTheFlutterSwitchAndOnlyTheExactTrue() {
        PlusPanelConfigManager manager = PlusPanelConfigManager.getInstance();
        // the app's start subscribed the manager to the panel channel
        try {
            IUniqueChannel channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("channel.plusPanel");
            JSONObject status = new JSONObject();
            status.put("enabled", "true");
            // The string "true" turns the manager on and is also written to the general config key
            // checked next.
            channel.publish("dutterPanelStatusChanged", false, status);
            assertTrue(manager.isUseNewVersion());
            assertTrue(GaeaConfigInterface.getInstance().getBooleanConfig("general", "dutter_main_plus_panel_config", false));

            // The same object is published again with only the case changed, and "TRUE" must turn
            // the manager off, so the match is exact and case-sensitive.
            status.put("enabled", "TRUE");
            channel.publish("dutterPanelStatusChanged", false, status);
            assertFalse(manager.isUseNewVersion());
        } finally {
            manager.clear();
        }
        // after clear the value is read again, from the stored config
        assertFalse(manager.isUseNewVersion());
    }
}
