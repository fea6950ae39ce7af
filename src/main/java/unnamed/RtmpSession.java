/*
 * Keeps the state of one RTMP push session and forwards session calls to an RTMP client, a media
 * control, an API manager and, when enabled by config, a Bluetooth helper. The constructor builds
 * these in order: the client is configured first, the API manager and media control are built on
 * top of it, and an optional timer then collects stats for listeners. Push methods set the URL in
 * the shared LiveInfo and start or stop the client together with mic and camera. doDestroy marks
 * the session Ended before releasing anything, so later destroy calls return early.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfInfoModel;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.IRtmpClient;
import com.alibaba.android.mcslive.LiveEngine;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.LiveSession;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.services.PublishService;
import com.alibaba.android.mcslive.services.ScreencastService;
import com.alibaba.android.mcslive.services.SubscribeService;
import com.alibaba.android.mozisdk.conf.service.ApiService;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster;
import com.alibaba.android.mozisdk.mozi.session.MediaControl;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.doraemon.Doraemon;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import owt.conference.api.BeautifyStrategy;

/**
 * Session which keep the state of rtmp publishing
 */
public class RtmpSession extends LiveSession {

    private static final String TAG = "[RtmpSession]: ";

    /**
     * Built once from the init options; it holds the push URL, cid/liveId, front-mirror choice,
     * bitrate and stats interval that the methods below read and update.
     */
    public final LiveInfo liveInfo;
    public IRtmpClient rtmpClient;
    public MediaControl mediaControl;
    /**
     * Copy-on-write so the stats task can iterate a snapshot while listeners are added or removed
     * from other threads.
     */
    public final List<ILiveSession.RtmpStatsListener> rtmpStatsListeners = new CopyOnWriteArrayList<>();
    public StatsCollector statsCollector;
    /**
     * Handle of the repeating stats task, kept so doDestroy can cancel it; stays null when no
     * interval is in effect.
     */
    public ScheduledFuture<?> statsFuture;
    public ApiManager apiManager;
    /**
     * Read once from engine config in the constructor, so later config changes do not turn the
     * Bluetooth helper on or off for this session.
     */
    public final boolean bluetoothAdaptEnabled;
    public BluetoothAdaptHelper bluetoothHelper;

    public RtmpSession(Context context, @NonNull InitParams options) {
        if (options == null) {
            throw new InvalidParameterException("options must not be null");
        }
        // Read before any helper is built because it decides below whether bluetoothHelper is
        // created at all.
        bluetoothAdaptEnabled = LiveEngine.getBooleanConfig("enable_rtmp_bluetooth_adapt_0615_android", false);
        this.liveInfo = new LiveInfo(options);
        // Must run before initMediaControl, which wraps getClient(), and getClient() returns
        // rtmpClient.
        createRtmpClient(context, options);
        initApiManager(context);

        initMediaControl();
        if (bluetoothAdaptEnabled) {
            initBluetoothAdapt();
        }

        // 调试模式打开调试日志
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            DoraemonPlugin.setPluginEnabled(true);
        }

        // 非正式版或开启统计日志时，默认每3秒统计一次
        if (!(liveInfo.statsInterval > 0)) {
            if ((Doraemon.getRunningMode() != Doraemon.MODE_RELEASE
                    || LiveEngine.getBooleanConfig("enable_rtmp_statistic_log", false))) {
                liveInfo.statsInterval = 3;
            }
        }

        if (liveInfo.statsInterval > 0) {
            LiveEngine.log(TAG, "RtmpSession start satistic interval = ", liveInfo.statsInterval);
            // Both the initial delay and the period equal the interval, so with 3 the first
            // collection runs 3 seconds after construction and then every 3 seconds.
            statsFuture = TaskScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
                        LiveEngine.log(TAG, "RtmpStatistic run");
                    }
                    final RtmpStats rtmpStats = statsCollector.collect();

                    for (final ILiveSession.RtmpStatsListener listener : rtmpStatsListeners) {
                        listener.onStats(rtmpStats);
                    }
                }
            }, liveInfo.statsInterval, liveInfo.statsInterval, TimeUnit.SECONDS);
            statsCollector = new StatsCollector(this); // 打开RTMP统计
        }
    }

    /**
     * Wraps the client returned by getClient(), so it depends on createRtmpClient having run.
     */
    public final void initMediaControl() {
        mediaControl = new MediaControlImpl(getClient());
    }

    public final void initApiManager(Context context) {
        // Receives this session; getAPI and getScreencastService resolve their services through
        // this manager.
        apiManager = new ApiManager(context, this);
        apiManager.init();
    }

    public final void initBluetoothAdapt() {
        bluetoothHelper = new BluetoothAdaptHelper();
        bluetoothHelper.start();
    }

    /**
     * Picks the beautify strategy from the options, rotates by 90 when options.rotated is true and
     * 0 otherwise, then applies the fixed JSON from getMcsConfig to the new client.
     */
    public final void createRtmpClient(Context context, @NonNull InitParams options) {
        BeautifyConfig beautifyConfig = new BeautifyConfig();
        if (options.preferRaceBeautify) {
            beautifyConfig.strategy = BeautifyStrategy.PreferRace;
        } else {
            beautifyConfig.strategy = BeautifyStrategy.PreferV2P1;
        }
        beautifyConfig.rotation = options.rotated ? 90 : 0;
        beautifyConfig.enabled = true;

        rtmpClient = new RtmpClient(context, beautifyConfig, options);
        rtmpClient.applyConfig(getMcsConfig());
    }

    @Override
    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    @Override
    public McsClientInterface getClient() {
        return this.rtmpClient;
    }

    @Override
    public void muteSelf(@NonNull ILiveSession.MuteType type, boolean open) {
        // Only VIDEO maps to the camera; every other mute type goes to the mic, and open is passed
        // unchanged.
        if (type == ILiveSession.MuteType.VIDEO) {
            toggleCamera(open);
        } else {
            toggleMic(open);
        }
    }

    @Override
    public void terminate() {
        // Goes through destroy with code 0, which leads to doDestroy.
        destroy(0);
    }

    @Override
    public void addRtmpStatsListener(ILiveSession.RtmpStatsListener listener) {
        // Null and already-registered listeners are ignored, so each listener receives each stats
        // report once.
        if (listener != null && !rtmpStatsListeners.contains(listener)) {
            rtmpStatsListeners.add(listener);
            LiveEngine.log(TAG, "addRtmpStatsListener ", listener);
        }
    }

    @Override
    public void doDestroy(int code) {
        LiveEngine.log(TAG, "destroy code = ", code);
        // 调试模式关闭调试日志
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            DoraemonPlugin.setPluginEnabled(false);
        }
        if (getState() == ILiveSession.LiveState.Ended) {
            LiveEngine.log(TAG, "destroy already ended");
            return;
        }
        if (bluetoothAdaptEnabled && bluetoothHelper != null) {
            bluetoothHelper.release();
        }
        // State is set to Ended before the release calls so a second destroy returns at the check
        // above even if releasing throws.
        setState(ILiveSession.LiveState.Ended);
        try {
            // An engine config flag chooses whether the client disconnects before or after the API
            // manager is released.
            if (LiveEngine.getBooleanConfig("fix_rtmp_destroy_order_0817_android", false)) {
                rtmpClient.disconnect();
                apiManager.release();
            } else {
                apiManager.release();
                rtmpClient.disconnect();
            }
            LiveEngine.log(TAG, "destroy done");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LiveEngine.log(TAG, "destroy failed: ", Log.getStackTraceString(throwable));
        }
        if (statsFuture != null) {
            statsFuture.cancel(true);
        }
    }

    @Override
    public void publish(DDCallback callback) {
        LiveEngine.logNotSupported("RtmpSession-publish");
    }

    @Override
    public void onUniformLiveCreate(LiveInfoObject liveInfoObject, DDCallback callback) {
        if (bluetoothAdaptEnabled) {
            bluetoothHelper.prepare();
        }
        // The URL from the created live object is stored first because startPush reads it back
        // from liveInfo.
        liveInfo.setPushUrl(liveInfoObject.inputStreamUrl);
        startPush(callback);
    }

    @Override
    public void resumePushStream(String cid, String liveId, String pushStreamUrl, final DDCallback<GetNewestConfInfoRspModel> callback) {
        // cid and liveId are not used here; only the new push URL is stored before pushing again.
        liveInfo.setPushUrl(pushStreamUrl);
        this.startPush(new DDCallback() {
            @Override
            public void onSuccess(Object o) {
                // On success the caller gets a new model holding only an empty conf info object,
                // not data from a server.
                GetNewestConfInfoRspModel result = new GetNewestConfInfoRspModel();
                result.confInfo = new LinkMicConfInfoModel();
                DDCallbackUtils.invokeSuccess(callback,result);
            }

            @Override
            public void onFail(DDError ddError) {
                DDCallbackUtils.invokeFailure(callback,ddError);
            }
        });
    }

    @Override
    public String getMcsConfig() {
        return "{\n" +
                "    \"publishConfig\": {\n" +
                "        \"camera\": {\n" +
                "            \"format\": {\n" +
                "                \"codec\": \"h264\",\n" +
                "                \"profile\": \"baesline\"\n" +
                "            },\n" +
                "            \"parameters\": [\n" +
                "                {\n" +
                "                    \"resolution\": {\n" +
                "                        \"width\": 1280,\n" +
                "                        \"height\": 720\n" +
                "                    },\n" +
                "                    \"framerate\": 20,\n" +
                "                    \"bitrate\": 0,\n" +
                "                    \"keyFrameInterval\": 4\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"screencast\": {\n" +
                "            \"parameters\": [\n" +
                "                {\n" +
                "                    \"resolution\": {\n" +
                "                        \"width\": 1280,\n" +
                "                        \"height\": 720,\n" +
                "                        \"fps\": 20\n" +
                "                    },\n" +
                "                    \"framerate\": 20\n" +
                "                }\n" +
                "            ]\n" +
                "        }\n" +
                "    }\n" +
                "}";
    }

    @Override
    public void setLiveInfo(String cid, String liveId, String sessionKey) {
        this.liveInfo.setCidAndLiveId(cid, liveId);
    }

    @Override
    public void startScreencast(ScreenCaster.ScreenCasterParams params, final DDCallback callback) {
        // Logs the outcome, then reports success to the caller as true or passes the error through
        // unchanged.
        getScreencastService().startScreenCast(params, new DDCallback() {
            @Override
            public void onSuccess(Object result) {
                LiveEngine.log(TAG, "startScreencast-onSuccess ");
                DDCallbackUtils.invokeSuccess(callback, true);
            }

            @Override
            public void onFail(DDError error) {
                LiveEngine.log(TAG, "startScreencast-onFail: ", DDError.describe(error));
                DDCallbackUtils.invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void stopAudioShare() {
        getScreencastService().stopAudioShare();
    }

    @Override
    public ScreencastService getScreencastService() {
        return getAPI(ScreencastService.class);
    }

    @Override
    public <T> T getAPI(Class<T> api) {
        return apiManager.getApi(api);
    }

    @NonNull
    @Override
    public SubscribeService getSubscribeService() {
        LiveEngine.logNotSupported("RtmpSession-getSubscribeService");
        return null;
    }

    @NonNull
    @Override
    public PublishService getPublishService() {
        LiveEngine.logNotSupported("RtmpSession-getPublishService");
        return null;
    }

    @Override
    public void startAudioShare(final DDCallback<Object> callback) {
        getScreencastService().startAudioShare(callback);
    }

    @Override
    public String getSessionId() {
        LiveEngine.logNotSupported("RtmpSession-getSessionId");
        return null;
    }

    @Override
    public boolean isMicOpen() {
        return mediaControl.isMicOpen();
    }

    @Override
    public void setBeautyEnable(boolean enable) {
        mediaControl.setBeautifyEnabled(enable);
    }

    @Override
    public boolean isBeautyEnable() {
        return mediaControl.isBeautifyEnabled();
    }

    @Override
    public void setFrontMirror(boolean mirror) {
        // The choice is always stored, but applied to the preview only while the front camera is
        // active; switchCamera applies it later when switching to front.
        liveInfo.setFrontMirror(mirror);
        if (mediaControl.isFacingFront()) {
            mediaControl.setMirror(mirror);
        }
    }

    @Override
    public void stopPush() {
        LiveEngine.log(TAG, "stopPush ");
        // Mirrors startPush in reverse: stop the push, stop audio recording, then close mic and
        // camera.
        rtmpClient.stopPush();
        rtmpClient.enableAudioRecord(false);
        toggleMic(false);
        toggleCamera(false);
    }

    @Override
    public void startPush() {
        LiveEngine.log(TAG, "startPush ");
        startPush(null);
    }

    @Override
    public void startPush(final DDCallback callback) {
        // Audio device options are set before recording is enabled and the push started, so
        // capture begins with them.
        configureAudioDevice();

        rtmpClient.enableAudioRecord(true);
        rtmpClient.startPush(liveInfo.getPushUrl(), callback);
        // A bitrate is pushed to the client only when the config flag is on and liveInfo.bitrate
        // is positive; with 0 the client keeps its own setting.
        if (LiveEngine.getBooleanConfig("enable_rtmp_bitrate_config_0615_android", false) && liveInfo.bitrate > 0) {
            rtmpClient.onBitrateUpdated(liveInfo.bitrate, (byte) 0, 10);
        }
        toggleMic(true);
        // The camera stays off while a screencast is running, so starting a push does not replace
        // the shared screen with the camera.
        if (!getScreencastService().isScreencasting()) {
            toggleCamera(true);
        }
    }

    @Override
    public void setCameraDefaultFacing(boolean front) {
        mediaControl.setCameraDefaultFacing(front);
    }

    public final void configureAudioDevice() {
        // A config flag decides between a remotely configurable audio device JSON, with a built-in
        // default, and a fixed JSON; the two built-in strings differ only in audioSource.
        String config = LiveEngine.getBooleanConfig("fix_rtmp_audio_source_0727_android", false)
                ? LiveEngine.getStringConfig("rtmp_audio_device_config_android", "{\"audioDeviceConfig\":{\"musicMode\":{\"audioMode\":0,\"audioSource\":1,\"audioSampleRate\":48000,\"manualConfigAudioClass\":true,\"useJavaAudioClass\":true,\"useHardwareAEC\":true,\"useHardwareNS\":true}}}")
                : "{\"audioDeviceConfig\":{\"musicMode\":{\"audioMode\":0,\"audioSource\":7,\"audioSampleRate\":48000,\"manualConfigAudioClass\":true,\"useJavaAudioClass\":true,\"useHardwareAEC\":true,\"useHardwareNS\":true}}}";
        // Goes through the RTMP client's inner client to reach its audio device control, then
        // updates the config and initialises audio options.
        getClient().getClient().getAudioDeviceCtl().updateAudioDeviceConfig(config);
        getClient().getClient().getAudioDeviceCtl().initAudioOptions(
                true,
                false,
                true,
                ""
        );
    }

    @Override
    public void toggleMic(boolean open) {
        mediaControl.toggleMic(open);
    }

    @Override
    public void toggleCamera(boolean open) {
        toggleCamera(open, LiveMember.StateCause.LocalOnly);
    }

    /**
     * The cause is accepted for the interface but not used; only open reaches the media control.
     */
    @Override
    public void toggleCamera(boolean open, LiveMember.StateCause cause) {
        mediaControl.toggleCamera(open);
    }

    /**
     * Same as toggleCamera(open): no separate mute state is kept in this session.
     */
    @Override
    public void toggleCameraWithoutMute(boolean open, LiveMember.StateCause cause) {
        toggleCamera(open);
    }

    @Override
    public boolean isCameraOpen() {
        return this.mediaControl.isCameraOpen();
    }

    @Override
    public void switchCamera() {
        // Switches to the opposite side, e.g. from front to back, which also turns mirroring off
        // when mirroring is supported.
        this.switchCamera(!isCameraFront());
    }

    @Override
    public void switchCamera(boolean front) {
        // The switch is requested first; then, if mirroring is supported, the front camera gets
        // the stored mirror choice and the back camera is never mirrored.
        mediaControl.switchCamera(front, null);
        if (getLiveInfo().isMirrorSupported()) {
            if (front) {
                mediaControl.setMirror(liveInfo.isFrontMirror());
            } else {
                mediaControl.setMirror(false);
            }
        }
    }

    @Override
    public boolean isCameraFront() {
        return mediaControl.isFacingFront();
    }

    @Override
    public boolean isCameraMirror() {
        // Returns the stored choice, which may differ from the preview while the back camera is
        // active.
        return liveInfo.isFrontMirror();
    }

    @Override
    public void muteSelfPassive(boolean mute) {
        // Inverts the flag: mute true closes the mic, false opens it.
        toggleMic(!mute);
    }

    @Override
    public String getCid() {
        return liveInfo.getCid();
    }

    @Override
    public String getLiveId() {
        return liveInfo.getLiveId();
    }

    @Override
    public void removeRtmpStatsListener(ILiveSession.RtmpStatsListener listener) {
        // Only a non-null listener is removed and logged; removing one that is not registered
        // changes nothing.
        if (listener != null) {
            rtmpStatsListeners.remove(listener);
            LiveEngine.log(TAG, "removeRtmpStatsListener ", listener);
        }
    }
}
