package com.alibaba.dingtalk.cspacebase.space;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.wukong.im.Conversation;

import java.util.List;

import unnamed.ServiceManager;

/** The cloud-space module's interface to the rest of the app; the app's start registers its implementation. */
public abstract class SpaceInterface {

    public static SpaceInterface getInstance() {
        return ServiceManager.getInstance().getService(SpaceInterface.class);
    }

    /** The org that owns the space; 0 for a personal space. */
    public abstract long getOrgIdBySpaceId(String spaceId);

    /** Whether the file can be shared to a chat as it is, without copying it into the chat's space. */
    public abstract boolean canShareDirectly(SpaceDo spaceDo);

    /** Shares the file to the conversation; the listener hears the shared file. */
    public abstract void shareSpace(SpaceDo spaceDo, Conversation conversation, ApiEventListener<SpaceDo> listener);

    /** Copies the files into the conversation's space; the listener hears each copy. */
    public abstract void transferSpaces(Activity activity, Conversation conversation, List<SpaceDo> spaces,
                                        CSpaceSourceParam source, ApiEventListener listener);

    /** Downloads a cloud-space file; the listener hears its local path. */
    public abstract void downloadFile(com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam param,
                                      com.alibaba.dingtalk.cspacebase.SpaceDownloadListener listener);
    /* The picture viewer's space actions, which the cloud-space module implements. */
    public abstract List<SpaceDo> getCachedList(String cacheKey);

    public abstract boolean isPrintSupported(String spaceId, String extension, boolean image);

    public abstract void printImageUrl(String url, String spm, ApiEventListener listener);

    public abstract void likeFile(String fileId, int type, String spaceId, ApiEventListener listener);

    public abstract void saveSpaceFileToSpace(Activity activity, SpaceDo space, long targetOrgId);

    public abstract void saveToPersonalSpace(Activity activity, long uid, String parentPath, String localPath);

    public abstract void saveToOrgSpace(Activity activity, long orgId, String parentPath, String localPath, int saveOption);

    public abstract int getSaveOption();

    public abstract void forwardFiles(Activity activity, long orgId, List<SpaceDo> files, android.os.Bundle extras);

    public abstract void forwardUrlFile(Activity activity, String fileName, String url, android.os.Bundle extras);

    public abstract void renameFile(Activity activity, long orgId, android.os.Bundle bundle, ApiEventListener listener);

    public abstract void moveFiles(Activity activity, long orgId, int mode, String spaceId, String parentPath, String targetPath,
            List<SpaceDo> files, ApiEventListener listener, boolean showToast, boolean finishOnDone, String title, String from,
            int from2, boolean keepBoth);

    public abstract String getOrgSpace(long orgId);

    public abstract void deleteFiles(String spaceId, List<SpaceDo> files);
    public abstract void printSpaceFile(String spaceId, String fileId, boolean encrypt, String spm, ApiEventListener listener);

    public abstract void openComments(Activity activity, String fileId, String spaceId, int type, String title);
    /** Whether the user may use cloud space. */
    public abstract boolean isSpaceEnabled();

    /** The kind of the space (6, a knowledge library). */
    public abstract int getSpaceType(String spaceId);

    public abstract void saveMessagesToKnowledgeLib(Activity activity, unnamed.KnowledgeSaveRequest request, ApiEventListener listener);

    public abstract void saveMediaToKnowledgeLib(Activity activity, unnamed.SpaceSaveRequest request, ApiEventListener listener);

    /** Sends a space file (its data) to a conversation. */
    public abstract void sendToConversation(Activity activity, String conversationId, String data, android.os.Bundle extras);

    /** Sends a space file to a contact that the user picks. */
    public abstract void sendToContact(Activity activity, Object user, android.os.Bundle extras, String data);

    /** Sends the space entries of the bundle ("data") to a conversation that the user picks. */
    public abstract void sendDentriesToConversation(Activity activity, android.os.Bundle bundle);

    /** Opens the space file chooser; the chosen files come back on the broadcast action. */
    public abstract void chooseSpaceFiles(Activity activity, Object user, String action, long orgId);

    /** Saves the space entries of the bundle ("data") to a space that the user picks. */
    public abstract void saveToSpace(Activity activity, android.os.Bundle bundle);

    /** A space transfer address: the path with the file name and the extra query appended. */
    public String buildTransferUrl(String path, String fileName, String extraQuery) {
        if (path == null) {
            return null;
        }
        return path + (path.contains("?") ? "&" : "?") + "fileName=" + android.net.Uri.encode(fileName)
                + (extraQuery == null ? "" : extraQuery);
    }

    public int getTransferOption() {
        return getSaveOption();
    }

    /** Saves the file at url into the user's own space (the bundle may name "parent_path"). */
    public void transferToPersonalSpace(android.content.Context context, long uid, android.os.Bundle bundle, String url) {
        if (context instanceof Activity) {
            saveToPersonalSpace((Activity) context, uid, bundle.getString("parent_path", "/"), url);
        }
    }

    public void transferToOrgSpace(android.content.Context context, long orgId, android.os.Bundle bundle, String url, int option) {
        if (context instanceof Activity) {
            saveToOrgSpace((Activity) context, orgId, bundle.getString("parent_path", "/"), url, option);
        }
    }

    public void saveMessagesToSpace(android.content.Context context, unnamed.KnowledgeSaveRequest request, ApiEventListener listener) {
        if (context instanceof Activity) {
            saveMessagesToKnowledgeLib((Activity) context, request, listener);
        }
    }

    /* The chat's file cards ask the cloud space for the following; its pages open by their routes. */

    private static final String SPACE_PAGE = "dingtalk://dingtalkclient/page/space/";
    private static final java.util.List<String> IMAGE_TYPES = java.util.Arrays.asList("image", "jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final java.util.List<String> EDITABLE_TYPES = java.util.Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    private static void openPage(Activity activity, String page, android.os.Bundle args) {
        com.alibaba.dingtalk.launcherbase.MainModuleInterface.getInstance().openDeepLink(activity,
                android.net.Uri.parse(SPACE_PAGE + page), args);
    }

    public boolean isImageType(String fileType) {
        return fileType != null && IMAGE_TYPES.contains(fileType.toLowerCase(java.util.Locale.ROOT));
    }

    /** Everything but folders and files without a kind has a preview. */
    public boolean isPreviewSupported(String fileType) {
        return !android.text.TextUtils.isEmpty(fileType) && !"folder".equals(fileType);
    }

    /** No cloud desktop runs on this host. */
    public boolean isWuYingSupported(long conversationId, String fileType) {
        return false;
    }

    /** The title (the name) and description (folder or file) of a link card; null without a name. */
    public unnamed.FileTextInfo getLinkTextInfo(com.alibaba.android.dingtalkbase.models.dos.space.SpaceLinkDo link) {
        if (link == null || android.text.TextUtils.isEmpty(link.fileName)) {
            return null;
        }
        android.content.Context context = unnamed.AppContextHolder.getInstance().getContext();
        return new unnamed.FileTextInfo(link.fileName, "folder".equals(link.fileType)
                ? context.getString(unnamed.StringRes4.dt_im_open_folder) : link.fileExtension);
    }

    public int getFileIconRes(String fileName, String extension) {
        if ("folder".equals(extension)) {
            return unnamed.ImChatCardDrawables.cspace_folder_icon;
        }
        return "eml".equals(extension) ? unnamed.ImChatCardDrawables.file_eml : unnamed.ImChatCardDrawables.file_unkonwn;
    }

    /** Documents, sheets, slides and texts can be edited online (1), not when encrypted (0); other kinds never (-1). */
    public unnamed.SpaceOperateState getOperateState(String fileType, boolean encryptedMessage, boolean encryptedFile) {
        String label = unnamed.ResourceUtils.getString(unnamed.StringRes4.dt_cspace_edit_tip);
        if (fileType == null || !EDITABLE_TYPES.contains(fileType.toLowerCase(java.util.Locale.ROOT))) {
            return new unnamed.SpaceOperateState(-1, label);
        }
        return new unnamed.SpaceOperateState(encryptedMessage || encryptedFile ? 0 : 1, label);
    }

    public unnamed.SpaceOperateState getEditOperateState(String extension, int scene, boolean encrypted) {
        return getOperateState(extension, encrypted, false);
    }

    /** The time of an edit, as the chat's cards show it ("5 minutes ago"). */
    public String formatTime(long time) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public int getSpaceType(Conversation conversation) {
        return getSpaceType(unnamed.SpaceUtils.getConversationSpaceId(conversation));
    }

    public void openSpace(android.content.Context context) {
        if (context instanceof Activity) {
            openPage((Activity) context, "home", new android.os.Bundle());
        }
    }

    /** Opens the linked folder (or file's folder) of a link card. */
    public void openLinkFolder(Activity activity, unnamed.SpaceOpenParams params) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("space_id", params.spaceLinkDo == null ? null : params.spaceLinkDo.spaceId);
        args.putString("file_id", params.spaceLinkDo == null ? null : params.spaceLinkDo.fileId);
        openPage(activity, "folder", args);
    }

    /** Opens the linked file of a link card in the file preview. */
    public void openLinkFile(Activity activity, unnamed.SpaceOpenParams params) {
        if (params.spaceLinkDo == null) {
            return;
        }
        unnamed.SpacePreviewParams preview = new unnamed.SpacePreviewParams();
        SpaceDo file = new SpaceDo();
        file.spaceId = params.spaceLinkDo.spaceId;
        file.fileId = params.spaceLinkDo.fileId;
        file.fileName = params.spaceLinkDo.fileName;
        preview.setSpaceDo(file);
        preview.setSource(params.source);
        previewFile(activity, preview);
    }

    /** Opens a chat's file in the file preview: the space server's copy of it, with the chat's extras. */
    public void previewFile(Activity activity, unnamed.SpacePreviewParams params) {
        com.alibaba.alimei.cspace.model.DentryModel dentry = new com.alibaba.alimei.cspace.model.DentryModel(
                params.spaceDo.spaceId, "/", params.spaceDo.fileName);
        dentry.setServerId(params.spaceDo.fileId);
        unnamed.DentryPreviewHelper.navToPreviewV1(activity, dentry, params.extras, null);
    }

    /** Asks the space server for a file. */
    public void fetchDentry(unnamed.DentryFetchParams params, ApiEventListener<com.alibaba.alimei.cspace.model.DentryModel> listener) {
        com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2 param = new com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2();
        param.spaceId = params.spaceId;
        param.id = params.fileId;
        unnamed.CSpaceApi.getInstance().infoDentry(param, listener);
    }

    /** Whether the user may see the file: the space server gives it to them. */
    public void checkFileVisible(Activity activity, unnamed.FileVisibilityParams params, ApiEventListener<Boolean> listener) {
        fetchDentry(new unnamed.DentryFetchParams(params.spaceId, params.fileId), new ApiEventListener<com.alibaba.alimei.cspace.model.DentryModel>() {
            @Override
            public void onDataReceived(com.alibaba.alimei.cspace.model.DentryModel data) {
                listener.onDataReceived(data != null);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onDataReceived(false);
            }
        });
    }

    /** Opens the online editor's page of the file. */
    public void startOnlineEdit(Activity activity, unnamed.OnlineEditParams params, ApiEventListener<Void> listener) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("space_id", params.spaceId);
        args.putString("file_id", params.fileId);
        args.putString("file_name", params.fileName);
        args.putString("conversation_id", params.conversationId);
        openPage(activity, "online_edit", args);
        listener.onDataReceived(null);
    }

    /** Asks the members who edit a file to close it: the page that sends them the request. */
    public void remindOnlineCollaborator(Activity activity, RemindOnlineCollaboratorArgs args) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("conversation_id", args.conversationId);
        extras.putString("file_id", args.objectId);
        openPage(activity, "remind_collaborators", extras);
    }

    public void remindCreator(Activity activity, long creatorId) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putLong("uid", creatorId);
        openPage(activity, "remind_collaborators", extras);
    }

    public void deleteFile(String spaceId, String fileId, ApiEventListener listener) {
        SpaceDo file = new SpaceDo();
        file.spaceId = spaceId;
        file.fileId = fileId;
        deleteFiles(spaceId, java.util.Collections.singletonList(file));
        if (listener != null) {
            listener.onDataReceived(null);
        }
    }

    /** Saves the message's file to the user's drive: the space's save page, with the file. */
    public void saveToDrive(Activity activity, Conversation conversation, com.alibaba.wukong.im.Message message, ApiEventListener<Object> listener) {
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("data", unnamed.MessageTypes.getSpaceDo(message));
        args.putString("conversation_id", conversation == null ? null : conversation.conversationId());
        saveToSpace(activity, args);
    }

    /** No cloud desktop runs on this host. */
    public void openByWuYing(Activity activity, unnamed.WuYingOpenParams params, ApiEventListener<Void> listener) {
        listener.onException("-1", "the cloud desktop is not available on this host");
    }
}
