/*
 * Routes the space calls the app makes into pages and the chat's forward page. Most calls build a
 * Bundle and pass it to the private open helper, which joins the page name to the route prefix and
 * hands both to the main module's deep-link opener. The two forward calls go to the chat's forward
 * page instead. The calls this host cannot serve report code "-1" to their listener. The only
 * state is the map of cached file lists, which may be reached from any thread and is copied on the
 * way in and out, so no caller shares a stored list.
 */
package com.alibaba.dingtalk.cspace.space;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.dingtalk.cspacebase.SpaceDownloadListener;
import com.alibaba.dingtalk.cspacebase.constants.CSpaceType;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud-space module as the picture viewer and the chat reach it. Its pages (folder picker,
 * rename, move, comments) open by their routes; printing and the file transfers that need the
 * space server's transfer service answer that they are not available on this host.
 */
public class SpaceInterfaceImpl extends SpaceInterface {
    /**
     * Each route is this prefix followed by a page name such as "save", "move" or "comments"; it
     * is the same prefix as SpaceInterface's own SPACE_PAGE.
     */
    private static final String PAGE = "dingtalk://dingtalkclient/page/space/";
    /** Lists of files that a page hands to the viewer under a key (see putCachedList). */
    private final Map<String, List<SpaceDo>> cachedLists = new ConcurrentHashMap<>();

    /** Keeps a list of files for the page that is opened with its key ("cache_key"). */
    public void putCachedList(String cacheKey, List<SpaceDo> files) {
        // The list is copied, so later changes to the caller's list do not reach the stored one. A
        // second put under the same key replaces the first. A null key or a null list fails here,
        // because ConcurrentHashMap takes no null key and the copy needs a list.
        cachedLists.put(cacheKey, new ArrayList<>(files));
    }

    @Override
    public List<SpaceDo> getCachedList(String cacheKey) {
        // A null key is checked first because ConcurrentHashMap.get throws on a null key. An
        // unknown key also gives null.
        List<SpaceDo> files = cacheKey == null ? null : cachedLists.get(cacheKey);
        // Each caller gets its own copy, so editing the result leaves the cached list unchanged.
        return files == null ? null : new ArrayList<>(files);
    }

    @Override
    public long getOrgIdBySpaceId(String spaceId) {
        // Every space id gives org 0 here, so the forward and move pages opened with this value
        // always receive 0.
        return 0L;
    }

    @Override
    public boolean canShareDirectly(SpaceDo spaceDo) {
        // A null file gives false. Otherwise the answer is true only for the personal, org and
        // group kinds.
        return spaceDo != null && CSpaceType.isSaveSupported(spaceDo.spaceType);
    }

    @Override
    public void shareSpace(SpaceDo spaceDo, Conversation conversation, ApiEventListener<SpaceDo> listener) {
        // No server is called. A given listener hears code "-1" at once.
        unavailable(listener);
    }

    @Override
    public void transferSpaces(Activity activity, Conversation conversation, List<SpaceDo> spaces, CSpaceSourceParam source, ApiEventListener listener) {
        unavailable(listener);
    }

    @Override
    public void downloadFile(CSpaceSourceParam param, SpaceDownloadListener listener) {
        // Unlike the helper unavailable, this calls the listener directly, so the listener must
        // not be null.
        listener.onError("-1", "the space transfer service is not available");
    }

    /** No printer serves this host. */
    @Override
    public boolean isPrintSupported(String spaceId, String extension, boolean image) {
        return false;
    }

    @Override
    public void printImageUrl(String url, String spm, ApiEventListener listener) {
        unavailable(listener);
    }

    @Override
    public void printSpaceFile(String spaceId, String fileId, boolean encrypt, String spm, ApiEventListener listener) {
        unavailable(listener);
    }

    @Override
    public void likeFile(String fileId, int type, String spaceId, ApiEventListener listener) {
        unavailable(listener);
    }

    @Override
    public void saveSpaceFileToSpace(Activity activity, SpaceDo space, long targetOrgId) {
        // The file goes under "data", the same key that saveToDrive in the base class uses.
        Bundle args = file(space);
        args.putLong("target_org_id", targetOrgId);
        // All three save calls open the same "save" page. The page tells them apart by
        // "target_org_id", "uid" or "org_id" in its arguments.
        open(activity, "save", args);
    }

    @Override
    public void saveToPersonalSpace(Activity activity, long uid, String parentPath, String localPath) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putString("parent_path", parentPath);
        args.putString("local_path", localPath);
        open(activity, "save", args);
    }

    @Override
    public void saveToOrgSpace(Activity activity, long orgId, String parentPath, String localPath, int saveOption) {
        Bundle args = new Bundle();
        args.putLong("org_id", orgId);
        args.putString("parent_path", parentPath);
        args.putString("local_path", localPath);
        args.putInt("save_option", saveOption);
        open(activity, "save", args);
    }

    @Override
    public int getSaveOption() {
        // The base class's getTransferOption returns this same 0.
        return 0;
    }

    /** Hands the files to the chat's forward page. */
    @Override
    public void forwardFiles(Activity activity, long orgId, List<SpaceDo> files, Bundle extras) {
        // The extras are copied, so the caller's bundle is not changed. Null extras start an empty
        // bundle.
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        // putParcelableArrayList needs an ArrayList, so the files are copied into one. The files
        // list must not be null.
        args.putParcelableArrayList("space_files", new ArrayList<>(files));
        args.putLong("org_id", orgId);
        IMInterface.getInstance().openForwardPage(activity, args);
    }

    @Override
    public void forwardUrlFile(Activity activity, String fileName, String url, Bundle extras) {
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        args.putString("file_name", fileName);
        args.putString("url", url);
        IMInterface.getInstance().openForwardPage(activity, args);
    }

    @Override
    public void renameFile(Activity activity, long orgId, Bundle bundle, ApiEventListener listener) {
        // The given bundle is copied before "org_id" is added, so it must not be null.
        Bundle args = new Bundle(bundle);
        args.putLong("org_id", orgId);
        open(activity, "rename", args);
    }

    @Override
    public void moveFiles(Activity activity, long orgId, int mode, String spaceId, String parentPath, String targetPath,
            List<SpaceDo> files, ApiEventListener listener, boolean showToast, boolean finishOnDone, String title, String from,
            int from2, boolean keepBoth) {
        // The move page gets the org, the space and a copy of the files under the same keys that
        // forwardFiles uses.
        Bundle args = new Bundle();
        args.putLong("org_id", orgId);
        args.putString("space_id", spaceId);
        args.putParcelableArrayList("space_files", new ArrayList<>(files));
        open(activity, "move", args);
    }

    @Override
    public String getOrgSpace(long orgId) {
        // For example, org 42 gives "org_42".
        return "org_" + orgId;
    }

    @Override
    public void deleteFiles(String spaceId, List<SpaceDo> files) {
        // Turns each SpaceDo into a DentryModel that carries only its space and server id. The
        // path and name stay null.
        List<com.alibaba.alimei.cspace.model.DentryModel> models = new ArrayList<>();
        for (SpaceDo file : files) {
            com.alibaba.alimei.cspace.model.DentryModel model = new com.alibaba.alimei.cspace.model.DentryModel(
                    file.spaceId != null ? file.spaceId : spaceId, null, null);
            model.setServerId(file.fileId);
            models.add(model);
        }
        // The delete task runs as the current account's user, passed as a string.
        String uid = String.valueOf(unnamed.AppContextHolder.getInstance().getAccount().getCurrentUid());
        // The method returns nothing about the task's outcome. The base class's deleteFile reports
        // success to its listener right after this call.
        new unnamed.DentryDeleteTask(uid, models, false).execute();
    }

    @Override
    public void openComments(Activity activity, String fileId, String spaceId, int type, String title) {
        Bundle args = new Bundle();
        args.putString("file_id", fileId);
        args.putString("space_id", spaceId);
        args.putString("title", title);
        open(activity, "comments", args);
    }

    @Override
    public boolean isSpaceEnabled() {
        return true;
    }

    /** No knowledge library (6) is known on this host: every space is a plain one (0). */
    @Override
    public int getSpaceType(String spaceId) {
        return 0;
    }

    @Override
    public void saveMessagesToKnowledgeLib(Activity activity, unnamed.KnowledgeSaveRequest request, ApiEventListener listener) {
        Bundle args = new Bundle();
        args.putString("conversation_id", request.conversationId);
        // The message ids are unboxed into a long array, because Bundle keeps long arrays and not
        // lists of Long.
        args.putLongArray("message_ids", toArray(request.messageIds));
        open(activity, "knowledge_save", args);
    }

    @Override
    public void saveMediaToKnowledgeLib(Activity activity, unnamed.SpaceSaveRequest request, ApiEventListener listener) {
        Bundle args = new Bundle();
        args.putString("conversation_id", request.conversationId);
        args.putLongArray("message_ids", toArray(request.messageIds));
        // This differs from saveMessagesToKnowledgeLib only by the "media_ids" list; both open the
        // "knowledge_save" page.
        args.putStringArrayList("media_ids", new ArrayList<>(request.mediaIds));
        open(activity, "knowledge_save", args);
    }

    /**
     * Copies the list in order, so for example [3, 7] gives {3, 7}. A null element throws when it
     * is unboxed, and an empty list gives an empty array.
     */
    private static long[] toArray(List<Long> ids) {
        long[] array = new long[ids.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = ids.get(i);
        }
        return array;
    }

    private static Bundle file(SpaceDo space) {
        Bundle args = new Bundle();
        args.putParcelable("data", space);
        return args;
    }

    private static void open(Activity activity, String page, Bundle args) {
        // For example, page "move" opens the route prefix followed by "move", with args as the
        // page's arguments.
        MainModuleInterface.getInstance().openDeepLink(activity, Uri.parse(PAGE + page), args);
    }

    private static void unavailable(ApiEventListener listener) {
        // A null listener means the caller wants no answer, so nothing is reported.
        if (listener != null) {
            listener.onException("-1", "not available on this host");
        }
    }

    @Override
    public void sendToConversation(Activity activity, String conversationId, String data, Bundle extras) {
        // Unlike the forward calls, the extras are copied with no fallback for null, so callers
        // must pass a bundle.
        Bundle args = new Bundle(extras);
        args.putString("conversation_id", conversationId);
        args.putString("data", data);
        open(activity, "send_to_conversation", args);
    }

    @Override
    public void sendToContact(Activity activity, Object user, Bundle extras, String data) {
        // The contact is picked on the page, which receives only the extras and the data.
        Bundle args = new Bundle(extras);
        args.putString("data", data);
        open(activity, "send_to_contact", args);
    }

    @Override
    public void sendDentriesToConversation(Activity activity, Bundle bundle) {
        // The caller's bundle is passed on as it is, so its "data" entries reach the page
        // unchanged.
        open(activity, "send_to_conversation", bundle);
    }

    @Override
    public void chooseSpaceFiles(Activity activity, Object user, String action, long orgId) {
        Bundle args = new Bundle();
        // The page uses this action to send the chosen files back on that broadcast.
        args.putString("completed_back_to_target_action", action);
        args.putLong("org_id", orgId);
        open(activity, "choose_files", args);
    }

    @Override
    public void saveToSpace(Activity activity, Bundle bundle) {
        open(activity, "save", bundle);
    }
}
