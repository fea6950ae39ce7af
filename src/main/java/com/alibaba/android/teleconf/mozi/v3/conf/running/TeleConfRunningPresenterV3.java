/*
 * Ties the running video meeting page to its session. init registers this object for meeting state
 * and for the user's own member state, starts the muted-speaking tip and subscribes to server
 * pushes; destroy removes those registrations. The page gets refreshSelfJoinedState when the
 * user's attendance changes, and showEndPage when the meeting ends unless keepAliveOnFinish is
 * set. Pushed messages go through a handler that keeps its state in a map and shows dialogs,
 * pop-ups or toasts on the page's activity. checkPhoneVolume warns at most once per presenter.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.alibaba.android.mozisdk.conf.service.MessageService;
import com.alibaba.android.teleconf.mozi.dialog.ConfPushNotificationDialog;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import unnamed.ConfLogger;
import unnamed.ConfPushNotificationPopup;
import unnamed.ConfFeatureFlags;
import unnamed.PushMessage;
import unnamed.PushSystemMessageHandler;
import unnamed.SystemMessage;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

import android.content.Context;
import android.media.AudioManager;

import unnamed.AppContextHolder;
import unnamed.ConfNotifier;
import unnamed.VideoConfVadBehavior;

/**
 * The running video meeting's presenter: it follows the meeting's state and the user's attendance,
 * and tells the page when the user is in (its decor shows) and when the meeting ends (the end page);
 * it tells the user once when the phone's call volume is off, and when the user speaks while muted.
 */
public class TeleConfRunningPresenterV3 implements IConfSession.ConfStateListener, ConfMember.StateChangeListener {
    private final TeleConfRunningContractV3.View view;
    private IConfSession session;
    /**
     * When true, the meeting reaching Ended does not bring up the end page.
     */
    private boolean keepAliveOnFinish;
    /**
     * Set only once the warning is shown, so calls made while the volume is up keep checking.
     */
    private boolean volumeChecked;

    public TeleConfRunningPresenterV3(TeleConfRunningContractV3.View view) {
        this.view = view;
    }

    public void init(IConfSession session, boolean keepAliveOnFinish) {
        this.session = session;
        this.keepAliveOnFinish = keepAliveOnFinish;
        // With no session nothing is registered, and destroy then only clears the field.
        if (session == null) {
            return;
        }
        session.addConfStateListener(this);
        // Self may be null; then attendance changes are not heard, and the page gets a single
        // refresh with false.
        if (session.getSelf() != null) {
            session.getSelf().addStateChangeListener(this);
        }
        // Gives the page the attendance as it is now, before any change event arrives.
        view.refreshSelfJoinedState(isSelfJoined());
        // the tip when the user speaks while muted
        VideoConfVadBehavior vadBehavior = new VideoConfVadBehavior();
        vadBehavior.attach(session);
        vadBehavior.startListening();
        // the meeting server's pushed pop-ups, tips and toasts
        MessageService messages = session.getAPI(MessageService.class);
        if (messages != null) {
            messages.addMessageListener(pushListener);
        }
    }

    /**
     * Key/value store that the push handler writes and reads through its first two callbacks; it
     * lives as long as the presenter.
     */
    private final Map<String, Object> pushState = new HashMap<>();

    private Activity activity() {
        // Null when the view is not a Fragment or has no activity; the dialogs and pop-ups then
        // receive null.
        return view instanceof Fragment ? ((Fragment) view).getActivity() : null;
    }

    /** Shows each notification that the meeting server pushes, as the push's type says. */
    private final PushSystemMessageHandler pushHandler = new PushSystemMessageHandler(
            (key, value) -> {
                pushState.put(key, value);
                // The handler takes Kotlin functions, so these Java lambdas must return
                // Unit.INSTANCE explicitly.
                return Unit.INSTANCE;
            },
            pushState::get,
            false,
            null,
            msg -> ConfPushNotificationDialog.showMessage(activity(), session, msg),
            msg -> ConfPushNotificationPopup.showPopup(activity(), session, msg),
            content -> {
                ConfNotifier.getInstance().commonStringNotify(content);
                return Unit.INSTANCE;
            },
            (tag, text) -> {
                ConfLogger.info(tag, text);
                return Unit.INSTANCE;
            },
            null,
            ConfFeatureFlags.isPopUpChainEnabled(),
            null,
            null,
            false,
            () -> session != null && session.getSelf() != null && session.getSelf().isHost(),
            null,
            popUps -> !popUps.isEmpty() && ConfPushNotificationDialog.showPopUp(activity(), session, new HashMap<>(popUps), Collections.min(popUps.keySet())));

    /**
     * System messages are ignored; only push messages reach pushHandler. For queued pop-ups, the
     * handler's last callback shows the one with the smallest key from a copy of the map, and
     * reports false for an empty map.
     */
    private final MessageService.MessageListener pushListener = new MessageService.MessageListener() {
        @Override
        public void onSystemMessage(SystemMessage systemMessage) {
        }

        @Override
        public void onPushMessage(PushMessage pushMessage) {
            pushHandler.handleMessage(pushMessage);
        }
    };

    private boolean isSelfJoined() {
        // Joined means the attend state is Active; any other state, or a missing session or self,
        // counts as not joined.
        return session != null && session.getSelf() != null && session.getSelf().getAttendState() == ConfMember.AttendState.Active;
    }

    /** Tells the user once a meeting when the phone's call volume is off. */
    public void checkPhoneVolume() {
        if (session == null || volumeChecked) {
            return;
        }
        // Uses the application context rather than the page's, so no attached activity is needed.
        AudioManager audio = (AudioManager) AppContextHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        // Only the voice-call stream is checked: a media volume of 0 with call volume 5 shows
        // nothing, while call volume 0 shows the tip.
        if (audio != null && audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == 0) {
            volumeChecked = true;
            ConfNotifier.getInstance().show(com.alibaba.android.rimet.R.string.conf_volume_off, 0);
        }
    }

    @Override
    public void onStateChange(IConfSession.ConfState oldState, IConfSession.ConfState newState) {
        // Only the move into Ended matters; the end page is asked for on each such callback.
        if (newState == IConfSession.ConfState.Ended && !keepAliveOnFinish) {
            view.showEndPage();
        }
    }

    @Override
    public void onStateChange(ConfMember.StateChangeEvent event) {
        // Only attendance events refresh the page; other event types are skipped.
        if (event != null && event.getType() == ConfMember.StateType.Attend) {
            view.refreshSelfJoinedState(isSelfJoined());
        }
    }

    /**
     * After this runs, session is null, so checkPhoneVolume returns at once and isSelfJoined and
     * the host check report false.
     */
    public void destroy() {
        if (session != null) {
            session.removeConfStateListener(this);
            MessageService messages = session.getAPI(MessageService.class);
            if (messages != null) {
                messages.removeMessageListener(pushListener);
            }
            if (session.getSelf() != null) {
                session.getSelf().removeStateChangeListener(this);
            }
        }
        session = null;
    }
}
