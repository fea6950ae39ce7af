/*
 * Static helpers that read a Conversation or ConversationItem and fill conversation views: status
 * and tag checks, plus avatar and title binding. Each method hands its arguments to the $ipChange
 * dispatch when the runtime supports its key. Otherwise null arguments make the checks return
 * false and the binders do nothing. The binders choose what to show from the conversation type:
 * types 1 and 3 use the item's user profile, and type 2 uses the group avatar looked up through
 * IMInterface.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ConversationUtils3 {
    private static transient IpChange $ipChange;

    public static boolean isHidden(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-13019109")) {
            return ((Boolean) ipChange.ipc$dispatch("-13019109", new Object[]{conversation})).booleanValue();
        } else if (conversation == null) {
            return false;
        } else {
            // Only an explicit HIDE status counts as hidden; any other status, including a null
            // one, gives false.
            return conversation.status() == Conversation.ConversationStatus.HIDE;
        }
    }

    public static void bindAvatar(AvatarImageView avatarImg, ConversationItem item) {
        String roleId;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1199712731")) {
            ipChange.ipc$dispatch("1199712731", new Object[]{avatarImg, item});
        } else if (avatarImg != null && item != null) {
            DingtalkConversation convInfo = item.getConversation();
            // Without an underlying conversation the type is unknown, so only the item's name is
            // passed, with no media id.
            if (convInfo == null || convInfo.mConversation == null) {
                avatarImg.setAvatar(item.getName(), null);
                return;
            }
            int type = convInfo.mConversation.type();
            // Types 1 and 3 take the avatar from the user profile; a missing profile or an empty
            // avatarMediaId becomes null, so setAvatar gets only the name.
            if (type == 1 || type == 3) {
                UserProfileObject userProfileObject = item.getUserProfile();
                if (userProfileObject == null || TextUtils.isEmpty(userProfileObject.avatarMediaId)) {
                    roleId = null;
                } else {
                    roleId = userProfileObject.avatarMediaId;
                }
                avatarImg.setAvatar(item.getName(), roleId);
            } else if (type == 2) {
                String imgUrl = IMInterface.getInstance().getGroupAvatar(convInfo.mConversation);
                if (!TextUtils.isEmpty(imgUrl)) {
                    avatarImg.setAvatar(null, imgUrl);
                } else {
                    avatarImg.setImageResource(DrawableIds.default_group_icon);
                }
            }
        }
    }

    public static void bindTitle(TextView titleTxt, ConversationItem item) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2054821973")) {
            ipChange.ipc$dispatch("-2054821973", new Object[]{titleTxt, item});
        } else if (titleTxt != null && item != null) {
            String title = null;
            DingtalkConversation convInfo = item.getConversation();
            // Title precedence: convInfo.title first, then the underlying conversation's title,
            // then item.getName() when both are empty.
            if (convInfo != null) {
                if (!TextUtils.isEmpty(convInfo.title)) {
                    title = convInfo.title;
                } else if (!(convInfo.mConversation == null || TextUtils.isEmpty(convInfo.mConversation.title()))) {
                    title = convInfo.mConversation.title();
                }
            }
            if (TextUtils.isEmpty(title)) {
                title = item.getName();
            }
            // The type defaults to 0 when there is no conversation, which skips the profile
            // override below.
            int type = (convInfo != null && convInfo.mConversation != null) ? convInfo.mConversation.type() : 0;
            // For types 1 and 3, a non-empty profile nick replaces any title chosen above with the
            // display name IMInterface builds from uid and nick. An empty nick keeps the earlier
            // choice.
            if (type == 1 || type == 3) {
                UserProfileObject userProfileObject = item.getUserProfile();
                if (!(userProfileObject == null || TextUtils.isEmpty(userProfileObject.nick))) {
                    title = IMInterface.getInstance().getDisplayName(userProfileObject.uid, userProfileObject.nick);
                }
            }
            titleTxt.setText(title);
        }
    }

    public static boolean isSpecialConversation(Conversation conversation) {
        IpChange ipChange = $ipChange;
        // True only for a non-null conversation whose tag() equals 4; a null conversation gives
        // false instead of throwing.
        return AndroidInstantRuntime.support(ipChange, "1595657081") ? ((Boolean) ipChange.ipc$dispatch("1595657081", new Object[]{conversation})).booleanValue() : conversation != null && 4 == conversation.tag();
    }
}
