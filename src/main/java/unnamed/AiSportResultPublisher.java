/*
 * Sends the outcome of an AI sport training session to a mini-app channel as a JSON event, on a
 * background thread. publishResult posts a Runnable to TbRuntimeThread. That task looks up the
 * unique channel for the ai-sport namespace, builds a payload with state and isUpload, publishes
 * it under one fixed event name and traces it. A null record produces a FAIL event instead of
 * SUCC. publishRecord only passes its arguments on to publishResult.
 */
package unnamed;

import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;
import com.alisports.ai.business.interact.model.TrainingRecord;
import com.alisports.ai.common.log.TraceManager;

public class AiSportResultPublisher {
    public boolean enabled = false;
    public long startTime = 0L;
    public long endTime = 0L;

    /**
     * The work runs off the caller's thread, so this returns before anything is published and the
     * caller never learns whether publishing succeeded. isUploadDone is copied into the payload
     * unchanged in both branches.
     */
    public static void publishResult(final TrainingRecord trainingRecord, final int isUploadDone) {

        TbRuntimeThread.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    String channelNamespace = "channel_namespace_ai_sport";
                    IUniqueChannel channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel(channelNamespace);

                    // With no channel registered for the namespace, the task only traces and
                    // returns, and no event is sent.
                    if (channel == null) {
                        TraceManager.getInst().trace("tag-ai-detect", "goBackH5 channel 为空");
                        return;
                    }

                    JSONObject resultObject = new JSONObject();
                    String eventName = "event_name_ai_sport_data";
                    // A null record is the only failure case: state FAIL with error code
                    // AI_SPORT_DATA_TOO_LITTLE. A non-null record is reported as SUCC, and none of
                    // its own fields go into the payload.
                    if (trainingRecord == null)   {
                        resultObject.put("state", "FAIL");
                        resultObject.put("errorCode", "AI_SPORT_DATA_TOO_LITTLE");
                        resultObject.put("isUpload", isUploadDone);

                        channel.publish(eventName,false,resultObject);

                        TraceManager.getInst().trace("tag-ai-detect", "trainingRecord为空，没有成绩");

                        return;
                    }

                    resultObject.put("state", "SUCC");
                    resultObject.put("isUpload", isUploadDone);

                    channel.publish(eventName,false,resultObject);

                    TraceManager.getInst().trace("tag-ai-detect", "提交成绩 resultObject="+resultObject.toJSONString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public static void publishRecord(final TrainingRecord trainingRecord, final int isUploadDone) {
        AiSportResultPublisher.publishResult(trainingRecord,isUploadDone);
    }

}
