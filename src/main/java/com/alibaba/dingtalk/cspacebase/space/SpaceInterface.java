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
}
