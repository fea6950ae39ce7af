package owt.conference;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import io.socket.client.Ack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.mozi.AudioTrack;
import org.webrtc.mozi.AudioTransportConfig;
import org.webrtc.mozi.Logging;
import org.webrtc.mozi.McsEvent;
import org.webrtc.mozi.MediaConstraints;
import org.webrtc.mozi.MediaStream;
import org.webrtc.mozi.MediaStreamTrack;
import org.webrtc.mozi.PeerConnection;
import org.webrtc.mozi.SdpMediaCodec;
import org.webrtc.mozi.SessionDescription;
import org.webrtc.mozi.SimulcastConfig;
import org.webrtc.mozi.SimulcastLayerConfig;
import org.webrtc.mozi.VideoTrack;

import owt.base.ActionCallback;
import owt.base.ActionCallbackUtil;
import owt.base.AudioCodecParameters;
import owt.base.CheckCondition;
import owt.base.LocalStream;
import owt.base.McsCode;
import owt.base.MediaCodecs;
import owt.base.OWTContext;
import owt.base.OwtError;
import owt.base.OwtSessionConfig;
import owt.base.PeerConnectionChannel;
import owt.base.RemoteStream;
import owt.base.Stream;
import owt.base.VideoEncodingParameters;
import owt.base.api.ILocalStream;
import owt.base.api.IStream;
import owt.base.log.OwtLog;
import owt.base.statistics.ChannelEventTracker;
import owt.base.statistics.EventTrackable;
import owt.base.statistics.events.CommonErrorEvent;
import owt.base.statistics.events.OnChannelReadyEvent;
import owt.base.statistics.events.OnChannelStoppedEvent;
import owt.base.statistics.events.OnSetupChannelSuccessEvent;
import owt.base.statistics.events.OnStreamMuteOrUnmuteEvent;
import owt.base.thread.ThreadHelper;
import owt.base.utils.StringUtils;
import owt.conference.api.IPublication;
import owt.conference.api.IRemoteStream;
import owt.conference.api.OwtClientInterface;

import unnamed.AckDetail;
import unnamed.Conference2;
import unnamed.RtcConfigHolder;
import unnamed.MixedStream;
import unnamed.OptionalRef;
import unnamed.PendingSubscribeSuccess;
import unnamed.PublishInfo;
import unnamed.PublishOperation;
import unnamed.PublishOptions;
import unnamed.PublishRequest;
import unnamed.PublishResult;
import unnamed.PublishedStreamInfo;
import unnamed.BaseSignalingChannel;
import unnamed.StreamAddedEvent;
import unnamed.StreamTrackingEvent;
import unnamed.SubscribeInput;
import unnamed.SubscribeOperation;
import unnamed.SubscribeQueue;
import unnamed.SubscribeRequest;
import unnamed.ConferenceSubscription;
import unnamed.SubscriptionInfo;
import unnamed.TrackingFacade;
import unnamed.UnpublishInput;
import unnamed.UnpublishRequest;
import unnamed.UnsubscribeInput;
import unnamed.UnsubscribeRequest;

public class ConferenceClientOnePC extends ConferenceClient {
  /**
   * Shared send connection used for every published stream. It is null until initUplinkChannel
   * runs, and it becomes null again after onUplinkPccFailure or closeUplinkChannel.
   */
  public ConferencePeerChannel uplinkChannel;
  /**
   * Shared receive connection used for every subscription. It is null until initDownlinkChannel
   * runs, and it becomes null again after onDownlinkPccFailure or closeDownlinkChannel.
   */
  public ConferencePeerChannel downlinkChannel;
  /**
   * Elapsed-realtime stamp of the most recent batch publish, unpublish, subscribe or unsubscribe.
   * sendCollate skips sending when this stamp is too old.
   */
  public long lastOperationTime;
  /**
   * Delay before the failure timer that doBatchPublish starts. It is copied from the options of
   * the publish operation that caused the uplink to be created, and it is not changed for later
   * publishes.
   */
  public long publishTimeoutMs;
  /**
   * Read from the one-PC config in onRoomPostConnect. While it is false, every overridden entry
   * point delegates to the superclass, so none of the queues below are used.
   */
  public boolean onePcEnabled = true;
  /**
   * Published streams keyed by the id they were registered under in doBatchPublish. An entry is
   * added before any signal is sent and holds the batch request id, which lets ack handlers tell a
   * live publish from a cancelled or replaced one. Entries are removed when a publish fails, when
   * a stream has ended, or when an unpublish ack is handled.
   */
  public final Map<String, PublishedStreamInfo> publishedStreams = new ConcurrentHashMap<>();
  /**
   * FIFO of pending publish and unpublish operations. An operation with both a local stream and a
   * publish callback counts as a publish; any other operation counts as an unpublish. The list is
   * drained under operationLock.
   */
  public final List<PublishOperation> publishOperations = new CopyOnWriteArrayList<>();
  /**
   * Active or in-flight subscriptions keyed by remote stream id. doBatchSubscribe adds an entry
   * before signaling; a failed ack or doBatchUnsubscribe removes it. The request id stored in the
   * entry is compared on ack so that an answer to an older request does not touch a newer one.
   */
  public final Map<String, SubscriptionInfo> subscriptions = new ConcurrentHashMap<>();
  /**
   * One queue per remote stream id. A queue that is pending has one operation in flight, so
   * operations for the same stream run one at a time, while different streams can share one batch.
   */
  public final Map<String, SubscribeQueue> subscribeQueues = new ConcurrentHashMap<>();
  /**
   * Subscribe results that were acked before the remote media stream existed, keyed by stream id.
   * onAddStream delivers each result once the stream arrives.
   */
  public final Map<String, PendingSubscribeSuccess> pendingSubscribeSuccesses = new ConcurrentHashMap<>();
  /**
   * Guards draining and filling of publishOperations and subscribeQueues, and changes to
   * operationSequence, so that a drain takes a consistent snapshot.
   */
  public final Object operationLock = new Object();
  /**
   * Set by onUplinkPccReady. It is cleared on failure, on close and on a successful ICE restart.
   * processPublishQueue sends batches only while it is true.
   */
  public boolean uplinkReady = false;
  /**
   * Set by onDownlinkReady. It is cleared on failure, on close and on a successful ICE restart.
   * processSubscribeQueue sends batches only while it is true.
   */
  public boolean downlinkReady = false;
  /**
   * Arms sendBatchPublish. doBatchPublish sets it just before the first send attempt, and
   * sendBatchPublish clears it when it sends, so the batch-publish signal goes out at most once
   * per doBatchPublish call even if sendBatchPublish is reached more than once.
   */
  public boolean batchPublishPending = false;
  /**
   * Batch sequence, starting at 1. Every request in one drain gets the current value as its
   * request id. The value is incremented only when the drain actually produced operations, and
   * resetConnectionState puts it back to 1.
   */
  public long operationSequence = 1L;
  /**
   * Every SSRC handed out by generateUniqueRandomId, kept so that a value is never reused.
   * resetConnectionState clears it.
   */
  public List<Integer> usedRandomIds = new ArrayList<>();

  /**
   * Leaves all setup to ConferenceClient. onePcEnabled starts as true and is replaced by the
   * config value in onRoomPostConnect.
   */
  public ConferenceClientOnePC(Context context, OwtSessionConfig config, RtcConfigHolder rtcConfigHolder, OWTContext owtContext) {
    super(context, config, rtcConfigHolder, owtContext);
    OwtLog.i("OWT", "ConferenceClientOnePC create 042401.");
  }

  /**
   * Routes a peer-connection failure to the handler for the side that failed. onErrorInner posts
   * this to workExecutor after disposing the channel.
   */
  public static void dispatchPccFailure(ConferenceClientOnePC client, boolean isUplink, OwtError error) {
    if (isUplink) {
      client.onUplinkPccFailure(error);
    } else {
      client.onDownlinkPccFailure(error);
    }
  }

  /**
   * Tells every observer which tracks the server could not reoffer. The loop runs over a copy of
   * clientObservers, so a change to the list during a callback does not affect the iteration.
   */
  public static void notifyServerReofferFailed(ConferenceClientOnePC client, List<String> failedTrackList) {
    for (OwtClientInterface.OwtClientObserver observer : new ArrayList<>(client.clientObservers)) {
      observer.onServerFailover(McsCode.kMcsServerReofferFailed, failedTrackList);
    }
  }

  /**
   * Socket ack for batch-publish. The request is a success only if the first argument reads "ok"
   * and a second argument is present; that second argument is then treated as the JSON response.
   * An exception from the success path is only logged. Any other status fails, with code 3003,
   * every request that still holds a callback and is not acked.
   */
  public static void handleBatchPublishAck(ConferenceClientOnePC client, List<PublishRequest> requestList, Object[] args) {
    if ("ok".equals(client.osArgToString(0, args)) && args.length >= 2) {
      try {
        client.handleBatchPublishSuccess(requestList, (JSONObject) args[1]);
      } catch (Exception e) {
        OwtLog.e("OWT", "handleBatchPublish err : " + e.getMessage());
      }
      return;
    }
    client.notifyBatchPublishFailure(3003, "Received batch-publish response is not ok.", requestList);
  }

  /**
   * Socket ack for batch-unpublish. It uses the same ok test as the publish ack. A non-ok status
   * fails, with 3003, every request that is still pending and holds a callback; an exception
   * thrown while handling success is only logged.
   */
  public static void handleBatchUnpublishAck(ConferenceClientOnePC client, List<UnpublishRequest> requests, Object[] args) {
    if ("ok".equals(client.osArgToString(0, args)) && args.length >= 2) {
      try {
        client.handleBatchUnpublishSuccess(requests, (JSONObject) args[1]);
      } catch (Exception e) {
        OwtLog.e("OWT", "handleBatchUnPublish err : " + e.getMessage());
      }
      return;
    }
    client.notifyBatchUnpublishFailure(3003, "Received batch-publish response is not ok.", requests);
  }

  /**
   * Returns the client to its state before any connection existed. Both channels are closed, and
   * closeUplinkChannel and closeDownlinkChannel send close-peer-connection only for a channel that
   * was ready. leave() calls this after the superclass leave has run.
   */
  private void resetConnectionState() {
    publishedStreams.clear();
    publishOperations.clear();
    subscriptions.clear();
    subscribeQueues.clear();
    closeUplinkChannel();
    closeDownlinkChannel();
    batchPublishPending = false;
    operationSequence = 1L;
    usedRandomIds.clear();
    subscribeSeqs.clear();
  }

  /**
   * Handles a peer-channel error on the work thread. The id is matched against the key of each
   * shared channel; an unknown id or a null id is logged and ignored.
   */
  private void onErrorInner(String id, String errorMessage, boolean logged) {
    Logging.e("ConferenceClientOnePC", "onErrorInner: id = " + id + ", error = " + errorMessage);
    if (id == null) {
      OwtLog.e("ConferenceClientOnePC", "can't find pcchannel for id is not valid.");
      return;
    }
    // An ICE "closed" error on a channel that never became ready is ignored, so tearing down a
    // half-built connection does not count as a failure.
    boolean isIceClosed = ConferencePeerChannel.ERROR_ICE_CONNECTION_CLOSED.equals(errorMessage);
    boolean isUplink;
    if (uplinkChannel != null && id.equals(uplinkChannel.key)) {
      if (!uplinkReady && isIceClosed) {
        OwtLog.i("ConferenceClientOnePC", "Error of iceConnectionStateClosed  return for uplinkPCC is not ready.");
        return;
      }
      isUplink = true;
      uplinkChannel.dispose();
    } else if (downlinkChannel != null && id.equals(downlinkChannel.key)) {
      if (!downlinkReady && isIceClosed) {
        OwtLog.i("ConferenceClientOnePC", "Error of iceConnectionStateClosed  return for downlinkPCC is not ready.");
        return;
      }
      isUplink = false;
      downlinkChannel.dispose();
    } else {
      OwtLog.e("ConferenceClientOnePC", "can't find pcchannel for id = " + id + ".");
      return;
    }
    // Every failure reported from here uses code 8001 with the channel's message. The channel has
    // already been disposed above, and the posted handler then clears the field and fails the
    // queued operations.
    OwtError error = new OwtError(8001, errorMessage);
    workExecutor.execute(() -> dispatchPccFailure(this, isUplink, error));
  }

  /**
   * Socket ack for batch-subscribe. When the status is not ok, the second argument is parsed as
   * JSON whose "message" field is itself a JSON string. If that inner object has Reason
   * "RoomBusy", its retryDefer is passed on as the error message with code 1500; for example,
   * {"Reason":"RoomBusy","retryDefer":3} fails the batch with (1500, "3"). Every other non-ok
   * case, including a parse error, fails with 3003 and the raw status.
   */
  public static void handleBatchSubscribeAck(ConferenceClientOnePC client, List<SubscribeRequest> requestList, Object[] args) {
    OwtLog.i("ConferenceClientOnePC", "OnBatchSubscribeAck: " + Arrays.toString(args));
    String status = client.osArgToString(0, args);
    if (!"ok".equals(status)) {
      boolean isBusy = false;
      int retryTime = 0;
      try {
        String message = new JSONObject(client.osArgToString(1, args)).getString("message");
        JSONObject detail = new JSONObject(message);
        if ("RoomBusy".equals(detail.getString("Reason"))) {
          retryTime = detail.getInt("retryDefer");
          isBusy = true;
        }
      } catch (Exception e) {
        OwtLog.e("OWT", "handleBatchSubscribe err : " + e.getMessage());
        // A message that cannot be parsed is not a busy signal, so the code falls through to the
        // generic 3003 failure.
        retryTime = 0;
      }
      if (isBusy) {
        OwtLog.w("OWT", "batch-subscribe isRoomBusy retryTime:" + retryTime);
        client.notifyBatchSubscribeFailure(1500, String.valueOf(retryTime), requestList);
      } else {
        client.notifyBatchSubscribeFailure(3003, status, requestList);
      }
      return;
    }
    try {
      // On ok, args[1] must be a JSONObject. A cast error or JSON error here is turned into a 3003
      // failure for every request that still holds a callback.
      client.onBatchSubscribeSuccess((JSONObject) args[1], requestList);
    } catch (Exception e) {
      client.notifyBatchSubscribeFailure(3003, e.getMessage(), requestList);
    }
  }

  /**
   * A non-ok status fails every request. A detail entry is used only if it has a non-empty id and
   * msg and a code other than -1.
   */
  public static void handleBatchUnsubscribeAck(ConferenceClientOnePC client, List<UnsubscribeRequest> requestList, Object[] args) {
    // The ack is logged in full because the detail entries are matched loosely below and the log
    // is the only record of unmatched ids.
    OwtLog.i("ConferenceClientOnePC", "OnBatchUnSubscribeAck: " + Arrays.toString(args));
    if (!"ok".equals(client.osArgToString(0, args))) {
      client.failUnsubscribes("Received batch-unsubscribe response is not ok.", requestList);
      return;
    }
    // A missing or non-object payload, an empty globalStatus, or a missing detailStatus array each
    // fail every request with a plain message.
    if (args.length >= 2 && args[1] instanceof JSONObject) {
      JSONObject detail = (JSONObject) args[1];
      if (TextUtils.isEmpty(detail.optString("globalStatus"))) {
        client.failUnsubscribes("Received unknown message from server.", requestList);
        return;
      }
      JSONArray detailArray = detail.optJSONArray("detailStatus");
      if (detailArray == null) {
        client.failUnsubscribes("Received unknown message from server.", requestList);
        return;
      }
      // Each usable entry carries a subscription id. That id is looked up among the audio and
      // video subscription ids each request captured in doBatchUnsubscribe; a request none of
      // whose ids appear gets no callback from this loop.
      for (int i = 0; i < detailArray.length(); i++) {
        JSONObject detailStatus = detailArray.optJSONObject(i);
        if (detailStatus == null) {
          continue;
        }
        String subscriptionId = detailStatus.optString("id");
        if (TextUtils.isEmpty(subscriptionId)) {
          continue;
        }
        String state = detailStatus.optString("msg");
        if (TextUtils.isEmpty(state)) {
          continue;
        }
        int errorCode = detailStatus.optInt("code", -1);
        if (errorCode == -1) {
          continue;
        }
        // The entry is checked against every request, not only the first one that matches, so one
        // entry can answer each request that holds its id.
        for (UnsubscribeRequest request : requestList) {
          boolean hasMatch = false;
          for (String subId : request.getAudioSubscriptionIds().values()) {
            if (subscriptionId.equals(subId)) {
              hasMatch = true;
              break;
            }
          }
          if (!hasMatch) {
            for (String subId : request.getVideoSubscriptionIds().values()) {
              if (subscriptionId.equals(subId)) {
                hasMatch = true;
                break;
              }
            }
          }
          if (hasMatch) {
            // A matched session that failed on the server gets a failure callback.
            if (errorCode != 0 && !"ok".equals(state)) {
              client.failCallback(request.getCallback(), new OwtError(state));
              continue;
            }
            // An unsubscribe success carries no result, so null is posted.
            client.invokeSuccess(request.getCallback(), null);
          }
        }
      }
      return;
    }
    client.failUnsubscribes("Received unknown message from server.", requestList);
  }

  /**
   * Socket ack for collate. A non-ok status is only logged and changes no state.
   */
  public static void handleCollateAck(ConferenceClientOnePC client, Object[] args) {
    String status = client.osArgToString(0, args);
    if (!"ok".equals(status)) {
      OwtLog.e("ConferenceClientOnePC", "collate error :" + status);
    }
  }

  /**
   * Registers the receive-side video stats module for one SSRC, passing the SSRC as a decimal
   * string together with the label.
   */
  public static void registerVideoRecvStream(long ssrc, String label, ChannelEventTracker tracker) {
    tracker.registerWebRtcStatsModule("video_recv_stream", String.valueOf(ssrc), label);
  }

  /**
   * Registers the video-quality stats module for one SSRC, written as a decimal string.
   */
  public static void registerVideoQuality(long ssrc, ChannelEventTracker tracker) {
    tracker.registerWebRtcStatsModule("video_quality", String.valueOf(ssrc));
  }

  /**
   * Registers the receive-side audio stats module for one SSRC, passing the SSRC as a decimal
   * string together with the label.
   */
  public static void registerAudioRecvStream(long ssrc, String label, ChannelEventTracker tracker) {
    tracker.registerWebRtcStatsModule("audio_recv_stream", String.valueOf(ssrc), label);
  }

  /**
   * Registers the jitter-buffer (neteq) stats module for one received audio SSRC.
   */
  public static void registerAudioNeteq(long ssrc, ChannelEventTracker tracker) {
    tracker.registerWebRtcStatsModule("audio_neteq", String.valueOf(ssrc));
  }

  @Override
  public void setActiveVideo(String streamId, boolean active) {
    if (!onePcEnabled) {
      super.setActiveVideo(streamId, active);
      return;
    }
    if (mcsConfigHelper.getSdkConfig().isEnhanceStreamMute()) {
      CheckCondition.DCHECK(streamId);
      if (uplinkChannel != null) {
        uplinkChannel.activeVideoStream(streamId, active);
      }
    }
  }

  @Override
  public void batchPublishUnsupported(List<PublishInfo> publishInfoList) {
    if (!onePcEnabled) {
      super.batchPublishUnsupported(publishInfoList);
      return;
    }
    OwtLog.i("OWT", "ConferenceClientOnePC: batch publish.");
    if (publishInfoList == null || publishInfoList.size() <= 0) {
      OwtLog.e("OWT", "ConferenceClientOnePC: publishInfoList is null or size is 0.");
      return;
    }
    List<PublishOperation> publishOperationList = new ArrayList<>();
    for (PublishInfo info : publishInfoList) {
      publishOperationList.add(
              new PublishOperation(info.getLocalStream(), info.getOptions(), info.getCallback(), null));
    }
    enqueuePublishOperations(publishOperationList);
  }

  @Override
  public void prepareForPublish(final LocalStream localStream) {
    if (!onePcEnabled) {
      super.prepareForPublish(localStream);
      return;
    }
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        UnpublishInput unpublishInput = new UnpublishInput(localStream, null);
        List<UnpublishInput> unpublishInputList = new ArrayList<>();
        unpublishInputList.add(unpublishInput);
        ConferenceClientOnePC.this.batchUnpublishUnsupported(unpublishInputList);
      }
    });
  }

  /**
   * Writes one simulcast layer's description into layerJson. The width and height are swapped when
   * needed so the layer has the same orientation as the source. For example, a 640x360 layer with
   * a portrait source (isLandscape false) makes "width > height == isLandscape" false, so it is
   * written as width 360 and height 640. tlayer is 2 when temporal layers are requested and 1
   * otherwise. A disabled layer is written with ssrc 0 and active false.
   */
  public final void putSimulcastLayer(SimulcastLayerConfig config, JSONObject layerJson, boolean temporalLayer,
                                      long ssrc, boolean isLandscape) throws JSONException {
    JSONObject resolution = new JSONObject();
    long width = config.getWidth();
    long height = config.getHeight();
    // Orient the layer resolution like the source.
    if (width > height == isLandscape) {
      resolution.put("width", config.getWidth());
      resolution.put("height", config.getHeight());
    } else {
      resolution.put("width", config.getHeight());
      resolution.put("height", config.getWidth());
    }
    layerJson.put("resolution", resolution);
    layerJson.put("framerate", config.getMaxFramerate());
    layerJson.put("maxBitrate", config.getMaxBitrateKpbs());
    layerJson.put("bitrate", config.getMaxBitrateKpbs());
    layerJson.put("minBitrate", config.getMinBitrateKpbs());
    layerJson.put("tlayer", temporalLayer ? 2 : 1);
    layerJson.put("active", config.getEnable());
    layerJson.put("ssrc", ssrc);
  }

  /**
   * Fails every request that still holds a callback. onBatchSubscribeSuccess clears the callback
   * of each request it answers, so calling this at its end only sweeps up the requests that got no
   * detail entry. For each failed request, the receive tracks built for it are removed from the
   * downlink in one removeTracks call.
   */
  public final void notifyBatchSubscribeFailure(int errCode, String errMessage, List<SubscribeRequest> requestList) {
    List<PeerConnection.RTCTrackInfo> removeTracks = new ArrayList<>();
    for (SubscribeRequest request : requestList) {
      RemoteStreamInfo stream = request.getStream();
      if (stream == null) {
        continue;
      }
      String streamId = stream.id();
      if (request.getCallback() != null) {
        OwtLog.i("ConferenceClientOnePC", "OnBatchSubscribeFailure: " + errMessage + ", streamId: " + streamId);
        // The audio track is removed only if the stream announced one. It is marked selective when
        // the SFU audio mixer is on, so that it matches the flag the track was added with in
        // buildSubscribeMedia.
        if (stream.hasAudio() && !TextUtils.isEmpty(stream.audioTrackId())) {
          PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
          trackInfo.setDirection(2);
          trackInfo.setMediaType(0);
          trackInfo.setStreamId(streamId);
          PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
          streamParams.setId(stream.audioTrackId());
          streamParams.setGroupId("");
          streamParams.setCname("");
          if (isSfuAudioMixerEnabled()) {
            trackInfo.setSelectiveTrack(true);
          }
          removeTracks.add(trackInfo);
        }

        if (stream.hasVideo() && !TextUtils.isEmpty(stream.videoTrackId())) {
          PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
          trackInfo.setDirection(2);
          trackInfo.setMediaType(1);
          trackInfo.setStreamId(streamId);
          PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
          streamParams.setId(stream.videoTrackId());
          streamParams.setGroupId("");
          streamParams.setCname("");
          removeTracks.add(trackInfo);
        }
        // The subscription entry is dropped only if it still belongs to this request, so a newer
        // subscription of the same stream survives a stale failure.
        SubscriptionInfo existedSub = subscriptions.get(stream.id());
        if (existedSub != null && existedSub.getRequestId() == request.getRequestId()) {
          subscriptions.remove(stream.id());
        }
        failCallback(request.getCallback(), new OwtError(errCode, errMessage));
      }
    }

    // removeTracks is skipped when the downlink is already gone, for example after
    // onDownlinkPccFailure.
    if (!removeTracks.isEmpty() && downlinkChannel != null) {
      downlinkChannel.removeTracks(removeTracks);
    }
  }

  /**
   * Puts the same resolution object into both the per-SSRC and the per-stream parameters, and
   * copies the frame rate into both, for the single-layer publish path.
   */
  public final void putStreamParameters(LocalStream stream, JSONObject ssrcParameter, JSONObject streamParameters)
          throws JSONException {
    JSONObject resolution = new JSONObject();
    resolution.put("width", stream.resolutionWidth);
    resolution.put("height", stream.resolutionHeight);
    ssrcParameter.put("resolution", resolution);
    streamParameters.put("resolution", resolution);
    ssrcParameter.put("framerate", stream.frameRate);
    streamParameters.put("framerate", stream.frameRate);
  }

  /**
   * Applies a batch-subscribe ack. Each detail entry needs a non-empty id, msg, code other than
   * -1, origin.type and origin.id, and it is matched to the first request whose remote stream id
   * equals origin.id. Audio and video entries for the same request are merged into one
   * ConferenceSubscription in acceptedSubscriptions. Entries whose subscription has since been
   * replaced, or that report a failure, get their receive tracks removed, and requests that no
   * entry answered are failed by the final sweep.
   */
  public final void onBatchSubscribeSuccess(JSONObject response, List<SubscribeRequest> requestList) throws JSONException {
    if (downlinkChannel == null) {
      OwtLog.e("OWT", "onBatchSubscribeSuccess failure for mDownlinkPCChannel == null.");
      return;
    }

    String globalStatus = response.optString("globalStatus");
    OwtLog.i("ConferenceClientOnePC", "onBatchSubscribeSuccess: globalStatus = " + globalStatus);
    // An empty globalStatus means the payload is not a batch answer, so every request that still
    // holds a callback fails with 3003.
    if (TextUtils.isEmpty(globalStatus)) {
      notifyBatchSubscribeFailure(3003, "Received unknown message from server.", requestList);
      return;
    }
    List<PeerConnection.RTCTrackInfo> removeTracks = new ArrayList<>();
    Map<SubscribeRequest, ConferenceSubscription> acceptedSubscriptions = new HashMap<>();
    List<SubscribeRequest> videoRequests = new ArrayList<>();
    JSONArray detailArray = response.getJSONArray("detailStatus");
    for (int i = 0; i < detailArray.length(); i++) {
      JSONObject detailStatus = detailArray.getJSONObject(i);

      String subscriptionId = detailStatus.optString("id");
      if (TextUtils.isEmpty(subscriptionId)) {
        continue;
      }

      String state = detailStatus.optString("msg");
      if (TextUtils.isEmpty(state)) {
        continue;
      }

      int errorCode = detailStatus.optInt("code", -1);
      if (errorCode == -1) {
        continue;
      }

      JSONObject originJson = detailStatus.optJSONObject("origin");
      if (originJson == null) {
        continue;
      }

      String type = originJson.optString("type");
      if (TextUtils.isEmpty(type)) {
        continue;
      }

      String streamId = originJson.optString("id");
      if (TextUtils.isEmpty(streamId)) {
        continue;
      }

      boolean hasMatch = false;
      for (SubscribeRequest request : requestList) {
        RemoteStreamInfo stream = request.getStream();
        if (stream == null || !streamId.equals(stream.id())) {
          continue;
        }
        // Built up front because it is needed both for removal on failure and for removal on
        // cancellation. Direction 2 and media type 0 for audio or 1 for video match the values
        // used when the track was added.
        PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
        trackInfo.setDirection(2);
        trackInfo.setStreamId(streamId);
        PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
        streamParams.setGroupId("");
        streamParams.setCname("");
        if ("audio".equals(type)) {
          trackInfo.setMediaType(0);
          streamParams.setId(stream.audioTrackId());
          if (isSfuAudioMixerEnabled()) {
            trackInfo.setSelectiveTrack(true);
          }
        } else {
          trackInfo.setMediaType(1);
          streamParams.setId(stream.videoTrackId());
        }

        SubscriptionInfo subscriptionInfo = subscriptions.get(streamId);
        // The request is still current only if the subscriptions entry for this stream carries the
        // same batch request id. A cancelSubscribe followed by a new subscribe replaces the entry,
        // and the old ack then falls into the cancelled branch below.
        if (subscriptionInfo != null && subscriptionInfo.getRequestId() == request.getRequestId()) {
          // Both conditions must hold for a failure; for example, msg "busy" with code 0 is
          // treated as a success.
          if (!"ok".equals(state) && errorCode != 0) {
            OwtLog.e("ConferenceClientOnePC", "OnBatchSubscribeFailure: " + state + ", errorCode : " + errorCode
                    + ", streamId : " + streamId);
            removeTracks.add(trackInfo);
            subscriptions.remove(streamId);
            failCallback(request.getCallback(), new OwtError(state));
            // Dropping the request here makes the failure final even if an earlier entry of the
            // same batch had already accepted it.
            acceptedSubscriptions.remove(request);
          } else {
            OwtLog.i("ConferenceClientOnePC", "OnBatchSubscribeSuccess: " + state + ", streamId : " + streamId
                    + ", subscriptionId : " + subscriptionId);
            BaseSignalingChannel channel = signalingChannel;
            if (channel != null) {
              channel.addSession(subscriptionId);
            }

            // Stats registration uses the remote stream id as the tracker key, and it is skipped
            // when no tracker exists for that stream.
            OptionalRef<ChannelEventTracker> channelEventTracker = eventTracker.getChannelEventTracker(stream.id());
            channelEventTracker.ifPresent(tracker -> trackSubscribeChannelSuccess(subscriptionId, tracker));

            // subscribeSeqs holds the sequence set by doBatchSubscribe. cancelSubscribe overwrites
            // it with 0, so a value of 0 or a missing value means the request was cancelled while
            // in flight and must fail even though the server accepted it.
            Long subscribeSeq = subscribeSeqs.get(stream.id());
            if ("audio".equals(type)) {
              String audioTrackId = subscriptionInfo.getStream().audioTrackId();
              // Every audio SSRC group is registered, because a stream may announce more than one.
              for (Stream.SsrcGroup group : subscriptionInfo.getStream().getAudioSsrcGroup()) {
                long ssrc = group.ssrc;
                channelEventTracker.ifPresent(tracker -> registerAudioRecvStream(ssrc, "", tracker));
                channelEventTracker.ifPresent(tracker -> registerAudioNeteq(ssrc, tracker));
              }
              subscriptionInfo.addAudioSubscription(audioTrackId, subscriptionId);
              if (subscribeSeq != null && subscribeSeq.longValue() != 0L) {
                // The callback check keeps an entry from reviving a request that an earlier entry
                // already failed and cleared. The subscription is created with the first accepted
                // session id, whether audio or video, and later entries only set the audio or
                // video session.
                if (request.getCallback() != null) {
                  ConferenceSubscription subscription = acceptedSubscriptions.get(request);
                  if (subscription == null) {
                    subscription = new ConferenceSubscription(subscriptionId, this, channelEventTracker);
                    acceptedSubscriptions.put(request, subscription);
                  }
                  subscription.setAudioSessionId(subscriptionId);
                }
              } else {
                OwtLog.e("ConferenceClientOnePC", "subscribe signal cancelled, streamId : " + streamId);
                failCallback(request.getCallback(), new OwtError("subscribe signal cancelled."));
                acceptedSubscriptions.remove(request);
              }
            } else if ("video".equals(type)) {
              String videoTrackId = subscriptionInfo.getStream().videoTrackId();
              List<Stream.SsrcGroup> groups = subscriptionInfo.getStream().getVideoSsrcGroup();
              // Only the first video SSRC group is registered, which matches putVideoSsrcGroups
              // subscribing to that group alone.
              if (groups != null && !groups.isEmpty()) {
                long ssrc = groups.get(0).ssrc;
                channelEventTracker.ifPresent(tracker -> registerVideoRecvStream(ssrc, "", tracker));
                channelEventTracker.ifPresent(tracker -> registerVideoQuality(ssrc, tracker));
              }
              subscriptionInfo.addVideoSubscription(videoTrackId, subscriptionId);
              if (subscribeSeq != null && subscribeSeq.longValue() != 0L) {
                if (request.getCallback() != null) {
                  ConferenceSubscription subscription = acceptedSubscriptions.get(request);
                  if (subscription == null) {
                    subscription = new ConferenceSubscription(subscriptionId, this, channelEventTracker);
                    acceptedSubscriptions.put(request, subscription);
                  }
                  subscription.setVideoSessionId(subscriptionId);
                  // Marked so that the final loop can hold the result back until the remote media
                  // stream exists.
                  videoRequests.add(request);
                  OwtLog.i("ConferenceClientOnePC", "OnBatchSub video success, streamId: " + streamId
                          + "hasMediaStream : " + (stream.mediaStream != null));
                }
              } else {
                OwtLog.e("ConferenceClientOnePC", "subscribe signal cancelled, streamId : " + streamId);
                failCallback(request.getCallback(), new OwtError("subscribe signal cancelled."));
                acceptedSubscriptions.remove(request);
              }
            }
          }
        } else {
          OwtLog.e("ConferenceClientOnePC", "BatchSubscribeAck subscribe is cancelled, streamId : "
                  + streamId + ", requestId : " + request.getRequestId());
          removeTracks.add(trackInfo);
        }
        // A cleared callback marks the request as answered for the final
        // notifyBatchSubscribeFailure call. An accepted request keeps it until every detail is read.
        if (!acceptedSubscriptions.containsKey(request)) {
          request.setCallback(null);
        }
        hasMatch = true;
        break;
      }
      if (!hasMatch) {
        OwtLog.e("ConferenceClientOnePC", "OnBatchSubscribeAck can not find sub stream, streamId : "
                + streamId + ", subscriptionId : " + subscriptionId);
      }
    }

    // Delivers each accepted subscription once. A video request whose remote MediaStream has not
    // been attached yet is parked in pendingSubscribeSuccesses and completed by onAddStream.
    for (Map.Entry<SubscribeRequest, ConferenceSubscription> entry : acceptedSubscriptions.entrySet()) {
      SubscribeRequest request = entry.getKey();
      RemoteStreamInfo stream = request.getStream();
      if (videoRequests.contains(request) && stream.mediaStream == null) {
        // Deliver once the remote media stream has been added.
        pendingSubscribeSuccesses.put(stream.id(), new PendingSubscribeSuccess(request.getCallback(), entry.getValue()));
      } else {
        invokeSuccess(request.getCallback(), entry.getValue());
      }
      // The callback is cleared in both branches so that the sweep below does not fail a request
      // that has already been answered.
      request.setCallback(null);
    }

    // Removal runs before the sweep, and the sweep may issue a second removeTracks for the
    // requests it fails.
    if (!removeTracks.isEmpty()) {
      downlinkChannel.removeTracks(removeTracks);
    }
    // Requests that still hold a callback got no ack.
    notifyBatchSubscribeFailure(3001, "No subscribe ack received.", requestList);
  }

  /**
   * Sends one batch-publish for a run of publish requests that all share a batch request id. Each
   * request is validated, registered in publishedStreams, prepared, and described as JSON tracks
   * with freshly generated SSRCs; the same SSRCs are set on the RTCTrackInfo added to the uplink.
   * The uplink then renegotiates, the signal is sent once every request is ready, and a timer
   * fails whatever is still unacked after publishTimeoutMs.
   */
  public final void doBatchPublish(final List<PublishRequest> publishRequests) {
    if (uplinkChannel == null) {
      OwtLog.e("OWT", "batchPublish failure for mUplinkPCChannel == null.");
      return;
    }
    lastOperationTime = SystemClock.elapsedRealtime();
    // sendBatchPublish sends nothing while this flag is false, so no send can happen from a partly
    // built message before the flag is re-armed below.
    batchPublishPending = false;
    List<PeerConnection.RTCTrackInfo> addedTracks = new ArrayList<>();
    // CopyOnWriteArrayList lets this list be read by PublishPreparedCallback and by the timeout
    // Runnable while it is still being filled.
    List<PublishRequest> validRequests = new CopyOnWriteArrayList<>();
    try {
      JSONObject message = new JSONObject();
      message.put("connectionId", uplinkChannel.getConnectionId());
      message.put("type", "webrtc");
      JSONObject media = new JSONObject();
      message.put("media", media);
      SimulcastConfig simulcastConfig = mcsConfigHelper.getSimulcastConfig();
      boolean forceSWEncoder = mcsConfigHelper.getH264Config().forceSWEncoder();
      JSONArray audioArray = new JSONArray();
      JSONArray videoArray = new JSONArray();
      boolean hasSimulcast = false;
      for (PublishRequest request : publishRequests) {
        LocalStream stream = request.getLocalStream();
        // The room state is checked per request, so a disconnect in the middle of the loop fails
        // the remaining requests with 5003.
        if (!isRoomState(OwtClientInterface.RoomStates.CONNECTED)) {
          failCallback(request.getCallback(), new OwtError(5003, "Publish failed because wrong room status."));
          eventTracker.track(new CommonErrorEvent("error", "publish", "0", "Wrong room status."));
          continue;
        }
        if (stream == null || stream.mediaStream == null) {
          // These checks call onFailure directly on the caller's thread, unlike failCallback,
          // which posts through workExecutor.
          request.getCallback().onFailure(new OwtError(5004, "Publish failed because local stream is null."));
          continue;
        }
        String streamId = stream.id();
        if (StringUtils.isEmpty(streamId)) {
          request.getCallback().onFailure(new OwtError(5004, "Publish failed because local stream's id is empty."));
          continue;
        }
        // Publishing a stream id that is already registered fails with 5001. The existing
        // publication is not touched.
        if (publishedStreams.containsKey(streamId)) {
          request.getCallback().onFailure(new OwtError(5001, "Publish failed because local stream is already published."));
          continue;
        }
        // The entry is registered before the ended check and removed again if any audio or video
        // track is in the ENDED state.
        publishedStreams.put(streamId, new PublishedStreamInfo(request.getRequestId(), request.getLocalStream(), request.getOptions()));
        if (isStreamEnded(stream)) {
          publishedStreams.remove(streamId);
          request.getCallback().onFailure(new OwtError(5005, "Publish failed because local stream is ended."));
          continue;
        }
        // The start time lets onChannelReady report how long it took until the first track was
        // acked.
        streamStartTimes.put(streamId, System.currentTimeMillis());
        PublishOptions options = request.getOptions();
        JSONObject ssrcParameter = new JSONObject();
        JSONObject streamParameters = new JSONObject();
        validRequests.add(request);
        // PublishPreparedCallback is given the shared message and the list of valid requests,
        // while sendBatchPublish waits until every request in that list reports isReady.
        stream.prepareForPublish(new PublishPreparedCallback(this, stream, ssrcParameter, streamParameters, request,
                message, validRequests));

        String summary;
        if (!stream.hasVideo()) {
          summary = "video:false/";
        } else {
          boolean isScreenCast = stream.getStreamSourceInfo().videoSourceInfo
                  == Stream.VideoSourceInfo.SCREEN_CAST;
          // The simulcast config is fetched again after the source resolution is verified, so the
          // layer tables below come from the config as it stands after verification.
          if (simulcastConfig.isSimulcastEnabled()) {
            simulcastConfig.verifySourcewResolution(stream.resolutionWidth, stream.resolutionHeight, isScreenCast);
            simulcastConfig = mcsConfigHelper.getSimulcastConfig();
          }
          summary = "";
          for (VideoTrack videoTrack : stream.mediaStream.videoTracks) {
            PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
            trackInfo.setDirection(1);
            trackInfo.setMediaType(1);
            trackInfo.setStreamId(stream.mediaStream.getId());
            trackInfo.getStreamParams().setId(videoTrack.id());
            List<String> streamIds = new ArrayList<>();
            streamIds.add(stream.id());
            trackInfo.getStreamParams().setStreamIds(streamIds);
            trackInfo.setTrack(videoTrack);
            trackInfo.getStreamParams().setGroupId("");
            trackInfo.getStreamParams().setCname("");
            new PublishOperation(stream, options).setPublishCallback(request.getCallback());
            JSONObject trackJson = new JSONObject();
            // Track ids and stream ids are sent with "VideoTrack-" and "MediaStream-" prefixes.
            // handleBatchPublishSuccess matches ack origin ids against the same prefixed form.
            trackJson.put("trackId", "VideoTrack-" + videoTrack.id());
            trackJson.put("msid", "MediaStream-" + stream.mediaStream.getId());
            trackJson.put("source", stream.getStreamSourceInfo().videoSourceInfo.type);
            if (isSfuSupported()) {
              trackJson.put("contentType", isScreenCast ? "kScreen" : "kRealtimeVideo");
            }
            List<SimulcastLayerConfig> bitrateTable;
            if (isScreenCast) {
              bitrateTable = simulcastConfig.getScreenBitrateTable();
            } else {
              bitrateTable = simulcastConfig.getCameraBitrateTable();
            }
            // Layers are counted only when SFU is supported and a bitrate table exists. A count of
            // 0, including the case of a table with no enabled rows, selects the single-layer
            // path.
            int enabledLayers = 0;
            if (isSfuSupported() && bitrateTable != null) {
              for (SimulcastLayerConfig layer : bitrateTable) {
                if (layer.getEnable()) {
                  enabledLayers++;
                }
              }
              if (enabledLayers == 0) {
                OwtLog.e("OWT", "Invalid simulcast config. No enabled layer found.");
              }
            }
            // Single layer: one primary, one retransmission (FID) and one FEC SSRC. The same three
            // values go into the JSON uplinkSsrcGroup and into the track's stream params.
            if (enabledLayers == 0) {
              // Single layer.
              JSONArray ssrcGroupArray = new JSONArray();
              JSONObject ssrcGroupJson = new JSONObject();
              long ssrc = generateUniqueRandomId();
              long rtxSsrc = generateUniqueRandomId();
              long fecSsrc = generateUniqueRandomId();
              ssrcGroupJson.put("ssrc", ssrc);
              ssrcGroupJson.put("rtxSsrc", rtxSsrc);
              ssrcGroupJson.put("fecSsrc", fecSsrc);
              ssrcGroupArray.put(ssrcGroupJson);
              trackJson.put("uplinkSsrcGroup", ssrcGroupArray);
              trackInfo.getStreamParams().addSsrc(ssrc);
              trackInfo.getStreamParams().addFidSsrc(ssrc, rtxSsrc);
              trackInfo.getStreamParams().addFecSsrc(ssrc, fecSsrc);

              putStreamParameters(stream, ssrcParameter, streamParameters);
              // The bitrate is sent as a string, unlike the numeric fields of the simulcast path.
              streamParameters.put("bitrate", "" + VideoEncodingParameters.maxBitrate);
              ssrcParameter.put("ssrc", ssrc);
              JSONArray ssrcParameters = new JSONArray();
              ssrcParameters.put(ssrcParameter);
              trackJson.put("ssrcParameters", ssrcParameters);
              trackJson.put("streamParameters", streamParameters);
              if (stream.getAttributes() != null) {
                trackJson.put("attributes", new JSONObject(stream.getAttributes()));
              }
              if (isScreenCast) {
                trackJson.put("forwardOnly", true);
              }
              summary = summary + "video:" + stream.getStreamSourceInfo().videoSourceInfo.type + "/";
              summary = summary + "resolution:" + stream.resolutionWidth + "*" + stream.resolutionHeight + "/";
              videoArray.put(trackJson);
              addedTracks.add(trackInfo);
              // SSRC groups are stored under the bare track id, without the prefix; the ack
              // handler strips "VideoTrack-" before looking them up.
              if (publishedStreams.containsKey(streamId)) {
                PublishedStreamInfo streamInfo = publishedStreams.get(streamId);
                Stream.SsrcGroup group = new Stream.SsrcGroup();
                group.ssrc = ssrc;
                group.fecSsrc = fecSsrc;
                group.rtxSsrc = rtxSsrc;
                streamInfo.setSsrcGroups(videoTrack.id(), Collections.singletonList(group));
              }
            } else {
              // Simulcast layers.
              List<Stream.SsrcGroup> ssrcGroups = new ArrayList<>();
              JSONArray ssrcGroupArray = new JSONArray();
              JSONArray ssrcParameters = new JSONArray();
              List<Long> simulcastSsrcs = new ArrayList<>();
              for (SimulcastLayerConfig layer : bitrateTable) {
                JSONObject layerJson = new JSONObject();
                if (layer.getEnable()) {
                  JSONObject ssrcGroupJson = new JSONObject();
                  long ssrc = generateUniqueRandomId();
                  long rtxSsrc = generateUniqueRandomId();
                  long fecSsrc = generateUniqueRandomId();
                  ssrcGroupJson.put("ssrc", ssrc);
                  ssrcGroupJson.put("rtxSsrc", rtxSsrc);
                  ssrcGroupJson.put("fecSsrc", fecSsrc);
                  ssrcGroupArray.put(ssrcGroupJson);
                  trackInfo.getStreamParams().addSsrc(ssrc);
                  trackInfo.getStreamParams().addFidSsrc(ssrc, rtxSsrc);
                  trackInfo.getStreamParams().addFecSsrc(ssrc, fecSsrc);
                  Stream.SsrcGroup group = new Stream.SsrcGroup();
                  group.ssrc = ssrc;
                  group.fecSsrc = fecSsrc;
                  group.rtxSsrc = rtxSsrc;
                  simulcastSsrcs.add(Long.valueOf(ssrc));
                  ssrcGroups.add(group);
                  // forceSWEncoder decides the temporal layer count, and the same flag is sent as
                  // supportTemporalLayer below.
                  putSimulcastLayer(layer, layerJson, forceSWEncoder, ssrc,
                          stream.resolutionWidth > stream.resolutionHeight);
                } else {
                  putSimulcastLayer(layer, layerJson, forceSWEncoder, 0L,
                          stream.resolutionWidth > stream.resolutionHeight);
                }
                ssrcParameters.put(layerJson);
              }
              trackJson.put("uplinkSsrcGroup", ssrcGroupArray);
              if (isSfuSupported()) {
                JSONObject format = new JSONObject();
                if (putVideoCodecFormat(format, isScreenCast)) {
                  trackJson.put("format", format);
                }
              }
              JSONObject resolution = new JSONObject();
              resolution.put("width", stream.resolutionWidth);
              resolution.put("height", stream.resolutionHeight);
              streamParameters.put("resolution", resolution);
              streamParameters.put("framerate", stream.frameRate);
              streamParameters.put("bitrate", "" + VideoEncodingParameters.maxBitrate);
              trackJson.put("ssrcParameters", ssrcParameters);
              trackJson.put("streamParameters", streamParameters);
              if (stream.getAttributes() != null) {
                trackJson.put("attributes", new JSONObject(stream.getAttributes()));
              }
              if (isScreenCast) {
                trackJson.put("forwardOnly", true);
              }
              summary = summary + "video:" + stream.getStreamSourceInfo().videoSourceInfo.type + "/";
              summary = summary + "resolution:" + stream.resolutionWidth + "*" + stream.resolutionHeight + "/";
              // A SIM group needs at least two SSRCs, so a single enabled layer is sent like a
              // plain stream, with no sim entry in the summary and no effect on hasSimulcast.
              if (simulcastSsrcs.size() > 1) {
                PeerConnection.SsrcGroup group = new PeerConnection.SsrcGroup("SIM", simulcastSsrcs);
                trackInfo.getStreamParams().getSsrcGroups().add(group);
                summary = summary + "sim:" + simulcastSsrcs.size() + "/";
                hasSimulcast = true;
              }
              videoArray.put(trackJson);
              addedTracks.add(trackInfo);
              if (publishedStreams.containsKey(streamId)) {
                publishedStreams.get(streamId).setSsrcGroups(videoTrack.id(), ssrcGroups);
              }
            }
          }
        }

        // Audio tracks get a primary SSRC and an RTX SSRC but no FEC. Their stored group records
        // fecSsrc as 0.
        String trackingSummary;
        if (stream.hasAudio()) {
          for (AudioTrack audioTrack : stream.mediaStream.audioTracks) {
            PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
            trackInfo.setDirection(1);
            trackInfo.setMediaType(0);
            trackInfo.setStreamId(stream.mediaStream.getId());
            trackInfo.getStreamParams().setId(audioTrack.id());
            List<String> streamIds = new ArrayList<>();
            streamIds.add(stream.id());
            trackInfo.getStreamParams().setStreamIds(streamIds);
            trackInfo.setTrack(audioTrack);
            trackInfo.getStreamParams().setCname("");
            trackInfo.getStreamParams().setGroupId("");
            new PublishOperation(stream, options).setPublishCallback(request.getCallback());
            JSONObject trackJson = new JSONObject();
            trackJson.put("trackId", "AudioTrack-" + audioTrack.id());
            trackJson.put("msid", "MediaStream-" + stream.mediaStream.getId());
            trackJson.put("source", stream.getStreamSourceInfo().audioSourceInfo.type);
            JSONArray ssrcGroupArray = new JSONArray();
            JSONObject ssrcGroupJson = new JSONObject();
            long ssrc = generateUniqueRandomId();
            long rtxSsrc = generateUniqueRandomId();
            ssrcGroupJson.put("ssrc", ssrc);
            ssrcGroupJson.put("rtxSsrc", rtxSsrc);
            ssrcGroupArray.put(ssrcGroupJson);
            trackJson.put("uplinkSsrcGroup", ssrcGroupArray);
            if (isSfuSupported()) {
              JSONObject format = new JSONObject();
              if (putAudioCodecFormat(format)) {
                trackJson.put("format", format);
              }
            }
            trackInfo.getStreamParams().addSsrc(ssrc);
            trackInfo.getStreamParams().addFidSsrc(ssrc, rtxSsrc);
            if (stream.getAttributes() != null) {
              trackJson.put("attributes", new JSONObject(stream.getAttributes()));
            }
            audioArray.put(trackJson);
            addedTracks.add(trackInfo);
            if (publishedStreams.containsKey(streamId)) {
              PublishedStreamInfo streamInfo = publishedStreams.get(streamId);
              Stream.SsrcGroup group = new Stream.SsrcGroup();
              group.ssrc = ssrc;
              group.fecSsrc = 0L;
              group.rtxSsrc = rtxSsrc;
              streamInfo.setSsrcGroups(audioTrack.id(), Collections.singletonList(group));
            }
          }
          trackingSummary = summary + "audio:" + stream.getStreamSourceInfo().audioSourceInfo.type + "/";
        } else {
          trackingSummary = summary + "audio:false/";
        }
        // The summary records the video source, the resolution, the simulcast layer count and the
        // audio source for the publish tracking event.
        eventTracker.track(new StreamTrackingEvent("publish", stream.id(), "", "", "", trackingSummary,
                trackerScheduler, trackLock));
        TrackingFacade facade = this.trackingFacade;
        if (facade != null) {
          facade.publishTracker().onStart(stream);
        }
      }

      // When every request was rejected, nothing is added to the uplink and no signal or timer is
      // started; batchPublishPending stays false.
      if (validRequests.isEmpty()) {
        return;
      }
      media.put("audio", audioArray);
      media.put("video", videoArray);
      if (isSfuSupported()) {
        message.put("simulcast", hasSimulcast);
        message.put("simulcastVersion", "1.0");
        message.put("supportTemporalLayer", forceSWEncoder);
        message.put("clientType", "Android");
        message.put("clientVersion", Build.VERSION.getRELEASE());
      }
      // The tracks are added first, then the max bitrate is applied for every stream in
      // publishedStreams (not only this batch's), and only then is negotiation started.
      uplinkChannel.addPublishTracks(publishRequests, addedTracks);
      for (String key : publishedStreams.keySet()) {
        uplinkChannel.applyMaxBitrate(key);
      }
      uplinkChannel.negotiate();
      // The flag is armed just before the send attempt. If some request is not ready yet,
      // sendBatchPublish returns and the flag stays armed for a later call.
      batchPublishPending = true;
      sendBatchPublish(message, validRequests);
      // The timeout fires even if the ack arrives. notifyBatchPublishFailure skips requests that
      // are acked or whose callback was cleared, so in that case it only reaches the rest with
      // code 4001.
      runOnWorkThreadDelayed(new Runnable() {
        @Override
        public void run() {
          ConferenceClientOnePC.callNotifyBatchPublishFailure(ConferenceClientOnePC.this, 4001,
                  "Publish failed because invoke batch publish timeout.", validRequests);
        }
      }, publishTimeoutMs);
    } catch (JSONException e) {
      CheckCondition.DCHECK(e);
    }
  }

  /**
   * Fails every request with the same plain error through failCallback, which ignores null
   * callbacks.
   */
  public final void failUnsubscribes(String errorMessage, List<UnsubscribeRequest> requestList) {
    for (UnsubscribeRequest request : requestList) {
      failCallback(request.getCallback(), new OwtError(errorMessage));
    }
  }

  /**
   * Sends one batch-subscribe for a run of subscribe requests. Each valid request gets a
   * subscriptions entry, a fresh subscribe sequence and its audio and video media appended to one
   * shared "media" object; invalid requests fail at once. The receive tracks are added to the
   * downlink before the signal goes out.
   */
  public final void doBatchSubscribe(List<SubscribeRequest> subscribeRequestList) {
    if (subscribeRequestList == null || subscribeRequestList.isEmpty()) {
      OwtLog.e("OWT", "batchSubscribe, subscribeRequests is empty");
      return;
    }

    if (downlinkChannel == null) {
      OwtLog.e("OWT", "batchSubscribe failure for mDownlinkPCChannel == null.");
      return;
    }
    lastOperationTime = SystemClock.elapsedRealtime();
    OwtLog.i("OWT", "batchSubscribe, size: " + subscribeRequestList.size());
    List<SubscribeRequest> successRequestList = new ArrayList<>();
    List<PeerConnection.RTCTrackInfo> addedTracks = new ArrayList<>();
    JSONObject request = new JSONObject();
    boolean hasAudio = false;
    for (SubscribeRequest subscribeRequestInfo : subscribeRequestList) {
      RemoteStreamInfo remoteStream = subscribeRequestInfo.getStream();
      ActionCallback<ConferenceSubscription> callback = subscribeRequestInfo.getCallback();

      if (remoteStream == null) {
        failCallback(callback, new OwtError("Empty remote stream"));
        OwtLog.e("OWT", "Remote stream is null.");
        continue;
      }

      String streamId = remoteStream.id();
      if (TextUtils.isEmpty(streamId)) {
        failCallback(subscribeRequestInfo.getCallback(), new OwtError("Empty remote stream id"));
        OwtLog.e("OWT", "Remote stream id is null.");
        continue;
      }

      // A stream that already has a subscriptions entry, in flight or active, is rejected rather
      // than subscribed a second time.
      SubscriptionInfo existedSub = subscriptions.get(streamId);
      if (existedSub != null) {
        failCallback(subscribeRequestInfo.getCallback(), new OwtError("This Stream is already subscribed."));
        OwtLog.e("OWT", "The stream  " + streamId + " has already been subscribed.");
        continue;
      }

      // Null options mean both media kinds. With options, a kind is subscribed only if its option
      // object is set; for example, a null audioOption with a non-null videoOption gives a
      // video-only subscription.
      boolean subscribeAudio = subscribeRequestInfo.getOptions() == null || subscribeRequestInfo.getOptions().audioOption != null;
      boolean subscribeVideo = subscribeRequestInfo.getOptions() == null || subscribeRequestInfo.getOptions().videoOption != null;
      OwtLog.i("OWT", "batchSubscribe streamId: " + streamId + ", has audio: " + subscribeAudio + ", has video: " + subscribeVideo);
      if (!subscribeAudio && !subscribeVideo) {
        failCallback(subscribeRequestInfo.getCallback(), new OwtError("Unsupported subscribe tracks."));
        OwtLog.e("OWT", "Subscribe no valid tracks");
        continue;
      }

      // A video-only subscription of a stream that announces no video track would add nothing, so
      // it fails here.
      if (!subscribeAudio && TextUtils.isEmpty(remoteStream.videoTrackId())) {
        failCallback(subscribeRequestInfo.getCallback(), new OwtError("Unsupported subscribe tracks."));
        OwtLog.e("OWT", "Subscribe no video tracks");
        continue;
      }

      // The video constraints are checked against the stream's published capabilities only when
      // options were given.
      if (subscribeRequestInfo.getOptions() != null
              && !isSubscribeOptionSupported(subscribeRequestInfo.getOptions(), remoteStream.subscriptionCapabilities)) {
        failCallback(subscribeRequestInfo.getCallback(), new OwtError("Unsupported subscribe option"));
        OwtLog.e("OWT", "Subscribe option mismatch with stream subscription capabilities.");
        continue;
      }

      // Records whether any request in this batch takes audio, which decides below whether to push
      // the audio-level SSRC maps.
      if (subscribeAudio && !TextUtils.isEmpty(remoteStream.audioTrackId())) {
        hasAudio = true;
      }

      subscriptions.put(streamId, new SubscriptionInfo(subscribeRequestInfo.getRequestId(), remoteStream, subscribeAudio, subscribeVideo));
      successRequestList.add(new SubscribeRequest(subscribeRequestInfo.getRequestId(), remoteStream,
              subscribeRequestInfo.getOptions(), subscribeRequestInfo.getCallback()));

      String summary = buildSubscribeMedia(request, addedTracks, remoteStream, subscribeRequestInfo.getOptions());
      final StreamTrackingEvent streamTrackingEvent = new StreamTrackingEvent(
              "subscribe",
              streamId,
              streamId,
              remoteStream.getMediaStreamId(),
              remoteStream.origin(),
              summary,
              trackerScheduler,
              trackLock);
      eventTracker.track(streamTrackingEvent);

      streamStartTimes.put(streamId, System.currentTimeMillis());

      // The new sequence number is stored per stream. cancelSubscribe later sets it to 0, and
      // onBatchSubscribeSuccess treats 0 as cancelled.
      Long subSeq = seqCounter.incrementAndGet();
      subscribeSeqs.put(streamId, subSeq);
    }

    if (successRequestList.isEmpty()) {
      return;
    }

    JSONObject media = request.optJSONObject("media");

    try {
      request.put("connectionId", downlinkChannel.getConnectionId());

      if (isSfuSupported()) {
        request.put("supportTemporalLayer", true);
        request.put("clientType", "Android");
        request.put("clientVersion", Build.VERSION.getRELEASE());
      }

      // Audio transport properties are attached only when at least one audio entry was built, and
      // the object is added only if it is non-empty.
      if (media != null && media.has("audio")) {
        JSONObject properties = new JSONObject();
        if (mcsConfigHelper.getAudioTransportConfig().isSupportOpusExtendInbandFec()) {
          properties.put("opusExtendInbandFec", true);
        }
        if (isSfuAudioMixerEnabled()) {
          properties.put("type", "selective");
        }

        if (properties.length() > 0) {
          request.put("properties", properties);
        }
      }
    } catch (JSONException e) {
      CheckCondition.DCHECK(e);
    }

    // The whole subscriptions map is passed, not just this batch, together with the newly built
    // receive tracks.
    downlinkChannel.addSubscribeTracks(subscriptions, addedTracks);
    if (isSfuAudioMixerEnabled() && hasAudio) {
      Conference2 info = conferenceInfo;
      if (info != null) {
        Map<String, Map<Long, Long>> streamsAudioLevelSsrcMap = info.getSelectiveStreamMaps();
        if (streamsAudioLevelSsrcMap != null && !streamsAudioLevelSsrcMap.isEmpty()) {
          downlinkChannel.setAudioLevelSsrcs(streamsAudioLevelSsrcMap);
        }
      }
    }

    // The ack handler is given the copied requests, so its callback clearing does not affect the
    // caller's list.
    sendSignal("batch-subscribe", request, args -> handleBatchSubscribeAck(this, successRequestList, args));
  }

  /**
   * Records channel readiness for one acked publish track. The latency is measured from
   * streamStartTimes, and the start time is then reset to now, so a second track of the same
   * stream measures from the first one's ack. For example, a start at 1000 ms and an audio ack at
   * 1200 ms report 200; a video ack at 1250 ms then reports 50.
   */
  public final void onChannelReady(String streamId, String sessionId, LocalStream stream) {
    if (uplinkChannel == null) {
      OwtLog.e("OWT", "onChannelReady failure for mUplinkPCChannel == null.");
      return;
    }
    OptionalRef<ChannelEventTracker> channelEventTracker = eventTracker.getChannelEventTracker(streamId);
    String localStreamId;
    if (stream != null) {
      localStreamId = stream.id();
    } else {
      localStreamId = "";
    }
    // Start times are looked up by the local stream id, while the tracker is looked up by the
    // streamId argument.
    Long startTime = streamStartTimes.get(localStreamId);
    streamStartTimes.put(localStreamId, System.currentTimeMillis());
    if (startTime == null) {
      channelEventTracker.ifPresent(tracker -> trackChannelReadyWithoutStart(tracker));
    } else {
      channelEventTracker.ifPresent(tracker -> trackChannelReady(startTime, tracker));
    }
    channelEventTracker.ifPresent(tracker -> trackPublishChannelSuccess(sessionId, tracker));
    TrackingFacade facade = this.trackingFacade;
    if (facade != null) {
      facade.publishTracker().onSuccess(sessionId);
    }
    // The visitor set by visitPeerConnectionChannel is shown the uplink once for every track that
    // becomes ready.
    PeerConnectionChannelVisitor visitor = peerConnectionVisitor;
    if (visitor != null) {
      visitor.visit(uplinkChannel, stream);
    }
  }

  /**
   * Sends one batch-unpublish for a run of unpublish requests. Each valid request gives up its
   * audio and video session ids, which were recorded by handleBatchPublishSuccess under
   * "AudioTrack-" or "VideoTrack-" plus the track id. The matching send tracks are collected for
   * removal from the uplink.
   */
  public final void doBatchUnpublish(List<UnpublishRequest> unpublishRequests) {
    OwtLog.e("OWT", "batchUnPublish start.");
    // Must run on the work thread, because publishedStreams lookups and the channel calls here
    // assume that thread.
    threadExecutor.checkValidWorkThread();
    if (uplinkChannel == null) {
      OwtLog.e("OWT", "batchUnPublish failure for mUplinkPCChannel == null.");
      return;
    }
    lastOperationTime = SystemClock.elapsedRealtime();
    List<PeerConnection.RTCTrackInfo> removedTracks = new ArrayList<>();
    List<UnpublishRequest> unpublishRequestList = new ArrayList<>();
    try {
      JSONObject unpublishRequest = new JSONObject();
      unpublishRequest.put("connectionId", uplinkChannel.getConnectionId());
      JSONArray audioArray = new JSONArray();  // audio sessionId array
      JSONArray videoArray = new JSONArray();  // video sessionId array

      OwtLog.i("OWT", "ConfPeerConnectionChannel2::BatchUnpublish unpublish requests size = " + unpublishRequests.size());

      for (UnpublishRequest request : unpublishRequests) {
        LocalStream stream = request.getLocalStream();
        PublishedStreamInfo streamInfo = publishedStreams.get(request.getStreamId());
        String streamId = stream.id();
        CheckCondition.RCHECK(stream);
        CheckCondition.RCHECK(streamInfo);

        if (!isRoomState(OwtClientInterface.RoomStates.CONNECTED)) {
          OwtLog.e("OWT", "ConfPeerConnectionChannel2::BatchUnpublish Wrong room status.");
          failCallback(request.getCallback(), new OwtError("Wrong room status."));
          eventTracker.track(new CommonErrorEvent("error", "unpublish", "0", "Wrong room status when unpublish."));
          continue;
        }

        if (stream.mediaStream == null) {
          OwtLog.e("OWT", "ConfPeerConnectionChannel2::BatchUnpublish UnPublish failed because local stream is null.");
          request.getCallback().onFailure(new OwtError(5004, "UnPublish failed because local stream is null."));
          continue;
        }

        if (StringUtils.isEmpty(streamId)) {
          OwtLog.e("OWT", "ConfPeerConnectionChannel2::BatchUnpublish UnPublish failed because local stream's id is empty.");
          request.getCallback().onFailure(new OwtError(5004, "UnPublish failed because local stream's id is empty."));
          continue;
        }

        if (!publishedStreams.containsKey(streamId)) {
          OwtLog.e("OWT", "ConfPeerConnectionChannel2::BatchUnpublish UnPublish failed because local stream is not published.");
          request.getCallback().onFailure(new OwtError(5001, "UnPublish failed because local stream is not published."));
          continue;
        }

        if (stream.hasAudio()) {
          for (AudioTrack audioTrack : stream.mediaStream.audioTracks) {
            PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
            trackInfo.setDirection(1);
            trackInfo.setMediaType(0);
            trackInfo.setStreamId(stream.mediaStream.getId());
            trackInfo.getStreamParams().setId(audioTrack.id());
            trackInfo.getStreamParams().setGroupId("");
            trackInfo.getStreamParams().setCname("");
            trackInfo.setTrack(audioTrack);
            removedTracks.add(trackInfo);

            String sessionId = streamInfo.getAudioSessionIds().get("AudioTrack-" + audioTrack.id());
            audioArray.put(sessionId);
            OwtLog.i("OWT", "ConfPeerConnectionChannel2::BatchUnpublish add audio.");
            BaseSignalingChannel channel = signalingChannel;
            if (channel != null) {
              // The session is dropped from the signaling channel's set as soon as it is queued
              // for unpublish, before the server answers.
              channel.removeSession(sessionId);
            }
          }
          String summary = "";
          summary += "audio:" + stream.getStreamSourceInfo().audioSourceInfo.type + "/";
        } else {
          OwtLog.e("OWT", "ConfPeerConnectionChannel2::BatchUnpublish has no audio.");
          String summary = "";
          summary += "audio:false/";
        }

        if (stream.hasVideo()) {
          for (VideoTrack videoTrack : stream.mediaStream.videoTracks) {
            PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
            trackInfo.setDirection(1);
            trackInfo.setMediaType(1);
            trackInfo.setStreamId(stream.mediaStream.getId());
            trackInfo.getStreamParams().setId(videoTrack.id());
            trackInfo.getStreamParams().setGroupId("");
            trackInfo.getStreamParams().setCname("");
            trackInfo.setTrack(videoTrack);
            removedTracks.add(trackInfo);

            String sessionId = streamInfo.getVideoSessionIds().get("VideoTrack-" + videoTrack.id());
            videoArray.put(sessionId);
            OwtLog.i("OWT", "ConfPeerConnectionChannel2::BatchUnpublish add video.");
            BaseSignalingChannel channel = signalingChannel;
            if (channel != null) {
              channel.removeSession(sessionId);
            }
          }
        } else {
          OwtLog.e("OWT", "ConfPeerConnectionChannel2::BatchUnpublish has no video.");
        }

        // A copy of the request is kept for each stream that passed validation.
        unpublishRequestList.add(new UnpublishRequest(request));
        Long startTime = streamStartTimes.get(stream.id());
        // The duration is -1 when no start time was recorded for the stream.
        final long duration = startTime == null ? -1L : System.currentTimeMillis() - startTime.longValue();
        eventTracker.getChannelEventTracker(stream.id()).ifPresent(tracker -> trackChannelStopped(duration, tracker));
      }

      // With no session ids there is nothing to tell the server, so no tracks are removed and no
      // signal is sent.
      if (audioArray.length() == 0 && videoArray.length() == 0) {
        OwtLog.e("OWT", "ConfPeerConnectionChannel2::BatchUnpublish no valid sessions.");
        return;
      }

      unpublishRequest.put("audio", audioArray);
      unpublishRequest.put("video", videoArray);

      if (uplinkChannel != null) {
        // The full input list is passed to the uplink together with the tracks collected for the
        // valid requests.
        uplinkChannel.removePublishTracks(unpublishRequests, removedTracks);
      }

      sendBatchUnpublish(unpublishRequest, unpublishRequests);
    } catch (JSONException e) {
      CheckCondition.DCHECK(e);
    }
  }

  /**
   * Drops the downlink after an error or a failed create-peer-connection. Every queued, not yet
   * dispatched subscribe or unsubscribe operation is failed with the same error, and
   * processSubscribeQueue then builds a new downlink on the next subscribe.
   */
  public final void onDownlinkPccFailure(OwtError error) {
    OwtLog.e("ConferenceClientOnePC", "onDownlinkPccFailure : " + error.errorMessage);
    if (downlinkChannel != null) {
      downlinkChannel.dispose();
      downlinkChannel = null;
    }

    downlinkReady = false;
    List<SubscribeOperation> subscribeOperations = new ArrayList<>();
    for (Map.Entry<String, SubscribeQueue> entry : subscribeQueues.entrySet()) {
      subscribeOperations.addAll(entry.getValue().getOperations());
    }
    subscribeQueues.clear();

    for (SubscribeOperation operation : subscribeOperations) {
      // Subscribe operations are told through their subscribe callback; every other operation is
      // told through its unsubscribe callback, if it has one.
      boolean needBatchSubscribeUnsubscribe = operation.getStream() != null && operation.getSubscribeCallback() != null;
      if (needBatchSubscribeUnsubscribe) {
        operation.getSubscribeCallback().onFailure(error);
        continue;
      }
      if (operation.getUnsubscribeCallback() != null) {
        operation.getUnsubscribeCallback().onFailure(error);
      }
    }
  }

  /**
   * Sends one batch-unsubscribe for a run of unsubscribe requests. The session ids are read from
   * the audio and video subscription ids that onBatchSubscribeSuccess recorded under the stream's
   * track ids. Each subscriptions entry is removed before the server answers, and the captured id
   * maps are what handleBatchUnsubscribeAck matches against.
   */
  public final void doBatchUnsubscribe(List<UnsubscribeRequest> unsubscribeRequests) {
    threadExecutor.checkValidWorkThread();
    OwtLog.i("OWT", "batchUnSubscribe, size " + unsubscribeRequests.size());
    if (downlinkChannel == null) {
      OwtLog.e("OWT", "batchUnSubscribe failure for mDownlinkPCChannel == null.");
      return;
    }
    lastOperationTime = SystemClock.elapsedRealtime();

    JSONArray audioSessionList = new JSONArray();
    JSONArray videoSessionList = new JSONArray();
    List<UnsubscribeRequest> successList = new ArrayList<>();
    List<PeerConnection.RTCTrackInfo> removedTracks = new ArrayList<>();
    for (UnsubscribeRequest request : unsubscribeRequests) {
      String streamId = request.getStreamId();
      if (TextUtils.isEmpty(streamId)) {
        failCallback(request.getCallback(), new OwtError("Empty remote stream id"));
        OwtLog.e("OWT", "Remote stream id is null.");
        continue;
      }

      SubscriptionInfo subscribeInfo = subscriptions.get(streamId);
      if (subscribeInfo == null) {
        failCallback(request.getCallback(), new OwtError("Remote Stream is not subscribed"));
        OwtLog.e("OWT", "subscribeInfo is null.");
        continue;
      }

      RemoteStreamInfo stream = subscribeInfo.getStream();
      OwtLog.i("OWT", "batchUnSubscribe streamId:" + streamId);
      Map<String, String> audioSubscriptionIds = subscribeInfo.getAudioSubscriptionIds();
      // The subscription maps are keyed by the remote track id; a missing or empty id means that
      // media kind was never accepted.
      String audioTrack = audioSubscriptionIds.get(stream.audioTrackId());
      if (!TextUtils.isEmpty(audioTrack)) {
        audioSessionList.put(audioTrack);

        PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
        trackInfo.setDirection(2);
        trackInfo.setMediaType(0);
        trackInfo.setStreamId(streamId);
        if (isSfuAudioMixerEnabled()) {
          trackInfo.setSelectiveTrack(true);
        }
        PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
        streamParams.setId(stream.audioTrackId());
        streamParams.setGroupId("");
        streamParams.setCname("");
        removedTracks.add(trackInfo);

        // The duration is -1 when no start time was recorded for the stream.
        Long startTime = streamStartTimes.get(streamId);
        final long duration = startTime == null ? -1L : System.currentTimeMillis() - startTime.longValue();
        eventTracker.getChannelEventTracker(streamId).ifPresent(tracker -> trackAudioChannelStopped(duration, tracker));
        BaseSignalingChannel channel = signalingChannel;
        if (channel != null) {
          channel.removeSession(audioTrack);
        }
      }
      Map<String, String> videoSubscriptionIds = subscribeInfo.getVideoSubscriptionIds();
      String videoTrack = videoSubscriptionIds.get(stream.videoTrackId());
      if (!TextUtils.isEmpty(videoTrack)) {
        videoSessionList.put(videoTrack);

        PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
        trackInfo.setDirection(2);
        trackInfo.setMediaType(1);
        trackInfo.setStreamId(streamId);
        PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
        streamParams.setId(stream.videoTrackId());
        streamParams.setGroupId("");
        streamParams.setCname("");
        removedTracks.add(trackInfo);

        Long startTime = streamStartTimes.get(streamId);
        final long duration = startTime == null ? -1L : System.currentTimeMillis() - startTime.longValue();
        eventTracker.getChannelEventTracker(streamId).ifPresent(tracker -> trackVideoChannelStopped(duration, tracker));
        BaseSignalingChannel channel = signalingChannel;
        if (channel != null) {
          channel.removeSession(videoTrack);
        }
      }

      successList.add(new UnsubscribeRequest(streamId, request.getRequestId(), request.getCallback(),
              audioSubscriptionIds, videoSubscriptionIds));
      subscriptions.remove(streamId);
    }

    // When no request had a recorded session, nothing is removed and no signal is sent.
    if (audioSessionList.length() == 0 && videoSessionList.length() == 0) {
      OwtLog.e("OWT", "BatchUnsubscribe no valid sessions.");
      return;
    }
    downlinkChannel.removeSubscribeTracks(removedTracks);
    JSONObject message = new JSONObject();
    try {
      message.put("connectionId", downlinkChannel.getConnectionId());
      // Only non-empty arrays are sent, so an audio-only batch has no "video" key.
      if (audioSessionList.length() > 0) {
        message.put("audio", audioSessionList);
      }

      if (videoSessionList.length() > 0) {
        message.put("video", videoSessionList);
      }
    } catch (JSONException e) {
      CheckCondition.DCHECK(e);
    }
    sendSignal("batch-unsubscribe", message, args -> handleBatchUnsubscribeAck(this, successList, args));
  }

  /**
   * Runs on the work thread after initDownlink reports ready. It drains the subscribe queues that
   * built up while the connection was being set up.
   */
  public final void onDownlinkReady() {
    OwtLog.i("OWT", "Downlink PCChannel is ready");
    downlinkReady = true;
    processSubscribeQueue();
  }

  /**
   * Sends the local offer of a shared channel to the server as create-peer-connection and applies
   * the returned answer. The options advertise the audio transport features that are switched on
   * in config. The connection is marked as a failover when the channel's mandatory constraints ask
   * for an ICE restart, and a failed create is handled like a channel error for that side.
   */
  public final void sendCreatePeerConnection(String connectionId, SessionDescription description) {
    OwtLog.i("ConferenceClientOnePC", "create peer connection " + connectionId + ".");
    try {
      // Strip the google-ice option from the offer.
      SessionDescription localDescription = new SessionDescription(description.type,
              description.description.replaceAll("a=ice-options:google-ice\r\n", ""));

      JSONObject options = new JSONObject();
      options.put("supportCVO", 1);
      options.put("supportBFrame", 1);
      AudioTransportConfig audioConfig = mcsConfigHelper.getAudioTransportConfig();
      if (audioConfig.isSupportRed()) {
        options.put("supportAudioRed", 1);
      }
      if (audioConfig.isSupportCSRC()) {
        options.put("supportCSRC", 1);
      }
      if (audioConfig.isSupportRoundTripRTT()) {
        options.put("supportRoundRTT", 1);
      }
      if (audioConfig.isSupportNewRedLogic()) {
        options.put("supportNewRedLogic", 1);
      }
      if (audioConfig.isSupportLossRateBasedRR()) {
        options.put("supportLossRateBasedRR", 1);
      }
      if (isSfuAudioMixerEnabled()) {
        options.put("supportExtLossRate", 1);
      }
      if (audioConfig.isSupportRTCPDelay()) {
        options.put("supportRTCPDelay", 1);
      }
      // Simulcast stream info is attached only when publishCallbacks has an entry under this
      // connection id and the offer contains a video track. Info that does not parse as JSON is
      // only logged.
      if (publishCallbacks.containsKey(connectionId)) {
        String videoTrackId = mcsConfigHelper.getSimulcastConfigHelper()
                .getFirstVideoTrackIdFromSessionDescription(description.type.canonicalForm(), description.description);
        if (!videoTrackId.isEmpty()) {
          String simulcastInfo = mcsConfigHelper.getSimulcastConfigHelper().simulcastStream2String(videoTrackId);
          if (!simulcastInfo.isEmpty()) {
            try {
              options.put("simulcastStreamsInfo", new JSONArray(simulcastInfo));
            } catch (JSONException e) {
              Logging.w("OWT", "Invalid simulcastStreamsInfo:" + simulcastInfo);
            }
          }
        }
      }

      JSONObject connection = new JSONObject();
      connection.put("connectionId", connectionId);
      boolean isUplink;
      // The uplink is sent as direction "in" and the downlink as "out". An id that belongs to
      // neither channel is logged and nothing is sent.
      if (uplinkChannel != null && connectionId.equals(uplinkChannel.key)) {
        connection.put("direction", "in");
        isUplink = true;
      } else if (downlinkChannel != null && connectionId.equals(downlinkChannel.key)) {
        connection.put("direction", "out");
        isUplink = false;
      } else {
        OwtLog.e("ConferenceClientOnePC", "create peer connection error, can't find pcchannel for id = " + connectionId + ".");
        return;
      }
      connection.put("event", "create-peer-connection");
      connection.put("options", options);
      connection.put("sdpOffer", localDescription.description);
      connection.put("tid", connectionId);
      boolean isFailoverIceRestart = false;
      if (isUplink) {
        if (uplinkChannel != null && uplinkChannel.getMediaConstraints() != null) {
          for (MediaConstraints.KeyValuePair pair : uplinkChannel.getMediaConstraints().mandatory) {
            if (pair.getKey().equals("IceRestart") && pair.getValue().equals("true")) {
              isFailoverIceRestart = true;
            }
          }
        }
      } else {
        if (downlinkChannel != null && downlinkChannel.getMediaConstraints() != null) {
          for (MediaConstraints.KeyValuePair pair : downlinkChannel.getMediaConstraints().mandatory) {
            if (pair.getKey().equals("IceRestart") && pair.getValue().equals("true")) {
              isFailoverIceRestart = true;
            }
          }
        }
      }
      if (isFailoverIceRestart) {
        connection.put("failover", isFailoverIceRestart);
        OwtLog.w("ConferenceClientOnePC", "failover: create peer connection " + connectionId + " for "
                + (isUplink ? "uplink." : "downlink."));
      }
      final boolean finalIsUplink = isUplink;
      sendSignal("create-peer-connection", connection, new Ack() {
        @Override
        public void call(Object... args) {
          // A reply with fewer than two arguments is ignored.
          if (args == null || args.length < 2) {
            return;
          }
          if (((String) args[0]).equals("ok")) {
            JSONObject response = (JSONObject) args[1];
            if (response == null) {
              return;
            }
            try {
              String connId = response.getString("connectionId");
              String sdpAnswer = response.getString("sdpAnswer");
              ConferencePeerChannel uplink = ConferenceClientOnePC.getUplinkChannel(ConferenceClientOnePC.this);
              ConferencePeerChannel downlink = ConferenceClientOnePC.getDownlinkChannel(ConferenceClientOnePC.this);
              // The answer is applied to the channel whose key equals the connectionId in the
              // reply, which is looked up again because the channel fields may have changed while
              // waiting.
              if (uplink != null && connId.equals(uplink.key)) {
                uplink.setRemoteAnswer(connId, sdpAnswer);
              } else if (downlink != null && connId.equals(downlink.key)) {
                downlink.setRemoteAnswer(connId, sdpAnswer);
              }
            } catch (JSONException e) {
              CheckCondition.DCHECK(e);
            }
          } else {
            // A refused create is reported with code 5004 to the side that sent it, which disposes
            // that channel and fails its queue.
            OwtError error = new OwtError(5004, args[1].toString());
            if (finalIsUplink) {
              ConferenceClientOnePC.uplinkFailure(ConferenceClientOnePC.this, error);
            } else {
              ConferenceClientOnePC.downlinkFailure(ConferenceClientOnePC.this, error);
            }
          }
        }
      });
    } catch (JSONException e) {
      CheckCondition.DCHECK(e);
    }
  }

  /**
   * Tells the server to drop one connection. The reply is only logged, and callers dispose the
   * channel locally whatever the answer is.
   */
  public final void closePeerConnection(final ConferencePeerChannel pcChannel) {
    try {
      JSONObject closeMsg = new JSONObject();
      closeMsg.put("connectionId", pcChannel.getConnectionId());
      sendSignal("close-peer-connection", closeMsg, new Ack() {
        @Override
        public void call(Object... args) {
          if (args == null || args.length < 1) {
            return;
          }
          if (((String) args[0]).equals("ok")) {
            OwtLog.i("OWT", "closePeerConnection success.");
          } else {
            OwtLog.e("OWT", "closePeerConnection error, connectionId = " + pcChannel.getConnectionId() + ", response = " + args[0]);
          }
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Each publish or unpublish completion, success or failure, triggers a new drain on the work
   * thread, so operations queued during a batch go out next.
   */
  public final void onBatchPublishComplete() {
    OwtLog.i("OWT", "Batch-Publish complete.");
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        ConferenceClientOnePC.runPublishQueue(ConferenceClientOnePC.this);
      }
    });
  }

  /**
   * Sends the list of active session ids for one direction, then schedules the next run. The
   * message is skipped, but the next run is still scheduled, when no batch ran within 2.8 times
   * the collate interval; with an interval of 5 s the limit is 14000 ms. Each call that gets past
   * the channel and connection-id checks schedules the next one, so one call keeps a repeating
   * chain going.
   */
  public final void sendCollate(boolean isPublish) {
    ConferencePeerChannel channel;
    if (isPublish) {
      channel = uplinkChannel;
    } else {
      channel = downlinkChannel;
    }
    if (channel == null) {
      OwtLog.e("ConferenceClientOnePC", "Collate channel empty.");
      return;
    }
    String connectionId = channel.getPeerConnectionId();
    if (TextUtils.isEmpty(connectionId)) {
      OwtLog.e("ConferenceClientOnePC", "Collate connectionId empty.");
      return;
    }
    long timeDiff = SystemClock.elapsedRealtime() - lastOperationTime;
    long maxCollateInterval = getCollateIntervalSec() * 2800L;
    OwtLog.i("ConferenceClientOnePC", "Collate timeDiff: " + timeDiff + ", Collate interval : "
            + getCollateIntervalSec() * 1000L + ", maxCollateInterval : " + maxCollateInterval);
    if (timeDiff > maxCollateInterval) {
      OwtLog.i("ConferenceClientOnePC", "No new pub or sub, ignore collate.");
      scheduleCollate(isPublish);
      return;
    }
    List<String> sessionIds;
    String direction;
    if (isPublish) {
      sessionIds = channel.getPublishSessionIds();
      direction = "in";
    } else {
      sessionIds = channel.getSubscribeSessionIds();
      direction = "out";
    }
    JSONObject message = new JSONObject();
    JSONArray optionArray = new JSONArray();
    JSONObject option = new JSONObject();
    JSONArray sessionArray = new JSONArray();
    try {
      option.put("connectionId", connectionId);
      option.put("direction", direction);
      if (sessionIds != null && !sessionIds.isEmpty()) {
        for (String sessionId : sessionIds) {
          sessionArray.put(sessionId);
        }
      } else {
        OwtLog.i("ConferenceClientOnePC", "Collate empty, is pub: " + isPublish);
      }
      // An empty list is sent as the single placeholder "empty" rather than as an empty array.
      if (sessionArray.length() == 0) {
        sessionArray.put("empty");
      }
      option.put("sessionIds", sessionArray);
      optionArray.put(option);
      message.put("options", optionArray);
    } catch (JSONException e) {
      OwtLog.e("ConferenceClientOnePC", "collate err :" + e.getMessage());
    }
    sendSignal("collate", message, args -> handleCollateAck(this, args));
    scheduleCollate(isPublish);
  }

  /**
   * Handles the server's failover summary. Each item is compared with the key of each shared
   * channel, and that channel's failover track id is collected; for the uplink a track id already
   * collected is not added again. Observers are told about the collected ids from workExecutor.
   */
  public final void handleCollateItems(JSONObject json) {
    if (TextUtils.isEmpty(json.optString("connectionId"))) {
      OwtLog.e("ConferenceClientOnePC", "connectionId empty");
      return;
    }

    JSONArray items = json.optJSONArray("items");
    if (items == null || items.length() == 0) {
      OwtLog.e("ConferenceClientOnePC", "items empty");
      return;
    }

    List<String> failedTrackList = new ArrayList<>();
    for (int i = 0; i < items.length(); i++) {
      String id = items.optString(i);
      if (TextUtils.isEmpty(id)) {
        continue;
      }

      if (uplinkChannel != null && id.equals(uplinkChannel.key)) {
        String trackId = uplinkChannel.getPublishFailoverTrackId(id);
        if (!TextUtils.isEmpty(trackId) && !failedTrackList.contains(trackId)) {
          failedTrackList.add(trackId);
        }
      } else if (downlinkChannel != null && id.equals(downlinkChannel.key)) {
        String trackId = downlinkChannel.getSubscribeFailoverTrackId(id);
        if (!TextUtils.isEmpty(trackId)) {
          failedTrackList.add(trackId);
        }
      }
    }

    if (!failedTrackList.isEmpty()) {
      workExecutor.post(() -> notifyServerReofferFailed(this, failedTrackList));
    }
  }

  /**
   * Releases a stream's queue after its in-flight operation finishes, then drains again. The
   * pending flag is cleared only if the queue is still waiting on this requestId, so a late
   * completion from an older batch cannot release a newer one, and an idle empty queue is removed.
   */
  public final void onBatchSubscribeComplete(final String streamId, final long requestId, boolean isSubscribing) {
    OwtLog.i("OWT", "Batch-Subscribe complete, streamId=" + streamId + ", requestId=" + requestId + ", isSubscribe=" + isSubscribing);
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        synchronized (ConferenceClientOnePC.getOperationLock(ConferenceClientOnePC.this)) {
          SubscribeQueue queue = (SubscribeQueue) ConferenceClientOnePC.getSubscribeQueues(ConferenceClientOnePC.this).get(streamId);
          if (queue != null) {
            if (queue.getRequestId() == requestId) {
              queue.setPending(false);
            }

            if (queue.getOperations().isEmpty() && !queue.isPending()) {
              ConferenceClientOnePC.getSubscribeQueues(ConferenceClientOnePC.this).remove(streamId);
            }
          }
        }

        ConferenceClientOnePC.runSubscribeQueue(ConferenceClientOnePC.this);
      }
    });
  }

  /**
   * Creates a shared channel. Uplinks are created with (false, false, true) and downlinks with
   * (true, true, false); the last flag also chooses "publish" or "subscribe" for the tracking
   * event. The channel reports stats to this client and runs in one-PC mode.
   */
  public final ConferencePeerChannel createPeerConnectionChannel(String id, boolean isSubscriber, boolean isAudioMixing, boolean initConferenceInfo) {
    EventTrackable trackable = eventTracker;
    trackable.track(new StreamTrackingEvent(
            initConferenceInfo ? "publish" : "subscribe",
            id,
            "",
            "",
            "",
            "peer connection",
            trackerScheduler,
            trackLock));
    ConferencePeerChannel channel = new ConferencePeerChannel(id,
            rtcConfigHolder.rtcConfiguration,
            isSubscriber,
            isAudioMixing,
            this,
            eventTracker,
            trackingFacade,
            initConferenceInfo,
            executorServiceProvider,
            pcFactoryProxy);
    channel.setStatsObserver(this);
    channel.setOnePcEnabled(true);
    return channel;
  }

  /**
   * Drops the uplink after an error or a failed create-peer-connection. Every queued publish or
   * unpublish operation is failed with the same error, and processPublishQueue then builds a new
   * uplink on the next publish.
   */
  public final void onUplinkPccFailure(OwtError error) {
    OwtLog.e("ConferenceClientOnePC", "onUplinkPccFailure : " + error.errorMessage);
    if (uplinkChannel != null) {
      uplinkChannel.dispose();
      uplinkChannel = null;
    }

    uplinkReady = false;
    List<PublishOperation> publishOperationList = new ArrayList<>();
    publishOperationList.addAll(publishOperations);
    publishOperations.clear();

    for (PublishOperation operation : publishOperationList) {
      boolean needBatchPublishUnpublish = operation.getLocalStream() != null && operation.getPublishCallback() != null;
      if (needBatchPublishUnpublish) {
        operation.getPublishCallback().onFailure(error);
        continue;
      }
      if (operation.getUnpublishCallback() != null) {
        operation.getUnpublishCallback().onFailure(error);
      }
    }
  }

  /**
   * Checks globalStatus and splits the detail entries into the two lists. Both "ok" and "err" go
   * on to per-track parsing, because individual entries carry their own result. Any other value
   * fails the batch with 2121, and a JSON error, including a missing key, fails it with 3003 and
   * the response text.
   */
  public final boolean parseBatchPublishAck(JSONObject response, List<AckDetail> audioDetails,
                                            List<AckDetail> videoDetails, List<PublishRequest> requestInfoList) {
    try {
      String globalStatus = response.getString("globalStatus");
      if (globalStatus != null && (globalStatus.equals("ok") || globalStatus.equals("err"))) {
        parsePublishDetails(response.getJSONArray("detailStatus"), audioDetails, videoDetails);
        return true;
      }
      notifyBatchPublishFailure(2121,
              "Received batch-publish response don't contain global status.", requestInfoList);
      return false;
    } catch (JSONException e) {
      e.printStackTrace();
      notifyBatchPublishFailure(3003,
              "Batch Publish Resonse's json string is invalid. response  = " + response.toString(), requestInfoList);
      return false;
    }
  }

  public final void onUplinkPccReady() {
    OwtLog.i("OWT", "Uplink PCChannel is ready");
    uplinkReady = true;
    processPublishQueue();
  }

  /**
   * Entries missing any of id, msg, code, origin.type or origin.id are skipped. Origin type
   * "audio" goes to audioDetails, and every other type goes to videoDetails.
   */
  public final void parsePublishDetails(JSONArray statusArray, List<AckDetail> audioDetails, List<AckDetail> videoDetails)
          throws JSONException {
    for (int i = 0; i < statusArray.length(); i++) {
      JSONObject statusObj = statusArray.getJSONObject(i);
      if (!statusObj.has("id")) {
        continue;
      }
      String trackId = statusObj.getString("id");
      if (!statusObj.has("msg")) {
        continue;
      }
      String msg = statusObj.getString("msg");
      if (!statusObj.has("code")) {
        continue;
      }
      int code = statusObj.getInt("code");
      if (!statusObj.has("origin")) {
        continue;
      }
      JSONObject origin = statusObj.getJSONObject("origin");
      if (!origin.has("type")) {
        continue;
      }
      String originType = origin.getString("type");
      if (!origin.has("id")) {
        continue;
      }
      String originId = origin.getString("id");

      boolean isAudio = originType.equals("audio");
      AckDetail ackDetail = new AckDetail(code, msg, trackId, originId, originType);
      if (isAudio) {
        audioDetails.add(ackDetail);
      } else {
        videoDetails.add(ackDetail);
      }
    }
  }

  /**
   * Drains publishOperations when the uplink is ready. Operations are taken in order and split
   * into runs, so ordering is kept; for example, [P1, P2, U1, P3] becomes a publish of {P1, P2},
   * an unpublish of {U1} and a publish of {P3}, all with the same batch request id. When no uplink
   * exists, the options of a queued publish are used to create one, and the queue is drained again
   * from onUplinkPccReady.
   */
  public final void processPublishQueue() {
    threadExecutor.checkValidWorkThread();
    if (uplinkChannel != null && uplinkReady) {
      List<PublishOperation> publishOperationList = new ArrayList<>();
      long currentSequence;
      synchronized (operationLock) {
        currentSequence = operationSequence;
        while (!publishOperations.isEmpty()) {
          PublishOperation currentOperation = publishOperations.get(0);
          boolean needPublish = currentOperation.getLocalStream() != null && currentOperation.getPublishCallback() != null;
          if (needPublish) {
            publishOperationList.add(currentOperation);
            publishOperations.remove(0);
          } else {
            String streamId = currentOperation.getStreamId();
            if (streamId != null && !streamId.isEmpty()) {
              publishOperationList.add(currentOperation);
              publishOperations.remove(0);
            } else {
              OwtLog.w("OWT", "Invalid un-publish operation.");
              publishOperations.remove(0);
            }
          }
        }

        // The sequence advances only when something will be sent, so consecutive empty drains
        // reuse the same value.
        if (!publishOperationList.isEmpty()) {
          operationSequence++;
        }
      }

      List<PublishRequest> publishRequestList = new CopyOnWriteArrayList<>();
      List<UnpublishRequest> unpublishRequestList = new CopyOnWriteArrayList<>();
      for (PublishOperation m : publishOperationList) {
        boolean needBatchPublishUnpublish = m.getLocalStream() != null && m.getPublishCallback() != null;
        if (needBatchPublishUnpublish) {
          // A publish after a run of unpublishes sends those unpublishes first, and the branch
          // below does the reverse. At the end of the loop at most one of the two lists is
          // non-empty.
          if (!unpublishRequestList.isEmpty()) {
            doBatchUnpublish(new CopyOnWriteArrayList<>(unpublishRequestList));
            unpublishRequestList.clear();
          }
          // The wrapper runs onBatchPublishComplete before the caller's callback, so every
          // answered request schedules another drain.
          final ActionCallback publishCallback = new ActionCallback<ConferencePublication>() {
            @Override
            public void onSuccess(ConferencePublication result) {
              ConferenceClientOnePC.onPublishOperationDone(ConferenceClientOnePC.this);
              if (m.getPublishCallback() != null) {
                ActionCallbackUtil.onSuccess(m.getPublishCallback(), result);
              }
            }

            @Override
            public void onFailure(OwtError error) {
              ConferenceClientOnePC.onPublishOperationDone(ConferenceClientOnePC.this);
              if (m.getPublishCallback() != null) {
                ActionCallbackUtil.onFail(m.getPublishCallback(), error);
              }
            }
          };

          publishRequestList.add(new PublishRequest(currentSequence, m.getLocalStream(), m.getOptions(), publishCallback));
        } else {
          if (!publishRequestList.isEmpty()) {
            doBatchPublish(new CopyOnWriteArrayList<>(publishRequestList));
            publishRequestList.clear();
          }
          final ActionCallback unpublishCallback = new ActionCallback<ConferencePublication>() {
            @Override
            public void onSuccess(ConferencePublication result) {
              ConferenceClientOnePC.onPublishOperationDone(ConferenceClientOnePC.this);
              if (m.getUnpublishCallback() != null) {
                ActionCallbackUtil.onSuccess(m.getUnpublishCallback(), result);
              }
            }

            @Override
            public void onFailure(OwtError error) {
              ConferenceClientOnePC.onPublishOperationDone(ConferenceClientOnePC.this);
              if (m.getUnpublishCallback() != null) {
                ActionCallbackUtil.onFail(m.getUnpublishCallback(), error);
              }
            }
          };
          unpublishRequestList.add(new UnpublishRequest(currentSequence, m.getLocalStream(), unpublishCallback));
        }
      }

      if (publishRequestList.size() > 0) {
        doBatchPublish(publishRequestList);
      }

      if (unpublishRequestList.size() > 0) {
        doBatchUnpublish(unpublishRequestList);
      }
      return;
    }
    // If the uplink exists but is not ready, nothing happens here; readiness calls this method
    // again.
    if (uplinkChannel == null) {
      LocalStream stream = null;
      boolean needInitUplinkChannel = false;

      PublishOptions options = null;
      String requestId = "";
      synchronized (operationLock) {
        for (PublishOperation operation : publishOperations) {
          needInitUplinkChannel = operation.getLocalStream() != null && operation.getPublishCallback() != null;
          requestId = operation.getLocalStream().id();
          if (needInitUplinkChannel) {
            options = operation.getOptions();
            stream = operation.getLocalStream();
            break;
          }
        }
      }
      if (needInitUplinkChannel) {
        initUplinkChannel(stream, options, requestId);
      }
    }
  }

  /**
   * Keeps entries that have id, msg and code. Unpublish acks carry no origin, so the origin fields
   * are empty strings.
   */
  public final void parseUnpublishDetails(JSONArray statusArray, List<AckDetail> details)
          throws JSONException {
    for (int i = 0; i < statusArray.length(); i++) {
      JSONObject statusObj = statusArray.getJSONObject(i);
      if (!statusObj.has("id")) {
        continue;
      }
      String trackId = statusObj.getString("id");
      if (!statusObj.has("msg")) {
        continue;
      }
      String msg = statusObj.getString("msg");
      if (!statusObj.has("code")) {
        continue;
      }
      int code = statusObj.getInt("code");
      details.add(new AckDetail(code, msg, trackId, "", ""));
    }
  }

  /**
   * Drains subscribeQueues when the downlink is ready. From each idle queue the head operation is
   * taken and the queue is marked pending under the current sequence, so each stream has at most
   * one operation in flight while different streams are batched together. Idle empty queues are
   * removed, and when no downlink exists a queued subscribe supplies the options for creating one.
   */
  public final void processSubscribeQueue() {
    threadExecutor.checkValidWorkThread();
    if (downlinkChannel != null && downlinkReady) {
      List<SubscribeOperation> dispatchedOperations = new ArrayList<>();
      long currentSequence;
      synchronized (operationLock) {
        currentSequence = operationSequence;
        Iterator<Map.Entry<String, SubscribeQueue>> iterator = subscribeQueues.entrySet().iterator();
        while (iterator.hasNext()) {
          SubscribeQueue queue = iterator.next().getValue();
          if (queue.isPending()) {
            continue;
          }

          List<SubscribeOperation> operations = queue.getOperations();
          if (!operations.isEmpty()) {
            dispatchedOperations.add(operations.remove(0));
            queue.setPending(true);
            queue.setRequestId(currentSequence);
            continue;
          }
          iterator.remove();
        }

        // The sequence advances only when something was dispatched.
        if (!dispatchedOperations.isEmpty()) {
          operationSequence++;
        }
      }

      if (!dispatchedOperations.isEmpty()) {
        dispatchSubscribeRequests(dispatchedOperations, currentSequence);
      }
      return;
    }
    // A downlink that exists but is not ready yet is left alone; onDownlinkReady calls this method
    // again.
    if (downlinkChannel != null) {
      return;
    }
    SubscribeOptions options = null;
    boolean needInitDownlinkChannel = false;
    for (Map.Entry<String, SubscribeQueue> entry : subscribeQueues.entrySet()) {
      for (SubscribeOperation operation : entry.getValue().getOperations()) {
        needInitDownlinkChannel = operation.getStream() != null && operation.getSubscribeCallback() != null;
        if (needInitDownlinkChannel) {
          options = operation.getOptions();
          break;
        }
      }
    }
    if (needInitDownlinkChannel) {
      initDownlinkChannel(options);
    }
  }

  @Override
  public void addStream(JSONObject streamInfo) {
    if (!onePcEnabled) {
      super.addStream(streamInfo);
      return;
    }
    try {
      threadExecutor.checkValidWorkThread();
      RemoteStreamInfo remoteStream = new RemoteStreamInfo(streamInfo);
      Conference2 info = conferenceInfo;
      if (info != null && info.isFixDuplicate() && conferenceInfo.hasStream(remoteStream.id())) {
        OwtLog.w("doAddStream", "doAddStream already contain:" + remoteStream.id());
        return;
      }
      // pidToUserId maps the stream's origin participant to a user id.
      String participantName = pidToUserId.get(remoteStream.origin());
      if (participantName != null) {
        remoteStream.setUserId(participantName);
      }
      Map<Long, Long> audioLevelSsrcMap = remoteStream.getAudioSsrcMap();
      if (isSfuAudioMixerEnabled() && audioLevelSsrcMap != null && !audioLevelSsrcMap.isEmpty()) {
        Map<String, Map<Long, Long>> streamsAudioLevelSsrcMap = new HashMap<>();
        streamsAudioLevelSsrcMap.put(remoteStream.id(), audioLevelSsrcMap);
        if (downlinkChannel != null) {
          downlinkChannel.addAudioLevelSsrcs(streamsAudioLevelSsrcMap);
        }
      }
      Conference2 currentInfo = conferenceInfo;
      if (currentInfo != null) {
        currentInfo.addStream(remoteStream);
      }
      eventTracker.track(new StreamAddedEvent(remoteStream));
      if (isStreamVisible(remoteStream)) {
        for (OwtClientInterface.OwtClientObserver observer : new ArrayList<>(clientObservers)) {
          observer.onStreamAdded(remoteStream);
        }
      }
    } catch (JSONException e) {
      CheckCondition.DCHECK(false);
    }
  }

  /**
   * Turns a drained set of subscribe operations, at most one per stream, into requests sharing one
   * sequence. Each wrapper callback first reports completion with the stream id and sequence so
   * that the stream's queue is released, then forwards to the caller. An unsubscribe operation
   * without a stream id is dropped, and subscribes are sent before unsubscribes.
   */
  public final void dispatchSubscribeRequests(List<SubscribeOperation> dispatchedOperations, final long sequence) {
    List<SubscribeRequest> subscribeRequestList = new ArrayList<>();
    List<UnsubscribeRequest> unsubscribeRequestList = new ArrayList<>();
    for (SubscribeOperation operation : dispatchedOperations) {
      boolean hasSubscribeOperation = operation.getStream() != null && operation.getSubscribeCallback() != null;
      if (hasSubscribeOperation) {
        final String streamId = operation.getStream().id();
        ActionCallback<ConferenceSubscription> subscribeCallback = new ActionCallback<ConferenceSubscription>() {
          @Override
          public void onSuccess(ConferenceSubscription result) {
            ConferenceClientOnePC.callOnBatchSubscribeComplete(ConferenceClientOnePC.this, streamId, sequence, true);
            if (operation.getSubscribeCallback() != null) {
              ActionCallbackUtil.onSuccess(operation.getSubscribeCallback(), result);
            }
          }

          @Override
          public void onFailure(OwtError error) {
            ConferenceClientOnePC.callOnBatchSubscribeComplete(ConferenceClientOnePC.this, streamId, sequence, true);
            if (operation.getSubscribeCallback() != null) {
              ActionCallbackUtil.onFail(operation.getSubscribeCallback(), error);
            }
          }
        };

        subscribeRequestList.add(new SubscribeRequest(sequence, operation.getStream(), operation.getOptions(), subscribeCallback));
        continue;
      }
      final String streamId = operation.getStreamId();
      if (!TextUtils.isEmpty(streamId)) {
        ActionCallback<Void> unsubscribeCallback = new ActionCallback<Void>() {
          @Override
          public void onSuccess(Void result) {
            ConferenceClientOnePC.callOnBatchSubscribeComplete(ConferenceClientOnePC.this, streamId, sequence, false);
            if (operation.getUnsubscribeCallback() != null) {
              ActionCallbackUtil.onSuccess(operation.getUnsubscribeCallback(), result);
            }
          }

          @Override
          public void onFailure(OwtError error) {
            ConferenceClientOnePC.callOnBatchSubscribeComplete(ConferenceClientOnePC.this, streamId, sequence, false);
            if (operation.getUnsubscribeCallback() != null) {
              ActionCallbackUtil.onFail(operation.getUnsubscribeCallback(), error);
            }
          }
        };

        unsubscribeRequestList.add(new UnsubscribeRequest(streamId, sequence, unsubscribeCallback));
      }
    }

    if (!subscribeRequestList.isEmpty()) {
      doBatchSubscribe(subscribeRequestList);
    }

    if (!unsubscribeRequestList.isEmpty()) {
      doBatchUnsubscribe(unsubscribeRequestList);
    }
  }

  @Override
  public void batchSubscribeUnsupported(List<SubscribeInput> subscribeInputList) {
    if (!onePcEnabled) {
      super.batchSubscribeUnsupported(subscribeInputList);
      return;
    }
    if (subscribeInputList == null || subscribeInputList.size() == 0) {
      return;
    }

    List<SubscribeOperation> subscribeOperations = new ArrayList<>();
    for (SubscribeInput input : subscribeInputList) {
      subscribeOperations.add(new SubscribeOperation(input.getStream(), input.getOptions(), input.getCallback(), null));
    }
    enqueueSubscribeOperations(subscribeOperations);
  }

  /**
   * Appends one remote stream's audio and video entries to message.media, creating the arrays on
   * first use so that several streams share one message, and adds the matching receive tracks to
   * addedTracks. It returns a tracking summary such as "audio:true/video" plus the content-type
   * value, then "/resolution:640*360/" when options are given.
   */
  public final String buildSubscribeMedia(
          JSONObject message,
          List<PeerConnection.RTCTrackInfo> addedTracks,
          RemoteStreamInfo remoteStream,
          SubscribeOptions options) {
    JSONObject existingMedia = message.optJSONObject("media");
    JSONObject media = existingMedia == null ? new JSONObject() : existingMedia;
    String summary;

    // With null options both kinds are added. Audio is added here without checking whether the
    // stream announced an audio track.
    if (options != null && options.audioOption == null) {
      summary = "audio:false/";
    } else {
      JSONArray audioArray = media.optJSONArray("audio");
      if (audioArray == null) {
        audioArray = new JSONArray();
      }

      PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
      trackInfo.setDirection(2);
      trackInfo.setMediaType(0);
      trackInfo.setStreamId(remoteStream.id());
      // Audio tracks are flagged selective when the SFU audio mixer is on, the same flag that
      // removal paths set.
      if (isSfuAudioMixerEnabled()) {
        trackInfo.setSelectiveTrack(true);
      }
      PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
      streamParams.setId(remoteStream.audioTrackId());
      streamParams.setStreamIds(Collections.singletonList(remoteStream.msId()));
      streamParams.setGroupId("");
      streamParams.setCname("");

      JSONObject audioMedia = new JSONObject();
      try {
        audioMedia.put("from", remoteStream.id());

        JSONArray ssrcGroup = new JSONArray();
        putAudioSsrcGroups(ssrcGroup, trackInfo, remoteStream);
        audioMedia.put("ssrcGroup", ssrcGroup);

        JSONObject audioParams = new JSONObject();
        if (putAudioCodecFormatForSubscribe(audioParams, options)) {
          audioMedia.put("format", audioParams);
        }

        addedTracks.add(trackInfo);
        audioArray.put(audioMedia);
        media.put("audio", audioArray);
      } catch (JSONException e) {
        CheckCondition.DCHECK(e);
      }
      summary = "audio:true/";
    }

    if (options != null && options.videoOption == null) {
      summary += "video:false/";
    } else {
      JSONArray videoArray = media.optJSONArray("video");
      if (videoArray == null) {
        videoArray = new JSONArray();
      }

      JSONObject videoMedia = new JSONObject();
      PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
      trackInfo.setDirection(2);
      trackInfo.setMediaType(1);
      trackInfo.setStreamId(remoteStream.id());
      PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
      streamParams.setId(remoteStream.videoTrackId());
      streamParams.setStreamIds(Collections.singletonList(remoteStream.msId()));
      trackInfo.getStreamParams().setGroupId("");
      trackInfo.getStreamParams().setCname("");

      try {
        videoMedia.put("from", remoteStream.id());
        if (options != null) {
          // Camera-style parameters are used unless the stream is a screencast and the option asks
          // for screencast adaptation.
          boolean isCamera = remoteStream.getVideoContentType() != RemoteStream.VideoContentType.Screencast
                  || !options.videoOption.isScreencastAdaptive();
          videoMedia.put("parameters", options.videoOption.toParameters(isCamera));
        }
        JSONArray ssrcGroup = new JSONArray();
        putVideoSsrcGroups(ssrcGroup, trackInfo, remoteStream);
        videoMedia.put("ssrcGroup", ssrcGroup);

        if (isSfuSupported()) {
          JSONObject videoParams = new JSONObject();
          if (putVideoCodecFormatForSubscribe(videoParams)) {
            videoMedia.put("format", videoParams);
          }
        }

        videoArray.put(videoMedia);
        media.put("video", videoArray);
      } catch (JSONException e) {
        CheckCondition.DCHECK(e);
      }
      addedTracks.add(trackInfo);

      summary = summary + "video" + remoteStream.getVideoContentType().getValue();

      if (options != null) {
        summary = summary + "/resolution:" + options.videoOption.getWidth()
                + "*" + options.videoOption.getHeight() + "/";
      }
    }

    // media is always a JSONObject here, so the exception is ignored.
    try {
      message.put("media", media);
    } catch (JSONException e) {
    }
    return summary;
  }

  /**
   * Sends the batch-publish signal once. It returns without doing anything unless doBatchPublish
   * has armed the flag and every request reports isReady. It is synchronized so that concurrent
   * callers cannot both pass the check and send twice.
   */
  public final synchronized void sendBatchPublish(JSONObject request, List<PublishRequest> requestInfoList) throws JSONException {
    if (!batchPublishPending) {
      return;
    }
    // Wait until every request has been prepared.
    for (PublishRequest requestInfo : requestInfoList) {
      if (!requestInfo.isReady()) {
        return;
      }
    }
    batchPublishPending = false;
    sendSignal("batch-publish", request, args -> handleBatchPublishAck(this, requestInfoList, args));
  }

  @Override
  public void subscribeOnWorkThread(RemoteStreamInfo stream, SubscribeOptions options, final ActionCallback<ConferenceSubscription> callback) {
    if (!onePcEnabled) {
      super.subscribeOnWorkThread(stream, options, callback);
      return;
    }
    // A null stream fails the RCHECK here, before the room state is checked.
    CheckCondition.RCHECK(stream);

    if (!isRoomState(OwtClientInterface.RoomStates.CONNECTED)) {
      failCallback(callback, new OwtError("Wrong room status."));
      eventTracker.track(new CommonErrorEvent("error", "subscribe", "0", "Wrong room status."));
      return;
    }

    // Drop a running subscription of the same stream first.
    cancelSubscribe(stream);

    batchSubscribeUnsupported(Collections.singletonList(new SubscribeInput(stream, options, callback)));
  }

  /**
   * Appends operations under the lock and starts a drain only when the list was empty beforehand.
   * A non-empty list means the operations already queued are waiting for a drain from
   * onBatchPublishComplete or onUplinkPccReady, which will also pick up these.
   */
  public final void enqueuePublishOperations(List<PublishOperation> publishOperationList) {
    boolean needNotify;
    synchronized (operationLock) {
      needNotify = publishOperations.isEmpty();
      OwtLog.i("OWT", "ConferenceClientOnePC: needSendNotification = " + needNotify + ", mPublishOperations size = "
              + publishOperations.size() + ", publishOperationList size = " + publishOperationList.size());
      publishOperations.addAll(publishOperationList);
    }
    if (needNotify) {
      runOnWorkThread(new Runnable() {
        @Override
        public void run() {
          ConferenceClientOnePC.runPublishQueue(ConferenceClientOnePC.this);
        }
      });
    }
  }

  @Override
  public void updateStream(String streamId, JSONObject updateInfo) {
    if (conferenceInfo == null) {
      return;
    }
    try {
      threadExecutor.checkValidWorkThread();
      String field = updateInfo.optString("field");
      int fieldType = -1;
      switch (field) {
        case "audio.status":
          fieldType = 1;
          break;
        case "activeInput":
          fieldType = 3;
          break;
        case "video.layout":
          fieldType = 0;
          break;
        case "video.status":
          fieldType = 2;
          break;
        case ".":
          fieldType = 5;
          break;
        case "audio.networkHealth":
          fieldType = 4;
          break;
        default:
          break;
      }
      if (fieldType == 0) {
        // The search walks the streams until the id matches and returns if none does.
        Iterator<RemoteStreamInfo> iterator = conferenceInfo.streams.iterator();
        RemoteStreamInfo stream;
        do {
          if (!iterator.hasNext()) {
            return;
          }
          stream = iterator.next();
        } while (!stream.id().equals(streamId));
        JSONArray layout = updateInfo.optJSONArray("value");
        if (layout != null && stream instanceof MixedStream) {
          ((MixedStream) stream).updateLayout(layout);
          if (updateInfo.has("ver")) {
            stream.setVersion(updateInfo.optLong("ver"));
            return;
          }
        }
        return;
      }
      // Active or inactive is read from the "value" string. A mute event is recorded only if the
      // downlink knows a non-zero SSRC for the stream.
      if (fieldType == 1 || fieldType == 2) {
        owt.base.MediaConstraints.TrackKind kind;
        if (field.equals("audio.status")) {
          kind = owt.base.MediaConstraints.TrackKind.AUDIO;
        } else {
          kind = owt.base.MediaConstraints.TrackKind.VIDEO;
        }
        boolean active = updateInfo.getString("value").equals("active");
        if (downlinkChannel != null) {
          long ssrc;
          if (field.equals("audio.status")) {
            ssrc = downlinkChannel.getAudioSsrc(streamId);
          } else {
            ssrc = downlinkChannel.getVideoSsrc(streamId);
          }
          if (ssrc != 0L) {
            eventTracker.track(new OnStreamMuteOrUnmuteEvent(streamId, String.valueOf(ssrc), kind, !active));
          }
        }
        for (RemoteStreamInfo stream : conferenceInfo.getStreams()) {
          if (!stream.id().equals(streamId)) {
            continue;
          }
          stream.updateTrackStatus(kind, active);
          stream.notifyTrackStatus(kind, active);
          if (updateInfo.has("ver")) {
            stream.setVersion(updateInfo.getLong("ver"));
          }
          break;
        }
        // When the updated stream is the current active input and the REFINE_VAD_STATS gray key is
        // on, the video mute state is also reported against the active VAD stream's video SSRC.
        if (activeInput.equals(streamId) && this.sessionConfig.getProperty(OwtSessionConfig.GrayKey.REFINE_VAD_STATS)) {
          RemoteStream vadStream = downlinkChannel.getActiveVadStream();
          if (vadStream != null) {
            long videoSsrc = downlinkChannel.getVideoSsrc(vadStream.id());
            OwtLog.i("ConferenceClientOnePC", "doUpdateStream activeInput vad stream" + vadStream.id() + ", ssrc:"
                    + videoSsrc + ", active:" + active);
            eventTracker.track(new OnStreamMuteOrUnmuteEvent(vadStream.id(), String.valueOf(videoSsrc),
                    owt.base.MediaConstraints.TrackKind.VIDEO, !active));
            return;
          }
        }
        return;
      }
      if (fieldType == 3) {
        Iterator<RemoteStreamInfo> iterator = conferenceInfo.streams.iterator();
        RemoteStreamInfo mixedStream;
        do {
          if (!iterator.hasNext()) {
            return;
          }
          mixedStream = iterator.next();
        } while (mixedStream == null || mixedStream.id() == null || !mixedStream.id().equals(streamId));
        // The primary input comes from "value" and goes first; non-empty entries from
        // "extra_value" follow. The primary is also stored in activeInput for later status
        // updates.
        JSONArray extraValues = updateInfo.optJSONArray("extra_value");
        ArrayList<String> activeInputs = new ArrayList<>();
        String activeInput = updateInfo.optString("value");
        activeInputs.add(activeInput);
        this.activeInput = activeInput;
        OwtLog.i("ConferenceClientOnePC", "doUpdateStream activeInput:" + streamId + ", value:" + activeInput);
        for (RemoteStreamInfo stream : conferenceInfo.streams) {
          if (!stream.id().equals(activeInput) || downlinkChannel == null) {
            continue;
          }
          OwtLog.i("ConferenceClientOnePC", "doUpdateStream activeInput find stream:" + activeInput);
          RemoteStream vadStream = downlinkChannel.getActiveVadStream();
          if (vadStream != null) {
            long videoSsrc = downlinkChannel.getVideoSsrc(vadStream.id());
            boolean videoActive = stream.getVideoStatus() == RemoteStream.StreamStatus.Active;
            OwtLog.i("ConferenceClientOnePC", "doUpdateStream activeInput vad stream" + vadStream.id() + ", ssrc:"
                    + videoSsrc + ", active:" + videoActive);
            eventTracker.track(new OnStreamMuteOrUnmuteEvent(vadStream.id(), String.valueOf(videoSsrc),
                    owt.base.MediaConstraints.TrackKind.VIDEO, !videoActive));
          }
          break;
        }
        if (extraValues != null) {
          for (int i = 0; i < extraValues.length(); i++) {
            String extraValue = extraValues.optString(i);
            if (!TextUtils.isEmpty(extraValue)) {
              activeInputs.add(extraValue);
            }
          }
        }
        ((MixedStream) mixedStream).setActiveInputs(activeInputs);
        return;
      }
      if (fieldType == 4) {
        Iterator<RemoteStreamInfo> iterator = conferenceInfo.streams.iterator();
        RemoteStreamInfo stream;
        do {
          if (!iterator.hasNext()) {
            return;
          }
          stream = iterator.next();
        } while (!stream.id().equals(streamId));
        updateNetworkHealth(stream, updateInfo.optJSONObject("value"));
        return;
      }
      if (fieldType == 5) {
        Iterator<RemoteStreamInfo> iterator = conferenceInfo.streams.iterator();
        RemoteStreamInfo stream;
        do {
          if (!iterator.hasNext()) {
            return;
          }
          stream = iterator.next();
        } while (!stream.id().equals(streamId));
        // "value" must be an object here. A missing one throws and is logged with the update in
        // the catch below.
        JSONObject value = updateInfo.getJSONObject("value");
        stream.updateAttributes(value, isStreamVisible(stream));
        updateForwardStream(value, stream);
      }
    } catch (JSONException e) {
      OwtLog.e("ConferenceClientOnePC",
              "doUpdateStream id  : " + streamId + ", updateInfo : " + updateInfo + ", error : " + e.getMessage());
      CheckCondition.DCHECK(e);
    }
  }

  /**
   * Adds each operation to its stream's queue under the lock. An unsubscribe removes every
   * operation still queued for that stream; for example, with S1 in flight and S2 waiting, an
   * unsubscribe fails S2 as "Cancelled" (code 0) and runs after S1 completes. Cancelled callbacks
   * are run outside the lock. A drain is started when any touched queue has nothing in flight.
   */
  public final void enqueueSubscribeOperations(List<SubscribeOperation> subscribeOperationList) {
    List<SubscribeOperation> operationsToCancel = new ArrayList<>();
    boolean needNotify = false;
    synchronized (operationLock) {
      for (SubscribeOperation operation : subscribeOperationList) {
        String streamId = operation.getStreamId();
        // Operations without a stream id are skipped without any callback.
        if (streamId == null || streamId.isEmpty()) {
          continue;
        }

        boolean needSubscribe = operation.getStream() != null && operation.getSubscribeCallback() != null;
        SubscribeQueue queue = subscribeQueues.get(streamId);
        if (queue == null) {
          queue = new SubscribeQueue();
          subscribeQueues.put(streamId, queue);
        }

        if (!needSubscribe) {
          // An unsubscribe cancels all queued operations of the stream.
          operationsToCancel.addAll(queue.getOperations());
          queue.clearOperations();
        }

        queue.addOperation(operation);

        if (!queue.isPending()) {
          needNotify = true;
        }
      }
    }

    for (SubscribeOperation cancelOperation : operationsToCancel) {
      boolean isSubscribe = cancelOperation.getStream() != null && cancelOperation.getSubscribeCallback() != null;
      if (isSubscribe) {
        failCallback(cancelOperation.getSubscribeCallback(), new OwtError(0, "Cancelled"));
        continue;
      }
      failCallback(cancelOperation.getUnsubscribeCallback(), new OwtError(0, "Cancelled"));
    }

    if (needNotify) {
      runOnWorkThread(new Runnable() {
        @Override
        public void run() {
          ConferenceClientOnePC.runSubscribeQueue(ConferenceClientOnePC.this);
        }
      });
    }
  }

  /**
   * Schedules one collate for the given direction after the configured interval in seconds.
   * Collate is off when disabled or when the interval is 0, which is also what
   * getCollateIntervalSec returns without conference info.
   */
  public final void scheduleCollate(boolean isPublish) {
    if (isCollateEnabled() && getCollateIntervalSec() != 0L) {
      OwtLog.i("ConferenceClientOnePC", "startCollateTask");
      ThreadHelper.getScheduler().schedule(new CollateTask(this, isPublish), getCollateIntervalSec() * 1000L,
              TimeUnit.MILLISECONDS);
    }
  }

  /**
   * Returns a random SSRC in 1..999,999,999. Math.random() * 1E9 truncated to int gives
   * 0..999,999,999; the loop rejects 0 and any value already in usedRandomIds, then records the
   * result. The list is searched linearly and cleared only by resetConnectionState.
   */
  public final int generateUniqueRandomId() {
    int id;
    do {
      id = (int) (Math.random() * 1E09);
    } while (id == 0 || usedRandomIds.contains(id));
    usedRandomIds.add(Integer.valueOf(id));
    return id;
  }

  public final boolean isSubscribeOptionSupported(SubscribeOptions options,
                                                  SubscriptionCapabilities.VideoCapabilities capability) {
    threadExecutor.checkValidWorkThread();

    boolean supported = true;
    SubscribeOptions.VideoSubscriptionConstraints videoOption = options.videoOption;
    // Resolution is checked only when both width and height are non-zero, and it needs an exact
    // pair match.
    if (videoOption != null) {
      int width = videoOption.getWidth();
      if (width != 0) {
        int height = options.videoOption.getHeight();
        if (height != 0) {
          supported = false;
          for (HashMap<String, Integer> resolution : capability.resolutions) {
            Integer capWidth = resolution.get("width");
            Integer capHeight = resolution.get("height");
            if (capWidth != null && capWidth.intValue() == width
                    && capHeight != null && capHeight.intValue() == height) {
              supported = true;
              break;
            }
          }
        }
      }
    }

    // Each later criterion that is set decides the result on its own.
    if (options.videoOption != null) {
      int frameRate = options.videoOption.getFrameRate();
      if (frameRate != 0) {
        supported = false;
        for (Integer capFrameRate : capability.frameRates) {
          if (capFrameRate != null && capFrameRate.intValue() == frameRate) {
            supported = true;
            break;
          }
        }
      }
    }

    if (options.videoOption != null) {
      int bitrate = options.videoOption.getBitrate();
      if (bitrate != 0) {
        supported = false;
        for (Integer capBitrate : capability.bitrates) {
          if (capBitrate != null && capBitrate.intValue() == bitrate) {
            supported = true;
            break;
          }
        }
      }
    }

    // A key-frame interval returns at once, so when it is set it alone decides the answer.
    if (options.videoOption != null) {
      double keyFrameInterval = options.videoOption.getKeyFrameInterval();
      if (keyFrameInterval != 0.0) {
        for (Double capInterval : capability.keyFrameIntervals) {
          if (capInterval != null && capInterval.doubleValue() == keyFrameInterval) {
            return true;
          }
        }
        return false;
      }
    }
    return supported;
  }

  /**
   * Despite the parameter name, the value is compared with stream ids: remote subscription streams
   * are checked first, then published local streams. It returns the shared channel that carries
   * the stream, or null.
   */
  public final ConferencePeerChannel findChannelForStream(String sessionId) {
    if (downlinkChannel != null && !subscriptions.isEmpty()) {
      for (Map.Entry<String, SubscriptionInfo> entry : subscriptions.entrySet()) {
        if (sessionId.equals(entry.getValue().getStream().id())) {
          return downlinkChannel;
        }
      }
    }

    if (uplinkChannel != null && !publishedStreams.isEmpty()) {
      for (Map.Entry<String, PublishedStreamInfo> entry : publishedStreams.entrySet()) {
        if (sessionId.equals(entry.getValue().getLocalStream().id())) {
          return uplinkChannel;
        }
      }
    }

    OwtLog.e("ConferenceClientOnePC", "Cannot find PeerConnectionChannel for specific session, stream id: " + sessionId);
    return null;
  }

  /**
   * Restarts ICE on the shared channel whose connection id matches. When the restart starts, that
   * side's ready flag is cleared, so its queue stops draining until the flag is set again.
   */
  public final void handleFailoverReoffer(String connectionId) {
    if (uplinkChannel != null && !StringUtils.isEmpty(uplinkChannel.getConnectionId())) {
      if (uplinkChannel.getConnectionId().equals(connectionId)) {
        OwtLog.i("ConferenceClientOnePC", "failover: uplinkPC iceRestart.");
        if (uplinkChannel.restartIce()) {
          uplinkReady = false;
        }
        return;
      }
    } else {
      OwtLog.w("OWT", "uplink peerconnection channel is null or invalid.");
    }

    if (downlinkChannel != null && !StringUtils.isEmpty(downlinkChannel.getConnectionId())) {
      if (downlinkChannel.getConnectionId().equals(connectionId)) {
        OwtLog.i("ConferenceClientOnePC", "failover: downlinkPC iceRestart.");
        if (downlinkChannel.restartIce()) {
          downlinkReady = false;
        }
      }
    } else {
      OwtLog.w("OWT", "download peerconnection channel is null or invalid.");
    }
  }

  @Override
  public <T> void failCallback(ActionCallback<T> callback, OwtError error) {
    if (!onePcEnabled) {
      super.failCallback(callback, error);
      return;
    }
    CheckCondition.DCHECK(workExecutor);
    if (callback == null) {
      return;
    }
    workExecutor.post(() -> failCallbackDirect(callback, error));
  }

  /**
   * Fills the publish audio format from the first codec in the uplink's supported list that has a
   * known name. The list order decides; for example, [ISAC, opus] gives "iSAC". The sample rate is
   * added only when non-zero, and false means no known codec was found.
   */
  public final boolean putAudioCodecFormat(JSONObject format) {
    List<SdpMediaCodec> supportedAudioCodecs = uplinkChannel.getSupportedAudioCodecs();
    if (format != null && supportedAudioCodecs != null) {
      for (SdpMediaCodec codec : supportedAudioCodecs) {
        String name = codec.getName();
        String codecName = null;
        if ("opus".equals(name)) {
          codecName = "opus";
        } else if ("PCMU".equals(name)) {
          codecName = "pcmu";
        } else if ("G722".equals(name)) {
          codecName = "g722";
        } else if ("PCMA".equals(name)) {
          codecName = "pcma";
        } else if ("aac".equals(name)) {
          codecName = "aac";
        } else if ("ac3".equals(name)) {
          codecName = "ac3";
        } else if ("ILBC".equals(name)) {
          codecName = "iLBC";
        } else if ("ISAC".equals(name)) {
          codecName = "iSAC";
        }
        if (codecName != null) {
          try {
            format.put("codec", codecName);
            int frequency = codec.getFrequency();
            if (frequency != 0) {
              format.put("sampleRate", frequency);
            }
            return true;
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return false;
  }

  /**
   * Posts a success to workExecutor, so results from ack handlers run there. A null callback is
   * ignored.
   */
  public <T> void invokeSuccess(ActionCallback<T> callback, T result) {
    CheckCondition.DCHECK(workExecutor);
    if (callback == null) {
      return;
    }
    workExecutor.post(() -> invokeCallbackSuccess(callback, result));
  }

  @Override
  public void cancelSubscribe(final IRemoteStream stream) {
    if (!onePcEnabled) {
      super.cancelSubscribe(stream);
      return;
    }
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        IStream remoteStream = stream;
        if (remoteStream == null) {
          return;
        }
        Long seq = ConferenceClientOnePC.this.subscribeSeqs.get(remoteStream.id());
        if (seq != null && seq.longValue() != 0L) {
          OwtLog.i("ConferenceClientOnePC", "cancelSubscribe: " + stream.id());
          ConferenceClientOnePC.this.subscribeSeqs.put(stream.id(), 0L);
          UnsubscribeInput unsubscribeInput = new UnsubscribeInput((RemoteStreamInfo) stream, null);
          ConferenceClientOnePC.this.batchUnsubscribeUnsupported(Collections.singletonList(unsubscribeInput));
          TrackingFacade facade = ConferenceClientOnePC.this.trackingFacade;
          if (facade != null) {
            facade.subscribeTracker().onCancel(stream);
          }
        }
      }
    });
  }

  @Override
  public void batchUnpublishUnsupported(List<UnpublishInput> unpublishInputList) {
    if (!onePcEnabled) {
      super.batchUnpublishUnsupported(unpublishInputList);
      return;
    }
    if (unpublishInputList == null) {
      return;
    }

    List<PublishOperation> unpublishOperations = new ArrayList<>();
    for (UnpublishInput unpublishInputInfo : unpublishInputList) {
      unpublishOperations.add(
              new PublishOperation((LocalStream) unpublishInputInfo.getLocalStream(), null, null, unpublishInputInfo.getCallback()));
    }

    enqueuePublishOperations(unpublishOperations);
  }

  /**
   * Fills the publish video format from the first codec in the uplink's list with a known name.
   * For H264 the profile is replaced by "H" when the H264 config forces high profile for the
   * matching source type, camera or screen; an empty profile is not sent.
   */
  public final boolean putVideoCodecFormat(JSONObject format, boolean isScreenCast) {
    List<SdpMediaCodec> supportedVideoCodecs = uplinkChannel.getSupportedVideoCodecs();
    if (format != null && supportedVideoCodecs != null) {
      for (SdpMediaCodec codec : supportedVideoCodecs) {
        String name = codec.getName();
        String codecName = null;
        if ("H264".equals(name)) {
          codecName = "h264";
        } else if ("VP8".equals(name)) {
          codecName = "vp8";
        } else if ("H265".equals(name)) {
          codecName = "h265";
        } else if ("VP9".equals(name)) {
          codecName = "vp9";
        }
        if (codecName != null) {
          try {
            format.put("codec", codecName);
            String profile = codec.getProfile();
            if (codecName.equals("h264") && (!isScreenCast ? mcsConfigHelper.getH264Config().forceHighProfileForCamera()
                    : mcsConfigHelper.getH264Config().forceHighProfileForScreen())) {
              profile = "H";
            }
            if (profile != null && !profile.equals("")) {
              format.put("profile", profile);
            }
            return true;
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return false;
  }

  /**
   * Tells the server to close the connection only if it ever became ready, then disposes the
   * channel locally. The ready flag ends up false whether or not a channel existed.
   */
  public final void closeDownlinkChannel() {
    if (downlinkChannel != null) {
      if (downlinkReady) {
        closePeerConnection(downlinkChannel);
      }
      downlinkChannel.dispose();
      downlinkChannel = null;
    }
    downlinkReady = false;
  }

  /**
   * Builds the subscribe audio format from the first codec in the audio option. It returns false
   * when there are no options, no audio option or a codec name it does not map; ASAO is sent as
   * "nellymoser".
   */
  public final boolean putAudioCodecFormatForSubscribe(JSONObject format, SubscribeOptions options) {
    if (format != null && options != null) {
      SubscribeOptions.AudioSubscriptionConstraints audioOption = options.audioOption;
      if (audioOption != null) {
        List<AudioCodecParameters> codecs = audioOption.codecs;
        if (codecs != null && codecs.get(0) != null) {
          MediaCodecs.AudioCodec name = options.audioOption.codecs.get(0).name;
          int channelNum = options.audioOption.codecs.get(0).channelNum;
          int sampleRate = options.audioOption.codecs.get(0).sampleRate;
          String codecName = null;
          switch (name) {
            case PCMU:
              codecName = "pcmu";
              break;
            case PCMA:
              codecName = "pcma";
              break;
            case OPUS:
              codecName = "opus";
              break;
            case G722:
              codecName = "g722";
              break;
            case ISAC:
              codecName = "iSAC";
              break;
            case ILBC:
              codecName = "iLBC";
              break;
            case AAC:
              codecName = "aac";
              break;
            case AC3:
              codecName = "ac3";
              break;
            case ASAO:
              codecName = "nellymoser";
              break;
            default:
              break;
          }
          if (codecName != null) {
            try {
              format.put("codec", codecName);
              format.put("sampleRate", sampleRate);
              format.put("channelNum", channelNum);
              return true;
            } catch (JSONException e) {
              e.printStackTrace();
              return false;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Tells the server to close the connection only if it ever became ready, then disposes the
   * channel locally. The ready flag ends up false whether or not a channel existed.
   */
  public final void closeUplinkChannel() {
    if (uplinkChannel != null) {
      if (uplinkReady) {
        closePeerConnection(uplinkChannel);
      }
      uplinkChannel.dispose();
      uplinkChannel = null;
    }
    uplinkReady = false;
  }

  @Override
  public void unpublishOnWorkThread(final String streamId, ConferencePublication publication) {
    if (!onePcEnabled) {
      super.unpublishOnWorkThread(streamId, publication);
      return;
    }
    OwtLog.i("OWT", "ConferenceClientOnePC: unpublish.");
    if (publishedStreams.containsKey(streamId)) {
      prepareForPublish(publishedStreams.get(streamId).getLocalStream());
    } else {
      OwtLog.e("OWT", "ConferenceClientOnePC: publish id" + streamId + " is not valid for unpublish.");
    }
  }

  /**
   * Adds every announced audio SSRC group, primary plus RTX, to both the JSON and the receive
   * track's stream params. A stream with no groups leaves both unchanged.
   */
  public final void putAudioSsrcGroups(JSONArray json, PeerConnection.RTCTrackInfo trackInfo, RemoteStreamInfo stream) {
    if (stream == null) {
      return;
    }
    List<Stream.SsrcGroup> audioSsrcGroups = stream.getAudioSsrcGroup();
    if (audioSsrcGroups == null || audioSsrcGroups.isEmpty()) {
      return;
    }
    for (Stream.SsrcGroup group : audioSsrcGroups) {
      JSONObject groupInfo = new JSONObject();
      try {
        groupInfo.put("ssrc", group.ssrc);
        groupInfo.put("rtxSsrc", group.rtxSsrc);
        json.put(groupInfo);

        PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
        streamParams.addSsrc(group.ssrc);
        streamParams.addFidSsrc(group.ssrc, group.rtxSsrc);
      } catch (JSONException e) {
        OwtLog.e("OWT", "getSubscribeAudioSsrcGroup err: " + e.getMessage());
      }
    }
  }

  /**
   * Picks the subscribe video codec from the downlink's supported list. H264 wins whenever it is
   * listed, and once an "H" profile has been seen it is kept; for example, [VP8, H264 "B", H264
   * "H", H264 "M"] gives h264 with profile H. Without H264, the first recognised codec and its
   * profile are used.
   */
  public final boolean putVideoCodecFormatForSubscribe(JSONObject format) {
    List<SdpMediaCodec> supportedVideoCodecs = downlinkChannel.getSupportedVideoCodecs();
    if (format != null && supportedVideoCodecs != null) {
      String codecName = null;
      String profile = null;
      for (SdpMediaCodec codec : supportedVideoCodecs) {
        String name = codec.getName();
        String candidate;
        if ("H264".equals(name)) {
          candidate = "h264";
        } else if ("VP8".equals(name)) {
          candidate = "vp8";
        } else if ("H265".equals(name)) {
          candidate = "h265";
        } else if ("VP9".equals(name)) {
          candidate = "vp9";
        } else {
          candidate = null;
        }
        if (candidate != null) {
          // H264 is preferred, keeping a high profile once found.
          if (candidate.equals("h264")) {
            String codecProfile = codec.getProfile();
            if (!"H".equals(profile)) {
              profile = codecProfile;
            }
            codecName = "h264";
            continue;
          }
          if (codecName == null) {
            profile = codec.getProfile();
            codecName = candidate;
          }
        }
      }
      if (codecName != null) {
        try {
          format.put("codec", codecName);
          if (profile != null && !profile.equals("")) {
            format.put("profile", profile);
          }
          return true;
        } catch (JSONException e) {
          e.printStackTrace();
          return false;
        }
      }
    }
    return false;
  }

  @Override
  public void unsubscribeOnWorkThread(String streamId, ConferenceSubscription subscription) {
    if (!onePcEnabled) {
      super.unsubscribeOnWorkThread(streamId, subscription);
      return;
    }

    if (subscriptions.containsKey(streamId)) {
      cancelSubscribe(subscriptions.get(streamId).getStream());
    }
  }

  public final void putVideoSsrcGroups(JSONArray json, PeerConnection.RTCTrackInfo trackInfo, RemoteStreamInfo stream) {
    if (stream == null) {
      return;
    }
    List<Stream.SsrcGroup> ssrcGroups = stream.getVideoSsrcGroup();
    if (ssrcGroups == null || ssrcGroups.isEmpty()) {
      return;
    }

    // Only the first ssrc group is used.
    Stream.SsrcGroup group = ssrcGroups.get(0);
    JSONObject groupInfo = new JSONObject();
    try {
      groupInfo.put("ssrc", group.ssrc);
      groupInfo.put("rtxSsrc", group.rtxSsrc);
      groupInfo.put("fecSsrc", group.fecSsrc);
      json.put(groupInfo);

      PeerConnection.StreamParams streamParams = trackInfo.getStreamParams();
      streamParams.addSsrc(group.ssrc);
      streamParams.addFidSsrc(group.ssrc, group.rtxSsrc);
      streamParams.addFecSsrc(group.ssrc, group.fecSsrc);
    } catch (JSONException e) {
      OwtLog.e("OWT", "getSubscribeVideoSsrcGroup err: " + e.getMessage());
    }
  }

  @Override
  public void batchUnsubscribeUnsupported(List<UnsubscribeInput> unsubscribeInputList) {
    if (!onePcEnabled) {
      super.batchUnsubscribeUnsupported(unsubscribeInputList);
      return;
    }
    List<SubscribeOperation> subscribeOperations = new ArrayList<>();
    for (UnsubscribeInput input : unsubscribeInputList) {
      subscribeOperations.add(new SubscribeOperation(input.getStream(), null, null, input.getCallback()));
    }
    enqueueSubscribeOperations(subscribeOperations);
  }

  /**
   * Only requests that still hold a callback and are not acked are failed. The removed send tracks
   * cover every request that still holds a callback and is not acked.
   */
  public final void notifyBatchPublishFailure(int errCode, String errMessage, List<PublishRequest> requestList) {
    List<PeerConnection.RTCTrackInfo> failedTracks = new ArrayList<>();
    for (PublishRequest request : requestList) {
      if (request.getLocalStream() != null && request.getLocalStream().mediaStream != null) {
        if (request.getCallback() != null && !request.isAcked()) {
          if (!request.isAcked()) {
            failCallback(request.getCallback(), new OwtError(errCode, errMessage));
            OwtLog.e("OWT", "OnBatchPublishFailure: code = " + errCode + " , msg = " + errMessage + " , streamId = " + request.getStreamId());
          }

          // Every audio and video track of the failed stream is listed for removal from the
          // uplink, using the same direction and media type values it was added with.
          final MediaStream mediaStream = request.getLocalStream().mediaStream;
          for (AudioTrack audioTrack : mediaStream.audioTracks) {
            PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
            trackInfo.setMediaType(0);
            trackInfo.setDirection(1);
            trackInfo.setStreamId(mediaStream.getId());
            trackInfo.getStreamParams().setId(audioTrack.id());
            trackInfo.getStreamParams().setCname("");
            trackInfo.getStreamParams().setGroupId("");
            failedTracks.add(trackInfo);
          }

          for (VideoTrack videoTrack : mediaStream.videoTracks) {
            PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
            trackInfo.setMediaType(1);
            trackInfo.setDirection(1);
            trackInfo.setStreamId(mediaStream.getId());
            trackInfo.getStreamParams().setId(videoTrack.id());
            trackInfo.getStreamParams().setCname("");
            trackInfo.getStreamParams().setGroupId("");
            failedTracks.add(trackInfo);
          }
        }
      } else {
        OwtLog.e("OWT", "Localstream is null when handleBatchPublishFailure.");
      }
    }

    // removeTracks is called even when the list is empty.
    if (uplinkChannel != null) {
      uplinkChannel.removeTracks(failedTracks);
    } else {
      OwtLog.e("OWT", "mUplinkPCChannel is null when handleBatchPublishFailure.");
    }
  }

  /**
   * Applies a batch-publish ack. Each detail is matched to the request whose stream owns the track
   * named by origin id ("AudioTrack-" or "VideoTrack-" plus the track id). A request is treated as
   * cancelled when its publishedStreams entry is missing or has another request id. Accepted
   * tracks record sessions and stats and mark the request acked; results are merged per stream
   * into one ConferencePublication, and the final sweep fails requests that are not acked.
   */
  public final void handleBatchPublishSuccess(List<PublishRequest> requestInfoList, JSONObject response)
          throws JSONException {
    OwtLog.i("OWT", "handleBatchPublishSuccess start.");
    if (uplinkChannel == null) {
      OwtLog.e("OWT", "handleBatchPublishSuccess failure for mUplinkPCChannel == null.");
      return;
    }
    List<AckDetail> audioDetails = new ArrayList<>();
    List<AckDetail> videoDetails = new ArrayList<>();
    // Throws when globalStatus is missing; handleBatchPublishAck catches the exception and logs
    // it.
    response.getString("globalStatus");
    if (!parseBatchPublishAck(response, audioDetails, videoDetails, requestInfoList)) {
      OwtLog.i("OWT", "handleBatchPublishSuccess failure for fail to decodeBatchPublishAckMessage. ");
      return;
    }

    Map<String, PublishResult> publications = new HashMap<>();
    List<PeerConnection.RTCTrackInfo> failedTracks = new ArrayList<>();
    for (AckDetail detail : audioDetails) {
      for (PublishRequest request : requestInfoList) {
        final String streamId = request.getLocalStream().mediaStream.getId();
        boolean hasMatch = false;
        AudioTrack audioTrack = null;
        for (AudioTrack track : request.getLocalStream().mediaStream.audioTracks) {
          if (("AudioTrack-" + track.id()).equals(detail.getOriginId())) {
            hasMatch = true;
            audioTrack = track;
            break;
          }
        }

        if (!hasMatch || request.getLocalStream() == null) {
          continue;
        }

        PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
        trackInfo.setDirection(1);
        trackInfo.setMediaType(0);
        trackInfo.setStreamId(streamId);
        trackInfo.getStreamParams().setId(detail.getOriginId());
        trackInfo.getStreamParams().setGroupId("");
        trackInfo.getStreamParams().setCname("");
        trackInfo.setTrack(audioTrack);

        // The audio track of a cancelled or replaced publish is only scheduled for removal; no
        // callback is touched.
        if (!publishedStreams.containsKey(streamId) || publishedStreams.get(streamId).getRequestId() != request.getRequestId()) {
          OwtLog.i("OWT", "ConferenceClientOnePC.handleBatchPublishSuccess publish is cancelled, streamId: " + streamId
                  + " , requestId: " + request.getRequestId() + " .");
          failedTracks.add(trackInfo);
          break;
        }

        // A track fails only when msg is not "ok" and code is non-zero. The whole stream entry is
        // dropped, and the callback is cleared so that the sweep does not fail it a second time.
        if (detail.getMessage() != null && !detail.getMessage().equals("ok") && detail.getCode() != 0L) {
          OwtLog.i("OWT", "BatchPublishFailure: msg = " + detail.getMessage() + " , code = " + detail.getCode()
                  + " , streamId = " + streamId);
          failedTracks.add(trackInfo);
          publishedStreams.remove(streamId);
          if (request.getCallback() != null) {
            failCallback(request.getCallback(), new OwtError(3001, detail.getMessage()));
            request.setCallback(null);
          }
          break;
        }

        OwtLog.i("OWT", "OnBatchPublishSuccess audioTrack: msg = " + detail.getMessage() + " , code = " + detail.getCode()
                + " , sessionId = " + detail.getSessionId());
        onChannelReady(streamId, detail.getSessionId(), request.getLocalStream());
        BaseSignalingChannel channel = signalingChannel;
        if (channel != null) {
          channel.addSession(detail.getSessionId());
        }
        ChannelEventTracker channelEventTracker = eventTracker.getChannelEventTracker(streamId).orElse(null);
        CheckCondition.DCHECK(channelEventTracker);
        channelEventTracker.setAudioSessionId(detail.getSessionId());
        channelEventTracker.track(new OnSetupChannelSuccessEvent(detail.getSessionId()));
        // Acked requests are skipped by notifyBatchPublishFailure, both in the final sweep and
        // when the publish timer fires.
        request.setAcked(true);
        PublishedStreamInfo streamInfo = publishedStreams.get(streamId);
        String trackId = detail.getOriginId();
        // The prefix is stripped because doBatchPublish stored SSRC groups under the bare track
        // id.
        if (trackId.startsWith("AudioTrack-")) {
          trackId = trackId.substring("AudioTrack-".length());
        }
        if (streamInfo.getSsrcGroups().containsKey(trackId)) {
          List<Stream.SsrcGroup> groups = streamInfo.getSsrcGroups().get(trackId);
          for (Stream.SsrcGroup group : groups) {
            Long ssrc = group.ssrc;
            channelEventTracker.registerWebRtcStatsModule("audio_send_stream", String.valueOf(ssrc));
            if (mcsConfigHelper.getAudioTransportConfig().isSupportRoundTripRTT()) {
              channelEventTracker.registerWebRtcStatsModule("audio_end_to_end", String.valueOf(ssrc));
            }
          }
        }
        streamInfo.addAudioSession(detail.getOriginId(), detail.getSessionId());

        if (!publications.containsKey(streamId)) {
          publications.put(streamId, new PublishResult());
        }
        // Audio results take the request's callback every time, while video results below keep the
        // first one set.
        PublishResult initialResult = publications.get(streamId);
        initialResult.setCallback(request.getCallback());
        initialResult.addAudioSession(detail.getOriginId(), detail.getSessionId());
        break;
      }
    }

    for (AckDetail detail : videoDetails) {
      for (PublishRequest request : requestInfoList) {
        final String streamId = request.getLocalStream().mediaStream.getId();

        boolean hasMatch = false;
        VideoTrack videoTrack = null;
        for (VideoTrack track : request.getLocalStream().mediaStream.videoTracks) {
          if (("VideoTrack-" + track.id()).equals(detail.getOriginId())) {
            hasMatch = true;
            videoTrack = track;
            break;
          }
        }

        if (!hasMatch || request.getLocalStream() == null) {
          continue;
        }

        PeerConnection.RTCTrackInfo trackInfo = new PeerConnection.RTCTrackInfo();
        trackInfo.setDirection(1);
        trackInfo.setMediaType(1);
        trackInfo.setStreamId(streamId);
        trackInfo.getStreamParams().setId(detail.getOriginId());
        trackInfo.getStreamParams().setGroupId("");
        trackInfo.getStreamParams().setCname("");
        trackInfo.setTrack(videoTrack);

        // For video, the request's callback is cleared after any matched detail, so the
        // PublishResult is the only holder of the success callback.
        if (publishedStreams.containsKey(streamId) && publishedStreams.get(streamId).getRequestId() == request.getRequestId()) {
          if (detail.getMessage() != null && !detail.getMessage().equals("ok") && detail.getCode() != 0L) {
            OwtLog.i("OWT", "BatchPublishFailure: msg = " + detail.getMessage() + " , code = " + detail.getCode()
                    + " , streamId = " + streamId);
            failedTracks.add(trackInfo);
            publishedStreams.remove(streamId);
            if (request.getCallback() != null) {
              failCallback(request.getCallback(), new OwtError(3001, detail.getMessage()));
              request.setCallback(null);
              break;
            }
          } else {
            OwtLog.i("OWT", "OnBatchPublishSuccess videoTrack: msg = " + detail.getMessage() + " , code = " + detail.getCode()
                    + " , sessionId = " + detail.getSessionId());

            BaseSignalingChannel channel = signalingChannel;
            if (channel != null) {
              channel.addSession(detail.getSessionId());
            }
            onChannelReady(streamId, detail.getSessionId(), request.getLocalStream());
            ChannelEventTracker channelEventTracker = eventTracker.getChannelEventTracker(streamId).orElse(null);
            CheckCondition.DCHECK(channelEventTracker);
            channelEventTracker.track(new OnSetupChannelSuccessEvent(detail.getSessionId()));
            request.setAcked(true);
            PublishedStreamInfo streamInfo = publishedStreams.get(streamId);
            String trackId = detail.getOriginId();
            if (trackId.startsWith("VideoTrack-")) {
              trackId = trackId.substring("VideoTrack-".length());
            }
            if (streamInfo.getSsrcGroups().containsKey(trackId)) {
              List<Stream.SsrcGroup> groups = streamInfo.getSsrcGroups().get(trackId);
              if (groups != null && !groups.isEmpty()) {
                Long ssrc = groups.get(0).ssrc;
                channelEventTracker.registerWebRtcStatsModule("video_send_stream", String.valueOf(ssrc));
                // The bwe module is registered per video SSRC only when audio BWE stats are off.
                if (!mcsConfigHelper.getStatsConfig().isEnableAudioBweStats()) {
                  channelEventTracker.registerWebRtcStatsModule("bwe", String.valueOf(ssrc));
                }
              }
            }
            streamInfo.addVideoSession(detail.getOriginId(), detail.getSessionId());
            if (!publications.containsKey(streamId)) {
              publications.put(streamId, new PublishResult());
            }
            PublishResult initialResult = publications.get(streamId);
            if (initialResult.getCallback() == null) {
              initialResult.setCallback(request.getCallback());
            }
            initialResult.addVideoSession(detail.getOriginId(), detail.getSessionId());
          }
        } else {
          OwtLog.i("OWT", "ConferenceClientOnePC.handleBatchPublishSuccess publish is cancelled, streamId: " + streamId
                  + " , requestId: " + request.getRequestId() + " .");
          failedTracks.add(trackInfo);
        }

        request.setCallback(null);
        break;
      }
    }

    // Each stream with a callback gets one publication carrying its first audio and first video
    // session. The callback is called directly, and for queued publishes that callback is the
    // processPublishQueue wrapper, which also triggers the next drain.
    Set<String> keySet = publications.keySet();
    for (String streamId : keySet) {
      PublishResult info = publications.get(streamId);
      if (info.getCallback() != null) {
        OptionalRef<ChannelEventTracker> channelEventTracker = eventTracker.getChannelEventTracker(streamId);
        ConferencePublication publication = new ConferencePublication(streamId, this, channelEventTracker);
        if (info.getAudioSessions().size() > 0) {
          info.getAudioSessions().values().iterator().next();
          publication.setAudioSessionId(info.getAudioSessions().values().iterator().next());
        }

        if (info.getVideoSessions().size() > 0) {
          publication.setVideoSessionId(info.getVideoSessions().values().iterator().next());
        }
        info.getCallback().onSuccess(publication);
      }
    }

    if (!failedTracks.isEmpty()) {
      uplinkChannel.removeTracks(failedTracks);
    }
    // Requests that were not acknowledged fail here.
    notifyBatchPublishFailure(3001, "No publish ack received.", requestInfoList);
  }

  /**
   * Fails only requests that still hold a callback and are pending, then empties the list so that
   * later handlers see no requests.
   */
  public final void notifyBatchUnpublishFailure(int errCode, String errMessage, List<UnpublishRequest> requestList) {
    for (UnpublishRequest request : requestList) {
      if (request.getCallback() != null && request.isPending()) {
        failCallback(request.getCallback(), new OwtError(errCode, errMessage));
        OwtLog.e("OWT", "OnBatchUnpublishFailure: code = " + errCode + " , msg = " + errMessage + " , streamId = " + request.getStreamId());
      }
    }
    requestList.clear();
  }

  /**
   * Applies a batch-unpublish ack by finding, for each detail, the request whose published stream
   * owns that session id. The first matching detail answers a request: code 0 with msg "ok" is a
   * success and anything else fails with 3001. Answered requests then lose their publishedStreams
   * entry, and the list is cleared.
   */
  public final void handleBatchUnpublishSuccess(List<UnpublishRequest> requestList, JSONObject response)
          throws JSONException {
    if (!response.has("globalStatus")) {
      OwtLog.e("OWT", "handleBatchUnPublishSuccess failure for message without globalStatus.");
      notifyBatchUnpublishFailure(3003, "Received unknown message from server.", requestList);
    }

    JSONArray detailArray = response.getJSONArray("detailStatus");
    if (detailArray == null) {
      OwtLog.e("OWT", "handleBatchUnPublishSuccess failure for message without detailStatus.");
      notifyBatchUnpublishFailure(3003, "Received unknown message from server.", requestList);
    }

    List<AckDetail> ackDetails = new ArrayList<>();
    parseUnpublishDetails(detailArray, ackDetails);

    List<UnpublishRequest> answeredRequests = new ArrayList<>();
    for (AckDetail ackDetail : ackDetails) {
      boolean isFound = false;
      for (UnpublishRequest requestInfo : requestList) {
        PublishedStreamInfo publishedTrack = publishedStreams.get(requestInfo.getStreamId());
        if (publishedTrack != null) {
          isFound = publishedTrack.getAudioSessionIds().values().contains(ackDetail.getSessionId());
          OwtLog.i("OWT", "handleBatchUnPublishSuccess: session is audio = " + isFound + ".");
          if (!isFound) {
            isFound = publishedTrack.getVideoSessionIds().values().contains(ackDetail.getSessionId());
            OwtLog.i("OWT", "handleBatchUnPublishSuccess: session is video = " + isFound + ".");
          }
        }

        if (!isFound) {
          continue;
        }
        // A request already answered by an earlier detail, for example its audio session, ignores
        // later details such as its video session.
        if (answeredRequests.contains(requestInfo)) {
          break;
        }
        answeredRequests.add(requestInfo);

        if (ackDetail.getCode() == 0L && ackDetail.getMessage().equals("ok")) {
          if (requestInfo.getCallback() != null) {
            invokeSuccess(requestInfo.getCallback(), null);
            OwtLog.e("OWT", "handleBatchUnPublishSuccess: do success callback.");
          } else {
            OwtLog.e("OWT", "handleBatchUnPublishSuccess: request success callback is null.");
          }
        } else {
          if (requestInfo.getCallback() != null) {
            failCallback(requestInfo.getCallback(), new OwtError(3001, ackDetail.getMessage()));
            OwtLog.e("OWT", "handleBatchUnPublishSuccess: do failure callback.");
          } else {
            OwtLog.e("OWT", "handleBatchUnPublishSuccess: request failure callback is null.");
          }
        }
        break;
      }

      if (!isFound) {
        OwtLog.e("OWT", "handleBatchUnPublishSuccess can not find pub stream, session_id: " + ackDetail.getSessionId());
      }
    }
    for (UnpublishRequest requestInfo : answeredRequests) {
      publishedStreams.remove(requestInfo.getStreamId());
    }
    requestList.clear();
  }

  @Override
  public void leave() {
    if (!onePcEnabled) {
      super.leave();
      return;
    }
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        ConferenceClientOnePC.this.mcsConfig.updateGraySwitchKey("enable_one_pc_webrtc", false);
        ConferenceClientOnePC.callSuperLeave(ConferenceClientOnePC.this);
        ConferenceClientOnePC.callResetConnectionState(ConferenceClientOnePC.this);
      }
    });
  }

  /**
   * Creates the downlink under a random UUID key, passes it the SFU audio-mixer setting, and
   * switches the audio device's mixer to the same setting. The ready callback hops back to the
   * work thread, where onDownlinkReady drains the queues, and the downlink collate chain is
   * started here.
   */
  public final void initDownlinkChannel(SubscribeOptions options) {
    OwtLog.i("OWT", "initDownlinkPCChannel.");
    threadExecutor.checkValidWorkThread();

    downlinkChannel = createPeerConnectionChannel(UUID.randomUUID().toString(), true, true, false);
    downlinkChannel.setSfuAudioMixerEnabled(isSfuAudioMixerEnabled());
    downlinkChannel.setSfuSupported(isSfuSupported());
    getAudioDeviceCtl().enableSfuAudioMixer(isSfuAudioMixerEnabled());

    downlinkChannel.initDownlink(options, new Runnable() {
      @Override
      public void run() {
        ConferenceClientOnePC.this.runOnWorkThread(new Runnable() {
          @Override
          public void run() {
            ConferenceClientOnePC.callOnDownlinkReady(ConferenceClientOnePC.this);
          }
        });
      }
    });

    scheduleCollate(false);
  }

  /**
   * Creates the uplink under a random UUID key and takes the publish timeout from these options.
   * The ready callback hops back to the work thread, where onUplinkPccReady drains the queue, and
   * the uplink collate chain is started here.
   */
  public final void initUplinkChannel(LocalStream localStream, PublishOptions options, String requestId) {
    OwtLog.i("OWT", "initUplinkPCChannel.");
    threadExecutor.checkValidWorkThread();
    publishTimeoutMs = options.getPublishTimeout();

    uplinkChannel = createPeerConnectionChannel(UUID.randomUUID().toString(), false, false, true);
    uplinkChannel.setSfuSupported(isSfuSupported());

    uplinkChannel.initUplink(options, new Runnable() {
      @Override
      public void run() {
        ConferenceClientOnePC.this.runOnWorkThread(new Runnable() {
          @Override
          public void run() {
            ConferenceClientOnePC.callOnUplinkPccReady(ConferenceClientOnePC.this);
          }
        });
      }
    }, localStreamFactory, publishedStreams);

    scheduleCollate(true);
  }

  /**
   * True when any audio or video track of the stream is in the ENDED state. A null stream or null
   * MediaStream counts as not ended.
   */
  public final boolean isStreamEnded(LocalStream stream) {
    if (stream != null) {
      MediaStream mediaStream = stream.mediaStream;
      if (mediaStream != null) {
        for (AudioTrack track : mediaStream.audioTracks) {
          if (track.state() == MediaStreamTrack.State.ENDED) {
            return true;
          }
        }
        for (VideoTrack track : stream.mediaStream.videoTracks) {
          if (track.state() == MediaStreamTrack.State.ENDED) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public void onAddStream(String roomId, RemoteStream remoteStream) {
    if (!onePcEnabled) {
      super.onAddStream(roomId, remoteStream);
      return;
    }
    PendingSubscribeSuccess successSubInfo = pendingSubscribeSuccesses.get(remoteStream.id());
    OwtLog.i("ConferenceClientOnePC", "onAddStream, successSubInfo : " + successSubInfo);
    if (successSubInfo != null) {
      invokeSuccess(successSubInfo.getCallback(), successSubInfo.getSubscription());
      pendingSubscribeSuccesses.remove(remoteStream.id());
    }
  }

  @Override
  public void onError(final String id, final String errorMessage, final boolean logged) {
    if (!onePcEnabled) {
      super.onError(id, errorMessage, logged);
      return;
    }
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        ConferenceClientOnePC.callOnErrorInner(ConferenceClientOnePC.this, id, errorMessage, logged);
      }
    });
  }

  @Override
  public void onLocalDescription(final String connectionId, final SessionDescription description) {
    if (!onePcEnabled) {
      super.onLocalDescription(connectionId, description);
      return;
    }
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        ConferenceClientOnePC.callSendCreatePeerConnection(ConferenceClientOnePC.this, connectionId, description);
      }
    });
  }

  @Override
  public void onServerFailoverSummary(final JSONObject message) {
    if (!onePcEnabled) {
      super.onServerFailoverSummary(message);
      return;
    }
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        ConferenceClientOnePC.callHandleCollateItems(ConferenceClientOnePC.this, message);
      }
    });
  }

  @Override
  public void onStreamError(JSONObject message) {
    if (!onePcEnabled) {
      super.onStreamError(message);
      return;
    }
    try {
      if (message.has("connectionId")) {
        String connectionId = message.getString("connectionId");
        if (connectionId != null) {
          if (uplinkChannel != null && uplinkChannel.getConnectionId().equals(connectionId)) {
            closeUplinkChannel();
          }

          if (downlinkChannel != null && downlinkChannel.getConnectionId().equals(connectionId)) {
            closeDownlinkChannel();
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStreamRemoved(JSONObject message) throws JSONException {
    if (onePcEnabled && isSfuAudioMixerEnabled() && downlinkChannel != null) {
      String id = message.getString("id");
      Map<Long, Long> audioLevelSsrcMap = conferenceInfo.getSelectiveStreamMaps().get(id);
      if (audioLevelSsrcMap != null && audioLevelSsrcMap.size() > 0) {
        Map<String, Map<Long, Long>> streamsAudioLevelSsrcMap = new HashMap<>();
        streamsAudioLevelSsrcMap.put(id, audioLevelSsrcMap);
        downlinkChannel.removeAudioLevelSsrcs(streamsAudioLevelSsrcMap);
      }
    }
    super.onStreamRemoved(message);
  }

  @Override
  public void publish(ILocalStream localStream, PublishOptions options, final ActionCallback<IPublication> callback) {
    if (!onePcEnabled) {
      super.publish(localStream, options, callback);
      return;
    }
    PublishInfo publishInfo = new PublishInfo((LocalStream) localStream, options, callback);
    List<PublishInfo> infoList = new ArrayList<>();
    infoList.add(publishInfo);
    batchPublishUnsupported(infoList);
  }

  @Override
  public void onRoomPostConnect() {
    boolean enabled = onePcEnabled = mcsConfigHelper.getOnePCConfig().isEnableOnePC();
    mcsConfig.updateGraySwitchKey("enable_one_pc_webrtc", enabled);
    OwtLog.i("OWT", "onMcsConfigReady enableOnePC : " + onePcEnabled);
  }

  @Override
  public void setStreamVolumeGain(final String sessionId, final float gain) {
    if (!onePcEnabled) {
      super.setStreamVolumeGain(sessionId, gain);
      return;
    }
    runOnWorkThread(new Runnable() {
      @Override
      public void run() {
        ConferencePeerChannel peerChannel = ConferenceClientOnePC.callFindChannelForStream(ConferenceClientOnePC.this, sessionId);
        if (peerChannel == null) {
          return;
        }
        long audioSsrc = peerChannel.getAudioSsrc(sessionId);
        if (audioSsrc == 0L) {
          OwtLog.e("ConferenceClientOnePC", "Audio receive stream not found, sessionId : " + sessionId);
          return;
        }

        try {
          ConferenceClientOnePC.this.getAudioDeviceCtl().setStreamVolumeGain((int) audioSsrc, gain);
        } catch (Exception e) {
          OwtLog.e("OWT", "fail to setStreamVolumeGain, " + e.getMessage());
        }
      }
    });
  }

  @Override
  public void handleServerFailover(JSONObject message) {
    if (!onePcEnabled) {
      super.handleServerFailover(message);
      return;
    }
    CheckCondition.DCHECK(workExecutor);
    Logging.d("OWT", "ConferenceClientOnePC onServerFailoverInner.");
    if (message == null) {
      return;
    }
    try {
      String action = message.getString("actionName");
      if (action == null) {
        return;
      }
      if ("reoffer".equals(action)) {
        OwtLog.i("ConferenceClientOnePC", "failover: receive reoffer message: " + message.toString());
        String connectionId = message.getString("connectionId");
        if (connectionId != null) {
          OwtLog.i("ConferenceClientOnePC", "failover: triggerOnFailoverReoffer connection =  " + connectionId + ".");
          handleFailoverReoffer(connectionId);
        } else {
          OwtLog.w("ConferenceClientOnePC", "failover: reoffer's connection is null.");
        }
      } else if ("quit".equals(action)) {
        McsCode quitCode = McsCode.kMcsServerFailoverQuit;
        onMcsEvent(new McsEvent("conference",
                McsEvent.McsEventLevel.kMcsEventError.getCode(),
                quitCode.getCode(),
                quitCode.getMsg(), ""));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void visitPeerConnectionChannel(PeerConnectionChannelVisitor visitor) {
    if (!onePcEnabled) {
      super.visitPeerConnectionChannel(visitor);
      return;
    }
    if (visitor == null) {
      return;
    }

    peerConnectionVisitor = visitor;

    for (ConferencePeerConnectionChannel channel : pcChannelMap.values()) {
      Stream stream = channel.stream;
      if (stream != null) {
        visitor.visit(channel, stream);
      }
    }

    ConferencePeerConnectionChannel uplink = this.uplinkChannel;
    if (uplink != null) {
      Stream stream = uplink.stream;
      if (stream != null) {
        visitor.visit(uplink, stream);
      }
    }

    ConferencePeerConnectionChannel downlink = this.downlinkChannel;
    if (downlink != null) {
      Stream stream = downlink.stream;
      if (stream != null) {
        visitor.visit(downlink, stream);
      }
    }
  }

  /**
   * Runs one collate for the given direction; the scheduled CollateTask is given this client and
   * the same direction.
   */
  public static void runCollate(ConferenceClientOnePC client, boolean isPublish) {
    client.sendCollate(isPublish);
  }

  /**
   * Reports channel readiness with -1 when no start time had been recorded.
   */
  public static void trackChannelReadyWithoutStart(ChannelEventTracker tracker) {
    tracker.track(new OnChannelReadyEvent(-1L));
  }

  public static void callSendBatchPublish(ConferenceClientOnePC client, JSONObject message, List<PublishRequest> requestList)
          throws JSONException {
    client.sendBatchPublish(message, requestList);
  }

  /**
   * Reports channel readiness with the milliseconds elapsed since startTime.
   */
  public static void trackChannelReady(Long startTime, ChannelEventTracker tracker) {
    tracker.track(new OnChannelReadyEvent(System.currentTimeMillis() - startTime));
  }

  /**
   * Used by the doBatchPublish timer to fail whatever is still unacked when the publish timeout
   * expires.
   */
  public static void callNotifyBatchPublishFailure(ConferenceClientOnePC client, int errCode, String errMessage,
                                                   List<PublishRequest> requestList) {
    client.notifyBatchPublishFailure(errCode, errMessage, requestList);
  }

  public static void trackPublishChannelSuccess(String sessionId, ChannelEventTracker tracker) {
    tracker.track(new OnSetupChannelSuccessEvent(sessionId));
  }

  public static void callOnUplinkPccReady(ConferenceClientOnePC client) {
    client.onUplinkPccReady();
  }

  public static void callOnDownlinkReady(ConferenceClientOnePC client) {
    client.onDownlinkReady();
  }

  public static void callSendCreatePeerConnection(ConferenceClientOnePC client, String connectionId,
                                                  SessionDescription description) {
    client.sendCreatePeerConnection(connectionId, description);
  }

  /**
   * Used by the create-peer-connection ack to read the current uplink, not a value captured when
   * the offer was sent.
   */
  public static ConferencePeerChannel getUplinkChannel(ConferenceClientOnePC client) {
    return client.uplinkChannel;
  }

  public static ConferencePeerChannel getDownlinkChannel(ConferenceClientOnePC client) {
    return client.downlinkChannel;
  }

  /**
   * Used by invokeSuccess on workExecutor; the callback is raw-typed so it accepts any result.
   */
  public static void invokeCallbackSuccess(ActionCallback callback, Object result) {
    callback.onSuccess(result);
  }

  public static void failCallbackDirect(ActionCallback callback, OwtError error) {
    callback.onFailure(error);
  }

  public static void runPublishQueue(ConferenceClientOnePC client) {
    client.processPublishQueue();
  }

  /**
   * Called by each publish wrapper callback before the caller's callback runs.
   */
  public static void onPublishOperationDone(ConferenceClientOnePC client) {
    client.onBatchPublishComplete();
  }

  public static void uplinkFailure(ConferenceClientOnePC client, OwtError error) {
    client.onUplinkPccFailure(error);
  }

  public static void downlinkFailure(ConferenceClientOnePC client, OwtError error) {
    client.onDownlinkPccFailure(error);
  }

  /**
   * Drains the subscribe queues again after a completion or an enqueue.
   */
  public static void runSubscribeQueue(ConferenceClientOnePC client) {
    client.processSubscribeQueue();
  }

  /**
   * The duration is -1 when no start time was known.
   */
  public static void trackChannelStopped(long duration, ChannelEventTracker tracker) {
    tracker.track(new OnChannelStoppedEvent(duration));
  }

  public static void callOnBatchSubscribeComplete(ConferenceClientOnePC client, String streamId, long requestId,
                                                  boolean isSubscribing) {
    client.onBatchSubscribeComplete(streamId, requestId, isSubscribing);
  }

  public static void trackAudioChannelStopped(long duration, ChannelEventTracker tracker) {
    tracker.track(new OnChannelStoppedEvent(duration));
  }

  /**
   * Lets the completion Runnable lock the same monitor that the enqueue and drain methods use.
   */
  public static Object getOperationLock(ConferenceClientOnePC client) {
    return client.operationLock;
  }

  public static void trackVideoChannelStopped(long duration, ChannelEventTracker tracker) {
    tracker.track(new OnChannelStoppedEvent(duration));
  }

  public static Map getSubscribeQueues(ConferenceClientOnePC client) {
    return client.subscribeQueues;
  }

  public static void callHandleCollateItems(ConferenceClientOnePC client, JSONObject json) {
    client.handleCollateItems(json);
  }

  public static ConferencePeerChannel callFindChannelForStream(ConferenceClientOnePC client, String sessionId) {
    return client.findChannelForStream(sessionId);
  }

  /**
   * Reaches ConferenceClient.leave from the Runnable in leave() without going back through this
   * class's override.
   */
  public static void callSuperLeave(ConferenceClientOnePC client) {
    client.superLeave();
  }

  public static void callResetConnectionState(ConferenceClientOnePC client) {
    client.resetConnectionState();
  }

  public static void trackSubscribeChannelSuccess(String sessionId, ChannelEventTracker tracker) {
    tracker.track(new OnSetupChannelSuccessEvent(sessionId));
  }

  public static void callPutStreamParameters(ConferenceClientOnePC client, LocalStream stream, JSONObject ssrcParameter,
                                             JSONObject streamParameters) throws JSONException {
    client.putStreamParameters(stream, ssrcParameter, streamParameters);
  }

  public static void callOnErrorInner(ConferenceClientOnePC client, String id, String errorMessage, boolean logged) {
    client.onErrorInner(id, errorMessage, logged);
  }

  /**
   * The collate interval in seconds from conference info, or 0 when there is none, which stops
   * collate scheduling.
   */
  public final long getCollateIntervalSec() {
    Conference2 info = conferenceInfo;
    return info != null ? info.getCollateInterval() : 0L;
  }

  /**
   * False when conference info is not available yet.
   */
  public final boolean isCollateEnabled() {
    Conference2 info = conferenceInfo;
    return info != null && info.isCollateEnabled();
  }

  /**
   * Sends batch-unpublish; the ack is handled against the same request list.
   */
  public final void sendBatchUnpublish(JSONObject message, final List<UnpublishRequest> requests) {
    sendSignal("batch-unpublish", message, args -> handleBatchUnpublishAck(this, requests, args));
  }

  @Override
  public boolean isOnePC() {
    return onePcEnabled;
  }

  /**
   * Calls the superclass leave directly, bypassing this class's override, which would post to the
   * work thread again and reset state.
   */
  private void superLeave() {
    super.leave();
  }
}
