/*
 * Declares only the page side: the calls through which a presenter reports an accepted request,
 * refreshed friend data, switches to set back, settings and tags.
 */
package com.alibaba.android.user.contact.activities.contract;

import com.alibaba.android.dingtalk.userbase.model.FriendObject;
import com.alibaba.android.dingtalk.userbase.model.FriendSettingObject;

import java.util.List;

/** The friend request page and what its presenter tells it. */
public interface AcceptFriendContract {

    interface View {
        void acceptRequestSuccess();

        void refreshUI(FriendObject friend);

        void revertPhoneChecked();

        void revertConnectionChecked();

        void showFriendSetting(FriendSettingObject setting);

        void showTags(List<String> tags);
    }
}
