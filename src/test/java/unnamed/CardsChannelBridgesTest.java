package unnamed;

import static org.junit.Assert.assertEquals;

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

/** The cross-module bridges over unique channels: the AI sport result. */
@RunWith(RobolectricTestRunner.class)
public class CardsChannelBridgesTest {

    @Test
    public void aiSportResultReachesTheH5PageAsSuccessOrFailure() throws Exception {
        BlockingQueue<JSONObject> received = new ArrayBlockingQueue<>(2);
        IUniSubscriber page = (channel, topic, keepalive, key, data) -> received.add(data);
        IUniqueChannel channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("channel_namespace_ai_sport");
        channel.subscribe("event_name_ai_sport_data", false, page);
        try {
            AiSportResultPublisher.publishRecord(new TrainingRecord(), 1);
            JSONObject success = received.poll(5, TimeUnit.SECONDS);
            assertEquals("SUCC", success.getString("state"));
            assertEquals("1", success.getString("isUpload"));

            AiSportResultPublisher.publishResult(null, 0);
            JSONObject failure = received.poll(5, TimeUnit.SECONDS);
            assertEquals("FAIL", failure.getString("state"));
            assertEquals("AI_SPORT_DATA_TOO_LITTLE", failure.getString("errorCode"));
        } finally {
            channel.unsubscribe("event_name_ai_sport_data", page);
        }
    }
}
