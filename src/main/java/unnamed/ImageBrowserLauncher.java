package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** Opens a chat picture full screen in the app's picture viewer. */
public final class ImageBrowserLauncher {
    private ImageBrowserLauncher() {
    }

    public static void open(Activity activity, View list, Message message, Object from, Object options) {
        if (message == null || !(message.messageContent() instanceof MessageContent.ImageContent)) {
            return;
        }
        PhotoObject photo = new PhotoObject();
        photo.url = ((MessageContent.ImageContent) message.messageContent()).url();
        activity.startActivity(new Intent(activity, PicViewActivity.class)
                .putExtra("photoList", new PhotoObject[]{photo}).putExtra("index", 0));
    }
}
