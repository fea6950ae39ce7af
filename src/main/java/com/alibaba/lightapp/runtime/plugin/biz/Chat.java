/*
 * Implements the chat actions that a hosted page can call through the plugin runtime: sending
 * messages, stickers and emotions; opening or locating conversations; picking conversations;
 * creating groups; starting calls; and reading conversation details. Most actions check their
 * arguments, start one or more asynchronous IM or contact lookups, and return
 * ActionResponse.furtherResponse(). They answer later through success, fail or callback, keyed by
 * the request's callbackId. Actions that open another page store an IActionCallback in mCallbacks
 * and remember its callbackId in a per-kind field, so a local broadcast caught by the receivers
 * registered in onCreate, or onActivityResult, can find the waiting callback. mChatIdCache (chatId
 * to cid) and mCidTokenCache (token to conversation id) are filled by some actions and read by
 * others, and onDestroy unregisters the receivers and clears both caches and every pending
 * callback.
 */
package com.alibaba.lightapp.runtime.plugin.biz;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.utils.ActivityLogicInjecter;
import com.alibaba.android.dingtalkim.base.CreateBurnChatContext;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.CreateRobotChatParam;
import com.alibaba.android.dingtalkim.base.model.DecodeCidAndMsgIdObject;
import com.alibaba.android.dingtalkim.base.model.SceneGroupOpenCreateObject;
import com.alibaba.android.dingtalkim.imtools.EmotionObjectWrapper;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.telebase.TelConfInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.request.Request;
import com.alibaba.doraemon.request.RequestInputStream;
import com.alibaba.doraemon.request.Response;
import com.alibaba.doraemon.request.ResponseReceiver;
import com.alibaba.doraemon.utils.IOUtils;
import com.alibaba.lightapp.runtime.ActionRequest;
import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.Plugin;
import com.alibaba.lightapp.runtime.PluginAction;
import com.alibaba.lightapp.runtime.ariver.IsolateHelper;
import com.alibaba.lightapp.runtime.ariver.manager.TheOneContainerTaskManager;
import com.alibaba.lightapp.runtime.permission.JsapiPermissionManager;
import com.alibaba.lightapp.runtime.rpc.proxy.CreateCallProxy;
import com.alibaba.lightapp.runtime.rpc.proxy.UserDataProxy;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.upload.UploadListener;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import dingtalk.alipay.mobile.nebula.appcenter.model.AppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FileNameValidator;
import unnamed.FileUtils3;
import unnamed.ConfirmDialogHelper;
import unnamed.CallbackFactory;
import unnamed.ActivityUtils;
import unnamed.UploadResponse;
import unnamed.OapiApiProxy;
import unnamed.FeatureFlags6;
import unnamed.NumberParser;
import unnamed.AppInfoManager;
import unnamed.UidParser;
import unnamed.TraceUtil;
import unnamed.ServiceLocator;
import unnamed.ConfigManager;
import unnamed.AppContextHolder;
import unnamed.ImLogger2;
import unnamed.StringUtils4;
import unnamed.CollectionUtils5;
import unnamed.JsonParser;
import unnamed.CallbackWrapper;

public class Chat extends Plugin {
    /**
     * Looked up through ServiceLocator in onCreate. chooseConversationByCorpId and toConversation
     * use it to turn a corpId into an orgId, so those actions depend on onCreate having run first.
     */
    public UserDataProxy mUserDataSource;

    /**
     * Maps a token returned by getCidTokenForOrg to the conversation id it was issued for.
     * getCidToken and pickConversation write to it; open reads it to turn the token a page hands
     * back into a conversation id. Being a ConcurrentHashMap, put throws NullPointerException on a
     * null key or value.
     */
    private Map<String, String> mCidTokenCache = new ConcurrentHashMap<String, String>();

    /**
     * Maps a group chatId to its cid. It is filled by createOrgPublicGroup and by the network path
     * of toConversationByChatId. toConversationByChatId, addGroup and modifyGroupDesc read it so
     * they can skip the fetchConversationDetail lookup. The map lives until onDestroy clears it.
     */
    private Map<String, String> mChatIdCache = new ConcurrentHashMap<String, String>();

    /**
     * Pending page-result handlers, keyed by the callbackId of the request that opened the page.
     * Broadcast receivers and onActivityResult look entries up here, and each handler removes its
     * own entry once it has answered, so one request gets one delivery.
     */
    private Map<String, IActionCallback<Intent>> mCallbacks = new ConcurrentHashMap<String, IActionCallback<Intent>>();

    /**
     * Request code that addGroup passes to requestPermission. onActivityResult only acts on a
     * result carrying this same code.
     */
    private static final int REQUEST_CODE_ADD_GROUP;

    static {
        REQUEST_CODE_ADD_GROUP = 0xB;
    }

    /**
     * 增加请求参数错误的ErrorCode.
     */
    private static final int ERROR_PARAM_NULL = 3;

    /**
     * Numeric error codes reported through ActionResponse or buildErrorResult. ERROR_PARAM_NULL
     * (3) is also used for most asynchronous failures, not only for missing parameters, so 3
     * cannot be read as "argument absent".
     */
    private static final int ERROR_PARAM_OTHER = 0;

    private static final int ERROR_CONTACT_TYPE = 1;

    private static final int ERROR_MESSAGE_TYPE = 2;

    /**
     * The only non-empty contactType that sendMessageToContact accepts. It routes the message into
     * the conversation returned by fetchCurrentConversation instead of opening a picker page.
     */
    private static final String TYPE_FILES_HELPER = "filesHelper";

    /**
     * Argument keys read from request.args by sendMessageToContact and sendEmotion.
     */
    private static final String PARAM_CONTACT_TYPE = "contactType";

    private static final String PARAM_MESSAGE_TYPE = "messageType";

    private static final String PARAM_MESSAGE_TITLE = "messageTitle";

    private static final String PARAM_MESSAGE_HREF = "messageHref";

    private static final String PARAM_MESSAGE_IMAGE = "messageImage";

    private static final String PARAM_MESSAGE_IMAGE_URL = "imageUrl";

    private static final String PARAM_MESSAGE_IMAGE_MEDIA_ID = "mediaId";

    private static final String PARAM_MESSAGE_IMAGE_AUTH_MEDIA_ID = "authMediaId";

    /**
     * Package id given to every emotion wrapper that nav2MsgFrowordByMediaId builds, whether the
     * media id came from the caller or from an upload.
     */
    private static final String TOPIC_EMOTION_COMMON_PACKAGE_ID = "0";

    /**
     * Intent extra keys that navToConversationPage writes onto the conversation intent, carrying
     * remindType, source and remindExt from toConversation.
     */
    public static final String PARAM_SOURCE = "source";

    public static final String PARAM_REMIND_TYPE = "remind_type";

    public static final String PARAM_REMIND_EXT = "remind_ext";
    
    /**
     * 上传表情类型.
     */
    private static final String UPLOAD_BIZ_TYPE_EMOTION = "emotion";

    /**
     * Upper bound in bytes on the compressed sticker file before upload; File.length() is compared
     * against it. 512000 is 500 × 1024, so a compressed file of 600,000 bytes fails with "upload
     * custom emotion large", while 400,000 bytes goes on to upload.
     */
    private static int UPLOAD_CUSTOM_EMOTION_MAX_SIZE = 512000;

    /**
     * 设置消息类型.
     */
    private static final int MSG_TYPE_LINK = 0;

    /**
     * messageType values accepted by sendMessageToContact; any other value, including the -1
     * default used when the key is absent, is rejected with ERROR_MESSAGE_TYPE.
     */
    private static final int MSG_TYPE_PIC = 1;

    /**
     * Broadcast action sent by CreateOrgPublicGroupAction once the new group exists.
     * mSelectConviationReceiver listens for it and hands the intent to the createOrgPublicGroup
     * callback.
     */
    private static final String KEY_CREATE_PUBLIC_GROUP_SUCCESS = "jsapi_create_public_group_success";
    
    /**
     * Broadcast action given to openConversationWithTitle by modifyGroupDesc. When
     * mSelectConviationReceiver sees it, the modifyGroupDesc callback answers OK.
     */
    private static final String KEY_EDIT_GROUP_DESC_SUCCESS = "jsapi_edit_group_desc_success";

    //发送表情，跳转到选人页面bundle key
    private static final String INTENT_KEY_EMOTION_OBJECT_WRAPPER = "intent_key_choose_limit_tip";

    //分发方式
    private static final String INTENT_KEY_SEND_EMOTION_ACTION_TYPE = "intent_key_send_emotion_action_type";


    // 无效字段值
    private static final int INVALID_INTENT_FLAG = -1;

    /* message convert fields */
    private static final String KEY_CONTEXT = "context";

    /**
     * These keys are both the argument names enterRobot reads and the Bundle keys it passes on.
     * The navigation flag is carried as the string "1" or "0", not as a boolean.
     */
    private static final String KEY_CONTENT = "content";

    private static final String KEY_IN_CURRENT_NAVIGATION = "incurrentnavigation";

    /**
     * Registered in onCreate for four local broadcast actions. Each action is routed to the
     * callback whose id is held in one of the current-callback fields below.
     */
    private BroadcastReceiver mSelectConviationReceiver;

    /**
     * callbackId of the latest chooseConversation or pickConversation request. Both write this
     * single field, so only the most recent picker of either kind receives the FORWARD broadcast,
     * and a new request replaces an unanswered one.
     */
    private String mCurrentConversationForwardCallbackId;

    /**
     * callbackId of the latest chooseConversationByCorpId request. The receiver uses it for
     * choose_enterprise_group_conversation_back broadcasts.
     */
    private String mCurrentConversationChooseCallbackId;

    /**
     * callbackId of the latest createOrgPublicGroup request. It is matched against
     * KEY_CREATE_PUBLIC_GROUP_SUCCESS broadcasts.
     */
    private String mCurrentConversationCreateCallbackId;

    /**
     * callbackId of the latest modifyGroupDesc request. It is matched against
     * KEY_EDIT_GROUP_DESC_SUCCESS broadcasts.
     */
    private String mCurrentEditGroupDescCallbackId;

    /**
     * Routes share results by the request id carried inside the broadcast rather than by a stored
     * field, so several shareLinkToCurrentConversation requests can be waiting at once.
     */
    private BroadcastReceiver mShareReceiver;

    /**
     * callbackId of the latest addGroup request. onActivityResult reads it to find the callback
     * that reports status 2.
     */
    private String mAddGroupCallbackId;

    /**
     * callbackId of the latest call request. createCall and the listeners in createCallFromRecord
     * answer through it, so a second call before the first finishes redirects the first one's
     * answer.
     */
    private String mCallCallbackId;

    /**
     * callbackId of the latest queryUnreadSessions request, read by the listConversations callback
     * in getUnreadSessionsByTag.
     */
    private String mUnreadSessionsCallbackId;

    /*
     * 通过异步获取avatarIcons,avatarModels
     * appendAvatarModelsForSingleChat(单聊)
     */
    private void appendAvatarModelsForSingleChat(final Conversation conversation,
                                                 final JSONObject json, final Callback<Void> callback) {
        // With no callback there is nowhere to report, so the method quietly does nothing.
        if (null == callback) {
            return;
        }
        if (null == conversation || null == json) {
            callback.onException(String.valueOf(ERROR_PARAM_NULL),
                    " appendAvatarModelsForSingleChat params null");
            return;
        }
        // The value getCidTimestamp returns for this conversation id is used as the other
        // participant's uid and requested below. A negative value ends the call with
        // ERROR_PARAM_OTHER.
        long otherUserUid = IMInterface.getInstance().getCidTimestamp(conversation.conversationId());
        if (otherUserUid < 0) {
            callback.onException(String.valueOf(ERROR_PARAM_OTHER),
                    " appendAvatarModelsForSingleChat uid <0 ");
            return;
        }
        // Created before the request so that the success path and the failure path both write the
        // same arrays into json.
        final JSONArray avatarIcons = new JSONArray();
        final JSONArray avatarModelList = new JSONArray();

        ApiEventListener<List<UserProfileObject>> listener = new ApiEventListener<List<UserProfileObject>>() {

            @Override
            public void onProgress(Object data, int progress) {

            }

            // A profile lookup failure still counts as success. It writes empty avatarIcons and
            // avatarModels, so getConversationInfo still answers with its other fields.
            @Override
            public void onException(String errorCode, String errorMessage) {
                try {
                    json.put("avatarIcons", avatarIcons);
                    json.put("avatarModels", avatarModelList);
                    callback.onSuccess(null);
                } catch (JSONException e) {
                    callback.onException(String.valueOf(ERROR_PARAM_NULL), e.getMessage());
                    TraceUtil.trace(TAG, "appendAvatarModelsForSingleChat put json exception " + e.getMessage());
                }
            }

            @Override
            public void onDataReceived(List<UserProfileObject> dataList) {
                String title = null;
                String mediaId = null;
                long uid = 0;
                // Only a list of exactly one profile is used. For an empty or larger list, title,
                // mediaId and uid stay unset, and the result holds an empty icon array and a model
                // array containing one empty object.
                if (null != dataList && dataList.size() == 1) {
                    UserProfileObject userProfileObject = dataList.get(0);
                    if (null != userProfileObject) {
                        UserIdentityObject userIdentityObject = UserIdentityObject.getUserIdentityObject(userProfileObject);
                        mediaId = userIdentityObject.mediaId;
                        title = userProfileObject.nick;
                        uid = userProfileObject.uid;
                    }
                }

                try {
                    if (null != title) {
                        json.put("title", title);
                    }
                    if (null != mediaId) {
                        avatarIcons.put(mediaId);
                    }
                    //单聊时，JSAPI的返回值中返回一份数据
                    json.put("avatarIcons", avatarIcons);
                    // uid and nick go into the model only together, and only when uid is positive
                    // and a nick exists. For example, nick "A", uid 5 and no mediaId give title
                    // "A", avatarIcons [] and avatarModels [{"uid":5,"nick":"A"}].
                    JSONObject model = new JSONObject();
                    if (uid > 0 && null != title) {
                        model.put("uid", uid);
                        model.put("nick", title);
                    }
                    if (null != mediaId) {
                        model.put("mediaId", mediaId);
                    }
                    avatarModelList.put(model);
                    json.put("avatarModels", avatarModelList);


                    callback.onSuccess(null);
                } catch (JSONException e) {
                    callback.onException(String.valueOf(ERROR_PARAM_NULL), e.getMessage());
                    TraceUtil.trace(TAG, "appendAvatarModelsForSingleChat getUserProfileList put json exception " + e.getMessage());
                }
            }
        };

        // Asks for the single uid's profile. The third argument is passed as false; its meaning is
        // defined by ContactInterface.
        ContactInterface.getInstance().getUserProfileList(Collections.singletonList(otherUserUid), listener, false);
    }

    /*
     * 通过异步获取avatarIcons,avatarModels
     * appendAvatarModelsForGroup(群聊)
     */
    private void appendAvatarModelsForGroup(final Conversation conversation,
                                            final JSONObject json, final Callback<Void> callback) {
        if (null == callback) {
            return;
        }
        if (null == conversation || null == json) {
            callback.onException(String.valueOf(ERROR_PARAM_NULL),
                    " appendAvatarModelsForGroup params null");
            return;
        }

        // avatarIcons is filled asynchronously from member profiles. avatarModels is written
        // synchronously below, before any lookup.
        final JSONArray avatarIcons = new JSONArray();
        final JSONArray avatarModelList = new JSONArray();
        JSONObject mediaIdModel = new JSONObject();

        String title = null;
        try {
            // The conversation name is stored under the key "mediaId" in a single model object, so
            // a group always reports exactly one avatarModels entry, which is empty when the name
            // is null.
            title = IMInterface.getInstance().getConversationName(conversation);
            if (title != null) {
                mediaIdModel.put("mediaId", title);
            }

            avatarModelList.put(mediaIdModel);

            json.put("avatarModels", avatarModelList);
        } catch (JSONException e) {
            TraceUtil.trace(TAG, "appendAvatarModelsForGroup put avatarModels exception " + e.getMessage());
            callback.onException(String.valueOf(ERROR_PARAM_NULL), e.getMessage());
            return;
        }

        // Members shown in the group icon supply the uids whose avatars are fetched; a group icon
        // lists at most the members it draws.
        List<Long> uidList = getUidListFromConversationIcon(conversation);

        if (null != uidList && uidList.size() > 0) {
            ApiEventListener<List<UserProfileObject>> listener = new ApiEventListener<List<UserProfileObject>>() {
                @Override
                public void onProgress(Object data, int progress) {
                }

                // As in the single-chat case, a failed lookup still succeeds, with whatever icons
                // were collected, which here is none.
                @Override
                public void onException(String errorCode, String errorMessage) {
                    try {
                        json.put("avatarIcons", avatarIcons);
                        callback.onSuccess(null);
                    } catch (JSONException e) {
                        callback.onException(String.valueOf(ERROR_PARAM_NULL), e.getMessage());
                        TraceUtil.trace(TAG, "appendAvatarModelsForGroup json exception " + e.getMessage());
                    }
                }

                @Override
                public void onDataReceived(List<UserProfileObject> dataList) {
                    // Null profiles and profiles without a mediaId are skipped, so avatarIcons may
                    // hold fewer entries than uidList.
                    if (null != dataList) {
                        for (UserProfileObject user : dataList) {
                            if (user != null) {
                                UserIdentityObject uuid = UserIdentityObject.getUserIdentityObject(user);
                                String mediaId = uuid.mediaId;
                                if (null != mediaId) {
                                    avatarIcons.put(mediaId);
                                }
                            }
                        }
                    }
                    try {
                        json.put("avatarIcons", avatarIcons);
                        callback.onSuccess(null);
                    } catch (JSONException e) {
                        callback.onException(String.valueOf(ERROR_PARAM_NULL), e.getMessage());
                        TraceUtil.trace(TAG, "appendAvatarModelsForGroup put avatarIcons exception " + e.getMessage());
                    }
                }
            };
            ContactInterface.getInstance().getUserProfileList(uidList, listener, false);
        } else {
            try {
                json.put("avatarIcons", avatarIcons);
                callback.onSuccess(null);
            } catch (JSONException e) {
                callback.onException(String.valueOf(ERROR_PARAM_NULL), e.getMessage());
                TraceUtil.trace(TAG, "appendAvatarModelsForGroup json exception " + e.getMessage());
            }
        }
    }

    /**
     * The icon string may carry a "$:" prefix before a JSON array of objects with a "uId" field.
     * For example, "$:[{\"uId\":12},{\"uId\":0}]" yields [12], because non-positive ids are
     * dropped. If parsing throws partway, the uids added so far are still returned.
     */
    private List<Long> getUidListFromConversationIcon(Conversation conversation) {
        String iconValue = conversation.icon();
        if (conversation.icon().startsWith("$:")) {
            iconValue = conversation.icon().substring(2);
        }
        List<Long> uidList = new ArrayList<Long>();
        try {
            JSONArray array = new JSONArray(iconValue);

            for (int i = 0; i < array.length(); i++) {
                long uid = array.getJSONObject(i).optLong("uId");
                if (uid > 0) {
                    uidList.add(uid);
                }
            }
        } catch (JSONException e) {
            TraceUtil.trace(TAG, "getConversationInfo json exception " + e.getMessage());
        }
        return uidList;
    }

    /**
     * Sends a link or picture message. With contactType filesHelper, the message is sent into the
     * current conversation; with no contactType, a link opens the share page prefilled with the
     * link fields. A picture without filesHelper falls through to a plain ERROR.
     */
    @PluginAction(async = true)
    public ActionResponse sendMessageToContact(ActionRequest request) {
        // String contactType, String messageType, String messageTitle, String
        // messageImage, String messageHref
        if (getContext() == null) {
            return new ActionResponse(ActionResponse.Status.ERROR, (long) ERROR_PARAM_OTHER);
        }
        if (request == null || request.args == null) {
            return new ActionResponse(ActionResponse.Status.ERROR, (long) ERROR_PARAM_NULL);
        }
        final String contactType = request.args.optString(PARAM_CONTACT_TYPE);
        // -1 is the default for a missing key and is then rejected by the type check below.
        final int messageType = request.args.optInt(PARAM_MESSAGE_TYPE, -1);
        // An empty contactType is allowed and means "no fixed target"; any value other than
        // filesHelper is rejected with ERROR_CONTACT_TYPE.
        if (!TextUtils.isEmpty(contactType) && !TYPE_FILES_HELPER.equals(contactType)) {
            return new ActionResponse(ActionResponse.Status.ERROR, (long) ERROR_CONTACT_TYPE);
        }
        if (messageType != MSG_TYPE_PIC && messageType != MSG_TYPE_LINK) {
            return new ActionResponse(ActionResponse.Status.ERROR, (long) ERROR_MESSAGE_TYPE);
        }
        final String title = request.args.optString(PARAM_MESSAGE_TITLE);
        final String image = request.args.optString(PARAM_MESSAGE_IMAGE);
        final String herf = request.args.optString(PARAM_MESSAGE_HREF);
        // The extras are only used on the share-page path; the filesHelper path builds its own
        // message object from the captured strings.
        Bundle extras = new Bundle();
        if (!TextUtils.isEmpty(herf)) {
            extras.putString("share_url", herf);
        }
        if (!TextUtils.isEmpty(image)) {
            extras.putString("share_pic_url", image);
        }
        if (!TextUtils.isEmpty(title)) {
            extras.putString("share_title", title);
        }
        if (TYPE_FILES_HELPER.equals(contactType)) {
            Callback<Conversation> callback = new Callback<Conversation>() {

                @Override
                public void onSuccess(Conversation conversation) {
                    IMInterface.SendMessageObject messageObj = new IMInterface.SendMessageObject();
                    if (messageType == MSG_TYPE_PIC) {
                        try {
                            // For pictures, the image argument is treated as a media id and
                            // converted to a URL. If conversion fails, only a log is written and
                            // nothing is sent, while the action has already answered OK.
                            String picUrl = MediaIdManager.convertToUrl(image);
                            IMInterface.PicMessageObject picObject = new IMInterface.PicMessageObject();
                            picObject.url = picUrl;
                            messageObj.messageType = 2;
                            messageObj.messageData = picObject;
                        } catch (MediaIdEncodingException e) {
                            ImLogger2.log("lightapp", Plugin.TAG, "sendMessageToContact failed by MediaIdEncodingException");
                            return;
                        }
                    } else if (messageType == MSG_TYPE_LINK) {
                        IMInterface.LinkMessageObject msgObject = new IMInterface.LinkMessageObject();
                        msgObject.picUrl = image;
                        msgObject.title = title;
                        msgObject.url = herf;
                        messageObj.messageType = 3;
                        messageObj.messageData = msgObject;
                    }

                    IMInterface.getInstance().sendMessageObjectTo(conversation, messageObj, null);
                }

                @Override
                public void onException(String errorCode, String errorMsg) {
                    ActivityUtils.showError(errorCode, errorMsg);
                }

                @Override
                public void onProgress(Conversation data, int progress) {

                }
            };
            // When the plugin context is an Activity, the callback is wrapped together with it
            // through CallbackFactory before being handed to fetchCurrentConversation.
            if (getContext() instanceof Activity) {
                IMInterface.getInstance().fetchCurrentConversation(CallbackFactory.wrap(callback, Callback.class, (Activity)getContext()));
            } else {
                IMInterface.getInstance().fetchCurrentConversation(callback);
            }
            // OK means only that the fetch started. Errors from fetchCurrentConversation surface
            // as an on-screen error through ActivityUtils, not through the request's callback.
            return new ActionResponse(ActionResponse.Status.OK);
        } else {
            if (messageType == MSG_TYPE_LINK) {
                // The -1 passed as the last argument matches INVALID_INTENT_FLAG.
                IMInterface.getInstance().openPageWithCodeAlt(getContext(), null, extras, -1);
                return new ActionResponse(ActionResponse.Status.OK);
            }
        }
        return new ActionResponse(ActionResponse.Status.ERROR);
    }

    /**
     * Opens the enterprise group picker for one organisation and answers with the chosen chat's id
     * and title. The answer arrives as a choose_enterprise_group_conversation_back broadcast
     * routed by mSelectConviationReceiver.
     */
    @PluginAction(async = false)
    public ActionResponse chooseConversationByCorpId(ActionRequest request) {
        // Stored before validation, so a request that is rejected below still replaces the id of
        // any earlier pending choose request.
        mCurrentConversationChooseCallbackId = request.callbackId;

        String handledCorpId = null;
        JsapiPermissionManager.PermissionInfo appInfo = JsapiPermissionManager.getInstance().getPermissionInfo(request.url);
        if (appInfo != null) {
            handledCorpId = appInfo.getCorpId();
        }
        String corpId = request.args.optString("corpId", "");
        boolean filterNotOwnerGroup = request.args.optBoolean("filterNotOwnerGroup", true);
        boolean allowCreateGroup = request.args.optBoolean("isAllowCreateGroup", true);

        // The corpId from the page's permission info wins. When present, the argument must equal
        // it exactly or the call fails with code 8; when absent, the argument is used as is,
        // including an empty string.
        if (handledCorpId == null) {
            handledCorpId = corpId;
        } else {
            if (!TextUtils.equals(handledCorpId, corpId)) {
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                        "invalid corpId: " + corpId));
            }
        }
        
        // An orgId of 0 means the corpId is unknown, and the call fails with code 8.
        long orgId = mUserDataSource.getOrgIdByCorpId(handledCorpId);
        if (orgId == 0) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                    "invalid corpId: " + corpId));
        }

        // Registered before the picker opens so the broadcast finds it. The finally block removes
        // it and clears the current id whether building the result succeeded or not.
        mCallbacks.put(request.callbackId, new IActionCallback<Intent>() {

            @Override
            public void onReceived(Intent info) {
                String id = info.getStringExtra("conversation_id");
                String title = info.getStringExtra("conversation_title");
                String openConversationId = info.getStringExtra("open_conversation_id");
                JSONObject result = new JSONObject();
                try {
                    result.put("chatId", id);
                    result.put("title", title);
                    if (openConversationId != null) {
                        result.put("openConversationId", openConversationId);
                    }
                    callback(new ActionResponse(ActionResponse.Status.OK, result), request.callbackId);
                } catch (JSONException e) {
                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, e.getMessage())),
                            request.callbackId);
                } finally {
                    mCallbacks.remove(request.callbackId);
                    mCurrentConversationChooseCallbackId = null;
                }
            }
        });

        Context activity = getContext();
        // In an isolated container whose plugin context is the Application, the top activity of
        // the container's task manager is used instead, because openGroupSettings needs an
        // Activity.
        if (getIPluginManagerContext() instanceof IsolateHelper) {
            if (activity instanceof Application) {
                activity = TheOneContainerTaskManager.getInstance().getTopActivity();
            }
        }

        if (activity != null && activity instanceof Activity) {
            IMInterface.getInstance().openGroupSettings((Activity)activity,
                    orgId, filterNotOwnerGroup, allowCreateGroup);
            return ActionResponse.furtherResponse();
        }

        return new ActionResponse(ActionResponse.Status.ERROR, "plugin context is null or is not an activity");
    }

    /**
     * Creates or finds the chat with a robot and opens it in the current Activity. content, the
     * navigation flag and the extra context are passed through to the opened page.
     */
    @PluginAction
    public ActionResponse enterRobot(final ActionRequest request) {
        if (!(getContext() instanceof Activity)) {
            //当前只支持Activity页面
            return new ActionResponse(ActionResponse.Status.ERROR, "plugin context is null or is not an activity");
        }

        if(request == null || request.args == null) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    2, "Empty arguments"));
        }

        String robotCode = request.args.optString("robotCode");
        String corpId = request.args.optString("corpId");
        final String content = request.args.optString(KEY_CONTENT);
        final boolean inCurrentNavigation = request.args.optBoolean(KEY_IN_CURRENT_NAVIGATION);
        final String extContext = request.args.optString(KEY_CONTEXT);
        if (TextUtils.isEmpty(robotCode)) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    2, "robotCode is null"));
        }
        CreateRobotChatParam robotChatParam = new CreateRobotChatParam();
        robotChatParam.robotCode = robotCode;
        // A missing corpId argument falls back to the corpId derived from the request itself.
        robotChatParam.corpId = TextUtils.isEmpty(corpId) ? getCorpIdFromRequest(request) : corpId;
        IMInterface.getInstance().createRobotChat2(robotChatParam, new ApiEventListener<String>() {

            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                ImLogger2.log("JsApi", TAG, "createRobotChat failed, "
                        + "code:" + errorCode
                        + ", reason:" + errorMessage);
                fail(buildErrorResult(errorCode, errorMessage), request.callbackId);
            }

            @Override
            public void onDataReceived(String cid) {
                ImLogger2.log("JsApi", TAG, "createRobotChat success, cid:" + cid);
                // An empty cid is treated as failure, because there is nothing to open.
                if (TextUtils.isEmpty(cid)) {
                    ImLogger2.log("JsApi", TAG, "cid is empty");
                    fail(buildErrorResult(ERROR_PARAM_NULL, "cid is empty"), request.callbackId);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString(KEY_CONTENT, content);
                bundle.putString(KEY_IN_CURRENT_NAVIGATION, inCurrentNavigation ? "1" : "0");
                bundle.putString(KEY_CONTEXT, extContext);
                // Opening goes through onActivityEvent with the cid and bundle; success is
                // reported right after that call returns.
                MainModuleInterface.getInstance().onActivityEvent(
                        (Activity)getContext(), cid,
                        bundle);
                success(request.callbackId);
            }
        });
        return ActionResponse.furtherResponse();
    }
    
    /**
     * Starts a conference with the given members from the plugin's context, which is cast to
     * Activity. The conversation id is left empty and the conference is flagged as started from
     * home.
     */
    public void gotoConferenceActivity(List<UserIdentityObject> members) {
        Bundle extra = new Bundle();
        extra.putString("conversation_id", "");
        extra.putBoolean("conference_from_home", true);

        TelConfInterface.getInstance().startConfWithUsers((Activity)getContext(), members, extra);
    }

    /**
     * Reads "users" as a JSON array of uid strings and starts a call. The method itself returns
     * null; the real answer comes later through mCallCallbackId. A uid that is not a number makes
     * Long.valueOf throw NumberFormatException in createCallFromRecord, which is caught here
     * because that part runs synchronously.
     */
    @PluginAction(async = true)
    private ActionResponse call(ActionRequest request) {
        mCallCallbackId = request.callbackId;
        try {
            JSONArray users = request.args.getJSONArray("users");
            int length = users.length();
            String[] uids = new String[length];
            for (int i = 0; i < length; i++) {
                uids[i] = users.getString(i);
            }
            createCallFromRecord(uids);
        } catch (JSONException e) {
            e.printStackTrace();
            fail(buildErrorResult(ERROR_PARAM_NULL, e.getMessage()), request.callbackId);
        } catch (NumberFormatException e) {
            fail(buildErrorResult(ERROR_PARAM_NULL, e.getMessage()), request.callbackId);
        }
        return null;
    }

    /**
     * Calling oneself is refused. A null user, or one whose uid equals the current uid, fails with
     * "invalid user".
     */
    private void createCall(UserIdentityObject user) {
        // 不能和自己发起通话
        if (user != null && user.uid != MainModuleInterface.getInstance().getCurrentUid()) {
            ServiceLocator.getService(CreateCallProxy.class).createACall(getContext(), user);
            success(new JSONObject(), mCallCallbackId);
        } else {
            fail(buildErrorResult(ERROR_PARAM_NULL, "invalid user"), mCallCallbackId);
        }
    }

    private void createCallFromRecord(String[] uids) {
        // An empty users array fails with a null message.
        if (uids == null || uids.length <= 0) {
            fail(buildErrorResult(ERROR_PARAM_NULL, null), mCallCallbackId);
            return;
        }
        // One uid means a one-to-one call: the profile is fetched, and createCall does the
        // self-check and reports success or failure.
        if (uids.length == 1) {
            long uid = Long.valueOf(uids[0]);
            ContactInterface.getInstance().getUserProfile(uid, new ApiEventListener<UserProfileObject>() {
                @Override
                public void onProgress(Object data, int progress) {

                }

                @Override
                public void onException(String errorCode, String errorMessage) {
                    fail(buildErrorResult(ERROR_PARAM_NULL, errorMessage), mCallCallbackId);
                }

                @Override
                public void onDataReceived(UserProfileObject userProfileObject) {
                    UserIdentityObject userIdentityObject = UserIdentityObject.getUserIdentityObject(userProfileObject);
                    if (userIdentityObject != null) {
                        createCall(userIdentityObject);
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("type", "single");
                        params.put("kw", "{" + userIdentityObject.uid + "}");
                        CallbackWrapper.getStatistics().ctrlClicked("meeting_creat_from_confrecord", params);
                    } else {
                        fail(buildErrorResult(ERROR_PARAM_NULL, "invalid user"), mCallCallbackId);
                    }
                }
            });
        } else {
            // Several uids mean a conference. The current user is removed first, so ["5","7"] with
            // current uid 5 leaves [7] for the profile lookup.
            List<Long> uidList = new ArrayList<Long>();
            for (String uidText : uids) {
                long uid = Long.valueOf(uidText);
                if (uid != MainModuleInterface.getInstance().getCurrentUid()) {
                    uidList.add(uid);
                }
            }
            ContactInterface.getInstance().getUserProfiles(uidList, new ApiEventListener<List<UserProfileObject>>() {
                @Override
                public void onProgress(Object data, int progress) {

                }

                @Override
                public void onException(String errorCode, String errorMessage) {
                    fail(buildErrorResult(ERROR_PARAM_NULL, errorMessage), mCallCallbackId);
                }

                @Override
                public void onDataReceived(List<UserProfileObject> profiles) {
                    // No profiles back, including the case where every uid was the current user,
                    // fails with "invalid user".
                    if (profiles == null || profiles.size() == 0) {
                        fail(buildErrorResult(ERROR_PARAM_NULL, "invalid user"), mCallCallbackId);
                        return;
                    }
                    List<UserIdentityObject> members = new ArrayList<UserIdentityObject>();
                    for (UserProfileObject profile : profiles) {
                        members.add(UserIdentityObject.getUserIdentityObject(profile));
                    }
                    // Builds the comma-separated uid list for the statistics keyword. Members 7
                    // and 9 give kw "{7,9}", and a single member 7 gives "{7}".
                    DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();
                    for (int i = 0; i < members.size(); i++) {
                        builder.append(members.get(i).uid);
                        if (i != members.size() - 1) {
                            builder.append(",");
                        }
                    }
                    String uidsText = builder.toString();
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("type", "group");
                    params.put("kw", "{" + uidsText + "}");
                    CallbackWrapper.getStatistics().ctrlClicked("meeting_creat_from_confrecord", params);
                    gotoConferenceActivity(members);
                    success(new JSONObject(), mCallCallbackId);
                }
            });
        }
    }

    /**
     * Answers with a JSON description of one conversation: cid, title, member and unread counts,
     * flags, optional open id and org info, status, and avatar data. The avatar part needs a
     * further profile lookup, so the answer is only sent from innerCallback.
     */
    @PluginAction(async = true)
    public ActionResponse getConversationInfo(final ActionRequest request) {
        
        if (request == null) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL,
                    "the requset is null"));
        }

        // Captured as a final local, so the nested callbacks still answer the original request.
        final String mConversationCallbackId = request.callbackId;

        String cid = request.args.optString("cid");

        // An empty cid is rejected with code 2.
        if (TextUtils.isEmpty(cid)) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(2,
                    "the cid is empty"));
        }

        final JSONObject jsonObject = new JSONObject();

        IMEngine.getIMService(ConversationService.class).getConversation(
                new Callback<Conversation>() {
                    @Override
                    public void onProgress(Conversation data, int progress) {

                    }

                    @Override
                    public void onException(String code, String msg) {
                        TraceUtil.trace(TAG, "getConversationInfo exception " + code + msg);
                        fail(buildErrorResult(ERROR_PARAM_NULL, msg), mConversationCallbackId);
                    }

                    @Override
                    public void onSuccess(Conversation data) {
                        if (null != data) {
                            String title = data.title();
                            int membercount = data.totalMembers();

                            try {
                                jsonObject.put("cid", cid);
                                jsonObject.put("title", title);
                                jsonObject.put("memberCount", membercount);
                                jsonObject.put("unreadCount", data.unreadMessageCount());
                                // isEncrypt is filled with the value shouldNotify returns for this
                                // conversation with both flags true.
                                jsonObject.put("isEncrypt", IMInterface.getInstance().shouldNotify(data, true, true));
                                jsonObject.put("disableNotification", !data.isNotificationEnabled());
                                // openConversationId and companyGroupInfo are only added when this
                                // feature flag is on. openConversationId is further limited to
                                // conversations that have an extension map.
                                if(FeatureFlags6.isQuickOperateOrgIdOptEnabled()) {
                                    if (data.extension() != null) {
                                        String openCid = data.extension("openConversationId");
                                        jsonObject.put("openConversationId", openCid);
                                    }
                                    // 增加orgId部分
                                    long totalMsgOrgId = IMInterface.getInstance().getOrgId(data);
                                    JSONObject orgConfig = new JSONObject();
                                    orgConfig.put("orgId", totalMsgOrgId);
                                    jsonObject.put("companyGroupInfo", orgConfig);
                                }

                                if (null != data.status()) {
                                    jsonObject.put("status", data.status().typeValue());
                                }

                                // Success or failure of the avatar step decides the final answer,
                                // so every field above must be written before this callback runs.
                                Callback<Void> innerCallback = new Callback<Void>() {

                                    @Override
                                    public void onProgress(Void data, int progress) {

                                    }

                                    @Override
                                    public void onException(String code, String msg) {
                                        fail(buildErrorResult(ERROR_PARAM_NULL, msg), mConversationCallbackId);
                                    }

                                    @Override
                                    public void onSuccess(Void data1) {
                                        success(jsonObject, mConversationCallbackId);
                                    }
                                };

                                //单聊调用
                                if (cid.contains(":")) {
                                    // Reached for a cid containing a colon; every other cid takes
                                    // the group path, which derives avatars from the conversation
                                    // icon.
                                    appendAvatarModelsForSingleChat(data, jsonObject, innerCallback);
                                } else {
                                    appendAvatarModelsForGroup(data, jsonObject, innerCallback);
                                }
                            } catch (JSONException e) {
                                TraceUtil.trace(TAG, "getConversationInfo exception " + e.getMessage());
                                fail(buildErrorResult(ERROR_PARAM_NULL, e.getMessage()), mConversationCallbackId);
                            }
                        } else {
                            fail(buildErrorResult(ERROR_PARAM_NULL, "the conversion is null"),
                                    mConversationCallbackId);
                        }
                    }
                }, cid);
        return ActionResponse.furtherResponse();
    }

    /**
     * Converts a staff userId within a corp into a token for the one-to-one conversation with that
     * user. The chain is: uid lookup, then profile lookup, then user confirmation dialog, then
     * token request, all handled in checkAndGetCidToken.
     */
    @PluginAction(async = true)
    public ActionResponse getRealmCid(final ActionRequest request) {
        if(request.args == null) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    ERROR_PARAM_NULL, "Empty arguments"));
        }

        String userId = request.args.optString("userId");
        final String corpId = request.args.optString("corpId");

        if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(corpId)) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    2, "Invalid arguments"));
        }

        ContactInterface.getInstance().getUidByCorpIdAndStaffId(corpId, userId, new ApiEventListener<Long>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                TraceUtil.trace(TAG, "getRealmCid: getUidByCorpIdAndStaffId failed," + errorCode + errorMessage);
                // The error code, not the message, is passed as the message of the returned error.
                fail(buildErrorResult(ERROR_PARAM_NULL, errorCode), request.callbackId);
            }

            @Override
            public void onDataReceived(Long uid) {
                if (null != uid) {
                    checkAndGetCidToken(uid, corpId, request);

                } else {
                    fail(buildErrorResult(2, "not found user"), request.callbackId);
                    TraceUtil.trace(TAG, "getRealmCid: getUidByCorpIdAndStaffId failed, uid null.");
                }
            }
        });

        return ActionResponse.furtherResponse();
    }

    /**
     * type is passed to listConversations and tag filters the result. Missing keys default to 0.
     */
    @PluginAction(async = true)
    public ActionResponse queryUnreadSessions(final ActionRequest request) {
        mUnreadSessionsCallbackId = request.callbackId;
        int type = request.args.optInt("type");
        int tag = request.args.optInt("tag");
        getUnreadSessionsByTag(type, tag);
        return ActionResponse.furtherResponse();
    }

    /**
     * Counts conversations whose tag equals tag and that have unread messages. With tags [2,2,5]
     * and unread counts [1,0,4], tag 2 gives {"count":1}. A null list fails with "NO_DATA".
     */
    private void getUnreadSessionsByTag(int type, final int tag) {
        IMEngine.getIMService(ConversationService.class).listConversations(new Callback<List<Conversation>>() {
            @Override
            public void onProgress(List<Conversation> data, int progress) {

            }

            @Override
            public void onException(String code, String msg) {
                fail(buildErrorResult(ERROR_PARAM_NULL, "NO_DATA"), mUnreadSessionsCallbackId);
            }

            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    fail(buildErrorResult(ERROR_PARAM_NULL, "NO_DATA"), mUnreadSessionsCallbackId);
                    return;
                }
                // 统计指定tag下有未读消息的会话数
                int count = 0;
                for (Conversation conversation : conversations) {
                    if (conversation != null && conversation.tag() == tag && conversation.unreadMessageCount() > 0) {
                        count++;
                    }
                }
                JSONObject result = new JSONObject();
                if (count >= 0) {
                    try {
                        result.put("count", count);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    success(result, mUnreadSessionsCallbackId);
                } else {
                    fail(buildErrorResult(ERROR_PARAM_NULL, "NO_DATA"), mUnreadSessionsCallbackId);
                }
            }
        }, 0, type);
    }

    @PluginAction(async = true)
    public ActionResponse collectSticker(ActionRequest request) {
        if (null == request || null == request.args) {
            return new ActionResponse(ActionResponse.Status.ERROR,
                    (long) ERROR_PARAM_NULL);
        }
        String urls = request.args.optString("stickerUrls");
        if (StringUtils4.isEmpty(urls)) {
            return new ActionResponse(ActionResponse.Status.ERROR,
                    (long) ERROR_PARAM_NULL);
        }
        // stickerUrls arrives as a string containing a JSON array. An empty or unparsable array is
        // rejected before any UI work.
        List<String> stickerUrls = JsonParser.parseArray(urls, String.class);
        if (CollectionUtils5.isEmpty(stickerUrls)) {
            return new ActionResponse(ActionResponse.Status.ERROR,
                    (long) ERROR_PARAM_NULL);
        }
        // The parsed list and the request are handed to Chat$20 on the UI thread, which is
        // responsible for answering the request.
        runOnUiThread(new Chat$20(this, stickerUrls, request));
        return ActionResponse.furtherResponse();
    }

    @PluginAction(async = true)
    public ActionResponse sendSticker(ActionRequest request) {
        // Same arguments and behaviour as sendEmotion.
        return sendEmotion(request);
    }

    /**
     * Opens the emotion forward page for an image. A mediaId argument is used directly; otherwise
     * imageUrl is downloaded, compressed and uploaded first. When the request comes from a mini
     * app that AppInfoManager knows, its name and a home deep link built from the app id are
     * attached.
     */
    @PluginAction(async = true)
    public ActionResponse sendEmotion(final ActionRequest request) {
        if (request == null || request.args == null) {
            return new ActionResponse(ActionResponse.Status.ERROR, (long) ERROR_PARAM_NULL);
        }
        final String url = request.args.optString(PARAM_MESSAGE_IMAGE_URL);
        String mediaId = request.args.optString(PARAM_MESSAGE_IMAGE_MEDIA_ID);
        String authMediaId = request.args.optString(PARAM_MESSAGE_IMAGE_AUTH_MEDIA_ID);

        String appName = null;
        String appHomeUrl = null;
        if (request.miniAppInfo != null) {
            String miniAppId = request.miniAppInfo.appId;
            if (!StringUtils4.isEmpty(miniAppId)) {
                AppInfo appInfo = AppInfoManager.getInstance().getAppInfo(miniAppId);
                if (appInfo != null) {
                    appName = appInfo.name;
                    appHomeUrl = "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=" + miniAppId;
                }
            }
        }

        // With a mediaId, nothing is downloaded. The page opens and success is reported
        // synchronously, and authMediaId is passed through untouched.
        if (!TextUtils.isEmpty(mediaId)) {
            nav2MsgFrowordByMediaId(mediaId, authMediaId, appName, appHomeUrl);
            success(request.callbackId);
            return ActionResponse.furtherResponse();
        }

        final String finalAppName = appName;
        final String finalAppHomeUrl = appHomeUrl;
        // Only reached without a mediaId. The final copies of appName and appHomeUrl exist so the
        // anonymous callback can capture them.
        downloadImageAndUploadToSpace(url, new Callback<UploadResponse>() {
            @Override
            public void onProgress(UploadResponse data, int progress) {
            }

            @Override
            public void onException(String errorCode, String errorMsg) {
                String errorInfo = StringUtils4.concat("downloadImageAndUploadToSpace error: ", errorCode, ",", errorMsg);
                ImLogger2.log("JsApi", Plugin.TAG, errorInfo);
                fail(errorInfo, request.callbackId);
            }

            @Override
            public void onSuccess(UploadResponse data) {
                if (data != null) {
                    // The uploaded file id is passed where the direct path passes authMediaId.
                    nav2MsgFrowordByMediaId(data.getMediaId(), data.getFileId(), finalAppName, finalAppHomeUrl);

                    success(request.callbackId);
                } else {
                    ImLogger2.log("JsApi", Plugin.TAG, "onSuccess null == uploadResponse error");
                    fail(buildErrorResult(ERROR_PARAM_NULL, "onSuccess null == uploadResponse error"), request.callbackId);
                }
            }
        });
        return ActionResponse.furtherResponse();
    }

    private void nav2MsgFrowordByMediaId(String mediaId, String authMediaId, String appName, String appHomeUrl) {
        // An empty mediaId opens nothing and reports nothing.
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        EmotionObjectWrapper.Builder builder = new EmotionObjectWrapper.Builder();
        builder.setMediaId(mediaId).setAuthMediaId(authMediaId).setPackageId(TOPIC_EMOTION_COMMON_PACKAGE_ID)
                .setAppName(appName).setAppHomeUrl(appHomeUrl);
        Bundle extras = new Bundle();
        extras.putSerializable(INTENT_KEY_EMOTION_OBJECT_WRAPPER, builder.build());
        extras.putString("android.intent.ding.EXTRA_ACTION_TYPE", INTENT_KEY_SEND_EMOTION_ACTION_TYPE);
        // The wrapper travels as a Serializable extra, and the action-type extra tells the opened
        // page to treat it as an emotion send.
        IMInterface.getInstance().openPageWithCodeAlt(getContext(), null, extras, INVALID_INTENT_FLAG);
    }

    /**
     * 下载图片，压缩后上传为自定义表情.
     */
    final void downloadImageAndUploadToSpace(String url, final Callback<UploadResponse> callback) {
        // The pipeline runs in this order: download the URL to a temp file, rename it to a name
        // derived from the file's MD5, compress it, check the size limit, upload it as biz type
        // "emotion", then delete the compressed file. Any failure ends the chain with one
        // onException, and callback may be null, in which case outcomes are dropped.
        Request request = (Request) Doraemon.getArtifact("REQUEST");
        request.setRequestUrl(url).setResponseReceiver(new ResponseReceiver() {
            @Override
            public void onRequestFinsh(Request finishedRequest, Response response) {
                // A null or unsuccessful response ends the chain before any file is created.
                if (response == null || !response.isSuccess()) {
                    if (callback != null) {
                        callback.onException(String.valueOf(ERROR_PARAM_NULL), "response error");
                    }
                    return;
                }

                File tempFile = null;
                RequestInputStream responseBody = null;
                try {
                    responseBody = response.getResponseBody();
                    // The body is only copied when createFile returned an existing file; otherwise
                    // the check after the finally block reports "tempFile not exist".
                    tempFile = FileNameValidator.createFile(getContext(), "image", "temp", "");
                    if (tempFile != null && tempFile.exists()) {
                        FileUtils3.copyStreamToFile(responseBody, tempFile);
                    }
                } catch (Exception e) {
                    String errorInfo = StringUtils4.concat("iStream close exception e = ", e.getMessage());
                    ImLogger2.log("JsApi", Plugin.TAG, errorInfo);
                    if (callback != null) {
                        callback.onException(String.valueOf(ERROR_PARAM_NULL), errorInfo);
                    }
                    return;
                } finally {
                    // Closed on every path, including the early return from the catch block.
                    IOUtils.close(responseBody);
                }

                if (tempFile == null || !tempFile.exists()) {
                    if (callback != null) {
                        callback.onException(String.valueOf(ERROR_PARAM_NULL), "tempFile not exist");
                    }
                    return;
                }

                File imageFile = null;
                FileInputStream inputStream = null;
                try {
                    // The MD5 of the downloaded bytes names the final image file, so downloading
                    // the same image twice maps to the same file name.
                    inputStream = new FileInputStream(tempFile.getAbsoluteFile());
                    imageFile = FileNameValidator.createFile(getContext(), "image", "image",
                            FileNameValidator.getFileMd5(inputStream));
                } catch (IOException e) {
                    String errorInfo = StringUtils4.concat("fileInputStream close exception e = ", e.getMessage());
                    ImLogger2.log("JsApi", Plugin.TAG, errorInfo);
                    if (callback != null) {
                        callback.onException(String.valueOf(ERROR_PARAM_NULL), errorInfo);
                    }
                    return;
                } finally {
                    IOUtils.close(inputStream);
                }

                if (imageFile == null || !imageFile.exists()) {
                    if (callback != null) {
                        callback.onException(String.valueOf(ERROR_PARAM_NULL), "imageFile not exist");
                    }
                    return;
                }

                // The download is moved under the MD5-based name, and compression then starts from
                // that path.
                tempFile.renameTo(imageFile);
                FileNameValidator.compressImage(imageFile.getAbsolutePath(), 300, new Callback<String>() {
                    @Override
                    public void onProgress(String data, int progress) {
                    }

                    @Override
                    public void onException(String errorCode, String errorMsg) {
                        ImLogger2.log("JsApi", Plugin.TAG, StringUtils4.concat("compressImage onException s = ", errorMsg));
                        if (callback != null) {
                            callback.onException(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        // compressImage reports the output path; an empty path or a missing file
                        // is a failure even though compression claimed success.
                        if (TextUtils.isEmpty(filePath)) {
                            if (callback != null) {
                                callback.onException(String.valueOf(ERROR_PARAM_NULL), "compressImage: filePath is null");
                            }
                            return;
                        }
                        final File compressedFile = new File(filePath);
                        if (!compressedFile.exists()) {
                            if (callback != null) {
                                callback.onException(String.valueOf(ERROR_PARAM_NULL), "compressImage: file not exists");
                            }
                            return;
                        }
                        // The size limit is checked only after compression, against
                        // UPLOAD_CUSTOM_EMOTION_MAX_SIZE.
                        if (compressedFile.length() > UPLOAD_CUSTOM_EMOTION_MAX_SIZE) {
                            if (callback != null) {
                                callback.onException(String.valueOf(ERROR_PARAM_NULL), "upload custom emotion large");
                            }
                            return;
                        }
                        FileUtils3.uploadFile(UPLOAD_BIZ_TYPE_EMOTION, filePath, new UploadListener<UploadResponse>() {
                            @Override
                            public void onProgress(long current, long total, int progress) {
                            }

                            @Override
                            public void onException(int code, String reason) {
                                String errorInfo = StringUtils4.concat("uploadFile onException s = ", String.valueOf(code), ",", reason);
                                ImLogger2.log("JsApi", Plugin.TAG, errorInfo);
                                if (callback != null) {
                                    // Upload errors keep their numeric code, turned into a string,
                                    // unlike the earlier steps, which all report ERROR_PARAM_NULL.
                                    callback.onException(String.valueOf(code), reason);
                                }
                            }

                            @Override
                            public void onSuccess(UploadResponse data) {
                                if (callback != null) {
                                    callback.onSuccess(data);
                                }
                                // The compressed file is removed only after a successful upload.
                                if (compressedFile.exists()) {
                                    compressedFile.delete();
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onProgressChange(Request progressRequest, long current, long total) {
            }

            @Override
            public void onRequestStarted(Request startedRequest) {
            }
        });
        // Nothing happens until start is called; every result above is delivered through the
        // ResponseReceiver.
        request.start();
    }

    /**
     * Opens a group conversation given its chatId. A cached cid opens at once and returns OK.
     * Otherwise the cid is fetched with orgId and chatId, cached in mChatIdCache, and the page
     * opens with furtherResponse returned. Both paths require an Activity context.
     */
    @NonNull
    private ActionResponse toConversationByChatId(final String callbackId, final long orgId, final String chatId, final int remindType, final String source, final String remindExt) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            //插件context为null 或 不是Activity
            return new ActionResponse(ActionResponse.Status.ERROR, "plugin context is null or is not an activity");
        }
        if (null != mChatIdCache && null != mChatIdCache.get(chatId)) {
            navToConversationPage(context, mChatIdCache.get(chatId), remindType, source, remindExt);
            return new ActionResponse(ActionResponse.Status.OK);
        } else {
            // 通过orgId和chatId换取cid
            IMInterface.getInstance().fetchConversationDetail(
                    (Activity) context,
                    orgId,
                    chatId,
                    new ApiEventListener<String>() {
                        @Override
                        public void onProgress(Object data, int progress) {

                        }

                        @Override
                        public void onException(String errorCode, String errorMessage) {
                            failWithTrace(StringUtils4.concat("toConversationByChatId failed, code: ", errorCode, ", reason: ", errorMessage), callbackId);
                        }

                        @Override
                        public void onDataReceived(String cid) {
                            if (!TextUtils.isEmpty(cid)) {
                                // Caching the pair lets later toConversation, addGroup and
                                // modifyGroupDesc calls for the same chatId skip this lookup.
                                mChatIdCache.put(chatId, cid);
                                navToConversationPage(context, cid, remindType, source, remindExt);
                                success(callbackId);
                            } else {
                                failWithTrace(StringUtils4.concat("toConversationByChatId failed, cid is null"), callbackId);
                            }
                        }
                    });
        }
        return ActionResponse.furtherResponse();
    }

    /**
     * Opens the organisation's all-member group. fetchGroupName returns its cid for orgId, with
     * the second argument fixed at 1L. Navigation uses the current context as is, with no Activity
     * check.
     */
    private ActionResponse toAllMemberConversation(final String callbackId, final long orgId, final int remindType, final String source, final String remindExt) {
        IMInterface.getInstance().fetchGroupName(orgId, 1L, new ApiEventListener<String>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                failWithTrace(StringUtils4.concat("toAllMemberConversation failed, code: ", errorCode, ", reason: ", errorMessage), callbackId);
            }

            @Override
            public void onDataReceived(String cid) {
                navToConversationPage(getContext(), cid, remindType, source, remindExt);
                success(callbackId);
            }
        });
        return ActionResponse.furtherResponse();
    }

    /**
     * The cid is opened through openUrlRewritten, and the rewriter adds the remind extras to
     * whatever intent that produces.
     */
    private void navToConversationPage(final Context context, final String cid, final int remindType, final String source, final String remindExt) {
        IMInterface.getInstance().openUrlRewritten(context, cid, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra(PARAM_REMIND_TYPE, remindType);
                intent.putExtra(PARAM_SOURCE, source);
                intent.putExtra(PARAM_REMIND_EXT, remindExt);
                return intent;
            }
        });
    }

    /**
     * Opens a conversation previously handed to the page as a token. The "cid" argument is looked
     * up in mCidTokenCache, and the stored conversation id is passed to openSearchPage. A token
     * not issued in this plugin's lifetime, or cleared by onDestroy, fails with "cidtoken is
     * invalid".
     */
    @PluginAction(async = false)
    public ActionResponse open(ActionRequest request) {
        try {
            // getString throws when "cid" is missing, which the catch turns into error code 3.
            String cid = request.args.getString("cid");
            String cidToken = mCidTokenCache.get(cid);
            if (cidToken != null) {
                Context context = getContext();
                if (context != null && context instanceof Activity) {
                    IMInterface.getInstance().openSearchPage((Activity) context, cidToken, false);

                    return new ActionResponse(ActionResponse.Status.OK);
                }
                return new ActionResponse(ActionResponse.Status.ERROR,
                        "plugin context is null or is not an activity");
            }
            return new ActionResponse(ActionResponse.Status.ERROR, "cidtoken is invalid");

        } catch (JSONException e) {
            e.printStackTrace();
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, e.getMessage()));
        }
    }

    /**
     * Opens the chat for chatId within corpId, anchored at msgId. chatId and corpId are required,
     * and a missing one returns error 3 synchronously. getDecryptedData turns them into a cid.
     */
    @PluginAction(async = true)
    public ActionResponse locationChatMessage(final ActionRequest request) {
        try {
            String chatId = request.args.getString("chatId");
            String corpId = request.args.getString("corpId");
            final String msgId = request.args.optString("msgId");
            new OapiApiProxy().getDecryptedData(corpId, chatId, new ApiEventListener<String>() {
                @Override
                public void onProgress(Object data, int progress) {

                }

                @Override
                public void onException(String errorCode, String errorMessage) {
                    fail(buildErrorResult(ERROR_PARAM_NULL, errorMessage), request.callbackId);
                }

                @Override
                public void onDataReceived(String cid) {
                    Context context = getContext();
                    if (context != null && context instanceof Activity) {
                        Bundle extras = new Bundle();
                        // msgId may be empty, since optString returns "" for a missing key; it is
                        // passed as anchor_id either way.
                        extras.putString("anchor_id", msgId);
                        IMInterface.getInstance().openChatPage((Activity) context, cid, extras, false);
                        success(request.callbackId);
                    } else {
                        fail(buildErrorResult(ERROR_PARAM_NULL, "context invalid"), request.callbackId);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, e.getMessage()));
        }
        return ActionResponse.furtherResponse();
    }

    /**
     * Creates or reuses the one-to-one conversation with uid and opens it with text prefilled in
     * the input box. A uid that does not parse to a positive number is rejected with code 2 before
     * any call.
     */
    @PluginAction(async = true)
    public ActionResponse openConversation(final ActionRequest request) {
        if (request.args == null) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, "Empty arguments"));
        }
        String uidText = request.args.optString("uid");
        final String text = request.args.optString("text");
        long uid = UidParser.parseUid(uidText);
        if (uid <= 0) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(2, "Invalid parameters"));
        }
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onProgress(Conversation data, int progress) {

            }

            @Override
            public void onException(String code, String msg) {
                callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, msg)), request.callbackId);
            }

            @Override
            public void onSuccess(Conversation data) {
                if (data == null) {
                    callback(new ActionResponse(ActionResponse.Status.ERROR,
                            buildErrorResult(ERROR_PARAM_NULL, "Failed to create conversation")), request.callbackId);
                    return;
                }
                if (getContext() instanceof Activity) {
                    IMInterface.getInstance().openUrlRewritten(getContext(), data.conversationId(), new IntentRewriter() {
                        @Override
                        public Intent onIntentRewrite(Intent intent) {
                            // NEW_TASK is added because the intent is started through
                            // openUrlRewritten rather than from an Activity result flow.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("intent_key_input_content", text);
                            return intent;
                        }
                    });
                    success(request.callbackId);
                } else {
                    fail(buildErrorResult(ERROR_PARAM_NULL, "context invalid"), request.callbackId);
                }
            }
        }, null, null, null, 1, Long.valueOf(uid));
        return ActionResponse.furtherResponse();
    }

    /**
     * Opens a one-to-one chat with a staff member: corpId and userId are turned into a uid, then
     * either a burn chat is created (isSecret) or the normal chat page opens. Declared synchronous
     * but still answers later through furtherResponse.
     */
    @PluginAction(async = false)
    public ActionResponse openSingleChat(final ActionRequest request) {
        String corpId = null;
        String userId = null;
        boolean isSecret = false;
        String text = null;
        boolean newPage = false;
        try {
            corpId = request.args.getString("corpId");
            userId = request.args.getString("userId");
            isSecret = request.args.optBoolean("isSecret");
            text = request.args.optString("text");
            newPage = request.args.optBoolean("newPage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(corpId)) {
            return new ActionResponse(ActionResponse.Status.ERROR, "corpId can not null");
        }
        if (TextUtils.isEmpty(userId)) {
            return new ActionResponse(ActionResponse.Status.ERROR, "userId can not null");
        }
        final boolean finalSecret = isSecret;
        final String preText = text;
        final boolean finalNewPage = newPage;
        ContactInterface.getInstance().getUidByCorpIdAndStaffId(corpId, userId, new ApiEventListener<Long>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                String errorInfo = DDStringBuilderProxy.getDDStringBuilder().append("code:").append(errorCode)
                        .append("reason:").append(errorMessage).toString();
                fail(buildErrorResult(ERROR_PARAM_NULL, errorInfo), request.callbackId);
            }

            @Override
            public void onDataReceived(Long uid) {
                if (finalSecret) {
                    // The secret path hands off to createBurnChat, which opens its own page, so
                    // preText and newPage are not used here.
                    IMInterface.getInstance().createBurnChat((Activity) getContext(), uid, "profile",
                            new CreateBurnChatContext.Listener() {
                                @Override
                                public void onException(String errorCode, String errorMessage) {
                                    fail(buildErrorResult(ERROR_PARAM_NULL, errorMessage), request.callbackId);
                                }

                                @Override
                                public void onSuccess() {
                                    success(request.callbackId);
                                }
                            });
                } else {
                    long currentUid = AppContextHolder.getInstance().getUserProvider().getCurrentUid();
                    // In this branch finalSecret is always false, so getSingleChatCid is asked for
                    // the ordinary single-chat cid.
                    String cid = IMInterface.getInstance().getSingleChatCid(currentUid, uid, finalSecret);
                    if (!TextUtils.isEmpty(cid) && getContext() instanceof Activity) {
                        Bundle extras = new Bundle();
                        if (!TextUtils.isEmpty(preText)) {
                            extras.putString("intent_key_send_pre_text", preText);
                        }
                        extras.putBoolean("newPage", finalNewPage);
                        IMInterface.getInstance().openChatPage((Activity) getContext(), cid, extras, false);
                        success(request.callbackId);
                    } else {
                        fail(buildErrorResult(ERROR_PARAM_NULL, "cid null"), request.callbackId);
                    }
                }
            }
        });
        return ActionResponse.furtherResponse();
    }

    /**
     * 通过openConversationId跳转到会话
     */
    @PluginAction
    public ActionResponse toConversationByOpenConversationId(ActionRequest request) {
        // Same behaviour as enterConversation; both go through innerEnterConversation.
        return innerEnterConversation(request);
    }

    /**
     * openConversationId -> cid need network
     * @param req
     * @return
     */
    private ActionResponse innerEnterConversation(ActionRequest req) {
        // A missing openConversationId fails with ERROR_MESSAGE_TYPE (2), while missing arguments
        // as a whole fail with ERROR_PARAM_NULL (3).
        if (null != req && null != req.args) {
            String openConversationId = req.args.optString("openConversationId");
            if (TextUtils.isEmpty(openConversationId)) {
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                        ERROR_MESSAGE_TYPE, "openConversationId is null"));
            }

            IMInterface.getInstance().fetchByCode(openConversationId, new ApiEventListener<String>() {
                @Override
                public void onProgress(Object data, int progress) {
                    //do nothing
                }

                @Override
                public void onException(String errorCode, String errorMessage) {
                    ImLogger2.log("JsApi", TAG, "getCidByOpenCid failed, code=" + errorCode + ", reason=" + errorMessage);
                    fail(buildErrorResult(errorCode, errorMessage), req.callbackId);
                }

                @Override
                public void onDataReceived(String cid) {
                    if (TextUtils.isEmpty(cid)) {
                        ImLogger2.log("JsApi", TAG, "cid is empty");
                        fail(buildErrorResult(ERROR_PARAM_NULL, "cid is empty"), req.callbackId);
                        return;
                    }

                    // 跳转到会话窗口
                    if (getContext() instanceof Activity) {
                        IMInterface.getInstance().openSearchPage((Activity) getContext(), cid, false);
                    } else {
                        IMInterface.getInstance().openUrlRewritten(getContext(), cid, null);
                    }
                    success(req.callbackId);

                }
            });
            return ActionResponse.furtherResponse();
        } else {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    ERROR_PARAM_NULL, "Empty arguments"));
        }
    }

    /**
     * 跳转到指定群聊（使用chatId），未传chatId时跳转到组织全员群
     */
    @PluginAction(async = false)
    public ActionResponse toConversation(ActionRequest request) {
        // Permission-info corpId rules are the same as in chooseConversationByCorpId, but here the
        // resulting orgId is used without a positivity check.
        final String callbackId = request.callbackId;
        String activeCorpId = null;
        JsapiPermissionManager.PermissionInfo appInfo = JsapiPermissionManager.getInstance().getPermissionInfo(request.url);
        if (appInfo != null) {
            activeCorpId = appInfo.getCorpId();
        }
        String corpId = request.args.optString("corpId", "");
        if (activeCorpId == null) {
            activeCorpId = corpId;
        } else {
            if (!TextUtils.equals(activeCorpId, corpId)) {
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                        "invalid corpId: " + corpId));
            }
        }
        
        long orgId = mUserDataSource.getOrgIdByCorpId(activeCorpId);

        final String chatId = request.args.optString("chatId");

        final int remindType = request.args.optInt("remindType");

        final String source = request.args.optString("source");

        final String remindExt = request.args.optString("remindExt");

        // A non-empty chatId targets that group; with no chatId, the organisation's all-member
        // group is opened.
        if (!TextUtils.isEmpty(chatId)) {
            return toConversationByChatId(callbackId, orgId, chatId, remindType, source, remindExt);
        }

        //跳转到组织下所有成员所在会话的页面
        return toAllMemberConversation(callbackId, orgId, remindType, source, remindExt);
    }

    /**
     * Opens the rich-text editor for a conversation with a payload and mentions. A plain cid, with
     * mentions from atOpenIds keyed by numeric uid, opens at once. Otherwise the encrypted cidEnc
     * (and optional msgIdEnc) is decoded first, and at most one atDingTalkIds entry is translated
     * into a uid mention.
     */
    @PluginAction(async = true)
    public ActionResponse sendRichTextToEditor(ActionRequest request) {
        try {
            if (request == null || request.args == null) {
                ImLogger2.log("JsApi", null, "sendRichTextToEditor args is null");
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                        2, " args is null"));
            }

            final String originalPayload = request.args.optString("payload");

            String cid = request.args.optString("cid");

            // Built before the mode is known but only used on the plain-cid path; the encrypted
            // path builds its own map from the decoded uid.
            HashMap<Long, String> at = getAtUidMapFromJsonObject(request.args.optJSONObject("atOpenIds"));

            if (!TextUtils.isEmpty(cid)) {
                IMInterface.getInstance().openWebView(getContext(), cid, originalPayload, at);
                return new ActionResponse(ActionResponse.Status.OK);
            }
            String openCid = request.args.optString("cidEnc", "");
            String openMsgId = request.args.optString("msgIdEnc", "");
            JSONObject atDingTalkIds = request.args.optJSONObject("atDingTalkIds");
            // More than one atDingTalkIds entry is rejected with code 16. With zero or one entry,
            // the loop below leaves staffId and staffNick as that entry or as null.
            if (atDingTalkIds != null && atDingTalkIds.length() > 1) {
                //错误提示
                ImLogger2.log("JsApi", null, "sendRichTextToEditor invalid parameter. dingtalkId length > 1");
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                        16, "sendRichTextToEditor invalid parameter. dingtalkId length > 1"));
            }
            String staffId = null;
            String staffNick = null;
            if (atDingTalkIds != null) {
                Iterator<String> iterator = atDingTalkIds.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = atDingTalkIds.optString(key);

                    staffId = key;
                    staffNick = value;
                }
            }
            // Only cidEnc is required on this path; an empty msgIdEnc is still passed to
            // decodeCidAndMsgId.
            if (!TextUtils.isEmpty(openCid)) {
                final String finalStaffNick = staffNick;
                final String finalStaffId = staffId;
                IMInterface.getInstance().decodeCidAndMsgId(openCid, openMsgId, staffId, new Callback<DecodeCidAndMsgIdObject>() {
                    @Override
                    public void onSuccess(DecodeCidAndMsgIdObject decodeCidAndMsgIdObject) {
                        if (decodeCidAndMsgIdObject == null) {
                            failWithTrace(StringUtils4.concat("sendRichTextToEditor DecodeCidAndMsgIdObject = null"), request.callbackId);
                            return;
                        }
                        String payload = originalPayload;
                        HashMap<Long, String> at = null;
                        // A decoded uid of 0 means no mention. Otherwise the staff id is replaced
                        // by the uid everywhere in the payload, using its JSON-escaped form as a
                        // literal pattern; staff id a/b is searched as a\/b and each match
                        // becomes, say, 123.
                        if (decodeCidAndMsgIdObject.uid != 0) {
                            at = new HashMap<Long, String>();
                            at.put(decodeCidAndMsgIdObject.uid, finalStaffNick);

                            payload = payload.replaceAll(Pattern.quote(escapeJsonSpecialCharacters(finalStaffId)), String.valueOf(decodeCidAndMsgIdObject.uid));
                        }

                        IMInterface.getInstance().openWebView(getContext(), decodeCidAndMsgIdObject.cid, payload, at);
                        callback(new ActionResponse(ActionResponse.Status.OK), request.callbackId);
                    }

                    @Override
                    public void onException(String errorCode, String errorMessage) {
                        failWithTrace(StringUtils4.concat("sendRichTextToEditor DecodeCidAndMsgIdObject exception"), request.callbackId);
                    }

                    @Override
                    public void onProgress(DecodeCidAndMsgIdObject data, int progress) {

                    }
                });
                return ActionResponse.furtherResponse();
            }
            ImLogger2.log("JsApi", null, "sendRichTextToEditor invalid parameter");
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    16, "sendRichTextToEditor invalid parameter"));
        } catch (Exception e) {
            ImLogger2.log("JsApi", TAG, "sendReplyMessage Exception = " + e.getMessage());
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    ERROR_PARAM_NULL, e.getMessage()));
        }
    }

    /**
     * Escapes double quotes and forward slashes as they appear inside a JSON string, so ab"c/d
     * becomes ab\"c\/d. Backslashes are left alone, and null is returned as null.
     */
    private String escapeJsonSpecialCharacters(String text) {
        if (text != null) {
            text = text.replace("\"", "\\\"");
            text = text.replace("/", "\\/");
        }

        return text;
    }

    /**
     * Puts a reply to a message into a conversation's input panel. A cid with a positive mid goes
     * straight to sendReplyToInputPanelImpl, and this method also answers OK. Otherwise both
     * cidEnc and msgIdEnc are required and are decoded into cid, msgId and an optional mention
     * uid.
     */
    @PluginAction(async = true)
    public ActionResponse sendReplyToInputPanel(ActionRequest request) {
        try {
            if (request == null || request.args == null) {
                ImLogger2.log("JsApi", null, "sendReplyToInputPanel args is null");
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                        ERROR_PARAM_NULL, " args is null"));
            }

            String replyContent = request.args.optString("replyContent");

            String cid = request.args.optString("cid");
            long mid = request.args.optLong("mid");

            HashMap<Long, String> at = getAtUidMapFromJsonObject(request.args.optJSONObject("atOpenIds"));

            // mid defaults to 0 when absent, so a cid without a valid mid falls through to the
            // encrypted path.
            if (!TextUtils.isEmpty(cid) && mid > 0) {

                sendReplyToInputPanelImpl(request, cid, mid, replyContent, at);

                return new ActionResponse(ActionResponse.Status.OK);
            }

            String openCid = request.args.optString("cidEnc", "");
            String openMsgId = request.args.optString("msgIdEnc", "");
            JSONObject atDingTalkIds = request.args.optJSONObject("atDingTalkIds");
            // Same one-entry limit on atDingTalkIds as in sendRichTextToEditor, with the same
            // error code 16.
            if (atDingTalkIds != null && atDingTalkIds.length() > 1) {
                //错误提示
                ImLogger2.log("JsApi", null, "sendReplyToInputPanel invalid parameter. dingtalkId length > 1");
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                        16, "sendReplyToInputPanel invalid parameter. dingtalkId length > 1"));
            }
            String staffId = null;
            String staffNick = null;
            if (atDingTalkIds != null) {
                Iterator<String> iterator = atDingTalkIds.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = atDingTalkIds.optString(key);

                    staffId = key;
                    staffNick = value;
                }
            }
            if (!TextUtils.isEmpty(openCid) && !TextUtils.isEmpty(openMsgId)) {

                final String finalStaffNick = staffNick;
                IMInterface.getInstance().decodeCidAndMsgId(openCid, openMsgId, staffId, new Callback<DecodeCidAndMsgIdObject>() {
                    @Override
                    public void onSuccess(DecodeCidAndMsgIdObject decodeCidAndMsgIdObject) {
                        if (decodeCidAndMsgIdObject == null) {
                            failWithTrace(StringUtils4.concat("sendReplyToInputPanelImpl decodeCidAndMsgId = null"), request.callbackId);
                            return;
                        }
                        HashMap<Long, String> at = null;
                        if (decodeCidAndMsgIdObject.uid != 0) {
                            at = new HashMap<Long, String>();
                            at.put(decodeCidAndMsgIdObject.uid, finalStaffNick);
                        }

                        // The decoded msgId replaces mid, and a zero decoded uid leaves the
                        // mention map null.
                        sendReplyToInputPanelImpl(request, decodeCidAndMsgIdObject.cid, decodeCidAndMsgIdObject.msgId, replyContent, at);
                    }

                    @Override
                    public void onException(String errorCode, String errorMessage) {
                        failWithTrace(StringUtils4.concat("sendReplyToInputPanelImpl decodeCidAndMsgId exception"), request.callbackId);
                    }

                    @Override
                    public void onProgress(DecodeCidAndMsgIdObject data, int progress) {

                    }
                });
                return ActionResponse.furtherResponse();
            }
            ImLogger2.log("JsApi", null, "sendReplyToInputPanel invalid parameter.");
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    16, "sendReplyToInputPanel invalid parameter."));
        } catch (Exception e) {
            ImLogger2.log("JsApi", TAG, "sendReplyToInputPanel Exception = " + e.getMessage());
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                    ERROR_PARAM_NULL, e.getMessage()));
        }
    }

    /**
     * Looks up the conversation for cid and calls sendMessageWithMentionsFlag with the reply
     * target mid, the text and the mentions. OK is reported once that call has been made, and a
     * failed or null lookup fails the request.
     */
    private void sendReplyToInputPanelImpl(ActionRequest request, String cid, final long mid, final String replyContent, final HashMap<Long, String> at) {
        //获取Cid & 回填文案
        IMEngine.getIMService(ConversationService.class).getConversation(
                new Callback<Conversation>() {
                    @Override
                    public void onProgress(Conversation data, int progress) {

                    }

                    @Override
                    public void onException(String code, String msg) {
                        failWithTrace(StringUtils4.concat("sendReplyToInputPanelImpl getConversation failed"), request.callbackId);
                    }

                    @Override
                    public void onSuccess(Conversation data) {
                        if (data != null) {
                            IMInterface.getInstance().sendMessageWithMentionsFlag(data, mid, replyContent, at, null, false);
                            callback(new ActionResponse(ActionResponse.Status.OK), request.callbackId);
                        } else {
                            failWithTrace(StringUtils4.concat("sendReplyToInputPanelImpl getConversation = null"), request.callbackId);
                        }
                    }
                }, cid);
    }

    /**
     * Shows a confirmation dialog built from the user's profile. Only an explicit true from the
     * dialog leads to getCidToken and an answer of {"cid": token}. False or null fails with code
     * -1 "user cancel", and a dialog error fails with "Invalid arguments".
     */
    private void checkAndGetCidToken(long uid, String corpId, final ActionRequest request) {
        // Boxed and final copies so the nested callbacks can use the uid and corpId.
        final Long fuid = uid;
        final String fcorpId = corpId;
        ContactInterface.getInstance().getUserProfile(uid, new ApiEventListener<UserProfileObject>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                ImLogger2.log("JsApi", TAG, "getRealmCid: getUserProfile failed." + errorCode + errorMessage);
                fail(buildErrorResult(ERROR_PARAM_NULL, errorCode), request.callbackId);
            }

            @Override
            public void onDataReceived(UserProfileObject userProfileObject) {
                ConfirmDialogHelper.confirm(getContext(), userProfileObject,
                        new Callback<Boolean>() {

                            @Override
                            public void onProgress(Boolean data, int progress) {

                            }

                            @Override
                            public void onException(String errorCode, String errorMessage) {
                                fail(buildErrorResult(ERROR_PARAM_NULL,
                                        "Invalid arguments"), request.callbackId);
                            }

                            @Override
                            public void onSuccess(Boolean data) {
                                if (data != null && data) {
                                    getCidToken(fuid, fcorpId, new Callback<String>() {

                                        @Override
                                        public void onProgress(String data, int progress) {

                                        }

                                        @Override
                                        public void onException(String errorCode, String errorMessage) {
                                            fail(buildErrorResult(ERROR_PARAM_NULL, errorMessage), request.callbackId);
                                        }

                                        @Override
                                        public void onSuccess(String data) {
                                            JSONObject cid = new JSONObject();
                                            try {
                                                cid.put("cid", data);
                                                callback(new ActionResponse(
                                                                ActionResponse.Status.OK,
                                                                cid),
                                                        request.callbackId);
                                            } catch (JSONException e) {
                                                callback(new ActionResponse(
                                                                ActionResponse.Status.ERROR,
                                                                buildErrorResult(
                                                                        ERROR_PARAM_NULL,
                                                                        e.getMessage())),
                                                        request.callbackId);
                                            }
                                        }
                                    });
                                } else {
                                    fail(buildErrorResult(-1, "user cancel"), request.callbackId);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Resolves the one-to-one conversation id for uid, asks for an org-scoped token for it, and
     * caches token to conversation id before passing the token on. That entry is what lets open
     * later map the same token back to the conversation.
     */
    private void getCidToken(long uid, String corpId, @NonNull final Callback<String> callback) {
        final String conversationId = ContactInterface.getInstance().getConversationIdByUid(uid);
        new OapiApiProxy().getCidTokenForOrg(corpId, conversationId, new ApiEventListener<String>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                ImLogger2.log("JsApi", TAG, "getCidToken failed:" + errorCode);
                callback.onException(errorCode, errorMessage);
            }

            @Override
            public void onDataReceived(String data) {
                mCidTokenCache.put(data, conversationId);
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Opens the conversation picker and answers with the chosen conversation(s). The result
     * arrives as a FORWARD broadcast routed through mCurrentConversationForwardCallbackId, a field
     * pickConversation also writes.
     */
    @PluginAction(async = true)
    public ActionResponse chooseConversation(ActionRequest request) {
        mCurrentConversationForwardCallbackId = request.callbackId;
        boolean isConfirm = request.args.optBoolean("isConfirm", true);
        boolean multiple = request.args.optBoolean("multiple", false);
        boolean isCancelSelected = request.args.optBoolean("isCancelSelected", false);
        boolean newPick;
        // When newPickMode is present it takes precedence, even if false, over the older newPick
        // key.
        if (request.args.has("newPickMode")) {
            newPick = request.args.optBoolean("newPickMode", false);
        } else {
            newPick = request.args.optBoolean("newPick", false);
        }

        int max = request.args.optInt("max");

        JSONArray pickedConvList = request.args.optJSONArray("pickedConvList");
        List<String> pickedIds = new ArrayList<String>();
        if (pickedConvList != null) {
            for (int i = 0; i < pickedConvList.length(); i++) {
                // Entries that cannot be read as strings are skipped silently, so the pre-picked
                // list may be shorter than pickedConvList.
                try {
                    pickedIds.add(pickedConvList.getString(i));
                } catch (JSONException e) {

                }
            }
        }

        String[] conversationIds = pickedIds.toArray(new String[0]);

        // 获取activity传递参数
        Bundle extras = new Bundle();
        extras.putBoolean("is_confirm", isConfirm);
        // Choice mode, count limit, pre-picked ids and cancel-selected are only sent in new-pick
        // mode. Mode 0 is passed for multiple selection and 1 for single, and max defaults to 0
        // when absent.
        if (newPick) {
            extras.putInt("intent_key_pick_conv_choose_mode", multiple ? 0 : 1);
            extras.putInt("count_limit", max);
            extras.putStringArray("conversation_ids", conversationIds);
            extras.putBoolean("intent_key_selected_cancel", isCancelSelected);
        }
        mCallbacks.put(request.callbackId, new IActionCallback<Intent>() {

            @Override
            public void onReceived(Intent info) {
                // The same title key is read once as a string and once as a string list; only the
                // read matching the stored type yields a value, the other giving null.
                String id = info.getStringExtra("conversation_id");
                String title = info.getStringExtra("conversation_title");
                ArrayList<String> idList = info.getStringArrayListExtra("conversation_ids");
                ArrayList<String> titleList = info.getStringArrayListExtra("conversation_title");

                try {
                    // The array result needs new-pick mode and id and title lists of equal length.
                    // Entries with empty ids are dropped and empty titles become "". Ids [a,"",b]
                    // with titles [x,y,""] give [{id:a,title:x},{id:b,title:""}]. Otherwise a
                    // single {id,title} object is returned.
                    if (newPick && null != idList && null != titleList && idList.size() == titleList.size()) {
                        JSONArray results = new JSONArray();
                        for (int i = 0; i < idList.size(); i++) {
                            if (!TextUtils.isEmpty(idList.get(i))){
                                JSONObject result = new JSONObject();
                                String itemTitle = titleList.get(i);
                                result.put("id", idList.get(i));
                                result.put("title", TextUtils.isEmpty(itemTitle) ? "" : itemTitle);
                                results.put(result);
                            }
                        }
                        callback(new ActionResponse(ActionResponse.Status.OK, results), request.callbackId);
                    } else {
                        JSONObject result = new JSONObject();
                        result.put("id", id);
                        result.put("title", title);
                        callback(new ActionResponse(ActionResponse.Status.OK, result), request.callbackId);
                    }
                } catch (JSONException e) {
                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, e.getMessage())), request.callbackId);
                } finally {
                    // Removing the entry and clearing the shared current id makes the callback
                    // single-shot; a later FORWARD broadcast without a new request is ignored.
                    mCallbacks.remove(request.callbackId);
                    mCurrentConversationForwardCallbackId = null;
                }
            }
        });

        // The last argument here is 0, while pickConversation passes -1.
        IMInterface.getInstance().openPageWithCodeAlt(getContext(), null, extras, 0);
        return ActionResponse.furtherResponse();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with the add-group request code is handled. The callback found
        // is the one addGroup registered last, which reports status 2.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_GROUP) {
            if (mAddGroupCallbackId != null) {
                IActionCallback<Intent> actionCallback = mCallbacks.get(mAddGroupCallbackId);
                if (actionCallback != null) {
                    actionCallback.onReceived(data);
                }
            }
        }
    }

    private void registerShareReceiver() {
        mShareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The request id inside the broadcast is the callbackId that
                // shareLinkToCurrentConversation put into its outgoing intent, which pairs each
                // result with its own request.
                if (TextUtils.equals(intent.getAction(), "share_link_current_result")) {
                    String key = intent.getStringExtra("share_link_current_key_req_id");
                    if (!TextUtils.isEmpty(key)) {
                        IActionCallback<Intent> callback = mCallbacks.get(key);
                        if (callback != null) {
                            callback.onReceived(intent);
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("share_link_current_result");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mShareReceiver, intentFilter);
    }

    private void unregisterShareReceiver() {
        if (mShareReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mShareReceiver);
            mShareReceiver = null;
        }
    }

    /**
     * Each broadcast action is sent to the callback of its matching current-callback field. A null
     * field, meaning no request of that kind is pending, makes the broadcast a no-op.
     */
    private void registerReceiver() {
        mSelectConviationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This action serves both chooseConversation and pickConversation, whichever set
                // the shared field last.
                if ("com.workapp.conversation.FORWARD".equals(intent.getAction()) && mCurrentConversationForwardCallbackId != null) {
                    IActionCallback<Intent> callback = mCallbacks.get(mCurrentConversationForwardCallbackId);
                    if (callback != null) {
                        callback.onReceived(intent);
                    }
                }
                if ("choose_enterprise_group_conversation_back".equals(intent.getAction()) && mCurrentConversationChooseCallbackId != null) {
                    IActionCallback<Intent> callback = mCallbacks.get(mCurrentConversationChooseCallbackId);
                    if (callback != null) {
                        callback.onReceived(intent);
                    }
                }

                if (KEY_CREATE_PUBLIC_GROUP_SUCCESS.equals(intent.getAction()) && mCurrentConversationCreateCallbackId != null) {
                    IActionCallback<Intent> callback = mCallbacks.get(mCurrentConversationCreateCallbackId);
                    if (callback != null) {
                        callback.onReceived(intent);
                    }
                }

                if (KEY_EDIT_GROUP_DESC_SUCCESS.equals(intent.getAction()) && mCurrentEditGroupDescCallbackId != null) {
                    IActionCallback<Intent> callback = mCallbacks.get(mCurrentEditGroupDescCallbackId);
                    if (callback != null) {
                        callback.onReceived(intent);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.workapp.conversation.FORWARD");
        intentFilter.addAction("choose_enterprise_group_conversation_back");
        intentFilter.addAction(KEY_CREATE_PUBLIC_GROUP_SUCCESS);
        intentFilter.addAction(KEY_EDIT_GROUP_DESC_SUCCESS);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mSelectConviationReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        if (mSelectConviationReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSelectConviationReceiver);
            mSelectConviationReceiver = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Looked up before the receivers are registered, so any action or broadcast that arrives
        // later finds it set.
        mUserDataSource = ServiceLocator.getService(UserDataProxy.class);

        registerReceiver();
        registerShareReceiver();
    }

    @Override
    public void onDestroy() {
        // Receivers are unregistered before the callbacks are cleared, so no broadcast can reach a
        // removed handler. Only the forward and choose ids are reset here; the others stay until
        // their own handlers clear them.
        unregisterReceiver();
        unregisterShareReceiver();

        mCallbacks.clear();
        mCidTokenCache.clear();
        mChatIdCache.clear();
        mCurrentConversationForwardCallbackId = null;
        mCurrentConversationChooseCallbackId = null;

        super.onDestroy();
    }

    /**
     * Asks the open conversation page to share a link, by local broadcast, and answers once a
     * share_link_current_result broadcast comes back with this request's id. A result without the
     * success flag, which defaults to false, answers ERROR.
     */
    @PluginAction
    public ActionResponse shareLinkToCurrentConversation(ActionRequest request) {
        if (request == null || request.args == null) {
            return new ActionResponse(ActionResponse.Status.ERROR,
                    buildErrorResult(ERROR_PARAM_NULL, "Empty arguments"));
        }
        String url = request.args.optString("url");
        String title = request.args.optString("title");
        String text = request.args.optString("content");
        String picUrl = request.args.optString("image");

        // Both flags are true only for the exact string "1"; "true" or a JSON boolean true read
        // through optString gives "true" and so false.
        boolean needUnfurling = TextUtils.equals("1", request.args.optString("needUnfurling"));
        boolean abortShareWhenUnfurlingFailed = TextUtils.equals("1",
                request.args.optString("abortShareWhenUnfurlingFailed"));
        String msgAuthToken = request.args.optString("msgAuthToken");

        mCallbacks.put(request.callbackId, new IActionCallback<Intent>() {
            @Override
            public void onReceived(Intent info) {
                try {
                    if (info.getBooleanExtra("share_link_current_result_is_success",
                            false)) {
                        callback(new ActionResponse(ActionResponse.Status.OK), request.callbackId);
                    } else {
                        callback(new ActionResponse(ActionResponse.Status.ERROR), request.callbackId);
                    }
                } finally {
                    mCallbacks.remove(request.callbackId);
                }
            }
        });

        Intent shareIntent = new Intent("share_link_to_current");
        shareIntent.putExtra("share_url", url);
        shareIntent.putExtra("share_pic_url", picUrl);
        shareIntent.putExtra("share_title", title);
        shareIntent.putExtra("share_text", text);
        shareIntent.putExtra("needUnfurling", needUnfurling);
        shareIntent.putExtra("abortShareWhenUnfurlingFailed", abortShareWhenUnfurlingFailed);
        shareIntent.putExtra("msgAuthToken", msgAuthToken);
        // The callbackId is sent along as the request id so mShareReceiver can find this callback
        // among several pending shares.
        shareIntent.putExtra("share_link_current_key_req_id", request.callbackId);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(shareIntent);
        return ActionResponse.furtherResponse();
    }

    /**
     * Opens a member picker for the organisation. Once a public group is created,
     * CreateOrgPublicGroupAction broadcasts its conversation id; the callback then fetches the
     * group's chatId, caches chatId to cid, and answers {"chatId": ...}. Every branch removes the
     * callback and clears mCurrentConversationCreateCallbackId.
     */
    @PluginAction(async = true)
    public ActionResponse createOrgPublicGroup(ActionRequest req) {
        mCurrentConversationCreateCallbackId = req.callbackId;
        String handledCorpId = null;
        JsapiPermissionManager.PermissionInfo appInfo = JsapiPermissionManager.getInstance().getPermissionInfo(req.url);
        if (appInfo != null) {
            handledCorpId = appInfo.getCorpId();
        }
        String corpId = req.args.optString("corpId", "");
        
        if (handledCorpId == null) {
            handledCorpId = corpId;
        } else {
            if (!TextUtils.equals(handledCorpId, corpId)) {
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                        "invalid corpId: " + corpId));
            }
        }
        
        // Unlike chooseConversationByCorpId, this goes through ContactInterface and rejects any
        // orgId that is not positive.
        final long orgId = ContactInterface.getInstance().getOrgIdByCorpId(handledCorpId);
        if (orgId <= 0) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                    "invalid corpId: " + corpId));
        }
        
        Bundle extras = new Bundle();
        // The injected action travels to the picker as a Serializable extra; the picker runs it
        // with the created Conversation, and the action sends the broadcast this callback waits
        // for.
        extras.putSerializable("intent_on_conversation_create",
                new CreateOrgPublicGroupAction());
        mCallbacks.put(req.callbackId, new IActionCallback<Intent>() {

            @Override
            public void onReceived(final Intent info) {
                final String conversationId = info.getStringExtra("conversation_id");
                if (conversationId != null) {
                    // The created conversation's cid is exchanged for its chatId under orgId, and
                    // the listener is wrapped together with the current Activity.
                    IMInterface.getInstance()
                            .fetchMessageDetail(orgId, conversationId, CallbackWrapper.wrap(new ApiEventListener<String>() {

                                @Override
                                public void onProgress(Object data, int progress) {

                                }

                                @Override
                                public void onException(String errorCode, String errorMessage) {
                                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                                                    ERROR_PARAM_NULL, errorMessage)),
                                            req.callbackId);
                                    mCallbacks.remove(req.callbackId);
                                    mCurrentConversationCreateCallbackId = null;
                                }

                                @Override
                                public void onDataReceived(String chatId) {

                                    if (TextUtils.isEmpty(chatId)) {
                                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                                                        ERROR_PARAM_NULL, "chatId is null")),
                                                req.callbackId);
                                        mCallbacks.remove(req.callbackId);
                                        mCurrentConversationCreateCallbackId = null;
                                        return;
                                    }
                                    //把cid => 和chatid的 的结果放入缓存
                                    mChatIdCache.put(chatId, conversationId);
                                    JSONObject result = new JSONObject();
                                    try {
                                        result.put("chatId", chatId);

                                        callback(new ActionResponse(ActionResponse.Status.OK, result), req.callbackId);
                                    } catch (JSONException e) {
                                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                                                        ERROR_PARAM_NULL, e.getMessage())),
                                                req.callbackId);
                                    } finally {
                                        mCallbacks.remove(req.callbackId);
                                        mCurrentConversationCreateCallbackId = null;
                                    }
                                }
                            }, ApiEventListener.class, (Activity) getContext()));

                } else {
                    fail(buildErrorResult(ERROR_PARAM_NULL, "null cid is returned"), req.callbackId);
                    mCallbacks.remove(req.callbackId);
                    mCurrentConversationCreateCallbackId = null;
                }
            }
        });

        IMInterface.getInstance().openMemberPicker((Activity)getContext(), null, orgId, extras);
        return ActionResponse.furtherResponse();
    }

    /**
     * Creates a scene group from corpId, title, type, extension and staffIds, and answers
     * {"chatId": ...}. It does not use mCallbacks or any broadcast; the orgId is fetched
     * asynchronously first. A missing corpId is rejected with code 5.
     */
    @PluginAction(async = true)
    public ActionResponse createSceneGroup(final ActionRequest req) {
        if (req.args == null) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, "Empty arguments"));
        }
        final String callbackId = req.callbackId;
        String corpId = req.args.optString("corpId");
        if (TextUtils.isEmpty(corpId)) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(5, "corpId is null"));
        }
        final String title = req.args.optString("title");
        final String type = req.args.optString("type");
        final JSONObject extension = req.args.optJSONObject("extension");
        final JSONArray staffIds = req.args.optJSONArray("staffIds");
        OAInterface.getInstance().getOrgIdByCorpId(corpId, new ApiEventListener<Long>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                TraceUtil.trace(TAG, StringUtils4.concat("getOrgIdByCorpId exception when call createSceneGroup jsapi, code: ",
                        errorCode, ", reason: ", errorMessage));
                fail(buildErrorResult(ERROR_PARAM_NULL, errorMessage), callbackId);
            }

            @Override
            public void onDataReceived(Long orgId) {
                SceneGroupOpenCreateObject createObject = new SceneGroupOpenCreateObject();
                createObject.orgId = orgId;
                if (req.miniAppInfo != null) {
                    createObject.appId = req.miniAppInfo.appId;
                }
                createObject.title = title;
                // type arrives as a string and is parsed to an int by NumberParser.
                createObject.type = NumberParser.parseInt(type);
                if (extension != null) {
                    // extension and staffIds are re-parsed from their JSON text into a Map and a
                    // String list, and are only set when present.
                    createObject.extension = JsonParser.parse(extension.toString(), Map.class);
                }
                if (staffIds != null) {
                    createObject.staffIds = JsonParser.parseArray(staffIds.toString(), String.class);
                }
                IMInterface.getInstance().createSceneGroup(createObject, new ApiEventListener<String>() {
                    @Override
                    public void onProgress(Object data, int progress) {

                    }

                    @Override
                    public void onException(String errorCode, String errorMessage) {
                        TraceUtil.trace(TAG, StringUtils4.concat("createSceneGroup rpc exception when call createSceneGroup jsapi, code: ",
                                errorCode, ", reason: ", errorMessage));
                        fail(buildErrorResult(ERROR_PARAM_NULL, errorMessage), callbackId);
                    }

                    @Override
                    public void onDataReceived(String chatId) {
                        TraceUtil.trace(TAG, StringUtils4.concat("obtain chatId: " + chatId + " when call createSceneGroup jsapi"));
                        try {
                            JSONObject result = new JSONObject();
                            result.put("chatId", chatId);
                            success(result, callbackId);
                        } catch (JSONException e) {
                            fail(buildErrorResult(ERROR_PARAM_NULL, StringUtils4.concat("result json error")), callbackId);
                        }
                    }
                });
            }
        });
        return ActionResponse.furtherResponse();
    }

    /**
     * Asks permission to join a group given its chatId and answers with a status: 1 when
     * permissionCallback succeeds, 2 when onActivityResult delivers an OK result for
     * REQUEST_CODE_ADD_GROUP. Whichever answers first removes the callback and clears
     * mAddGroupCallbackId.
     */
    @PluginAction(async = true)
    public ActionResponse addGroup(final ActionRequest req) {
        mAddGroupCallbackId = req.callbackId;
        String handledCorpId = null;
        JsapiPermissionManager.PermissionInfo appInfo = JsapiPermissionManager.getInstance().getPermissionInfo(req.url);
        if (appInfo != null) {
            handledCorpId = appInfo.getCorpId();
        }
        String corpId = req.args.optString("corpId", "");
        
        if (handledCorpId == null) {
            handledCorpId = corpId;
        } else {
            if (!TextUtils.equals(handledCorpId, corpId)) {
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                        "invalid corpId: " + corpId));
            }
        }
        
        long orgId = ContactInterface.getInstance().getOrgIdByCorpId(handledCorpId);
        if (orgId <= 0) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                    "invalid corpId: " + corpId));
        }
        
        String chatId = req.args.optString("chatId", "");
        if (TextUtils.isEmpty(chatId)) {
            return new ActionResponse(ActionResponse.Status.ERROR, "chatId is null");
        }
        
        // Wrapped together with the current Activity through CallbackWrapper. The same wrapped
        // callback is used on the cached and the fetched path.
        final Callback<Void> permissionCallback = CallbackWrapper.wrap(new Callback<Void>() {

            @Override
            public void onProgress(Void data, int progress) {

            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, errorMessage)), req.callbackId);
                mCallbacks.remove(req.callbackId);
                mAddGroupCallbackId = null;
            }

            @Override
            public void onSuccess(Void data) {
                JSONObject result = new JSONObject();
                try {
                    result.put("status", 1);

                    callback(new ActionResponse(ActionResponse.Status.OK, result), req.callbackId);
                } catch (JSONException e) {
                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                                    ERROR_PARAM_NULL, e.getMessage())),
                            req.callbackId);
                } finally {
                    mCallbacks.remove(req.callbackId);
                    mAddGroupCallbackId = null;
                }
            }
        }, Callback.class, (Activity) getContext());
        
        // A chatId already cached by createOrgPublicGroup or toConversationByChatId skips the
        // network lookup.
        if (mChatIdCache.containsKey(chatId)) {
            String cid = mChatIdCache.get(chatId);
            IMInterface.getInstance().requestPermission((Activity) getContext(), cid, REQUEST_CODE_ADD_GROUP, permissionCallback);
        } else {
            IMInterface.getInstance().fetchConversationDetail((Activity) getContext(), orgId, chatId, CallbackWrapper.wrap(new ApiEventListener<String>() {
                @Override
                public void onProgress(Object data, int progress) {

                }

                @Override
                public void onException(String errorCode, String errorMessage) {
                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, errorMessage)), req.callbackId);
                    mCallbacks.remove(req.callbackId);
                    mAddGroupCallbackId = null;
                }

                @Override
                public void onDataReceived(String cid) {
                    if (TextUtils.isEmpty(cid)) {
                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                                        ERROR_PARAM_NULL, "cid is null")),
                                req.callbackId);
                        mCallbacks.remove(req.callbackId);
                        mAddGroupCallbackId = null;
                        return;
                    }

                    IMInterface.getInstance().requestPermission((Activity) getContext(), cid, REQUEST_CODE_ADD_GROUP, permissionCallback);
                }
            }, ApiEventListener.class, (Activity) getContext()));
        }
        
        // This is the entry onActivityResult finds through mAddGroupCallbackId, the path that
        // reports status 2.
        mCallbacks.put(req.callbackId, new IActionCallback<Intent>() {
            @Override
            public void onReceived(Intent info) {
                JSONObject result = new JSONObject();
                try {
                    result.put("status", 2);

                    callback(new ActionResponse(ActionResponse.Status.OK, result), req.callbackId);
                } catch (JSONException e) {
                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                                    ERROR_PARAM_NULL, e.getMessage())),
                            req.callbackId);
                } finally {
                    mCallbacks.remove(req.callbackId);
                    mAddGroupCallbackId = null;
                }


            }
        });

        return ActionResponse.furtherResponse();
    }

    @PluginAction
    public ActionResponse enterConversation(ActionRequest request) {
        // Same behaviour as toConversationByOpenConversationId; both go through
        // innerEnterConversation.
        return innerEnterConversation(request);
    }

    /**
     * Turns a JSON object of uid strings to display names into a map. Keys whose parsed value is
     * not positive are skipped, so {"42":"Ann","-1":"Bo"} gives {42:"Ann"}. A null object gives
     * null rather than an empty map.
     */
    private HashMap<Long, String> getAtUidMapFromJsonObject(JSONObject openIds) {
        if (openIds == null) {
            return null;
        }

        HashMap<Long, String> res = new HashMap<Long, String>();
        Iterator<String> iterator = openIds.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            long uid = NumberParser.parseLong(key);
            if (uid <= 0) {
                continue;
            }
            String value = openIds.optString(key);
            res.put(uid, value);
        }

        return res;
    }

    /**
     * Carried to the member picker by createOrgPublicGroup. When the picker runs it with a
     * Conversation as args[0], it broadcasts KEY_CREATE_PUBLIC_GROUP_SUCCESS with that
     * conversation's id through the application context and finishes the picker activity. The
     * private constructor leaves creation to Chat.
     */
    public static class CreateOrgPublicGroupAction implements ActivityLogicInjecter {

        private CreateOrgPublicGroupAction() {
        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void doLogic(Activity activity, Object[] args) {
            // A missing activity, missing args, or a first argument that is not a Conversation is
            // ignored, and the picker stays open.
            if (activity == null || args == null) {
                return;
            }
            if (args.length < 1 || !(args[0] instanceof Conversation)) {
                return;
            }
            Conversation conversation = (Conversation) args[0];
            Intent intent = new Intent(KEY_CREATE_PUBLIC_GROUP_SUCCESS);
            intent.putExtra("conversation_id", conversation.conversationId());
            // The application context is used for the broadcast because the activity is finished
            // right after.
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext())
                    .sendBroadcast(intent);
            activity.finish();
        }

    }

    /**
     * Opens a conversation picker scoped to a corp and answers with an org-scoped token for the
     * chosen conversation plus its title. The token is cached against the conversation id, so open
     * can use it later. It shares mCurrentConversationForwardCallbackId with chooseConversation.
     */
    @PluginAction(async = true)
    public ActionResponse pickConversation(final ActionRequest request) {
        mCurrentConversationForwardCallbackId = request.callbackId;

        boolean isConfirm = request.args.optBoolean("isConfirm", true);

        String handledCorpId = null;
        JsapiPermissionManager.PermissionInfo appInfo = JsapiPermissionManager.getInstance().getPermissionInfo(request.url);
        if (appInfo != null) {
            handledCorpId = appInfo.getCorpId();
    	}
        final String corpId = request.args.optString("corpId", "");
        
        if (handledCorpId == null) {
            handledCorpId = corpId;
        } else {
            if (!TextUtils.equals(handledCorpId, corpId)) {
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                        "invalid corpId: " + corpId));
            }
        }

        // 获取activity传递参数
        Bundle extras = new Bundle();
        extras.putString("corpid", handledCorpId);
        extras.putBoolean("is_confirm", isConfirm);

        mCallbacks.put(request.callbackId, new IActionCallback<Intent>() {

            @Override
            public void onReceived(final Intent info) {
                String id = info.getStringExtra("conversation_id");
                // The corpId is resolved in this order: the picker's "corpid" extra, then the
                // page's permission info, then, while the config switch is on (it defaults to
                // true), the corpId argument.
                String picker_corpId = info.getStringExtra("corpid");
                if (picker_corpId == null) {
                	JsapiPermissionManager.PermissionInfo appInfo = JsapiPermissionManager.getInstance().getPermissionInfo(request.url);
                    if (appInfo != null) {
                	    picker_corpId = appInfo.getCorpId();
                    }
                }
                
                if (ConfigManager.getInstance().getBoolean("hybrid_pick_conversation_new_corp_id", true)) {
                	if (picker_corpId == null) {
                		picker_corpId = corpId;
                	}
                }

                // Without a corpId or a conversation id no token can be requested, so the request
                // fails and its callback is dropped.
                if (picker_corpId == null || id == null) {
                    fail(buildErrorResult(ERROR_PARAM_NULL, "null corpid or cid is returned"), request.callbackId);
                    mCallbacks.remove(request.callbackId);
                    mCurrentConversationForwardCallbackId = null;
                    return;
                }

                final String title = info.getStringExtra("conversation_title");
                new OapiApiProxy().getCidTokenForOrg(picker_corpId, id, new ApiEventListener<String>() {
                    @Override
                    public void onProgress(Object data, int progress) {

                    }

                    @Override
                    public void onException(String errorCode, String errorMessage) {
                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, errorMessage)), request.callbackId);
                        mCallbacks.remove(request.callbackId);
                        mCurrentConversationForwardCallbackId = null;
                    }

                    @Override
                    public void onDataReceived(String cid) {
                        // The returned value is reported to the page as "cid", and open later
                        // receives it back and looks it up here.
                        mCidTokenCache.put(cid, id);

                        JSONObject result = new JSONObject();
                        try {
                            result.put("cid", cid);
                            result.put("title", title);

                            callback(new ActionResponse(ActionResponse.Status.OK, result), request.callbackId);
                        } catch (JSONException e) {
                            callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, e.getMessage())), request.callbackId);
                        } finally {
                            mCallbacks.remove(request.callbackId);
                            mCurrentConversationForwardCallbackId = null;
                        }
                    }
                });
            }
        });

        IMInterface.getInstance().openPageWithCodeAlt(getContext(), null, extras, -1);
        return ActionResponse.furtherResponse();
    }

    /**
     * Opens the group description editor for a chatId: the cid is resolved from the cache or by
     * fetchConversationDetail, the Conversation is loaded, and openConversationWithTitle is given
     * KEY_EDIT_GROUP_DESC_SUCCESS. When that broadcast arrives, the registered callback answers OK
     * with no data.
     */
    @PluginAction(async = true)
    public ActionResponse modifyGroupDesc(final ActionRequest request) {
        mCurrentEditGroupDescCallbackId = request.callbackId;

        String handledCorpId = null;
        JsapiPermissionManager.PermissionInfo appInfo = JsapiPermissionManager.getInstance().getPermissionInfo(request.url);
        if (appInfo != null) {
            handledCorpId = appInfo.getCorpId();
        }
        String corpId = request.args.optString("corpId", "");
        if (handledCorpId == null) {
            handledCorpId = corpId;
        } else {
            if (!TextUtils.equals(handledCorpId, corpId)) {
                return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                        "invalid corpId: " + corpId));
            }
        }

        long orgId = ContactInterface.getInstance().getOrgIdByCorpId(handledCorpId);
        if (orgId <= 0) {
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(8,
                    "invalid corpId: " + corpId));
        }

        String chatId = request.args.optString("chatId", "");
        if (TextUtils.isEmpty(chatId)) {
            return new ActionResponse(ActionResponse.Status.ERROR, "chatId is null");
        }

        // The cached path skips fetchConversationDetail and goes straight to loading the
        // Conversation.
        if (mChatIdCache.containsKey(chatId)) {
            String cid = mChatIdCache.get(chatId);
            IMEngine.getIMService(ConversationService.class).getConversation(
                    CallbackWrapper.wrap(new Callback<Conversation>() {

                        @Override
                        public void onProgress(Conversation data, int progress) {

                        }

                        @Override
                        public void onException(String code, String msg) {
                            callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, msg)), request.callbackId);
                            mCallbacks.remove(request.callbackId);
                            mCurrentEditGroupDescCallbackId = null;
                        }

                        @Override
                        public void onSuccess(Conversation data) {
                            IMInterface.getInstance().openConversationWithTitle((Activity) getContext(), data, KEY_EDIT_GROUP_DESC_SUCCESS);
                        }
                    }, Callback.class, (Activity) getContext()), cid);
        } else {
            IMInterface.getInstance().fetchConversationDetail((Activity) getContext(), orgId, chatId, CallbackWrapper.wrap(new ApiEventListener<String>() {
                @Override
                public void onProgress(Object data, int progress) {

                }

                @Override
                public void onException(String errorCode, String errorMessage) {
                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, errorMessage)), request.callbackId);
                    mCallbacks.remove(request.callbackId);
                    mCurrentEditGroupDescCallbackId = null;
                }

                @Override
                public void onDataReceived(String cid) {
                    if (TextUtils.isEmpty(cid)) {
                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(
                                        ERROR_PARAM_NULL, "cid is null")),
                                request.callbackId);
                        mCallbacks.remove(request.callbackId);
                        mCurrentEditGroupDescCallbackId = null;
                        return;
                    }

                    // The fetched path chains a second lookup, from cid to Conversation, before
                    // the editor opens. Errors at either step answer with code 3 and clear the
                    // pending state.
                    IMEngine.getIMService(ConversationService.class).getConversation(
                            CallbackWrapper.wrap(new Callback<Conversation>() {

                                @Override
                                public void onProgress(Conversation data, int progress) {

                                }

                                @Override
                                public void onException(String code, String msg) {
                                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(ERROR_PARAM_NULL, msg)), request.callbackId);
                                    mCallbacks.remove(request.callbackId);
                                    mCurrentEditGroupDescCallbackId = null;
                                }

                                @Override
                                public void onSuccess(Conversation data) {
                                    IMInterface.getInstance().openConversationWithTitle((Activity) getContext(), data, KEY_EDIT_GROUP_DESC_SUCCESS);
                                }
                            }, Callback.class, (Activity) getContext()), cid);
                }
            }, ApiEventListener.class, (Activity) getContext()));
        }

        // Only the broadcast path answers OK; the asynchronous lookups above answer only on
        // failure.
        mCallbacks.put(request.callbackId, new IActionCallback<Intent>() {
            @Override
            public void onReceived(Intent info) {
                callback(new ActionResponse(ActionResponse.Status.OK), request.callbackId);
                mCallbacks.remove(request.callbackId);
                mCurrentEditGroupDescCallbackId = null;
            }
        });

        return ActionResponse.furtherResponse();
    }
}
