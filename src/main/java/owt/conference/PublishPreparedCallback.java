/*
 * Each local stream in a batch publish gets its own instance, and all of them share one message
 * and one request list. When preparation succeeds, the work moves to the client's work thread: the
 * stream's video parameters are filled in, this request is marked ready, and the client is asked
 * to send the batch. When preparation fails, only this request's own callback is failed.
 */
package owt.conference;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import owt.base.ActionCallback;
import owt.base.LocalStream;
import owt.base.OwtError;
import owt.base.log.OwtLog;
import unnamed.PublishRequest;

/**
 * Hears that a local stream of a batch publish is prepared (its tracks made): its parameters take the
 * stream's resolution and frame rate, the request is ready, and the batch goes out once all of its requests are.
 */
public class PublishPreparedCallback implements ActionCallback<Void> {
    private final ConferenceClientOnePC client;
    private final LocalStream stream;
    private final JSONObject ssrcParameter;
    private final JSONObject streamParameters;
    private final PublishRequest request;
    private final JSONObject message;
    private final List<PublishRequest> publishRequests;

    public PublishPreparedCallback(ConferenceClientOnePC client, LocalStream stream, JSONObject ssrcParameter,
                                   JSONObject streamParameters, PublishRequest request, JSONObject message,
                                   List<PublishRequest> publishRequests) {
        this.client = client;
        this.stream = stream;
        this.ssrcParameter = ssrcParameter;
        this.streamParameters = streamParameters;
        this.request = request;
        this.message = message;
        this.publishRequests = publishRequests;
    }

    @Override
    public void onSuccess(Void result) {
        client.runOnWorkThread(() -> {
            try {
                if (stream.hasVideo()) {
                    // Only a stream with video has its parameters put; an audio-only stream goes
                    // straight to being marked ready.
                    ConferenceClientOnePC.callPutStreamParameters(client, stream, ssrcParameter, streamParameters);
                }
                // Ready is set before the send call so that this request counts when the client
                // checks the shared list.
                request.setReady(true);
                ConferenceClientOnePC.callSendBatchPublish(client, message, publishRequests);
            } catch (JSONException e) {
                OwtLog.e("OWT", "prepare for publish: " + e.getMessage());
            }
        });
    }

    @Override
    public void onFailure(OwtError error) {
        // Failure reaches only this request's callback; the other requests in the shared list keep
        // their state.
        client.failCallback(request.getCallback(), error);
    }
}
