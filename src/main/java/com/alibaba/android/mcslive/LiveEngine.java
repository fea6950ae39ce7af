package com.alibaba.android.mcslive;

import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.InitParams;

/**
 * The live RTC engine's entry (the engine itself is a device: camera, microphone and the media
 * server): it holds the one live session and an event bus for the link-mic events.
 */
public class LiveEngine {
    /** Delivers the engine's events to those registered. */
    public static class EventBus {
        public interface Subscriber {
            void onEvent(Object event);
        }

        private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

        public void register(Subscriber subscriber) {
            if (subscriber != null && !subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
        }

        public void unregister(Subscriber subscriber) {
            subscribers.remove(subscriber);
        }

        public void post(Object event) {
            for (Subscriber subscriber : subscribers) {
                subscriber.onEvent(event);
            }
        }
    }

    private static final LiveEngine INSTANCE = new LiveEngine();

    private final EventBus eventBus = new EventBus();
    private ILiveSession session;
    private Object sessionOwner;

    public static LiveEngine getInstance() {
        return INSTANCE;
    }

    public ILiveSession getSession() {
        return session;
    }

    public void bindSession(ILiveSession session, Object owner) {
        this.session = session;
        this.sessionOwner = owner;
    }

    /** A session of this engine needs the media server, which this machine does not have: the callback hears the failure. */
    public void createSession(DDCallback<ILiveSession> callback, InitParams params) {
        if (callback != null) {
            callback.onFail(new unnamed.DDError("503", "no live media server"));
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    private android.app.Application application;

    public void init(android.app.Application app) {
        this.application = app;
    }

    /** The app's hearing of the engine's events. */
    public static void setCallback(EventBus.Subscriber callback) {
        INSTANCE.eventBus.register(callback);
    }

    /** The session held now, or null. */
    public ILiveSession getLiveSession() {
        return session;
    }

    /**
     * Makes the session that a live's push client works through: the engine's stand-in session for
     * the user (the camera, the stream and the media server are not on this machine).
     */
    public void prepareLiveSession(DDCallback<ILiveSession> callback, InitParams params) {
        // a push to a scanned RTMP address goes there: an RTMP session
        if (params.type == 2 && params.source == 1) {
            android.content.Context context = application != null ? application : unnamed.AppContextHolder.getInstance().getContext();
            unnamed.RtmpSession rtmp = new unnamed.RtmpSession(context, params);
            if (callback != null) {
                callback.onSuccess(rtmp);
            }
            return;
        }
        String uid = params.userId != null ? params.userId : params.uid;
        LiveSession created = new LiveSession(uid, null, true);
        // an anchor's session hosts its live's conference; the media server that would name it is not
        // here and no answer of the app's server carries a conference id, so the session names it
        String confId = params.isAnchor ? java.util.UUID.randomUUID().toString() : null;
        if (params.liveUuid != null || confId != null) {
            created.setLiveInfo(null, params.liveUuid, confId);
        }
        if (callback != null) {
            callback.onSuccess(created);
        }
    }

    public static void logInfo(String tag, Object... parts) {
        Object[] all = new Object[parts.length + 1];
        all[0] = tag;
        System.arraycopy(parts, 0, all, 1, parts.length);
        unnamed.OneLiveLogger.log(all);
    }

    /** The engine's event bus, as the link-mic strategy posts to it. */
    public EventBus getEventCenter() {
        return eventBus;
    }

    /** The engine's switch of that key in the remote configuration (module "live"). */
    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("live", key, defaultValue);
    }

    /** The engine's text setting of that key in the remote configuration (module "live"). */
    public static String getStringConfig(String key, String defaultValue) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getString("live", key, defaultValue);
    }

    public static void log(String tag, Object... parts) {
        logInfo(tag, parts);
    }

    /** A call that this kind of session does not take. */
    public static void logNotSupported(String call) {
        logInfo("[LiveEngine]", "[WARNING]: not supported ", call);
    }
}
