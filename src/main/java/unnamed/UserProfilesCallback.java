/*
 * Receives the member profiles and asks the conversation service to generate a group icon from at
 * most four uids. GroupIconCallback then creates the conversation. A profile failure ends the
 * whole chain here by reporting the error to the listener; no other stage stops this way.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.base.model.CreateConvParam;
import com.alibaba.android.dingtalkim.models.SceneGroupTemplateV2Object;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.List;

public class UserProfilesCallback extends ResultCallback<List<UserProfileObject>> {
    public final GroupConversationCreator creator;
    public final List list;
    public final CreateConvParam param;
    public final BaseChooseOrgItem item;
    public final SceneGroupTemplateV2Object template;
    public final ApiEventListener listener;

    public UserProfilesCallback(GroupConversationCreator creator, List list, CreateConvParam param, BaseChooseOrgItem item, SceneGroupTemplateV2Object template, ApiEventListener listener) {
        this.creator = creator;
        this.list = list;
        this.param = param;
        this.item = item;
        this.template = template;
        this.listener = listener;
    }


    @Override
    public void onDataReceived(List<UserProfileObject> userProfiles) {
        // The stored list is copied, so the sublist below never affects the uid list that is later
        // sent as open ids.
        List<Long> temp = new ArrayList<>(this.list);
        if (temp.size() > 4) {
            //取前4个生成群头像
            temp = temp.subList(0, 4);
        }
        IMEngine.getIMService(ConversationService.class).generateGroupIcon(temp, new GroupIconCallback(this, userProfiles));
    }

    @Override
    public void onException(String code, String msg) {
        // No fallback here; the caller's listener receives the error code and message unchanged.
        this.listener.onException(code, msg);
    }

}
