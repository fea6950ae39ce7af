/*
 * Builds rows for a link-mic member list from three sources: an ApplyMember, an SDK LiveMember and
 * an OnlineUserObject. Each static factory sets roleType, statusType and a list of numeric tags.
 * The ApplyMember and LiveMember factories then take nick and avatarMediaId from the contact
 * profile found by the parsed uid. The instance methods compare rows: isSameUser matches by uid,
 * isContentSame decides whether a row must be redrawn, and isStatusChanged looks only at
 * statusType.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.live.rpc.model.OnlineUserObject;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.mcslive.LiveMember;

import java.util.ArrayList;
import java.util.List;

public class LinkMicMemberItem {
    public long uid;

    public String nick;

    public String avatarMediaId;

    public int roleType;

    public int statusType;

    /**
     * Null only for rows built by fromOnlineUser; every other factory creates a list. Order
     * matters because isContentSame compares the lists with equals.
     */
    public List<Integer> tags;

    public boolean cameraOpen;

    public boolean micOpen;

    //对端的设备是否支持该功能
    public boolean supported;

    /**
     * 填充申请者的数据
     */
    @Nullable
    public static LinkMicMemberItem fromUser(ApplyMember member) {
        if (member == null) {
            return null;
        }

        final LinkMicMemberItem item = new LinkMicMemberItem();
        // Fixed codes for this source are roleType 2, statusType 0 and a single tag 4; cameraOpen,
        // micOpen and supported stay false.
        item.roleType = 2;
        item.statusType = 0;
        item.uid = UidUtils.parseLong(member.getUid());

        // If no profile is found, nick and avatarMediaId stay null, because this source has no
        // other place to get them.
        UserProfileObject user = ContactInterface.getInstance().getUserProfile(item.uid);
        if (user != null) {
            item.nick = user.nick;
            item.avatarMediaId = user.avatarMediaId;
        }
        item.tags = new ArrayList<>(1);
        item.tags.add(4);
        return item;
    }

    /**
     * 填充sdk返回的连麦对端的数据
     */
    @Nullable
    public static LinkMicMemberItem fromLiveMember(LiveMember member) {
        if (member == null) {
            return null;
        }
        //连麦对端离开或者被踢出,不用显示
        LiveMember.AttendState state = member.getAttendState();
        if (state == LiveMember.AttendState.Leaved ||
                state == LiveMember.AttendState.Kicked) {
            OneLiveLogger.log("LinkMicMemberListItemData-", "fromLiveMember attendState=", state);
            return null;
        }

        final LinkMicMemberItem item = new LinkMicMemberItem();
        item.tags = new ArrayList<>();

        // The host check comes before the attend state, so a host gets roleType 1 and statusType 3
        // in any state. Otherwise an Inviting member gets 2, 1 and tag 5, an Active member gets 1
        // and 4 with no state tag, and an InviteFailed member gets 1, 5 and tag 3.
        if (member.isHost()) {
            item.roleType = 1;
            item.statusType = 3;
        } else {
            switch (state) {
                case Inviting:
                    item.tags.add(5);
                    item.roleType = 2;
                    item.statusType = 1;
                    break;
                case Active:
                    item.roleType = 1;
                    item.statusType = 4;
                    break;
                case InviteFailed:
                    item.tags.add(3);
                    item.roleType = 1;
                    item.statusType = 5;
                    break;
                // Any other state that is not Leaved or Kicked leaves roleType and statusType at 0
                // and adds no state tag.
                default:
                    break;
            }
        }
        item.uid = UidUtils.parseLong(member.getUid());
        // The SDK nickname is only a fallback: a profile found below replaces it, even when the
        // profile's nick is null.
        item.nick = member.getAgent().userNick;
        UserProfileObject user = ContactInterface.getInstance().getUserProfile(item.uid);
        if (user != null) {
            item.nick = user.nick;
            item.avatarMediaId = user.avatarMediaId;
        }
        // Flag tags go after the state tag. For example, a non-host Inviting member that shares
        // its screen ends with [5, 1], and a host that shares in full screen ends with [0, 1, 2].
        if (member.isHost()) {
            item.tags.add(0);
        }
        if (member.isScreenSharing()) {
            item.tags.add(1);
        }
        if (member.isFullScreen()) {
            item.tags.add(2);
        }
        item.cameraOpen = member.isCameraOpen();
        item.micOpen = member.isMicOpen();
        item.supported = true;
        return item;
    }

    /**
     * 填充sdk返回的连麦对端的数据，区分自己和他人
     */
    public static LinkMicMemberItem fromLiveMemberSelfAware(LiveMember member) {
        if (member == null) {
            return null;
        }
        //连麦对端离开或者被踢出,不用显示
        LiveMember.AttendState state = member.getAttendState();
        if (state == LiveMember.AttendState.Leaved ||
                state == LiveMember.AttendState.Kicked) {
            return null;
        }
        final LinkMicMemberItem item = new LinkMicMemberItem();
        item.tags = new ArrayList<>();
        // Every row from this factory has roleType 3, with statusType 7 for the local user and 8
        // for anyone else, whatever the attend state is once it is not Leaved or Kicked.
        item.roleType = 3;

        if (member.isSelf()) {// 我的状态
            item.statusType = 7;
        } else {
            item.statusType = 8;
        }

        item.uid = UidUtils.parseLong(member.getUid());
        item.nick = member.getAgent().userNick;
        UserProfileObject user = ContactInterface.getInstance().getUserProfile(item.uid);
        if (user != null) {
            item.nick = user.nick;
            item.avatarMediaId = user.avatarMediaId;
        }
        if (member.isHost()) {
            item.tags.add(0);
        }
        if (member.isScreenSharing()) {
            item.tags.add(1);
        }
        if (member.isFullScreen()) {
            item.tags.add(2);
        }
        item.cameraOpen = member.isCameraOpen();
        item.micOpen = member.isMicOpen();
        item.supported = true;

        return item;
    }

    /**
     * 填充sdk返回的在线用户数据
     */
    @Nullable
    public static LinkMicMemberItem fromOnlineUser(OnlineUserObject onlineUser) {
        if (onlineUser == null) {
            return null;
        }
        final LinkMicMemberItem item = new LinkMicMemberItem();
        item.roleType = 0;
        item.statusType = 6;
        // Only uid, nick and supported come from the online user; tags stays null, avatarMediaId
        // is never filled, and camera and mic stay false.
        item.uid = onlineUser.uid;
        item.nick = onlineUser.nick;
        item.supported = onlineUser.support;
        return item;
    }

    /**
     * Identity rests on uid alone, so rows for the same user with different statuses still match;
     * a null other never matches.
     */
    public boolean isSameUser(LinkMicMemberItem other) {
        return other != null && uid == other.uid;
    }

    /**
     * Compares role, status, uid, camera, mic, nick and avatar, using TextUtils.equals so null
     * strings are handled, then compares tags with order-sensitive List.equals. The supported
     * field is not compared.
     */
    public boolean isContentSame(LinkMicMemberItem other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.roleType != other.roleType) {
            return false;
        }
        if (this.statusType != other.statusType) {
            return false;
        }
        if (this.uid != other.uid) {
            return false;
        }
        if (this.cameraOpen != other.cameraOpen) {
            return false;
        }
        if (this.micOpen != other.micOpen) {
            return false;
        }
        if (!TextUtils.equals(this.nick, other.nick)) {
            return false;
        }
        if (!TextUtils.equals(this.avatarMediaId, other.avatarMediaId)) {
            return false;
        }
        // 在线用户数据没有 tags
        return this.tags == null ? other.tags == null : this.tags.equals(other.tags);
    }

    /**
     * A null other counts as a change, so a row with no earlier counterpart is reported as
     * changed.
     */
    public boolean isStatusChanged(LinkMicMemberItem other) {
        return other == null || statusType != other.statusType;
    }
}
