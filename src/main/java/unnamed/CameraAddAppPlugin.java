/*
 * Registered under its plugin key, this plugin gives the chat add-app panel one item: a
 * photo-taking item bound to the given activity and chat view.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.IChatMsgView;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import java.util.Collections;
import java.util.List;

@RegisterPlugin("im_chat_add_app_camera")
public class CameraAddAppPlugin extends BaseAddAppPlugin {

    @Override
    public List<AddAppItem> createAddAppItems(@NonNull Activity context, @NonNull IChatMsgView chat) {
        return Collections.singletonList(new PhotoTakeAddAppItem(context, chat));
    }
}
