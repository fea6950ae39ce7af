/*
 * Answers two yes/no checks: whether a user profile carries the "ai_worker" tag code, and whether
 * a message has a non-empty "aiHostingContext" extension. Both return false whenever the enabled
 * flag is off.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.wukong.im.Message;

public class AiHostingChecker {
    /**
     * Read once when the class loads, so later changes to the source setting are not seen unless
     * this field is reassigned.
     */
    public static boolean enabled = ImGrayUtil.isAiWorkerEnabled();

    public static boolean isAiWorker(UserProfileObject user) {
        if (!enabled) return false;
        return user != null && user.tagCodes != null && user.tagCodes.contains("ai_worker");
    }

    public static boolean hasAiHostingContext(Message message) {
        if (!enabled) return false;
        if (message == null) return false;
        String context = message.extension("aiHostingContext");
        return !TextUtils.isEmpty(context);
    }

}
