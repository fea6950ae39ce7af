package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** Opens a chat picture full screen: the picture's link in a viewer. */
public final class ImageBrowserLauncher {
    private ImageBrowserLauncher() {
    }

    public static void open(Activity activity, View list, Message message, Object from, Object options) {
        if (message == null || !(message.messageContent() instanceof MessageContent.ImageContent)) {
            return;
        }
        String url = ((MessageContent.ImageContent) message.messageContent()).url();
        Uri uri = FileUtils2.isLocalFile(url) && url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"));
        } catch (android.content.ActivityNotFoundException e) {
            ImLogger.error("ImageBrowserLauncher", "no viewer for ", url);
        }
    }
}
