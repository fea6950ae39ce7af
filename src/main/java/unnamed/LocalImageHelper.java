package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.io.File;

/**
 * Pictures kept on this device only (marked "local" in their extension): they are saved to the
 * album straight from their file.
 */
public final class LocalImageHelper {
    private LocalImageHelper() {
    }

    public static boolean isEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "local_image_enabled", true);
    }

    public static boolean isAvailable() {
        return isEnabled();
    }

    public static boolean isLocalImage(PhotoObject photo) {
        return photo != null && photo.extension != null && "true".equals(photo.extension.get("local"));
    }

    public static boolean canHandle(PhotoObject photo) {
        return isLocalImage(photo) && new File(MessageUtils.getLocalPath(photo)).exists();
    }

    public static boolean isLocalMessage(Message message) {
        return message != null && "true".equals(message.extension("local"));
    }

    /** A local picture's menu keeps only what works on the device. */
    public static boolean shouldHideMenu(PicMenuContext context) {
        return context != null && isLocalImage(context.photoObject);
    }

    public static void openLocalImage(Activity activity, PhotoObject photo) {
        saveLocalImage(activity, photo);
    }

    public static void saveLocalImage(Activity activity, PhotoObject photo) {
        report(saveFile(activity, MessageUtils.getLocalPath(photo)));
    }

    public static void saveLocalMessage(Activity activity, Message message) {
        MessageContent content = message == null ? null : message.messageContent();
        String url = content instanceof MessageContent.ImageContent ? ((MessageContent.ImageContent) content).url() : null;
        report(saveFile(activity, url != null && url.startsWith("file://") ? Uri.parse(url).getPath() : url));
    }

    private static void report(boolean saved) {
        ActivityUtils.showToast(saved ? CommonResIds.and_pic_save_success : CommonResIds.and_pic_save_fail);
    }

    /** Copies the file into the album; false when there is no such file. */
    public static boolean saveFile(Activity activity, String path) {
        return ImageUtils.saveToAlbum(activity, path) != null;
    }
    /** Whether videos of the viewer are saved by their own link ("video_url"). */
    public static boolean isVideoSupported() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "pic_view_video_save", true);
    }

    public static boolean isVideo(PhotoObject photo) {
        return photo != null && photo.extension != null && photo.extension.get("video_url") != null;
    }
}
