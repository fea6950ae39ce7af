/*
 * Implements an RTMP push client on top of an OWT conference client. The constructor builds the
 * client, the EGL pool, the capture and publish components and the media control, in that order.
 * Audio and encoded video from the client arrive through the callback methods and are fed to a
 * PushInstance, with video timestamps made relative to the first frame of each push. startPush
 * starts publishing the "camera" stream and opens the RTMP push, stopPush stops it, and disconnect
 * tears everything down. Observer and event methods only log a warning.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.mcslive.IRtmpClient;
import com.alibaba.android.mcslive.LiveEngine;
import com.alibaba.android.mcslive.PushInstance;
import com.alibaba.android.mcslive.rtmp.AudioDataCallback;
import com.alibaba.android.mcslive.rtmp.EncodedImageCallback;
import com.alibaba.android.mcslive.rtmp.IOwtClient;
import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.mozi.client.ClientSwitchProvider;
import com.alibaba.android.mozisdk.mozi.client.ComponentLazyManager;
import com.alibaba.android.mozisdk.mozi.client.MCS;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.McsStreamFactory;
import com.alibaba.android.mozisdk.mozi.client.MoziLocalStream;
import com.alibaba.android.mozisdk.mozi.client.capture.ScreenCapture;
import com.alibaba.android.mozisdk.mozi.client.publish.Publisher;
import com.alibaba.android.mozisdk.mozi.client.screencast.McsScreenCaster;
import com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCastAudioRecordMultiProcess;
import com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster;
import com.alibaba.android.mozisdk.mozi.client.stream.StreamManager;
import com.alibaba.android.mozisdk.mozi.client.stream.StreamProvider;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.util.List;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.EncodedImage;
import org.webrtc.mozi.McsEvent;

import owt.base.MediaConstraints;
import owt.base.OwtSessionConfig;
import owt.base.VideoCapturer;
import owt.base.api.IAudioDeviceCtl;
import owt.conference.api.OwtClient;
import owt.conference.egl.EglPool;

public class RtmpClient extends BaseClient implements IRtmpClient, AudioDataCallback, EncodedImageCallback {
    private static final String TAG = "[RtmpClient]: ";

    public final Context context;
    public IOwtClient client;
    public IAudioDeviceCtl audioDeviceCtl;
    public MediaControl2 mediaControl;
    public ComponentManager componentManager;
    public final StreamManager localStreamManager;
    public PushInstance pushInstance;
    public final BeautifyConfig options;
    public EglPool eglPool;
    /**
     * Timestamp of the first encoded frame of the current push; zero means none has been seen yet.
     */
    public long baseTimestamp = 0;
    public ClientConfig pushConfig;
    public final InitParams sessionInfo;
    public final ClientSwitchProvider switchProvider;
    /**
     * Remembers the last value requested through enableAudioRecord, even when recording could not
     * start for lack of permission.
     */
    public boolean audioRecordEnabled;

    public RtmpClient(Context context, BeautifyConfig options, InitParams sessionInfo) {
        this.context = context;
        this.options = options;
        this.sessionInfo = sessionInfo;
        this.switchProvider = new SessionSwitchProvider(SessionConfig.create());
        this.pushConfig = ClientConfig.createDefault(context);
        this.pushInstance = new PushInstance(context);
        MCS.e().h(context);
        localStreamManager = new StreamManager(this);
        // initClient must run first, because initEglPool reads the client's session config and
        // initMediaControl asks the client for its audio device control.
        initClient();
        initEglPool();
        initComponents();
        initMediaControl();
    }

    @Override
    public void applyConfig(String roomConfig) {
        // The constructor always sets pushConfig, so in practice the new room config is merged
        // into the defaults here.
        if (this.pushConfig == null) {
            this.pushConfig = ClientConfig.fromRoomConfig(roomConfig);
        } else {
            this.pushConfig.merge(ClientConfig.fromRoomConfig(roomConfig));
        }
        JSONObject jsonObject = null;
        // A parse failure is only logged; the config merge above has already happened, but no
        // publisher receives the new settings.
        try {
            jsonObject = JSON.parseObject(roomConfig);
        } catch (Throwable t) {
            DDLog.error(TAG, "config", t);
            DDLog.e(TAG, "parse config failed");
        }
        if (jsonObject != null) {
            List<BasePublisher> publishers = componentManager.getPublishers();
            for (BasePublisher publisher : publishers) {
                if (publisher != null) {
                    publisher.applyConfig(jsonObject);
                }
            }
        }
    }

    @Override
    public void enableAudioRecord(boolean enable) {
        DDLog.e(TAG, "enable audio record " + enable);
        audioRecordEnabled = enable;
        if (enable) {
            // The runtime permission check is done only when options.f is set; if it fails, the
            // flag stays true so grantAudioRecordPermission can start recording later.
            if (options.f) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    DDLog.e(TAG, "require audio record permission to enable audio record internal");
                    return;
                }
            }
        }
        setAudioRecordingInternal(enable);
    }

    public final void setAudioRecordingInternal(final boolean enabled) {
        DDLog.e(TAG, "enable audio record internal " + enabled);
        // Recording is switched on the TaskRunner rather than the caller's thread; if
        // audioDeviceCtl is null the task does nothing.
        runAsync(new Runnable() {
            @Override
            public void run() {
                if (audioDeviceCtl != null) {
                    if (enabled) {
                        audioDeviceCtl.startRecording();
                    } else {
                        audioDeviceCtl.stopRecording();
                    }
                }
            }
        });
    }

    @Override
    public void disconnect() {
        // Publishers are destroyed before the audio device, the client and the push instance are
        // released, and the EGL pool is released last.
        List<BasePublisher> publisherArray = componentManager.getPublishers();
        for (BasePublisher publisher : publisherArray) {
            if (publisher != null) {
                publisher.onDestroy();
            }
        }
        if (audioDeviceCtl != null) {
            audioDeviceCtl.release();
        }
        client.leave();
        if (pushInstance != null) {
            pushInstance.a();
            // Clearing the field makes later audio and video callbacks drop their data; startPush
            // creates a new instance when it finds this null.
            pushInstance = null;
        }
        eglPool.release();
    }

    public final void initComponents() {
        componentManager = new ComponentLazyManager(this);
        // Components are added in a fixed order: the optional feature component, then camera,
        // screen capture, screen caster, publisher and multi-process audio record.
        if (LivePushFeatureFlags.isFeatureComponentEnabled()) {
            componentManager.addComponent(new FeatureComponent());
        }
        componentManager.addComponent(new CameraComponent(getContext(), this, options));
        ScreenCapture capture = new ScreenCapture(getContext());
        CaptureSettings settings = new CaptureSettings(sessionInfo.rtmpCaptureInterval);
        capture.J(settings);
        if (LiveEngine.getBooleanConfig("enable_rtmp_screen_share_force_deliver_interval", false)) {
            // The interval is read as a string config, with 200 passed to parseLong as the
            // fallback value, and it is applied only when the enabling flag is true.
            long peeVal = NumberUtils.parseLong(LiveEngine.getStringConfig("rtmp_screen_share_force_deliver_interval", ""), 200);
            LiveEngine.log(TAG, "RtmpClient initComponents setScreenShareForceDeliverInterval ", peeVal);
            capture.I(peeVal);
        }
        componentManager.addComponent(capture);
        componentManager.addComponent(new McsScreenCaster(getContext()));
        componentManager.addComponent(new PublisherComponent(this));
        componentManager.addComponent(new ScreenCastAudioRecordMultiProcess(getContext()));
    }

    public final void initEglPool() {
        // The branch chosen by a_2.b() decides which pool is built: a_2 is given options.a and the
        // FIX_OWT_THREAD_MODEL property of the client's session config; otherwise the factory's
        // default pool is used.
        if (owt.conference.egl.a_2.b()) {
            eglPool = new owt.conference.egl.a_2(options.a, client.getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.FIX_OWT_THREAD_MODEL), true);
        } else {
            eglPool = EglPoolFactory.create();
        }
    }

    @Override
    public String getConfId() {
        LiveEngine.logNotSupported("RtmpClient-getConfId");
        return getRoomId();
    }

    @Override
    public MoziLocalStream getLocalStream() {
        List<McsStream> list = localStreamManager.getStreamList();
        // Returns the first stream registered with the manager, which is the first one created
        // through getStreamFactory; returns null when none exist.
        return CollectionUtils2.isEmpty(list) ? null : (MoziLocalStream) list.get(0);
    }

    @Override
    public void grantAudioRecordPermission() {
        DDLog.e(TAG, "grant audio record permission");
        // Used after the user grants the permission: recording starts only if it was requested
        // earlier through enableAudioRecord.
        if (audioRecordEnabled) {
            setAudioRecordingInternal(true);
        }
    }

    public final void initMediaControl() {
        audioDeviceCtl = client.getAudioDeviceCtl();
        mediaControl = new MediaControl2(this, audioDeviceCtl);
    }

    public final void initClient() {
        client = new McsClientImpl(context, MCS.e().b());
        client.setAudioCallback(this);
        client.setEncodedImageCallback(this);
    }

    @Override
    public void onAudioData(ByteBuffer data, long presentationTimeUs) {
        // The field is copied to a local first, so a concurrent disconnect that clears it cannot
        // make the null check and the call see different values.
        PushInstance instance = pushInstance;
        if (instance != null) {
            instance.c(data, presentationTimeUs);
        }
    }

    @Override
    public void onEncodedImage(EncodedImage image, long timestamp) {
        // Frames are pushed with timestamps relative to the first encoded frame.
        if (baseTimestamp == 0) {
            // Example: frames with timestamps 5000 and 5033 are pushed as 0 and 33.
            baseTimestamp = timestamp;
        }
        PushInstance instance = pushInstance;
        if (instance != null) {
            instance.d(image, timestamp - baseTimestamp);
        }
    }


    @Override
    public void addObserver(McsClientInterface.McsClientObserver observer) {
        LiveEngine.log(TAG, "[WARNING]: ", "addObserver not impl");
    }

    @Override
    public void removeObserver(McsClientInterface.McsClientObserver observer) {
        LiveEngine.log(TAG, "[WARNING]: ", "removeObserver not impl");
    }

    @Override
    public void fireMcsEvent(McsEvent event) {
        LiveEngine.log(TAG, "[WARNING]: ", "fireMcsEvent not impl");
    }

    @Override
    @NonNull
    public OwtClient getClient() {
        return client;
    }

    @Override
    public MediaControl2 getMediaControl() {
        return mediaControl;
    }

    @Override
    public ComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    @NonNull
    public OwtSessionConfig getConfig() {
        // A new, empty session config is returned on each call; it is not the config the client
        // itself uses.
        return new OwtSessionConfig();
    }

    @Override
    @NonNull
    public Context getContext() {
        return context;
    }

    @Override
    @NonNull
    public EglBase.Context getEglContext() {
        return MCS.e().f().getEglBaseContext();
    }

    @Override
    public EglPool getEglPool() {
        return eglPool;
    }

    @Override
    public StreamProvider getLocalStreamProvider() {
        return localStreamManager;
    }

    @Override
    @NonNull
    public BeautifyConfig getOptions() {
        return options;
    }

    @Override
    public Publisher getPublisher() {
        // Looks up the component registered under PublisherComponent.class, which initComponents
        // always adds.
        return (Publisher) getComponentManager().getComponent(PublisherComponent.class);
    }

    @Override
    public String getRoomId() {
        // Falls back to an empty string when no session info was given.
        return sessionInfo == null ? "" : sessionInfo.liveUuid;
    }

    @Override
    public ScreenCaster getScreenCaster() {
        return (ScreenCaster) getComponentManager().getComponent(McsScreenCaster.class);
    }

    @Override
    public McsStreamFactory getStreamFactory() {
        // Each call returns a new factory, but every stream it creates goes through the client and
        // is added to localStreamManager, which getLocalStream reads.
        return new McsStreamFactory() {
            @Override
            public MoziLocalStream createLocalStream(VideoCapturer videoCapturer, MediaConstraints.AudioTrackConstraints audioCon) {
                MoziLocalStream stream = new MoziLocalStream(client.createLocalStream(videoCapturer, audioCon));
                if (localStreamManager != null) {
                    localStreamManager.addStream(stream);
                }
                return stream;
            }
        };
    }

    @Override
    @NonNull
    public ClientSwitchProvider getSwitchProvider() {
        return switchProvider;
    }

    @Override
    public boolean isConnected() {
        // Always reports a connection, whatever the state of the client or the push.
        return true;
    }

    @Override
    public boolean isOnePC() {
        return client.isOnePC();
    }

    @Override
    public void startPush(String url, final DDCallback callback) {
        // The publish result reaches the caller's callback asynchronously; the RTMP push below
        // starts without waiting for it.
        getPublisher()
                .startPublish("camera", true, false, new DDCallback<PublishChannel>() {
                    @Override
                    public void onSuccess(PublishChannel ful) {
                        DDCallbackUtils.invokeSuccess(callback, ful);
                    }

                    @Override
                    public void onFail(DDError error) {
                        DDCallbackUtils.invokeFailure(callback, error);
                    }
                });

        if (pushInstance == null) {
            pushInstance = new PushInstance(getContext());
        }
        // Resetting the base makes the first frame of this push the new zero point for timestamps.
        baseTimestamp = 0;
        pushInstance.e("", url);
    }

    @Override
    public void stopPush() {
        if (pushInstance != null) {
            // The instance is kept, so a later startPush reuses it rather than creating a new one.
            pushInstance.f();
        }
    }

    public final void runAsync(Runnable run) {
        TaskRunner.execute(run);
    }

    @Override
    public void onBitrateUpdated(long bitrateBPS, byte kind, long sessionId) {
        // Bitrate updates are passed straight to the OWT client.
        client.onBitrateUpdated(bitrateBPS, kind, sessionId);
    }
}
