/*
 * Builds a browser PhotoObject from a message. Image content fills the url, size, file name and
 * extension, then the message's own extension is laid on top, and orientation is read from the
 * merged map.
 */
package unnamed;

import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** The picture of an image message, for the photo browser. */
public final class PhotoObjectHelper {
    private PhotoObjectHelper() {
    }

    public static PhotoObject fromMessage(Message message) {
        PhotoObject photo = new PhotoObject();
        // A message that is not an image still gives a PhotoObject, with a null url and an empty
        // image part.
        if (message.messageContent() instanceof MessageContent.ImageContent) {
            MessageContent.ImageContent image = (MessageContent.ImageContent) message.messageContent();
            photo.url = image.url();
            photo.picSize = image.size();
            // The file name is the last path segment of the url, so "a/b/c.jpg" gives "c.jpg".
            photo.filename = image.url() == null ? null : new java.io.File(image.url()).getName();
            photo.extension.putAll(image.getExtension());
        }
        if (message.extension() != null) {
            // This merge comes after the image's extension, so a key present in both keeps the
            // message's value.
            photo.extension.putAll(message.extension());
        }
        // 1 is passed as the fallback for the orientation when it cannot be read from the
        // extension.
        photo.orientation = NumberParser.parseInt(photo.extension.get("orientation"), 1);
        return photo;
    }
}
