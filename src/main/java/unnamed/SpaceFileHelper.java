package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.wukong.im.Message;

import java.util.List;

/**
 * Reads the state of a chat's cloud-space file from its fields: the security scan (virus,
 * malicious), the content check, the audit encryption, the preview and download restrictions, and
 * whether the file was added to a knowledge library or the drive.
 */
public final class SpaceFileHelper {
    private SpaceFileHelper() {
    }

    /** Fills what the file of a message leaves out from the message: its conversation. */
    public static void checkSpaceDo(SpaceDo spaceDo, Message message) {
        if (spaceDo != null && TextUtils.isEmpty(spaceDo.cid) && message != null && message.conversation() != null) {
            spaceDo.cid = message.conversation().conversationId();
        }
    }

    public static SpaceDo resolveSpaceDo(SpaceDo spaceDo, Message message) {
        checkSpaceDo(spaceDo, message);
        return spaceDo;
    }

    public static int getFileIconRes(SpaceDo spaceDo) {
        return SpaceInterface.getInstance().getFileIconRes(spaceDo.fileName, spaceDo.fileType);
    }

    /** The scan found a virus (securityStatus 1). */
    public static boolean isVirusFile(SpaceDo spaceDo) {
        return spaceDo != null && spaceDo.securityStatus == 1;
    }

    /** The scan found malicious content (securityStatus 2). */
    public static boolean isMaliciousFile(SpaceDo spaceDo) {
        return spaceDo != null && spaceDo.securityStatus == 2;
    }

    public static boolean isUnsafeFile(SpaceDo spaceDo) {
        return isVirusFile(spaceDo) || isMaliciousFile(spaceDo);
    }

    /** The content check runs (contentStatus 1). */
    public static boolean isContentChecking(SpaceDo spaceDo) {
        return spaceDo != null && spaceDo.contentStatus == 1;
    }

    /** The content check refused the file (contentStatus 2). */
    public static boolean isContentCheckDenied(SpaceDo spaceDo) {
        return spaceDo != null && spaceDo.contentStatus == 2;
    }

    /** A file that can't be used: unsafe, or refused by the content check. */
    public static boolean isUnavailable(SpaceDo spaceDo) {
        return isUnsafeFile(spaceDo) || isContentCheckDenied(spaceDo);
    }

    /** A file that the org's audit encrypted: it shows its status hint. */
    public static boolean isAuditEncrypted(SpaceDo spaceDo) {
        return spaceDo != null && spaceDo.auditEncrypted;
    }

    public static String getStatusHint(SpaceDo spaceDo) {
        return spaceDo == null ? null : spaceDo.statusHint;
    }

    public static boolean isPreviewRestricted(SpaceDo spaceDo) {
        return spaceDo != null && spaceDo.previewForbidden;
    }

    public static boolean isDownloadRestricted(SpaceDo spaceDo) {
        return spaceDo != null && spaceDo.downloadForbidden;
    }

    /** Thumbnails of chat files are turned off for everyone (switch "f_cspace_thumbnail_disabled")... */
    public static boolean isThumbnailDisabled() {
        return ConfigManager3.getInstance().isEnabled("f_cspace_thumbnail_disabled");
    }

    /** ...unless the user is on the list that keeps them ("f_cspace_thumbnail_whitelist"). */
    public static boolean isThumbnailWhitelisted() {
        return ConfigManager3.getInstance().isEnabled("f_cspace_thumbnail_whitelist");
    }

    public static List<String> getSubTitles(SpaceDo spaceDo) {
        return spaceDo == null ? null : spaceDo.subTitles;
    }

    /** The colour of the file's subtitle at the index ("#RRGGBB" in subTitleColors), else the weak text colour. */
    public static int getSubTitleColor(SpaceDo spaceDo, int index) {
        List<String> colors = spaceDo == null ? null : spaceDo.subTitleColors;
        if (colors != null && index < colors.size() && !TextUtils.isEmpty(colors.get(index))) {
            try {
                return Color.parseColor(colors.get(index));
            } catch (IllegalArgumentException e) {
                ImLogger.error("SpaceFileHelper", "bad subtitle colour ", colors.get(index));
            }
        }
        return ResourceUtils.getColor(ResColor.ui_common_level3_base_color);
    }

    public static boolean isAddedToDoc(KnowledgeDocInfo docInfo, DriveFileInfo driveInfo) {
        return docInfo != null && docInfo.isAdded();
    }

    public static boolean isAddedToDrive(KnowledgeDocInfo docInfo, DriveFileInfo driveInfo) {
        return !isAddedToDoc(docInfo, driveInfo) && driveInfo != null && driveInfo.isSaved();
    }

    public static boolean isAddedToAny(KnowledgeDocInfo docInfo, DriveFileInfo driveInfo) {
        return isAddedToDoc(docInfo, driveInfo) || isAddedToDrive(docInfo, driveInfo);
    }
}
