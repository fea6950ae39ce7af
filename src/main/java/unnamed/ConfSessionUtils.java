package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.saascore.mozi.utils.DeviceUtils;

/** What the meeting's panels ask of the meeting: its layout setting, the device's fold and the audio mode. */
public final class ConfSessionUtils {
    private ConfSessionUtils() {
    }

    /** The one-to-one picture-in-picture layout (as ConfSettings). */
    public static boolean isPipLayoutEnabled(IConfSession session) {
        return ConfSettings.isPipLayoutEnabled(session);
    }

    /** The meeting runs on a foldable device, whose fold the panels follow. */
    public static boolean isFoldStatusSupported(IConfSession session) {
        return session != null && DeviceUtils.Companion.isFoldableSession(session);
    }

    /** The meeting is an audio one: a VoIP or cloud call, with no room code or link to share. */
    public static boolean isAudioMode(IConfSession session) {
        return ConfirmDialogs.isVoipCall(session) || ConfirmDialogs.isCloudCall(session);
    }
}
