/*
 * Takes an IM video message to a full-screen player and carries out the player's menu actions on
 * it. openVideoPlayer builds the authorized play URL, a thumbnail request and a menu listener,
 * packs them into a Bundle and hands that Bundle to LiveInterface. Each menu click goes first to a
 * preview plugin through handlePluginMenuClick, and otherwise to the built-in forward,
 * send-to-self, favorite, cloud-space or save-to-phone helpers. Saving to the phone runs
 * prepareLocalVideo, which reuses a local file or batch-downloads one, then gives the path to
 * downloadVideo. When no Callback is passed, these paths report through a DingtalkBaseActivity's
 * loading dialog and toasts instead. Most methods first check $ipChange, and besides it the lazily
 * built pluginManager is the only static state.
 */
package com.alibaba.android.dingtalkim.video;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.VideoPlayerMenuListener;
import com.alibaba.android.dingtalk.livebase.model.VideoPlayerThumbObject;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.activities.ChatMsgBaseActivity;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.MessageForwardObject;
import com.alibaba.android.dingtalkim.base.model.OpenVideoParams;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.plugininterface.IVideoPreviewMenuPlugin;
import com.alibaba.android.dingtalkim.video.handler.VideoPlayInfo;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.laiwang.photokit.rules.TFSImageStrategy;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import unnamed.PreviewPluginManager;
import unnamed.MessageClickHandler;
import unnamed.AuthParamsBuilder;
import unnamed.ActivityUtils;
import unnamed.MenuSeedResolver;
import unnamed.VideoDownloader;
import unnamed.ImGrayUtil;
import unnamed.AuthRequestBuilder;
import unnamed.SecretConversationHelper;
import unnamed.MessageFilter;
import unnamed.CacheInfo;
import unnamed.ChatResIds;
import unnamed.MessageTypes;
import unnamed.StringRes4;
import unnamed.VideoEncoderRegistry;
import unnamed.MessageFavoriteHelper;
import unnamed.ConversationTypeHelper;
import unnamed.AppContextHolder;
import unnamed.KnowledgeSaveRequest;
import unnamed.StringUtils4;
import unnamed.ImLogger;
import unnamed.CallbackWrapper;
import unnamed.RequestHeaders;
import unnamed.PathUtils;
import unnamed.VideoUrlHelper;
import unnamed.CachePathResolver;
import unnamed.MessageStateChecker;

public class VideoPlayerV3Utils {
    /**
     * Suffixes accepted as video file types, compared without regard to case; isVideoMessage
     * depends on this list through isVideoFile, so adding an entry widens what counts as a video
     * message.
     */
    public static final String[] SUPPORTED_VIDEO_SUFFIXES = new String[]{"mp4", "flv", "m3u8"};
    /**
     * Dispatch hook checked at the top of most methods: when AndroidInstantRuntime.support accepts
     * the method's key, the arguments are boxed into an array for ipc$dispatch and the method body
     * is skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Created by handlePluginMenuClick on its first call with the preview plugin switch on, then
     * reused for every later lookup by menu id.
     */
    public static PreviewPluginManager pluginManager;

    /**
     * Passes an existing local file to VideoDownloader and reports the resulting string. With a
     * callback, success and failure go to it; without one, a DingtalkBaseActivity context shows a
     * loading dialog during the work and a toast at the end. An empty path fails at once, with
     * code "400" to the callback or with the no-download toast.
     */
    public static void downloadVideo(final Context context, String localFilePath, final Callback<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "108480324")) {
            ipChange.ipc$dispatch("108480324", new Object[]{context, localFilePath, callback});
        } else if (TextUtils.isEmpty(localFilePath)) {
            if (callback != null) {
                CallbackUtils.onException(callback, "400", "local path is null.");
            } else {
                ActivityUtils.showErrorToast(StringRes4.dt_save_video_fail_no_download);
            }
        } else {
            // Each listener branch sends results to the callback when there is one and otherwise
            // to UI feedback, dismissing the dialog that is shown below only in the same
            // no-callback case, so show and dismiss stay paired.
            ApiEventListener<String> listener = new ApiEventListener<String>() {
                private static transient IpChange $ipChange;

                @Override
                public void onDataReceived(String result) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1714616568")) {
                        ipChange.ipc$dispatch("-1714616568", new Object[]{this, result});
                    } else if (callback != null) {
                        CallbackUtils.onSuccess(callback, result);
                    } else {
                        if (context instanceof DingtalkBaseActivity) {
                            ((DingtalkBaseActivity) context).dismissLoadingDialog();
                        }
                        // The success toast formats the returned string into its text, so an empty
                        // result is reported as a failure even though onDataReceived was called.
                        if (!TextUtils.isEmpty(result)) {
                            ActivityUtils.showSuccessToast(context.getString(StringRes4.dt_im_video_save_success, new Object[]{result}));
                        } else {
                            ActivityUtils.showErrorToast(StringRes4.dt_im_video_save_fail);
                        }
                    }
                }

                @Override
                public void onException(String errorCode, String errorMsg) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "844602502")) {
                        ipChange.ipc$dispatch("844602502", new Object[]{this, errorCode, errorMsg});
                    } else if (callback != null) {
                        CallbackUtils.onException(callback, errorCode, errorMsg);
                    } else {
                        if (context instanceof DingtalkBaseActivity) {
                            ((DingtalkBaseActivity) context).dismissLoadingDialog();
                        }
                        ActivityUtils.showErrorToast(StringRes4.dt_im_video_save_fail);
                    }
                }

                @Override
                public void onProgress(Object progress, int pt) {
                    IpChange ipChange = $ipChange;
                    // Progress updates are ignored here unless the dispatch hook takes them.
                    if (AndroidInstantRuntime.support(ipChange, "1146921003")) {
                        ipChange.ipc$dispatch("1146921003", new Object[]{this, progress, Integer.valueOf(pt)});
                    }
                }
            };
            // Any Activity context gets the listener wrapped through CallbackWrapper before it
            // reaches the downloader.
            if (context instanceof Activity) {
                listener = (ApiEventListener) CallbackWrapper.wrap(listener, ApiEventListener.class, (Activity) context);
            }
            // The dialog is shown only when the listener will later dismiss it: no callback and a
            // DingtalkBaseActivity context. It is posted through CallbackUtils.runOnUiThread
            // rather than shown directly.
            if (callback == null && (context instanceof DingtalkBaseActivity)) {
                CallbackUtils.runOnUiThread(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "576501048")) {
                            ipChange.ipc$dispatch("576501048", new Object[]{this});
                        } else {
                            ((DingtalkBaseActivity) context).showLoadingDialog();
                        }
                    }
                });
            }
            VideoDownloader.download(context, localFilePath, listener);
        }
    }

    /**
     * Builds a cloud-space transfer URL whose target file name has the form
     * yyyyMMdd_sight_360_640.mp4, using the current day, plus the extra query "&from=tfs".
     * SimpleDateFormat uses the default time zone, so the name changes at local midnight.
     */
    public static String buildSpaceVideoUrl(String videoPath) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1653563557")) {
            return (String) ipChange.ipc$dispatch("-1653563557", new Object[]{videoPath});
        }
        DDStringBuilder builder = new DDStringBuilder();
        builder.append(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        builder.append("_sight_");
        builder.append(360);
        builder.append("_");
        builder.append(640);
        builder.append(".mp4");
        return SpaceInterface.getInstance().buildTransferUrl(videoPath, builder.toString(), "&from=tfs");
    }

    /**
     * Adds authorization query parameters to a play URL. authCode and auth_bizEntity are added
     * only when non-empty, while auth_bizType=IM is always added; an empty or null url comes back
     * unchanged. Example: "v.mp4" with authCode "abc" and an empty bizEntity gives
     * "v.mp4?authCode=abc&auth_bizType=IM". Uri.Builder encodes the values.
     */
    public static String appendAuthParams(String url, String authCode, String bizEntity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "538939749")) {
            return (String) ipChange.ipc$dispatch("538939749", new Object[]{url, authCode, bizEntity});
        } else if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (!TextUtils.isEmpty(authCode)) {
                builder.appendQueryParameter("authCode", authCode);
            }
            if (!TextUtils.isEmpty(bizEntity)) {
                builder.appendQueryParameter("auth_bizEntity", bizEntity);
            }
            builder.appendQueryParameter("auth_bizType", "IM");
            return builder.toString();
        }
    }

    /**
     * Builds the thumbnail URL given to the player. picUrl and the auth picture URL are each
     * resized to the chat item video width and height through TFSImageStrategy, and
     * VideoUrlHelper.resolveUrl then combines the two. Null context or content gives null, and a
     * blank URL is passed on without resizing.
     */
    public static String getThumbUrl(Context context, MessageContent.CommonVideoContent videoContent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1745614639")) {
            return (String) ipChange.ipc$dispatch("-1745614639", new Object[]{context, videoContent});
        } else if (context == null || videoContent == null) {
            return null;
        } else {
            String auth = videoContent.picUrl();
            if (!PathUtils.isBlankText(auth)) {
                auth = TFSImageStrategy.getInstance().getResizedUrl(auth, context.getResources().getDimensionPixelSize(ChatResIds.chat_item_video_width), context.getResources().getDimensionPixelSize(ChatResIds.chat_item_video_height), true);
            }
            String media = videoContent.getPicAuthUrl();
            if (!PathUtils.isBlankText(media)) {
                media = TFSImageStrategy.getInstance().getResizedUrl(media, context.getResources().getDimensionPixelSize(ChatResIds.chat_item_video_width), context.getResources().getDimensionPixelSize(ChatResIds.chat_item_video_height), true);
            }
            return VideoUrlHelper.resolveUrl(auth, media, null);
        }
    }

    /**
     * Favorites only a message with a positive id that is shown from a DingtalkBaseActivity; any
     * other call does nothing.
     */
    public static void favoriteMessage(Context context, Message imMessage, MessageContent.CommonVideoContent videoContent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-12042079")) {
            ipChange.ipc$dispatch("-12042079", new Object[]{context, imMessage, videoContent});
        } else if (imMessage.messageId() > 0 && (context instanceof DingtalkBaseActivity)) {
            MessageFavoriteHelper.favorite((DingtalkBaseActivity) context, imMessage);
        }
    }

    /**
     * Opens the page named by the message id in decimal through IMInterface, passing choose_mode
     * 0, the menu seed and, when known, the conversation id. Messages with an id of 0 or below are
     * ignored. Menu type 1 in the player runs this method.
     */
    public static void openChatMenu(Context context, Message imMessage, long callbackSeed) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "928458052")) {
            ipChange.ipc$dispatch("928458052", new Object[]{context, imMessage, Long.valueOf(callbackSeed)});
        } else if (imMessage.messageId() > 0) {
            Bundle data = new Bundle();
            data.putInt("choose_mode", 0);
            data.putLong("intent_key_menu_seed", callbackSeed);
            Conversation conversation = imMessage.conversation();
            // The conversation id is added only when the conversation exists and its id is
            // non-empty, so the opened page may receive no conversation_id key.
            if (!(conversation == null || TextUtils.isEmpty(conversation.conversationId()))) {
                data.putString("conversation_id", imMessage.conversation().conversationId());
            }
            IMInterface.getInstance().openPageWithName(context, String.valueOf(imMessage.messageId()), data);
        }
    }

    /**
     * Lets a preview plugin claim a player menu click. It returns true only when the plugin switch
     * is on, the activity is a DingtalkBaseActivity and pluginManager has a plugin for this menu
     * id. That plugin receives the seed, message, conversation and video URL in a VideoPlayInfo
     * and handles the item it creates. False tells the caller to run its built-in action.
     */
    public static boolean handlePluginMenuClick(Activity activity, Message imMessage, String authVideoUrl, long callbackSeed, int id) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-974961519")) {
            return ((Boolean) ipChange.ipc$dispatch("-974961519", new Object[]{activity, imMessage, authVideoUrl, Long.valueOf(callbackSeed), Integer.valueOf(id)})).booleanValue();
        } else if (!ImGrayUtil.isVideoPreviewPluginEnabled()) {
            return false;
        } else {
            // The manager is built before the activity check, so it exists after any call with the
            // switch on.
            if (pluginManager == null) {
                pluginManager = new PreviewPluginManager();
            }
            if (!(activity instanceof DingtalkBaseActivity)) {
                return false;
            }
            IVideoPreviewMenuPlugin plugin = pluginManager.findPlugin(id);
            if (plugin == null) {
                return false;
            }
            // "other" remains the conversation type when the message has no conversation;
            // saveToCloudSpace uses the same default.
            String conversationType = "other";
            if (imMessage.conversation() != null) {
                conversationType = ConversationTypeHelper.resolveType(imMessage.conversation());
            }
            VideoPlayInfo vpInfo = new VideoPlayInfo.Builder().setMenuSeed(callbackSeed).setMessageId(imMessage.messageId()).setMessage(imMessage).setConversationId(imMessage.conversationId()).setConversationType(conversationType).setVideoUrl(authVideoUrl).build();
            // The plugin receives its activity and play info before create() builds the item that
            // handleMenuClick then receives.
            plugin.setContext((DingtalkBaseActivity) activity, vpInfo, null, null);
            plugin.handleMenuClick(plugin.create());
            return true;
        }
    }

    /**
     * Makes sure the video is on local storage, then reports its path or, with saveToAlbum set,
     * passes it to downloadVideo. The expected path comes from the message's cache entry or play
     * URL. A file already there is used at once; otherwise a batch download keyed by the context's
     * hash code is started. Without a callback, progress and failure are shown through a
     * DingtalkBaseActivity's loading dialog and a toast.
     */
    public static void prepareLocalVideo(final Context context, Message msg, MessageContent.CommonVideoContent videoContent, final boolean saveToAlbum, final Callback<String> callback) {
        final DingtalkBaseActivity loadingActivity;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1220167836")) {
            ipChange.ipc$dispatch("-1220167836", new Object[]{context, msg, videoContent, Boolean.valueOf(saveToAlbum), callback});
        } else if (videoContent == null || msg == null) {
            CallbackUtils.onException(callback, "400", "params is null.");
        } else {
            // loadingActivity stays null for other contexts, and every dialog or toast step below
            // checks for that.
            if (context instanceof DingtalkBaseActivity) {
                loadingActivity = (DingtalkBaseActivity) context;
            } else {
                loadingActivity = null;
            }
            String playUrl = VideoUrlHelper.getVideoUrl(videoContent, msg);
            String fileNameFromBody = videoContent.fileName();
            // Prefer the cache entry recorded for the message when available
            final String localFilePath;
            // With the encoder registry enabled, the path comes from the message's cache info when
            // it has a URL and is otherwise derived from the play URL alone. With the registry
            // disabled, the path is built from the body's file name and the play URL.
            if (VideoEncoderRegistry.isEnabled()) {
                CacheInfo cacheInfo = MessageClickHandler.getCacheInfo(msg);
                localFilePath = cacheInfo != null && !TextUtils.isEmpty(cacheInfo.url)
                        ? CachePathResolver.getPath(cacheInfo.url, cacheInfo.name, cacheInfo.type)
                        : CachePathResolver.getPathForUrl(playUrl);
            } else {
                localFilePath = PathUtils.resolveLocalPath(fileNameFromBody, playUrl);
            }
            // The listener checks this same path again after the batch, so a download that ends
            // anywhere else is reported as "local file not found."
            File file = new File(localFilePath);
            if (file.exists()) {
                // With saveToAlbum, a file already present goes straight to downloadVideo, which
                // reports to the same callback.
                if (saveToAlbum) {
                    downloadVideo(context, localFilePath, callback);
                } else {
                    CallbackUtils.onSuccess(callback, localFilePath);
                }
            } else {
                // Only the file name, not the full path, is passed to submitBatch.
                String fileName = file.getName();
                ApiEventListener<Boolean> listener = new ApiEventListener<Boolean>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onDataReceived(Boolean aBoolean) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "269656718")) {
                            ipChange.ipc$dispatch("269656718", new Object[]{this, aBoolean});
                        } else if (new File(localFilePath).exists()) {
                            if (saveToAlbum) {
                                VideoPlayerV3Utils.downloadVideo(context, localFilePath, callback);
                            } else {
                                CallbackUtils.onSuccess(callback, localFilePath);
                            }
                        } else {
                            CallbackUtils.runOnUiThread(new Runnable() {
                                private static transient IpChange $ipChange;

                                @Override
                                public void run() {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "1681103875")) {
                                        ipChange.ipc$dispatch("1681103875", new Object[]{this});
                                    } else if (loadingActivity != null) {
                                        loadingActivity.dismissLoadingDialog();
                                    }
                                }
                            });
                            // This reuses onException's callback-or-toast handling; with no
                            // callback, that path dismisses the dialog a second time after its
                            // toast.
                            onException("400", "local file not found.");
                        }
                    }

                    @Override
                    public void onException(String errorCode, String reason) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1524831483")) {
                            ipChange.ipc$dispatch("-1524831483", new Object[]{this, errorCode, reason});
                        } else if (callback == null) {
                            CallbackUtils.runOnUiThread(new Runnable() {
                                private static transient IpChange $ipChange;

                                @Override
                                public void run() {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "-1933805051")) {
                                        ipChange.ipc$dispatch("-1933805051", new Object[]{this});
                                    } else if (loadingActivity != null) {
                                        ActivityUtils.showErrorToast(StringRes4.dt_save_video_fail_no_download);
                                        loadingActivity.dismissLoadingDialog();
                                    }
                                }
                            });
                        } else {
                            CallbackUtils.onException(callback, errorCode, reason);
                        }
                    }

                    @Override
                    public void onProgress(Object progress, int pt) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-578559894")) {
                            ipChange.ipc$dispatch("-578559894", new Object[]{this, progress, Integer.valueOf(pt)});
                        } else if (callback == null) {
                            CallbackUtils.runOnUiThread(new Runnable() {
                                private static transient IpChange $ipChange;

                                @Override
                                public void run() {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "-126350588")) {
                                        ipChange.ipc$dispatch("-126350588", new Object[]{this});
                                    } else if (loadingActivity != null) {
                                        loadingActivity.showLoadingDialog(StringUtils4.formatPercent(String.valueOf(pt), "%"));
                                    }
                                }
                            });
                        } else {
                            callback.onProgress(progress != null ? progress.toString() : "", pt);
                        }
                    }
                };
                // Wrapped with CallbackWrapper only when there is an activity for the dialogs.
                if (loadingActivity != null) {
                    listener = (ApiEventListener) CallbackWrapper.wrap(listener, ApiEventListener.class, loadingActivity);
                }
                // The batch is keyed by the context's hashCode and carries fresh headers plus auth
                // params built from the message, its auth code and its extension.
                IMInterface.getInstance().submitBatch(context.hashCode(), playUrl, fileName, RequestHeaders.createHeaders(), AuthParamsBuilder.buildAuthParams(msg, videoContent.getAuthCode(), msg.extension()), listener);
            }
        }
    }

    /**
     * Saves the video to cloud space. With the space add-to switch on and a conversation present,
     * the message itself is sent in a one-item KnowledgeSaveRequest. Otherwise the video is
     * transferred as a file, to the current user's personal space when the org id is 0 and to that
     * org's space when it is not.
     */
    public static void saveToCloudSpace(Context context, Message imMessage, String authVideoUrl) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-109921631")) {
            ipChange.ipc$dispatch("-109921631", new Object[]{context, imMessage, authVideoUrl});
        } else if (ImGrayUtil.isSpaceAddToEnabled() && imMessage.conversation() != null) {
            KnowledgeSaveRequest request = new KnowledgeSaveRequest();
            request.setConversation(imMessage.conversation());
            request.setMessages(Collections.singletonList(imMessage));
            SpaceInterface.getInstance().saveMessagesToSpace(context, request, null);
        } else {
            String conversationSrc = "other";
            if (imMessage.conversation() != null) {
                conversationSrc = ConversationTypeHelper.resolveType(imMessage.conversation());
            }
            Bundle bundle = new Bundle();
            // The resolved type can be empty, so it falls back to "other" a second time.
            if (TextUtils.isEmpty(conversationSrc)) {
                conversationSrc = "other";
            }
            bundle.putString("space_transfer_src", conversationSrc);
            // authVideoUrl already carries any auth parameters added by openVideoPlayer and
            // becomes the source of the transfer URL.
            String url = buildSpaceVideoUrl(authVideoUrl);
            long orgId = 0;
            if (imMessage.conversation() != null) {
                orgId = ConversationUtils.getOrgId(imMessage.conversation());
            }
            // An org id of 0, which includes a message with no conversation, selects the personal
            // space.
            if (orgId == 0) {
                SpaceInterface.getInstance().transferToPersonalSpace(context, UserEngineInterface.getInstance().getCurrentUid(), bundle, url);
            } else {
                SpaceInterface.getInstance().transferToOrgSpace(context, orgId, bundle, url, SpaceInterface.getInstance().getTransferOption());
            }
        }
    }

    /**
     * Forwards the message to the current user's own single chat, whose id is built from the
     * current uid paired with itself. It needs a DingtalkBaseActivity and a message with a
     * positive id and a conversation; otherwise it does nothing.
     */
    public static void forwardMessage(Context context, Message imMessage, long callbackSeed) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-594706434")) {
            ipChange.ipc$dispatch("-594706434", new Object[]{context, imMessage, Long.valueOf(callbackSeed)});
        } else if (context instanceof DingtalkBaseActivity) {
            if (imMessage != null && imMessage.messageId() > 0 && imMessage.conversation() != null) {
                long uid = AppContextHolder.getComponent().getAccount().getCurrentUid();
                MessageForwardObject fwd = new MessageForwardObject(imMessage.conversation().conversationId(), ConversationUtils.getSingleConversationId(uid, uid), imMessage.messageId(), callbackSeed);
                IMInterface.getInstance().forwardInActivity((DingtalkBaseActivity) context, fwd);
            }
        }
    }

    /**
     * Case-insensitive match against SUPPORTED_VIDEO_SUFFIXES: "MP4" and "m3u8" match, "mov" does
     * not, and null never matches because equalsIgnoreCase returns false for null.
     */
    public static boolean isSupportedVideoSuffix(String suffix) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1852300978")) {
            return ((Boolean) ipChange.ipc$dispatch("1852300978", new Object[]{suffix})).booleanValue();
        }
        for (String item : SUPPORTED_VIDEO_SUFFIXES) {
            if (item.equalsIgnoreCase(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a non-null message of a video type that MessageFilter does not filter out and
     * whose content is CommonVideoContent with a supported file type. The checks short-circuit in
     * that order, so the filter is asked only about video-type messages.
     */
    public static boolean isVideoMessage(Message imMessage) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1521620331")) {
            return ((Boolean) ipChange.ipc$dispatch("-1521620331", new Object[]{imMessage})).booleanValue();
        } else if (imMessage == null || !MessageTypes.isVideoMessageType(imMessage) || MessageFilter.getInstance().isFiltered(imMessage)) {
            return false;
        } else {
            MessageContent messageContent = imMessage.messageContent();
            if (messageContent instanceof MessageContent.CommonVideoContent) {
                return isVideoFile(((MessageContent.CommonVideoContent) messageContent).fileType());
            }
            return false;
        }
    }

    /**
     * Opens the player for a video message by passing LiveInterface a Bundle with the authorized
     * play URL, the thumbnail request, the optional menu listener and the display flags. A null
     * activity, message or content does nothing.
     */
    public static void openVideoPlayer(Activity activity, Message msg, MessageContent.CommonVideoContent videoContent, VideoPlayerBizTypeEnum videoPlayerBizType, Bundle additionalBundle) {
        long startTime;
        VideoPlayerMenuListener listener;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1807848561")) {
            ipChange.ipc$dispatch("1807848561", new Object[]{activity, msg, videoContent, videoPlayerBizType, additionalBundle});
        } else if (activity != null && msg != null && videoContent != null) {
            String authCode = videoContent.getAuthCode();
            String bizEntity = AuthRequestBuilder.getBizEntity(msg);
            // The same request params go into the thumbnail object after
            // RequestHeaders.applyHeaders has been given them.
            Map<String, String> requestParams = AuthRequestBuilder.buildRequestParams("IM", bizEntity, authCode, msg.extension());
            RequestHeaders.applyHeaders(requestParams);
            String playUrl = VideoUrlHelper.getVideoUrl(videoContent, msg);
            // Auth parameters are appended only to a non-blank play URL. The result is both the
            // player URL and the URL that the plugin and cloud-space actions receive.
            final String authVideoUrl = !PathUtils.isBlankText(playUrl)
                    ? appendAuthParams(playUrl, authCode, bizEntity)
                    : playUrl;
            final VideoPlayerThumbObject thumbObject = new VideoPlayerThumbObject();
            thumbObject.setUrl(getThumbUrl(activity, videoContent));
            thumbObject.setRequestParams(requestParams);
            thumbObject.setRequestHeaders(RequestHeaders.createHeaders());
            // The menu seed comes from the chat activity when the player is opened from one, from
            // the conversation when that switch is on, and is 0 otherwise. A seed of 0 is only
            // logged and still reaches the chat-menu, forward and plugin actions.
            if (activity instanceof ChatMsgBaseActivity) {
                startTime = ((ChatMsgBaseActivity) activity).getMenuSeed();
            } else if (ImGrayUtil.isMenuSeedByConversationEnabled()) {
                startTime = MenuSeedResolver.resolveSeed(msg.conversationId());
            } else {
                startTime = 0;
            }
            if (startTime == 0) {
                ImLogger.logDebug("VideoPlayerV3Utils", "nav2VideoPlayerActivityV3 menuSeed invalid");
            }
            final long finalMenuSeed = startTime;
            boolean hasWaterMark = MessageTypes.needsWaterMark(msg);
            boolean isBurn = ConversationUtils.isBurnConversation(msg.conversation());
            boolean isEncryptedMessage = MessageStateChecker.isEncrypted(msg, true);
            // Forward-preview mode needs both the switch and the FORWARD_PREVIEW biz type.
            boolean isForwardPreview = ImGrayUtil.isForwardPreviewMenuEnabled() && VideoPlayerBizTypeEnum.FORWARD_PREVIEW == videoPlayerBizType;
            VideoPlayerMenuListener menuListener = null;
            // Burn, watermarked, encrypted and secret conversations get no menu at all, so the
            // menu callback key is left out of the bundle.
            if (!isBurn && !hasWaterMark && !isEncryptedMessage && !SecretConversationHelper.isSecret(msg.conversation())) {
                listener = new VideoPlayerMenuListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onItemClick(Context context, int type) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1039858555")) {
                            ipChange.ipc$dispatch("-1039858555", new Object[]{this, context, Integer.valueOf(type)});
                        } else if (VideoPlayerV3Utils.onPluginMenuClick((Activity) context, msg, authVideoUrl, finalMenuSeed, type)) {
                            CallbackWrapper.getTracker().commitCountEvent("Im", "VideoPlayerV3", String.valueOf(type), 1.0d);
                            ImLogger.logDebug("VideoPlayerV3Utils", "video player menu click handled by plugin.");
                        } else if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type != 4) {
                                        if (type == 6) {
                                            VideoPlayerV3Utils.forwardMessageToSelf(context, msg, finalMenuSeed);
                                        }
                                    } else {
                                        VideoPlayerV3Utils.saveVideoToPhoneEntry(context, msg, videoContent);
                                    }
                                } else {
                                    VideoPlayerV3Utils.saveVideoToCloudSpace(context, msg, authVideoUrl);
                                }
                            } else {
                                VideoPlayerV3Utils.favoriteVideoMessage(context, msg, videoContent);
                            }
                        } else {
                            VideoPlayerV3Utils.showChatMenu(context, msg, finalMenuSeed);
                        }
                    }
                };
                menuListener = listener;
                // Forward preview offers only save-to-phone.
                if (isForwardPreview) {
                    listener.addMenu(4, activity.getResources().getString(StringRes4.save_to_phone));
                } else {
                    // Forward, send-to-myself and favorite appear only for messages with a
                    // positive id, which matches the id checks inside their handlers.
                    if (msg.messageId() > 0) {
                        listener.addMenu(1, activity.getResources().getString(StringRes4.chat_menu_forward));
                        listener.addMenu(6, activity.getResources().getString(StringRes4.dt_me_chat_send_myself));
                        listener.addMenu(2, activity.getResources().getString(StringRes4.chat_menu_favorite));
                    }
                    // Type 3 runs the same action under either label; only its text depends on the
                    // space add-to switch.
                    if (ImGrayUtil.isSpaceAddToEnabled()) {
                        listener.addMenu(3, activity.getResources().getString(StringRes4.dt_space_msg_card_add_to));
                    } else {
                        listener.addMenu(3, activity.getResources().getString(StringRes4.dt_im_save_to_drive));
                    }
                    listener.addMenu(4, activity.getResources().getString(StringRes4.save_to_phone));
                }
            }
            long orgId = 0;
            if (msg.conversation() != null) {
                orgId = ConversationUtils.getOrgId(msg.conversation());
            }
            Bundle bundle = new Bundle();
            bundle.putString("intent_key_play_url", authVideoUrl);
            bundle.putSerializable("intent_key_thumb", thumbObject);
            if (menuListener != null) {
                bundle.putSerializable("intent_key_play_menu_callback", menuListener);
            }
            // Burn chats also get the watermark flag, and secret conversations also get the burn
            // flag.
            bundle.putBoolean("intent_key_show_water_mark", hasWaterMark || isBurn);
            bundle.putLong("intent_key_org_id", orgId);
            bundle.putBoolean("intent_is_burn_chat", SecretConversationHelper.isSecret(msg.conversation()) || isBurn);
            if (isForwardPreview) {
                bundle.putBoolean("intent_key_hide_back_chat_menu", isForwardPreview);
            }
            boolean hasLocalOriginalVideo = false;
            // A non-empty local URL from the open params is added under local_original_file_path,
            // and hasLocalOriginalVideo records this for the tracking call below.
            OpenVideoParams params = MessageClickHandler.resolveOpenParams(msg, videoContent);
            if (!(params == null || TextUtils.isEmpty(params.mLocalUrl))) {
                bundle.putString("local_original_file_path", params.mLocalUrl);
                hasLocalOriginalVideo = true;
            }
            bundle.putString("intent_key_from_biz_type", "IM");
            // additionalBundle is merged last, so its keys replace any value set above, including
            // the play URL and the menu callback.
            if (additionalBundle != null) {
                bundle.putAll(additionalBundle);
            }
            // The local-video use is recorded only when its switch is on.
            if (ImGrayUtil.isLocalVideoTrackEnabled()) {
                MessageClickHandler.markLocalVideoUsed(msg, videoContent, hasLocalOriginalVideo);
            }
            LiveInterface.getInstance().launchLiveSession(activity, bundle);
        }
    }

    /**
     * Name called by the menu listener; it only delegates to handlePluginMenuClick.
     */
    public static boolean onPluginMenuClick(Activity activity, Message msg, String authVideoUrl, long menuSeed, int type) {
        return handlePluginMenuClick(activity, msg, authVideoUrl, menuSeed, type);
    }

    /**
     * Handler for menu type 1; delegates to openChatMenu.
     */
    public static void showChatMenu(Context context, Message imMessage, long callbackSeed) {
        openChatMenu(context, imMessage, callbackSeed);
    }

    /**
     * Handler for menu type 6; delegates to forwardMessage.
     */
    public static void forwardMessageToSelf(Context context, Message imMessage, long callbackSeed) {
        forwardMessage(context, imMessage, callbackSeed);
    }

    /**
     * Handler for menu type 2; delegates to favoriteMessage.
     */
    public static void favoriteVideoMessage(Context context, Message imMessage, MessageContent.CommonVideoContent videoContent) {
        favoriteMessage(context, imMessage, videoContent);
    }

    /**
     * Handler for menu type 3; delegates to saveToCloudSpace.
     */
    public static void saveVideoToCloudSpace(Context context, Message imMessage, String authVideoUrl) {
        saveToCloudSpace(context, imMessage, authVideoUrl);
    }

    /**
     * Handler for menu type 4; delegates to saveVideoToPhone.
     */
    public static void saveVideoToPhoneEntry(Context context, Message imMessage, MessageContent.CommonVideoContent videoContent) {
        saveVideoToPhone(context, imMessage, videoContent);
    }

    /**
     * Saves to the phone with no callback, so the result appears through the activity's loading
     * dialog and toasts.
     */
    public static void saveVideoToPhone(Context context, Message imMessage, MessageContent.CommonVideoContent videoContent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1240215407")) {
            ipChange.ipc$dispatch("1240215407", new Object[]{context, imMessage, videoContent});
        } else {
            saveVideoToPhoneWithCallback(context, imMessage, videoContent, null);
        }
    }

    /**
     * Always calls prepareLocalVideo with saveToAlbum true, so the callback receives
     * downloadVideo's result rather than the local path.
     */
    public static void saveVideoToPhoneWithCallback(Context context, Message imMessage, MessageContent.CommonVideoContent videoContent, Callback<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1303846534")) {
            ipChange.ipc$dispatch("-1303846534", new Object[]{context, imMessage, videoContent, callback});
        } else {
            prepareLocalVideo(context, imMessage, videoContent, true, callback);
        }
    }

    /**
     * Same check as isSupportedVideoSuffix, applied to a message's file type.
     */
    public static boolean isVideoFile(String fileType) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1452078319") ? ((Boolean) ipChange.ipc$dispatch("1452078319", new Object[]{fileType})).booleanValue() : isSupportedVideoSuffix(fileType);
    }
}
