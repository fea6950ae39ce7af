/*
 * Shows an app model only when it is non-null and AppModelUtils.isShowable accepts its config. The
 * conversation argument plays no part in the decision.
 */
package unnamed;

import com.alibaba.android.dingtalkim.chat.appmodel.filter.AddAppModelFilter;
import com.alibaba.wukong.im.Conversation;

public class AppModelVisibilityFilter implements AddAppModelFilter {
    @Override
    public void resetConversation(Conversation conversation) {

    }

    @Override
    public boolean enableToBeShow(Conversation conversation, ChatAppModel appModel) {
        if (appModel == null) {
            return false;
        }
        return AppModelUtils.isShowable(appModel.config);
    }
}
