/*
 * Supplies static helpers that chat file cards call to bind file and file-link messages into views
 * and to act on taps on them. The binding methods read a SpaceDo or SpaceLinkDo together with the
 * Message, check gray-release flags and file states, and then fill icons, names, subtitles, status
 * rows, thumbnails and operation bars. The operation binders collect entries in order, then hand
 * the first two to bindOperationButtons or the whole list to the V2 view. Tap handlers log
 * tracking events, mark the message opened or read in most paths, and call SpaceInterface with an
 * ApiEventListener passed through CallbackWrapper.wrap. Opening a file follows a fixed chain:
 * build bundle extras, track the open, then either fetch the dentry and show the unsafe-file
 * dialog or open the preview. Shared static state is two caches plus the time of the last
 * unsafe-file dialog, which is used to throttle repeat dialogs.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.models.dos.space.I18nTexts;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDoAction;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceLinkDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.MakeupImageView;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkbase.widgets.views.MsgItemOperationsView;
import com.alibaba.android.dingtalkim.base.model.MsgDisplayType;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.imtools.MessageCountDownManager;
import com.alibaba.android.dingtalkim.nav.biz.safe.ChatSafeFeatureManager;
import com.alibaba.android.dingtalkim.space.SpaceFileBizTypeEnum;
import com.alibaba.android.dingtalkim.views.MsgItemOperationsViewV2;
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment;
import com.alibaba.android.dingtalkui.icon.DtIconFontTextView;
import com.alibaba.dingtalk.cspacebase.constants.CSpaceType;
import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate;
import com.alibaba.dingtalk.cspacebase.space.RemindOnlineCollaboratorArgs;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.impl.MediaIdManagerWrapper;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.utils.UrlUtil;
import com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator;
import com.alibaba.laiwang.photokit.rules.TFSImageStrategy;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SpaceFileHelper;
import unnamed.SpaceOpenParams;
import unnamed.FileVisibilityParams;
import unnamed.ImChatCardDrawables;
import unnamed.SpaceSourceHelper;
import unnamed.MessageContentHelper;
import unnamed.MediaUrlResolver;
import unnamed.ToastUtils;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.SpacePreviewParams;
import unnamed.ClickCountWording;
import unnamed.TextEllipsizeUtils;
import unnamed.CardViewIds;
import unnamed.ImLogger;
import unnamed.ConfigManager3;
import unnamed.ActionSheetItemStyle;
import unnamed.OnlineEditParams;
import unnamed.ChatTracker;
import unnamed.AuthEntityHelper;
import unnamed.NumberParser;
import unnamed.MessageEncryptManager;
import unnamed.DentryFetchParams;
import unnamed.DriveNavigator;
import unnamed.MessageChecker;
import unnamed.PicCacheManager;
import unnamed.ClickTracker;
import unnamed.SpaceAuditInterceptor;
import unnamed.ChatResIds;
import unnamed.MessageTypes;
import unnamed.KnowledgeDocInfo;
import unnamed.StringRes4;
import unnamed.AppContextHolder;
import unnamed.TransferSourceHelper;
import unnamed.ImLogger2;
import unnamed.CollectionUtils;
import unnamed.KnowledgeSaveRequest;
import unnamed.ResColor;
import unnamed.StringUtils4;
import unnamed.MessageSafetyChecker;
import unnamed.DriveFileInfo;
import unnamed.SpaceOperateState;
import unnamed.WuYingOpenParams;
import unnamed.ImGrayUtil;
import unnamed.CallbackWrapper;

/**
 * 聊天消息中关于Space的ViewHolder的辅助类
 */
public class UserSpaceViewHolderHelper {

    /**
     * Maps a key of the form "spaceId:fileId" to the auth JSON string that getFileExtraInfo builds
     * for that file, so the JSON is built once per file. clearFileExtraCache empties it. Keys come
     * from String.valueOf, so a null id still produces a key, for example "null:abc".
     */
    public static final Map<String, String> fileExtraCache = new HashMap<>();

    /**
     * Maps a raw file name to the ellipsized text that TextEllipsizeUtils produced for it. The key
     * is only the name, so once a name is cached, the same shortened text is reused for that name
     * in any TextView, whatever that view's width.
     */
    public static Map<String, String> fileNameEllipsisCache = new HashMap<>();

    /**
     * Holds the ActivityUtils.currentTime value at which showVirusFileDialog last passed its
     * throttle. The next dialog is suppressed until at least 1000 ms have passed since this value.
     * It starts at 0, so the first dialog is never blocked.
     */
    public static long lastDialogShowTime = 0L;

    /**
     * Thumbnails need two things: the config flag must be on, and the message must be non-null and
     * not in an encrypted conversation. A null message returns false, and so does any message when
     * the flag is off.
     */
    public static boolean canShowThumbnail(Message message) {
        // 加密会话不显示缩略图
        if (!isThumbnailEnabled()) {
            return false;
        }
        return null != message && !ConversationUtils.isEncryptedConversation(message.conversation());
    }

    public static boolean isThumbnailEnabled() {
        // Reads the feature switch for thumbnails in file bubbles. When it is off,
        // canShowThumbnail returns false before the message is looked at.
        return ConfigManager3.getInstance().isEnabled("f_cspace_file_bubble_show_thumbnail");
    }

    /**
     * 是否展示文件的上传进度
     */
    public static boolean shouldShowUploadProgress(Message message) {
        // Upload progress needs the config switch to be on. Even then, only the ToSpace and
        // ToEncryptedFile display types qualify, and every other display type returns false.
        if (!ConfigManager3.getInstance().isEnabled("f_space_message_upload_progress_enable")) {
            return false;
        }

        // The display type is taken from MessageContentHelper rather than from the message content
        // type number, so both the plain and the encrypted file types are matched here.
        MsgDisplayType type = MessageContentHelper.getDisplayType(message);
        return type == MsgDisplayType.ToSpace || type == MsgDisplayType.ToEncryptedFile;
    }

    public static void onSpaceLinkEditClick(Activity activity,
                                            Message message,
                                            SpaceLinkDo spaceLinkDo,
                                            View view) {
        // Two events are logged before anything else: a per-message click through ClickTracker and
        // a named control click. Logging happens even if onlineEditSpaceLink then returns early on
        // a null spaceLinkDo.
        ClickTracker.trackClick(activity, message);
        CallbackWrapper.getTracker().ctrlClicked("dt_space_link_bubble_edit");
        onlineEditSpaceLink(spaceLinkDo, message, activity);
    }

    public static void onSpaceLinkOpenFolderClick(Activity activity,
                                                  Message message,
                                                  SpaceLinkDo spaceLinkDo,
                                                  View view) {
        // Tracking runs before the null check, so a tap is counted even when spaceLinkDo is null
        // and nothing opens.
        ClickTracker.trackClick(activity, message);
        CallbackWrapper.getTracker().ctrlClicked("dt_space_link_bubble_open_folder");
        if (spaceLinkDo == null) {
            return;
        }
        // A folder link goes through openSpaceLinkFile, which marks the message read and calls
        // openLinkFolder. A file link is opened directly with openLinkFile. Any other fileType
        // value does nothing after tracking.
        if (TextUtils.equals(spaceLinkDo.fileType, "folder")) {
            openSpaceLinkFile(spaceLinkDo, message, activity);
            return;
        }

        if (TextUtils.equals(spaceLinkDo.fileType, "file")) {
            SpaceOpenParams spaceOpenParams = new SpaceOpenParams();
            spaceOpenParams.setSpaceLinkDo(spaceLinkDo);
            // The source records the message and the PREVIEW operation, so the receiving page
            // knows where the open came from.
            spaceOpenParams.setSource(SpaceSourceHelper.fromMessage(message, EnumCSpaceSourceOperate.PREVIEW));
            SpaceInterface.getInstance().openLinkFile(activity, spaceOpenParams);
        }
    }

    public static void onSpaceDocOpenClick(Activity activity,
                                   Message message,
                                   KnowledgeDocInfo docInfo,
                                   View view) {
        // The doc-open event is logged, then openKnowledgeLibFile marks the message opened and
        // checks visibility before showing the doc URL.
        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_doc");

        openKnowledgeLibFile(activity, message, docInfo);
    }

    public static void onSpaceDriveOpenClick(Message message,
                                             Activity activity,
                                             View view) {
        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_drive");
        // The message is marked opened before navigation, so the card's opened state is updated
        // even if DriveNavigator cannot open anything.
        MessageChecker.markOpened(message);
        DriveNavigator.openDrive(activity, message);
    }

    public static void onSaveToKnowledgeLibClick(Message message, Activity activity, View view) {
        // Tracks against the conversation rather than the message, then marks the message opened
        // and starts the save request in addFileToSpace. bindSpaceLinkOperationsV2 uses this entry
        // for its "add to" button.
        ChatTracker.trackConversationClick(message.conversation(), "dt_space_bubble_save_to_knowledgeLib");
        MessageChecker.markOpened(message);
        addFileToSpace(activity, message);
    }

    /**
     * Shows a two-item bottom sheet: item 0 opens the place where the file was already added, and
     * item 1 adds it somewhere else. The position indices are passed as which to
     * onOpenActionSheetItemClick, so the order of the items.add calls must match the switch cases
     * there.
     */
    public static void showOpenActionSheet(Activity activity,
                                           final KnowledgeDocInfo docInfo,
                                           final DriveFileInfo driveInfo,
                                           final Message message,
                                           View view) {
        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_show_actions");
        // Raw List because DtActionSheetItemBuilder objects are passed straight into setItems; the
        // capacity of 2 matches the two items added below.
        List items = new ArrayList<>(2);
        items.add(new DtActionSheetItemBuilder(activity)
                .setStyle(new ActionSheetItemStyle())
                .setContentText(StringRes4.dt_open_file_added_place));
        items.add(new DtActionSheetItemBuilder(activity)
                .setStyle(new ActionSheetItemStyle())
                .setContentText(StringRes4.dt_add_file_to_other_place));

        // The activity is cast to DingtalkBaseActivity to get its support FragmentManager. An
        // Activity of any other type throws ClassCastException here.
        DtBottomSheetDialogFragment.Builder builder = new DtBottomSheetDialogFragment.Builder(activity,
                ((DingtalkBaseActivity) activity).getSupportFragmentManager());
        ((DtBottomSheetDialogFragment.Builder) builder
                .setItems(items, (dialog, which) -> onOpenActionSheetItemClick(docInfo, driveInfo, activity, message, dialog, which))
                .setCancelable(true))
                .setOnCancelListener(dialog -> onOpenActionSheetCancel(dialog));
        // Cancelling the sheet only logs a debug line through onOpenActionSheetCancel; no file
        // action runs.
        builder.show();
    }

    public static void onSaveToKnowledgeLibTapped(Message message, Activity activity, View view) {
        // Same three steps as onSaveToKnowledgeLibClick. This is the entry used by the "add to"
        // button in bindFileOperationsV2.
        ChatTracker.trackConversationClick(message.conversation(), "dt_space_bubble_save_to_knowledgeLib");
        MessageChecker.markOpened(message);
        addFileToSpace(activity, message);
    }

    public static void onOnlineEditClick(Activity activity,
                                         Message message,
                                         SpaceDo spaceDo,
                                         String sceneId,
                                         AbsChatViewHolder.OnItemListener listener,
                                         View v) {
        // Tracks first, then starts editing, and only afterwards marks the message opened.
        // startOnlineEdit sends its request asynchronously, so markOpened runs before any edit
        // result comes back.
        ClickTracker.trackClick(activity, message);
        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_online_edit");
        startOnlineEdit(spaceDo, message, activity, sceneId, listener);
        MessageChecker.markOpened(message);
    }

    public static void onOpenByWuYingClick(Activity activity,
                                           Message message,
                                           SpaceDo spaceDo,
                                           View v) {
        // After the clicks are tracked, openByWuYing sends the request; the message is marked
        // opened right after, whatever the request's outcome.
        ClickTracker.trackClick(activity, message);
        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_by_wuying");

        openByWuYing(activity, message, spaceDo);
        MessageChecker.markOpened(message);
    }

    public static void onDownloadClick(Activity activity, Message message, AbsUserMsgHolder holder, View view) {
        // With a holder, the download goes through openMessageWithCountDown, which also marks the
        // message read and can start the holder's countdown. Without one, the file opens directly
        // with no read or countdown handling.
        ClickTracker.trackClick(activity, message);
        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_download");
        if (holder != null) {
            // 有holder时走倒计时逻辑
            openMessageWithCountDown(activity, message, holder, holder.countDownTime, true);
        } else {
            openMessageFile(activity, message, true);
        }
    }

    /**
     * which is the tapped row from showOpenActionSheet. Row 0 opens the existing place, preferring
     * a knowledge-lib doc over a drive copy; if neither is recorded, it only logs. Row 1 saves the
     * file again. Any other value is ignored.
     */
    public static void onOpenActionSheetItemClick(KnowledgeDocInfo docInfo, DriveFileInfo driveInfo, Activity activity, Message message, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_show_actions_open");
                // Checked in order: doc first, then drive. A file recorded in both places
                // therefore opens as a doc.
                if (SpaceFileHelper.isAddedToDoc(docInfo, driveInfo)) {
                    openKnowledgeLibFile(activity, message, docInfo);
                } else if (SpaceFileHelper.isAddedToDrive(docInfo, driveInfo)) {
                    MessageChecker.markOpened(message);
                    DriveNavigator.openDrive(activity, message);
                } else {
                    ImLogger2.log("im", null, "open knowledgeLib exception");
                }
                break;
            case 1:
                CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_show_actions_save");
                MessageChecker.markOpened(message);
                addFileToSpace(activity, message);
                break;
            default:
                break;
        }
    }

    /**
     * The cancel handler only writes a debug log; no state is rolled back because nothing was
     * started.
     */
    public static void onOpenActionSheetCancel(DialogInterface dialog) {
        ImLogger.d("UserSpaceViewHolderHelper", "onCancel dialog.");
    }

    /**
     * A null message gives a null conversation, so openSpaceFileForConversation takes its logging
     * branch and opens nothing.
     */
    public static void openMessageSpaceFile(Activity activity, Message message, boolean isDownload) {
        Conversation conversation = (message == null ? null : message.conversation());
        openSpaceFileForConversation(activity, message, conversation, isDownload);
    }

    /**
     * Opens a file message's preview with conversation-specific extras. Before the preview it runs
     * the audit interceptor, the safe-feature manager and the message safety check, and unsafe
     * files get a warning dialog instead. The message, the conversation and the message content
     * must all be non-null; otherwise it only logs.
     */
    public static void openSpaceFileForConversation(Activity activity, Message message, Conversation conversation,
                                                    boolean isDownload) {
        if (message != null && conversation != null && message.messageContent() != null) {
            // The SpaceDo comes from MessageTypes.getSpaceDo, while openSpaceFileWithBizType uses
            // MessageContentHelper.getSpaceContent. The two entry points can therefore accept
            // different content.
            SpaceDo spaceDo = MessageTypes.getSpaceDo(message);
            if (spaceDo == null) {
                ImLogger2.log("im", "UserSpaceViewHolderHelper", "spaceDo is null");
                return;
            }

            // The audit interceptor can end the open before any bundle is built or any tracking is
            // sent, so an intercepted file leaves no open event.
            if (SpaceAuditInterceptor.getInstance().intercept(spaceDo)) {
                // 拦截安全审计相关
                return;
            }

            long conversationId = ConversationUtils.getConversationLongId(conversation);
            // Collects the extras the preview receives: the transfer source, the conversation
            // owner id, the read-only and watermark flags from the conversation extension, the
            // burn-chat flag and, for encrypted audio, its duration.
            Bundle bundle = new Bundle();
            bundle.putString("space_transfer_src", TransferSourceHelper.getTransferSource(conversation));
            bundle.putLong("space_conversation_owner_id", conversation.getOwnerId());
            // The read-only and watermark values are copied only when the extension map exists. A
            // missing key is still put, with the value Map.get returned for it.
            if (conversation.extension() != null) {
                bundle.putString("doc_readonly", conversation.extension().get("doc_readonly"));
                bundle.putString("watermark", conversation.extension().get("watermark"));
            }
            // burnChat is true only when the conversation tag equals 4; any other tag stores
            // false.
            bundle.putBoolean("burnChat", conversation.tag() == 4 ? true : false);
            // Both tests are needed: the type number selects encrypted audio, and the instanceof
            // guards the cast that reads duration().
            if (message.messageContent().type() == 204
                    && (message.messageContent() instanceof MessageContent.EncryptAudioContent)) {
                bundle.putLong("duration", ((MessageContent.EncryptAudioContent) message.messageContent()).duration());
            }

            // Set unconditionally in this path. openSpaceFileWithBizType never puts this key.
            bundle.putBoolean("intent_key_encrypt_file_force_send_read", true);

            // Called after all keys are in place and before the bundle is handed on, so anything
            // this call writes to the bundle reaches the preview.
            ChatSafeFeatureManager.INSTANCE.handleOpenSpaceFile(conversation, message, bundle);

            // Tracking runs before the unsafe check, so opening a virus or malicious file is also
            // counted as an open.
            trackOpenFileClick(spaceDo);
            // 不安全文件弹窗提示
            if (SpaceFileHelper.isUnsafeFile(spaceDo)) {
                // Unsafe files never reach the preview here. Instead the dentry is fetched from
                // the server and a dialog is shown, which may offer deletion.
                fetchDentryAndShowUnsafeDialog(activity, spaceDo);
            } else {
                // Passing true to the safety checker lets it stop the open. Only files that passed
                // the unsafe check get this second check.
                if (MessageSafetyChecker.intercept(message, true)) {
                    // 安全检测拦截
                    return;
                }
                openSpacePreview(activity, conversation, message, spaceDo, conversationId, bundle, isDownload);
            }
        } else {
            ImLogger2.log("im", "UserSpaceViewHolderHelper", "message is not DingtalkMessage");
        }
    }

    /**
     * Opens a file and, if the current user is reading someone else's message for the first time,
     * marks it read and starts the holder's countdown. A null activity or holder returns before
     * anything, including markOpened. The message itself must be non-null because it is
     * dereferenced.
     */
    public static void openMessageWithCountDown(Activity activity, Message message, AbsChatViewHolder holder, long countDown, boolean isDownload) {
        if (activity == null || holder == null) {
            return;
        }
        MessageChecker.markOpened(message);
        // Example: a receiver taps an unread message, so read() runs and the holder counts down
        // from what MessageCountDownManager computes from countDown. The sender tapping their own
        // message, or anyone tapping an already-read one, starts no countdown, and the file still
        // opens.
        if (!message.iHaveRead() && AppContextHolder.getInstance().getUserContext().getCurrentUid() != message.senderId()) {
            // read() runs before getCountDownTime, so the manager sees the message already marked
            // read.
            message.read();
            long countdownTime = MessageCountDownManager.getInstance().getCountDownTime(message, countDown);
            holder.startCountDown(countdownTime);
        }
        openMessageFile(activity, message, isDownload);
    }

    /**
     * 开启文件预览页面
     *
     * @param activity             上下文
     * @param message              消息
     * @param conversation         会话（消息已经删除后再进行预览，需要额外传目标conversation）
     * @param spaceFileBizTypeEnum 文件预览页面的类型
     * @param isDownload           是否是下载
     */
    public static void openSpaceFileWithBizType(Activity activity,
                                                Message message,
                                                Conversation conversation,
                                                SpaceFileBizTypeEnum spaceFileBizTypeEnum,
                                                boolean isDownload) {
        // A null activity returns before any tracking or bundle work.
        if (activity == null) {
            return;
        }

        // Only SpaceDo content opens here. SpaceLinkDo content, or any other content, returns
        // silently.
        Object contentObject = MessageContentHelper.getSpaceContent(message);
        if (!(contentObject instanceof SpaceDo)) {
            return;
        }

        // The explicit conversation wins because the message may already be deleted. Without one,
        // the message's own conversation is used, and if that is also null nothing opens.
        Conversation targetConversation = conversation == null ? message.conversation() : conversation;
        if (targetConversation == null) {
            return;
        }

        SpaceDo spaceDo = (SpaceDo) contentObject;
        long conversationId = ConversationUtils.getConversationLongId(targetConversation);
        Bundle bundle = new Bundle();
        bundle.putString("space_transfer_src", TransferSourceHelper.getTransferSource(targetConversation));
        bundle.putLong("space_conversation_owner_id", targetConversation.getOwnerId());
        // Unlike openSpaceFileForConversation, this path passes the conversation tag itself as a
        // long instead of a burn-chat boolean.
        bundle.putLong("intent_key_conversation_tag", targetConversation.tag());
        // is_space_admin is put only when a current profile exists. It is true exactly when the
        // current uid equals the conversation owner id, so with no profile the key is absent
        // rather than false.
        UserProfileObject userProfileObject = ContactInterface.getInstance().getCurrentUserProfile();
        if (userProfileObject != null) {
            bundle.putBoolean("is_space_admin", (targetConversation.getOwnerId() == userProfileObject.uid));
        }

        if (targetConversation.extension() != null) {
            bundle.putString("doc_readonly", targetConversation.extension().get("doc_readonly"));
            bundle.putString("watermark", targetConversation.extension().get("watermark"));
        }

        // 转发的视频卡片以安全预览类型打开
        if (ImGrayUtil.isForwardVideoSafePreviewEnabled()
                && (SpaceFileBizTypeEnum.FORWARD_VIDEO_PREVIEW == spaceFileBizTypeEnum)) {
            bundle.putString("space_preview_type", "safe");
        }

        ChatSafeFeatureManager.INSTANCE.handleOpenSpaceFile(targetConversation, message, bundle);

        // A cid already on the SpaceDo is kept; only an empty one is filled from the conversation.
        // This writes into the SpaceDo taken from the message content, so later readers of that
        // object see the filled cid.
        String cid = targetConversation.conversationId();
        if (TextUtils.isEmpty(spaceDo.cid)) {
            spaceDo.cid = cid;
        }
        // privateTag 1 adds an extra tracking event here; bindFileIcon uses the same value to pick
        // the eml icon.
        if (spaceDo.privateTag == 1) {
            CallbackWrapper.getTracker().ctrlClicked("chat_mail_read_click");
        }

        // Unlike openSpaceFileForConversation, this path runs neither the audit interceptor nor
        // MessageSafetyChecker before choosing between the unsafe dialog and the preview.
        trackOpenFileClick(spaceDo);
        if (SpaceFileHelper.isUnsafeFile(spaceDo)) {
            fetchDentryAndShowUnsafeDialog(activity, spaceDo);
        } else {
            openSpacePreview(activity, targetConversation, message, spaceDo, conversationId, bundle, isDownload);
        }
    }

    /**
     * A null message gives a null conversation, which leaves openSpaceFileWithBizType to use
     * message.conversation(). The biz type is null, so the safe preview type is never set from
     * here.
     */
    public static void openMessageFile(Activity activity, Message message, boolean isDownload) {
        Conversation conversation = (message == null ? null : message.conversation());
        openSpaceFileWithBizType(activity, message, conversation, null, isDownload);
    }

    /**
     * 打开文件预览页
     */
    public static void openSpacePreview(Activity activity,
                                        Conversation conversation,
                                        Message message,
                                        SpaceDo spaceDo,
                                        long conversationId,
                                        Bundle bundle,
                                        boolean isDownload) {
        // Wraps the file, ids, extras and source into preview params and hands them to
        // SpaceInterface. message and conversation must be non-null because both are dereferenced.
        SpacePreviewParams param = new SpacePreviewParams();
        param.setSpaceDo(spaceDo);
        param.setConversationLongId(conversationId);
        param.setMessageId(message.messageId());
        param.setConversationId(conversation.conversationId());
        param.setExtras(bundle);
        // The source is built from the conversation with the PREVIEW operation, matching the
        // source used when link files are opened.
        param.setSource(SpaceSourceHelper.createSourceParam(conversation, EnumCSpaceSourceOperate.PREVIEW));

        // Only restricted conversations get an explicit action list, download and open. For other
        // conversations setActions is not called at all.
        if (ConversationUtils.isRestrictedConversation(conversation)) {
            List<String> actions = new ArrayList<>();
            actions.add("action_file_download");
            actions.add("action_file_open");
            param.setActions(actions);
        }
        // The download flag is set last and is passed through unchanged from the caller, for
        // example true from onDownloadClick and false from preview taps.
        param.setDownload(isDownload);

        SpaceInterface.getInstance().previewFile(activity, param);
    }

    /**
     * Fills OnlineEditParams from the file and the message, notifies the item listener with a
     * timestamped scene id, and starts editing through SpaceInterface. Tracking is logged before
     * the null check, so a call with missing inputs still records the events.
     */
    public static void startOnlineEdit(SpaceDo spaceDo, Message message, Activity activity,
                                       String sceneId, AbsChatViewHolder.OnItemListener listener) {
        CallbackWrapper.getTracker().ctrlClicked("chat_file_mobile_online_edit");
        ChatTracker.trackMessageClick(message, "OnlineEdit");

        if (spaceDo == null || message == null || activity == null) {
            return;
        }

        // As in openMessageWithCountDown, only a receiver's unread message is marked read; a
        // sender editing their own file leaves the read state alone.
        if (!message.iHaveRead() && AppContextHolder.getInstance().getUserContext().getCurrentUid() != message.senderId()) {
            message.read();
        }

        OnlineEditParams param = new OnlineEditParams();
        // The conversation id is null when the message has no conversation; the other fields below
        // are still filled.
        param.conversationId = message.conversation() != null ? message.conversation().conversationId() : null;
        param.startTime = 0L;
        param.fileId = spaceDo.fileId;
        param.spaceId = spaceDo.spaceId;
        param.messageId = String.valueOf(message.messageId());
        param.extraInfo = null;
        // The last edit time comes from the message extension sp_last_edit_time, the same key that
        // the subtitle binders read to show edit info.
        param.lastEditTime = NumberParser.parseLong(message.extension("sp_last_edit_time"));
        param.editExtra = MessageTypes.getOnlineEditExtra(message);
        param.spaceType = SpaceInterface.getInstance().getSpaceType(message.conversation());
        param.fileName = spaceDo.fileName;
        // encrypted reflects the message's encryption per MessageTypes, not spaceDo.isEncrypt().
        param.encrypted = MessageTypes.isEncryptedMessage(message);

        param.source = SpaceSourceHelper.fromMessage(message, EnumCSpaceSourceOperate.ONLINE_EDIT);

        // The scene id gets the current time in milliseconds appended. For example, sceneId "chat"
        // at 123 ms gives "chat123". The listener is told before the edit request starts, so it
        // sees the attempt even if the request fails.
        String sceneIdTime = StringUtils4.concat(sceneId, String.valueOf(System.currentTimeMillis()));
        if (listener != null) {
            listener.onOnlineEdit(message, sceneIdTime);
        }

        // Success and progress are ignored; only errors produce a visible reaction.
        ApiEventListener<Void> callback = new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
            }

            @Override
            public void onException(String errorCode, String reason) {
                // Error code 13020006 is handled by asking SpaceInterface to remind a
                // collaborator. Every other code shows an error toast with the code and reason.
                if (TextUtils.equals(errorCode, "13020006")) {
                    // The reminder target is the file itself: objectType 0, the fileId as object
                    // id and the spaceId as its container, tied to this message and conversation.
                    RemindOnlineCollaboratorArgs args = new RemindOnlineCollaboratorArgs();
                    args.conversationId = message.conversation() != null ? message.conversation().conversationId() : null;
                    args.conversation = message.conversation();
                    args.msgId = String.valueOf(message.messageId());
                    args.objectType = 0;
                    args.objectId = spaceDo.fileId;
                    args.objectContainerId = spaceDo.spaceId;

                    List<UserIdentityObject> members = new ArrayList<>();
                    // The member list holds a single identity, the message sender's, looked up
                    // through ContactInterface.
                    members.add(UserIdentityObject.getUserIdentityObject(ContactInterface.getInstance().getUserProfile(message.senderId())));
                    args.memberList = members;
                    SpaceInterface.getInstance().remindOnlineCollaborator(activity, args);
                } else {
                    ActivityUtils.showErrorToast(errorCode, reason);
                }
            }

            @Override
            public void onProgress(Object object, int progress) {
            }
        };
        // The wrapped instance returned by CallbackWrapper.wrap, not the original listener, is
        // what startOnlineEdit receives.
        callback = CallbackWrapper.wrap(callback, ApiEventListener.class, activity);
        SpaceInterface.getInstance().startOnlineEdit(activity, param, callback);
    }

    /**
     * Starts online editing for a file link. Compared with startOnlineEdit it has fewer params, no
     * read marking, no item listener and no message-based conversation id. Tracking is logged
     * before the null check.
     */
    public static void onlineEditSpaceLink(SpaceLinkDo spaceLinkDo, Message message, Activity activity) {
        CallbackWrapper.getTracker().ctrlClicked("chat_file_mobile_online_edit");

        if (spaceLinkDo == null || activity == null) {
            return;
        }

        OnlineEditParams param = new OnlineEditParams();
        param.fileId = spaceLinkDo.fileId;
        param.spaceId = spaceLinkDo.spaceId;
        // The space type comes from the link's own spaceType value through CSpaceType.fromValue,
        // whereas startOnlineEdit asks SpaceInterface based on the conversation.
        param.spaceType = CSpaceType.fromValue(spaceLinkDo.spaceType);
        param.fileName = spaceLinkDo.fileName;
        param.source = SpaceSourceHelper.fromMessage(message, EnumCSpaceSourceOperate.ONLINE_EDIT);

        ApiEventListener<Void> callback = new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
            }

            @Override
            public void onException(String errorCode, String reason) {
                // The same 13020006 code leads to remindCreator with the link's creatorId instead
                // of a collaborator reminder built from the message.
                if (TextUtils.equals(errorCode, "13020006")) {
                    SpaceInterface.getInstance().remindCreator(activity, spaceLinkDo.creatorId);
                } else {
                    ActivityUtils.showErrorToast(errorCode, reason);
                }
            }

            @Override
            public void onProgress(Object object, int progress) {
            }
        };
        callback = CallbackWrapper.wrap(callback, ApiEventListener.class, activity);
        SpaceInterface.getInstance().startOnlineEdit(activity, param, callback);
    }

    /**
     * 打开文件卡片
     *
     * @param spaceLinkDo 文件
     * @param message     消息
     * @param activity    上下文
     */
    public static void openSpaceLinkFile(SpaceLinkDo spaceLinkDo, Message message, Activity activity) {
        // markOpened runs before the null check on message. After that, only a receiver's unread
        // message is marked read.
        MessageChecker.markOpened(message);
        if (message != null && !message.iHaveRead()) {
            if (message.senderId() != AppContextHolder.getInstance().getUserContext().getCurrentUid()) {
                message.read();
            }
        }
        ChatTracker.trackMessageClick(message, "Button_ClickFilecard");
        SpaceOpenParams spaceOpenParams = new SpaceOpenParams();
        spaceOpenParams.setSpaceLinkDo(spaceLinkDo);
        spaceOpenParams.setSource(SpaceSourceHelper.fromMessage(message, EnumCSpaceSourceOperate.PREVIEW));
        // This always calls openLinkFolder, even though the method is named for files;
        // onSpaceLinkOpenFolderClick sends only folder links here.
        SpaceInterface.getInstance().openLinkFolder(activity, spaceOpenParams);
    }

    /**
     * 文件打开埋点
     *
     * @param spaceDo 埋点参数来源
     */
    public static void trackOpenFileClick(SpaceDo spaceDo) {
        // A null SpaceDo sends no event. Otherwise all four ids are sent, and any id that is null
        // is put into the map as a null value.
        if (spaceDo == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("spaceId", spaceDo.spaceId);
        params.put("fileId", spaceDo.fileId);
        params.put("cid", spaceDo.cid);
        params.put("orgId", spaceDo.orgId);
        CallbackWrapper.getTracker().ctrlClicked("cspace_chat_msg_open_click", params);
    }

    /**
     * Shows the warning dialog for a virus or malicious file, with a delete button when the
     * dentry's menu actions contain "delete". Taps less than 1000 ms apart are dropped. For
     * example, a dialog at time 5000 blocks a tap at 5600 (difference 600) but allows one at 6100.
     */
    public static void showVirusFileDialog(@NonNull final Activity activity,
                                           @NonNull final SpaceDo spaceDo,
                                           @NonNull final DentryModel dentryModel) {
        // 连点时避免连续弹框
        if (ActivityUtils.currentTime() - lastDialogShowTime < 1000L) {
            return;
        }
        // The timestamp is stored before the dialog is built, so a second tap inside the window is
        // dropped even if building this dialog then fails.
        lastDialogShowTime = ActivityUtils.currentTime();

        DDAppCompatAlertDialog.Builder dialogBuilder = new DDAppCompatAlertDialog.Builder(activity);
        dialogBuilder.setTitle(StringRes4.tip);
        // The body text depends on the kind of unsafe file. If the SpaceDo is neither virus nor
        // malicious, only the title is set.
        if (SpaceFileHelper.isVirusFile(spaceDo)) {
            dialogBuilder.setMessage(StringRes4.dt_cspace_open_virus_file_alert_info);
        } else if (SpaceFileHelper.isMaliciousFile(spaceDo)) {
            dialogBuilder.setMessage(StringRes4.dt_cspace_open_malicious_file_alert_info);
        }

        final boolean canDeleteFile;
        // A null menu action list counts as "cannot delete", so the dialog offers only the
        // acknowledge button.
        if (dentryModel.getMenuActions() != null) {
            canDeleteFile = dentryModel.getMenuActions().contains("delete");
        } else {
            canDeleteFile = false;
        }

        if (canDeleteFile) {
            dialogBuilder.setNegativeButton(StringRes4.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // The delete request is sent with a null callback, so its result is not reported in
            // this dialog.
            dialogBuilder.setPositiveButton(StringRes4.dt_common_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SpaceInterface.getInstance().deleteFile(dentryModel.getSpaceId(), dentryModel.getServerId(), null);
                }
            });
        } else {
            dialogBuilder.setNegativeButton(StringRes4.dt_common_i_know, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialogBuilder.show();
    }

    /**
     * Fills the encrypted-video tip text and the file size. It returns early for a null message or
     * content, and each target view is optional.
     */
    public static void bindEncryptVideoTips(Message message,
                                            ImageView imageView,
                                            TextView tipsView,
                                            TextView fileSizeView) {
        if (message == null || message.messageContent() == null) {
            return;
        }

        if (tipsView != null) {
            // 消息类型
            int msgType = message.messageContent().type();
            // 提示文案
            int tips = 0;
            // Type 205 and type 206 each pick their own tip string. Any other type leaves tips at
            // 0, so the view's current text is not changed.
            if (msgType == 205) {
                tips = StringRes4.dt_message_vedio_encrypt_bubble_tips;
            } else if (msgType == 206) {
                tips = StringRes4.dt_message_normal_vedio_encrypt_bubble_tips;
            }
            if (tips > 0) {
                tipsView.setText(AppContextHolder.getInstance().getApplication().getString(tips));
            }
        }

        if (fileSizeView != null) {
            // The size is shown only for a SENT message whose content is EncryptContent; otherwise
            // the size view is cleared to an empty string.
            if (message.status() != Message.MessageStatus.SENT
                    || !(message.messageContent() instanceof MessageContent.EncryptContent)) {
                fileSizeView.setText("");
            } else {
                // 文件大小
                fileSizeView.setSingleLine(true);
                fileSizeView.setMaxLines(1);
                fileSizeView.setText(ActivityUtils.formatFileSize(((MessageContent.EncryptContent) message.messageContent()).size()));
            }
        }
    }

    /**
     * 绑定文件安全状态提示
     */
    public static void bindFileStatusHint(SpaceDo spaceDo, View statusHintLayout,
                                          TextView statusHintView) {

        // The hint is hidden when card V2 is on, when the file is not audit-encrypted, or when its
        // status hint is empty. Both views must be non-null; they are dereferenced without checks.
        if (ImGrayUtil.isFileCardV2Enabled() || !SpaceFileHelper.isAuditEncrypted(spaceDo) || TextUtils.isEmpty(SpaceFileHelper.getStatusHint(spaceDo))) {
            statusHintLayout.setVisibility(View.GONE);
            statusHintView.setVisibility(View.GONE);
            return;
        }

        statusHintLayout.setVisibility(View.VISIBLE);
        statusHintView.setVisibility(View.VISIBLE);
        statusHintView.setText(SpaceFileHelper.getStatusHint(spaceDo));
        statusHintView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level3_base_color));
    }

    /**
     * Chooses one of three subtitle renderers: the simple one-line style wins over the V2 span
     * style, and the legacy style below runs only when both switches are off. Each path handles
     * null views on its own.
     */
    public static void bindFileSubtitle(SpaceDo spaceDo, Message message, LinearLayout layout, TextView view) {
        if (ImGrayUtil.isSimpleSubtitleEnabled()) {
            bindFileSubtitleSimple(spaceDo, message, layout, view);
            return;
        }
        if (ImGrayUtil.isFileCardV2Enabled()) {
            bindFileSubtitleWithSpans(spaceDo, message, layout, view);
            return;
        }

        // In the legacy path, missing views return without touching visibility, and a null SpaceDo
        // hides only the text view, leaving the layout as it was.
        if (layout == null || view == null) {
            return;
        }
        if (spaceDo == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // Base color: level3 while the preview is being created or loading (and the alpha switch
        // is on), level4 for picStatus 7, and level2 otherwise. Later branches may override it
        // with red or level2.
        if (ImGrayUtil.isPreviewStatusAlphaEnabled()
                && message != null
                && (message.previewStatus() == Message.MessagePreviewStatus.CREATE || message.previewStatus() == Message.MessagePreviewStatus.LOADING)) {
            view.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level3_base_color));
        } else if (spaceDo.picStatus == 7) {
            view.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level4_base_color));
        } else {
            view.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level2_base_color));
        }

        // picStatus 6 shows the deleted text on one line and returns before any size is formatted.
        // The layout's visibility is not changed here.
        if (spaceDo.picStatus == 6) {
            view.setVisibility(View.VISIBLE);
            view.setMaxLines(1);
            view.setSingleLine(true);
            view.setText(StringRes4.dt_cspace_file_has_been_deleted);
            return;
        }

        // A negative fileSize leaves the size as an empty string, so no size or separator appears
        // later.
        String fileSize = "";
        if (spaceDo.fileSize >= 0L) {
            fileSize = ActivityUtils.formatFileSize(spaceDo.fileSize);
        }

        // Content check states take over the whole line. Checking shows the size, three spaces,
        // then the checking text, in level2; denied shows only the deny text, in red.
        if (SpaceFileHelper.isContentChecking(spaceDo) || SpaceFileHelper.isContentCheckDenied(spaceDo)) {
            view.setVisibility(View.VISIBLE);
            view.setMaxLines(1);
            view.setSingleLine(true);
            int textColor = ResourceUtils.getColor(ResColor.ui_common_level2_base_color);
            String subtitle = "";
            if (SpaceFileHelper.isContentChecking(spaceDo)) {
                subtitle = StringUtils4.concat(fileSize, "   ",
                        ResourceUtils.getString(StringRes4.dt_im_file_content_checking));
            } else if (SpaceFileHelper.isContentCheckDenied(spaceDo)) {
                subtitle = ResourceUtils.getString(StringRes4.dt_im_file_content_check_deny);
                textColor = ResourceUtils.getColor(ResColor.ui_common_red1_color);
            }
            view.setText(subtitle);
            view.setTextColor(textColor);
            return;
        }

        // Unsafe files show the virus text when isVirusFile is true, and the general bad-file text
        // otherwise, always in red on one line.
        if (SpaceFileHelper.isUnsafeFile(spaceDo)) {
            view.setVisibility(View.VISIBLE);
            view.setMaxLines(1);
            view.setSingleLine(true);
            if (SpaceFileHelper.isVirusFile(spaceDo)) {
                view.setText(StringRes4.dt_cspace_file_is_virus_and_unuseable);
            } else {
                view.setText(StringRes4.dt_cspace_file_is_bad_and_unuseable);
            }
            view.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red1_color));
            return;
        }

        // Builds "size · edit info". The separator is added only when both parts are present, so
        // either part can appear alone.
        DDStringBuilder stringBuilder = DDStringBuilderProxy.getDDStringBuilder();
        if (!TextUtils.isEmpty(fileSize)) {
            stringBuilder.append(fileSize);
        }

        // Edit info is added only for files that are not audit-encrypted and whose operate state
        // is non-null and not -1.
        if (!SpaceFileHelper.isAuditEncrypted(spaceDo)) {
            SpaceOperateState operateState = SpaceInterface.getInstance().getOperateState(spaceDo.fileType,
                    MessageTypes.isEncryptedMessage(message), false);
            if (operateState != null && operateState.getState() != -1) {
                String modifyDesc = null;
                // Encrypted files show the download-only text instead of edit info. Other files
                // need a positive last edit time; with no editor name, an empty string fills the
                // name slot.
                if (spaceDo.isEncrypt()) {
                    modifyDesc = ResourceUtils.getString(StringRes4.encrypted_files_only_support_download);
                } else {
                    String name = message.extension("sp_last_editor_name");
                    long editTime = NumberParser.parseLong(message.extension("sp_last_edit_time"));
                    if (editTime > 0) {
                        String validEditorName;
                        if (!TextUtils.isEmpty(name)) {
                            validEditorName = name;
                        } else {
                            validEditorName = "";
                        }

                        // The format string takes the formatted edit time first and the editor
                        // name second.
                        modifyDesc = String.format(ResourceUtils.getString(StringRes4.dt_im_space_online_edit_modify_tips_at2),
                                SpaceInterface.getInstance().formatTime(editTime), validEditorName);
                    }
                }
                if (!TextUtils.isEmpty(modifyDesc)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" \u00b7 ");
                    }
                    stringBuilder.append(modifyDesc);
                }
            }
        }

        // A pending message whose size is 0 or less hides both views. Otherwise the text is shown
        // on up to three lines, and it may be empty if neither size nor edit info was added.
        if (MessageTypes.isPendingFileMessage(message) && spaceDo.fileSize <= 0) {
            layout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            view.setMaxLines(3);
            view.setSingleLine(false);
            view.setText(stringBuilder.toString());
        }
    }

    /**
     * Renders the V2 subtitle as colored parts joined by " · ". The size, the SpaceDo's own
     * subtitles and the edit info each carry their own color. Deleted, unsafe and expired states
     * replace the whole line and return early.
     */
    public static void bindFileSubtitleWithSpans(SpaceDo spaceDo, Message message, LinearLayout layout, TextView view) {
        if (layout == null || view == null) {
            return;
        }
        // A null SpaceDo hides both views. Any non-null one makes both visible first, so each
        // later branch only sets text and color.
        if (spaceDo == null) {
            layout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        // Checked in order: deleted (picStatus 6, level2), then unsafe (red), then expired
        // (picStatus 7, red). The first match wins, so an expired virus file shows the virus text.
        if (spaceDo.picStatus == 6) {
            view.setMaxLines(1);
            view.setSingleLine(true);
            view.setText(StringRes4.dt_cspace_file_has_been_deleted);
            view.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level2_base_color));
            return;
        }

        if (SpaceFileHelper.isUnsafeFile(spaceDo)) {
            view.setMaxLines(1);
            view.setSingleLine(true);
            if (SpaceFileHelper.isVirusFile(spaceDo)) {
                view.setText(StringRes4.dt_cspace_file_is_virus_and_unuseable);
            } else {
                view.setText(StringRes4.dt_cspace_file_is_bad_and_unuseable);
            }
            view.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red1_color));
            return;
        }

        if (spaceDo.picStatus == 7) {
            view.setMaxLines(1);
            view.setSingleLine(true);
            view.setText(StringRes4.dt_space_file_expired);
            view.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red1_color));
            return;
        }

        view.setMaxLines(2);
        view.setSingleLine(false);

        int defaultTextColor;
        // Level3 while the preview is created or loading (with the alpha switch on), level2
        // otherwise. This color is used for the size and for the edit info, not for the SpaceDo
        // subtitles.
        if (ImGrayUtil.isPreviewStatusAlphaEnabled()
                && message != null
                && (message.previewStatus() == Message.MessagePreviewStatus.CREATE || message.previewStatus() == Message.MessagePreviewStatus.LOADING)) {
            defaultTextColor = ResourceUtils.getColor(ResColor.ui_common_level3_base_color);
        } else {
            defaultTextColor = ResourceUtils.getColor(ResColor.ui_common_level2_base_color);
        }

        List<Pair<String, Integer>> pair = new ArrayList<>();
        // The size is skipped when the subtitles are exclusive. Otherwise a sent file needs size
        // >= 0 and a pending one needs size > 0, so a pending file of size 0 shows no size, while
        // a sent file of size 0 still does.
        if (!spaceDo.subTitlesExclusive && (!MessageTypes.isPendingFileMessage(message) && spaceDo.fileSize >= 0L
                || MessageTypes.isPendingFileMessage(message) && spaceDo.fileSize > 0L)) {
            pair.add(new Pair<>(ActivityUtils.formatFileSize(spaceDo.fileSize), defaultTextColor));
        }

        List<String> subTitles = SpaceFileHelper.getSubTitles(spaceDo);
        if (subTitles != null) {
            // Empty subtitles are skipped, but i still advances, so getSubTitleColor gets the
            // subtitle's position in the original list, not in the filtered one.
            for (int i = 0; i < subTitles.size(); i++) {
                String subTitle = subTitles.get(i);
                if (!TextUtils.isEmpty(subTitle)) {
                    int color = SpaceFileHelper.getSubTitleColor(spaceDo, i);
                    pair.add(new Pair<>(subTitle, color));
                }
            }
        }

        // Edit info is skipped when subtitles are exclusive or the file is audit-encrypted. The
        // rules inside match the legacy renderer.
        if (!spaceDo.subTitlesExclusive && !SpaceFileHelper.isAuditEncrypted(spaceDo)) {
            String modifyDesc = null;
            SpaceOperateState operateState = SpaceInterface.getInstance().getOperateState(spaceDo.fileType, MessageTypes.isEncryptedMessage(message), false);
            if (operateState != null && operateState.getState() != -1) {
                if (spaceDo.isEncrypt()) {
                    modifyDesc = ResourceUtils.getString(StringRes4.encrypted_files_only_support_download);
                } else {
                    String name = message.extension("sp_last_editor_name");
                    long editTime = NumberParser.parseLong(message.extension("sp_last_edit_time"));
                    if (editTime > 0) {
                        String validEditorName;
                        if (!TextUtils.isEmpty(name)) {
                            validEditorName = name;
                        } else {
                            validEditorName = "";
                        }

                        modifyDesc = String.format(ResourceUtils.getString(StringRes4.dt_im_space_online_edit_modify_tips_at2),
                                SpaceInterface.getInstance().formatTime(editTime), validEditorName);
                    }
                }
            }

            if (!TextUtils.isEmpty(modifyDesc)) {
                pair.add(new Pair<>(modifyDesc, defaultTextColor));
            }
        }

        // build the text
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Each part is appended after " · " (space, middle dot, space) when text already exists,
        // and only the part gets its color. Example: "1 MB" then "A" gives "1 MB · A" with spans
        // [0,4) and [7,8). INCLUSIVE_EXCLUSIVE means text inserted at a span's start takes its
        // color, while text at its end does not.
        for (int i = 0; i < pair.size(); i++) {
            Pair<String, Integer> item = pair.get(i);
            String text = item.first;
            int color = item.second;
            if (!TextUtils.isEmpty(text)) {
                if (builder.length() > 0) {
                    builder.append(" \u00b7 ");
                }
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(color),
                        builder.length() - text.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(builder);
    }

    /**
     * 单行展示文件大小、副标题或修改信息
     */
    public static void bindFileSubtitleSimple(SpaceDo spaceDo, Message message, LinearLayout layout, TextView view) {
        // Unlike the V2 path, a null message also hides everything here, because edit info needs
        // the message's extensions.
        if (layout == null || view == null) {
            return;
        }

        // 数据有误/空，不展示
        if (spaceDo == null || message == null) {
            layout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            return;
        }

        List<Pair<String, Integer>> pair = new ArrayList<>();

        // The same pending-size rule as the V2 path, but the size is always level3, and
        // subTitlesExclusive is not consulted.
        if (!MessageTypes.isPendingFileMessage(message) && spaceDo.fileSize >= 0L
                || MessageTypes.isPendingFileMessage(message) && spaceDo.fileSize > 0L) {
            pair.add(new Pair<>(ActivityUtils.formatFileSize(spaceDo.fileSize), ResourceUtils.getColor(ResColor.ui_common_level3_base_color)));
        }

        List<String> subTitles = SpaceFileHelper.getSubTitles(spaceDo);
        // When the SpaceDo has any subtitles, they replace the edit info entirely. Edit info is
        // considered only when the list is empty or null and the file is not audit-encrypted.
        if (!CollectionUtils.isEmpty(subTitles)) {
            for (int i = 0; i < subTitles.size(); i++) {
                String subTitle = subTitles.get(i);
                if (!TextUtils.isEmpty(subTitle)) {
                    int color = SpaceFileHelper.getSubTitleColor(spaceDo, i);
                    pair.add(new Pair<>(subTitle, color));
                }
            }
        } else if (!SpaceFileHelper.isAuditEncrypted(spaceDo)) {
            String modifyDesc = null;
            SpaceOperateState operateState = SpaceInterface.getInstance().getOperateState(spaceDo.fileType, MessageTypes.isEncryptedMessage(message), false);
            if (operateState != null && operateState.getState() != -1) {
                if (spaceDo.isEncrypt()) {
                    modifyDesc = ResourceUtils.getString(StringRes4.encrypted_files_only_support_download);
                } else {
                    String name = message.extension("sp_last_editor_name");
                    long editTime = NumberParser.parseLong(message.extension("sp_last_edit_time"));
                    if (editTime > 0) {
                        String validEditorName;
                        if (!TextUtils.isEmpty(name)) {
                            validEditorName = name;
                        } else {
                            validEditorName = "";
                        }

                        modifyDesc = String.format(ResourceUtils.getString(StringRes4.dt_im_space_online_edit_modify_tips_at2),
                                SpaceInterface.getInstance().formatTime(editTime), validEditorName);
                    }
                }
            }

            if (!TextUtils.isEmpty(modifyDesc)) {
                pair.add(new Pair<>(modifyDesc, ResourceUtils.getColor(ResColor.ui_common_level3_base_color)));
            }
        }

        // With nothing to show, both views are hidden. Otherwise the line is forced to one line,
        // so long parts are cut by the view.
        if (CollectionUtils.isEmpty(pair)) {
            layout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            return;
        } else {
            layout.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);

            view.setMaxLines(1);
            view.setSingleLine(true);
        }

        // build the text
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Same joining and coloring as in bindFileSubtitleWithSpans.
        for (int i = 0; i < pair.size(); i++) {
            Pair<String, Integer> item = pair.get(i);
            String text = item.first;
            int color = item.second;
            if (!TextUtils.isEmpty(text)) {
                if (builder.length() > 0) {
                    builder.append(" \u00b7 ");
                }
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(color),
                        builder.length() - text.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        view.setText(builder);
    }

    /**
     * 绑定预览状态（发送进度等...）
     */
    public static void bindPreviewStatus(boolean enableFileStatusHint, final SpaceDo spaceDo, final Message message,
                                         final ProgressBar pb, View statusHintLayout, TextView statusHintView, TextView failRetryView) {
        // All five views and the message must be non-null, or nothing is bound. When
        // enableFileStatusHint is true, only the status hint is bound, and the progress bar and
        // the retry view are left as they were.
        if (message == null || pb == null || statusHintLayout == null || statusHintView == null || failRetryView == null) {
            return;
        }
        if (enableFileStatusHint) {
            bindFileStatusHint(spaceDo, statusHintLayout, statusHintView);
            return;
        }
        // The progress bar is always hidden in this path; transfer state is shown as text instead.
        pb.setVisibility(View.GONE);
        // CREATE and LOADING show the transporting text in level3, and FAIL shows the failure text
        // in red. Any other preview status falls back to the audit status hint, which may hide the
        // row.
        switch (message.previewStatus()) {
            case CREATE:
            case LOADING:
                statusHintLayout.setVisibility(View.VISIBLE);
                statusHintView.setVisibility(View.VISIBLE);
                statusHintView.setText(StringRes4.dt_message_preview_status_transporting);
                statusHintView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level3_base_color));
                break;
            case FAIL:
                statusHintLayout.setVisibility(View.VISIBLE);
                statusHintView.setVisibility(View.VISIBLE);
                statusHintView.setText(StringRes4.dt_message_preview_status_fail);
                statusHintView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red1_color));
                break;
            default:
                bindFileStatusHint(spaceDo, statusHintLayout, statusHintView);
                break;
        }

        failRetryView.setVisibility(View.GONE);
        // 重试按钮暂不响应点击
        failRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 绑定文件图标
     */
    public static void bindFileIcon(SpaceDo spaceDo, Message message, ImageView fileIcon, ImageView fileIconNew) {
        // Both image views must be non-null; the alpha and icon settings below are applied to
        // both.
        if (fileIcon == null || fileIconNew == null) {
            return;
        }

        // 根据文件状态设置透明度
        if (ImGrayUtil.isPreviewStatusAlphaEnabled()
                && message != null
                && (message.previewStatus() == Message.MessagePreviewStatus.CREATE || message.previewStatus() == Message.MessagePreviewStatus.LOADING)) {
            fileIcon.setAlpha(0.5f);
            fileIconNew.setAlpha(0.5f);
        } else if (spaceDo != null && spaceDo.picStatus == 7) {
            fileIcon.setAlpha(0.4f);
            fileIconNew.setAlpha(0.4f);
        } else {
            fileIcon.setAlpha(1f);
            fileIconNew.setAlpha(1f);
        }

        // With no SpaceDo, the unknown-file icon is shown and the badge is hidden.
        if (spaceDo == null) {
            fileIcon.setImageResource(ImChatCardDrawables.file_unkonwn);
            fileIconNew.setVisibility(View.GONE);
            return;
        }

        // privateTag 1 selects the eml icon; any other value uses the icon SpaceFileHelper maps
        // from the file.
        fileIcon.setImageResource(spaceDo.privateTag == 1
                ? ImChatCardDrawables.file_eml : SpaceFileHelper.getFileIconRes(spaceDo));

        // With a null message, the badge's visibility is not changed here, so it keeps whatever a
        // previous bind set.
        if (message != null) {
            final boolean isFileProtected = MessageTypes.isProtectedFile(spaceDo);
            final boolean isFileEncrypted = spaceDo.isEncrypt();
            final boolean isMessageEncrypted = MessageTypes.isEncryptedMessage(message);
            // The badge appears only for protected files that are also file-encrypted or
            // message-encrypted. Both together show the combined badge, 36 dp wide with a 2 dp
            // right margin. One alone shows a 16 dp badge with a -4 dp right margin, so it
            // overlaps the icon edge. The bottom margin is kept.
            if (isFileProtected && (isFileEncrypted || isMessageEncrypted)) {
                fileIconNew.setVisibility(View.VISIBLE);
                Application application = AppContextHolder.getInstance().getApplication();
                if (isFileEncrypted && isMessageEncrypted) {
                    fileIconNew.setImageResource(ImChatCardDrawables.encrypted_and_protected_file);
                    // The cast requires that fileIconNew sits in a RelativeLayout; any other
                    // parent's params make the cast throw.
                    RelativeLayout.LayoutParams layoutParams =
                            (RelativeLayout.LayoutParams) fileIconNew.getLayoutParams();
                    layoutParams.width = ActivityUtils.dp2px(application, 36.0f);
                    layoutParams.setMargins(0, 0,
                            ActivityUtils.dp2px(application, 2.0f), layoutParams.bottomMargin);
                    fileIconNew.setLayoutParams(layoutParams);
                } else {
                    fileIconNew.setImageResource(isFileEncrypted ?
                            ImChatCardDrawables.avatar_safe_icon : ImChatCardDrawables.protected_file);
                    RelativeLayout.LayoutParams layoutParams =
                            (RelativeLayout.LayoutParams) fileIconNew.getLayoutParams();
                    layoutParams.width = ActivityUtils.dp2px(application, 16.0f);
                    layoutParams.setMargins(0, 0,
                            ActivityUtils.dp2px(application, -4.0f), layoutParams.bottomMargin);
                    fileIconNew.setLayoutParams(layoutParams);
                }
            } else {
                fileIconNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定文件图标、名称、副标题及状态
     */
    public static void bindFileInfo(SpaceDo spaceDo, Message message, ImageView fileIcon, ImageView fileIconNew,
                                    TextView fileName, LinearLayout subtitleLayout, TextView subtitleView,
                                    RelativeLayout statusLayout, DtIconFontTextView statusIconView, TextView statusView) {
        // Binds in a fixed order: icon, then name, then subtitle, then status row. Each call
        // applies its own null and gray-switch rules.
        bindFileIcon(spaceDo, message, fileIcon, fileIconNew);
        bindFileName(spaceDo, fileName);
        bindFileSubtitle(spaceDo, message, subtitleLayout, subtitleView);
        bindExpiredStatus(spaceDo, message, statusLayout, statusIconView, statusView);
    }

    /**
     * 绑定文件名称
     *
     * @param spaceDo  文件model
     * @param fileName 文件名称view
     */
    public static void bindFileName(final SpaceDo spaceDo, final TextView fileName) {
        // Sets the name's color and text, ellipsized in the middle. The ellipsized form is cached
        // per name. When the view has no width yet, the raw name is shown and the cache is filled
        // after layout.
        if (fileName == null) {
            return;
        }

        // 过期文件使用弱化的文字颜色
        if (spaceDo != null && spaceDo.picStatus == 7) {
            fileName.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level3_base_color));
        } else {
            fileName.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level1_base_color));
        }

        // 有文件名时中间省略显示
        fileName.setEllipsize(TextUtils.TruncateAt.END);
        // With no name, the tag is set to an empty string and the text is cleared, and ellipsizing
        // stays at END.
        if (spaceDo == null || TextUtils.isEmpty(spaceDo.fileName)) {
            fileName.setTag(CardViewIds.tag_space_view_holder_file_name, "");
            fileName.setText("");
            return;
        }
        // The tag records which name this view shows, under the tag id from CardViewIds.
        fileName.setTag(CardViewIds.tag_space_view_holder_file_name, spaceDo.fileName);
        fileName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // A cache hit is used as is, even if this view's width differs from the one the text was
        // measured for.
        String fileNameCache = fileNameEllipsisCache.get(spaceDo.fileName);
        if (!TextUtils.isEmpty(fileNameCache)) {
            fileName.setText(fileNameCache);
        } else {
            // A width above 0 means the view is already laid out, so the text can be measured now.
            // If the result comes back empty, the raw name is shown and nothing is cached.
            if (fileName.getWidth() > 0) {
                cacheEllipsizedFileName(spaceDo, fileName);
                String ellipsizedName = fileNameEllipsisCache.get(spaceDo.fileName);
                fileName.setText(TextUtils.isEmpty(ellipsizedName) ? spaceDo.fileName : ellipsizedName);
            } else {
                // Before layout the width is 0, so the raw name is shown and a one-shot listener
                // fills the cache after the first layout. The listener does not set text itself,
                // so the shortened name first appears on a later bind.
                fileName.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        cacheFileNameView(spaceDo, fileName);
                        fileName.removeOnLayoutChangeListener(this);
                    }
                });
                fileName.setText(spaceDo.fileName);
            }
        }
    }

    /**
     * 加载文件缩略图
     *
     * @param spaceDo      文件model
     * @param thumbnailUrl 缩略图地址
     * @param picView      缩略图展示的view
     */
    public static void loadFileThumbnail(SpaceDo spaceDo, String thumbnailUrl, MakeupImageView picView, AbsListView listView, MsgItemOperationsView doIOperationsView) {
        // Loads a thumbnail into a file card, with a placeholder until the image arrives. A null
        // image view returns at once; a missing SpaceDo or an empty URL shows the empty-content
        // placeholder.
        if (picView == null) {
            return;
        }
        if (spaceDo == null || TextUtils.isEmpty(thumbnailUrl)) {
            picView.setImageResource(ImChatCardDrawables.file_content_empty);
            return;
        }

        String picUrl = thumbnailUrl;
        int imgWidth = 0;
        int imgRadius = 0;
        // Known picture dimensions decide the layout. The target width is the view's fixed width
        // when positive, otherwise the chat item's maximum width dimension.
        if (spaceDo.picWidth > 0 && spaceDo.picHeight > 0) {
            ViewGroup.LayoutParams params = picView.getLayoutParams();
            imgWidth = (params != null && params.width > 0) ? params.width : AppContextHolder.getInstance().getApplication().getResources().getDimensionPixelSize(ChatResIds.chat_item_max_width); // 如果没有写死，还是使用最大的宽度来计算
            // 不足的部分水平居中
            if (spaceDo.picWidth < imgWidth) {
                picView.setScaleType(ImageView.ScaleType.MATRIX);
                Matrix matrix = new Matrix();
                matrix.postTranslate((float) ((imgWidth - spaceDo.picWidth) / 2), 0);
                picView.setImageMatrix(matrix);
            } else {
                picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The URL is resized to the target width with 4096 as the other bound, and the corners
            // get a radius of 8. Without known dimensions, the raw URL is used with radius 0.
            picUrl = TFSImageStrategy.getInstance().getResizedUrl(thumbnailUrl, imgWidth, 4096, true);
            imgRadius = 8;
        } else { // 给一个（宽度，高度）都填充的默认模式
            picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (picView.getVisibility() != View.VISIBLE) {
            picView.setVisibility(View.VISIBLE);
        }
        // The placeholder replaces whatever image a reused view held until the async load delivers
        // the new one.
        picView.setImageResource(ImChatCardDrawables.file_content_empty);
        String extraInfo = getFileExtraInfo(spaceDo);
        // Auth info combines the cached JSON from getFileExtraInfo with the picture's auth code,
        // under the same biz type string that buildImageOptions uses.
        Map<String, String> extraData = AuthEntityHelper.buildAuthInfo("DINGDRIVE", extraInfo, spaceDo.picAuthCode, null);
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).setImageDrawable(picView, picUrl, listView, imgRadius,
                true, false, extraData, null);
        // With an operations view present, the cover gets the preview overlay only while the
        // operations bar is hidden. With no operations view, the foreground is left untouched.
        if (doIOperationsView != null) {
            if (doIOperationsView.getVisibility() == View.VISIBLE) {
                picView.setForgroundDrawable(null);
            } else {
                picView.setForgroundDrawable(AppContextHolder.getInstance().getApplication().getApplicationContext().getResources().getDrawable(ImChatCardDrawables.im_chat_file_preview_overlay));
            }
        }
    }

    /**
     * 绑定文件过期状态
     */
    public static void bindExpiredStatus(SpaceDo spaceDo, Message message, RelativeLayout relativeLayout,
                                         DtIconFontTextView dtIconFontTextView, TextView textView) {
        // Under the simple-subtitle switch the status row shows deleted, unsafe, expired or
        // click-count text instead, and that method does its own null checks.
        if (ImGrayUtil.isSimpleSubtitleEnabled()) {
            bindClickCountStatus(spaceDo, message, relativeLayout, dtIconFontTextView, textView);
            return;
        }

        if (relativeLayout == null || dtIconFontTextView == null || textView == null) {
            return;
        }
        // Card V2 hides this row; V2 shows the expired state in its subtitle.
        if (ImGrayUtil.isFileCardV2Enabled()) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }

        // Missing data and unsafe files hide the row. The unsafe state is shown in the subtitle,
        // so the expired label never competes with it.
        if (spaceDo == null || message == null
                || SpaceFileHelper.isUnsafeFile(spaceDo)) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }

        // Only picStatus 7 shows the row, with the time icon and the expired text, both in red2.
        if (spaceDo.picStatus == 7) {
            relativeLayout.setVisibility(View.VISIBLE);
            dtIconFontTextView.setText(StringRes4.icon_time_line);
            dtIconFontTextView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red2_color));
            textView.setText(StringRes4.dt_space_file_expired);
            textView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red2_color));
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定文件异常状态或点击数
     */
    public static void bindClickCountStatus(SpaceDo spaceDo, Message message, RelativeLayout relativeLayout,
                                            DtIconFontTextView dtIconFontTextView, TextView textView) {
        // All three views must be non-null. A missing SpaceDo or message hides all three, so a
        // reused row never keeps old text.
        if (relativeLayout == null || dtIconFontTextView == null || textView == null) {
            return;
        }
        if (spaceDo == null || message == null) {
            relativeLayout.setVisibility(View.GONE);
            dtIconFontTextView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            return;
        }

        // Each of the cases below shows a single line.
        textView.setMaxLines(1);
        textView.setSingleLine(true);

        // 删除态
        if (spaceDo.picStatus == 6) {
            relativeLayout.setVisibility(View.VISIBLE);
            dtIconFontTextView.setVisibility(View.GONE);

            textView.setVisibility(View.VISIBLE);
            textView.setText(StringRes4.dt_cspace_file_has_been_deleted);
            textView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red1_color));
            return;
        }

        // 病毒文件
        if (SpaceFileHelper.isUnsafeFile(spaceDo)) {
            relativeLayout.setVisibility(View.VISIBLE);
            dtIconFontTextView.setVisibility(View.GONE);

            textView.setVisibility(View.VISIBLE);
            if (SpaceFileHelper.isVirusFile(spaceDo)) {
                textView.setText(StringRes4.dt_cspace_file_is_virus_and_unuseable);
            } else {
                textView.setText(StringRes4.dt_cspace_file_is_bad_and_unuseable);
            }
            textView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red1_color));
            return;
        }

        // 文件已过有效期
        if (spaceDo.picStatus == 7) {
            relativeLayout.setVisibility(View.VISIBLE);
            dtIconFontTextView.setVisibility(View.GONE);

            textView.setVisibility(View.VISIBLE);
            textView.setText(StringRes4.dt_space_file_expired);
            textView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_red1_color));
            return;
        }

        List<Pair<String, Integer>> pair = new ArrayList<>();
        boolean showEyeIcon = true;

        // 文件点击数
        if (MessageChecker.supportsClickCount(message) && ImGrayUtil.isClickCountGrayEnabled()
                && MessageTypes.isExternalFileMessage(message)) {
            ClickCountWording wording = MessageChecker.getClickWording(message, true);
            boolean isMine = AppContextHolder.getInstance().getUserContext().getCurrentUid() == message.senderId();
            int messageClickCount = message.clickCount();
            if (wording != null && isMine && messageClickCount > 0) {
                pair.add(new Pair<>(wording.getClickedText(messageClickCount), ResourceUtils.getColor(ResColor.ui_common_level3_base_color)));
            } else if (wording != null && !isMine && !message.isClicked()) {
                pair.add(new Pair<>(wording.getUnclickedText(false), ResourceUtils.getColor(ResColor.ui_common_level3_base_color)));
            } else {
                // Clearing showEyeIcon in every branch that adds nothing means the eye icon
                // appears exactly when the list has a click-count entry.
                showEyeIcon = false;
            }
        } else {
            showEyeIcon = false;
        }

        // With no entry, all three views are hidden; otherwise the row and text are shown, and the
        // eye icon in level3 when allowed.
        if (CollectionUtils.isEmpty(pair)) {
            relativeLayout.setVisibility(View.GONE);
            dtIconFontTextView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);

            return;
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            if (showEyeIcon) {
                dtIconFontTextView.setVisibility(View.VISIBLE);
                dtIconFontTextView.setText(StringRes4.icon_eye);
                dtIconFontTextView.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level3_base_color));
            } else {
                dtIconFontTextView.setVisibility(View.GONE);
            }
            textView.setVisibility(View.VISIBLE);
        }

        // build the text
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Same joining as the subtitle builders; with the single entry used here, no separator is
        // added.
        for (int i = 0; i < pair.size(); i++) {
            Pair<String, Integer> item = pair.get(i);
            String text = item.first;
            int color = item.second;
            if (!TextUtils.isEmpty(text)) {
                if (builder.length() > 0) {
                    builder.append(" \u00b7 ");
                }
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(color),
                        builder.length() - text.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /**
     * 打开保存到文档空间的页面
     */
    public static void openSaveToSpacePage(Activity activity, Message message) {
        // Opens the web page that saves the file or link into a space, with its ids passed as URL
        // parameters. It tracks and marks the message opened before checking the content, so both
        // happen even when the content is neither kind and the page never opens.
        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_save_to_doc");

        MessageChecker.markOpened(message);
        Object object = MessageContentHelper.getSpaceContent(message);
        if (!(object instanceof SpaceDo) && !(object instanceof SpaceLinkDo)) {
            ImLogger2.log("im", "", "[UserSpaceViewHolderHelper]handle failed, spaceDo or spaceLinkDo null");
            return;
        }

        String spaceId = null;
        String dentryId = null;
        // Base page URL, which already carries messageType=file; the parameters below are appended
        // in order: bizFrom, createLink for links only, spaceId, dentryId, cid.
        String url = "http://docs.example/i/dentrySelector/saveToSpace?messageType=file";
        // A SpaceDo passes its own ids with bizFrom im_file_copy. A SpaceLinkDo passes the ids of
        // the linked target, with bizFrom im_file_link and createLink=true.
        if (object instanceof SpaceDo) {
            SpaceDo spaceDo = (SpaceDo) object;
            spaceId = spaceDo.spaceId;
            dentryId = spaceDo.fileId;
            url = UrlUtil.addParam(url, "bizFrom", "im_file_copy");
        } else if (object instanceof SpaceLinkDo) {
            SpaceLinkDo spaceLinkDo = (SpaceLinkDo) object;
            spaceId = spaceLinkDo.linkSpaceId;
            dentryId = spaceLinkDo.linkFileId;
            url = UrlUtil.addParam(url, "bizFrom", "im_file_link");
            url = UrlUtil.addParam(url, "createLink", "true");
        }

        url = UrlUtil.addParam(url, "spaceId", spaceId);
        url = UrlUtil.addParam(url, "dentryId", dentryId);
        // message.conversation() must be non-null here; its id becomes the cid parameter.
        url = UrlUtil.addParam(url, "cid", message.conversation().conversationId());
        WebViewInterface.getInstance().openUrl(activity, url, null);
    }

    public static void addFileToSpace(Activity activity, Message message) {
        // Saves exactly one message, wrapped in a single-element list, together with its
        // conversation. The message must be non-null because its conversation is read first.
        KnowledgeSaveRequest param = new KnowledgeSaveRequest();
        param.setConversation(message.conversation());
        param.setMessages(Arrays.asList(message));

        ApiEventListener<Void> callback = new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void voids) {

            }

            @Override
            public void onException(String errorCode, String reason) {
                // Errors show only the reason text; success and progress have no visible effect
                // here.
                ActivityUtils.showToastText(reason);
            }

            @Override
            public void onProgress(Object o, int progress) {

            }
        };
        callback = CallbackWrapper.wrap(callback, ApiEventListener.class, activity);
        SpaceInterface.getInstance().saveMessagesToKnowledgeLib(activity, param, callback);
    }

    /**
     * Builds the legacy operations bar for a file card, whose view shows at most two buttons. A
     * chain of gates can hide the bar: empty message, not sent, no operation support, or an
     * encrypted or restricted conversation. After that, candidate actions are collected in
     * priority order. A null SpaceDo, message, view or activity returns without changing the view.
     */
    public static void bindFileOperations(final SpaceDo spaceDo,
                                          final Message message,
                                          MsgItemOperationsView doIOperationsView,
                                          MakeupImageView fileCoverImageView,
                                          final AbsChatViewHolder.OnItemListener onItemListener,
                                          final String sceneId,
                                          final AbsUserMsgHolder holder,
                                          final Activity activity) {
        if (spaceDo == null || message == null || doIOperationsView == null || activity == null) {
            return;
        }

        // Each hiding gate also clears the operation listener, so a reused view cannot fire
        // actions for a previous message.
        if (MessageTypes.isEmptyMessage(message)) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOperationListener(null);
            return;
        }

        MessageContent messageContent = message.messageContent();
        if (message.status() != Message.MessageStatus.SENT || messageContent == null) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOperationListener(null);
            return;
        }

        if (!MessageTypes.supportsOperations(message)) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOperationListener(null);
            return;
        }

        if (ConversationUtils.isEncryptedConversation(message.conversation())
                || ConversationUtils.isRestrictedConversation(message.conversation())) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOperationListener(null);
            return;
        }

        // A file whose content is being checked, or was denied, hides every built-in action
        // computed below; only the SpaceDo's own actions can still appear.
        boolean fileBlocked = SpaceFileHelper.isContentChecking(spaceDo) || SpaceFileHelper.isContentCheckDenied(spaceDo);
        final SpaceOperateState operateState = SpaceInterface.getInstance().getOperateState(spaceDo.fileType,
                MessageTypes.isEncryptedMessage(message), false);
        boolean isPreviewVisible = !fileBlocked && SpaceInterface.getInstance().isPreviewSupported(spaceDo.fileType);
        // Online edit requires operate state 1. Open-by-WuYing is considered only when online edit
        // is not offered, so the two never appear together.
        boolean isOnlineEditVisible = !fileBlocked && operateState != null && operateState.getState() == 1;
        long conversationId = ConversationUtils.getConversationLongId(message.conversation());
        boolean isOpenByWuyingVisible = !fileBlocked && !isOnlineEditVisible
                && SpaceInterface
                .getInstance()
                .isWuYingSupported(conversationId, spaceDo.fileType);
        // At most one of these three comes out true. Knowledge lib wins when allowed. Otherwise
        // wiki needs the save-to-wiki switch on, and drive needs it off. For example, with
        // knowledge lib unavailable and the switch on, only the wiki option is possible.
        boolean isOpenKnowledgeLibVisible = fileBlocked ?
                false : MessageTypes.canAddToSpace(message.conversation(), message) && MessageTypes.canOpenKnowledgeLib(message);
        boolean isOpenWikiVisible = isOpenKnowledgeLibVisible ? false : !fileBlocked
                && ImGrayUtil.isSaveToWikiEnabled()
                && MessageTypes.canAddToSpace(message.conversation(), message)
                && MessageTypes.canAddToWiki(message, false);
        boolean isOpenDriveVisible = isOpenKnowledgeLibVisible ? false : !fileBlocked
                && !ImGrayUtil.isSaveToWikiEnabled()
                && MessageTypes.canAddToSpace(message.conversation(), message)
                && MessageTypes.canSaveToDrive(message);

        // Each entry is (label, icon resource or null, click listener). bindOperationButtons uses
        // only the first two entries, so the order of the adds decides which actions are visible.
        List<Triple<String, Integer, View.OnClickListener>> operationTriples = new ArrayList<>();
        // 文件自带的操作
        if (ImGrayUtil.isFileCardV2Enabled()
                && !CollectionUtils.isEmpty(spaceDo.actions)) {
            // The SpaceDo's own actions go first, so under card V2 they take the visible slots
            // ahead of the built-in ones. Labels are looked up by the default locale's language,
            // and a missing label becomes an empty string.
            String curLanguage = Locale.getDefault().getLanguage();
            if (curLanguage != null) {
                for (final SpaceDoAction action : spaceDo.actions) {
                    if (action == null) {
                        continue;
                    }
                    I18nTexts name = action.name;
                    if (name == null) {
                        continue;
                    }
                    String key = name.getText(curLanguage);
                    if (key == null) {
                        key = "";
                    }
                    final View.OnClickListener lis = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionItemClick(activity, action, v);
                        }
                    };
                    // Custom actions carry a null icon, which bindOperationButtons converts with
                    // NumberParser.toInt.
                    operationTriples.add(new Triple<String, Integer, View.OnClickListener>(key, null, lis));
                }
            }
        }

        if (isPreviewVisible) {
            // Audit-encrypted files are labelled as decrypt-preview; others as online preview.
            // Both open through the countdown path with download false.
            int previewOperationString = SpaceFileHelper.isAuditEncrypted(spaceDo) ? StringRes4.dt_cspace_decrypt_preview : StringRes4.dt_cspace_preview_online;
            View.OnClickListener onPreviewClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(activity, message);
                    CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_preview");
                    // The preview click reads holder.countDownTime, so holder must be non-null
                    // whenever preview is offered.
                    openMessageWithCountDown(activity, message, holder, holder.countDownTime, false);
                }
            };
            operationTriples.add(new Triple<>(ResourceUtils.getString(previewOperationString), StringRes4.icon_eye, onPreviewClickListener));
        }

        if (isOnlineEditVisible) {
            View.OnClickListener onOnlineEditClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(activity, message);
                    CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_online_edit");
                    startOnlineEditForSpaceDo(spaceDo, message, activity, sceneId, onItemListener);
                    MessageChecker.markOpened(message);
                }
            };
            // The edit label comes from the operate state, so its wording follows whatever state
            // SpaceInterface reports.
            operationTriples.add(new Triple<>(operateState.getLabel(), StringRes4.icon_pen_edit, onOnlineEditClickListener));
        }

        if (isOpenByWuyingVisible) {
            View.OnClickListener onOpenByWuYingClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(activity, message);
                    CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_by_wuying");
                    openSpaceFileByWuYing(activity, message, spaceDo);
                    MessageChecker.markOpened(message);
                }
            };
            operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.dt_cspace_open_by_wuying), StringRes4.icon_wuying2_outlined, onOpenByWuYingClickListener));
        }

        if (isOpenKnowledgeLibVisible) {
            final DriveFileInfo driveInfo = DriveFileInfo.from(message);
            final KnowledgeDocInfo docInfo = KnowledgeDocInfo.from(message);
            // If the file was already added as a doc, the button opens the doc; if added to drive,
            // it opens the drive. If neither, the same slot offers saving it. All three variants
            // share the cloud icon.
            if (SpaceFileHelper.isAddedToDoc(docInfo, driveInfo)) {
                View.OnClickListener openDocListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_doc");
                        openKnowledgeLib(activity, message, docInfo);
                    }
                };
                operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.cspace_open_file_from_add_place),
                        StringRes4.icon_todingcloud, openDocListener));
            } else if (SpaceFileHelper.isAddedToDrive(docInfo, driveInfo)) {
                View.OnClickListener openDriveListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_drive");
                        MessageChecker.markOpened(message);
                        DriveNavigator.openDrive(activity, message);
                    }
                };
                operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.cspace_open_file_from_add_place),
                        StringRes4.icon_todingcloud, openDriveListener));
            } else {
                View.OnClickListener onSavedLibClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatTracker.trackConversationClick(message.conversation(), "dt_space_bubble_save_to_knowledgeLib");
                        MessageChecker.markOpened(message);
                        addFileToSpace(activity, message);
                    }
                };

                operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.dt_space_msg_card_add_to),
                        StringRes4.icon_todingcloud, onSavedLibClickListener));
            }
        }

        if (isOpenWikiVisible) {
            View.OnClickListener openWikiListener = null;
            String wikiText;
            int wikiIcon;

            final KnowledgeDocInfo docInfo = KnowledgeDocInfo.from(message);
            // An already added doc gets the wiki-line icon and opens the doc. Otherwise the button
            // opens the save-to-space web page.
            if (docInfo != null && docInfo.isAdded()) {
                wikiText = ResourceUtils.getString(StringRes4.cspace_open_file_from_add_place);
                wikiIcon = StringRes4.icon_wiki_line;

                openWikiListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_doc");
                        openKnowledgeLib(activity, message, docInfo);
                    }
                };
            } else {
                wikiText = ResourceUtils.getString(StringRes4.dt_space_msg_card_add_to);
                wikiIcon = StringRes4.icon_XDS_wiki;

                openWikiListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSaveToSpace(activity, message);
                    }
                };
            }
            operationTriples.add(new Triple<>(wikiText, wikiIcon, openWikiListener));
        }

        if (isOpenDriveVisible) {
            View.OnClickListener onSaveToDriveClickListener;
            final DriveFileInfo driveInfo = DriveFileInfo.from(message);
            String saveToDriveText;
            int saveToDriveIcon;
            // Open Drive is offered only when its switch is on and the drive info says the file is
            // saved. Otherwise the button saves to drive.
            if (ImGrayUtil.isOpenDriveEnabled()
                    && driveInfo != null
                    && driveInfo.isSaved()) {
                saveToDriveText = ResourceUtils.getString(StringRes4.dt_cspace_open_drive);
                saveToDriveIcon = StringRes4.icon_cspace;
                onSaveToDriveClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_drive");
                        MessageChecker.markOpened(message);
                        DriveNavigator.openDrive(activity, message);
                    }
                };
            } else {
                saveToDriveText = ResourceUtils.getString(StringRes4.dt_im_save_to_drive);
                saveToDriveIcon = StringRes4.icon_addcspace;
                onSaveToDriveClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_save_to_drive");
                        MessageChecker.markOpened(message);
                        ApiEventListener<Object> spaceApiEventListener = new ApiEventListener<Object>() {
                            @Override
                            public void onDataReceived(Object object) {
                            }

                            @Override
                            public void onException(String code, String reason) {
                                // A save error with no code shows only the reason; with a code,
                                // the error toast helper also gets the code.
                                if (TextUtils.isEmpty(code)) {
                                    ActivityUtils.showToastText(reason);
                                } else {
                                    ActivityUtils.showErrorToast(code, reason);
                                }
                            }

                            @Override
                            public void onProgress(Object object, int progress) {
                            }
                        };

                        SpaceInterface.getInstance().saveToDrive(activity, message.conversation(), message, spaceApiEventListener);
                    }
                };
            }
            operationTriples.add(new Triple<>(saveToDriveText, saveToDriveIcon, onSaveToDriveClickListener));
        }

        // No entries at all hides the bar.
        if (CollectionUtils.isEmpty(operationTriples)) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOnClickListener(null);
            return;
        }

        // bindOperationButtons has just made the bar visible, so here the cover's foreground
        // overlay is removed.
        bindOperationButtons(doIOperationsView, operationTriples);
        // fileCoverImageView 可能未传入
        if (fileCoverImageView != null && fileCoverImageView.getVisibility() == View.VISIBLE) {
            if (doIOperationsView.getVisibility() == View.VISIBLE) {
                fileCoverImageView.setForgroundDrawable(null);
            } else {
                fileCoverImageView.setForgroundDrawable(
                        activity.getResources().getDrawable(ImChatCardDrawables.im_chat_file_preview_overlay));
            }
        }
    }

    /**
     * 绑定文件卡片的操作按钮（V2样式）
     */
    public static void bindFileOperationsV2(final SpaceDo spaceDo,
                                            final Message message,
                                            MsgItemOperationsViewV2 doIOperationsView,
                                            MakeupImageView fileCoverImageView,
                                            final AbsChatViewHolder.OnItemListener onItemListener,
                                            final String sceneId,
                                            final AbsUserMsgHolder holder,
                                            final Activity activity) {
        // Builds the V2 operations bar, which takes the full item list. Besides the legacy gates
        // it also hides for operation-hidden, unsafe, deleted (picStatus 6) or expired (picStatus
        // 7) files. It changes only visibility and never clears listeners.
        if (spaceDo == null || message == null || doIOperationsView == null || activity == null) {
            return;
        }

        if (MessageTypes.isEmptyMessage(message)) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        MessageContent messageContent = message.messageContent();
        if (message.status() != Message.MessageStatus.SENT || messageContent == null) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        if (MessageTypes.isOperationsHidden(spaceDo)) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        if (SpaceFileHelper.isUnsafeFile(spaceDo)) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        // 已删除或已过期
        if (spaceDo.picStatus == 6 || spaceDo.picStatus == 7) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        if (ConversationUtils.isEncryptedConversation(message.conversation())
                || ConversationUtils.isRestrictedConversation(message.conversation())) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        // File-level encryption, like a content check, removes online edit, open-by-WuYing and the
        // knowledge-lib entry; download is still offered.
        boolean isEncrypt = spaceDo.isEncrypt();
        boolean fileBlocked = SpaceFileHelper.isContentChecking(spaceDo) || SpaceFileHelper.isContentCheckDenied(spaceDo);
        SpaceOperateState operateState = SpaceInterface.getInstance().getOperateState(spaceDo.fileType,
                MessageTypes.isEncryptedMessage(message), false);
        boolean isOnlineEditVisible = !isEncrypt && !fileBlocked && operateState != null && operateState.getState() == 1;
        long conversationId = ConversationUtils.getConversationLongId(message.conversation());
        boolean isOpenByWuyingVisible = !isEncrypt && !fileBlocked && !isOnlineEditVisible
                && SpaceInterface.getInstance().isWuYingSupported(conversationId, spaceDo.fileType);
        // There is no wiki or drive branch here; only the knowledge-lib entry is considered.
        boolean isOpenKnowledgeLibVisible = !isEncrypt && !fileBlocked
                && MessageTypes.canAddToSpace(message.conversation(), message)
                && MessageTypes.canOpenKnowledgeLib(message);

        List<MsgItemOperationsViewV2.OperationItem> items = new ArrayList<>();
        // 文件自带的操作
        if (ImGrayUtil.isFileCardV2Enabled() && !CollectionUtils.isEmpty(spaceDo.actions)) {
            String curLanguage = Locale.getDefault().getLanguage();
            if (curLanguage != null) {
                for (final SpaceDoAction action : spaceDo.actions) {
                    if (action == null) {
                        continue;
                    }
                    I18nTexts name = action.name;
                    if (name == null) {
                        continue;
                    }
                    String text = name.getText(curLanguage);
                    if (text == null) {
                        text = "";
                    }
                    // Custom actions use the level1 text color and the level3 in-message button
                    // background, like every other V2 item.
                    items.add(new MsgItemOperationsViewV2.OperationItem(
                            text,
                            ResColor.ui_common_level1_base_color,
                            ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                            v -> onActionItemClick(activity, action, v)));
                }
            }
        }

        if (isOnlineEditVisible) {
            items.add(new MsgItemOperationsViewV2.OperationItem(
                    ResourceUtils.getString(StringRes4.dt_cspace_edit_tip),
                    ResColor.ui_common_level1_base_color,
                    ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                    v -> onOnlineEditEntry(activity, message, spaceDo, sceneId, onItemListener, v)));
        }

        if (isOpenByWuyingVisible) {
            items.add(new MsgItemOperationsViewV2.OperationItem(
                    ResourceUtils.getString(StringRes4.dt_cspace_open_by_wuying),
                    ResColor.ui_common_level1_base_color,
                    ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                    v -> onOpenByWuYingClick(activity, message, spaceDo, v)));
        }

        // Download is added unconditionally once the gates pass, so every card that reaches this
        // point shows at least a download button.
        items.add(new MsgItemOperationsViewV2.OperationItem(
                ResourceUtils.getString(StringRes4.dt_commom_download),
                ResColor.ui_common_level1_base_color,
                ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                v -> onDownloadClick(activity, message, holder, v)));

        if (isOpenKnowledgeLibVisible) {
            final DriveFileInfo driveInfo = DriveFileInfo.from(message);
            final KnowledgeDocInfo docInfo = KnowledgeDocInfo.from(message);
            // A file already added to a doc or to drive gets an "already added" item that opens
            // the two-row action sheet. Otherwise the item adds it to the knowledge lib.
            if (SpaceFileHelper.isAddedToAny(docInfo, driveInfo)) {
                items.add(new MsgItemOperationsViewV2.OperationItem(
                        ResourceUtils.getString(StringRes4.dt_already_added_file_button),
                        ResColor.ui_common_level1_base_color,
                        ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                        true,
                        v -> showOpenActionSheet(activity, docInfo, driveInfo, message, v)));
            } else {
                items.add(new MsgItemOperationsViewV2.OperationItem(
                        ResourceUtils.getString(StringRes4.dt_space_msg_card_add_to),
                        ResColor.ui_common_level1_base_color,
                        ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                        v -> onSaveToKnowledgeLibTapped(message, activity, v)));
            }
        }

        if (CollectionUtils.isEmpty(items)) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        doIOperationsView.setVisibility(View.VISIBLE);
        doIOperationsView.setItems(items);
        // The bar was set visible just above, so the cover's overlay is cleared here.
        if (fileCoverImageView != null && fileCoverImageView.getVisibility() == View.VISIBLE) {
            if (doIOperationsView.getVisibility() == View.VISIBLE) {
                fileCoverImageView.setForgroundDrawable(null);
            } else {
                fileCoverImageView.setForgroundDrawable(
                        activity.getResources().getDrawable(ImChatCardDrawables.im_chat_file_preview_overlay));
            }
        }
    }

    /**
     * 绑定在线编辑按钮
     *
     * @param spaceDo            空间文件信息
     * @param message            文件对应消息
     * @param doIOperationsView  底部操作面板View
     * @param fileCoverImageView 文件封面图
     * @param onItemListener     触发器集合
     * @param sceneId            场景Id
     * @param activity           当前上下文
     */
    public static void bindOnlineEditOperations(
            final SpaceDo spaceDo,
            final Message message,
            MsgItemOperationsView doIOperationsView,
            MakeupImageView fileCoverImageView,
            final AbsChatViewHolder.OnItemListener onItemListener,
            final String sceneId,
            final Activity activity) {
        // Shows a bar with only the online-edit button in the left slot. Unlike the other binders,
        // it passes MessageEncryptManager's result as the third getOperateState argument.
        if (spaceDo == null || message == null || doIOperationsView == null || activity == null) {
            return;
        }

        if (message.status() != Message.MessageStatus.SENT) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOperationListener(null);
            return;
        }

        boolean isEncrypt = MessageEncryptManager.getInstance().isEncrypted(message);
        SpaceOperateState operateState = SpaceInterface.getInstance().getOperateState(spaceDo.fileType,
                MessageTypes.isEncryptedMessage(message), isEncrypt);
        boolean showOprtBottom = false;
        // The button shows only for operate state 1 outside encrypted and restricted
        // conversations. The middle and right slots are hidden, and updateDividers runs after the
        // slots are set.
        if (operateState != null
                && operateState.getState() == 1
                && !ConversationUtils.isEncryptedConversation(message.conversation())
                && !ConversationUtils.isRestrictedConversation(message.conversation())) {
            showOprtBottom = true;
            doIOperationsView.setVisibility(View.VISIBLE);
            doIOperationsView.setLeftTextRes(true, operateState.getLabel(), StringRes4.icon_pen_edit);
            doIOperationsView.setMiddleText(false, null);
            doIOperationsView.setRightText(false, null);
            doIOperationsView.updateDividers();
            doIOperationsView.setOperationListener(new MsgItemOperationsView.OperationListener() {
                @Override
                public void onLeftClick() {
                    ClickTracker.trackClick(activity, message);
                    CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_online_edit");
                    // isESafeNetEncrypt 2 shows a toast and stops, so neither editing nor
                    // markOpened happens.
                    if (spaceDo.isESafeNetEncrypt == 2) {
                        ActivityUtils.showToastRes(StringRes4.dt_space_edit_failreason_enc);
                        return;
                    }
                    startOnlineEditForSpaceDo(spaceDo, message, activity, sceneId, onItemListener);
                    MessageChecker.markOpened(message);
                }

                @Override
                public void onMiddleClick() {

                }

                @Override
                public void onRightClick() {

                }
            });
        } else {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOnClickListener(null);
        }

        // A visible cover keeps its overlay only when the edit bar is not shown.
        if (fileCoverImageView != null && fileCoverImageView.getVisibility() == View.VISIBLE) {
            if (showOprtBottom) {
                fileCoverImageView.setForgroundDrawable(null);
            } else {
                fileCoverImageView.setForgroundDrawable(activity.getResources().getDrawable(ImChatCardDrawables.im_chat_file_preview_overlay));
            }
        }
    }

    /**
     * 绑定文件卡片的底部控制器
     *
     * @param spaceLinkDo       文件卡片数据
     * @param message           文件消息单体
     * @param doIOperationsView 操作栏控件
     * @param activity          上下文
     */
    public static void bindSpaceLinkOperations(final SpaceLinkDo spaceLinkDo,
                                               final Message message,
                                               final MsgItemOperationsView doIOperationsView,
                                               final Activity activity) {
        // Builds the legacy two-slot bar for a file link. Neither message nor spaceLinkDo is
        // null-checked, and both are read below, so both must be non-null.
        MessageContent messageContent = message.messageContent();
        if (message.status() != Message.MessageStatus.SENT
                || messageContent == null) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOperationListener(null);
            return;
        }

        if (ConversationUtils.isEncryptedConversation(message.conversation())
                || ConversationUtils.isRestrictedConversation(message.conversation())) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOperationListener(null);
            return;
        }

        List<Triple<String, Integer, View.OnClickListener>> operationTriples = new ArrayList<>();

        // The operate state is keyed by the link's fileExtension, not its fileType.
        SpaceOperateState operateState = SpaceInterface.getInstance().getOperateState(spaceLinkDo.fileExtension,
                MessageTypes.isEncryptedMessage(message), false);
        boolean isOnlineEditVisible = operateState != null && operateState.getState() == 1;
        boolean isOpenKnowledgeLibVisible =
                MessageTypes.canAddToSpace(message.conversation(), message)
                        && MessageTypes.canOpenKnowledgeLib(message);
        // Wiki is considered only when knowledge lib is not, so at most one of the two is added.
        boolean isOpenWikiVisible = !isOpenKnowledgeLibVisible
                && MessageTypes.canAddToSpace(message.conversation(), message)
                && MessageTypes.canAddToWiki(message, false);

        // With edit visible, the entries are edit, then open folder, then a knowledge-lib or wiki
        // entry. Because bindOperationButtons binds only the first two, the third entry is then
        // not shown.
        if (isOnlineEditVisible) {
            operationTriples.add(new Triple<>(operateState.getLabel(), StringRes4.icon_pen_edit,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.trackClick(activity, message);
                            CallbackWrapper.getTracker().ctrlClicked("dt_space_link_bubble_edit");
                            onlineEditSpaceLink(spaceLinkDo, message, activity);
                        }
                    }));
        }

        // Open folder is always added. A folder link opens through openSpaceLinkFolder, a file
        // link through openLinkFile, and any other fileType does nothing after tracking.
        operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.dt_im_open_folder),
                StringRes4.icon_workfile_line, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(activity, message);
                CallbackWrapper.getTracker().ctrlClicked("dt_space_link_bubble_open_folder");
                if (spaceLinkDo == null) {
                    return;
                }

                if (TextUtils.equals(spaceLinkDo.fileType, "folder")) {
                    openSpaceLinkFolder(spaceLinkDo, message, activity);
                    return;
                }

                if (TextUtils.equals(spaceLinkDo.fileType, "file")) {
                    SpaceOpenParams spaceOpenParams = new SpaceOpenParams();
                    spaceOpenParams.setSpaceLinkDo(spaceLinkDo);
                    spaceOpenParams.setSource(SpaceSourceHelper.fromMessage(message, EnumCSpaceSourceOperate.PREVIEW));
                    SpaceInterface.getInstance().openLinkFile(activity, spaceOpenParams);
                }
            }
        }));

        if (isOpenKnowledgeLibVisible) {
            final KnowledgeDocInfo docInfo = KnowledgeDocInfo.from(message);
            final DriveFileInfo driveInfo = DriveFileInfo.from(message);
            // Same three-way choice as for file cards: open the doc, open the drive, or add. Here
            // the open label is the knowledge-lib text.
            if (SpaceFileHelper.isAddedToDoc(docInfo, driveInfo)) {

                operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.dt_cspace_open_knowledge_lib),
                        StringRes4.icon_todingcloud, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_doc");
                        openKnowledgeLib(activity, message, docInfo);
                    }
                }));
            } else if (SpaceFileHelper.isAddedToDrive(docInfo, driveInfo)) {
                operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.dt_cspace_open_knowledge_lib),
                        StringRes4.icon_todingcloud, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_drive");
                        MessageChecker.markOpened(message);
                        DriveNavigator.openDrive(activity, message);
                    }
                }));
            } else {

                operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.dt_space_msg_card_add_to),
                        StringRes4.icon_todingcloud, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatTracker.trackConversationClick(message.conversation(), "dt_space_bubble_save_to_knowledgeLib");
                        MessageChecker.markOpened(message);
                        addFileToSpace(activity, message);
                    }
                }));
            }
        }

        if (isOpenWikiVisible) {
            final KnowledgeDocInfo docInfo = KnowledgeDocInfo.from(message);
            // An already added doc opens directly; otherwise the save-to-space web page is opened.
            if (docInfo != null && docInfo.isAdded()) {
                operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.cspace_open_file_from_add_place), StringRes4.icon_wiki_line, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallbackWrapper.getTracker().ctrlClicked("dt_space_bubble_open_doc");
                        openKnowledgeLib(activity, message, docInfo);
                    }
                }));
            } else {
                operationTriples.add(new Triple<>(ResourceUtils.getString(StringRes4.dt_space_msg_card_add_to), StringRes4.icon_XDS_wiki,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openSaveToSpace(activity, message);
                            }
                        }));
            }
        }

        if (CollectionUtils.isEmpty(operationTriples)) {
            doIOperationsView.setVisibility(View.GONE);
            doIOperationsView.setOnClickListener(null);
            return;
        }

        // The first two entries fill the left and right slots.
        bindOperationButtons(doIOperationsView, operationTriples);
    }

    /**
     * 绑定文件卡片的操作按钮（V2样式）
     *
     * @param spaceLinkDo       文件卡片数据model
     * @param message           文件消息单体
     * @param doIOperationsView 文件控制器view
     * @param activity          上下文
     */
    public static void bindSpaceLinkOperationsV2(final SpaceLinkDo spaceLinkDo,
                                                 final Message message,
                                                 final MsgItemOperationsViewV2 doIOperationsView,
                                                 final Activity activity) {
        // V2 version of the link bar: edit when state is 1, then open folder, then one
        // knowledge-lib item, with the whole list passed to the view. message and spaceLinkDo must
        // be non-null, as in the legacy version.
        MessageContent messageContent = message.messageContent();
        if (message.status() != Message.MessageStatus.SENT
                || messageContent == null) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        if (ConversationUtils.isEncryptedConversation(message.conversation())
                || ConversationUtils.isRestrictedConversation(message.conversation())) {
            doIOperationsView.setVisibility(View.GONE);
            return;
        }

        List<MsgItemOperationsViewV2.OperationItem> items = new ArrayList<>();
        SpaceOperateState operateState = SpaceInterface.getInstance().getOperateState(spaceLinkDo.fileExtension,
                MessageTypes.isEncryptedMessage(message), false);
        boolean isOnlineEditVisible = operateState != null && operateState.getState() == 1;
        boolean isOpenKnowledgeLibVisible =
                MessageTypes.canAddToSpace(message.conversation(), message)
                        && MessageTypes.canOpenKnowledgeLib(message);
        // The V2 items route through the named entry methods above, which add the same tracking as
        // the legacy listeners.
        if (isOnlineEditVisible) {
            items.add(new MsgItemOperationsViewV2.OperationItem(
                    ResourceUtils.getString(StringRes4.dt_cspace_edit_tip),
                    ResColor.ui_common_level1_base_color,
                    ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                    v -> onSpaceLinkEditClick(activity, message, spaceLinkDo, v)));
        }

        items.add(new MsgItemOperationsViewV2.OperationItem(
                ResourceUtils.getString(StringRes4.dt_im_open_folder),
                ResColor.ui_common_level1_base_color,
                ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                v -> onSpaceLinkOpenFolderClick(activity, message, spaceLinkDo, v)));

        // Doc before drive before add, matching the legacy link bar but without a wiki branch.
        if (isOpenKnowledgeLibVisible) {
            final KnowledgeDocInfo docInfo = KnowledgeDocInfo.from(message);
            final DriveFileInfo driveInfo = DriveFileInfo.from(message);
            if (SpaceFileHelper.isAddedToDoc(docInfo, driveInfo)) {
                items.add(new MsgItemOperationsViewV2.OperationItem(
                        ResourceUtils.getString(StringRes4.dt_cspace_open_knowledge_lib),
                        ResColor.ui_common_level1_base_color,
                        ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                        v -> onSpaceDocOpenClick(activity, message, docInfo, v)));
            } else if (SpaceFileHelper.isAddedToDrive(docInfo, driveInfo)) {
                items.add(new MsgItemOperationsViewV2.OperationItem(
                        ResourceUtils.getString(StringRes4.dt_cspace_open_knowledge_lib),
                        ResColor.ui_common_level1_base_color,
                        ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                        v -> onSpaceDriveOpenClick(message, activity, v)));
            } else {
                items.add(new MsgItemOperationsViewV2.OperationItem(
                        ResourceUtils.getString(StringRes4.dt_space_msg_card_add_to),
                        ResColor.ui_common_level1_base_color,
                        ImChatCardDrawables.ui_common_level3_button_in_message_bg,
                        v -> onSaveToKnowledgeLibClick(message, activity, v)));
            }
        }

        if (CollectionUtils.isEmpty(items)) {
            doIOperationsView.setVisibility(View.GONE);
        } else {
            doIOperationsView.setVisibility(View.VISIBLE);
            doIOperationsView.setItems(items);
        }
    }

    /**
     * 缓存文件名resize后的结果
     */
    public static void cacheEllipsizedFileName(final SpaceDo spaceDo, final TextView txtFileName) {
        // Measures the name against the view's current width. Only a non-empty result is cached,
        // so a failed measurement is retried on the next bind.
        String fileNameEllipsis = TextEllipsizeUtils.ellipsizeText(txtFileName, spaceDo.fileName);
        if (!TextUtils.isEmpty(fileNameEllipsis)) {
            fileNameEllipsisCache.put(spaceDo.fileName, fileNameEllipsis);
        }
    }

    public static void loadChatImage(Activity activity, Message message, @NonNull ImageView target, AbsListView listView, @NonNull ImageMagician img, String color, ChatMsgImageCalculator.ImageOptions imgOpt) {
        if (message == null) {
            return;
        }
        // A non-empty local id is preferred as the image key. Otherwise the server message id, as
        // a string, is used.
        if (!TextUtils.isEmpty(message.localId())) {
            ChatMsgImageCalculator.loadImage(activity, target, message.localId(), color, img, listView, imgOpt);
        } else {
            ChatMsgImageCalculator.loadImage(activity, target, String.valueOf(message.messageId()), color, img, listView, imgOpt);
        }
    }

    /**
     * Maps the first entry to the left slot and the second to the right; the middle slot is always
     * hidden, and entries past the second are ignored. The bar is made visible even when the list
     * is empty, with both slots hidden.
     */
    public static void bindOperationButtons(MsgItemOperationsView doIOperationsView,
                                            List<Triple<String, Integer, View.OnClickListener>> operationTriples) {
        doIOperationsView.setVisibility(View.VISIBLE);

        final Triple<String, Integer, View.OnClickListener> left =
                (operationTriples.size() >= 1 ? operationTriples.get(0) : null);
        final Triple<String, Integer, View.OnClickListener> right =
                (operationTriples.size() >= 2 ? operationTriples.get(1) : null);

        if (null != left) {
            // The icon is stored as an Integer and converted with NumberParser.toInt, so entries
            // with a null icon still bind.
            doIOperationsView.setLeftTextRes(true, left.getFirst(), NumberParser.toInt(left.getSecond()));
        } else {
            doIOperationsView.setLeftText(false, null);
        }
        doIOperationsView.setMiddleText(false, null);
        if (null != right) {
            doIOperationsView.setRightTextRes(true, right.getFirst(), NumberParser.toInt(right.getSecond()));
        } else {
            doIOperationsView.setRightText(false, null);
        }
        doIOperationsView.updateDividers();

        // Slot taps call the stored listener with a null View, so these listeners must not depend
        // on their View argument.
        doIOperationsView.setOperationListener(new MsgItemOperationsView.OperationListener() {
            @Override
            public void onLeftClick() {
                if (left != null && left.getThird() != null) {
                    left.getThird().onClick(null);
                }
            }

            @Override
            public void onMiddleClick() {
            }

            @Override
            public void onRightClick() {
                if (right != null && right.getThird() != null) {
                    right.getThird().onClick(null);
                }
            }
        });
    }

    /**
     * Returns the auth JSON for a file, built once and cached under "spaceId:fileId". Example:
     * spaceId "123" and fileId "abc" give key "123:abc" and {"fileId":"abc","spaceId":123}. A null
     * SpaceDo returns null.
     */
    public static String getFileExtraInfo(SpaceDo spaceDo) {
        if (spaceDo == null) return null;
        final String key = StringUtils4.concat(String.valueOf(spaceDo.spaceId), ":", String.valueOf(spaceDo.fileId));
        String cachedAuthUserInfo = fileExtraCache.get(key);
        // An empty cached string counts as a miss, so it is rebuilt on the next call.
        if (!TextUtils.isEmpty(cachedAuthUserInfo)) return cachedAuthUserInfo;
        try {
            JSONObject commonCloudAuth = new JSONObject();
            if (!TextUtils.isEmpty(spaceDo.fileId)) {
                commonCloudAuth.put("fileId", spaceDo.fileId);
            }
            // spaceId goes in as a number and only when it parses above 0; an empty fileId is left
            // out. With both missing the result is "{}", which is cached.
            final long spaceId = NumberParser.parseLong(spaceDo.spaceId);
            if (spaceId > 0) {
                commonCloudAuth.put("spaceId", spaceId);
            }
            // 缓存到内存
            cachedAuthUserInfo = commonCloudAuth.toString();
            fileExtraCache.put(key, cachedAuthUserInfo);
            return cachedAuthUserInfo;
        } catch (JSONException e) {
            // On a JSONException nothing is cached and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    public static void loadImageWithSize(Activity activity,
                                         @NonNull final SpaceDo spaceDo,
                                         String picUrl,
                                         @NonNull ChatMsgImageCalculator.ImageOptions imgOpt,
                                         @NonNull ImageView imageView,
                                         AbsListView listView,
                                         @NonNull ImageMagician img,
                                         int size) {
        // The requested size is a square in dp, converted to px, inside the calculator's bound
        // size. The width before fitSize is kept as finalDecodeSize, which later only decides
        // whether resizing applies.
        ChatMsgImageCalculator.Param optParam = ChatMsgImageCalculator.getParam(activity);
        int sizeP = ToastUtils.dipToPx(activity, size);
        optParam = new ChatMsgImageCalculator.Param(optParam.getBoundSize(), new ChatMsgImageCalculator.Size(sizeP, sizeP));
        ChatMsgImageCalculator.Size actualSize = ChatMsgImageCalculator.calculateSize(optParam, new ChatMsgImageCalculator.Size(spaceDo.picWidth, spaceDo.picHeight));
        int finalDecodeSize = actualSize.getWidth();
        actualSize = ChatMsgImageCalculator.fitSize(optParam.getBoundSize(), actualSize);
        // With resizeView set, the view takes the fitted size, then is scaled down to maxWidth if
        // needed. Example: 800x400 with maxWidth 600 gives fit 0.75, so the result is 600x300, and
        // height is truncated to int.
        if (imgOpt.resizeView) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null && actualSize != null) {
                //如果多个地方使用，需要重新设置宽高
                params.width = actualSize.getWidth();
                params.height = actualSize.getHeight();
                try {
                    //如果大于imageView最大显示宽度，计算实际需要的高度
                    int maxWidth = imageView.getMaxWidth();
                    if (params.width > 0 && maxWidth > 0 && maxWidth < params.width) {
                        float fit = (float) maxWidth / params.width;
                        params.width = maxWidth;
                        params.height *= fit;
                    }
                } catch (Exception e) {
                    // 捕获异常保护
                }
                imageView.setLayoutParams(params);
            }
        }

        // The first call passes a null URL, so the view is reset before the real image request
        // below.
        if (imgOpt.asBackground) {
            img.setImageBackground(imageView, null, listView, imgOpt.extras, imgOpt.callback);
        } else {
            img.setImageDrawable(imageView, null, listView, imgOpt.extras, imgOpt.callback);
        }

        // A URL starting with file: or / (case-insensitive) is local and never resized. A remote
        // URL is resized to imgOpt.decodeWidth only when finalDecodeSize is nonzero and resizeUrl
        // is set.
        final boolean isLocalUrl = picUrl.toLowerCase().startsWith("file:")
                || picUrl.toLowerCase().startsWith("/");
        String imageUrl = picUrl;
        if (!isLocalUrl && finalDecodeSize != 0 && imgOpt.resizeUrl) imageUrl = TFSImageStrategy.getInstance().getResizedUrl(picUrl, imgOpt.decodeWidth, 4096, true);
        if (imgOpt.asBackground) {
            img.setImageBackground(imageView, imageUrl, listView, imgOpt.radius, false, false, imgOpt.extras, imgOpt.callback);
        } else {
            img.setImageDrawable(imageView, imageUrl, listView, imgOpt.radius, false, false, imgOpt.extras, imgOpt.callback);
        }
    }

    /**
     * Options start with resize off, no placeholder and fade-in. Auth info is attached only when
     * picAuthUrl is a media id URI, and the biz type is added if buildAuthInfo left it out.
     */
    public static ChatMsgImageCalculator.ImageOptions buildImageOptions(@NonNull SpaceDo spaceDo) {
        ChatMsgImageCalculator.ImageOptions imgOpt = ChatMsgImageCalculator.ImageOptions.create();
        imgOpt.setResizeEnabled(false);
        imgOpt.setPlaceholderRes(0);
        imgOpt.setFadeIn(true);
        if (MediaIdManagerWrapper.isMediaIdUri(spaceDo.picAuthUrl)) {
            String extraInfo = getFileExtraInfo(spaceDo);
            Map<String, String> params = AuthEntityHelper.buildAuthInfo("DINGDRIVE", extraInfo, spaceDo.picAuthCode, null);
            if (params != null && !params.containsKey("bizType")) { // 如果bizType为空，就手动加上
                params.put("bizType", "DINGDRIVE");
            }
            MessageTypes.applyAuthInfo(imgOpt, params);

        }
        return imgOpt;
    }

    public static void fetchDentryAndShowUnsafeDialog(@NonNull final Activity activity,
                                                      @NonNull final SpaceDo spaceDo) {
        // Forces a server fetch so that the dialog's delete option uses the dentry's current menu
        // actions.
        final DentryFetchParams param = new DentryFetchParams(spaceDo.spaceId, spaceDo.fileId);
        param.setFromServer(true);
        ApiEventListener<DentryModel> listener = new ApiEventListener<DentryModel>() {
            @Override
            public void onDataReceived(DentryModel dentryModel) {
                // A null model or a failed fetch only logs, so the user sees no dialog in those
                // cases.
                if (dentryModel == null) {
                    ImLogger2.log("im", "UserSpaceViewHolderHelper", "showDeleteUnsafeConfirmDialog, fetchDentryModel dentryModel null");
                    return;
                }

                showUnsafeFileDialog(activity, spaceDo, dentryModel);
            }

            @Override
            public void onException(String errorCode, String reason) {
                ImLogger2.log("im", "UserSpaceViewHolderHelper", "showDeleteUnsafeConfirmDialog, fetchDentryModel failed, code:" + errorCode + ", reason:" + reason);
            }

            @Override
            public void onProgress(Object object, int progress) {

            }
        };
        listener = CallbackWrapper.wrap(listener, ApiEventListener.class, activity);
        SpaceInterface.getInstance().fetchDentry(param, listener);
    }

    /**
     * Non-media-id URLs return unchanged. For a media id, a cached local path is preferred, and
     * the id is resolved to a URL only on a cache miss.
     */
    public static String getPicAuthUrl(@NonNull SpaceDo spaceDo) {
        String picAuthUrl = spaceDo.picAuthUrl;
        if (MediaIdManagerWrapper.isMediaIdUri(picAuthUrl)) {
            String mediaId = spaceDo.picAuthUrl;
            picAuthUrl = PicCacheManager.getInstance().getCachedPath(mediaId);
            // 缓存未命中时解析mediaId
            if (TextUtils.isEmpty(picAuthUrl)) {
                picAuthUrl = MediaUrlResolver.resolveResourceId(mediaId);
            }
        }
        return picAuthUrl;
    }

    public static void openByWuYing(final Activity activity, final Message message, @NonNull final SpaceDo spaceDo) {
        WuYingOpenParams param = new WuYingOpenParams();
        param.setSpaceId(spaceDo.spaceId);
        param.setFileId(spaceDo.fileId);
        // With a null message, the source is built with a null conversation.
        param.setSource(SpaceSourceHelper.createSourceParam(message != null ? message.conversation() : null, EnumCSpaceSourceOperate.PREVIEW));

        ApiEventListener<Void> listener = new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void data) {

            }

            @Override
            public void onException(String errorCode, String reason) {
                // Failures are logged with their code and shown as a toast with the reason;
                // success does nothing here.
                ImLogger2.log("im", "UserSpaceViewHolderHelper", "openByWuYing failed, code:" + errorCode + ", reason:" + reason);
                ActivityUtils.showToastText(reason);
            }

            @Override
            public void onProgress(Object object, int progress) {

            }
        };
        listener = CallbackWrapper.wrap(listener, ApiEventListener.class, activity);
        SpaceInterface.getInstance().openByWuYing(activity, param, listener);
    }

    public static void openSpaceFileByWuYing(final Activity activity, final Message message, final SpaceDo spaceDo) {
        openByWuYing(activity, message, spaceDo);
    }

    /**
     * 打开指定知识库文件uri
     *
     * @param activity 当前上下文
     * @param message  消息
     * @param docInfo  文件信息
     */
    public static void openKnowledgeLibFile(Activity activity, Message message, @NonNull final KnowledgeDocInfo docInfo) {
        // Marks the message opened, finds the file's ids, asks SpaceInterface whether the doc is
        // visible, then opens the doc URL or shows a toast. Content that is neither a SpaceDo nor
        // a SpaceLinkDo only logs; markOpened has already run by then.
        MessageChecker.markOpened(message);

        String spaceId = null;
        String fileId = null;
        Object object = MessageContentHelper.getSpaceContent(message);
        if (object instanceof SpaceDo) {
            final SpaceDo spaceDo = (SpaceDo) object;
            spaceId = spaceDo.spaceId;
            fileId = spaceDo.fileId;
        } else if (object instanceof SpaceLinkDo) {
            final SpaceLinkDo spaceLinkDo = (SpaceLinkDo) object;
            // For links, the ids of the linked target are checked, not those of the link itself.
            spaceId = spaceLinkDo.linkSpaceId;
            fileId = spaceLinkDo.linkFileId;
        } else {
            ImLogger2.log("im", "", "[UserSpaceViewHolderHelper]handle failed, spaceDo or spaceLinkDo null");
            return;
        }

        FileVisibilityParams param = new FileVisibilityParams();
        param.setBizType("im_dingdoc_file");
        param.setSpaceId(spaceId);
        param.setFileId(fileId);
        param.setUrl(docInfo.getUrl());
        ApiEventListener<Boolean> cb = new ApiEventListener<Boolean>() {
            @Override
            public void onDataReceived(Boolean result) {
                // true opens the doc URL; false shows the invisible-file toast. An error from the
                // check still opens the URL, so a failed check does not block opening.
                if (result) {
                    WebViewInterface.getInstance().openUrl(activity, docInfo.getUrl(), null);
                } else {
                    ActivityUtils.showToastRes(StringRes4.dt_cspace_file_invisiable_tips_v1);
                }
            }

            @Override
            public void onException(String errorCode, String reason) {
                WebViewInterface.getInstance().openUrl(activity, docInfo.getUrl(), null);
            }

            @Override
            public void onProgress(Object object, int progress) {

            }
        };

        cb = CallbackWrapper.wrap(cb, ApiEventListener.class, activity);
        SpaceInterface.getInstance().checkFileVisible(activity, param, cb);
    }

    public static void showUnsafeFileDialog(@NonNull final Activity activity,
                                            @NonNull final SpaceDo spaceDo,
                                            @NonNull final DentryModel dentryModel) {
        // Forwards to showVirusFileDialog, so the 1000 ms throttle also applies here.
        showVirusFileDialog(activity, spaceDo, dentryModel);
    }

    public static void clearFileExtraCache() {
        // Clears only the auth JSON cache; the ellipsized-name cache is left as is.
        fileExtraCache.clear();
    }

    public static void onActionItemClick(Activity activity, SpaceDoAction action, View view) {
        // The action's action string is opened as a URL in the web view; no tracking or read
        // marking happens.
        WebViewInterface.getInstance().openUrl(activity, action.action, null);

    }

    public static void onOnlineEditEntry(Activity activity,
                                         Message message,
                                         SpaceDo spaceDo,
                                         String sceneId,
                                         AbsChatViewHolder.OnItemListener listener,
                                         View v) {
        // Thin entry used by the V2 edit item; it keeps the item's lambda to a single call.
        onOnlineEditClick(activity, message, spaceDo, sceneId, listener, v);
    }

    public static void cacheFileNameView(final SpaceDo spaceDo, final TextView txtFileName) {
        // Called from the layout listener in bindFileName once the view has a width.
        cacheEllipsizedFileName(spaceDo, txtFileName);
    }

    public static void startOnlineEditForSpaceDo(SpaceDo spaceDo,
                                                 Message message,
                                                 Activity activity,
                                                 String sceneId,
                                                 AbsChatViewHolder.OnItemListener listener) {
        // Forwards unchanged to startOnlineEdit.
        startOnlineEdit(spaceDo, message, activity, sceneId, listener);
    }

    public static void openSpaceLinkFolder(SpaceLinkDo spaceLinkDo,
                                           Message message,
                                           Activity activity) {
        // Forwards to openSpaceLinkFile, which marks the message read and calls openLinkFolder.
        openSpaceLinkFile(spaceLinkDo, message, activity);
    }

    public static void openKnowledgeLib(Activity activity,
                                        Message message,
                                        KnowledgeDocInfo docInfo) {
        // Forwards to openKnowledgeLibFile, including its visibility check.
        openKnowledgeLibFile(activity, message, docInfo);

    }

    public static void openSaveToSpace(Activity activity,
                                       Message message) {
        // Forwards to openSaveToSpacePage, which tracks the save click and marks the message
        // opened.
        openSaveToSpacePage(activity, message);
    }

    public static View.OnClickListener createOpenFileClickListener(final Activity activity,
                                                                   final Message message,
                                                                   final AbsChatViewHolder holder,
                                                                   final long countDown) {
        // The listener tracks twice, then opens in preview mode (download false) through the
        // countdown path. A null holder makes openMessageWithCountDown return, so the tap is
        // tracked but nothing opens.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(activity, message);
                ChatTracker.trackMessageClick(message, "OpenFile");
                openMessageWithCountDown(activity, message, holder, countDown, false);
            }
        };
    }

}
