/*
 * Final stage of the chain. Whether the group icon is generated or not, it calls
 * createGroupConversation with the data carried by UserProfilesCallback. A failed icon passes
 * null, so the ordinary path adds no GroupIconObject.
 */
package unnamed;

import com.alibaba.wukong.Callback;

import java.util.List;

public class GroupIconCallback implements Callback<String> {

    public final UserProfilesCallback userProfilesCallback;
    /**
     * The member profiles returned by the profile lookup. They are used for names and system
     * messages.
     */
    public final List list;

    public GroupIconCallback(UserProfilesCallback userProfilesCallback, List list) {
        this.userProfilesCallback = userProfilesCallback;
        this.list = list;
    }

    @Override
    public void onProgress(String data, int progress) {

    }

    @Override
    public void onSuccess(String groupIcon) {
        // The uid list is passed as the open ids, and the title and extension come from the
        // original request.
        this.userProfilesCallback.creator.createGroupConversation(this.userProfilesCallback.param.title, groupIcon, this.userProfilesCallback.list, this.list, this.userProfilesCallback.item, this.userProfilesCallback.template, this.userProfilesCallback.param.ext, this.userProfilesCallback.listener);
    }

    @Override
    public void onException(String code, String reason) {
        // The failure is only logged; creation still goes ahead without an icon.
        ImLogger.logConcat("CreateLocalConversationHelper", "[generateGroupIcon]code: ", code, ", reason: ", reason);
        this.userProfilesCallback.creator.createGroupConversation(this.userProfilesCallback.param.title, null, this.userProfilesCallback.list, this.list, this.userProfilesCallback.item, this.userProfilesCallback.template, this.userProfilesCallback.param.ext, this.userProfilesCallback.listener);
    }

}
