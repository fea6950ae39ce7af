package unnamed;

import com.alibaba.android.mozisdk.audio.AbstractAudioDevice;
import com.alibaba.android.mozisdk.audio.AudioDeviceManager;
import com.alibaba.android.mozisdk.conf.AudioType;

/** Turns the loudspeaker on or off for the meeting: the audio goes to the speaker or back to the earpiece. */
public final class SpeakerStateSync {
    private SpeakerStateSync() {
    }

    public static void toggleSpeaker() {
        final AudioType next = AudioDeviceManager.getInstance().getActiveType() == AudioType.Speaker
                ? AudioType.Earpiece : AudioType.Speaker;
        AudioDeviceManager.getInstance().setCurrentDevice(new AbstractAudioDevice() {
            @Override
            public AudioType getType() {
                return next;
            }
        });
    }

    /** Opens the profile page of the member with that user id. */
    public static void openProfile(android.app.Activity activity, com.alibaba.android.mozisdk.conf.IConfSession session, long uid) {
        com.alibaba.android.dingtalk.userbase.model.UserProfileObject profile = new com.alibaba.android.dingtalk.userbase.model.UserProfileObject();
        profile.uid = uid;
        com.alibaba.android.dingtalkim.base.IMInterface.getInstance().openUserProfile(activity, profile);
    }

    /**
     * Shrinks the call to its float window: the call page goes to the back while the meeting goes
     * on. Returns whether it did, so the page finishes when it stops.
     */
    public static boolean showFloatWindow(android.app.Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (!activity.moveTaskToBack(true)) {
            return false;
        }
        // The app's conference operation: an engine's meeting is a void conference to it (its
        // settings stay in VOID mode), whose float window shows until the meeting ends.
        final com.alibaba.android.teleconf.operation.BaseConferenceOperation operation = VoidConferenceFloatController.getInstance();
        final com.alibaba.android.mozisdk.conf.IConfSession session = com.alibaba.android.mozisdk.ConfEngine.getInstance().getCurrentSession();
        operation.showFloatWindow();
        if (session != null) {
            session.addConfStateListener(new com.alibaba.android.mozisdk.conf.IConfSession.ConfStateListener() {
                @Override
                public void onStateChange(com.alibaba.android.mozisdk.conf.IConfSession.ConfState oldState, com.alibaba.android.mozisdk.conf.IConfSession.ConfState newState) {
                    if (newState == com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Ended) {
                        session.removeConfStateListener(this);
                        operation.resetState();
                    }
                }
            });
        }
        return true;
    }

    /** Shows the member's profile (as openProfile). */
    public static void showMemberInfo(android.app.Activity activity, com.alibaba.android.mozisdk.conf.IConfSession session, long uid) {
        openProfile(activity, session, uid);
    }

    /** The host mutes everyone (2, on a page: after the mute-all dialog) or lifts the mute of everyone (3) through the meeting's host controls. */
    public static void setMuteAll(android.content.Context context, com.alibaba.android.mozisdk.conf.IConfSession session, int type) {
        com.alibaba.android.mozisdk.conf.service.ControlService control = session == null ? null
                : session.getAPI(com.alibaba.android.mozisdk.conf.service.ControlService.class);
        if (control == null) {
            return;
        }
        if (type == 2 && context instanceof androidx.appcompat.app.AppCompatActivity) {
            // the host confirms, and chooses a plain or a forced mute
            MuteAllDialog.showMuteAllDialog((androidx.appcompat.app.AppCompatActivity) context, session, false);
        } else if (type == 2) {
            control.muteAll(false, null);
        } else if (type == 3) {
            control.unmuteAll(null);
        }
    }
}
