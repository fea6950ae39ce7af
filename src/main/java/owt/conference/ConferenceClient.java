/*
 * Runs a client for one conference room. It joins over a signaling channel, publishes local
 * streams and subscribes to remote ones through peer connection channels, and passes room, stream,
 * participant and media-engine events on to registered observers. Public calls are queued on one
 * work executor, and signaling callbacks post their work onto the same executor, so most shared
 * state is changed in one place. Publish and subscribe each finish in two steps: the signal ack
 * creates a channel keyed by the server-assigned id and stores the caller's callback, and a later
 * "ready" progress message completes it. The channel, callback, sequence and start-time maps link
 * these steps, and leave and close clear them. join must succeed before publish or subscribe will
 * be accepted.
 */
package owt.conference;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import io.socket.client.Ack;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.mozi.AudioTransportConfig;
import org.webrtc.mozi.CallSessionFileRotatingLogSink;
import org.webrtc.mozi.IceCandidate;
import org.webrtc.mozi.Logging;
import org.webrtc.mozi.McsConfig;
import org.webrtc.mozi.McsConfigHelper;
import org.webrtc.mozi.McsEvent;
import org.webrtc.mozi.McsStatsObserver;
import org.webrtc.mozi.PeerConnection;
import org.webrtc.mozi.RTCStatsReport;
import org.webrtc.mozi.SessionDescription;
import org.webrtc.mozi.SimulcastConfig;
import org.webrtc.mozi.StatsConfig;
import org.webrtc.mozi.StatsInfo;
import org.webrtc.mozi.WebRTCStatistics;
import org.webrtc.mozi.WebrtcGrayConfig;
import org.webrtc.mozi.WindowRotationContextHelper;

import owt.base.ActionCallback;
import owt.base.ActionCallbackUtil;
import owt.base.Audio3AConfig;
import owt.base.AudioDeviceCtl;
import owt.base.AudioProcessingCtl;
import owt.base.CheckCondition;
import owt.base.LocalStream;
import owt.base.McsCode;
import owt.base.McsConfigUtils;
import owt.base.MediaConstraints;
import owt.base.OWT;
import owt.base.OWTContext;
import owt.base.OwtClientConfig;
import owt.base.OwtError;
import owt.base.OwtSessionConfig;
import owt.base.PCFactoryProxy;
import owt.base.PeerConnectionChannel;
import owt.base.RemoteStream;
import owt.base.Stream;
import owt.base.VideoCapturer;
import owt.base.api.IAudioDeviceCtl;
import owt.base.api.IAudioProcessCtl;
import owt.base.api.IFileRotatingLogSink;
import owt.base.api.ILocalStream;
import owt.base.api.IPeerConnectionChannel;
import owt.base.api.IStream;
import owt.base.cache.IOwtCachePoolCtl;
import owt.base.cache.OwtCachePoolCtl;
import owt.base.log.FileRotatingLogSinkWrap;
import owt.base.log.OwtLog;
import owt.base.statistics.ChannelEventInterceptor;
import owt.base.statistics.ChannelEventTracker;
import owt.base.statistics.EndToEndDelayStats;
import owt.base.statistics.LogItem;
import owt.base.statistics.events.BaseTrackingEvent;
import owt.base.statistics.events.CommonErrorEvent;
import owt.base.statistics.events.OnChannelReadyEvent;
import owt.base.statistics.events.OnChannelStoppedEvent;
import owt.base.statistics.events.OnSetupChannelSuccessEvent;
import owt.base.statistics.events.OnStreamMuteOrUnmuteEvent;
import owt.base.thread.OwtThreadExecutor;
import owt.base.thread.ThreadHelper;
import owt.base.thread.WorkExecutor;
import owt.base.utils.CollectionUtils;
import owt.base.utils.ConvertUtil;
import owt.base.utils.OwtCheck;
import owt.base.utils.RuntimeCheck;
import owt.base.utils.SdkStats;
import owt.base.utils.SdkStatsList;
import owt.base.utils.StringUtils;
import owt.base.utils.ThreadUtils;
import owt.base.utils.Visitor;
import owt.conference.api.IParticipant;
import owt.conference.api.IPublication;
import owt.conference.api.IRemoteStream;
import owt.conference.api.IRenderTarget;
import owt.conference.api.ISubscription;
import owt.conference.api.OwtClientInterface;
import owt.conference.api.SubscriptionParams;
import owt.conference.statistics.ConferenceEventTracker;
import owt.conference.statistics.ISignQualityTracker;
import owt.conference.subscribe.OwtSubscriber;

import unnamed.BaseSignalingChannel;
import unnamed.Conference2;
import unnamed.ConferenceJoinEvent;
import unnamed.ConferenceSubscription;
import unnamed.ConnectErrorFactory;
import unnamed.DefaultOwtSubscriber;
import unnamed.EventTrackerBuilder;
import unnamed.LocalStreamFactory;
import unnamed.MixedStream;
import unnamed.OptionalRef;
import unnamed.Participant;
import unnamed.ParticipantJoinedEvent;
import unnamed.ParticipantLeftEvent;
import unnamed.ParticipantMonitor;
import unnamed.PublishInfo;
import unnamed.PublishOptions;
import unnamed.RenderTransform;
import unnamed.RoomConnectedEvent;
import unnamed.RoomLeaveEvent;
import unnamed.RtcConfigHolder;
import unnamed.SessionConfigInfo;
import unnamed.SignQualityTrackerFactory;
import unnamed.StatsMonitor;
import unnamed.StreamAddedEvent;
import unnamed.StreamRemovedEvent;
import unnamed.StreamTrackingEvent;
import unnamed.SubscribeInput;
import unnamed.TrackingFacade;
import unnamed.UnpublishInput;
import unnamed.UnsubscribeInput;

public class ConferenceClient implements SignalingChannel.SignalingChannelObserver,
        PeerConnectionChannel.PeerConnectionChannelObserver,
        McsStatsObserver, ChannelEventInterceptor, OwtClientInterface, EndToEndDelayStats.EndToEndDelayMsgSender {

    private static final String TAG = "ConferenceClient";
    /**
     * Room snapshot built when the room connects. It is null before that and after closeInternal,
     * and isConnected, getRoomId and getSelfPid read it under connectionLock.
     */
    public Conference2 conferenceInfo;
    /**
     * Created together with conferenceInfo once the room connects. Until then, stream and
     * participant events are not applied; they only set pendingParticipantSync.
     */
    public IConferenceInfoConsistencyProtector consistencyProtector;

    /**
     * Wraps the callback given to join. handleRoomConnected or failRoomConnect uses it once and
     * then sets it to null, and joinInternal expects it to be null on entry.
     */
    public ActionCallback<Conference2> pendingJoinCallback;
    /**
     * Chosen in joinInternal as a transaction-capable or a plain channel. failRoomConnect and
     * closeSignalingChannel set it back to null.
     */
    public BaseSignalingChannel signalingChannel;
    /**
     * Number of consecutive stats rounds that checkUplinkCongestion judged congested. It resets to
     * zero on any round that does not qualify and after a warning event is sent.
     */
    public int congestionCount = 0;
    public final ScheduledExecutorService trackerScheduler = Executors.newSingleThreadScheduledExecutor(
            ThreadUtils.createThreadFactory("owt-tracker"));

    /**
     * connectionLock guards conferenceInfo and consistencyProtector. roomStateLock guards
     * roomState. trackLock is handed to the event tracker and to every StreamTrackingEvent.
     */
    public final Object connectionLock = new Object();
    public final Object roomStateLock = new Object();
    public final Object trackLock = new Object();

    public final PCFactoryProxy pcFactoryProxy;
    public final McsConfig mcsConfig;
    public final McsConfigHelper mcsConfigHelper;
    public final WebRTCStatistics webRtcStatistics;
    public Context androidContext;
    public OWTContext owtContext;
    public OwtSessionConfig sessionConfig;
    public ISignQualityTracker signQualityTracker;
    public OwtThreadExecutor threadExecutor;
    public PeerConnectionChannel.ExecutorServiceProvider executorServiceProvider;
    public final WorkExecutor workExecutor;
    /**
     * Set by the first join so the periodic log, stats and quality tasks are scheduled only once
     * for this client.
     */
    public boolean sessionStarted = false;
    public final ScheduledExecutorService logConsumerScheduler;
    public final ScheduledExecutorService statsScheduler;
    /**
     * Report level read from StatsConfig at the first join and passed to LogItem.buildReport when
     * tracking logs are consumed.
     */
    public long statsLevel = 1L;
    public final RtcConfigHolder rtcConfigHolder;
    public final List<OwtClientInterface.OwtClientObserver> clientObservers;
    public final List<ChannelEventInterceptor> channelEventInterceptors;
    /**
     * Peer connection channels keyed by the id the server returns in the publish or subscribe ack.
     * getChannel, progress messages and stream updates look channels up by this key.
     */
    public final ConcurrentHashMap<String, ConferencePeerConnectionChannel> pcChannelMap;
    /**
     * Holds only subscription channels for audio-only streams while the SFU audio mixer is on.
     * addStream pushes new simulcast SSRC maps to each of them.
     */
    public final List<ConferencePeerConnectionChannel> pcChannelList;

    /**
     * Subscribe callbacks waiting for "ready", keyed by server subscription id. completeSubscribe,
     * onProgressError or failPendingCallbacks removes each entry.
     */
    public final ConcurrentHashMap<String, ActionCallback<ConferenceSubscription>> subscribeCallbacks;
    /**
     * Latest subscribe sequence per remote stream id. cancelSubscribeInner writes 0 so that an ack
     * still in flight no longer matches and is undone.
     */
    public final ConcurrentHashMap<String, Long> subscribeSeqs;

    /**
     * Latest publish sequence per local stream id. cancelPublish writes 0 so that an ack still in
     * flight is rejected.
     */
    public final ConcurrentHashMap<String, Long> publishSeqs;
    /**
     * Shared by publish and subscribe. It starts at 0 and is incremented before use, so real
     * sequences begin at 1 and never equal the cancel marker 0.
     */
    public AtomicLong seqCounter;
    public final ConcurrentHashMap<String, ActionCallback<ConferencePublication>> publishCallbacks;
    /**
     * Wall-clock time in ms when a publish or subscribe request was sent, keyed by stream id. It
     * is used to compute the durations in channel ready and stopped events, which are -1 when no
     * entry exists.
     */
    public final ConcurrentHashMap<String, Long> streamStartTimes;
    public OwtClientInterface.RoomStates roomState;
    public ConferenceEventTracker eventTracker;
    /**
     * Maps participant id to user id. Streams are tagged with the owner's user id, and the map's
     * size limits uplink quality reports in dispatchMcsEvent.
     */
    public final ConcurrentHashMap<String, String> pidToUserId;
    public ParticipantMonitor participantMonitor;
    public LocalStreamFactory localStreamFactory;
    public StatsMonitor statsMonitor;
    public IAudioProcessCtl audioProcessingCtl;
    public IAudioDeviceCtl audioDeviceCtl;
    public IOwtCachePoolCtl cachePoolCtl;
    public OwtSubscriber subscriber;
    public StatsRenderBinder mcsStatsHelper;
    /**
     * Time in elapsedRealtime ms of the last uplink quality report passed to observers. It is used
     * with minReportIntervalMs to limit how often reports go out.
     */
    public long lastQualityReportTime = 0L;
    /**
     * The defaults, 2 participants and 10000 ms, apply unless networkMonitorConfig in the join
     * config overrides them.
     */
    public int maxReportParticipants = 2;
    public int minReportIntervalMs = 10000;
    public OwtClientInterface.StatsCallback statsCallback;
    public Map<String, String> clientProperties;
    /**
     * Set when a stream or participant event, or a query result, arrives before
     * consistencyProtector exists. handleRoomConnected then calls forceSync and clears it.
     */
    public boolean pendingParticipantSync;
    /**
     * Wall-clock time when connect was issued. RoomConnectedEvent reports the elapsed join time
     * from it.
     */
    public long joinTimeMs = -1L;
    public TrackingFacade trackingFacade;
    /**
     * When true, audio-only forward streams count as visible and are passed on to observers.
     */
    public boolean personalityAudioEnabled;
    public EndToEndDelayStats endToEndDelayStats;
    /**
     * The last visitor given to visitPeerConnectionChannel. Publish and subscribe acks also apply
     * it to channels created later.
     */
    public PeerConnectionChannelVisitor peerConnectionVisitor;
    /**
     * The id most recently announced in an "activeInput" stream update. Status changes of that
     * stream are also recorded against the vad_logic channel.
     */
    public String activeInput = "";
    public SessionConfigInfo sessionConfigInfo;

    // region Observer Operation
    /**
     * Add an observer to receive WebRTC events.
     *
     * @param observer Conference client observer.
     */
    @Override
    public void addObserver(OwtClientInterface.OwtClientObserver observer) {
        // Duplicates are ignored with a warning. Dispatch loops iterate over a copy of the
        // synchronized list, so an observer may add or remove observers while being notified.
        CheckCondition.RCHECK(observer);
        if (clientObservers.contains(observer)) {
            Log.w("OWT", "Skipped adding a duplicated observer.");
            return;
        }
        clientObservers.add(observer);
    }

    /**
     * Remove an observer which was used to receive events.
     *
     * @param observer An observer that is watching WebRTC events.
     */
    @Override
    public void removeObserver(OwtClientInterface.OwtClientObserver observer) {
        CheckCondition.RCHECK(observer);
        clientObservers.remove(observer);
    }

    @Override
    public void addChannelEventInterceptor(ChannelEventInterceptor interceptor) {
        // Interceptors receive every tracked LogItem through onTrackEvent, in the order they were
        // added.
        CheckCondition.RCHECK(interceptor);
        if (channelEventInterceptors.contains(interceptor)) {
            Log.w("OWT", "Skipped adding a duplicated observer.");
            return;
        }
        channelEventInterceptors.add(interceptor);
    }
    // endregion

    /**
     * Constructor for Conference client (Android specific).
     *
     * @param androidContext Android device context.
     * @param config         Session configuration, a default one is used when null.
     * @param rtcConfig      RTC configuration holder.
     * @param context        Context used to manage required resources for audio/video processing.
     */
    public ConferenceClient(Context androidContext, OwtSessionConfig config, RtcConfigHolder rtcConfig,
                            OWTContext context) {
        // Order matters: the event tracker, participant monitor and stats monitor all receive this
        // client, and the stats monitor is registered both as an observer and as an interceptor
        // before any join.
        CheckCondition.DCHECK(rtcConfig);
        this.owtContext = context;
        pcFactoryProxy = context.getPCFactoryProxy();
        mcsConfig = context.getMcsConfig();
        mcsConfigHelper = context.getMcsConfigHelper();
        this.androidContext = androidContext;
        webRtcStatistics = new WebRTCStatistics(mcsConfigHelper.getNativeMcsConfig());
        sessionConfig = config == null ? new OwtSessionConfig() : config;
        signQualityTracker = SignQualityTrackerFactory.create(this);
        threadExecutor = new OwtThreadExecutor(getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.CHECK_OWT_THREAD));
        // The provider reads workExecutor only when it is called, so it can be created before that
        // final field is assigned below.
        executorServiceProvider = new PeerConnectionChannel.ExecutorServiceProvider() {
            @Override
            public Executor provideCallbackExecutor() {
                return ConferenceClient.this.workExecutor;
            }

            @Override
            public Executor providePccExecutor() {
                return ConferenceClient.this.workExecutor;
            }
        };
        workExecutor = threadExecutor.getWorkExecutor("owt-client");
        logConsumerScheduler = Executors.newSingleThreadScheduledExecutor(
                ThreadUtils.createThreadFactory("owt-log-consumer"));
        statsScheduler = Executors.newSingleThreadScheduledExecutor(
                ThreadUtils.createThreadFactory("owt-stats"));
        this.rtcConfigHolder = rtcConfig;
        // IPv6 candidates are turned off on the shared RTC configuration unless the session's IPv6
        // gray key is on.
        if (rtcConfig != null) {
            OwtSessionConfig currentConfig = sessionConfig;
            if (currentConfig != null) {
                PeerConnection.RTCConfiguration rtcc = rtcConfig.rtcConfiguration;
                if (rtcc != null) {
                    rtcc.disableIpv6 = !currentConfig.getProperty(OwtSessionConfig.GrayKey.IS_MCS_SUPPORT_IPV6);
                }
            }
        }
        clientObservers = Collections.synchronizedList(new ArrayList<>());
        channelEventInterceptors = Collections.synchronizedList(new ArrayList<>());
        pcChannelMap = new ConcurrentHashMap<>();
        pcChannelList = Collections.synchronizedList(new ArrayList<>());
        subscribeCallbacks = new ConcurrentHashMap<>();
        subscribeSeqs = new ConcurrentHashMap<>();
        publishSeqs = new ConcurrentHashMap<>();
        seqCounter = new AtomicLong();
        publishCallbacks = new ConcurrentHashMap<>();
        streamStartTimes = new ConcurrentHashMap<>();
        roomState = OwtClientInterface.RoomStates.DISCONNECTED;
        // The tracker gets the dedicated tracker scheduler and trackLock. It reports stats and
        // channel events back to this client, which implements both observer interfaces.
        eventTracker = new EventTrackerBuilder().buildConferenceEventTracker(trackerScheduler,
                trackLock,
                sessionConfig,
                false,
                pcFactoryProxy.getMcsConfigHelper());
        eventTracker.setMcsStatesObserver(this);
        eventTracker.setChannelEventInterceptor(this);

        pidToUserId = new ConcurrentHashMap<>();
        participantMonitor = new ParticipantMonitor();
        participantMonitor.attach(this);
        trackingFacade = new TrackingFacade();

        // Local streams are built from the session config and the factory proxy's media stream
        // factory. createLocalStream passes the work executor to it.
        localStreamFactory = new LocalStreamFactory(getOwtSessionConfig(), pcFactoryProxy.getMediaStreamFactory());

        statsMonitor = new StatsMonitor(this);
        addObserver(statsMonitor);
        addChannelEventInterceptor(statsMonitor);

        subscriber = new DefaultOwtSubscriber(this);
        mcsStatsHelper = new StatsRenderBinder(this);

        clientProperties = new HashMap<>();
        personalityAudioEnabled = sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_PERSONALITY_AUDIO_STREAM);
    }

    @Override
    public ILocalStream createLocalStream(VideoCapturer capturer, MediaConstraints.AudioTrackConstraints audioOptions) {
        // The work executor serves as the PCC executor, so local stream work shares the client's
        // work thread.
        return localStreamFactory.create(capturer, audioOptions, executorServiceProvider.providePccExecutor());
    }

    @Override
    public void join(String token, String config, ActionCallback callback) {
        // Join work is queued so that it runs on the work thread, in order with other client
        // operations.
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                joinInternal(token, config, callback);
            }
        });
    }

    /**
     * Accepted only in DISCONNECTED; otherwise the callback fails asynchronously. The method
     * applies the config and gray switches, schedules periodic tasks once, stores the pending
     * callback, creates the signaling channel, moves to CONNECTING and connects. The result
     * arrives later through onRoomConnected or onRoomConnectFailed.
     */
    public final void joinInternal(String token, String config, ActionCallback<Conference2> callback) {
        if (!isRoomState(OwtClientInterface.RoomStates.DISCONNECTED)) {
            failCallback(callback, new OwtError("Wrong room status."));
            return;
        }
        CheckCondition.DCHECK(signalingChannel == null);
        CheckCondition.DCHECK(pendingJoinCallback == null);

        // The server config string is applied first, so the switches set after it override any
        // matching values.
        mcsConfig.updateConfig(config);

        String keyAudioDeviceConfig = sessionConfig.getPropertyString(OwtSessionConfig.GrayKey.KEY_AUDIO_DEVICE_CONFIG);
        if (!StringUtils.isEmpty(keyAudioDeviceConfig)) {
            mcsConfig.updateAudioDeviceConfig(keyAudioDeviceConfig);
        }

        mcsConfig.updateGraySwitchKey("no_switch_audio_old_option", true);
        mcsConfig.updateGraySwitchKey("mcs_support_audio_mode_option", true);
        mcsConfig.updateGraySwitchKey("enable_video_encode_extra_info_report", true);
        mcsConfig.updateGraySwitchKey("mcs_support_opensl_player_create_error_tolerance", true);
        mcsConfig.updateGraySwitchKey("enable_mediacodec_improve", sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_MEDIACODEC_IMPROVE));
        mcsConfig.updateGraySwitchKey("report_video_codec_error_codes", sessionConfig.getProperty(OwtSessionConfig.GrayKey.REPORT_VIDEO_CODEC_ERROR_CODES));
        mcsConfig.updateGraySwitchKey("enable_video_dynamic_decoder",
                OwtClientConfig.get().getProperty(OwtClientConfig.GrayKey.ENABLE_VIDEO_DYNAMIC_DECODER));
        mcsConfig.updateGraySwitchKey("gray_switch_reset_in_lock",
                sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_GRAY_SWITCH_RESET_IN_LOCK));

        // These WebrtcGrayConfig fields are static, so the values apply to every client in the
        // process. 29 and Integer.MAX_VALUE are passed as the second argument of parseInteger for
        // the MTK and UNISOC keys.
        WebrtcGrayConfig.sEnableHardwareEncoderForMTKSocMinOS = ConvertUtil.parseInteger(
                sessionConfig.getPropertyString(OwtSessionConfig.GrayKey.ENABLE_MTK_VIDEO_ENCODER_MIN_OS_VERSION), 29);
        WebrtcGrayConfig.sEnableHardwareEncoderForUNISOCMinOS = ConvertUtil.parseInteger(
                sessionConfig.getPropertyString(OwtSessionConfig.GrayKey.ENABLE_UNISOC_VIDEO_ENCODER_MIN_OS_VERSION), Integer.MAX_VALUE);
        WebrtcGrayConfig.sEnableHardwareDecoderForUNISOCMinOS = ConvertUtil.parseInteger(
                sessionConfig.getPropertyString(OwtSessionConfig.GrayKey.ENABLE_UNISOC_VIDEO_DECODER_MIN_OS_VERSION), Integer.MAX_VALUE);
        WebrtcGrayConfig.sReportHWDecoderTextureDeliverFailed = sessionConfig.getProperty(OwtSessionConfig.GrayKey.REPORT_DECODER_TEXTURE_DELIVER_FAILED);
        WebrtcGrayConfig.sOptScreenCapturerSizeChange = sessionConfig.getProperty(OwtSessionConfig.GrayKey.OPT_SCREEN_CAPTURE_SIZE_CHANGE);
        WebrtcGrayConfig.sHWCodecImprove = sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_MEDIACODEC_IMPROVE);
        WebrtcGrayConfig.sReportVideoCodecErrorCodes = sessionConfig.getProperty(OwtSessionConfig.GrayKey.REPORT_VIDEO_CODEC_ERROR_CODES);
        WebrtcGrayConfig.sFixHWDecoderDeadlock = sessionConfig.getProperty(OwtSessionConfig.GrayKey.FIX_MC_DECODER_DEADLOCK);
        WebrtcGrayConfig.sEnableLowLatencyDecode = sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_LOW_LATENCY_DECODE_OFFICIALLY);
        WebrtcGrayConfig.sEnableLowLatencyDecodeForHisi = sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_LOW_LATENCY_DECODE_FOR_HISI);
        WebrtcGrayConfig.sEnableLowLatencyDecodeForQcom = sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_LOW_LATENCY_DECODE_FOR_QCOM);
        WebrtcGrayConfig.sEnableLowLatencyDecodeForExynos = sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_LOW_LATENCY_DECODE_FOR_EXYNOS);
        WebrtcGrayConfig.sEnableLowLatencyDecodeForAmlogic = sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_LOW_LATENCY_DECODE_FOR_AMLOGIC);
        WebrtcGrayConfig.sSWDecoderSupportHighProfile = sessionConfig.getProperty(OwtSessionConfig.GrayKey.VIDEO_SW_DECODER_SUPPORT_HP);
        McsConfigUtils.saveConfig(config);
        // The join token is also handed to the config as TURN authentication data.
        mcsConfig.updateTurnAuthConfig(token);
        mcsConfig.updateGraySwitchKey("multiple_portal_connectivity_detect_enable", true);
        mcsConfig.updateGraySwitchKey("audio_vad_report", true);
        mcsConfig.updateGraySwitchKey("enable_signal_pop_oldest_msg_loop", sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_SIGNAL_LOOP_POP_OLDEST_MSG_LOOP));
        mcsConfig.updateGraySwitchKey("audio_state_device_decoupling", sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_AUDIO_DEVICE_DIRECT_CONTROL));
        mcsConfig.updateGraySwitchKey("enlarge_encoder_activity_check_interval", sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENLARGE_ENCODER_ACTIVITY_CHECK_INTERVAL));
        mcsConfig.updateGraySwitchKey("signal_encoder_active_with_first_frame", sessionConfig.getProperty(OwtSessionConfig.GrayKey.SIGNAL_ENCODER_ACTIVE_WITH_FIRST_FRAME));
        mcsConfig.updateGraySwitchKey("enable_quality_monitor", sessionConfig.getProperty(OwtSessionConfig.GrayKey.ENABLE_QUALITY_MONITOR));
        mcsConfig.updateGraySwitchKey("fix_signal_ack_parse_issue", true);

        // Parsed once per join. The event tracker config, the software 3A setup and the network
        // monitor limits all read this same object.
        sessionConfigInfo = SessionConfigInfo.parse(config);
        // Empty here and not final, so subclasses may hook in at this point, before the signaling
        // connection starts.
        onRoomPostConnect();

        // End-to-end delay stats exist only when enabled. Each new channel receives the object,
        // and leaveInternal removes it as the time sync observer.
        if (mcsConfigHelper.getEndToEndDelayConfig().isEnabled()) {
            endToEndDelayStats = new EndToEndDelayStats(this);
            webRtcStatistics.setMcsTimeSyncObserver(endToEndDelayStats);
        }

        SimulcastConfig simulcastConfig = mcsConfigHelper.getSimulcastConfig();
        // Simulcast is checked against the encoder's simulcast support with isOnePC, which is
        // always false in this class.
        if (simulcastConfig.isSimulcastEnabled()) {
            simulcastConfig.verifyVideoEncoderCapacity(
                    isOnePC(), PCFactoryProxy.isVideoEncoderSupportSimulcast()
            );
        }

        // The StatsConfig intervals are truncated to whole seconds; for example, 30000 ms becomes
        // 30 s. scheduleAtFixedRate rejects a zero period, so these intervals must be at least
        // 1000 ms.
        if (!sessionStarted) {
            sessionStarted = true;

            StatsConfig statsConfig = mcsConfigHelper.getStatsConfig();
            long uploadInterval = statsConfig.getUploadIntervalMs() / 1000L; // milliseconds to seconds
            statsLevel = statsConfig.getLevel();

            OwtLog.i(TAG, "uploadInterval:" + uploadInterval + " level:" + statsLevel);
            logConsumerScheduler.scheduleAtFixedRate(() -> consumeTrackingLogs(),
                    uploadInterval, uploadInterval, TimeUnit.SECONDS);
            statsScheduler.scheduleAtFixedRate(
                    () -> collectStats(),
                    statsConfig.getInnerStatsIntervalMs() / 1000L,
                    statsConfig.getInnerStatsIntervalMs() / 1000L,
                    TimeUnit.SECONDS
            );
            // Quality monitor stats are sent every 2 s on the stats scheduler, only when the
            // session gray key asks for it.
            if (getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.QUALITY_MONITOR_PROCESS)) {
                statsScheduler.scheduleAtFixedRate(
                        () -> reportQualityMonitor(),
                        2L,
                        2L,
                        TimeUnit.SECONDS
                );
            }
        }

        // The wrapper forwards to the caller's callback and is stored so that signaling callbacks
        // on other paths can finish the join.
        pendingJoinCallback = new ActionCallback<Conference2>() {

            @Override
            public void onSuccess(Conference2 result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(OwtError error) {
                callback.onFailure(error);
            }
        };

        // Which signaling channel class is used depends only on the signal config's transaction
        // flag. Both get the same session config, token, observer and trackers.
        if (mcsConfigHelper.getSignalConfig().isSupportTransaction()) {
            signalingChannel = new TransactionSignalingChannel(
                    sessionConfig,
                    token,
                    this,
                    eventTracker,
                    trackingFacade,
                    signQualityTracker,
                    mcsConfigHelper
            );
        } else {
            signalingChannel = new SignalingChannel(
                    sessionConfig,
                    token,
                    this,
                    eventTracker,
                    trackingFacade,
                    signQualityTracker,
                    mcsConfigHelper
            );
        }
        OwtLog.i("OWT", "Connecting to the conference room.");
        // CONNECTING is set before connecting, so a second join issued meanwhile fails the
        // DISCONNECTED check.
        setRoomState(OwtClientInterface.RoomStates.CONNECTING);
        eventTracker.applyConfig(sessionConfigInfo);
        // An externally set stats interval is kept only when it is preferred.
        if (!eventTracker.isStatsIntervalUpdated() || !getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.PREFER_EXTERNAL_STAT_INTERVAL)) {
            long statsIntervalMs = mcsConfigHelper.getStatsConfig().getStatsIntervalMs();
            OwtLog.i("OWT", "join updateStatsInterval:" + statsIntervalMs);
            eventTracker.updateStatsInterval(statsIntervalMs);
        }
        // Stats collection starts with the chosen interval before the join event is tracked and
        // the connection starts.
        eventTracker.startStats();
        eventTracker.track(new ConferenceJoinEvent(config, isOnePC()));
        // Set just before connect so the connect latency in RoomConnectedEvent covers only the
        // signaling handshake.
        joinTimeMs = System.currentTimeMillis();
        if (null != trackingFacade) {
            trackingFacade.roomTracker().onJoinStart();
        }
        // Connects with the RTC config holder passed to the constructor.
        signalingChannel.connect(rtcConfigHolder);

        // Software 3A is configured only when the session gray key allows it. The audio processing
        // control is created on demand for this.
        if (getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.ENABLE_SOFTWARE_3A_CONFIG)) {
            init3AConfig(getAudioProcessingCtl(), sessionConfigInfo);
        }
        // Runs last, after connect has been issued; it only changes the report throttling limits.
        initNetworkMonitor(sessionConfigInfo);
    }

    /**
     * Reads audio3AConfig from the join config. Each flag defaults to true when absent; for
     * example, {"enableSoftwareAec":false} gives AGC on, ANC on and AEC off. The method returns
     * with a log line when the config or the section is missing.
     */
    public final void init3AConfig(IAudioProcessCtl audioRecordCtl, SessionConfigInfo sessionConfigInfo) {
        if (sessionConfigInfo == null || sessionConfigInfo.getJson() == null) {
            OwtLog.i("OWT", "init3AConfig config json is null");
            return;
        }
        JSONObject audio3AJsonObject = sessionConfigInfo.getJson().optJSONObject("audio3AConfig");
        if (audio3AJsonObject == null) {
            OwtLog.i("OWT", "init3AConfig config is null");
            return;
        }
        boolean softwareAgcEnabled = audio3AJsonObject.optBoolean("enableSoftwareAgc",true);
        boolean softwareAncEnabled = audio3AJsonObject.optBoolean("enableSoftwareAnc",true);
        boolean softwareAecEnabled = audio3AJsonObject.optBoolean("enableSoftwareAec",true);

        Audio3AConfig audio3AConfig = new Audio3AConfig(softwareAgcEnabled,softwareAncEnabled,softwareAecEnabled);
        audioRecordCtl.setAudio3AConfig(audio3AConfig,true);

    }


    /**
     * Overrides the participant and interval limits of uplink quality reports. A missing key keeps
     * the current value; for example, {"reportNqMinIntervalMs":5000} changes only
     * minReportIntervalMs.
     */
    public final void initNetworkMonitor(SessionConfigInfo sessionConfigInfo) {
        if (sessionConfigInfo == null || sessionConfigInfo.getJson() == null) {
            return;
        }

        // Reads the field rather than the parameter; joinInternal passes that same object.
        JSONObject nqJsonObject = this.sessionConfigInfo.getJson().optJSONObject("networkMonitorConfig");

        if (nqJsonObject == null) {
            return;
        }

        maxReportParticipants = nqJsonObject.optInt("reportNqMaxParticipantNum", maxReportParticipants);
        minReportIntervalMs = nqJsonObject.optInt("reportNqMinIntervalMs", minReportIntervalMs);
    }

    /**
     * Must run on the work thread. If the client is already disconnected, it only releases audio
     * resources and the context. Otherwise it flushes tracking, stops monitoring, closes channels
     * and sends "logout". Whichever comes first, the ack or a 2000 ms timeout, runs closeInternal.
     */
    public final void leaveInternal() {
        threadExecutor.checkValidWorkThread();
        if (isRoomState(OwtClientInterface.RoomStates.DISCONNECTED)) {
            OwtLog.w("OWT", "Wrong room status when leave.");
            releaseAudioResources();
            owtContext.release();
            return;
        }

        OwtLog.i("OWT", "ConferenceClient leave");
        // Shutting down tracking first records "user_leave" and flushes the log queue before the
        // channels go away.
        shutdownTracking(new RoomLeaveEvent("user_leave"));
        if (null != trackingFacade) {
            trackingFacade.roomTracker().onLeave();
        }
        if (statsMonitor != null) {
            statsMonitor.stop();
        }
        webRtcStatistics.removetMcsTimeSyncObserver(endToEndDelayStats);
        // With FIX_SIGNALING_LOGOUT, a client that is not yet CONNECTED closes at once, because no
        // logout can be answered.
        if (getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.FIX_SIGNALING_LOGOUT)
                && !isRoomState(OwtClientInterface.RoomStates.CONNECTED)) {
            releaseAudioResources();
            closeInternal("leave without connected");
            return;
        }
        // The flag is shared by the timeout and the logout ack. compareAndSet lets only the first
        // of them run closeInternal.
        final AtomicBoolean acked = new AtomicBoolean(false);
        ThreadHelper.getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
                if (acked.compareAndSet(false, true)) {
                    closeInternal("logout ack timeout");
                }
            }
        }, 2000L, TimeUnit.MILLISECONDS);

        // Channels are disposed and pending callbacks dropped before logout is sent, so no publish
        // or subscribe can finish during the logout wait.
        closeAllChannels();
        releaseAudioResources();
        sendSignal("logout", null, args -> onLogoutAck(this, acked, args));
    }

    /**
     * Local teardown, removing the channel and ending the publication, happens even when the room
     * is not connected. Only the "unpublish" message to the server is skipped in that case, and it
     * is recorded as an error event.
     */
    public void unpublishInner(String key, ConferencePublication pub) {
        CheckCondition.DCHECK(key);
        ConferencePeerConnectionChannel pcChannel = getChannel(key);
        if (pcChannel != null) {
            removePcChannel(pcChannel);
        }

        if (pub != null) {
            pub.onEnded();
        }

        if (!isRoomState(OwtClientInterface.RoomStates.CONNECTED)) {
            OwtLog.w("OWT", "Wrong room status when unpublish.");
            eventTracker.track(new CommonErrorEvent("error", "unpublish", "0", "Wrong room status when unpublish."));
            return;
        }

        try {
            JSONObject msg = new JSONObject();
            msg.put("id", key);

            // The ack is only checked for "ok"; there is no retry and no callback.
            sendSignal("unpublish", msg, args -> checkOkResponse(this, args));
        } catch (JSONException e) {
            CheckCondition.DCHECK(false);
        }
    }

    public void unpublishOnWorkThread(final String key, final ConferencePublication pub) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                ConferenceClient.this.unpublishInner(key, pub);
            }
        });
    }

    /**
     * cancelPublish is queued, not run inline, so it runs after the work-thread task that called
     * this method has finished.
     */
    public void prepareForPublish(final LocalStream localStream) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                cancelPublish(localStream);
            }
        });
    }

    /**
     * Must run on the work thread. It requires CONNECTED, clears any earlier publish of the same
     * stream, then asks the stream to prepare. The publish request is sent only once preparation
     * succeeds; a preparation failure goes straight to the callback.
     */
    public final void publishOnWorkThread(final LocalStream localStream,
                                          final PublishOptions options,
                                          final ActionCallback<ConferencePublication> callback) {
        threadExecutor.checkValidWorkThread();
        CheckCondition.RCHECK(localStream);
        if (!isRoomState(OwtClientInterface.RoomStates.CONNECTED)) {
            failCallback(callback, new OwtError("Wrong room status."));
            eventTracker.track(new CommonErrorEvent("error", "publish", "0", "Wrong room status."));
            return;
        }

        prepareForPublish(localStream);

        localStream.prepareForPublish(new ActionCallback() {
            @Override
            public void onSuccess(Object result) {
                publishWithPreparedInner(localStream, options, callback);
            }

            @Override
            public void onFailure(OwtError error) {
                ActionCallbackUtil.onFail(callback, error);
            }
        });
    }

    /**
     * Builds the publish request from the stream's tracks and records tracking data. It then sends
     * "publish" with a new sequence number that onPublishResponse checks against publishSeqs.
     */
    public final void publishWithPreparedInner(final LocalStream localStream,
                                               final PublishOptions options,
                                               final ActionCallback<ConferencePublication> callback) {
        Logging.d("OWT", "publishWithPreparedInner.   localStream.id() = " + localStream.id() +
                ", localStream.mediaStream.getId() = " + localStream.mediaStream.getId());
        try {
            JSONObject streamInfo = new JSONObject();
            String videoInfo = "";
            // For example, a 1280x720 video track produces
            // {"video":{"parameters":{"resolution":{"width":1280,"height":720},"framerate":f},"source":type}}
            // and the tracking text "video:type/resolution:1280*720/". A stream without video
            // sends "video":false.
            if (localStream.hasVideo()) {
                JSONObject resolution = new JSONObject();
                resolution.put("width", localStream.resolutionWidth);
                resolution.put("height", localStream.resolutionHeight);
                JSONObject parameters = new JSONObject();
                parameters.put("resolution", resolution);
                parameters.put("framerate", localStream.frameRate);

                JSONObject videoNode = new JSONObject();
                videoNode.put("parameters", parameters);
                videoNode.put("source", localStream.getStreamSourceInfo().videoSourceInfo.type);
                streamInfo.put("video", videoNode);

                videoInfo = videoInfo + "video:" + localStream.getStreamSourceInfo().videoSourceInfo.type + "/";
                videoInfo = videoInfo + "resolution:" + localStream.resolutionWidth + "*" + localStream.resolutionHeight + "/";
            } else {
                streamInfo.put("video", false);
                videoInfo = videoInfo + "video:false/";
            }

            // The audio part is added to the video tracking text, so one string describes both
            // tracks, for example "video:false/audio:false/".
            String audioInfo = videoInfo;

            if (localStream.hasAudio()) {
                JSONObject audioNode = new JSONObject();
                audioNode.put("source", localStream.getStreamSourceInfo().audioSourceInfo.type);
                streamInfo.put("audio", audioNode);
                audioInfo = audioInfo + "audio:" + localStream.getStreamSourceInfo().audioSourceInfo.type + "/";
            } else {
                streamInfo.put("audio", false);
                audioInfo = audioInfo + "audio:false/";
            }

            JSONObject msg = new JSONObject();
            msg.put("media", streamInfo);
            // Stream attributes are copied into the request as a JSON object only when the stream
            // has any.
            if (localStream.getAttributes() != null) {
                msg.put("attributes", new JSONObject(localStream.getAttributes()));
            }
            eventTracker.track(new StreamTrackingEvent("publish",
                    localStream.id(),
                    "",
                    "",
                    "",
                    audioInfo,
                    trackerScheduler,
                    trackLock));
            if (null != trackingFacade) {
                trackingFacade.publishTracker().onStart(localStream);
            }
            streamStartTimes.put(localStream.id(), System.currentTimeMillis());

            // The sequence is stored under the local stream id before sending. A cancel or a newer
            // publish that writes a different value makes this request's ack be undone.
            Long seq = seqCounter.incrementAndGet();
            publishSeqs.put(localStream.id(), seq);
            sendSignal("publish", msg, args -> onPublishResponse(this, localStream, seq, callback, options, args));
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }

        // muteVideo is applied right after the request is sent, without waiting for the ack.
        if (options != null && options.muteVideo) {
            localStream.disableVideo();
        }
    }

    /**
     * Writing 0 makes any ack still in flight for this stream fail with "publish signal
     * cancelled". An existing publication is stopped. If the ack has arrived but ready has not,
     * the server id is unpublished and the pending callback is removed, so that request is not
     * completed by this client.
     */
    public final void cancelPublish(LocalStream localStream) {
        Logging.d("OWT", "cancelPublish " + localStream.id());
        publishSeqs.put(localStream.id(), 0L);
        // Looks for the channel by the stream it carries (the local stream id), not by the server
        // key.
        ConferencePeerConnectionChannel pcChannel = findChannelOnWorkThread(localStream.id());
        if (pcChannel != null) {
            ConferencePublication pub = pcChannel.publication;
            if (pub != null) {
                pub.stop();
            } else {
                unpublishOnWorkThread(pcChannel.key, null);
                publishCallbacks.remove(pcChannel.key);
            }
            if (null != trackingFacade) {
                trackingFacade.publishTracker().onCancel(localStream);
            }
        }
    }

    /**
     * Looks up the channel by publication id and returns with a warning unless that channel
     * carries a LocalStream. It reads target_bitrate inside a catch that logs any error together
     * with the event.
     */
    public final void updateNetworkStatusChangedInner(String publicationId, JSONObject msg) {
        CheckCondition.DCHECK(msg);
        new StringBuilder().append("Processing networkStatusChanged event, ").append(msg.toString());
        ConferencePeerConnectionChannel pcChannel = pcChannelMap.get(publicationId);
        if (pcChannel == null || (!(pcChannel.stream instanceof LocalStream))) {
            Log.w("OWT", "onNetworkStatusChanged, Can not found publish channel by streamId:" + publicationId);
            return;
        }
        try {
            Integer maxBitrate = msg.optInt("target_bitrate");
            new StringBuilder().append("Publish channel {").append(publicationId).append("} applied new maxBitrate ")
                    .append(maxBitrate);
        } catch (Throwable e) {
            Log.e("OWT", MessageFormat.format("Process networkStatusChanged event error, event:{0}, error:{1}",
                    msg.toString(), e.getMessage()), e);
        }
    }

    public void publishAsync(final LocalStream localStream,
                             final PublishOptions options,
                             final ActionCallback<ConferencePublication> callback) {
        // Queued so that the room-state check and the rest of the publish run on the work thread.
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                publishOnWorkThread(localStream, options, callback);
            }
        });
    }

    @Override
    public void publish(final ILocalStream media, final PublishOptions options,
                        final ActionCallback<IPublication> callback) {
        // The interface stream is cast to LocalStream, so other ILocalStream implementations fail
        // here with a ClassCastException.
        publishAsync((LocalStream) media, options, new ActionCallback<ConferencePublication>() {
            @Override
            public void onSuccess(ConferencePublication result) {
                ActionCallbackUtil.onSuccess(callback, result);
            }

            @Override
            public void onFailure(OwtError error) {
                ActionCallbackUtil.onFail(callback, error);
            }
        });
    }

    public void setActiveVideoTrue(String streamId) {
        setActiveVideo(streamId, true);
    }

    public void setActiveVideoFalse(String streamId) {
        setActiveVideo(streamId, false);
    }

    /**
     * Has an effect only when the SDK config enables the enhanced stream mute. The id is the
     * channel key, and the channel toggles video for the stream it carries.
     */
    public void setActiveVideo(String streamId, boolean active) {
        if (mcsConfigHelper.getSdkConfig().isEnhanceStreamMute()) {
            CheckCondition.DCHECK(streamId);
            ConferencePeerConnectionChannel channel = getChannel(streamId);
            if (channel != null && channel.stream != null)
                channel.activeVideoStream(channel.stream.id(), active);
        }
    }

    /**
     * Mirrors cancelPublish, keyed by remote stream id. Writing 0 makes a late subscribe ack fail.
     * An existing subscription is stopped; otherwise the server id is unsubscribed and the
     * callback dropped. Cancel tracking is reported even when no channel exists.
     */
    public final void cancelSubscribeInner(final IRemoteStream remoteStream) {
        if (null == remoteStream) {
            return;
        }
        subscribeSeqs.put(remoteStream.id(), 0L);
        ConferencePeerConnectionChannel pcChannel = findChannelOnWorkThread(remoteStream.id());
        if (pcChannel != null) {
            ConferenceSubscription sub = pcChannel.subscription;
            if (sub != null) {
                sub.stop();
            } else {
                unsubscribeOnWorkThread(pcChannel.key, null);
                subscribeCallbacks.remove(pcChannel.key);
            }
        }
        if (null != trackingFacade) {
            trackingFacade.subscribeTracker().onCancel(remoteStream);
        }
    }

    @Override
    public void cancelSubscribe(final IRemoteStream remoteStream) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                cancelSubscribeInner(remoteStream);
            }
        });
    }

    /**
     * Requires CONNECTED. Null options request both tracks without parameters. Otherwise a track
     * is requested only when its option object is non-null. The request is sent with a new
     * sequence that onSubscribeResponse checks.
     */
    public final void subscribeInner(RemoteStreamInfo remoteStream, SubscribeOptions options,
                                     ActionCallback<ConferenceSubscription> callback) {
        CheckCondition.RCHECK(remoteStream);
        if (!isRoomState(OwtClientInterface.RoomStates.CONNECTED)) {
            failCallback(callback, new OwtError("Wrong room status."));
            eventTracker.track(new CommonErrorEvent("error", "subscribe", "0", "Wrong room status."));
            return;
        }
        // Any earlier subscription of the same remote stream is cancelled first, so its late ack
        // is rejected and only this request can finish.
        cancelSubscribeInner(remoteStream);

        boolean video = options == null || options.videoOption != null;
        boolean audio = options == null || options.audioOption != null;
        try {
            JSONObject mediaInfo = new JSONObject();
            String extraInfo = "";
            if (video) {
                JSONObject videoInfo = new JSONObject();
                videoInfo.put("from", remoteStream.id());
                if (options != null) {
                    // The flag passed to toJson is false only for a screencast stream subscribed
                    // with a screencast-adaptive video option; every other case passes true.
                    boolean vadEnable = remoteStream.getVideoContentType() != RemoteStream.VideoContentType.Screencast
                            || !options.videoOption.isScreencastAdaptive();
                    videoInfo.put("parameters", options.videoOption.toJson(vadEnable));
                }
                mediaInfo.put("video", videoInfo);
                // For example, a camera stream with a 640x360 option gives the text
                // "video:<content type>/resolution:640*360/" followed by "audio:true/".
                extraInfo = extraInfo + "video:" + remoteStream.getVideoContentType().getValue() + "/";
                if (options != null) {
                    extraInfo = extraInfo + "resolution:" + options.videoOption.getWidth() + "*"
                            + options.videoOption.getHeight() + "/";
                }
            } else {
                mediaInfo.put("video", false);
                extraInfo = extraInfo + "video:false/";
            }

            String audioInfo = extraInfo;
            if (audio) {
                JSONObject audioInfoObj = new JSONObject();
                audioInfoObj.put("from", remoteStream.id());
                mediaInfo.put("audio", audioInfoObj);
                audioInfo = audioInfo + "audio:true/";
            } else {
                mediaInfo.put("audio", false);
                audioInfo = audioInfo + "audio:false/";
            }

            JSONObject msg = new JSONObject();
            msg.put("media", mediaInfo);

            // Simulcast subscription info is attached only to video requests, and only when the
            // helper returns a non-empty string that parses as JSON. Invalid JSON is logged and
            // left out.
            if (video) {
                String simulcatSubInfo = mcsConfigHelper.getSimulcastConfigHelper().simulcastSubscription2String();
                if (!simulcatSubInfo.isEmpty()) {
                    try {
                        JSONObject simulcastObj = new JSONObject(simulcatSubInfo);
                        msg.put("simulcastSubscriptionInfo", simulcastObj);
                    } catch (JSONException e) {
                        Logging.w("OWT", "Invalid simulcastSubscriptionInfo:" + simulcatSubInfo);
                    }
                }
            }

            // The audio device's SFU mixer follows the room setting at every subscribe, whatever
            // the room reported when it connected.
            getAudioDeviceCtl().enableSfuAudioMixer(isSfuAudioMixerEnabled());
            JSONObject properties = new JSONObject();
            if (mcsConfigHelper.getAudioTransportConfig().isSupportOpusExtendInbandFec()) {
                properties.put("opusExtendInbandFec", true);
            }
            if(isSfuAudioMixerEnabled()){
                properties.put("type", "selective");
            }
            // "properties" is sent only when at least one property was set, so the server sees no
            // empty object.
            if (properties.length() > 0) {
                msg.put("properties", properties);
            }

            eventTracker.track(new StreamTrackingEvent("subscribe",
                    remoteStream.id(),
                    remoteStream.id(),
                    remoteStream.getMediaStreamId(),
                    remoteStream.origin(),
                    audioInfo,
                    trackerScheduler,
                    trackLock));
            // Start time and sequence are keyed by remote stream id. The channel created later is
            // keyed by the server subscription id.
            streamStartTimes.put(remoteStream.id(), System.currentTimeMillis());

            Long seq = seqCounter.incrementAndGet();
            subscribeSeqs.put(remoteStream.id(), seq);
            if (null != trackingFacade) {
                trackingFacade.subscribeTracker().onStart(remoteStream);
            }
            sendSignal("subscribe", msg,
                    args -> onSubscribeResponse(this, remoteStream, seq, callback, video, audio, options, args));
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
    }

    /**
     * The stream id is the channel key. An unknown key fails the callback at once. MULTIMEDIA is
     * sent as "multimedia" and any other role as "communication". The channel applies the role
     * only after the server answers "ok".
     */
    public final void setAudioStreamRole(String streamId, final PeerConnectionChannel.AudioStreamRole role,
                                         ActionCallback<Void> callback) {
        CheckCondition.DCHECK(streamId);
        final ConferencePeerConnectionChannel pcChannel;
        if (pcChannelMap.containsKey(streamId)) {
            pcChannel = getChannel(streamId);
        } else {
            pcChannel = null;
        }
        if (pcChannel == null) {
            if (callback != null) {
                callback.onFailure(new OwtError("pcChannel is empty"));
            }
            return;
        }
        Ack ack = args -> onAudioRoleResponse(pcChannel, role, callback, args);

        String role2Str = "communication";
        switch (role) {
            case MULTIMEDIA:
                role2Str = "multimedia";
                break;
            default:
                break;
        }
        try {
            JSONObject msg = new JSONObject();
            msg.put("id", streamId);
            JSONObject properties = new JSONObject();
            properties.put("audio-stream-role", role2Str);
            msg.put("properties", properties);
            sendSignal("set-stream-properties", msg, ack);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onFailure(new OwtError(e.getMessage()));
            }
        }
    }

    /**
     * SSRC add and remove events update SFU audio stats and are not passed on. Uplink quality
     * reports are dropped within minReportIntervalMs of the last one or when more than
     * maxReportParticipants are known; for example, a report at 12000 ms after one at 5000 ms is
     * dropped under the 10000 ms default. Everything else goes to a copy of the observer list.
     */
    public final void dispatchMcsEvent(McsEvent mcsEvent) {
        if (McsCode.kMcsSFUAddSSRC.getCode() == mcsEvent.getCode()){
            registerSfuAudioStats(parseSsrc(mcsEvent));
            return;
        }
        if (McsCode.kMcsSFURemoveSSRC.getCode() == mcsEvent.getCode()){
            deregisterSfuAudioStats(parseSsrc(mcsEvent));
            return;
        }
        if (McsCode.kMcsNetworkUplinkQualityReport.getCode() == mcsEvent.getCode()) {
            // elapsedRealtime is monotonic, so changes to the wall clock do not affect the
            // throttle.
            long now = SystemClock.elapsedRealtime();
            if (now - lastQualityReportTime < minReportIntervalMs || pidToUserId.size() > maxReportParticipants) {
                return;
            }
            lastQualityReportTime = now;
        }

        for (OwtClientInterface.OwtClientObserver observer : new ArrayList<>(clientObservers)) {
            observer.onMcsEvent(mcsEvent);
        }
    }

    @Override
    public void onReconnecting() {
        // Signaling callbacks arrive on other threads; notification is moved onto the work
        // executor like every other observer event.
        workExecutor.execute(() -> notifyReconnecting(this));
    }

    @Override
    public void onMcsEvent(final McsEvent mcsEvent) {
        // MCS events from the engine and those raised inside this class both go through here, so
        // dispatch always happens on the work executor.
        workExecutor.execute(() -> dispatchMcsEvent(mcsEvent));
    }

    /**
     * Disconnects synchronously on the caller's thread and keeps the field set. A throwing
     * disconnect is caught, printed and reported through OwtCheck.
     */
    public final void disconnectSignalingChannel(String cause) {
        OwtLog.i("OWT", "disconnectSignalingChannel, cause: " + cause);
        try {
            if (null != signalingChannel) {
                signalingChannel.disconnect();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OwtCheck.check(false, "signaling channel disconnect exception " + cause);
        }
    }

    /**
     * Unlike disconnectSignalingChannel, this is queued on the work executor and also sets the
     * field to null. Sending after that point does nothing, because sendSignalingMessage returns
     * when there is no channel.
     */
    public final void closeSignalingChannel(String cause) {
        OwtLog.i("OWT", "closeSignalingChannel, cause: " + cause);
        workExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (signalingChannel != null) {
                    OwtLog.i("OWT", "do closeSignalingChannel, cause: " + cause);
                    signalingChannel.disconnect();
                    signalingChannel = null;
                }
            }
        });
    }

    /**
     * Disposes every channel and clears the channel map, both callback maps and both sequence
     * maps. Pending publish and subscribe callbacks are therefore dropped without being called.
     * The subscriber helper is destroyed last.
     */
    public final void closeAllChannels() {
        OwtLog.i("OWT", "close all peer connection channels");
        for (String id : pcChannelMap.keySet()) {
            ConferencePeerConnectionChannel pcChannel = pcChannelMap.get(id);
            if (pcChannel != null) {
                pcChannel.dispose();
            }
        }
        pcChannelMap.clear();
        subscribeCallbacks.clear();
        publishCallbacks.clear();
        subscribeSeqs.clear();
        publishSeqs.clear();
        subscriber.destroy();
    }

    /**
     * The local stream factory is always released. The audio device control is released only when
     * the OWT instance supports multiple instances.
     */
    public final void releaseAudioResources() {
        if (this.localStreamFactory != null) {
            this.localStreamFactory.release();
        }
        if (OWT.getInstance().isSupportMultiInst()) {
            if (this.audioDeviceCtl != null) {
                audioDeviceCtl.release();
            }
        }
    }

    /**
     * Queued on the work thread. Channels close before signaling, the pending join callback is
     * dropped, and the sign quality tracker and context are released. conferenceInfo is cleared
     * last under the lock, which makes isConnected return false.
     */
    public final void closeInternal(final String cause) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                OwtLog.i("OWT", "close internal, cause: " + cause);
                closeAllChannels();
                closeSignalingChannel(cause);
                pendingJoinCallback = null;
                signQualityTracker.close();
                owtContext.release();
                synchronized (connectionLock) {
                    conferenceInfo = null;
                }
            }
        });
    }

    // region Implementation of SignalingChannelObserver
    @Override
    public void onRoomConnected(JSONObject roomInfo) {
        // CONNECTED is set on the calling thread before the snapshot is built. Publish or
        // subscribe tasks already queued ahead of handleRoomConnected therefore pass the state
        // check.
        OwtLog.i("OWT", "Room connected.");
        CheckCondition.DCHECK(workExecutor);
        setRoomState(OwtClientInterface.RoomStates.CONNECTED);
        if (null != trackingFacade) {
            trackingFacade.roomTracker().onJoinSuccess();
        }
        if (statsMonitor != null) {
            statsMonitor.start();
        }
        if (endToEndDelayStats != null) {
            endToEndDelayStats.onAckTimeSynchronizationMessage(roomInfo);
        }
        workExecutor.execute(() -> handleRoomConnected(this, roomInfo));
    }

    /**
     * Does its work only when a join is pending. It builds the room snapshot and its consistency
     * protector, makes both visible under connectionLock, seeds the participant maps, tags streams
     * with user ids, records the connect event and completes the join. A JSON error fails the
     * join, and the pending callback is cleared in every case.
     */
    private static void handleRoomConnected(ConferenceClient client, JSONObject roomInfo) {
        try {
            String selfPid;
            if (client.pendingJoinCallback != null) {
                Conference2 conferenceInfo = new Conference2(roomInfo, true, client.mcsConfigHelper);
                selfPid = conferenceInfo.getSelfId();
                OwtLog.i("OWT", "onRoomConnected selfPid:" + selfPid);

                // The protector decides when stream and participant changes apply. It calls back
                // into this client's add and remove methods and sends its queries through
                // asyncSendSignalMessage, all on the work executor.
                IConferenceInfoConsistencyProtector protector = new ConferenceInfoConsistencyProtectorSimple(
                        conferenceInfo,
                        participant -> client.addParticipant(participant),
                        id -> client.removeParticipant(id),
                        stream -> client.addStream(stream),
                        id -> client.removeStream(id),
                        (id, data) -> client.updateStream(id, data),
                        (type, msg, callback) -> client.asyncSendSignalMessage(type, msg, callback),
                        client.getOwtSessionConfig(),
                        client.workExecutor);
                // Protector errors become one MCS error event with the consistency-protect code,
                // delivered to observers like any engine event.
                protector.setErrorListener(new IConferenceInfoConsistencyProtector.ErrorListener() {
                    @Override
                    public void onError(Throwable error) {
                        client.onMcsEvent(
                                new McsEvent(
                                    "conference",
                                    McsEvent.McsEventLevel.kMcsEventError.getCode(),
                                    McsCode.kMcsConsistencyProtectException.getCode(),
                                    McsCode.kMcsConsistencyProtectException.getMsg(),
                                    ""));
                    }
                });

                synchronized (client.connectionLock) {
                    client.conferenceInfo = conferenceInfo;
                    client.consistencyProtector = protector;
                    // Events that arrived before the protector existed were not applied; forceSync
                    // rebuilds state for them once.
                    if (client.pendingParticipantSync) {
                        protector.forceSync();
                        client.pendingParticipantSync = false;
                    }
                }

                for (Participant participant : conferenceInfo.getParticipants()) {
                    client.pidToUserId.put(participant.getId(), participant.getUserId());
                    client.participantMonitor.add(participant);
                }
                // Streams whose origin has no known participant keep no user id.
                for (RemoteStreamInfo info : conferenceInfo.getStreams()) {
                    String userId = client.pidToUserId.get(info.origin());
                    if (userId != null) {
                        info.setUserId(userId);
                    }
                }
                client.eventTracker.setSupportAudioSfu(client.isSfuAudioMixerEnabled());
                // Reports the connect latency as the time elapsed since joinTimeMs.
                client.eventTracker.track(new RoomConnectedEvent(conferenceInfo, System.currentTimeMillis() - client.joinTimeMs));

                client.pendingJoinCallback.onSuccess(conferenceInfo);
            }
        } catch (JSONException e) {
            client.eventTracker.track(new CommonErrorEvent("error", "connect", "0", "room_connect_exception"));
            client.failCallback(client.pendingJoinCallback, new OwtError(e.getMessage()));
        }
        client.pendingJoinCallback = null;
    }

    @Override
    public void onRoomDisconnected(McsCode reason) {
        // Tracking is shut down with the reason text, or "" when there is no reason. Channels
        // close and observers are told on the work executor.
        OwtLog.i("OWT", "Room disconnected, " + reason);
        CheckCondition.DCHECK(workExecutor);
        setRoomState(OwtClientInterface.RoomStates.DISCONNECTED);
        shutdownTracking(new RoomLeaveEvent(reason == null ? "" : reason.getMsg()));
        workExecutor.execute(() -> notifyServerDisconnected(this, reason));
    }

    /**
     * closeInternal is queued before observers are notified, so observers run first and the
     * teardown runs after this task ends.
     */
    private static void notifyServerDisconnected(ConferenceClient client, McsCode reason) {
        client.closeInternal("onRoomDisconnected");
        for (OwtClientInterface.OwtClientObserver observer : new ArrayList<>(client.clientObservers)) {
            observer.onServerDisconnected(reason);
        }
    }

    /**
     * Does nothing for a null task or a non-positive delay. After the delay, the scheduler thread
     * posts the task to the work executor, so the task always runs on the work thread.
     */
    public void postDelayed(final Runnable runnable, long delayMillis) {
        if (delayMillis <= 0 || runnable == null) {
            return;
        }
        ThreadHelper.getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
                workExecutor.post(runnable);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onRoomHeartbeatAlive() {
        OwtLog.i("OWT", "onRoomHeartbeatAlive.");
        CheckCondition.DCHECK(workExecutor);
        workExecutor.execute(() -> notifyHeartbeatAlive(this));
    }

    private static void notifyHeartbeatAlive(ConferenceClient client) {
        for (OwtClientInterface.OwtClientObserver observer : new ArrayList<>(client.clientObservers)) {
            observer.onSignalHeartbeatAlive();
        }
    }

    @Override
    public void onRoomHeartbeatTimeout() {
        OwtLog.i("OWT", "onRoomHeartbeatTimeout.");
        CheckCondition.DCHECK(workExecutor);
        workExecutor.execute(() -> notifyHeartbeatTimeout(this));
    }

    private static void notifyHeartbeatTimeout(ConferenceClient client) {
        for (OwtClientInterface.OwtClientObserver observer : new ArrayList<>(client.clientObservers)) {
            observer.onSignalHeartbeatTimeout();
        }
    }

    /**
     * Before the room snapshot exists, the event is not queued; it only marks that a full sync is
     * needed once the protector is created.
     */
    @Override
    public void onStreamAdded(JSONObject stream) throws JSONException {
        CheckCondition.DCHECK(workExecutor);
        threadExecutor.checkValidWorkThread();
        if (consistencyProtector != null) {
            JSONObject data = stream.getJSONObject("data");
            workExecutor.execute(() -> protectAddStream(this, data, stream));
        } else {
            pendingParticipantSync = true;
        }
    }

    /**
     * The protector decides whether and when the addStream call runs, using the original message
     * for its version checks.
     */
    private static void protectAddStream(ConferenceClient client, JSONObject data, JSONObject stream) {
        client.consistencyProtector.protectForStreamEvent(() -> client.addStream(data), "doAddStream", stream);
    }

    @Override
    public void onStreamRemoved(JSONObject stream) throws JSONException {
        CheckCondition.DCHECK(workExecutor);
        threadExecutor.checkValidWorkThread();
        if (consistencyProtector != null) {
            final String streamId = stream.getString("id");
            workExecutor.execute(() -> protectRemoveStream(this, streamId, stream));
        } else {
            pendingParticipantSync = true;
        }
    }

    /**
     * Checks for the protector again because it may have been cleared between queuing and running.
     */
    private static void protectRemoveStream(ConferenceClient client, String streamId, JSONObject stream) {
        if (client.consistencyProtector == null) {
            return;
        }
        client.consistencyProtector.protectForStreamEvent(() -> client.removeStream(streamId), "doRemoveStream", stream);
    }

    @Override
    public void onStreamUpdated(JSONObject stream) throws JSONException {
        CheckCondition.DCHECK(workExecutor);
        if (consistencyProtector != null) {
            final String streamId = stream.getString("id");
            final JSONObject data = stream.getJSONObject("data");
            workExecutor.execute(() -> protectUpdateStream(this, streamId, data, stream));
        } else {
            pendingParticipantSync = true;
        }
    }

    private static void protectUpdateStream(ConferenceClient client, String streamId, JSONObject data, JSONObject msg) {
        client.consistencyProtector.protectForStreamEvent(() -> client.updateStream(streamId, data), "doUpdateStream", msg);
    }

    @Override
    public void onTextMessage(final String message, final String from, final String to) {
        CheckCondition.DCHECK(workExecutor);
        workExecutor.execute(() -> notifyMessageReceived(this, message, from, to));
    }

    private static void notifyMessageReceived(ConferenceClient client, String message, String from, String to) {
        for (OwtClientInterface.OwtClientObserver observer : new ArrayList<>(client.clientObservers)) {
            observer.onMessageReceived(message, from, to);
        }
    }

    @Override
    public void onSync(final JSONObject sync) {
        CheckCondition.DCHECK(workExecutor);
        if (consistencyProtector != null) {
            long participantsVer = sync.optLong("participants_ver");
            long streamsVer = sync.optLong("streams_ver");
            workExecutor.execute(() -> doSyncInternal(this, participantsVer, streamsVer));
        }
    }

    private static void doSyncInternal(ConferenceClient client, long participantsVer, long streamsVer) {
        client.consistencyProtector.doSync(participantsVer, streamsVer);
    }

    @Override
    public void onParticipantJoined(JSONObject participant) throws JSONException {
        CheckCondition.DCHECK(workExecutor);
        if (consistencyProtector != null) {
            JSONObject data = participant.getJSONObject("data");
            workExecutor.execute(() -> protectAddParticipant(this, data, participant));
        } else {
            pendingParticipantSync = true;
        }
    }

    private static void protectAddParticipant(ConferenceClient client, JSONObject data, JSONObject msg) {
        client.consistencyProtector.protectForParticipantEvent(() -> client.addParticipant(data), "doAddParticipant", msg);
    }

    @Override
    public void onParticipantLeft(JSONObject participant) throws JSONException {
        CheckCondition.DCHECK(workExecutor);
        if (consistencyProtector != null) {
            final String id = participant.getString("data");
            workExecutor.execute(() -> protectRemoveParticipant(this, id, participant));
        } else {
            pendingParticipantSync = true;
        }
    }

    private static void protectRemoveParticipant(ConferenceClient client, String id, JSONObject msg) {
        client.consistencyProtector.protectForParticipantEvent(() -> client.removeParticipant(id), "doRemoveParticipant", msg);
    }

    @Override
    public void onDataChannelMessage(final String id, String message) {
    }

    @Override
    public void onStreamError(JSONObject error) {

    }

    /**
     * Progress messages are routed by the channel key in "id", and unknown keys are ignored.
     * "soac" signaling goes to the channel on the calling thread. "ready" and "error" are queued
     * on the work executor, where pending callbacks live.
     */
    @Override
    public void onProgressMessage(JSONObject progress) {
        CheckCondition.DCHECK(progress);
        try {
            PeerConnectionChannel pcChannel = getChannel(progress.getString("id"));
            if (pcChannel == null) {
                return;
            }
            String status = progress.getString("status");
            switch (status) {
                case "soac":
                    pcChannel.processSignalingMessage(progress.getJSONObject("data"));
                    break;
                case "ready":
                    scheduleProgressReady(progress.getString("id"));
                    break;
                case "error":
                    scheduleProgressError(progress.getString("id"), progress.getString("data"));
                    break;
                default:
                    CheckCondition.DCHECK(false);
            }
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
    }

    @Override
    public void onServerFailover(final JSONObject message) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                handleServerFailover(message);
            }
        });
    }

    @Override
    public void onServerFailoverSummary(JSONObject summary) {
        OwtLog.e(TAG, "not support failover summary.");
    }

    @Override
    public void onRoomConnectFailed(String errMsg) {
        OwtLog.d("OWT", "Failed to connect to the conference room: " + errMsg);
        CheckCondition.DCHECK(workExecutor);
        setRoomState(OwtClientInterface.RoomStates.DISCONNECTED);
        if (null != trackingFacade) {
            trackingFacade.roomTracker().onJoinFailed();
        }
        shutdownTracking(new CommonErrorEvent("error", "connect", "0", "room_connect_failed"));
        workExecutor.execute(() -> failRoomConnect(this, errMsg));
    }

    /**
     * The half-open signaling channel is disconnected and set to null before the join callback
     * fails, so a retried join finds no channel and passes its checks.
     */
    private static void failRoomConnect(ConferenceClient client, String errMsg) {
        if (client.signalingChannel != null) {
            client.disconnectSignalingChannel("onRoomConnectFailed in executor");
            client.signalingChannel = null;
        }
        client.failCallback(client.pendingJoinCallback, ConnectErrorFactory.create(errMsg));
        client.pendingJoinCallback = null;
    }

    @Override
    public void onTrackEvent(LogItem item) {
        for (int i = 0; i < channelEventInterceptors.size(); i ++) {
            ChannelEventInterceptor interceptor = channelEventInterceptors.get(i);
            if(interceptor != null)
            interceptor.onTrackEvent(item);
        }
    }
    // endregion

    public boolean setVideoMaxBitrate(String id, Integer maxBitrateKbps) {
        // Returns false for a null or non-positive rate or an unknown channel key. Otherwise the
        // rate is stored on the channel and applied to its stream; for example, 800 kbps on a live
        // channel returns true.
        CheckCondition.DCHECK(id);
        if (maxBitrateKbps == null || maxBitrateKbps < 1) {
            return false;
        }
        ConferencePeerConnectionChannel pcChannel = getChannel(id);
        if (pcChannel == null || pcChannel.stream == null) {
            return false;
        }
        pcChannel.setVideoMaxBitrate(maxBitrateKbps);
        pcChannel.applyMaxBitrate(pcChannel.stream.id());
        return true;
    }

    boolean applyVideoMaxBitrate(String id, Integer maxBitrateKbps) {
        return setVideoMaxBitrate(id, maxBitrateKbps);
    }

    @Override
    public void subscribe(IRemoteStream remoteStream, final SubscribeOptions options,
                          final ActionCallback<ISubscription> callback) {
        // The interface stream is cast to RemoteStreamInfo, so only streams from this client's
        // room snapshot are accepted.
        subscribeOnWorkThread((RemoteStreamInfo) remoteStream,
                options,
                new ActionCallback<ConferenceSubscription>() {
                    @Override
                    public void onSuccess(ConferenceSubscription result) {
                        ActionCallbackUtil.onSuccess(callback, result);
                    }

                    @Override
                    public void onFailure(OwtError error) {
                        ActionCallbackUtil.onFail(callback, error);
                    }
                });
    }

    @Override
    public void scheduleSubscribe(final String tag, final IRemoteStream remoteStream, final SubscriptionParams params,
                                  final ActionCallback<ISubscription> callback) {
        // Scheduled subscriptions go through the OwtSubscriber, keyed by the caller's tag, instead
        // of calling subscribeInner directly.
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                subscriber.subscribe(tag, (RemoteStreamInfo) remoteStream, params,
                        new ActionCallback<ConferenceSubscription>() {
                            @Override
                            public void onSuccess(ConferenceSubscription result) {
                                ActionCallbackUtil.onSuccess(callback, result);
                            }

                            @Override
                            public void onFailure(OwtError error) {
                                ActionCallbackUtil.onFail(callback, error);
                            }
                        });
            }
        });
    }

    @Override
    public void scheduleUnSubscribe(final String tag, final IRemoteStream remoteStream, final boolean force) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                subscriber.unsubscribe(tag, (RemoteStreamInfo) remoteStream, force);
            }
        });
    }

    public final void scheduleProgressError(String id, String errMsg) {
        CheckCondition.DCHECK(workExecutor);
        workExecutor.execute(() -> onProgressError(this, id, errMsg));
    }

    public final void scheduleProgressReady(String id) {
        CheckCondition.DCHECK(workExecutor);
        workExecutor.execute(() -> onProgressReady(this, id));
    }

    /**
     * Records channel ready time first, then completes a pending publish for the key.
     * onSubscribeReady returns at once when the key is not a pending subscription.
     */
    private static void onProgressReady(ConferenceClient client, String id) {
        client.trackChannelReadyTime(id);
        if (client.publishCallbacks.containsKey(id)) {
            client.completePublish(id);
        }
        client.onSubscribeReady(id);
    }

    /**
     * A key with a pending publish fails that publish; any other key fails the subscribe callback,
     * and failCallback ignores a missing one. Both record an error event with "id:message".
     */
    private static void onProgressError(ConferenceClient client, String id, String errMsg) {
        if (client.publishCallbacks.containsKey(id)) {
            client.failCallback(client.publishCallbacks.get(id), new OwtError(errMsg));
            client.eventTracker.track(new CommonErrorEvent("error", "publish", "0", id + ":" + errMsg));
            client.publishCallbacks.remove(id);
        } else {
            client.failCallback(client.subscribeCallbacks.get(id), new OwtError(errMsg));
            client.eventTracker.track(new CommonErrorEvent("error", "subscribe", "0", id + ":" + errMsg));
            client.subscribeCallbacks.remove(id);
        }
    }

    /**
     * The start time is read under the channel's stats id; the ready event reports -1 when none
     * was recorded.
     */
    public final void trackChannelReadyTime(String id) {
        PeerConnectionChannel channel = getChannel(id);
        if (channel != null) {
            OptionalRef<ChannelEventTracker> tracker = eventTracker.getChannelEventTracker(channel.getStatsChannelId());
            Long startTime = streamStartTimes.get(channel.getStatsChannelId());
            final long usedTime = startTime == null ? -1L : System.currentTimeMillis() - startTime;
            tracker.ifPresent(channelTracker -> channelTracker.track(new OnChannelReadyEvent(usedTime)));
        }
    }

    /**
     * Creates the publication only while both the callback and the channel exist. The publication
     * is attached to the channel before the callback runs, so a stop from inside the callback can
     * find it.
     */
    private void completePublish(String id) {
        ActionCallback<ConferencePublication> callback = publishCallbacks.get(id);
        if (callback == null) {
            return;
        }
        ConferencePeerConnectionChannel channel = getChannel(id);
        if (channel == null) {
            return;
        }
        OptionalRef<ChannelEventTracker> channelTracker = eventTracker.getChannelEventTracker(channel.getStatsChannelId());
        ConferencePublication publication = new ConferencePublication(id, this, channelTracker);
        channel.publication = publication;
        if (null != trackingFacade) {
            trackingFacade.publishTracker().onSuccess(id);
        }
        callback.onSuccess(publication);
        publishCallbacks.remove(id);
    }

    /**
     * A subscription completes only when both the ready message and the remote media stream have
     * arrived. If ready comes first, the channel is marked and onAddStream finishes the
     * subscription later.
     */
    public final void onSubscribeReady(String id) {
        if (!subscribeCallbacks.containsKey(id)) {
            return;
        }
        ConferencePeerConnectionChannel channel = getChannel(id);
        if (channel == null) {
            return;
        }
        if (channel.isStreamAdded()) {
            completeSubscribe(id);
        } else {
            channel.setReadyReceived(true);
            Logging.d(TAG, "receive ready, but stream not add, block subscribe callback");
        }
    }

    public String osArgToString(int index, Object... args) {

        // Returns "" when the index is out of range or the argument is null, so comparisons with
        // "ok" fail instead of throwing. Example: one argument with index = 1 gives "".
        if (index >= 0 && args != null && args.length >= index + 1) {
            Object arg = args[index];
            if (null != arg) {
                return arg.toString();
            }
        }
        CheckCondition.DCHECK(false);
        return "";
    }

    /**
     * Always delivers the failure later on the work executor, even when called from it, so the
     * caller finishes its current step first. A null callback is ignored.
     */
    public <T> void failCallback(final ActionCallback<T> callback, final OwtError error) {
        CheckCondition.DCHECK(workExecutor);
        if (callback == null) {
            return;
        }
        workExecutor.execute(() -> callback.onFailure(error));
    }

    @Override
    public void leave() {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                leaveInternal();
            }
        });
    }

    @Override
    @Deprecated
    public void close() {
        // Deprecated and does nothing; leave is the teardown path.
        OwtLog.i(TAG, "close, do nothing");
    }

    /**
     * Every non-null key is stored. For "cellular_strategy", "enable-all" turns performance on;
     * "disabled" turns both performance and mp_audio off; any other value gives performance off
     * and mp_audio on. Both keys then reapply the channel parallel settings.
     */
    @Override
    public void setProperty(String key, String value) {
        if (key == null) {
            return;
        }
        OwtLog.i(TAG, "set client property, key = " + key + ", value = " + value);
        clientProperties.put(key, value);
        switch (key) {
            case "cellular_strategy":
                updateMcsProperty("performance", "enable-all".equals(value));
                updateMcsProperty("mp_audio", !"disabled".equals(value));
                applyParallelConfig();
                break;
            case "publish_media_parallel":
                applyParallelConfig();
                break;
        }
    }

    /**
     * Cellular counts as enabled unless the stored value is exactly "disabled", so an absent value
     * means enabled. Parallel publish requires the text "true". For example, with nothing set, the
     * MCU channel gets performance true and publish channels get false.
     */
    public final void applyParallelConfig() {
        final boolean cellularEnabled = !"disabled".equals(clientProperties.get("cellular_strategy"));
        final boolean publishParallel = Boolean.parseBoolean(clientProperties.get("publish_media_parallel"));
        // visitPeerConnectionChannel keeps this visitor, so channels created by later publish or
        // subscribe acks get the same settings.
        visitPeerConnectionChannel(new PeerConnectionChannelVisitor() {
            @Override
            public void visit(IPeerConnectionChannel pcc, IStream stream) {
                if (pcc == null || stream == null) {
                    return;
                }
                // The MCU channel is recognised by a stream id equal to "<roomId>-common". Other
                // remote-stream channels are left unchanged.
                boolean isMcuChannel = stream.id().equals(getRoomId() + "-common");
                if (isMcuChannel) {
                    OwtLog.i(TAG, "apply mcu channel parallel enabled default");
                    pcc.setConfigProperty("audio", true);
                    pcc.setConfigProperty("performance", cellularEnabled);
                } else if (stream instanceof LocalStream) {
                    OwtLog.i(TAG, "apply publish channel parallel enabled default");
                    pcc.setConfigProperty("audio", true);
                    pcc.setConfigProperty("performance", cellularEnabled && publishParallel);
                }
            }
        });
    }

    @Override
    public String getConfId() {
        RuntimeCheck.methodNeverReach(TAG + "-getConfId");
        return getRoomId();
    }

    /**
     * Returns null before the room connects and after closeInternal.
     */
    @Override
    public String getRoomId() {
        synchronized (connectionLock) {
            return conferenceInfo == null ? null : conferenceInfo.getRoomId();
        }
    }

    @Override
    public String getSelfPid() {
        synchronized (connectionLock) {
            return conferenceInfo == null ? null : conferenceInfo.getSelfId();
        }
    }

    @Override
    public String getServerIp() {

        // Returns "" when no signaling channel exists, for example before join or after close.
        if (signalingChannel != null) {
            return signalingChannel.getServerIp();
        }
        return "";
    }

    /**
     * Matches the id of the stream the channel carries, not the map key, by scanning every
     * channel. Null or empty input returns null.
     */
    public final ConferencePeerConnectionChannel findChannelByStreamId(String streamId) {
        if (StringUtils.isEmpty(streamId)) {
            return null;
        }

        for (ConferencePeerConnectionChannel pcChannel : pcChannelMap.values()) {
            if (pcChannel != null && pcChannel.stream != null
                    && pcChannel.stream.id().equals(streamId)) {
                return pcChannel;
            }
        }
        return null;
    }

    public final ConferencePeerConnectionChannel findChannelOnWorkThread(String streamId) {
        threadExecutor.checkValidWorkThread();
        return findChannelByStreamId(streamId);
    }

    /**
     * Looks up by channel key only and never creates a channel.
     */
    public final ConferencePeerConnectionChannel getChannel(String streamId) {
        return getChannel(streamId, false);
    }

    public final ConferencePeerConnectionChannel getChannel(String streamId, boolean createIfAbsent) {
        return getOrCreateChannel(streamId, true, true, null, false, createIfAbsent);
    }

    /**
     * An existing channel is returned whatever the other arguments say. A new channel gets the
     * shared RTC config, trackers, executors and delay stats. Subscription channels that do not
     * receive audio are also handed to PCChannelGuard.
     */
    public final ConferencePeerConnectionChannel getOrCreateChannel(String key, boolean receiveVideo,
                                                                    boolean receiveAudio,
                                                                    OptionalRef<ChannelEventTracker> tracker,
                                                                    boolean isPublisher, boolean createIfAbsent) {
        if (pcChannelMap.containsKey(key)) {
            return pcChannelMap.get(key);
        }
        if (!createIfAbsent) {
            return null;
        }
        ConferencePeerConnectionChannel channel = new ConferencePeerConnectionChannel(key,
                rtcConfigHolder.rtcConfiguration, receiveVideo, receiveAudio, this, tracker, trackingFacade,
                isPublisher, executorServiceProvider, pcFactoryProxy);
        channel.setEndToEndDelayStats(endToEndDelayStats);
        channel.setReportEnabled(true);
        pcChannelMap.put(key, channel);
        if (!isPublisher && !receiveAudio) {
            PCChannelGuard.getInstance().watch(channel);
        }
        return channel;
    }

    @Override
    public void queryParticipantInfo(final List<String> list) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                queryParticipantInfoInner(list);
            }
        });
    }

    /**
     * On "ok", each returned participant and stream is wrapped as {"data":item,"total_ver":-999}
     * and passed through the protector like a server event. When the protector is missing, only
     * pendingParticipantSync is set.
     */
    private static void onQueryParticipantsResponse(ConferenceClient client, List<String> list,
                                                    Object... args) {
        JSONObject data;
        JSONArray participants;
        JSONArray streams;
        if (client.osArgToString(0, args).equals("ok")) {
            data = (JSONObject) args[1];
            if (data == null) {
                OwtLog.i("ConfClient", "queryParticipantInfoInner result null pids:" + CollectionUtils.toString(list));
                return;
            }
            participants = data.optJSONArray("participants");

            if (participants != null) {
                new StringBuilder().append("queryParticipantInfoInner participants:").append(participants);
                try {
                    for (int i = 0; i < participants.length(); i++) {
                        if (client.consistencyProtector == null) {
                            client.pendingParticipantSync = true;
                        } else {
                            JSONObject participantInfo = participants.optJSONObject(i);
                            JSONObject newData = new JSONObject();
                            newData.put("data", participantInfo);
                            newData.put("total_ver", -999L);
                            client.workExecutor.execute(() -> protectAddParticipant(client, participantInfo, newData));
                        }
                    }
                } catch (JSONException e) {
                    OwtLog.w("ConfClient", "queryParticipantInfoInner participantInfo  JSONException:" + e);
                }
            } else {
                OwtLog.i("ConfClient", "queryParticipantInfoInner participants null pids:" + CollectionUtils.toString(list));
            }

            streams = data.optJSONArray("streams");
            if (streams != null) {
                new StringBuilder().append("queryParticipantInfoInner streams:").append(streams);
                try {
                    for (int i = 0; i < streams.length(); i++) {
                        if (client.consistencyProtector == null) {
                            client.pendingParticipantSync = true;
                        } else {
                            JSONObject streamInfo = streams.optJSONObject(i);
                            JSONObject newData = new JSONObject();
                            newData.put("data", streamInfo);
                            newData.put("total_ver", -999L);
                            client.workExecutor.execute(() -> protectAddStream(client, streamInfo, newData));
                        }
                    }
                } catch (JSONException e) {
                    OwtLog.w("ConfClient", "queryParticipantInfoInner streamInfo  JSONException:" + e);
                }
            } else {
                OwtLog.i("ConfClient", "queryParticipantInfoInner streams null pids:" + CollectionUtils.toString(list));
            }
        } else {
            OwtLog.e("ConfClient", "queryParticipantInfoInner fail:" + CollectionUtils.toString(list));
        }
    }

    /**
     * A null or empty id list sends nothing. The ids go out as a JSON array under "ids".
     */
    public void queryParticipantInfoInner(List<String> pids) {
        if (CollectionUtils.isEmpty(pids)) {
            return;
        }
        try {
            JSONObject msg = new JSONObject();
            msg.put("ids", new JSONArray(pids));
            new StringBuilder().append("queryParticipantInfoInner:").append(CollectionUtils.toString(pids));
            sendSignal("get-participants-and-streams", msg, args -> onQueryParticipantsResponse(this, pids, args));
        } catch (JSONException e) {
            OwtLog.w("ConfClient", "queryParticipantInfoInner JSONException:" + Log.getStackTraceString(e));
            CheckCondition.DCHECK(e);
        }
    }

    public Conference2 getConferenceInfo() {
        synchronized (connectionLock) {
            return conferenceInfo;
        }
    }

    @Override
    public boolean isConnected() {
        return getConferenceInfo() != null;
    }

    public final void setRoomState(OwtClientInterface.RoomStates newState) {
        synchronized (roomStateLock) {
            roomState = newState;
        }
    }

    public boolean isRoomState(OwtClientInterface.RoomStates state) {
        synchronized (roomStateLock) {
            return roomState == state;
        }
    }

    /**
     * Must run on the work thread. When the snapshot enables duplicate fixing, a stream id already
     * present is ignored. The stream gets its owner's user id, and its simulcast SSRC map goes to
     * SFU audio channels. It is then added, tracked and, if visible, announced to observers.
     */
    public void addStream(JSONObject streamInfo) {
        try {
            threadExecutor.checkValidWorkThread();
            RemoteStreamInfo remoteStream = new RemoteStreamInfo(streamInfo);
            if (conferenceInfo != null && conferenceInfo.isFixDuplicate() && conferenceInfo.hasStream(remoteStream.id())) {
                OwtLog.w("doAddStream", "doAddStream already contain:" + remoteStream.id());
                return;
            }
            String userId = pidToUserId.get(remoteStream.origin());
            if (userId != null) {
                remoteStream.setUserId(userId);
            }

            if (isSfuAudioMixerEnabled()) {
                Map<Long, Long> simulcastRtxMap = remoteStream.getSimulcastSsrcMap();
                if (simulcastRtxMap != null && simulcastRtxMap.size() > 0) {
                    Map<String, Map<Long, Long>> streamSsrc = new HashMap<>();
                    streamSsrc.put(remoteStream.id(), simulcastRtxMap);
                    for (ConferencePeerConnectionChannel channel : pcChannelList) {
                        channel.addSsrcMap(streamSsrc);
                    }
                }
            }

            if (conferenceInfo != null) {
                conferenceInfo.addStream(remoteStream);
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
     * A stream is hidden only when it is a "forward" stream that is not screencast, not forced
     * visible, and not audio-only with personality audio on. For example, a forward camera stream
     * with video is hidden and a mixed stream is visible.
     */
    public boolean isStreamVisible(RemoteStreamInfo remoteStream) {
        if(!"forward".equals(remoteStream.type())
                ||  remoteStream.getVideoContentType() == RemoteStream.VideoContentType.Screencast
                || remoteStream.isForceVisible()
                || (remoteStream.isAudioOnly() && personalityAudioEnabled)) {
            return true;
        }
        return false;
    }

    /**
     * Must run on the work thread. With duplicate fixing, a participant id already in the snapshot
     * is ignored. Otherwise the participant is added to the snapshot and monitor, tracked, mapped
     * to its user id and announced to observers.
     */
    public final void addParticipant(JSONObject participantInfo) {
        try {
            threadExecutor.checkValidWorkThread();
            Participant participant = new Participant(participantInfo);
            boolean uniEventParticipant;
            if (conferenceInfo != null && conferenceInfo.isFixDuplicate() && conferenceInfo.hasParticipant(participant.pid)) {
                uniEventParticipant = true;
            } else {
                uniEventParticipant = false;
            }
            if (uniEventParticipant) {
                OwtLog.w("doAddParticipant", "doAddParticipant already contain:" + participant.getId());
                return;
            }
            if (conferenceInfo != null) {
                conferenceInfo.addParticipant(participant);
            }
            participantMonitor.add(participant);
            eventTracker.track(new ParticipantJoinedEvent(participant));
            pidToUserId.put(participant.getId(), participant.getUserId());
            for (OwtClientInterface.OwtClientObserver observer : new ArrayList<>(clientObservers)) {
                observer.onParticipantJoined(participant);
            }
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
    }

    /**
     * Without duplicate fixing, the first participant with the id is removed from the list;
     * otherwise the snapshot removes it. The monitor, tracker and user-id map are updated even
     * when no participant matched.
     */
    public final void removeParticipant(String id) {
        if (conferenceInfo != null) {
            if (!conferenceInfo.isFixDuplicate()) {
                Participant found = null;
                for (Participant participant : conferenceInfo.participants) {
                    if (participant.getId().equals(id)) {
                        found = participant;
                        break;
                    }
                }
                if (found != null) {
                    conferenceInfo.participants.remove(found);
                    found.onLeft();
                }
            } else {
                Participant participant = conferenceInfo.removeParticipant(id);
                if (participant != null) {
                    participant.onLeft();
                }
            }
        }
        participantMonitor.remove(id);
        eventTracker.track(new ParticipantLeftEvent(id));
        pidToUserId.remove(id);
    }

    public final RemoteStreamInfo getRemoteStreamBySsrc(long ssrc) {
        // Reads the field once into a local, so a concurrent close cannot set it to null between
        // the check and the call.
        Conference2 info = this.conferenceInfo;
        return info != null ? info.getAudioStream(ssrc) : null;
    }

    /**
     * Returns 0 when the event or its attributes are missing, the attributes are not valid JSON,
     * or there is no "ssrc" key; for example, {"ssrc":12345} returns 12345.
     */
    public final long parseSsrc(McsEvent event) {
        long ssrc = 0L;
        if (event != null && event.getAttr() != null) {
            try {
                ssrc = new JSONObject(event.getAttr()).optLong("ssrc");
            } catch (JSONException e) {
            }
        }
        return ssrc;
    }

    /**
     * Unknown SSRCs are ignored. The stream's audio stats go under "<streamId>-audio". The
     * receive-stream and NetEQ modules are registered with the SSRC as a decimal string through
     * eventTracker.execute.
     */
    public final void registerSfuAudioStats(long ssrc) {
        RemoteStreamInfo stream = getRemoteStreamBySsrc(ssrc);
        if (stream == null) {
            return;
        }
        final String channelId = getAudioStatsChannelId(stream.id());
        OwtLog.i("OWT", "Register sfu audio channelstatistics and webrtcstatsmodule, channel id is " + channelId + ", ssrc is " + ssrc);
        eventTracker.track(new StreamTrackingEvent("",
                channelId,
                stream.id(),
                stream.getMediaStreamId(),
                stream.origin(),
                "audio:true/",
                trackerScheduler,
                trackLock));
        eventTracker.execute(() -> registerSfuAudioModules(this, channelId, ssrc));
    }

    private static void registerSfuAudioModules(ConferenceClient client, String channelId, long ssrc) {
        OptionalRef<ChannelEventTracker> channelTracker = client.eventTracker.getChannelEventTracker(channelId);
        channelTracker.ifPresent(tracker -> registerAudioRecvStats(ssrc, tracker));
        channelTracker.ifPresent(tracker -> registerAudioNeteqStats(ssrc, tracker));
    }

    private static void registerAudioRecvStats(long ssrc, ChannelEventTracker tracker){
        tracker.registerWebRtcStatsModule("audio_recv_stream", String.valueOf(ssrc));
    }

    private static void registerAudioNeteqStats(long ssrc, ChannelEventTracker tracker){
        tracker.registerWebRtcStatsModule("audio_neteq",String.valueOf(ssrc));
    }

    /**
     * Reports how long the stream has existed since its recorded start time, or -1, as a stopped
     * event on its "-audio" stats channel.
     */
    public final void deregisterSfuAudioStats(long ssrc) {
        RemoteStream stream = getRemoteStreamBySsrc(ssrc);
        if (stream == null) {
            return;
        }
        final String channelId = getAudioStatsChannelId(stream.id());
        OwtLog.w("OWT", "Deregister sfu audio channelstatistics for unsubscribed stream, channel id is " + channelId + ", ssrc is " + ssrc);
        Long startTime = streamStartTimes.get(stream.id());
        final long lastTime;
        if (startTime == null) {
            lastTime = -1;
        } else {
            lastTime = System.currentTimeMillis() - startTime;
        }
        eventTracker.getChannelEventTracker(channelId).ifPresent(tracker -> tracker.track(new OnChannelStoppedEvent(lastTime)));
    }

    /**
     * Removes the stream from the snapshot in the same two ways as removeParticipant and ends it.
     * For audio-only streams with the SFU mixer on, a stopped event goes to the "-audio" stats
     * channel. A StreamRemovedEvent is tracked even when the snapshot is null.
     */
    public final void removeStream(String streamId) {
        if (conferenceInfo != null) {
            boolean removeAudioStats = false;
            if (!conferenceInfo.isFixDuplicate()) {
                RemoteStreamInfo found = null;
                for (RemoteStreamInfo remoteStream : conferenceInfo.streams) {
                    if (remoteStream.id().equals(streamId)) {
                        found = remoteStream;
                        break;
                    }
                }
                if (found != null) {
                    removeAudioStats = found.isAudioOnly();
                    conferenceInfo.streams.remove(found);
                    found.onEnded();
                }
            } else {
                RemoteStreamInfo remoteStream = conferenceInfo.removeStream(streamId);
                if (remoteStream != null) {
                    removeAudioStats = remoteStream.isAudioOnly();
                    remoteStream.onEnded();
                }
            }
            if (isSfuAudioMixerEnabled() && removeAudioStats) {
                OwtLog.w("OWT", "Deregister sfu audio channelstatistics for unsubscribed stream.");
                Long startTime = streamStartTimes.get(streamId);
                final long lastTime;
                if (startTime == null) {
                    lastTime = -1;
                } else {
                    lastTime = System.currentTimeMillis() - startTime;
                }
                eventTracker.getChannelEventTracker(getAudioStatsChannelId(streamId))
                        .ifPresent(tracker -> tracker.track(new OnChannelStoppedEvent(lastTime)));
            }
        }

        eventTracker.track(new StreamRemovedEvent(streamId));
    }

    public boolean isSfuAudioMixerEnabled() {
        // Reads the field once, so it returns false rather than throwing when the snapshot is
        // cleared concurrently.
        Conference2 info = conferenceInfo;
        return info != null && info.isAudioSelectiveEnabled();
    }

    public boolean isSfuSupported(){
        Conference2 info = conferenceInfo;
        return info != null && info.isSimulcastEnabled();
    }

    /**
     * Applies only to streams whose attributes have type "forward". It reads
     * media.audio.networkHealth into the participant monitor and the stream; a missing required
     * key throws JSONException, which is caught.
     */
    public void updateForwardStream(JSONObject streamAttr, RemoteStreamInfo remoteStream) {
        if (streamAttr == null || remoteStream == null) {
            return;
        }
        threadExecutor.checkValidWorkThread();
        try {
            String type = streamAttr.getString("type");
            if (!"forward".equals(type)) {
                return;
            }
            JSONObject info = streamAttr.getJSONObject("info");
            if (info == null) {
                return;
            }
            info.getString("owner");
            JSONObject media = streamAttr.getJSONObject("media");
            if (media == null) {
                return;
            }
            JSONObject audio = media.getJSONObject("audio");
            if (audio == null) {
                return;
            }
            JSONObject networkHealth = audio.optJSONObject("networkHealth");
            updateNetworkHealth(remoteStream, networkHealth);
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
    }

    /**
     * Ignored unless "receiving" is present. cutoff defaults to false and timestamp to 0; for
     * example, {"receiving":true,"loseRate":5} gives receiving true, cutoff false, timestamp 0 and
     * loss 5.
     */
    public void updateNetworkHealth(RemoteStreamInfo remoteStream, JSONObject networkHealth) {
        if (remoteStream == null || networkHealth == null) {
            return;
        }
        if (!networkHealth.has("receiving")) {
            return;
        }
        boolean isReceiving = networkHealth.optBoolean("receiving");
        boolean isCutOff = networkHealth.optBoolean("cutoff");
        long aliveTimeStamp= networkHealth.optLong("timestamp");  //if not have,keep default 0

        int lose_rate = -1;                                       // -1 when the server sends no loseRate
        if (networkHealth.has("loseRate")) {
            lose_rate = networkHealth.optInt("loseRate");
        }
        
        participantMonitor.updateNetworkHealth(remoteStream.origin(), isReceiving, isCutOff,aliveTimeStamp,lose_rate);
        remoteStream.updateNetworkHealth(isReceiving, isCutOff, aliveTimeStamp);
    }

    /**
     * Must run on the work thread. Only "audio.status" and "video.status" reach the shared code
     * below the switch; every other field is handled in its case and returns. For example,
     * "audio.status" with value "inactive" gives kind AUDIO and active false, which is recorded as
     * muted.
     */
    public void updateStream(String streamId, JSONObject updateInfo) {
        try {
            threadExecutor.checkValidWorkThread();
            JSONArray mixedValue;
            JSONArray activeAudioValue;
            String field = updateInfo.getString("field");
            switch (field) {
                case "audio.status":
                case "video.status":
                    break;
                // Only MixedStream entries take the new layout. The version is updated when "ver"
                // is present.
                case "video.layout":
                    for (RemoteStreamInfo remoteStream : conferenceInfo.streams) {
                        if (remoteStream.id().equals(streamId)) {
                            mixedValue = updateInfo.optJSONArray("value");
                            if (mixedValue != null && remoteStream instanceof MixedStream) {
                                ((MixedStream) remoteStream).updateLayout(mixedValue);
                                if (updateInfo.has("ver")) {
                                    remoteStream.setVersion(updateInfo.optLong("ver"));
                                }
                            }
                        }
                    }
                    return;
                // "." replaces all of a stream's attributes, passing its visibility, and then
                // refreshes forward-stream network health from the new value.
                case ".":
                    if (conferenceInfo != null) {
                        for (RemoteStreamInfo remoteStream : conferenceInfo.streams) {
                            if (remoteStream.id().equals(streamId)) {
                                JSONObject value = updateInfo.getJSONObject("value");
                                remoteStream.updateAttributes(value, isStreamVisible(remoteStream));
                                updateForwardStream(value, remoteStream);
                                return;
                            }
                        }
                    }
                    return;
                // If no stream matches, updateNetworkHealth receives null and returns without
                // changes.
                case "audio.networkHealth":
                    RemoteStreamInfo targetStream = null;
                    if (conferenceInfo != null) {
                        for (RemoteStreamInfo remoteStream : conferenceInfo.streams) {
                            if (remoteStream.id().equals(streamId)) {
                                targetStream = remoteStream;
                                break;
                            }
                        }
                        updateNetworkHealth(targetStream, updateInfo.optJSONObject("value"));
                    }
                    return;
                // The main active id comes first, followed by the non-empty ids from
                // "extra_value"; for example, "s2" with ["s3",""] gives ["s2","s3"]. The vad_logic
                // channel's video is recorded as muted unless the active stream's video is Active.
                case "activeInput":
                    if (conferenceInfo != null) {
                        List<RemoteStreamInfo> remotes = conferenceInfo.streams;
                        if (remotes != null) {
                            for (RemoteStream remoteStream : remotes) {
                                if (remoteStream != null && remoteStream.id() != null && remoteStream.id().equals(streamId)) {
                                    String activeId = updateInfo.optString("value");
                                    activeAudioValue = updateInfo.optJSONArray("extra_value");

                                    ArrayList<String> audioValue = new ArrayList<>();
                                    if (activeId == null) {
                                        return;
                                    }
                                    audioValue.add(activeId);
                                    activeInput = activeId;
                                    OwtLog.i(TAG, "doUpdateStream activeInput:" + streamId + ", value:" + activeId);
                                    for (RemoteStreamInfo activeRemote : conferenceInfo.getStreams()) {
                                        if(activeRemote.id().equals(activeId)) {
                                            OwtLog.i(TAG, "doUpdateStream activeInput find stream:" + activeId);
                                            for (ConferencePeerConnectionChannel channel : pcChannelMap.values()) {
                                                if (channel.stream.id().contains("vad_logic")) {
                                                    String ssrc = channel.getVideoMainSsrc();
                                                    boolean muteState = (activeRemote.getVideoStatus() == RemoteStream.StreamStatus.Active);
                                                    OwtLog.i(TAG, "doUpdateStream activeInput vad stream" + channel.stream.id() + ", ssrc:" + ssrc+", active:"+muteState);
                                                    eventTracker.track(new OnStreamMuteOrUnmuteEvent(channel.stream.id(), ssrc, MediaConstraints.TrackKind.VIDEO, !muteState));
                                                    break;
                                                }

                                            }
                                            break;
                                        }
                                    }

                                    if (activeAudioValue != null) {
                                        for (int i = 0; i < activeAudioValue.length(); i++) {
                                            String extraId = activeAudioValue.optString(i);
                                            if (extraId != null && !extraId.isEmpty()) {
                                                audioValue.add(extraId);
                                            }
                                        }
                                    }

                                    ((MixedStream) remoteStream).setActiveInputs(audioValue);
                                }
                            }
                        }
                    }
                    return;
                default:
                    return;
            }
            // Reached only for the two status fields, so anything other than audio maps to VIDEO.
            MediaConstraints.TrackKind kind = field.equals("audio.status") ? MediaConstraints.TrackKind.AUDIO : MediaConstraints.TrackKind.VIDEO;
            boolean active = updateInfo.getString("value").equals("active");
            for (ConferencePeerConnectionChannel channel : pcChannelMap.values()) {
                // A channel matches by the id of the stream it carries or by its server key, so
                // both publications and subscriptions of this stream are updated.
                if ((channel.stream != null && channel.stream.id().equals(streamId)) || channel.key.equals(streamId)) {
                    if (channel.publication != null) {

                        channel.publication.updateTrackStatus(kind, active);
                    } else if (channel.subscription != null) {
                        channel.subscription.updateTrackStatus(kind, active);
                    }
                    String ssrc = field.equals("audio.status") ? channel.getAudioMainSsrc() : channel.getVideoMainSsrc();
                    OwtLog.i(TAG, "doUpdateStream video/audio status:" + streamId + ", ssrc:" + ssrc+", active:"+active +", "+kind);
                    eventTracker.track(new OnStreamMuteOrUnmuteEvent(streamId, ssrc, kind, !active));
                    if (updateInfo.has("ver")) {
                        long ver = updateInfo.getLong("ver");
                        for (RemoteStreamInfo remoteStream : conferenceInfo.getStreams()) {
                            if (remoteStream.id().equals(streamId)) {
                                remoteStream.setVersion(ver);
                            }
                        }
                    }
                }
            }

            // When the stream whose status changed is the current active input, the same active
            // state is also recorded for the first vad_logic channel, if REFINE_VAD_STATS is on.
            if(activeInput.equals(streamId)) {
                if(sessionConfig.getProperty(OwtSessionConfig.GrayKey.REFINE_VAD_STATS)) {
                    for (ConferencePeerConnectionChannel channel : pcChannelMap.values()) {
                        if (channel.stream != null && channel.stream.id().contains("vad_logic")) {
                            String ssrc = channel.getVideoMainSsrc();
                            OwtLog.i(TAG, "doUpdateStream video.status vad stream" + channel.stream.id() + ", ssrc:" + ssrc + ", active:" + active);
                            eventTracker.track(new OnStreamMuteOrUnmuteEvent(channel.stream.id(), ssrc, MediaConstraints.TrackKind.VIDEO, !active));
                            break;
                        }

                    }
                }
            }

            // The snapshot's copy of the stream is updated and its listeners are notified after
            // the channels.
            for (RemoteStreamInfo remoteStream : conferenceInfo.getStreams()) {
                if (remoteStream.id().equals(streamId)) {
                    remoteStream.updateTrackStatus(kind, active);
                    remoteStream.notifyTrackStatus(kind, active);
                }
            }
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
    }

    public void sendSignalingMessage(final String type, final JSONObject msg, final Ack ack) {
        // Returns without sending when there is no signaling channel. Each send gets a trackId
        // from the sign quality tracker, and the ack is wrapped so the tracker learns the round
        // trip before the caller's ack runs.
        CheckCondition.DCHECK(signalingChannel);
        if (signalingChannel == null) {
            return;
        }
        final long trackId = signQualityTracker.onMsgSendTransaction(type);
        OwtLog.i("==signaling==", new StringBuilder().append("send, type: ").append(type).append(", trackId: ")
                .append(trackId).append(", msg: ").append(msg != null ? msg.toString() : "").toString());
        this.signalingChannel.send(type, msg, args -> onSignalAck(this, type, trackId, ack, args));
    }

    /**
     * Logs each ack argument, marks the trackId as acked and then calls the caller's ack, if any,
     * on the same thread.
     */
    private static void onSignalAck(ConferenceClient client, String type, long trackId, Ack ack, Object[] args) {
        OwtLog.i("==signaling==", "ack, type: " + type + ", trackId: " + trackId);
        for (Object o : args) {
            OwtLog.i("==signaling==", "ack, arg: " + o);
        }
        client.signQualityTracker.onMsgAck(trackId);
        if (null != ack) {
            ack.call(args);
        }
    }

    /**
     * Records the leave event, stops stats, then queues one last log flush before shutting the log
     * scheduler down and waits up to 2 s for it. Once shut down, both schedulers reject new tasks.
     */
    public final void shutdownTracking(BaseTrackingEvent leaveEvent) {
        if (null != leaveEvent) {
            eventTracker.track(leaveEvent);
        }

        eventTracker.stopStats();
        try {
            if (!logConsumerScheduler.isShutdown()) {
                logConsumerScheduler.submit(() -> consumeTrackingLogs());
                logConsumerScheduler.shutdown();
                logConsumerScheduler.awaitTermination(2, TimeUnit.SECONDS);
            }

            if (!statsScheduler.isShutdown()) {
                statsScheduler.shutdown();
            }
        } catch (Throwable e) {
            OwtLog.e("OWT", "fail to shutdown event tracking log consumer, " + e.getMessage());
        }
    }

    /**
     * Each polled item is logged as "\nMcsStats:<json>". Only items whose report has logs are
     * added to the stats list for the callback, which is called only when at least one item
     * qualifies.
     */
    public final void consumeTrackingLogs() {
        List items = eventTracker.pollLogItems();
        if (items.size() == 0) {
            return;
        }
        long startTime = SystemClock.elapsedRealtime();
        StringBuilder builder = new StringBuilder(items.size() * 1024);
        SdkStatsList statsList = new SdkStatsList();
        boolean hasStats = false;
        for (LogItem item : (List<LogItem>) items) {
            String json = item.toJsonString();
            builder.append("\nMcsStats:");
            builder.append(json);
            SdkStats stats = new SdkStats();
            item.buildReport(stats, statsLevel);
            if (stats.getLogs().size() <= 0) {
                continue;
            }
            stats.setCatgory("McsStats");
            stats.setBiz("McsSdk");
            stats.setFormate("JSON");
            statsList.addStats(stats);
            hasStats = true;
        }
        OwtClientInterface.StatsCallback callback = statsCallback;
        if (callback != null && hasStats) {
            callback.onStats(statsList);
        }
        String logs = builder.toString();
        CallSessionFileRotatingLogSink.eventTrack(logs);
        OwtLog.i("ConferenceClient",
                "ConsumeTracking s:" + logs.length() / 512 + "K i:" + items.size() + " t:"
                + (SystemClock.elapsedRealtime() - startTime));
    }

    /**
     * Only channels that report stats as ready contribute. The combined list then goes to the
     * congestion check.
     */
    public final void collectStats() {
        ArrayList<StatsInfo> statsList = new ArrayList<>();
        for (String id : pcChannelMap.keySet()) {
            ConferencePeerConnectionChannel channel = pcChannelMap.get(id);
            if (channel != null && channel.isStatsReady()) {
                channel.collectStats(statsList);
            }
        }
        checkUplinkCongestion(statsList);
    }

    /**
     * Sends are summed across channels, and bwe values take the maximum. For example, video
     * 1,000,000 bps with 100,000 NACK and audio 32,000 with 3,200 NACK, at loss 35 and rtt 150,
     * gives ratios of 0.1 and resets the count. Video NACK of 300,000 increments it instead, and
     * the warning fires after getUplinkNetworkCallbackCount such rounds in a row.
     */
    public final void checkUplinkCongestion(ArrayList<StatsInfo> statsList) {
        if (statsList.isEmpty()) {
            return;
        }
        int ackBitrate = -1;
        int reportedBitrate = -1;
        int lossRate = -1;
        int rtt = -1;
        int videoSendBps = 0;
        int audioSendBps = 0;
        int audioNackBps = 0;
        int videoNackBps = 0;
        for (StatsInfo info : statsList) {
            String module = info.getModule();
            JSONObject attrs = info.getAttrs();
            try {
                if (module.equals("audio_send_stream")) {
                    audioSendBps += attrs.optInt("audio_send_bps");
                    audioNackBps += attrs.optInt("audio_nack_bps");
                }
                if (module.equals("video_send_stream")) {
                    videoSendBps += attrs.optInt("video_send_bps");
                    videoNackBps += attrs.optInt("video_nack_bps");
                }
                if (module.equals("bwe")) {
                    ackBitrate = Math.max(attrs.optInt("ack_bitrate"), ackBitrate);
                    reportedBitrate = Math.max(attrs.optInt("reported_bitrate"), reportedBitrate);
                    lossRate = Math.max(attrs.optInt("lossrate"), lossRate);
                    rtt = Math.max(attrs.optInt("rtt"), rtt);
                }
            } catch (Throwable e) {
                Log.e("JSONUtils", null, e);
                return;
            }
        }
        // Loss of 30 or more and rtt of 100 or more count as congestion candidates only while both
        // audio and video are sending and both bwe bitrates are positive.
        if (videoSendBps != 0 && audioSendBps != 0 && ackBitrate > 0 && reportedBitrate > 0 && lossRate >= 30 && rtt >= 100) {
            // Retransmissions stay low: the loss is not caused by congestion.
            if (audioNackBps / (audioSendBps * 1.0) < 0.2 && videoNackBps / (videoSendBps * 1.0) < 0.2 && rtt < 5000) {
                congestionCount = 0;
                return;
            }
            // The warning is sent through onMcsEvent, so it reaches observers on the work executor
            // and the count starts over.
            if (++congestionCount >= mcsConfigHelper.getStatsConfig().getUplinkNetworkCallbackCount()) {
                congestionCount = 0;
                onMcsEvent(new McsEvent("network", McsEvent.McsEventLevel.kMcsEventInfo.getCode(),
                        McsCode.kMcsWarningCongestionNetwork.getCode(), "network congestion, try to mute video", ""));
            }
            return;
        }
        congestionCount = 0;
    }

    /**
     * Empty hook called by joinInternal after the config is applied and before the signaling
     * channel is created.
     */
    public void onRoomPostConnect() {
    }

    @Override
    public void sendEndToEndDelayMsg(String type, JSONObject msg) {
        // Only logs the outcome, reading the error text from the second argument, or "{}" when
        // there is none.
        sendSignal(type, msg, args -> onEndToEndDelayMsgAck(this, args));
    }

    private static void onEndToEndDelayMsgAck(ConferenceClient client, Object[] args) {
        if (client.osArgToString(0, args).equals("ok")) {
            Logging.d("EndToEndDelayStats", "Send end to end delay message success.");
        } else {
            Logging.d("EndToEndDelayStats",
                    "Send end to end delay message failed, err: " + (args.length > 1 ? client.osArgToString(1, args) : "{}"));
        }
    }

    public void sendSignal(String type, JSONObject msg, Ack ack) {
        // Always uses the transaction path, so every ack passed here runs on the work executor.
        sendSignalMessage(type, msg, true, ack);
    }

    /**
     * Does nothing, and does not call the callback, when the room snapshot is missing. Otherwise
     * the callback gets exactly one result: the ack's outcome or a failure after 2 s, whichever
     * comes first.
     */
    public final void asyncSendSignalMessage(final String type, final JSONObject msg,
                                             final ActionCallback<JSONObject> callback) {
        if (!isConnected()) {
            return;
        }
        final AtomicBoolean acked = new AtomicBoolean(false);
        ThreadHelper.getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
                if (acked.compareAndSet(false, true)) {
                    ActionCallbackUtil.onFail(callback, new OwtError("wait message:" + type + " ack more then 2 seconds"));
                }
            }
        }, 2L, TimeUnit.SECONDS);
        sendSignal(type, msg, args -> onAsyncSendResponse(this, acked, callback, type, msg, args));
    }

    /**
     * A non-"ok" status fails the callback with the reason text; "checkQpsPermissionFailed" also
     * freezes the protector. On success the second argument, or "{}" when absent, is parsed as the
     * result; text that is not valid JSON fails with "invalid json data".
     */
    private static void onAsyncSendResponse(ConferenceClient client, AtomicBoolean acked,
                                            ActionCallback<JSONObject> callback, String type, JSONObject msg,
                                            Object[] args) {
        if (acked.compareAndSet(false, true)) {
            String status = client.osArgToString(0, args);
            String data;
            if (args.length > 1) {
                data = client.osArgToString(1, args);
            } else {
                data = "{}";
            }
            if (!"ok".equals(status)) {
                if ("checkQpsPermissionFailed".equals(data)) {
                    IConferenceInfoConsistencyProtector protector = client.consistencyProtector;
                    if (protector != null) {
                        protector.frozen();
                    }
                }
                ActionCallbackUtil.onFail(callback,
                        new OwtError("send message:" + type + " failed, status:" + status + ", reason:" + data));
                return;
            }
            new StringBuilder().append("asyncSendSignalMessage success, req:{type:").append(type).append(", msg:")
                    .append(msg).append("} -> rsp:{status:").append(status).append(", data:").append(data).append("}");
            try {
                ActionCallbackUtil.onSuccess(callback, new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
                ActionCallbackUtil.onFail(callback, new OwtError("invalid json data"));
            }
        }
    }

    /**
     * Marks this attempt as acked so its pending retry does nothing, then forwards the ack.
     */
    private static void onSendMessageAck(String messageName,
                                         AtomicBoolean resend,
                                         final Ack ack,
                                         Object... args) {
        new StringBuilder().append("send message ").append(messageName).append(" success");
        resend.set(true);
        if (null != ack) {
            ack.call(args);
        }
    }

    /**
     * Each attempt sends once and schedules a 2000 ms check; if its ack has not arrived, the
     * message is sent again with one fewer try left. With 8 that means up to 8 sends in total.
     * Each attempt has its own flag, so only an ack within its own window stops the chain.
     */
    public final void resendSignal(String type, JSONObject msg, final Ack ack, long resendTimes) {
        if (resendTimes <= 0) {
            return;
        }
        final AtomicBoolean resend = new AtomicBoolean(false);
        ThreadHelper.getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
                if (!resend.get()) {
                    OwtLog.w("OWT", "resend " + type + " message:" + msg.toString() + ", after 2000 ms");
                    resendSignal(type, msg, ack, resendTimes - 1);
                }
            }
        }, 2000L, TimeUnit.MILLISECONDS);
        sendSignal(type, msg, args -> onSendMessageAck(type, resend, ack, args));
    }

    /**
     * The first argument is used as the channel key for setAudioStreamRole on the work thread.
     */
    public void setAudioStreamRoleAsync(final String roomId, final PeerConnectionChannel.AudioStreamRole role,
                                        final ActionCallback<Void> callback) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                setAudioStreamRole(roomId, role, callback);
            }
        });
    }

    private static void onAudioRoleResponse(ConferencePeerConnectionChannel channel,
                                            final PeerConnectionChannel.AudioStreamRole role,
                                            final ActionCallback<Void> callback, Object... args) {
        // Reads args[0] and args[1] directly. On "ok" the channel takes the role; otherwise the
        // callback fails with the second argument's text.
        if (args[0].equals("ok")) {
            channel.applyAudioStreamRole(role);
            if (callback != null) {
                callback.onSuccess(null);
            }
        } else if (callback != null) {
            callback.onFailure(new OwtError(args[1].toString()));
        }
    }

    /**
     * On "ok" with data, an ack is undone (unpublish and fail) when the stream's stored sequence
     * no longer matches. Otherwise a publisher channel keyed by the server id is created, the
     * stored visitor and trackers are applied, the callback is stored under that id and the
     * channel starts publishing.
     */
    private static void onPublishResponse(ConferenceClient client, LocalStream localStream, Long seq,
                                          ActionCallback<ConferencePublication> callback, PublishOptions options,
                                          Object[] args) {
        // A non-"ok" status fails the callback with the second argument's text; an "ok" without
        // data returns without calling it.
        if (client.osArgToString(0, args).equals("ok")) {
            JSONObject data = (JSONObject) args[1];
            if (data == null) {
                return;
            }
            final String id = data.optString("id");
            if (client.publishSeqs.get(localStream.id()) != seq) {
                client.unpublishOnWorkThread(id, null);
                client.failCallback(callback, new OwtError("publish signal cancelled."));
                return;
            }
            try {
                OptionalRef<ChannelEventTracker> channelTracker = client.eventTracker.getChannelEventTracker(localStream.id());
                // Publisher channels receive neither audio nor video and are created even if the
                // key is unknown, so the later "soac" and "ready" messages find them.
                ConferencePeerConnectionChannel channel = client.getOrCreateChannel(id, false, false, channelTracker, true, true);
                TrackingFacade facade = client.trackingFacade;
                if (facade != null) {
                    facade.publishTracker().onSignalAck(localStream, id);
                }
                PeerConnectionChannelVisitor visitor = client.peerConnectionVisitor;
                if (visitor != null) {
                    visitor.visit(channel, localStream);
                }
                channelTracker.ifPresent(tracker -> trackChannelReady(id, tracker));
                if (callback != null) {
                    client.publishCallbacks.put(data.getString("id"), callback);
                }
                if (channel != null) {
                    channel.publish(localStream, options);
                }
            } catch (JSONException e) {
                CheckCondition.DCHECK(e);
            }
        } else {
            client.failCallback(callback, new OwtError(client.osArgToString(1, args)));
        }
    }

    /**
     * Same sequence check and channel setup as publish, but the channel receives the tracks that
     * were requested. A "RoomBusy" failure whose second argument is
     * {"message":"{\"Reason\":\"RoomBusy\",\"retryDefer\":3}"} fails with OwtError(1500, "3"); any
     * other failure passes the second argument's text.
     */
    private static void onSubscribeResponse(ConferenceClient client, RemoteStreamInfo remoteStream, Long seq,
                                            ActionCallback<ConferenceSubscription> callback, boolean video,
                                            boolean audio, SubscribeOptions options, Object[] args) {
        if (client.osArgToString(0, args).equals("ok")) {
            JSONObject data = (JSONObject) args[1];
            if (data == null) {
                return;
            }
            final String id = data.optString("id");
            if (client.subscribeSeqs.get(remoteStream.id()) != seq) {
                client.unsubscribeOnWorkThread(id, null);
                client.failCallback(callback, new OwtError("subscribe signal cancelled."));
                return;
            }
            try {
                OptionalRef<ChannelEventTracker> channelTracker = client.eventTracker.getChannelEventTracker(remoteStream.id());
                ConferencePeerConnectionChannel channel = client.getOrCreateChannel(id, video, audio, channelTracker, false, true);
                PeerConnectionChannelVisitor visitor = client.peerConnectionVisitor;
                if (visitor != null) {
                    visitor.visit(channel, remoteStream);
                }
                if (callback != null) {
                    client.subscribeCallbacks.put(data.getString("id"), callback);
                }
                TrackingFacade facade = client.trackingFacade;
                if (facade != null) {
                    facade.subscribeTracker().onSignalAck(remoteStream, id);
                }
                channelTracker.ifPresent(tracker -> trackChannelReady(id, tracker));
                if (channel != null) {
                    channel.setSupportAudioSfu(client.isSfuAudioMixerEnabled());
                    channel.setFixSfuFailoverSsrc(client.mcsConfigHelper.getAudioTransportConfig().isFixSfuFailoverSsrc());
                    // Audio-only subscriptions in SFU mixer rooms get the room's selective SSRC
                    // maps and are listed once in pcChannelList, so later addStream calls can
                    // extend their maps.
                    if (client.conferenceInfo != null && client.isSfuAudioMixerEnabled() && remoteStream.isAudioOnly()) {
                        channel.setSsrcMap(client.conferenceInfo.getSelectiveStreamMaps());
                        if (!client.pcChannelList.contains(channel)) {
                            client.pcChannelList.add(channel);
                        }
                    }
                    channel.subscribe(remoteStream, options);
                }
            } catch (JSONException e) {
                CheckCondition.DCHECK(e);
            }
        } else {
            boolean roomBusy = false;
            int retryTime;
            try {
                String message = new JSONObject(client.osArgToString(1, args)).getString("message");
                JSONObject reason = new JSONObject(message);
                if ("RoomBusy".equals(reason.getString("Reason"))) {
                    retryTime = reason.getInt("retryDefer");
                    roomBusy = true;
                } else {
                    retryTime = 0;
                }
            } catch (Exception e) {
                retryTime = 0;
            }
            if (roomBusy) {
                OwtLog.w("OWT", "subscribe isRoomBusy retryTime:" + retryTime);
                client.failCallback(callback, new OwtError(1500, String.valueOf(retryTime)));
            } else {
                client.failCallback(callback, new OwtError(client.osArgToString(1, args)));
            }
        }
    }

    /**
     * The flag shared with the 2 s timeout in leaveInternal lets only the first of the two run
     * closeInternal.
     */
    private static void onLogoutAck(ConferenceClient client, AtomicBoolean acked, Object[] args) {
        CheckCondition.DCHECK(client.osArgToString(0, args).equals("ok"));
        if (acked.compareAndSet(false, true)) {
            client.closeInternal("logout success");
        }
    }

    /**
     * Fails and removes whichever publish or subscribe callback is pending under the key, with
     * error code 0.
     */
    private static void failPendingCallbacks(ConferenceClient client, String key, String errorMsg) {
        if (client.publishCallbacks.containsKey(key)) {
            client.failCallback(client.publishCallbacks.get(key), new OwtError(0, errorMsg));
            client.publishCallbacks.remove(key);
        }
        if (client.subscribeCallbacks.containsKey(key)) {
            client.failCallback(client.subscribeCallbacks.get(key), new OwtError(0, errorMsg));
            client.subscribeCallbacks.remove(key);
        }
    }

    // ChannelEventInterceptor
    @Override
    public void onAddStream(String channelId, RemoteStream stream) {
        // The other half of onSubscribeReady: when ready has already been received, the arrival of
        // the media stream completes the subscription.
        ConferencePeerConnectionChannel channel = getChannel(channelId);
        if (channel == null) {
            return;
        }

        if (channel.isReadyReceived()) {
            Logging.d(TAG,"onAddStream, callback subscribe success");
            completeSubscribe(channelId);
        }
    }

    /**
     * Creates the subscription only while both the callback and the channel exist, attaches it to
     * the channel, then calls and removes the callback.
     */
    public final void completeSubscribe(String streamId) {
        ActionCallback<ConferenceSubscription> callback = subscribeCallbacks.get(streamId);
        if (callback == null) {
            return;
        }
        ConferencePeerConnectionChannel channel = getChannel(streamId);
        if (channel == null) {
            return;
        }

        OptionalRef<ChannelEventTracker> channelTracker = eventTracker.getChannelEventTracker(channel.getStatsChannelId());
        ConferenceSubscription subscription = new ConferenceSubscription(streamId, this, channelTracker);
        channel.subscription = subscription;
        if (null != trackingFacade) {
            trackingFacade.subscribeTracker().onSuccess(streamId);
        }
        callback.onSuccess(subscription);
        subscribeCallbacks.remove(streamId);
    }

    @Override
    public void updateStatsInterval(long statsIntervalMs) {
        // Accepts 1000 to 120000 ms inclusive; for example, 500 is rejected with a warning and
        // 5000 is applied.
        if (statsIntervalMs < 1000 || statsIntervalMs > 120000) {
            OwtLog.w("OWT", "invalid stats interval" + String.valueOf(statsIntervalMs));
            return;
        }
        OwtLog.i("OWT", "updateStatsInterval:" + statsIntervalMs);
        eventTracker.updateStatsInterval(statsIntervalMs);
    }

    @Override
    public IAudioDeviceCtl getAudioDeviceCtl() {
        // Created on first use from the session config and factory proxy, then reused for the life
        // of the client.
        if (audioDeviceCtl == null) {
            audioDeviceCtl = AudioDeviceCtl.create(getOwtSessionConfig(), pcFactoryProxy);
        }
        return audioDeviceCtl;
    }

    @Override
    public IAudioProcessCtl getAudioProcessingCtl() {
        if (audioProcessingCtl == null) {
            audioProcessingCtl = new AudioProcessingCtl(pcFactoryProxy);
        }
        return audioProcessingCtl;
    }

    @Override
    public IOwtCachePoolCtl getOwtCachePoolCtl(){
        if (cachePoolCtl == null) {
            cachePoolCtl = new OwtCachePoolCtl();
        }
        return cachePoolCtl;
    }

    @Override
    public int playTone(int toneType) {
        return getAudioDeviceCtl().playTone(toneType);
    }

    /**
     * Queued on the work thread. An unknown channel key fails with "Wrong state". A null callback
     * leads to no request.
     */
    public void getConnectionStatsInternal(final String pcChannelId, final ActionCallback<RTCStatsReport> callback) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (!pcChannelMap.containsKey(pcChannelId)) {
                    failCallback(callback, new OwtError(0, "Wrong state"));
                    return;
                }
                if (callback != null) {
                    PeerConnectionChannel pcChannel = getChannel(pcChannelId);
                    if (pcChannel != null) {
                        pcChannel.getConnectionStats(callback);
                    }
                }
            }
        });
    }

    public final String getAudioStatsChannelId(String streamId){
        // For example, stream "abc" gets the stats channel id "abc-audio".
        return streamId + "-audio";
    }

    @Override
    public void bind(final String webrtcStatsId,
                     final IRenderTarget target,
                     final IStream stream,
                     final RenderTransform translation,
                     final ActionCallback<Boolean> callback) {
        // Binding is queued on the work thread. The interface stream is cast to Stream for the
        // stats helper.
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                mcsStatsHelper.bind(webrtcStatsId, target, (Stream) stream, translation, callback);
            }
        });
    }

    @Override
    public void unbind(final String webrtcStatsId, final IRenderTarget target, final boolean reset) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                mcsStatsHelper.unbind(webrtcStatsId, target, reset);
            }
        });
    }

    @Override
    public boolean supportSignalTransaction() {
        return mcsConfigHelper.getSignalConfig().isSupportTransaction();
    }

    /**
     * With useTransaction, the ack is moved onto the work executor. Without it, the ack runs on
     * whatever thread the signaling channel uses.
     */
    public void sendSignalMessage(String type, JSONObject msg, boolean useTransaction, Ack ack) {
        if (useTransaction) {
            this.sendSignalingMessage(type, msg, args -> postAck(this, ack, args));
        } else {
            this.sendSignalingMessage(type, msg, ack);
        }
    }

    private static void postAck(ConferenceClient client, Ack ack, Object[] args) {
        if (ack != null) {
            client.workExecutor.execute(() -> ack.call(args));
        }
    }

    /**
     * Used only after the room snapshot exists, and only when pid and data.networkHealth.loseRate
     * are all present; for example, loseRate 12 for pid "p1" updates that participant's loss.
     */
    public final void handleParticipantNetworkHealth(JSONObject subInfo) {
        CheckCondition.DCHECK(workExecutor);
        if (consistencyProtector == null) {
            return;
        }
        if (!subInfo.has("pid")) {
            return;
        }
        final String pid = subInfo.optString("pid");

        JSONObject dataInfo = subInfo.optJSONObject("data");
        if (dataInfo == null) {
            return;
        }
        JSONObject netHealthInfo = dataInfo.optJSONObject("networkHealth");
        if (netHealthInfo == null) {
            return;
        }
        if (!netHealthInfo.has("loseRate")) {
            return;
        }
        final int loseRate = netHealthInfo.optInt("loseRate");

        participantMonitor.updateLoseRate(pid,loseRate);
    }

    @Override
    public void onNetworkStatusChanged(final String pcId, final JSONObject msg){
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                updateNetworkStatusChangedInner(pcId, msg);
            }
        });
    }

    @Override
    public void onParticipantSubStatusUpdate(JSONObject subInfo) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                handleParticipantNetworkHealth(subInfo);
            }
        });
    }

    @Override
    public void onError(final String channelId, final String channelType, final boolean isAudioMainSsrc){
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                handleChannelError(channelId, channelType, isAudioMainSsrc);
            }
        });
    }

    /**
     * The second argument, channelType from onError, is used as the error message. The channel is
     * removed first, then pending callbacks under the key fail on the work executor.
     */
    public final void handleChannelError(String key, String errorMsg, boolean isAudioMainSsrc) {
        ConferencePeerConnectionChannel channel = pcChannelMap.get(key);
        if (channel != null) {
            removePcChannel(channel);
        }
        workExecutor.execute(() -> failPendingCallbacks(this, key, errorMsg));
    }

    @Override
    public void setStreamVolumeGain(final String streamId, final float gain) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // The channel's main audio SSRC text is parsed as a long and narrowed to int; for
                // example, "3000000000" becomes -1294967296. A missing or non-numeric SSRC is
                // logged instead.
                PeerConnectionChannel channel = getChannel(streamId);
                if(channel == null)
                    return;
                String ssrc = channel.getAudioMainSsrc();
                try {
                    int intSsrc = (int)Long.parseLong(ssrc);
                    getAudioDeviceCtl().setStreamVolumeGain(intSsrc, gain);
                }catch (Exception e)  {
                    OwtLog.e("OWT","fail to setStreamVolumeGain, "+e.getMessage());
                }
            }
        });
    }

    @Override
    public void setWindowContext(WindowRotationContextHelper.WindowContext windowContext) {
        WindowRotationContextHelper.setWindowContext(windowContext);
    }

    @Override
    public void setStatsCallback(OwtClientInterface.StatsCallback callback) {
        statsCallback = callback;
    }

    private static void checkOkResponse(ConferenceClient client, Object... args) {
        CheckCondition.DCHECK(client.osArgToString(0, args).equals("ok"));
    }

    @Override
    public void updateMcsProperty(String key, boolean value) {
        mcsConfig.updateGraySwitchKey(key, value);
    }

    @Override
    public void onRenegotiationRequest(String renegotiationId) {

    }

    /**
     * "reoffer" makes the channel keyed by "sessionId" renegotiate. "quit" raises a failover-quit
     * MCS error. Other actions are ignored, and a missing key throws JSONException, which is
     * caught and printed.
     */
    public void handleServerFailover(JSONObject msg) {
        CheckCondition.DCHECK(workExecutor);
        if (msg == null) {
            return;
        }
        try {
            String actionName = msg.getString("actionName");
            if (actionName == null) {
                return;
            }

            if ("reoffer".equals(actionName)) {
                String streamId = msg.getString("sessionId");
                if (streamId == null) {
                    return;
                }
                ConferencePeerConnectionChannel channel = getChannel(streamId);
                if (channel != null) {
                    channel.reoffer();
                }
            } else if ("quit".equals(actionName)) {
                onMcsEvent(new McsEvent("conference", McsEvent.McsEventLevel.kMcsEventError.getCode(),
                        McsCode.kMcsServerFailoverQuit.getCode(), McsCode.kMcsServerFailoverQuit.getMsg(), ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unsubscribeOnWorkThread(final String id, final ConferenceSubscription sub) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                unsubscribeInner(id, sub);
            }
        });
    }

    /**
     * The batch variants only log; no signaling is sent.
     */
    public void batchUnpublishUnsupported(List<UnpublishInput> list) {
        Logging.d("OWT", "batch unpublish is not supported in ConferenceClient." );
    }

    public void batchPublishUnsupported(List<PublishInfo> list) {
        Logging.d("OWT", "batch publish is not supported in ConferenceClient." );
    }

    public void batchUnsubscribeUnsupported(List<UnsubscribeInput> list) {
        Logging.d("OWT", "batch unsub is not supported in ConferenceClient." );
    }

    public void batchSubscribeUnsupported(List<SubscribeInput> list) {
        Logging.d("OWT", "batch sub is not supported in ConferenceClient." );
    }

    public OwtThreadExecutor getThreadExecutor() {
        return threadExecutor;
    }

    /**
     * Every queued operation in this class goes through here, so they run one after another on the
     * client's work executor.
     */
    public void runOnWorkThread(Runnable runnable) {
        workExecutor.execute(runnable);
    }

    /**
     * For each channel with a monitor id and stats attributes, adds that id as "id" and sends the
     * attributes as a quality_monitor MCS event. That event reaches observers through
     * dispatchMcsEvent.
     */
    public final void reportQualityMonitor() {
        runOnWorkThread(new Runnable() {
          @Override
          public void run() {
              for (String id : pcChannelMap.keySet()) {
                  ConferencePeerConnectionChannel channel = pcChannelMap.get(id);
                  if (channel == null || TextUtils.isEmpty(channel.getMonitorId()) ) {
                      continue;
                  }
                  StatsInfo stats = channel.getMonitorStats();
                  if (stats == null || stats.getAttrs() == null) {
                      continue;
                  }

                  final JSONObject attrs = stats.getAttrs();
                  try {
                      attrs.put("id", channel.getMonitorId());
                      onMcsEvent(new McsEvent("quality_monitor",
                              McsEvent.McsEventLevel.kMcsEventInfo.getCode(),
                              McsCode.kMcsStreamMonitorStatistics.getCode(),
                              McsCode.kMcsStreamMonitorStatistics.getMsg(),
                              attrs.toString()));

                  } catch (JSONException e) {
                  }
              }
          }
        });
    }

    /**
     * Like unpublishInner: the channel is removed and the subscription ended even when the room is
     * not connected; only the "unsubscribe" message is then skipped.
     */
    public final void unsubscribeInner(String subscriptionId, ConferenceSubscription subscription) {
        CheckCondition.DCHECK(subscriptionId);
        ConferencePeerConnectionChannel pcChannel = getChannel(subscriptionId);
        if (pcChannel != null) {
            removePcChannel(pcChannel);
        }
        if (subscription != null) {
            subscription.onEnded();
        }

        if (!isRoomState(OwtClientInterface.RoomStates.CONNECTED)) {
            OwtLog.w("OWT", "Wrong room status when unsubscribe.");
            eventTracker.track(new CommonErrorEvent("error", "unsubscribe", "0", "Wrong room status when unsubscribe."));
            return;
        }

        try {
            JSONObject msg = new JSONObject();
            msg.put("id", subscriptionId);
            sendSignal("unsubscribe", msg, args -> checkOkResponse(this, args));
        } catch (JSONException e) {
            CheckCondition.DCHECK(false);
        }
    }

    /**
     * Removes the channel from both collections, reports how long it ran from its stats-id start
     * time (or -1), then disposes it.
     */
    public void removePcChannel(ConferencePeerConnectionChannel pcChannel) {
        if (pcChannel == null) {
            return;
        }
        pcChannelMap.remove(pcChannel.key);
        pcChannelList.remove(pcChannel);
        final long lastTime;
        Long startTime = streamStartTimes.get(pcChannel.getStatsChannelId());
        if (startTime == null) {
            lastTime = -1;
        } else {
            lastTime = System.currentTimeMillis() - startTime;
        }
        OptionalRef<ChannelEventTracker> tracker = eventTracker.getChannelEventTracker(pcChannel.getStatsChannelId());
        tracker.ifPresent(channelTracker -> channelTracker.track(new OnChannelStoppedEvent(lastTime)));
        pcChannel.dispose();
    }

    private static void notifyReconnecting(ConferenceClient client) {
        for (final OwtClientInterface.OwtClientObserver observer : new ArrayList<>(client.clientObservers)) {
            observer.onServerReconnecting();
        }
    }

    /**
     * Wraps a native rotating file sink for the given directory, size limit and minimum severity.
     */
    @Override
    public IFileRotatingLogSink getFileRotatingLogSink(String directory, int maxTotalSizeBytes, Logging.Severity minSeverity) {
        return new FileRotatingLogSinkWrap(new CallSessionFileRotatingLogSink(directory, maxTotalSizeBytes, minSeverity));
    }

    @Override
    public OwtSessionConfig getOwtSessionConfig() {
        return sessionConfig;
    }

    @Override
    public boolean isOnePC() {
        return false;
    }

    @Override
    public void visitParticipants(Visitor<IParticipant> visitor) {
        Conference2 info = getConferenceInfo();
        if (visitor != null && info != null) {
            for (Participant participant : info.participants) {
                if (visitor.visit(participant)) {
                    break;
                }
            }
        }
    }

    @Override
    public void visitPeerConnectionChannel(PeerConnectionChannelVisitor visitor) {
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
    }

    @Override
    public void visitRemoteStreams(Visitor<IRemoteStream> visitor) {
        Conference2 info = getConferenceInfo();
        if (visitor != null && info != null) {
            for (RemoteStreamInfo remoteStream : info.streams) {
                if (isStreamVisible(remoteStream) && visitor.visit(remoteStream)) {
                    return;
                }
            }
        }
    }

    public void subscribeOnWorkThread(final RemoteStreamInfo remoteStream, final SubscribeOptions options,
                                      final ActionCallback<ConferenceSubscription> callback) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                subscribeInner(remoteStream, options, callback);
            }
        });
    }

    /**
     * Records that the channel for the given server id was set up, on the stream's channel
     * tracker.
     */
    private static void trackChannelReady(String id, ChannelEventTracker channelEventTracker) {
        channelEventTracker.track(new OnSetupChannelSuccessEvent(id));
    }

    @Override
    public void onLocalDescription(final String id, final SessionDescription description) {
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                sendOffer(id, description);
            }
        });
    }

    /**
     * Removes the "a=ice-options:google-ice" line and adds capability options taken from the audio
     * transport config. While the key still has a pending publish callback, simulcast stream info
     * for the first video track is attached. The result is sent once as
     * {"id":id,"signaling":{"type":"offer","sdp":...,"options":{...}}} without an ack or retries.
     */
    public final void sendOffer(String id, SessionDescription description) {
        try {
            String offerSdp = description.description;
            offerSdp = offerSdp.replaceAll("a=ice-options:google-ice\r\n", "");
            SessionDescription sdpToSend = new SessionDescription(description.type,
                    offerSdp);

            JSONObject options = new JSONObject();
            options.put("supportCVO", 1);
            options.put("supportBFrame", 1);
            AudioTransportConfig audioTransportConfig = mcsConfigHelper.getAudioTransportConfig();
            if (audioTransportConfig.isSupportRed()) {
                options.put("supportAudioRed", 1);
            }
            if (audioTransportConfig.isSupportCSRC()) {
                options.put("supportCSRC", 1);
            }
            if (audioTransportConfig.isSupportRoundTripRTT()) {
                options.put("supportRoundRTT", 1);
            }

            if (audioTransportConfig.isSupportNewRedLogic()) {
                options.put("supportNewRedLogic", 1);
            }
            if (audioTransportConfig.isSupportLossRateBasedRR()) {
                options.put("supportLossRateBasedRR", 1);
            }

            if (isSfuAudioMixerEnabled()) {
                options.put("supportExtLossRate", 1);
            }

            if (audioTransportConfig.isSupportRTCPDelay()) {
                options.put("supportRTCPDelay", 1);
            }

            if (publishCallbacks.containsKey(id)) {
                String simulcastTrack = mcsConfigHelper.getSimulcastConfigHelper().getFirstVideoTrackIdFromSessionDescription(
                        description.type.canonicalForm(),
                        description.description);
                if (!simulcastTrack.isEmpty()) {
                    String simulcastStreamInfo = mcsConfigHelper.getSimulcastConfigHelper().simulcastStream2String(simulcastTrack);
                    if (!simulcastStreamInfo.isEmpty()) {
                        try {
                            JSONArray simulcastArray = new JSONArray(simulcastStreamInfo);
                            options.put("simulcastStreamsInfo", simulcastArray);
                        } catch (JSONException e) {
                            Logging.w("OWT", "Invalid simulcastStreamsInfo:" + simulcastStreamInfo);
                        }
                    }
                }
            }

            JSONObject sig = new JSONObject();
            // The description type is lowercased with a fixed locale, so the server gets "offer"
            // or "answer" whatever the device locale.
            sig.put("type", sdpToSend.type.toString().toLowerCase(Locale.US));
            sig.put("sdp", sdpToSend.description);
            sig.put("options", options);

            JSONObject offer = new JSONObject();
            offer.put("id", id);
            offer.put("signaling", sig);

            sendSignal("soac", offer, null);
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
    }

    @Override
    public void onIceCandidate(String id, Long seq, IceCandidate candidate) {
        try {
            new StringBuilder().append("onIceCandidate, id:").append(id).append(", seq:").append(seq);
            JSONObject can = new JSONObject();
            can.put("sdpMLineIndex", candidate.sdpMLineIndex);
            can.put("sdpMid", candidate.sdpMid);
            can.put("candidate",
                    candidate.sdp.indexOf("a=") == 0 ? candidate.sdp : "a=" + candidate.sdp);

            JSONObject sig = new JSONObject();
            sig.put("type", "candidate");
            sig.put("candidate", can);
            sig.put("seq", seq);
            JSONObject msg = new JSONObject();
            msg.put("id", id);
            msg.put("signaling", sig);

            resendSignal("soac", msg, null, 8L);
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
    }

    @Override
    public void onIceCandidatesRemoved(String streamName, Long seq, IceCandidate[] candidates) {
        try {
            new StringBuilder().append("onIceCandidatesRemoved, id:").append(streamName).append(", seq:").append(seq);
            JSONArray can = new JSONArray();
            for (IceCandidate candidate : candidates) {
                JSONObject jsonCandidate = new JSONObject();
                jsonCandidate.put("sdpMLineIndex", candidate.sdpMLineIndex);
                jsonCandidate.put("sdpMid", candidate.sdpMid);
                jsonCandidate.put("candidate",
                        candidate.sdp.indexOf("a=") == 0 ? candidate.sdp : "a=" + candidate.sdp);
                can.put(jsonCandidate);
            }
            JSONObject sig = new JSONObject();
            sig.put("type", "removed-candidates");
            sig.put("candidates", can);
            sig.put("seq", seq);

            JSONObject msg = new JSONObject();
            msg.put("id", streamName);
            msg.put("signaling", sig);
            resendSignal("soac", msg, null, 8L);
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
    }

    /** Runs the task on the work thread after the delay (ms). */
    public void runOnWorkThreadDelayed(Runnable runnable, long delayMs) {
        // Unlike postDelayed, there is no guard: a zero or negative delay runs the task as soon as
        // the scheduler picks it up.
        ThreadHelper.getScheduler().schedule(() -> runOnWorkThread(runnable), delayMs, TimeUnit.MILLISECONDS);
    }
}
