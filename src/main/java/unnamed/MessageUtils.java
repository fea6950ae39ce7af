package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.io.File;

/** What the picture viewer reads of a chat message and of the picture it carries. */
public final class MessageUtils {
    private MessageUtils() {
    }

    /** The id of the message that carries the picture (0 for a picture of no message). */
    public static long getMessageId(PhotoObject photo) {
        return photo == null ? 0L : photo.id;
    }

    /** The picture's file on the device, or its link when it has none. */
    public static String getLocalPath(PhotoObject photo) {
        if (photo == null) {
            return null;
        }
        String url = !TextUtils.isEmpty(photo.originUrl) ? photo.originUrl : photo.url;
        return url != null && url.startsWith("file://") ? Uri.parse(url).getPath() : url;
    }

    /** The path under saveDir that the picture is saved to: its own file name, else the local file's. */
    public static String buildSaveName(String localPath, String saveDir, String fileName) {
        String name = TextUtils.isEmpty(fileName) ? new File(localPath).getName() : fileName;
        return TextUtils.isEmpty(saveDir) ? name : new File(saveDir, name).getPath();
    }

    /** The key of the single chat of two users: the smaller uid first. */
    public static String buildUidKey(long uid1, long uid2) {
        return Math.min(uid1, uid2) + ":" + Math.max(uid1, uid2);
    }

    /** The link the print service reads the picture from. */
    public static String buildPrintUrl(String path) {
        if (path == null) {
            return null;
        }
        return path.contains("://") ? path : Uri.fromFile(new File(path)).toString();
    }

    /** A message whose content is a space file names its space and file in its extension. */
    public static boolean isSpaceMessage(Message message) {
        return message != null && !TextUtils.isEmpty(message.extension("space_id")) && !TextUtils.isEmpty(message.extension("file_id"));
    }

    public static SpaceDo getSpaceDo(Message message) {
        SpaceDo space = new SpaceDo();
        space.spaceId = message.extension("space_id");
        space.fileId = message.extension("file_id");
        space.orgId = message.extension("org_id");
        return space;
    }

    /** Whether the picture of the message is on the device. */
    public static boolean isDownloaded(Message message) {
        MessageContent content = message.messageContent();
        if (content instanceof MessageContent.ImageContent) {
            String url = ((MessageContent.ImageContent) content).url();
            String path = url != null && url.startsWith("file://") ? Uri.parse(url).getPath() : url;
            return path != null && new File(path).exists();
        }
        return false;
    }

    public static boolean isEncryptedMessage(Message message) {
        return message != null && message.messageType() == Message.MessageType.ENCRYPT;
    }

    /** A message of a secret (burn after reading) chat. */
    public static boolean isSecretMessage(Message message) {
        return message != null && "1".equals(message.extension("secret"));
    }

    /** Pictures of plain, not secret, not encrypted messages can take marks. */
    public static boolean isMarkableMessage(Message message) {
        return message != null && message.messageContent() instanceof MessageContent.ImageContent
                && !isEncryptedMessage(message) && !isSecretMessage(message);
    }

    public static boolean isTangleMarkSupported(Message message, boolean burnChat, boolean tangleMarkDisabled) {
        return !burnChat && !tangleMarkDisabled && isMarkableMessage(message);
    }

    /** A message of rich text, as against a plain picture message. */
    public static boolean isRichMessage(Message message) {
        return message != null && message.messageContent() != null
                && message.messageContent().type() != MessageContent.TYPE_IMAGE;
    }

    public static boolean isNewBrowserEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "pic_view_new_browser", false);
    }

    public static boolean isEditSourceEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "pic_view_edit_source", false);
    }

    public static boolean isRealmControlEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "pic_view_realm_control", true);
    }

    public static boolean isSceneControlEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "pic_view_scene_control", false);
    }

    public static boolean isSceneListControlEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "pic_view_scene_list_control", false);
    }
    /** A picture message with collaborative marks (see MessageTypes.getMarkInfo). */
    public static boolean isTangleImage(Message message) {
        return message != null && message.messageContent() instanceof MessageContent.ImageContent && MessageTypes.getMarkInfo(message) != null;
    }

    public static TangleContainerInfo getTangleContainer(Message message) {
        MarkInfo info = MessageTypes.getMarkInfo(message);
        return info == null ? null : new TangleContainerInfo(info.getContainerId(), info.getMarkCount());
    }
    public static boolean isMessage(Object object) {
        return object instanceof Message;
    }

    /** A picture whose file may not be kept elsewhere ("restricted" in its extension). */
    public static boolean isRestricted(PhotoObject photo) {
        return photo != null && photo.extension != null && "true".equals(photo.extension.get("restricted"));
    }
}
