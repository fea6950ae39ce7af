package unnamed;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.wukong.im.Message;

import java.util.Collections;

/** Marks a message as a favourite (local extra "favorite" = "1") and says so. */
public final class MessageFavoriteHelper {
    private MessageFavoriteHelper() {
    }

    public static void favorite(DingtalkBaseActivity activity, Message message) {
        message.updateLocalExtrasByKeys(Collections.singletonMap("favorite", "1"), false);
        ActivityUtils.showSuccessToast(activity.getString(StringRes4.chat_menu_favorite));
    }
}
