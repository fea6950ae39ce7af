// Stand-in for the meeting engine's session (the media engine is not rebuilt): one meeting with
// the signed-in user as its own member and no meeting licence for the org, the services that the
// registry names (made at start for PRE ones, else on first use, and attached to this meeting), and
// its media client, which joins the meeting's room.
package com.alibaba.android.mozisdk.conf;

import android.content.Context;

import com.alibaba.android.mozisdk.conf.service.ConfServiceRegistry;
import com.alibaba.android.mozisdk.conf.service.PublishService;
import com.alibaba.android.mozisdk.conf.service.ScreencastService;
import com.alibaba.android.mozisdk.conf.service.lazy.ServiceLoadRestrict;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.AudioProcessingCtl;
import owt.conference.api.OwtClientInterface;
import unnamed.BaseConfService;

public class ConfSession implements IConfSession {
    private final Context context;
    private final ConfMember self = new ConfMember();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private volatile boolean micOpen;

    /** The audio role of each published stream. */
    public final Map<String, String> audioStreamRoles = new ConcurrentHashMap<>();
    /** The music mode that the screen cast keeps. */
    public volatile boolean castMusicMode;

    private final AudioProcessingCtl audioProcessingCtl = new AudioProcessingCtl(null);
    private final owt.base.AudioDeviceCtl audioDeviceCtl = new owt.base.AudioDeviceCtl(null);
    /** The meeting's media client: made with the meeting, it joins the room in joinRoom. */
    private final owt.conference.ConferenceClient client;

    public ConfSession(Context context) {
        this.context = context;
        client = new owt.conference.ConferenceClientOnePC(context, null, new unnamed.RtcConfigHolder(),
                owt.base.OWT.getInstance().createOwtContext());
        // the client keeps the audio settings that the meeting's services give, before the join and after
        client.audioDeviceCtl = audioDeviceCtl;
        client.audioProcessingCtl = audioProcessingCtl;
        for (Class<?> api : ConfServiceRegistry.services().keySet()) {
            ServiceLoadRestrict load = ConfServiceRegistry.services().get(api).getAnnotation(ServiceLoadRestrict.class);
            if (load != null && load.value() == ServiceLoadRestrict.LoadScope.PRE) {
                getAPI(api);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAPI(Class<T> api) {
        return (T) services.computeIfAbsent(api, key -> {
            Class<?> implementation = ConfServiceRegistry.services().get(key);
            if (implementation == null) {
                return null;
            }
            try {
                Object service = implementation.getDeclaredConstructor().newInstance();
                if (service instanceof BaseConfService) {
                    ((BaseConfService) service).attach(context, this);
                }
                return service;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + implementation, e);
            }
        });
    }

    /** Ends the meeting: its services are destroyed. */
    @Override
    public void leave() {
        leaveRoom();
        for (Object service : services.values()) {
            if (service instanceof BaseConfService) {
                ((BaseConfService) service).onDestroy();
            }
        }
        services.clear();
        // for the user, the meeting is over
        if (getState() != ConfState.Ended) {
            setState(ConfState.Ended);
        }
    }

    @Override
    public PublishService getPublishService() {
        return audioStreamRoles::put;
    }

    @Override
    public ScreencastService getScreencastService() {
        return screencast;
    }

    @Override
    public ConfMember getSelf() {
        return self;
    }

    @Override
    public McsClientInterface getMcsClient() {
        return () -> client;
    }

    @Override
    public boolean isMicOpen() {
        return micOpen;
    }

    /** Opens or closes the user's mic; the user's listeners hear of it. */
    public void setMicOpen(boolean open) {
        micOpen = open;
        self.setMicOpen(open);
    }

    public AudioProcessingCtl getAudioProcessingCtl() {
        return audioProcessingCtl;
    }

    private final java.util.List<SessionEventListener> eventListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public void addSessionEventListener(SessionEventListener listener) {
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    /** Reports an engine event of the meeting to its listeners. */
    public void dispatchEvent(com.alibaba.android.mozisdk.statistic.Event event) {
        for (SessionEventListener listener : eventListeners) {
            listener.onEvent(event);
        }
    }

    /** The members in the meeting; the user is the first. */
    public final ConfMemberList members = new ConfMemberList(self);

    @Override
    public ConfMemberList getSessionMembers() {
        return members;
    }

    private volatile ConfState state = ConfState.Init;
    private volatile String bizType;
    private volatile com.alibaba.android.mozisdk.conf.biz.ConfBizDelegate confBizDelegate;
    private final SessionRecord sessionRecord = new SessionRecord();
    private final java.util.List<ConfStateListener> stateListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<ConfChangeListener> changeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public ConfState getState() {
        return state;
    }

    /** Moves the meeting to that state; the state listeners hear of a change. */
    public void setState(ConfState newState) {
        ConfState oldState = state;
        state = newState;
        if (oldState != newState) {
            for (ConfStateListener listener : stateListeners) {
                listener.onStateChange(oldState, newState);
            }
            // the conference module's status broadcast, "tele_conf_status" by the ordinal of Init, Calling, Running, Ended (Idle as Init)
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new android.content.Intent(
                    "com.alibaba.android.rimet.teleconf.status").putExtra("tele_conf_status", Math.max(0, newState.ordinal() - 1)));
        }
        if (oldState != newState && newState == ConfState.Running) {
            // the org holds no meeting licence here: once the meeting runs, the meeting server tells so
            // in the meeting's value "license"
            mainHandler.post(() -> {
                if (state == ConfState.Running) {
                    localExtension.putString("license", "none", null);
                }
            });
        }
    }

    /** Gives the meeting another business type and what it asks of the engine; the change listeners hear of it. */
    public void setBizType(String newBizType, com.alibaba.android.mozisdk.conf.biz.ConfBizDelegate delegate) {
        String oldBizType = bizType;
        bizType = newBizType;
        confBizDelegate = delegate;
        for (ConfChangeListener listener : changeListeners) {
            listener.onBizTypeChange(oldBizType, newBizType);
        }
    }

    @Override
    public void addConfStateListener(ConfStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    public void removeConfStateListener(ConfStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void addConfChangeListener(ConfChangeListener listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    @Override
    public void removeConfChangeListener(ConfChangeListener listener) {
        changeListeners.remove(listener);
    }

    @Override
    public com.alibaba.android.mozisdk.conf.biz.ConfBizDelegate getConfBizDelegate() {
        return confBizDelegate;
    }

    @Override
    public SessionRecord getSessionRecord() {
        return sessionRecord;
    }

    {
        self.setSelf(true);
        // the user in the meeting is the signed-in user
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject user =
                com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUser();
        if (user != null) {
            self.setUser(String.valueOf(user.uid), user.nick);
        }
    }

    private final com.alibaba.android.mozisdk.framework.extension.ValueExtension localExtension = new com.alibaba.android.mozisdk.framework.extension.ValueExtension();

    @Override
    public com.alibaba.android.mozisdk.framework.extension.ValueExtension getLocalExtension() {
        return localExtension;
    }

    private final ConfPreset confPreset = new ConfPreset();

    @Override
    public ConfPreset getConfPreset() {
        return confPreset;
    }

    @Override
    public String getBizType() {
        return bizType;
    }

    /** Gives the meeting another business type; the change listeners hear of it. */
    public void setBizType(String newBizType) {
        String oldBizType = bizType;
        bizType = newBizType;
        for (ConfChangeListener listener : changeListeners) {
            listener.onBizTypeChange(oldBizType, newBizType);
        }
    }

    /** Whether the host ended the meeting for everyone. */
    public volatile boolean terminated;

    @Override
    public void terminate() {
        terminated = true;
        leave();
        setState(ConfState.Ended);
    }

    private final String confId = java.util.UUID.randomUUID().toString();
    private final ConfInfo confInfo = new ConfInfo();

    @Override
    public String getConfId() {
        return confId;
    }

    @Override
    public ConfInfo getConfInfo() {
        return confInfo;
    }

    private final java.util.List<MemberListener> memberListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public void addMemberListener(MemberListener listener) {
        if (listener != null && !memberListeners.contains(listener)) {
            memberListeners.add(listener);
        }
    }

    @Override
    public void removeMemberListener(MemberListener listener) {
        memberListeners.remove(listener);
    }

    /** The meeting server tells that a member joined. */
    public void addMember(ConfMember member) {
        members.add(member);
        for (MemberListener listener : memberListeners) {
            listener.onMemberAdd(member);
        }
    }

    /** The meeting server tells that a member left. */
    public void removeMember(ConfMember member) {
        members.remove(member);
        for (MemberListener listener : memberListeners) {
            listener.onMemberRemove(member);
        }
    }

    /** The meeting server tells that a member's state changed. */
    public void changeMemberState(ConfMember member, ConfMember.StateType type) {
        ConfMember.StateChangeEvent event = new ConfMember.StateChangeEvent(type, member);
        for (MemberListener listener : memberListeners) {
            listener.onMemberStateChange(event);
        }
    }

    private final com.alibaba.android.mozisdk.SessionConfig sessionConfig = com.alibaba.android.mozisdk.SessionConfig.create();
    /** The app users that the meeting server was asked to invite, in order. */
    public final java.util.List<String> invitedUids = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public com.alibaba.android.mozisdk.SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    @Override
    public java.util.List<ConfMember> getMemberList(Object filter) {
        return new java.util.ArrayList<>(members.getMembers());
    }

    @Override
    public ConfMember getMember(unnamed.MemberQuery query) {
        for (ConfMember member : members.getMembers()) {
            if (query.user.uid != null && !query.user.uid.isEmpty() && query.user.uid.equals(member.getUid())) {
                return member;
            }
        }
        return null;
    }

    @Override
    public void invite(unnamed.InviteMember invite, com.alibaba.android.mozisdk.utils.DDCallback callback) {
        if (invite.uids != null) {
            invitedUids.addAll(invite.uids);
        } else if (invite.uid != null) {
            invitedUids.add(invite.uid);
        }
        // the server rings the invited members that are already on the list
        for (ConfMember member : members.getMembers()) {
            if (invitedUids.contains(member.getUid()) && member.getAttendState() != ConfMember.AttendState.Active) {
                member.setAttendState(ConfMember.AttendState.Inviting);
                changeMemberState(member, ConfMember.StateType.Attend);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** The user's camera faces the user (else the back). */
    public volatile boolean frontCamera = true;

    @Override
    public boolean isCameraOpen() {
        return getSelf().isCameraOpen();
    }

    @Override
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    private volatile boolean largeConf;

    /** The meeting server runs the meeting as a large one (many members, fewer effects). */
    @Override
    public boolean isLargeConf(boolean includePending) {
        return largeConf;
    }

    /** The meeting server tells whether it runs the meeting as a large one. */
    public void setLargeConf(boolean largeConf) {
        this.largeConf = largeConf;
    }

    @Override
    public void cancelInvite(String uid, com.alibaba.android.mozisdk.utils.DDCallback callback) {
        invitedUids.remove(uid);
        for (ConfMember member : members.getMembers()) {
            if (member.getAttendState() == ConfMember.AttendState.Inviting && android.text.TextUtils.equals(uid, member.getUid())) {
                member.setAttendState(ConfMember.AttendState.Leaved);
                changeMemberState(member, ConfMember.StateType.Attend);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    private volatile ConfInfo.LockStatus lockStatus = ConfInfo.LockStatus.Unlocked;

    @Override
    public ConfInfo.LockStatus getLockStatus() {
        return lockStatus;
    }

    /** The user's screen cast: it runs once the capture permission's answer is given (no capture runs here). */
    private final ScreencastService screencast = new ScreencastService() {
        private volatile boolean casting;

        @Override
        public void saveAudioMusicMode(boolean musicMode) {
            castMusicMode = musicMode;
        }

        @Override
        public boolean isScreencasting() {
            return casting;
        }

        @Override
        public void startScreenCast(com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster.ScreenCasterParams params,
                com.alibaba.android.mozisdk.utils.DDCallback<Object> callback) {
            if (params == null || params.intent == null) {
                if (callback != null) {
                    callback.onFail(new unnamed.DDError("-1", "no screen capture permission"));
                }
                return;
            }
            if (params.notificationFactory != null) {
                params.notificationFactory.createScreenCastNotification();
            }
            casting = true;
            if (callback != null) {
                callback.onSuccess(null);
            }
        }

        @Override
        public void stopScreenCast() {
            casting = false;
        }
    };

    /** The meeting's room on the conference server, once joined; its id and the client in it. */
    public volatile String roomId;
    public volatile owt.conference.ConferenceClient conferenceClient;
    /** Why joining the room failed, if it did. */
    public volatile owt.base.OwtError roomError;
    /** The user's camera (and mic) in the room, once published. */
    public volatile owt.conference.api.IPublication cameraPublication;
    /** The others' streams that the user receives, by stream id. */
    public final Map<String, owt.conference.api.ISubscription> roomSubscriptions = new ConcurrentHashMap<>();

    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Joins the meeting's room with a token that the meeting server gives the user for it; then
     * publishes the user's camera (the mic alone with the camera off) and receives each stream of the
     * others that the client shows, those in the room and those added later. An invited member who
     * joins the room attends.
     */
    public void joinRoom() {
        if (conferenceClient != null) {
            return;
        }
        roomId = "room-" + java.util.UUID.randomUUID();
        String uid = self.getUid() == null ? "" : self.getUid();
        owt.conference.ConferenceClient room = client;
        conferenceClient = room;
        room.addObserver(new OwtClientInterface.OwtClientObserver() {
            @Override
            public void onStreamAdded(owt.conference.api.IRemoteStream stream) {
                receive(room, stream);
            }

            @Override
            public void onParticipantJoined(owt.conference.api.IParticipant participant) {
                mainHandler.post(() -> onRoomMemberJoined(participant.getUserId()));
            }

            @Override
            public void onMessageReceived(String message, String from, String to) {
                // a text from no participant is the meeting server's push
                if (from == null || from.isEmpty()) {
                    mainHandler.post(() -> onServerPush(message));
                }
            }
        });
        unnamed.ServiceLocator.get(com.alibaba.android.mozisdk.mozi.idl.service.MoziConfRoomService.class).getRoomToken(roomId, uid,
                "presenter", new com.selrovel.idl.client.RequestHandler<String>() {
                    @Override
                    public void onSuccess(String token) {
                        if (conferenceClient == room) {
                            joinRoom(room, token);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        roomError = new owt.base.OwtError(reason);
                    }
                });
    }

    private void joinRoom(owt.conference.ConferenceClient room, String token) {
        room.join(token, null, new owt.base.ActionCallback<unnamed.Conference2>() {
            @Override
            public void onSuccess(unnamed.Conference2 info) {
                publishCamera(room);
                room.visitRemoteStreams(stream -> {
                    receive(room, stream);
                    return false;
                });
            }

            @Override
            public void onFailure(owt.base.OwtError error) {
                roomError = error;
            }
        });
    }

    private void publishCamera(owt.conference.ConferenceClient room) {
        // the camera's capturer, under the camera channel's key (no camera runs here)
        owt.base.VideoCapturer camera = getSelf().isCameraOpen() ? new unnamed.CapturerAdapter(() -> "camera") : null;
        owt.base.api.ILocalStream stream = room.createLocalStream(camera, new owt.base.MediaConstraints.AudioTrackConstraints());
        room.publish(stream, new unnamed.PublishOptions(), new owt.base.ActionCallback<owt.conference.api.IPublication>() {
            @Override
            public void onSuccess(owt.conference.api.IPublication publication) {
                cameraPublication = publication;
            }

            @Override
            public void onFailure(owt.base.OwtError error) {
                roomError = error;
            }
        });
    }

    private void receive(owt.conference.ConferenceClient room, owt.conference.api.IRemoteStream stream) {
        if (!(stream instanceof owt.base.Stream)) {
            return;
        }
        ((owt.base.Stream) stream).addObserver(() -> roomSubscriptions.remove(stream.id()));
        room.subscribe(stream, null, new owt.base.ActionCallback<owt.conference.api.ISubscription>() {
            @Override
            public void onSuccess(owt.conference.api.ISubscription subscription) {
                unnamed.Conference2 info = room.getConferenceInfo();
                if (info != null && info.hasStream(stream.id())) {
                    roomSubscriptions.put(stream.id(), subscription);
                } else {
                    // the stream left the room while it was being subscribed
                    subscription.stop();
                }
            }

            @Override
            public void onFailure(owt.base.OwtError error) {
                roomError = error;
            }
        });
    }

    /** The meeting server's push ({"type": n, "msg": text}) goes to the meeting's message service. */
    private void onServerPush(String message) {
        try {
            org.json.JSONObject push = new org.json.JSONObject(message);
            com.alibaba.android.mozisdk.conf.service.MessageService messages = getAPI(com.alibaba.android.mozisdk.conf.service.MessageService.class);
            if (messages instanceof com.alibaba.android.mozisdk.conf.service.MessageServiceImpl) {
                ((com.alibaba.android.mozisdk.conf.service.MessageServiceImpl) messages)
                        .receivePush(new unnamed.PushMessage(push.optInt("type"), push.optString("msg", null)));
            }
        } catch (org.json.JSONException e) {
            android.util.Log.w("ConfSession", "bad push: " + message);
        }
    }

    /** A member who was rung and joins the room attends; the call then runs. */
    private void onRoomMemberJoined(String uid) {
        for (ConfMember member : members.getMembers()) {
            if (uid != null && uid.equals(member.getUid()) && member.getAttendState() != ConfMember.AttendState.Active) {
                member.setAttendState(ConfMember.AttendState.Active);
                changeMemberState(member, ConfMember.StateType.Attend);
                if (getState() == ConfState.Calling) {
                    setState(ConfState.Running);
                }
            }
        }
    }

    /** Leaves the room, if joined. */
    private void leaveRoom() {
        owt.conference.ConferenceClient room = conferenceClient;
        conferenceClient = null;
        cameraPublication = null;
        roomSubscriptions.clear();
        if (room != null) {
            room.leave();
        }
    }

    /** The behaviours that the registry names, bound to this meeting until it ends. */
    private final java.util.List<unnamed.ConfBehavior> behaviors = new java.util.ArrayList<>();

    {
        for (Class<? extends unnamed.ConfBehavior> type : ConfServiceRegistry.behaviors()) {
            try {
                behaviors.add(type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type, e);
            }
        }
        for (unnamed.ConfBehavior behavior : behaviors) {
            behavior.bindSession(this);
        }
        addConfStateListener((oldState, newState) -> {
            if (newState == ConfState.Ended) {
                for (unnamed.ConfBehavior behavior : behaviors) {
                    behavior.unbindSession();
                }
            }
        });
    }
}
