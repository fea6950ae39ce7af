package unnamed;

import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.wukong.im.Message;

/** The pictures of messages, as the photo browser and downloads take them. */
public final class MessagePhotoUtils {
    private MessagePhotoUtils() {
    }

    public static PhotoObject getPhotoObject(Message message) {
        return PhotoObjectHelper.fromMessage(message);
    }

    /** The key under which a cloud-space picture is cached: "space://<space>/<file>.<kind>". */
    public static String buildSpaceImageUrl(String spaceId, String fileId, String fileType) {
        return "space://" + spaceId + "/" + fileId + "." + fileType;
    }
}
