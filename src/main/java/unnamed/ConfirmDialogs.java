package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;

/** The host's checks and orders behind the meeting's confirm dialogs. */
public final class ConfirmDialogs {
    private ConfirmDialogs() {
    }

    public static boolean isForceMuteDisabled(IConfSession session) {
        ControlService control = session.getAPI(ControlService.class);
        return control != null && control.isForceMuteDisabled();
    }

    public static void forceMuteAll(IConfSession session) {
        muteAll(session, true);
    }

    public static void muteAll(IConfSession session) {
        muteAll(session, false);
    }

    private static void muteAll(IConfSession session, boolean force) {
        ControlService control = session.getAPI(ControlService.class);
        if (control != null) {
            control.muteAll(force, null);
        }
    }

    public static boolean isFullSilenceEnabled(IConfSession session) {
        ControlService control = session.getAPI(ControlService.class);
        return control != null && control.isFullSilenceEnabled();
    }

    /** What the channel is told of the full silence: whether it is on. */
    public static String getFullSilenceParam(IConfSession session, boolean silenced) {
        return "fullSilence=" + silenced;
    }

    /** The business type of a one-to-one VoIP call. */
    public static final String BIZ_TYPE_VOIP = "voip";

    /** A meeting with no business type of its own. */
    public static boolean isNormalConf(IConfSession session) {
        return session != null && session.getBizType() == null;
    }

    public static boolean isVoipCall(IConfSession session) {
        return session != null && BIZ_TYPE_VOIP.equals(session.getBizType());
    }

    /** A call is hung up, and ended, with no confirmation. */
    public static boolean canExitDirectly(IConfSession session) {
        return isVoipCall(session);
    }

    /** Only the hosts may invite in this meeting. */
    public static boolean isInviteBlocked(IConfSession session) {
        return session != null && session.getConfInfo() != null && session.getConfInfo().inviteLocked;
    }

    /** Members' org names are shown beside their joined names (remote configuration "conf/show_origin_nick"). */
    public static boolean isShowOriginNick(IConfSession session, boolean defaultValue) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("conf", "show_origin_nick", defaultValue);
    }

    /** The call goes to phones through the cloud (business type "cloud_call"). */
    public static final String BIZ_TYPE_CLOUD_CALL = "cloud_call";
    /** A call that became a phone meeting (business type "to_tele"). */
    public static final String BIZ_TYPE_TO_TELE = "to_tele";

    public static boolean isCloudCall(IConfSession session) {
        return session != null && BIZ_TYPE_CLOUD_CALL.equals(session.getBizType());
    }

    /** Nobody can be invited: there is no meeting. */
    public static boolean isInviteDisabled(IConfSession session) {
        return session == null;
    }

    /** Only the hosts may invite, and the user is not one. */
    public static boolean isInviteRestricted(IConfSession session) {
        return isInviteBlocked(session) && !(session.getSelf() != null && session.getSelf().isHost());
    }

    public static boolean isToTeleConf(IConfSession session) {
        return session != null && BIZ_TYPE_TO_TELE.equals(session.getBizType());
    }

    /** The call's page can show extension views: a VoIP call. */
    public static boolean isExtensionViewSupported(IConfSession session) {
        return isVoipCall(session);
    }

    /** Only the hosts may share in this meeting. */
    public static boolean isShareLocked(IConfSession session) {
        return session != null && session.getConfInfo() != null && session.getConfInfo().shareLocked;
    }

    /** The control panel shows the members' camera states (remote switch "member_panel"), in a meeting. */
    public static boolean isMemberPanelEnabled(IConfSession session) {
        return session != null && com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "member_panel", false);
    }

    /** A member who shows a picture of the meeting: the camera is open. */
    public static boolean isVideoMember(com.alibaba.android.mozisdk.conf.ConfMember member) {
        return member != null && member.isCameraOpen();
    }

    public static final String BIZ_TYPE_VIDEO_CALL = "video_call";
    public static final String BIZ_TYPE_MEETINGS_ROOM = "meetings_room";

    /** A one-to-one video call. */
    public static boolean isVideoCall(IConfSession session) {
        return session != null && BIZ_TYPE_VIDEO_CALL.equals(session.getBizType());
    }

    /** A meeting of a meeting room's device. */
    public static boolean isMeetingsRoom(IConfSession session) {
        return session != null && BIZ_TYPE_MEETINGS_ROOM.equals(session.getBizType());
    }

    /** A large meeting opens in the speaker's gallery. */
    public static boolean shouldShowGallery(IConfSession session) {
        return session != null && session.isLargeConf();
    }

    /** The members who take part: the ones in the meeting. */
    public static java.util.List<com.alibaba.android.mozisdk.conf.ConfMember> getParticipants(IConfSession session) {
        java.util.List<com.alibaba.android.mozisdk.conf.ConfMember> participants = new java.util.ArrayList<>();
        if (session != null) {
            for (com.alibaba.android.mozisdk.conf.ConfMember member : session.getMemberList(null)) {
                if (member.getAttendState() == com.alibaba.android.mozisdk.conf.ConfMember.AttendState.Active) {
                    participants.add(member);
                }
            }
        }
        return participants;
    }

    /** The meeting offers muting and unmuting everyone (remote configuration "tele_conf/volume_open"). */
    public static boolean isVolumeOpen(IConfSession session, boolean defaultValue) {
        return session != null && com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue(ConfFeatureSwitch.MODULE, "volume_open", defaultValue);
    }

    /** Nobody is invited from the member list: there is no meeting, or the call goes out through the business number. */
    public static boolean isInviteHidden(IConfSession session) {
        return isInviteDisabled(session) || (session.getConfInfo() != null && session.getConfInfo().isBizCall());
    }

    /** Tells the user that only the hosts may invite in this meeting. */
    public static void showInviteRestrictedTip() {
        ActivityUtils.showToast(CommonStringResources.dt_conf_disallow_invite_member_tips);
    }

    /** Asks to confirm the message: OK answers onSuccess, cancel onFail. */
    public static void showConfirm(android.content.Context context, String message, com.alibaba.android.mozisdk.utils.DDCallback<Object> callback) {
        if (context == null) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onSuccess(null))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onFail(null))
                .show();
    }

    /** The user may upgrade the org's plan: only the org's admins may, and the meeting tells of none here. */
    public static Boolean canUpgrade(IConfSession session, boolean defaultValue) {
        return session == null ? null : Boolean.FALSE;
    }
}
