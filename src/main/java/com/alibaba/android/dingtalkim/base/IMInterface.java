/*
 * Serves as the IM module's plugin facade: callers get the instance through getInstance, which
 * asks ServiceManager for the service registered under this class, and then call its operations.
 * Most methods are defaults that return null, false, 0, an empty string or a fixed true, or that
 * report "no impl" to their callback, so a subclass that overrides them supplies the real
 * behaviour. The concrete methods near the end work through the wukong IMEngine services
 * (ConversationService, MessageBuilder, MessageService), through RPC services from ServiceLocator
 * whose handlers answer adapts to ApiEventListener, and through chat-screen intents built by
 * openUrlRewritten. Nested classes describe outgoing messages, and SendMessageObject carries one
 * of them through a Parcel behind an integer type tag. The only instance state is the sessionState
 * field, which callers can read directly or through getSessionState.
 */
package com.alibaba.android.dingtalkim.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aliaba.android.dingtalk.redpackets.base.models.LuckyTimeRedPacketsPlanDo;
import com.aliaba.android.dingtalk.redpackets.base.models.RedPacketsMessageBodyDo;
import com.alibaba.android.dingtalk.userbase.IChooseControl;
import com.alibaba.android.dingtalk.userbase.model.GroupMembersViewObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.event.EventCenterAPI;
import com.alibaba.android.dingtalkbase.models.dos.announce.AnnounceMessageDo;
import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo;
import com.alibaba.android.dingtalkbase.models.dos.oa.OADo;
import com.alibaba.android.dingtalkbase.models.dos.space.AliFileMsgDo;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceLinkDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkbase.widgets.OnListScrollListener;
import com.alibaba.android.dingtalkbase.widgets.OneBoxView;
import com.alibaba.android.dingtalkbase.widgets.views.Emotion.EmotionGridView;
import com.alibaba.android.dingtalkim.base.chat.IChatInputContract;
import com.alibaba.android.dingtalkim.base.chat.IVoiceTranslator;
import com.alibaba.android.dingtalkim.base.chat.dispatcher.IEventDispatcher;
import com.alibaba.android.dingtalkim.base.conversationfilter.ConversationFilterType;
import com.alibaba.android.dingtalkim.base.conversationfilter.ConversationGroupType;
import com.alibaba.android.dingtalkim.base.fragments.SessionFragment;
import com.alibaba.android.dingtalkim.base.groupcheck.CreateCheckListener;
import com.alibaba.android.dingtalkim.base.markdown.IMdBizProvider;
import com.alibaba.android.dingtalkim.base.model.AddGroupBizObject;
import com.alibaba.android.dingtalkim.base.model.AiTranslation;
import com.alibaba.android.dingtalkim.base.model.BotModelObject;
import com.alibaba.android.dingtalkim.base.model.BotTemplateModelObject;
import com.alibaba.android.dingtalkim.base.model.ChatSceneContextMediaApp;
import com.alibaba.android.dingtalkim.base.model.ChooseOrgReqObject;
import com.alibaba.android.dingtalkim.base.model.ChooseOrgResultObject;
import com.alibaba.android.dingtalkim.base.model.ConversationMembersInfo;
import com.alibaba.android.dingtalkim.base.model.CreateConvParam;
import com.alibaba.android.dingtalkim.base.model.CreateRobotChatParam;
import com.alibaba.android.dingtalkim.base.model.CryptionDo;
import com.alibaba.android.dingtalkim.base.model.DecodeCidAndMsgIdObject;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.base.model.Dt3rdPartyAuthObject;
import com.alibaba.android.dingtalkim.base.model.DtMessageModel;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.android.dingtalkim.base.model.GetGroupTagParam;
import com.alibaba.android.dingtalkim.base.model.GroupAppAuthRequestObject;
import com.alibaba.android.dingtalkim.base.model.GroupAppAuthResponseObject;
import com.alibaba.android.dingtalkim.base.model.GroupAppSendMsgAsUserRequestObject;
import com.alibaba.android.dingtalkim.base.model.GroupAppSendMsgAsUserResponseObject;
import com.alibaba.android.dingtalkim.base.model.GroupBillDo;
import com.alibaba.android.dingtalkim.base.model.GroupRobotInfo;
import com.alibaba.android.dingtalkim.base.model.GroupTag;
import com.alibaba.android.dingtalkim.base.model.MediaDownloadParam;
import com.alibaba.android.dingtalkim.base.model.MediaDownloadResult;
import com.alibaba.android.dingtalkim.base.model.MessageClickObject;
import com.alibaba.android.dingtalkim.base.model.MessageForwardObject;
import com.alibaba.android.dingtalkim.base.model.MessageMarkModel;
import com.alibaba.android.dingtalkim.base.model.MessageMenuExtraParams;
import com.alibaba.android.dingtalkim.base.model.MiniAppDo;
import com.alibaba.android.dingtalkim.base.model.MsgToDingParam;
import com.alibaba.android.dingtalkim.base.model.OneBoxParam;
import com.alibaba.android.dingtalkim.base.model.OpenVideoParams;
import com.alibaba.android.dingtalkim.base.model.PersonStatusShowParamObject;
import com.alibaba.android.dingtalkim.base.model.ReplyMessageObject;
import com.alibaba.android.dingtalkim.base.model.RichTextModel;
import com.alibaba.android.dingtalkim.base.model.SceneGroupOpenCreateObject;
import com.alibaba.android.dingtalkim.base.model.SendMessageParam;
import com.alibaba.android.dingtalkim.base.msgsearch.ChatDetailViewType;
import com.alibaba.android.dingtalkim.base.msgsearch.IMsgModel;
import com.alibaba.android.dingtalkim.base.msgsearch.IMsgViewHolder;
import com.alibaba.android.dingtalkim.base.onebox.IBoxCenter;
import com.alibaba.android.dingtalkim.base.parameter.TaopaiUIParameter;
import com.alibaba.android.dingtalkim.base.parameter.VideoRecordParameter;
import com.alibaba.android.dingtalkim.base.safe.PreSafeCheckResult;
import com.alibaba.android.dingtalkim.base.util.NavConversationParam;
import com.alibaba.android.dingtalkim.base.voice.IVoiceTranscriber;
import com.alibaba.android.dingtalkim.base.voice.v2.VoiceTranscriberInterface;
import com.alibaba.android.dingtalkim.base.watermark.IWaterMarkPresenter;
import com.alibaba.android.dingtalkim.chatlistdetail.viewmodel.ChatDetailModel;
import com.alibaba.android.dingtalkim.msgprocessor.IChatMessageProcessorManager;
import com.alibaba.android.dingtalkim.openmsg.OpenMessageQueryRequest;
import com.alibaba.android.dingtalkim.openmsg.OpenMessageResponse;
import com.alibaba.android.dingtalkim.topic.model.GroupConvTopicEmotionList;
import com.alibaba.android.dingtalkim.topic.model.GroupConvTopicModel;
import com.alibaba.android.dingtalkim.topic.model.GroupConvTopicReplyList;
import com.alibaba.android.dingtalkim.topic.model.TopicUserProfileModel;
import com.alibaba.android.dingtalkim.topic.object.GroupTopicEmotionQueryObject;
import com.alibaba.android.dingtalkim.topic.object.GroupTopicEmotionRecallObject;
import com.alibaba.android.dingtalkim.topic.object.GroupTopicEmotionReplyObject;
import com.alibaba.android.dingtalkim.topic.object.GroupTopicQueryObject;
import com.alibaba.android.dingtalkim.topic.object.GroupTopicReplyQueryObject;
import com.alibaba.android.dingtalkim.topic.object.MenuPopupPosition;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.idl.im.models.AuditJoinGroupStatusModel;
import com.alibaba.wukong.idl.im.models.AuthMediaParam;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationDisplayProxy;
import com.alibaba.wukong.im.EncryptHelper;
import com.alibaba.wukong.im.LuckyTimePlanMsgListener;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageService;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageBuilderParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ServiceManager;
import unnamed.RealmSupport;
import unnamed.DefaultHost;
import unnamed.ExtResult;
import unnamed.OpenMessageApi;
import unnamed.PluginFragment;
import unnamed.StringPair;
import unnamed.ResourceResult;
import unnamed.SessionState;
import unnamed.DraftResult;
import unnamed.BasePlugin2;
import unnamed.ReplyParams;
import unnamed.ChatConfig;
import unnamed.NameScheme;
import unnamed.BizEntry;
import unnamed.RequestModel;
import unnamed.DialogParam;
import unnamed.MessageMenuModel;
import unnamed.EventHandler;
import unnamed.HostProvider;
import unnamed.GroupTopicCount;
import unnamed.VoiceView;

/**
 * Callers do not construct this class: getInstance asks ServiceManager for whatever is registered
 * under IMInterface.class. So every default below is exactly what callers get wherever the
 * registered instance does not override that method.
 */
@RegisterPlugin(value = "module_im")
@SuppressWarnings("unused")
public abstract class IMInterface extends BasePlugin2 {
    /**
     * Public and created with the object; getSessionState returns this same reference. Reassigning
     * the field therefore changes what later getSessionState calls see, while mutating the object
     * is seen through both paths.
     */
    public SessionState sessionState = new SessionState();

    /**
     * Payload class for MSG_CONTENT_TYPE_LINK. sendMessageObjectTo passes url, title, text and
     * picUrl, in that order, to buildLinkedMessage. It travels through a Parcel by Java
     * serialization, so every field must stay serializable.
     */
    public static class LinkMessageObject implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized copies readable after compatible edits to the
         * class; changing the number makes instances serialized with the old number fail to
         * deserialize. The same holds for each nested class below that declares one.
         */
        private static final long serialVersionUID = -2420698220092918245L;

        public String title;
        public String text;
        public String picUrl;
        public String url;
    }

    /**
     * Payload for MSG_CONTENT_TYPE_PIC. sendMessageObjectTo reads url, fileSize, authMediaId and
     * filename from it and passes zero for the image dimensions. orientation and sendOrigin still
     * make the parcel round trip, but that method does not hand them to buildImageMessage.
     */
    public static class PicMessageObject implements Serializable {
        private static final long serialVersionUID = 8398838942092977550L;

        public int orientation;
        public boolean sendOrigin;
        public String url;
        public String authMediaId;
        public long fileSize;
        public String filename;
    }

    /**
     * Payload for MSG_CONTENT_TYPE_AUDO, written with writeSerializable. The samples list is
     * serialized along with the object, so the concrete List stored here must itself be
     * serializable or writing the parcel fails.
     */
    public static class AudioMessageObject implements Serializable {
        private static final long serialVersionUID = 6420051004926206889L;

        public List<Integer> samples;
        public String url;
        public long duration;
        public String authMediaId;
    }

    /**
     * Payload for MSG_CONTENT_TYPE_VIDEO (103) and the argument type of playVideo.
     * CommonVideoMessageObject is a separate class used for tag 202, and writeToParcel casts to
     * the class matching the tag, so the two cannot be swapped.
     */
    public static class VideoMessageObject implements Serializable {
        private static final long serialVersionUID = -6000425944557106780L;

        public String videoUrl;
        public String thumbUrl;
        public String videoAuthUrl;
        public String thumbAuthUrl;
        public long duration;
        public long size;
        public int width;
        public int height;
        public int bitrate;
        public String authType;
        public String authEntity;
        public String authCode;
        public String picAuthCode;
    }

    /**
     * Payload for MSG_CONTENT_TYPE_COMMON_VIDEO. Unlike VideoMessageObject it carries media ids
     * (authMediaId, picAuthMediaId) rather than the auth URL and code fields.
     */
    public static class CommonVideoMessageObject implements Serializable {
        private static final long serialVersionUID = -4950778754393908306L;

        public String videoUrl;
        public String authMediaId;
        public String thumbUrl;
        public String picAuthMediaId;
        public long duration;
        public long size;
        public int width;
        public int height;
    }

    /**
     * Payload for MSG_CONTENT_TYPE_GEO; coordinates are plain doubles, so only the strings can be
     * null after a round trip.
     */
    public static class GeoMessageObject implements Serializable {
        private static final long serialVersionUID = -8557728393207308799L;

        public double latitude;
        public double longitude;
        public String locationName;
        public String thumbUrl;
    }

    /**
     * Payload for MSG_CONTENT_TYPE_MARKDOWN_EX, sent through writeSerializable. The maps and the
     * button list are declared as interfaces, but the objects actually stored (including BtnDes
     * and AuthMediaParam values) must be serializable at runtime for the write to succeed.
     */
    public static class RobotMarkdownExObject implements Serializable {
        private static final long serialVersionUID = -3786404170141248629L;

        public String title;
        public String text;
        public HashMap<Long, String> atUidMap;

        public List<MessageContent.RobotMarkdownExContent.BtnDes> btnDesList;
        public String btnOrientation;
        public String singleTitle;
        public String singleBtnUrl;
        public String hideAvatar;
        public Map<String, String> extension;

        public Map<String, AuthMediaParam> authMediaParamMap;
    }

    /**
     * One outgoing message: messageType is the tag and messageData holds the payload whose runtime
     * class must match it. writeToParcel casts messageData to the class for the tag, so a non-null
     * payload of another class throws ClassCastException. A tag outside the constants writes and
     * reads no payload at all.
     */
    public static class SendMessageObject implements Serializable, Parcelable {
        private static final long serialVersionUID = 5812623926654827604L;

        /**
         * Selects both the payload class and the Parcel branch. The no-argument constructor leaves
         * it 0, which matches no constant.
         */
        public int messageType;
        /**
         * TEXT holds a String; PIC, LINK, AUDO, VIDEO, GEO, COMMON_VIDEO and MARKDOWN_EX hold the
         * nested Serializable classes above; every other tag holds a Parcelable model such as
         * OADo, SpaceDo or RichTextModel.
         */
        public Object messageData;
        /**
         * Written after the payload for every tag, including unknown ones, so it survives a parcel
         * round trip even when messageData does not.
         */
        public String url;

        /**
         * These numbers are the tags stored in the Parcel, so writer and reader must agree on
         * them. OA_OLD and OA share the OADo payload, and SPACE_FILE and PERSONAL_SPACE_FILE share
         * SpaceDo.
         */
        public static final int MSG_CONTENT_TYPE_TEXT = 1;
        public static final int MSG_CONTENT_TYPE_PIC = 2;
        public static final int MSG_CONTENT_TYPE_LINK = 3;
        public static final int MSG_CONTENT_TYPE_AUDO = 4;
        public static final int MSG_CONTENT_TYPE_VIDEO = 103;
        public static final int MSG_CONTENT_TYPE_GEO = 104;
        public static final int MSG_CONTENT_TYPE_COMMON_VIDEO = 202;
        public static final int MSG_CONTENT_TYPE_MARKDOWN_EX = 1201;
        /**
         * 旧版OA
         */
        public static final int MSG_CONTENT_TYPE_OA_OLD = 300;
        /**
         * 新版OA
         */
        public static final int MSG_CONTENT_TYPE_OA = 301;
        /**
         * 邮件
         */
        public static final int MSG_CONTENT_TYPE_MAIL = 400;

        public static final int MSG_CONTENT_TYPE_SPACE_FILE = 500;

        /**
         * 文件
         */
        public static final int MSG_CONTENT_TYPE_PERSONAL_SPACE_FILE = 501;

        /**
         * 链接
         */
        public static final int MSG_CONTENT_TYPE_SPACE_LINK = 504;

        /**
         * 名片
         */
        public static final int MSG_CONTENT_TYPE_NAMECARD = 600;

        public static final int MSG_CONTENT_TYPE_ANNOUNCE = 700;

        /**
         * 拼手气消息type
         */
        public static final int MSG_CONTENT_TYPE_REDPACKET_PLAN = 906;

        /**
         * 富文本
         */
        public static final int MSG_CONTENT_TYPE_RICH_TEXT = 2800;

        public static final int MSG_CONTENT_TYPE_MINI_APP = 1203;

        /**
         * Leaves messageType at 0. Writing such an object emits the 0 tag, no payload and then
         * url, and reading it back restores url with messageData null.
         */
        public SendMessageObject() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: the int tag, then the payload chosen by
         * the tag, then url. If a branch here and the matching one in writeToParcel disagree for
         * any tag, url and everything after it is read from the wrong position.
         */
        public SendMessageObject(Parcel in) {
            messageType = in.readInt();
            switch (this.messageType) {
                case MSG_CONTENT_TYPE_TEXT: {
                    messageData = in.readString();
                    break;
                }
                case MSG_CONTENT_TYPE_PIC:
                case MSG_CONTENT_TYPE_LINK:
                case MSG_CONTENT_TYPE_AUDO:
                case MSG_CONTENT_TYPE_VIDEO:
                case MSG_CONTENT_TYPE_GEO:
                case MSG_CONTENT_TYPE_COMMON_VIDEO: {
                    // Java deserialization returns the nested object as written; consumers such as
                    // sendMessageObjectTo later check its class with instanceof before casting.
                    messageData = in.readSerializable();
                    break;
                }
                // MARKDOWN_EX follows the same Serializable path as the cases above, with
                // RobotMarkdownExObject as the payload.
                case MSG_CONTENT_TYPE_MARKDOWN_EX: {
                    messageData = in.readSerializable();
                    break;
                }
                case MSG_CONTENT_TYPE_MINI_APP: {
                    // Giving the payload class's loader lets readParcelable find that class and
                    // its CREATOR. This matters when the parcel crosses into a process whose
                    // default loader does not know the app's classes.
                    messageData = in.readParcelable(MiniAppDo.class.getClassLoader());
                    break;
                }
                case MSG_CONTENT_TYPE_OA_OLD:
                case MSG_CONTENT_TYPE_OA: {
                    messageData = in.readParcelable(OADo.class.getClassLoader());
                    break;
                }
                case MSG_CONTENT_TYPE_MAIL: {
                    messageData = in.readParcelable(MailDo.class.getClassLoader());
                    break;
                }
                case MSG_CONTENT_TYPE_SPACE_FILE:
                case MSG_CONTENT_TYPE_PERSONAL_SPACE_FILE: {
                    messageData = in.readParcelable(SpaceDo.class.getClassLoader());
                    break;
                }
                case MSG_CONTENT_TYPE_SPACE_LINK: {
                    messageData = in.readParcelable(SpaceLinkDo.class.getClassLoader());
                    break;
                }
                case MSG_CONTENT_TYPE_NAMECARD: {
                    messageData = in.readParcelable(NamecardDo.class.getClassLoader());
                    break;
                }
                case MSG_CONTENT_TYPE_ANNOUNCE: {
                    messageData = in.readParcelable(AnnounceMessageDo.class.getClassLoader());
                    break;
                }
                case MSG_CONTENT_TYPE_REDPACKET_PLAN: {
                    messageData = in.readParcelable(LuckyTimeRedPacketsPlanDo.class.getClassLoader());
                    break;
                }
                case MSG_CONTENT_TYPE_RICH_TEXT: {
                    messageData = in.readParcelable(RichTextModel.class.getClassLoader());
                    break;
                }
                // Unknown tags read nothing here, which matches the default branch of
                // writeToParcel; messageData stays null and the next read is url.
                default: {
                    break;
                }
            }
            // Last field, so it is always read even when the payload branch read nothing.
            url = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero declares that the contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The tag goes first because the Parcel constructor needs it to choose how to read the
            // payload.
            dest.writeInt(messageType);
            switch (messageType) {
                case MSG_CONTENT_TYPE_TEXT: {
                    dest.writeString((String) messageData);
                    break;
                }
                case MSG_CONTENT_TYPE_PIC:
                    // Each cast enforces the tag-to-class pairing. For example, messageType 2 with
                    // a LinkMessageObject in messageData throws here instead of writing the wrong
                    // shape.
                    dest.writeSerializable((PicMessageObject) messageData);
                    break;
                case MSG_CONTENT_TYPE_LINK:
                    dest.writeSerializable((LinkMessageObject) messageData);
                    break;
                case MSG_CONTENT_TYPE_AUDO:
                    dest.writeSerializable((AudioMessageObject) messageData);
                    break;
                case MSG_CONTENT_TYPE_VIDEO:
                    dest.writeSerializable((VideoMessageObject) messageData);
                    break;
                case MSG_CONTENT_TYPE_GEO:
                    dest.writeSerializable((GeoMessageObject) messageData);
                    break;
                case MSG_CONTENT_TYPE_COMMON_VIDEO:
                    dest.writeSerializable((CommonVideoMessageObject) messageData);
                    break;
                case MSG_CONTENT_TYPE_MARKDOWN_EX:
                    dest.writeSerializable((RobotMarkdownExObject) messageData);
                    break;
                case MSG_CONTENT_TYPE_MINI_APP:
                    // writeParcelable stores the object's class name before its contents, which is
                    // why the reader only needs a class loader and not the type. The flags are
                    // passed through unchanged.
                    dest.writeParcelable((MiniAppDo) messageData, flags);
                    break;
                case MSG_CONTENT_TYPE_OA_OLD:
                case MSG_CONTENT_TYPE_OA:
                    dest.writeParcelable((OADo) messageData, flags);
                    break;
                case MSG_CONTENT_TYPE_MAIL:
                    dest.writeParcelable((MailDo) messageData, flags);
                    break;
                case MSG_CONTENT_TYPE_SPACE_FILE:
                case MSG_CONTENT_TYPE_PERSONAL_SPACE_FILE:
                    dest.writeParcelable((SpaceDo) messageData, flags);
                    break;
                case MSG_CONTENT_TYPE_SPACE_LINK:
                    dest.writeParcelable((SpaceLinkDo) messageData, flags);
                    break;
                case MSG_CONTENT_TYPE_NAMECARD:
                    dest.writeParcelable((NamecardDo) messageData, flags);
                    break;
                case MSG_CONTENT_TYPE_ANNOUNCE:
                    dest.writeParcelable((AnnounceMessageDo) messageData, flags);
                    break;
                case MSG_CONTENT_TYPE_REDPACKET_PLAN:
                    dest.writeParcelable((LuckyTimeRedPacketsPlanDo) messageData, flags);
                    break;
                case MSG_CONTENT_TYPE_RICH_TEXT:
                    dest.writeParcelable((RichTextModel) messageData, flags);
                    break;
                default:
                    // DO NOTHING
                    break;
            }
            // Written for every tag, mirroring the final readString in the Parcel constructor.
            dest.writeString(url);
        }

        /**
         * Required by the Parcelable contract for reading. createFromParcel delegates to the
         * Parcel constructor, and newArray only sizes an array for typed array reads.
         */
        public static final Creator<SendMessageObject> CREATOR = new Creator<SendMessageObject>() {
            @Override
            public SendMessageObject createFromParcel(Parcel in) {
                return new SendMessageObject(in);
            }

            @Override
            public SendMessageObject[] newArray(int size) {
                return new SendMessageObject[size];
            }
        };
    }

    /**
     * Extends Serializable so a filter can be stored in a Bundle or Intent. Any state an
     * implementation holds must therefore be serializable too.
     */
    public interface ConversationFilter extends Serializable {

        /**
         * Returns nothing, so filtering has to be done by changing the list passed in, here the
         * raw Conversation list.
         */
        void filter(List<Conversation> list);

        /**
         * The same contract applied to the display-model list of DingtalkConversation.
         */
        void filterDisplay(List<DingtalkConversation> list);
    }

    /**
     * Fills the media app's URL template with the values returned by the open message query.
     */
    public void resolveMediaAppUrl(String cid, Message message, ChatSceneContextMediaApp mediaApp,
            Callback<String> callback) {
        // Checked before the arguments: when isOpenMessageEnabled is false (by default it asks
        // RealmSupport), the callback receives the same code and reason as for bad arguments, and
        // no request is sent.
        if (!isOpenMessageEnabled()) {
            CallbackUtils.onException(callback, "101002", "PARAMETER_ERR");
            return;
        }
        // cid, message, mediaApp and its urlTemplate must all be non-null. If any is missing,
        // control skips the query and reaches the parameter error at the end.
        if (cid != null && message != null && mediaApp != null && mediaApp.urlTemplate != null) {
            // The request names the conversation, the message by its messageId and the media app
            // by id plus its extraInfo, so the server can return the values for that template.
            OpenMessageQueryRequest request = new OpenMessageQueryRequest();
            request.cid = cid;
            request.msgId = message.messageId();
            request.appId = mediaApp.id;
            request.appExtraInfo = mediaApp.extraInfo;
            // The query is asynchronous. The callback is answered later from the listener, not
            // before this method returns.
            PluginFragment.queryOpenMessage(request, new ApiEventListener<OpenMessageResponse>() {
                @Override
                public void onDataReceived(OpenMessageResponse response) {
                    // Substitution starts from the app's template on each response, so repeated
                    // calls never see a half-filled result.
                    String urlTemplate = mediaApp.urlTemplate;
                    if (response != null) {
                        Map<String, String> templateMap = response.templateMap;
                        if (templateMap != null) {
                            // Each entry replaces every occurrence of its key through
                            // String.replace, in the map's iteration order. For example,
                            // "open?u=${uid}" with {"${uid}" → "42"} gives "open?u=42". Because
                            // replacements run one after another, a value that contains a key
                            // handled later is replaced again.
                            for (Map.Entry<String, String> entry : templateMap.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                // Entries with an empty key or value are skipped, so that
                                // placeholder stays in the URL literally.
                                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                    urlTemplate = urlTemplate.replace(key, value);
                                }
                            }
                        }
                    }
                    // A null response or a null templateMap still counts as success; the callback
                    // then gets the template unchanged.
                    CallbackUtils.onSuccess(callback, urlTemplate);
                }

                @Override
                public void onException(String code, String reason) {
                    // Server errors reach the callback with their own code and reason rather than
                    // the parameter error.
                    CallbackUtils.onException(callback, code, reason);
                }

                @Override
                public void onProgress(Object data, int progress) {
                }
            });
            // Without this return, the parameter error below would also fire after a valid request
            // had been sent.
            return;
        }
        CallbackUtils.onException(callback, "101002", "PARAMETER_ERR");
    }

    /**
     * Not cached here: every call goes back to ServiceManager, so callers that need the instance
     * often may keep the result themselves.
     */
    public static IMInterface getInstance() {
        return ServiceManager.getInstance().getService(IMInterface.class);
    }

    public void dismissGroup(String cid, ApiEventListener<Void> listener) {
    }

    public void fetchBotModel(long botId, ApiEventListener<BotModelObject> listener) {
    }

    public List<RedPacketsMessageBodyDo> getRedPacketsMessages(Conversation conversation) {
        return null;
    }

    public void openGroupQrCode(Activity activity, String cid) {
    }

    public boolean isSessionFragment(Fragment fragment) {
        return false;
    }

    public void openGroupAnnouncement(Activity activity, String cid) {
    }

    public void openConversationSetting(Activity activity, Conversation conversation, boolean flag, String from) {
    }

    public void sendMessageToDing(Activity activity, MsgToDingParam param, ApiEventListener<Void> listener) {
    }

    /**
     * The default passes defaultName through unchanged, so callers always get their fallback back.
     */
    public String resolveUserNickname(long uid, String defaultName) {
        return defaultName;
    }

    public void clearCache() {
    }

    public void fetchBotTemplate(long templateId, ApiEventListener<BotTemplateModelObject> listener) {
    }

    /**
     * This default answers at once on the caller's thread with 0. A null callback is skipped.
     */
    public void fetchConversationTimestamp(String cid, Callback<Long> callback) {
        if (callback != null) {
            callback.onSuccess(0L);
        }
    }

    public void openConversationPage(Activity activity, String cid, Bundle bundle) {
    }

    public boolean isEncryptedExtension(Map<String, String> extension) {
        return false;
    }

    public void openCreateGroup(Activity activity) {
    }

    public void navigateToConversation(Activity activity, String cid, Bundle bundle, boolean flag) {
    }

    public void openMessageLocation(Activity activity, String cid, long messageId) {
    }

    public void openGroupProfile(Context context, String cid, boolean flag) {
    }

    public void refreshUnreadCount() {
    }

    public IBoxCenter createBoxCenter(Context context, OneBoxView view, Conversation conversation) {
        return null;
    }

    public List<FloatWindowObject> getDisplayFloatWindows(DingtalkConversation conversation) {
        return null;
    }

    public void openGroupFiles(Activity activity, String cid) {
    }

    public boolean isChatBackgroundEnabled() {
        return false;
    }

    public void openSingleChat(Activity activity, long uid) {
    }

    public void openConversationSearch(Activity activity, String cid, boolean flag) {
    }

    public void putConversationExtra(Intent intent, Conversation conversation) {
    }

    public boolean hasGroupPermission(long orgId, String cid, String action, List<String> list) {
        return false;
    }

    public int getTotalUnreadCount() {
        return 0;
    }

    public List<FloatWindowObject> getFloatWindows(Conversation conversation) {
        return null;
    }

    public void openGroupMembers(Activity activity, String cid) {
    }

    public boolean isTopicEnabled() {
        return false;
    }

    public void openGroupSettings(Activity activity, String cid) {
    }

    public void navConversation(Context context, NavConversationParam param, Bundle bundle, boolean flag) {
    }

    /**
     * The default fails at once with an empty code and the reason "no impl"; with a null callback
     * nothing happens.
     */
    public void sendMessageByParam(SendMessageParam param, Callback<Void> callback) {
        if (callback != null) {
            callback.onException("", "no impl");
        }
    }

    public void updateOneBox(OneBoxParam param, Callback<Void> callback) {
    }

    public void fetchUnreadCount(ApiEventListener<Integer> listener) {
    }

    public List<GroupBillDo> getGroupBills(Conversation conversation) {
        return null;
    }

    public void openGroupAppPage(Activity activity, String cid, String appId) {
    }

    public boolean isMessageReadStatusEnabled() {
        return false;
    }

    public void openMessageDetail(Context context, String cid, long messageId, String from) {
    }

    public void navigateWithRewriter(Context context, String url, Bundle bundle, IntentRewriter rewriter) {
    }

    public void markMessageRead(String cid, long messageId) {
    }

    public void updateGroupTitle(String cid, String title, ApiEventListener<Void> listener) {
    }

    public Fragment createMemberFragment(long orgId, List<Long> uids, DataFetchProgressCallback callback) {
        return null;
    }

    public String getConversationTag(Conversation conversation) {
        return null;
    }

    public void requestGroupAppAuth(GroupAppAuthRequestObject request,
            ApiEventListener<GroupAppAuthResponseObject> listener) {
    }

    public boolean isMessageSender(Message message, UserProfileObject profile) {
        return false;
    }

    public void openUserChat(Activity activity, long uid, boolean flag, boolean option) {
    }

    public void openConversationWithRewriter(Context context, String cid, IntentRewriter rewriter) {
    }

    public void openTopicDetail(Activity activity, String cid, long messageId) {
    }

    public boolean isSearchEnabled() {
        return false;
    }

    public long getConversationOrgId(String cid) {
        return 0L;
    }

    public void fetchSingleChatCid(long orgId, long uid, ApiEventListener<String> listener) {
    }

    public void sendGroupAppMessageAsUser(Activity activity, GroupAppSendMsgAsUserRequestObject request,
            ApiEventListener<GroupAppSendMsgAsUserResponseObject> listener) {
    }

    public boolean isOrgGroup(Conversation conversation) {
        return false;
    }

    public void openChooseConversation(Activity activity, Bundle bundle) {
    }

    public void openGroupWithRewriter(Context context, String cid, IntentRewriter rewriter) {
    }

    public void reportMessageEvent(@NonNull String cid, @NonNull String event, @Nullable Map<String, String> params,
            @NonNull Callback<Void> callback) {
    }

    public MessageMenuModel getMessageMenuModel(Message message) {
        return null;
    }

    public ChatDetailModel createChatDetailModel(@NonNull Message message) {
        return null;
    }

    public Fragment createConversationListFragment() {
        return null;
    }

    public void fetchGroupMembersView(long orgId, List<Long> uids, Long cursor,
            ApiEventListener<List<GroupMembersViewObject>> listener) {
    }

    public boolean isNewChatListEnabled() {
        return false;
    }

    public void createGroupWithUsers(Activity activity, List<UserIdentityObject> users, Bundle bundle) {
    }

    public void showDialog(Activity activity, DialogParam dialogParam) {
    }

    public void sendReply(ReplyParams replyParams, ApiEventListener listener) {
    }

    public DtMessageModel toDtMessageModel(Message message, String from) {
        return null;
    }

    public IEventDispatcher getEventDispatcher() {
        return null;
    }

    public void fetchConversationMembersInfo(String cid, Bundle bundle, Callback<ConversationMembersInfo> callback) {
    }

    public void preloadConversation(String cid) {
    }

    public boolean isUrgentEnabled() {
        return false;
    }

    public void createOrgGroupWithUsers(Activity activity, List<UserIdentityObject> users, long orgId, Bundle bundle) {
    }

    public void openRobotSetting(Activity activity, String cid) {
    }

    public void replyMessage(ReplyMessageObject reply, ApiEventListener<Message> listener) {
    }

    public void openGroupNotice(Activity activity, String cid) {
    }

    public void fetchOrgGroupInfo(long orgId, String cid, ApiEventListener listener) {
    }

    public void fetchGroupRobotInfo(String cid, Activity activity, ApiEventListener<GroupRobotInfo> listener) {
    }

    public boolean handleUri(Context context, Uri uri) {
        return false;
    }

    public boolean isVoiceInputEnabled() {
        return false;
    }

    public void openUserProfile(Activity activity, UserProfileObject profile) {
    }

    public void openMessageSearch(Activity activity) {
    }

    public void sendTextWithAt(Conversation conversation, long orgId, String text, HashMap<Long, String> atMap,
            ApiEventListener listener) {
    }

    public TopicUserProfileModel toTopicUserProfile(UserProfileObject profile) {
        return null;
    }

    public VoiceView createVoiceView(Context context) {
        return null;
    }

    public String getExtensionTitle(Map<String, String> extension) {
        return null;
    }

    public SpannableString parseEmotion(Context context, CharSequence text, float textSize) {
        return null;
    }

    public boolean isTopicMessage(Message message) {
        return false;
    }

    public void openGroupAdmin(Activity activity, String cid) {
    }

    public void openConversationAtMessage(Context context, String cid, long messageId) {
    }

    public void sendTextWithAtOption(Conversation conversation, long orgId, String text, HashMap<Long, String> atMap,
            ApiEventListener listener, boolean flag) {
    }

    public void fetchOrgName(long orgId, ApiEventListener<String> listener) {
    }

    public IChatInputContract.Presenter createChatInputPresenter(Context context, IChatInputContract.View view) {
        return null;
    }

    public void fetchGroupTags(Context context, GetGroupTagParam param,
            Callback<Map<String, List<GroupTag>>> callback) {
    }

    public SpannableString parseEmotionWithOption(Context context, CharSequence text, float textSize, boolean flag) {
        return null;
    }

    public boolean isMarkdownEnabled() {
        return false;
    }

    public void openGroupList(Activity activity, boolean flag) {
    }

    public void openConversation(@NonNull Context context, @NonNull Conversation conversation) {
    }

    public void sendRichText(Conversation conversation, SendRichTextParam param, ApiEventListener<Message> listener) {
    }

    public void sendRequest(RequestModel requestModel, ApiEventListener<String> listener) {
    }

    public IChatMessageProcessorManager getMessageProcessorManager() {
        return null;
    }

    public SessionFragment createSessionFragment(Bundle bundle) {
        return null;
    }

    public SpannableString parseEmotionWithOptions(Context context, CharSequence text, float textSize, boolean flag,
            boolean option) {
        return null;
    }

    /**
     * Defaults to true, so forwarding is allowed unless a subclass says otherwise.
     */
    public boolean canForwardMessage(Message message) {
        return true;
    }

    public void openGroupManage(Activity activity, String cid) {
    }

    public void openForwardPage(Activity activity, Bundle bundle) {
    }

    public void openInputWithText(Context context, String cid, String text, Map<Long, String> atMap) {
    }

    public CreateBurnChatContext createBurnChatContext(Activity activity, long uid, String title,
            CreateBurnChatContext.Listener listener) {
        return null;
    }

    /**
     * Returns an empty string rather than null, so callers can concatenate the result without a
     * null check.
     */
    public String getMentionText(List<Map> list, int index) {
        return "";
    }

    public boolean openUri(Activity activity, Uri uri) {
        return false;
    }

    public boolean isRobotMessage(Message message) {
        return false;
    }

    public void openMessageReadStatus(Activity activity, String cid, long messageId) {
    }

    public void openConversationSelect(Activity activity, Bundle bundle) {
    }

    public void sendRichTextForId(Conversation conversation, SendRichTextParam param,
            ApiEventListener<String> listener) {
    }

    public void createGroupWithUids(List<Long> uids, ApiEventListener<String> listener) {
    }

    public String getMentionTextFromMap(Map map) {
        return "";
    }

    public List<NameScheme> getNameSchemes(Context context) {
        return null;
    }

    public boolean isSecretChatEnabled() {
        return false;
    }

    /**
     * The gate that resolveMediaAppUrl checks first; overriding it changes whether media-app URLs
     * are resolved at all.
     */
    public boolean isOpenMessageEnabled() {
        return RealmSupport.isEnabled();
    }

    public void openPageForResult(Context context, Bundle bundle, int requestCode) {
    }

    public void openSecretChat(Activity activity) {
    }

    public void openReplyPage(Activity activity, String cid, String messageId) {
    }

    public void createConversation(Activity activity, CreateConvParam param, ApiEventListener<Conversation> listener) {
    }

    public void joinOrgGroup(Activity activity, long orgId, String cid, ApiEventListener listener) {
    }

    public LuckyTimePlanMsgListener getLuckyTimePlanMsgListener() {
        return null;
    }

    public boolean isChatListLoaded() {
        return false;
    }

    public boolean isDarkModeEnabled() {
        return false;
    }

    public void openChooserForResult(Context context, Bundle bundle, int requestCode) {
    }

    public void openMessageComment(Activity activity, String cid, long messageId, String from, boolean flag) {
    }

    public boolean sendMessageByBuilder(Conversation conversation, @NonNull MessageBuilderParam param, boolean flag) {
        return false;
    }

    public void fetchUserConversation(long orgId, long uid, boolean flag, ApiEventListener<String> listener) {
    }

    public void translateText(Activity activity, String text, String language, ApiEventListener<String> listener) {
    }

    public List<LuckyTimeRedPacketsPlanDo> getLuckyTimePlans(Conversation conversation) {
        return null;
    }

    public boolean isDisplayConversationTop(DingtalkConversation conversation) {
        return false;
    }

    public boolean isTranslateEnabled() {
        return false;
    }

    public void openConversationWithText(Activity activity, Conversation conversation, String text) {
    }

    public void openGroupPage(Activity activity, String cid, Bundle bundle) {
    }

    public boolean sendText(Conversation conversation, String text, Map<Long, String> atMap) {
        return false;
    }

    public void fetchGroupQrCode(String cid, ApiEventListener<String> listener) {
    }

    public void fetchInviteUrl(@Nullable String cid, @Nullable ApiEventListener<String> listener) {
    }

    @Nullable
    public IMdBizProvider createMarkdownBizProvider(@NonNull Activity activity, @NonNull Message message,
            @NonNull ListView view, @NonNull List<IMsgModel> list) {
        return null;
    }

    public void setSingleChatTop(long orgId, long uid, boolean top, ApiEventListener listener) {
    }

    public boolean isBurnMessage(Message message) {
        return false;
    }

    public void openUserDetail(Activity activity, long uid) {
    }

    public void openTopicPage(Context context, Bundle bundle) {
    }

    public boolean sendTextWithOption(Conversation conversation, String text, Map<Long, String> atMap, boolean flag) {
        return false;
    }

    public void createRobotChat(CreateRobotChatParam param, ApiEventListener<String> listener) {
    }

    /**
     * Returns the public sessionState field itself, not a copy.
     */
    public SessionState getSessionState() {
        return sessionState;
    }

    /**
     * The default answers success with null, meaning no media app. Passing that null on to
     * resolveMediaAppUrl ends in its parameter error.
     */
    public void fetchMediaApp(String cid, Callback<ChatSceneContextMediaApp> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void startSync() {
    }

    public void checkMessageExists(String cid, long messageId, ApiEventListener<Boolean> listener) {
    }

    public void openSettings(Context context) {
    }

    public void openTopicList(Context context, Bundle bundle) {
    }

    public void setChatVisible(boolean visible) {
    }

    public void createSceneGroup(SceneGroupOpenCreateObject request, ApiEventListener<String> listener) {
    }

    public Comparator<Conversation> getConversationComparator() {
        return null;
    }

    public void stopSync() {
    }

    /**
     * Defaults to true, matching canForwardMessage: permission is granted unless overridden.
     */
    public boolean canRecallMessage(Message message) {
        return true;
    }

    public void openCreateRobot(Context context, String cid) {
    }

    public void openMemberProfile(Activity activity, Conversation conversation, UserProfileObject profile,
            Bundle bundle) {
    }

    public void setConversationFilter(Fragment fragment, ConversationFilter filter) {
    }

    public void decodeCidAndMsgId(String encodedCid, String encodedMsgId, String from,
            Callback<DecodeCidAndMsgIdObject> callback) {
    }

    public int getUnreadCount(Conversation conversation) {
        return 0;
    }

    public long getOrgId(Conversation conversation) {
        return 0L;
    }

    public void pauseSync() {
    }

    public boolean isSystemMessage(Message message) {
        return false;
    }

    public void openRobotPage(Context context, String cid) {
    }

    public boolean isGuideShown() {
        return false;
    }

    public void setListScrollListener(Fragment fragment, OnListScrollListener listener) {
    }

    public Map<String, String> buildBizParams(String cid, Map<String, String> params) {
        return null;
    }

    public int getIconType(int type, Map<String, String> extension) {
        return 0;
    }

    /**
     * The default fails at once with a null code and a null reason, so listeners must cope with
     * both being null.
     */
    public void fetchMessage(String cid, long messageId, ApiEventListener<Message> listener) {
        if (listener != null) {
            listener.onException(null, null);
        }
    }

    public void resumeSync() {
    }

    public boolean isVoiceMessage(Message message) {
        return false;
    }

    public void openGroupTopic(Activity activity, String cid) {
    }

    public void setKeyboardVisible(boolean visible) {
    }

    public void setConversationMute(Conversation conversation, boolean mute) {
    }

    public boolean encryptFile(CryptionDo cd) {
        return false;
    }

    public int getMemberCount(Conversation conversation) {
        return 0;
    }

    public void fetchMessages(List<Long> messageIds, ApiEventListener<List<Message>> listener) {
    }

    public void loadConversations() {
    }

    public boolean isFriend(long uid) {
        return false;
    }

    public void openGroupApps(Activity activity, String cid) {
    }

    public void openThirdPartyAuth(Context context, Dt3rdPartyAuthObject auth) {
    }

    public void clearDraft(String cid) {
    }

    public boolean isInitialized() {
        return false;
    }

    public ConversationDisplayProxy getConversationDisplayProxy() {
        return null;
    }

    public List<Message> getCachedMessages(long messageId) {
        return null;
    }

    public void syncConversations() {
    }

    public boolean isCalendarEnabled() {
        return false;
    }

    public void openConversationFiles(Activity activity, String cid) {
    }

    public void resendMessage(Message message) {
    }

    public void setNotificationEnabled(boolean enabled) {
    }

    public void deleteMessage(long messageId, ApiEventListener<Void> listener) {
    }

    public void fetchDraft(String cid, boolean flag, ApiEventListener<DraftResult> listener) {
    }

    public long getMessageOrgId(Message message) {
        return 0L;
    }

    public void clearConversations() {
    }

    public boolean isExternalGroup(Conversation conversation) {
        return false;
    }

    public void openCreateGroupPage(Context context, Bundle bundle) {
    }

    public void syncMessages() {
    }

    public void setMessagePreview(boolean enabled) {
    }

    /**
     * Like sendMessageByParam, the default fails at once with an empty code and "no impl" when a
     * callback is given.
     */
    public void downloadMedia(Context context, String cid, List<MediaDownloadParam> params,
            Callback<List<MediaDownloadResult>> callback) {
        if (callback != null) {
            callback.onException("", "no impl");
        }
    }

    public SessionFragment createSecretSessionFragment(Bundle bundle) {
        return null;
    }

    public List<MicroAPPObject> getMicroApps(Conversation conversation) {
        return null;
    }

    public void clearMessages() {
    }

    public boolean isFileMessage(Message message) {
        return false;
    }

    public void openMiniApp(Context context, String url) {
    }

    public void syncGroups() {
    }

    public void setMessageMark(String cid, long messageId, boolean mark, ApiEventListener<Boolean> listener) {
    }

    public void openChatUri(Activity activity, String cid, Uri uri) {
    }

    public void setTheme(int theme) {
    }

    /**
     * The default category for every conversation is ConversationGroupType.UNKOWN, spelled as the
     * enum declares it.
     */
    public ConversationGroupType getGroupType(Conversation conversation) {
        return ConversationGroupType.UNKOWN;
    }

    public String getMessageSummary(Message message) {
        return null;
    }

    public void registerStringPair(StringPair stringPair) {
    }

    public boolean isImageMessage(Message message) {
        return false;
    }

    public void openWebPage(Context context, String url) {
    }

    public void setTranslateEnabled(boolean enabled) {
    }

    public void setDarkMode(boolean enabled) {
    }

    public void quitGroup(Activity activity, String cid, int type, Callback<Void> callback) {
    }

    public void reportContent(int type, String cid, String content, ApiEventListener<Boolean> listener) {
    }

    public String getConversationIcon(Conversation conversation) {
        return null;
    }

    public DingtalkBaseConsts.NAME_SCHEME getNameScheme(Conversation conversation,
            DingtalkBaseConsts.NAME_SCHEME_CATEGORY category) {
        return null;
    }

    public boolean isLinkMessage(Message message) {
        return false;
    }

    public boolean isGroupTagEnabled() {
        return false;
    }

    public void openConversationById(Context context, String cid) {
    }

    public void syncProfile() {
    }

    public void setSecretMode(boolean enabled, Callback<Void> callback) {
    }

    public void removeMember(String cid, long uid, ApiEventListener<Void> listener) {
    }

    public void reportContentWithExtras(int type, String cid, String content, Map<String, String> params,
            Map<String, String> extras, ApiEventListener<Boolean> listener) {
    }

    public String getMemberNames(List<UserProfileObject> profiles, boolean flag) {
        return null;
    }

    /**
     * Creates a new NativeRobotMessageSender on each call, just as createRobotSender does; no
     * sender is shared between callers.
     */
    public NativeRobotMessageSender getRobotMessageSender() {
        return new NativeRobotMessageSender();
    }

    /**
     * Defaults to true, unlike most feature checks here, which default to false.
     */
    public boolean isConversationListEnabled() {
        return true;
    }

    public boolean isBurnConversation(Conversation conversation) {
        return false;
    }

    public void openChooseGroup(Context context, Bundle bundle, String title, String from) {
    }

    public void handleMessageClick(Activity activity, MessageClickObject click) {
    }

    public void openTopicGroup(Activity activity, String cid, Bundle bundle) {
    }

    public void addGroupBiz(String cid, AddGroupBizObject biz, ApiEventListener<Void> listener) {
    }

    public void checkMember(String cid, String uid, ApiEventListener<Boolean> listener) {
    }

    /**
     * Returns an empty string rather than null. The concrete getSingleChatCid further down builds
     * an id from the two uids instead.
     */
    public String getSingleCid(long uid, long otherUid, boolean flag) {
        return "";
    }

    public String getContentSummary(MessageContent content) {
        return null;
    }

    public boolean isQuoteEnabled() {
        return false;
    }

    public boolean isMsgSearchEnabled() {
        return false;
    }

    public void openChooseGroupWithType(Context context, Bundle bundle, String title, String from, int type) {
    }

    public void syncSettings() {
    }

    public boolean copyMessage(Context context, Message message) {
        return false;
    }

    /**
     * Returns -1 for every input, including a null or empty list.
     */
    public long getLastMessageId(List<Message> messages) {
        return -1L;
    }

    public void replyTopicEmotion(GroupTopicEmotionReplyObject reply, ApiEventListener<Void> listener) {
    }

    public String getConversationTitle(Conversation conversation) {
        return null;
    }

    public void fetchFileHelper(Callback<Conversation> callback) {
    }

    public boolean isRecommendEnabled() {
        return false;
    }

    public boolean isSessionVisible(SessionFragment fragment) {
        return false;
    }

    public void openPage(Context context, String url, Bundle bundle) {
    }

    public void syncRobots() {
    }

    public void deleteConversation(String cid) {
    }

    public void registerEventHandler(EventHandler handler) {
    }

    public boolean isAiEnabled() {
        return false;
    }

    public Fragment createChooseFragment(Bundle bundle, IChooseControl control) {
        return null;
    }

    public void buildPersonStatus(Context context, PersonStatusShowParamObject param,
            Callback<SpannableStringBuilder> callback) {
    }

    public boolean isPinEnabled() {
        return false;
    }

    public boolean isFoldEnabled() {
        return false;
    }

    public void openPageForResultWithUrl(Context context, String url, Bundle bundle, int requestCode) {
    }

    public void openTopicReply(Activity activity, Conversation conversation, Message message) {
    }

    public void showMessageMenu(Context context, Message message, @Nullable MessageMenuExtraParams params,
            MenuPopupPosition position) {
    }

    public boolean isEncryptConversation(@Nullable Conversation conversation) {
        return false;
    }

    public boolean isLinkPreviewEnabled() {
        return false;
    }

    public long getExtensionId(long orgId, Map<String, String> extension) {
        return 0L;
    }

    public void fetchDisplayConversations(int count, @NonNull Callback<List<DingtalkConversation>> callback) {
    }

    public boolean isOneBoxEnabled() {
        return false;
    }

    @Deprecated
    public boolean isLegacyMode() {
        return false;
    }

    public void openOrgChat(Activity activity, long orgId) {
    }

    public void forwardMessages(Activity activity, Conversation conversation, Message message, List<Message> messages,
            String from) {
    }

    public void showPersonStatus(View view, PersonStatusShowParamObject param) {
    }

    public void setGroupNick(String cid, String nick) {
    }

    public void compressImage(String path, Callback<String> callback, double ratio) {
    }

    public long getOwnerId(Conversation conversation) {
        return 0L;
    }

    public void fetchAllDisplayConversations(boolean flag, @NonNull Callback<List<DingtalkConversation>> callback) {
    }

    public void checkGroupMember(String cid, Callback<Boolean> callback) {
    }

    public boolean isShortcutEnabled() {
        return false;
    }

    public void openChatWithUser(Activity activity, UserProfileObject profile, Bundle bundle,
            Callback<Void> callback) {
    }

    public void openMessageTopic(Activity activity, String cid, long messageId, String from) {
    }

    public void showStatusView(View view, String status, String icon, String text, boolean visible) {
    }

    public void renderMessageText(Activity activity, Message message, TextView view, CharSequence text,
            float textSize, int maxLines) {
    }

    public Map<String, String> buildTrackParams(String cid, Map<String, String> params) {
        return null;
    }

    public void fetchGroupOwner(String cid, ApiEventListener<Long> listener) {
    }

    public void fetchResource(String cid, long orgId, Callback<ResourceResult> callback) {
    }

    public boolean isMuteConversation(Conversation conversation) {
        return false;
    }

    public boolean isEmotionEnabled() {
        return false;
    }

    public void openBotDetail(Activity activity, BotModelObject bot) {
    }

    public void openMessageTopicWithBundle(Activity activity, String cid, long messageId, String from,
            Bundle bundle) {
    }

    public void showMenuPopup(@NonNull Context context, @NonNull MenuPopupPosition position,
            @Nullable MessageMenuExtraParams params, @Nullable Callback<String> callback) {
    }

    public void initSync() {
    }

    public void releaseResources() {
    }

    public boolean decryptFile(CryptionDo cd) {
        return false;
    }

    public String getCurrentCid() {
        return null;
    }

    /**
     * Every message is classified as the Text view type unless this is overridden.
     */
    public ChatDetailViewType getChatDetailViewType(Message message, int type) {
        return ChatDetailViewType.Text;
    }

    public boolean isChatFragment(Fragment fragment) {
        return false;
    }

    public boolean isOrgMember(long orgId) {
        return false;
    }

    public void openGroupCreate(Activity activity, Bundle bundle) {
    }

    /**
     * The default lets the guarded action proceed by calling onContinue synchronously; with a null
     * result object nothing happens.
     */
    public void preSafeCheck(Activity activity, String cid, List<Long> uids, PreSafeCheckResult result) {
        if (result != null) {
            result.onContinue();
        }
    }

    public void showMessageMenuAt(Context context, Message message, MenuPopupPosition position,
            @Nullable MessageMenuExtraParams params) {
    }

    public void auditJoinGroup(Activity activity, AuditJoinGroupStatusModel model, Message message,
            ApiEventListener<Void> listener) {
    }

    public void markMessage(MessageMarkModel model, ApiEventListener<Void> listener) {
    }

    public String getMemberNicknames(List<UserProfileObject> profiles, boolean flag) {
        return null;
    }

    public IMsgViewHolder createMsgViewHolder(Activity activity, int type) {
        return null;
    }

    public boolean isCompanyGroup(Conversation conversation) {
        return false;
    }

    public boolean isTopConversation(Conversation conversation) {
        return false;
    }

    public void openProfile(Activity activity, long uid) {
    }

    public void openShare(Context context, String title, String content, String url) {
    }

    public void clearUnread() {
    }

    public void buildAtText(Context context, Conversation conversation, List<UserIdentityObject> users,
            Callback<Pair<String, Map<Long, String>>> callback) {
    }

    public void fetchUserRelation(long orgId, long uid, ApiEventListener listener) {
    }

    public long getLastMessageTime(Conversation conversation) {
        return 0L;
    }

    public ChatConfig getChatConfig() {
        return null;
    }

    public boolean isGroupAdmin(Conversation conversation, long uid) {
        return false;
    }

    public boolean isAudioEnabled() {
        return false;
    }

    public void openIntelligentSecretary(Activity activity, IMBaseConsts.IntelligentSecretaryFrom from) {
    }

    public void openShareWithTitle(Context context, String title, String content, String url, String icon) {
    }

    public void unmarkMessage(MessageMarkModel model, ApiEventListener<Void> listener) {
    }

    public void loginSuccess(Application application) {
    }

    public ConversationFilter createConversationFilter(List<ConversationFilterType> types) {
        return null;
    }

    public void leaveConversation(String cid) {
    }

    public String getCurrentUserName() {
        return null;
    }

    public SpaceDo getSpaceDo(Message message) {
        return null;
    }

    public boolean isConversationEncrypted(String cid) {
        return false;
    }

    /**
     * Defaults to true, so read receipts count as enabled unless a subclass disables them.
     */
    public boolean isReadReceiptEnabled() {
        return true;
    }

    public boolean handleActivityUri(Activity activity, Uri uri) {
        return false;
    }

    public void recallTopicEmotion(GroupTopicEmotionRecallObject recall, ApiEventListener<Void> listener) {
    }

    public void openVideoRecorder(Activity activity, int requestCode, boolean autoStart,
            VideoRecordParameter videoRecordParameter, TaopaiUIParameter taopaiUIParameter) {
    }

    public MessageContent buildFileContent(Message message, SpaceDo sd, CryptionDo cd) {
        return null;
    }

    public void downloadData(String url, ApiEventListener<byte[]> listener) {
    }

    public void uploadFile(Context context, String path, ApiEventListener<String> listener) {
    }

    public void queryTopic(GroupTopicQueryObject query, ApiEventListener<GroupConvTopicModel> listener) {
    }

    public boolean isRobotConversation(Conversation conversation) {
        return false;
    }

    public boolean isRedPacketEnabled() {
        return false;
    }

    public void playVideo(Activity activity, VideoMessageObject video) {
    }

    public void stopVoice() {
    }

    public void recordVideo(Activity activity, int requestCode, boolean autoStart) {
    }

    public Message createNamecardMessage(List<UserProfileObject> profiles, int type) {
        return null;
    }

    public void loadExtensionAvatar(int type, Map<String, String> extension, AvatarImageView view) {
    }

    public Drawable getMuteDrawable(boolean mute) {
        return null;
    }

    public void queryTopicEmotions(GroupTopicEmotionQueryObject query,
            ApiEventListener<GroupConvTopicEmotionList> listener) {
    }

    public boolean isTopicGroupEnabled() {
        return false;
    }

    public boolean isFileHelperEnabled() {
        return false;
    }

    public void openMessageForward(Activity activity, Bundle bundle) {
    }

    public void registerEventListener(Activity activity, DingtalkBaseFragment fragment,
            EventCenterAPI.EventListener listener) {
    }

    public void recordVideoFromFragment(Fragment fragment, int requestCode, boolean autoStart) {
    }

    @Deprecated
    public void onLogout() {
    }

    public void onUserLogout() {
    }

    public void sendNamecardMessage(String cid, long orgId, long uid, List<UserProfileObject> profiles, int type,
            Callback<Message> callback) {
    }

    public void loadConversationAvatar(Conversation conversation, AvatarImageView view) {
    }

    public String getMessageText(Message message) {
        return "";
    }

    public void queryTopicReplies(GroupTopicReplyQueryObject query, ApiEventListener<GroupConvTopicReplyList> listener) {
    }

    @Deprecated
    public boolean isOldGroup(Conversation conversation) {
        return false;
    }

    public boolean isSelf(String uid) {
        return false;
    }

    public void openMarkdownPage(Activity activity, Bundle bundle) {
    }

    public void cancelMessage(long messageId) {
    }

    public void pickImages(Activity activity, int requestCode, int maxCount) {
    }

    public OpenMessageApi createOpenMessageApi(Bundle bundle) {
        return null;
    }

    public boolean isSafeMode() {
        return false;
    }

    public String getMessageUrl(Message message) {
        return null;
    }

    public void fetchTodoCount(ApiEventListener<Integer> listener) {
    }

    public boolean canSendMessage(Conversation conversation, boolean flag, boolean option) {
        return false;
    }

    public boolean isLiveEnabled() {
        return false;
    }

    public void forwardMessageList(Activity activity, String cid, List<Message> messages, String from) {
    }

    public void checkMessageSafe(Message message, ApiEventListener<Boolean> listener) {
    }

    public void pickImagesWithSize(Activity activity, int requestCode, int maxCount, int width, int height) {
    }

    public boolean isRecalled(Message message) {
        return false;
    }

    public void checkMessageRead(String cid, long messageId, Callback<Boolean> callback) {
    }

    public String getConversationExtension(Conversation conversation) {
        return null;
    }

    public void fetchExt(ApiEventListener<ExtResult> listener) {
    }

    public boolean isMarkdownMessage(Message message) {
        return false;
    }

    public boolean isReplyMessage(Message message) {
        return false;
    }

    public void forwardMessagesToUser(Activity activity, List<Message> messages, long uid, String from) {
    }

    public void playMessage(Message message) {
    }

    public void pickImagesWithLimits(Activity activity, int requestCode, int maxCount, int width, int height,
            int minWidth, int minHeight) {
    }

    public void reset() {
    }

    public void forwardMessage(Activity activity, MessageForwardObject forward, Callback<Void> callback) {
    }

    /**
     * Never null: it creates a new DefaultHost on each call.
     */
    @NonNull
    public HostProvider getHostProvider() {
        return new DefaultHost();
    }

    public Pair<String, String> getShareInfo(Activity activity, Message message, String from) {
        return null;
    }

    public boolean isEncryptMessage(Message message) {
        return false;
    }

    public boolean isSecretConversation(Conversation conversation) {
        return false;
    }

    public void forwardWithMessage(Activity activity, String cid, Message message, List<Message> messages,
            String from) {
    }

    /**
     * The default fails at once with an empty code and "no impl".
     */
    public void translateMessage(Context context, Message message, boolean flag, Callback<String> callback) {
        if (callback != null) {
            callback.onException("", "no impl");
        }
    }

    public void recordVideoWithParameter(Activity activity, int requestCode, VideoRecordParameter parameter) {
    }

    /**
     * Returns -1 for every conversation and template.
     */
    public int getBotTemplateStatus(Conversation conversation, BotTemplateModelObject template) {
        return -1;
    }

    public void forwardInActivity(DingtalkBaseActivity activity, MessageForwardObject forward) {
    }

    public EncryptHelper getEncryptHelper() {
        return null;
    }

    /**
     * Returns a new, empty, mutable HashMap on each call and never null, so a caller may add
     * entries without affecting anyone else.
     */
    public Map<String, String> getConversationExtensions(Conversation conversation) {
        return new HashMap<>();
    }

    public boolean isNotificationOff(Conversation conversation) {
        return false;
    }

    public void updateDraft(String cid, String draft) {
    }

    public void openMessageInConversation(Activity activity, String cid, long messageId) {
    }

    public void removeFromCache(String cid) {
    }

    public void pickImagesWithOptions(Activity activity, int requestCode, int maxCount, int width, int height,
            boolean flag, boolean option, String from) {
    }

    public void updateConversations(List<Conversation> conversations) {
    }

    public List<Map<String, Object>> toMessageMaps(List<Message> messages, Map<Long, String> nameMap) {
        return null;
    }

    public String getMessageSenderName(Message message) {
        return null;
    }

    public long getUidFromCid(String cid) {
        return 0L;
    }

    public boolean isAtMe(Conversation conversation, Message message) {
        return false;
    }

    public void fetchConversationsByType(int type, ApiEventListener<List<Conversation>> listener) {
    }

    public void navigateUri(Activity activity, Uri uri) {
    }

    public void showEmotionPicker(FragmentActivity activity, Callback<EmotionGridView.EmotionItem> callback) {
    }

    public String replaceMentions(String text, Map<Long, String> atMap, Map<Long, String> nameMap, char separator) {
        return null;
    }

    public void checkCreateGroup(Activity activity, List<UserIdentityObject> users, CreateCheckListener listener) {
    }

    public List<Map<String, Object>> toMessageDetailMaps(List<Message> messages, Map<Long, String> nameMap) {
        return null;
    }

    public void fetchMessageUrl(Message message, Callback<String> callback) {
    }

    @Nullable
    public VoiceTranscriberInterface getVoiceTranscriber() {
        return null;
    }

    public boolean isOrgConversation(Conversation conversation) {
        return false;
    }

    public void fetchGroupTopicCount(String cid, long orgId, long uid, int type, Callback<GroupTopicCount> callback) {
    }

    public void openConversationTopic(Activity activity, String cid, Bundle bundle) {
    }

    public void previewFile(DingtalkBaseActivity activity, long orgId, AliFileMsgDo afmd, String from) {
    }

    public void setAutoTranslate(boolean enabled, ApiEventListener<Void> listener) {
    }

    public String openVideo(Activity activity, OpenVideoParams params) {
        return null;
    }

    public Map<String, Object> toConversationMap(Conversation conversation, Map<Long, String> nameMap) {
        return null;
    }

    public void fetchMessageThumbnail(Message message, Callback<String> callback) {
    }

    public IVoiceTranslator createVoiceTranslator(Context context) {
        return null;
    }

    public boolean isVoiceTranslateEnabled() {
        return false;
    }

    public void openConversationMembers(Activity activity, String cid) {
    }

    public void openWebWithParams(Activity activity, String url, String title, String from, Bundle bundle) {
    }

    public void previewFileInConversation(DingtalkBaseActivity activity, String cid, AliFileMsgDo afmd, String from) {
    }

    /**
     * Like resolveUserNickname, the default hands defaultName back untouched.
     */
    public String resolveRemark(long uid, String defaultName) {
        return defaultName;
    }

    @Deprecated
    public String fetchVideoUrl(Activity activity, String mediaId, String from) {
        return null;
    }

    public void fetchAiTranslation(Context context, String cid, long messageId,
            ApiEventListener<AiTranslation> listener) {
    }

    public void fetchMessageText(String cid, long messageId, Callback<String> callback) {
    }

    public IVoiceTranscriber createVoiceTranscriber(int type) {
        return null;
    }

    public boolean isVideoMessage(Message message) {
        return false;
    }

    public void openBotTemplate(Activity activity, BotTemplateModelObject template, Bundle bundle) {
    }

    public void openConversationWithAt(@NonNull Context context, @NonNull String cid, ArrayList<Long> atUids) {
    }

    /**
     * The default fails at once with a null code and a null reason; sendMessage below does the
     * same.
     */
    public void sendMessageToUser(long uid, SendMessageObject messageObject, ApiEventListener listener) {
        if (listener != null) {
            listener.onException(null, null);
        }
    }

    public void setVoiceMode(boolean enabled) {
    }

    public void chooseOrg(Activity activity, ChooseOrgReqObject request, ApiEventListener<ChooseOrgResultObject> listener) {
    }

    public String getMessageDescription(Context context, Message message) {
        return "";
    }

    public String getConversationSubtitle(Conversation conversation) {
        return null;
    }

    public IWaterMarkPresenter createWaterMarkPresenter(Conversation conversation, View view) {
        return null;
    }

    public boolean isServiceGroup(Conversation conversation) {
        return false;
    }

    public void openUserConversation(Activity activity, long uid, String title, String from) {
    }

    public void openConversationInfo(@NonNull Context context, @NonNull Conversation conversation) {
    }

    public void sendMessage(Conversation conversation, SendMessageObject messageObject, ApiEventListener listener) {
        if (listener != null) {
            listener.onException(null, null);
        }
    }

    public void bindDisplayTags(@Nullable Context context, @Nullable LinearLayout layout,
            @Nullable DingtalkConversation conversation) {
    }

    public void markConversationRead(String cid) {
    }

    public BizEntry getBizEntry() {
        return null;
    }

    public String getMapValue(HashMap<String, String> map, String key) {
        return null;
    }

    public void openGroupAssistant(Activity activity, Bundle bundle) {
    }

    public boolean isSceneGroup(Conversation conversation) {
        return false;
    }

    public void openGroupWithOption(Activity activity, String cid, boolean flag, String title, String from) {
    }

    public void openConversationDetail(Activity activity, Conversation conversation, boolean flag) {
    }

    public void openLink(Activity activity, String url, String title, String content, String from) {
    }

    public void bindConversationTags(@Nullable Context context, @Nullable LinearLayout layout,
            @Nullable Conversation conversation) {
    }

    /** Whether chats open in their own window. */
    public boolean isMultiWindow() {
        return false;
    }

    /** The tip message that a new group of these members starts with (type 10 plain, 11 org group). */
    public Message createMessage(List<UserProfileObject> profiles, int type) {
        return null;
    }

    /** The members' names in one line, for a group title; withMe keeps the signed-in user's. */
    public String buildNameString(List<UserProfileObject> profiles, boolean withMe) {
        return null;
    }

    /** The members' names one a line, for a group's default icon; withMe keeps the signed-in user's. */
    public String buildNameList(List<UserProfileObject> profiles, boolean withMe) {
        return null;
    }

    /**
     * Delegates to getFloatWindows, so overriding that method changes what this one returns as
     * well.
     */
    public List<FloatWindowObject> listFloatWindowsFor(Conversation conversation) {
        return getFloatWindows(conversation);
    }

    public boolean isCurrentConversation(Conversation conversation) {
        return false;
    }

    /** Opens the page that the code names (e.g. the conversation picker) with the bundle's options. */
    public void openPageWithCodeAlt(Activity activity, String url, Bundle bundle, int requestCode) {
    }

    /** The numeric id of a single chat's peer for a conversation id, or 0 for another conversation. */
    public long getCidTimestamp(String cid) {
        // This default returns 0 for every cid.
        return 0L;
    }

    /**
     * Shows a page (fragment) of another module over the top activity, for the request code; with
     * the front camera the fragment is told so under "front_camera".
     */
    public void showFragment(androidx.fragment.app.Fragment fragment, int requestCode, boolean frontCamera) {
        // The fragment is attached to whichever activity is on top of the stack at call time, not
        // to the caller's activity.
        android.app.Activity top = unnamed.ActivityStack.getTopActivity();
        // Only a FragmentActivity has a support FragmentManager. With any other top activity, or a
        // null fragment, nothing is shown.
        if (fragment == null || !(top instanceof androidx.fragment.app.FragmentActivity)) {
            return;
        }
        // Existing arguments are kept and extended, so extras the caller already set survive
        // alongside request_code and front_camera.
        android.os.Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new android.os.Bundle();
        args.putInt("request_code", requestCode);
        args.putBoolean("front_camera", frontCamera);
        // Fragment.setArguments throws IllegalStateException once the fragment's state has been
        // saved, so the fragment passed in should be a new instance.
        fragment.setArguments(args);
        ((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    /** The group's avatar: the address of the conversation's icon, or null. */
    public String getGroupAvatar(com.alibaba.wukong.im.Conversation conversation) {
        // A null conversation gives null instead of throwing.
        return conversation == null ? null : conversation.icon();
    }

    /** The name that the signed-in user gave the user (uid), else the user's nick. */
    public String getDisplayName(long uid, String nick) {
        // The profile comes from ContactInterface for the given uid and may be absent, which the
        // next line handles.
        com.alibaba.android.dingtalk.userbase.model.UserProfileObject profile = com.alibaba.android.dingtalk.userbase.ContactInterface.getInstance().getUserProfile(uid);
        // Falls back to nick when there is no profile or the alias is null or empty. For example,
        // alias "" and nick "Li" gives "Li".
        return profile != null && !android.text.TextUtils.isEmpty(profile.alias) ? profile.alias : nick;
    }

    /** Opens the settings page of the conversation. */
    public void openSettingsPage(android.app.Activity activity, String cid) {
        // Opens the chat settings through ShortcutLauncher with no extras.
        // openConversationWithTitle uses the same call with a success_action extra.
        unnamed.ShortcutLauncher.openChatSetting(activity, cid, null);
    }
    /** Whether the message was deleted. */
    public boolean isDeletedMessage(Message message) {
        // A null message counts as not deleted; otherwise only the DELETED status qualifies.
        return message != null && message.status() == Message.MessageStatus.DELETED;
    }

    /** Whether the message takes likes and edits in the viewer. */
    public boolean isEditable(Message message) {
        return false;
    }

    /** Removes the message from its conversation and tells the message listeners. */
    public void removeMessage(Message message) {
        // Both steps need the concrete ConversationImpl. The listeners are notified only when
        // removeMessage reports that the message was actually removed, so a message that was not
        // there raises no removal event.
        if (message.conversation() instanceof com.alibaba.wukong.im.conversation.ConversationImpl
                && ((com.alibaba.wukong.im.conversation.ConversationImpl) message.conversation()).removeMessage(message)) {
            ((com.alibaba.wukong.im.message.MessageServiceImpl) IMEngine.getIMService(MessageService.class))
                    .notifyRemoved(java.util.Collections.singletonList(message));
        }
    }

    public boolean isTranslatable(Message message) {
        return false;
    }

    /** Opens the conversation, with the rewriter given the chance to change the intent. */
    public void openUrlRewritten(Activity activity, String cid, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
    }

    public boolean isInGroup(Conversation conversation) {
        // Only TYPE_GROUP counts as a group; single chats and null give false.
        return conversation != null && conversation.type() == Conversation.TYPE_GROUP;
    }

    public boolean shouldNotify(Conversation conversation, boolean checkMute, boolean checkBurn) {
        // checkMute and checkBurn do not affect the result: any non-null conversation gives true.
        return conversation != null;
    }

    /** Whether the message's media is fetched through an authorised link. */
    public boolean isDownloadable(Message message) {
        return false;
    }

    /** The key an encrypted message's media is loaded under. */
    public String getMessageKey(Message message) {
        return null;
    }

    /** Fetches the expiry time of the conversation's files. */
    public void fetchGroupId(String cid, Callback callback) {
    }

    public void fetchChatContext(String cid, Callback callback) {
    }

    public void replyGoodLikeEmotion(Message message, ApiEventListener<Boolean> listener) {
    }

    /** Opens the page of the message with the id given. */
    public void openPageWithName(Activity activity, String messageId, Bundle bundle) {
    }
    /** Marks the conversation read up to the message. */
    public void markConversationRead(String cid, long messageId) {
        // Only cid is passed on, so the one-argument markConversationRead decides what is marked
        // and messageId has no effect.
        markConversationRead(cid);
    }

    /** Loads a message of the conversation (cid) by its id. */
    public void fetchMessageById(String cid, final long messageId, final ApiEventListener<Message> listener) {
        // Two asynchronous steps: first the conversation is looked up by cid, then the message is
        // loaded from it. Each step's error goes straight to the listener, which must not be null.
        com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class).getConversation(
                new com.alibaba.wukong.Callback<com.alibaba.wukong.im.Conversation>() {
                    @Override
                    public void onSuccess(com.alibaba.wukong.im.Conversation conversation) {
                        // A lookup that succeeds with no conversation is reported as code "404",
                        // so the message lookup never runs with a null conversation.
                        if (conversation == null) {
                            listener.onException("404", "conversation not found");
                            return;
                        }
                        conversation.getMessage(messageId, new com.alibaba.wukong.Callback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                listener.onDataReceived(message);
                            }

                            @Override
                            public void onException(String code, String reason) {
                                listener.onException(code, reason);
                            }

                            @Override
                            public void onProgress(Message data, int progress) {
                            }
                        });
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }

                    @Override
                    public void onProgress(com.alibaba.wukong.im.Conversation data, int progress) {
                    }
                }, cid);
    }

    public IWaterMarkPresenter createWaterMark(Conversation conversation, View view) {
        // Delegates to createWaterMarkPresenter, so overriding that method changes both.
        return createWaterMarkPresenter(conversation, view);
    }

    /** Shows a status in the view: its text, and its link's text, which a tap reports to the listener. */
    public void showStatusView(View view, com.alibaba.android.dingtalkim.base.model.PersonStatusShowParamObject param) {
        // Only a TextView gets the text and click handling; for any other view this block is
        // skipped, but the overload below is still called.
        if (view instanceof TextView && param != null) {
            TextView textView = (TextView) view;
            String text = param.status;
            if (param.link != null && param.link.text != null) {
                // The link's text is appended after a space. For example, status "In a meeting"
                // with link text "Join" shows "In a meeting Join".
                text = text + " " + param.link.text;
                // The whole TextView becomes clickable. The click checks urlClickListener at click
                // time and hands it param.link, so a listener set later is still used.
                textView.setOnClickListener(v -> {
                    if (param.urlClickListener != null) {
                        param.urlClickListener.onUrlClick(param.link);
                    }
                });
            }
            textView.setText(text);
            view.setVisibility(View.VISIBLE);
        }
        // This runs on every path. The five-argument overload gets the status as both status and
        // text, and visible is true only for a non-null param.
        showStatusView(view, param == null ? null : param.status, param == null ? null : param.icon,
                param == null ? null : param.status, param != null);
    }

    /** Sends messages to a chat robot. */
    public com.alibaba.android.dingtalkim.base.NativeRobotMessageSender createRobotSender() {
        // Returns a new NativeRobotMessageSender each time, the same as getRobotMessageSender.
        return new com.alibaba.android.dingtalkim.base.NativeRobotMessageSender();
    }

    /**
     * Downloads url (with the headers and auth parameters as query) into the video cache folder
     * under fileName, off the main thread; the listener hears true once the file is there. batchId
     * groups the downloads of one screen.
     */
    public void submitBatch(int batchId, final String url, final String fileName, final java.util.Map<String, String> headers,
            final java.util.Map<String, String> params, final ApiEventListener<Boolean> listener) {
        // Each call starts its own thread, so concurrent calls download in parallel with no limit.
        // The listener is called on that background thread, not on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Parameters are appended as query entries and encoded by Uri.Builder. For
                // example, "v.mp4" with {"t": "a b"} becomes "v.mp4?t=a%20b".
                Uri.Builder builder = Uri.parse(url).buildUpon();
                if (params != null) {
                    for (java.util.Map.Entry<String, String> e : params.entrySet()) {
                        builder.appendQueryParameter(e.getKey(), e.getValue());
                    }
                }
                // fileName is resolved under PathUtils.videoDir; a name containing sub-folders is
                // why the parent is created before writing.
                java.io.File target = new java.io.File(unnamed.PathUtils.videoDir(), fileName);
                try {
                    java.net.URLConnection connection = new java.net.URL(builder.toString()).openConnection();
                    // Headers are set on the connection before getInputStream, which is when the
                    // request is actually sent.
                    if (headers != null) {
                        for (java.util.Map.Entry<String, String> e : headers.entrySet()) {
                            connection.setRequestProperty(e.getKey(), e.getValue());
                        }
                    }
                    // The result of mkdirs is not checked. If the folder is still missing,
                    // FileOutputStream throws FileNotFoundException, an IOException, which the
                    // catch below handles.
                    target.getParentFile().mkdirs();
                    // try-with-resources closes both streams, flushing the file, before control
                    // leaves this block, including on error.
                    try (java.io.InputStream in = connection.getInputStream();
                         java.io.OutputStream out = new java.io.FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // read returns -1 at the end of the stream. The buffer is never empty, so
                        // 0 does not occur and the loop stops only at the end.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (java.io.IOException e) {
                    // A failure removes any partly written file, so no truncated file is left
                    // under fileName. The listener then gets "500" with the exception's message,
                    // which may be null.
                    target.delete();
                    listener.onException("500", e.getMessage());
                    return;
                }
                // Success is reported only after both streams are closed, so the whole file is on
                // disk by then.
                listener.onDataReceived(Boolean.TRUE);
            }
        }).start();
    }

    /** openPageWithName for a caller that holds a Context: only an activity can open the page. */
    public void openPageWithName(Context context, String messageId, Bundle bundle) {
        // The cast picks the Activity overload. A plain Context, such as an application context,
        // opens nothing.
        if (context instanceof Activity) {
            openPageWithName((Activity) context, messageId, bundle);
        }
    }

    /** openPageWithCodeAlt for a caller that holds a Context: only an activity can open the page. */
    public void openPageWithCodeAlt(Context context, String url, Bundle bundle, int requestCode) {
        // The same routing as openPageWithName: only an Activity reaches the overload that opens
        // the page.
        if (context instanceof Activity) {
            openPageWithCodeAlt((Activity) context, url, bundle, requestCode);
        }
    }

    /** Opens the chat screen of the conversation from any context, with the rewriter given the chance to change the intent. */
    public void openUrlRewritten(Context context, String cid, IntentRewriter rewriter) {
        // A null context or an empty cid starts nothing, and the rewriter is not called.
        if (context == null || TextUtils.isEmpty(cid)) {
            return;
        }
        // The chat screen finds the conversation through the "conversation_id" extra.
        Intent intent = new Intent(context, com.alibaba.android.dingtalkim.activities.ChatMsgActivity.class)
                .putExtra("conversation_id", cid);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The rewriter gets the prepared intent and may return a changed or different one, which
        // is what gets started.
        context.startActivity(rewriter == null ? intent : rewriter.onIntentRewrite(intent));
    }

    /** Opens the chat screen of the conversation with the extras (e.g. the message to show, a text to send). */
    public void openChatPage(Activity activity, String cid, Bundle extras, boolean newTask) {
        // The cast to Context selects the overload that builds the intent. Without it the call
        // would bind to the Activity overload of openUrlRewritten.
        openUrlRewritten((Context) activity, cid, intent -> {
            if (extras != null) {
                // Extras are added inside the rewriter, after conversation_id is set, so an extras
                // entry under that key replaces the cid.
                intent.putExtras(extras);
            }
            // With newTask the flag is added even when starting from an Activity.
            return newTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
        });
    }

    /** Opens the conversation that a search result (or a page's conversation token) names. */
    public void openSearchPage(Activity activity, String cid, boolean newTask) {
        // Opens the chat with no extras; newTask is passed through unchanged.
        openChatPage(activity, cid, null, newTask);
    }

    /** The name that the conversation shows: its title. */
    public String getConversationName(Conversation conversation) {
        // A null conversation gives null; otherwise the title as the conversation stores it.
        return conversation == null ? null : conversation.title();
    }

    /** The id of the single chat of the two users (the smaller uid first); the secret chat is the same, marked (createBurnChat). */
    public String getSingleChatCid(long uid, Long otherUid, boolean secret) {
        // The smaller uid always comes first, so both users compute the same id: uid 42 and
        // otherUid 7 give "7:42", and so do 7 and 42. secret does not change the result, and a
        // null otherUid gives null.
        return otherUid == null ? null : Math.min(uid, otherUid) + ":" + Math.max(uid, otherUid);
    }

    /**
     * Sends a message that a caller describes (text, picture or link) to the conversation; the
     * callback, where given, hears the sent message.
     */
    public void sendMessageObjectTo(Conversation conversation, SendMessageObject object, Callback<Message> callback) {
        // The builder comes from IMEngine on each call; only three tags are built below.
        com.alibaba.wukong.im.MessageBuilder builder = IMEngine.getIMService(com.alibaba.wukong.im.MessageBuilder.class);
        Message message;
        // A null object, a tag other than TEXT, PIC or LINK, or a payload of the wrong class all
        // leave message null.
        if (object == null) {
            message = null;
        } else if (object.messageType == SendMessageObject.MSG_CONTENT_TYPE_TEXT && object.messageData instanceof String) {
            message = builder.buildTextMessage((String) object.messageData);
        } else if (object.messageType == SendMessageObject.MSG_CONTENT_TYPE_PIC && object.messageData instanceof PicMessageObject) {
            PicMessageObject pic = (PicMessageObject) object.messageData;
            // The arguments after fileSize are passed as zeros and nulls, except authMediaId and
            // filename.
            message = builder.buildImageMessage(pic.url, null, null, pic.fileSize, 0, 0, 0, null, pic.authMediaId, pic.filename);
        } else if (object.messageType == SendMessageObject.MSG_CONTENT_TYPE_LINK && object.messageData instanceof LinkMessageObject) {
            LinkMessageObject link = (LinkMessageObject) object.messageData;
            message = builder.buildLinkedMessage(link.url, link.title, link.text, link.picUrl);
        } else {
            message = null;
        }
        // Every unbuildable case ends here with the parameter error, before anything is sent.
        if (message == null) {
            CallbackUtils.onException(callback, "101002", "PARAMETER_ERR");
            return;
        }
        // Sending is asynchronous; the callback hears the outcome from sendTo.
        message.sendTo(conversation, callback);
    }

    /** The signed-in user's own chat (the files helper), made when it is not there yet. */
    public void fetchCurrentConversation(Callback<Conversation> callback) {
        // Uses the signed-in user's open id, so the single chat created is the user's chat with
        // themselves.
        long me = com.alibaba.wukong.auth.AuthService.getInstance().getOpenId();
        // createConversation is given the callback directly, so its result or error reaches the
        // caller unchanged.
        IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class)
                .createConversation(callback, null, null, null, Conversation.TYPE_SINGLE, me);
    }

    /**
     * Sends a text to the conversation that replies to a message (mid, where above 0) and mentions
     * the users of the map (uid to the name shown); the flag marks the text to be sent silently.
     */
    public void sendMessageWithMentionsFlag(Conversation conversation, long mid, String text, java.util.HashMap<Long, String> at,
            Callback<Message> callback, boolean silent) {
        Message message = IMEngine.getIMService(com.alibaba.wukong.im.MessageBuilder.class).buildTextMessage(text);
        // Mentions, reply id and silent mark can only be attached to the concrete MessageImpl; any
        // other Message type is sent as plain text.
        if (message instanceof com.alibaba.wukong.im.message.MessageImpl) {
            com.alibaba.wukong.im.message.MessageImpl built = (com.alibaba.wukong.im.message.MessageImpl) message;
            if (at != null) {
                // The map is copied into the message's atOpenIds, so later changes to the caller's
                // map do not affect it.
                built.atOpenIds.putAll(at);
            }
            // Zero or a negative id adds no reply key. For example, mid 0 sends a plain text,
            // while mid 15 stores "15" under reply_message_id.
            if (mid > 0) {
                built.extension.put("reply_message_id", String.valueOf(mid));
            }
            if (silent) {
                // silent is stored as the string "1" under the extension key "silent"; when false
                // the key is not added.
                built.extension.put("silent", "1");
            }
        }
        // Sending happens whether or not the extras could be attached.
        message.sendTo(conversation, callback);
    }

    /** Opens the chat with a rich text (the page's payload) ready in its editor, and the users it mentions. */
    public void openWebView(Context context, String cid, String payload, java.util.HashMap<Long, String> at) {
        // Reuses openUrlRewritten, so the same checks (null context, empty cid) and the same
        // new-task handling apply.
        openUrlRewritten(context, cid, intent -> {
            intent.putExtra("intent_key_rich_text_payload", payload);
            if (at != null) {
                // Stored as a Serializable HashMap extra only when non-null.
                intent.putExtra("intent_key_rich_text_at", at);
            }
            return intent;
        });
    }

    /** The conversation of an org's group by its open chat id (the server's "ConversationIService.getCidByChatId"). */
    public void fetchConversationDetail(Activity activity, long orgId, String chatId, ApiEventListener<String> listener) {
        // The activity is not used by the call; answer adapts the RPC handler to the listener.
        unnamed.ServiceLocator.get(unnamed.ConversationIService.class).getCidByChatId(orgId, chatId, answer(listener));
    }

    /** The open chat id of an org's group conversation (the server's "ConversationIService.getChatIdByCid"). */
    @SuppressWarnings("unchecked")
    public void fetchMessageDetail(long orgId, String cid, ApiEventListener listener) {
        // The raw ApiEventListener is passed to answer, hence the unchecked suppression.
        unnamed.ServiceLocator.get(unnamed.ConversationIService.class).getChatIdByCid(orgId, cid, answer(listener));
    }

    /** The conversation of the group of the org's kind (1: all members) (the server's "ConversationIService.getOrgGroupCid"). */
    public void fetchGroupName(long orgId, long kind, ApiEventListener<String> listener) {
        // kind is passed to the server as it stands.
        unnamed.ServiceLocator.get(unnamed.ConversationIService.class).getOrgGroupCid(orgId, kind, answer(listener));
    }

    /** The conversation of an open conversation id (the server's "ConversationIService.getCidByOpenCid"). */
    public void fetchByCode(String openConversationId, ApiEventListener<String> listener) {
        // The open id goes to the server unchanged, and the answer reaches the listener through
        // answer.
        unnamed.ServiceLocator.get(unnamed.ConversationIService.class).getCidByOpenCid(openConversationId, answer(listener));
    }

    /**
     * The chat with a corp's robot: the server ("RobotIService.getRobotUid") names the robot's uid,
     * and the single chat with it is made where it is not there yet; the listener hears its id.
     */
    public void createRobotChat2(CreateRobotChatParam param, final ApiEventListener<String> listener) {
        // param must not be null, since robotCode and corpId are read from it directly.
        unnamed.ServiceLocator.get(unnamed.RobotIService.class).getRobotUid(param.robotCode, param.corpId, answer(new ApiEventListener<Long>() {
            @Override
            public void onDataReceived(Long robotUid) {
                // The robot's uid from the first call becomes the peer of the single chat, so a
                // second step depends on the first succeeding.
                IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class).createConversation(new Callback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        // Only the conversation id reaches the listener.
                        listener.onDataReceived(conversation.conversationId());
                    }

                    @Override
                    public void onException(String code, String reason) {
                        // Failures from either step reach the same listener, so callers cannot
                        // tell which step failed from the callback alone.
                        listener.onException(code, reason);
                    }

                    @Override
                    public void onProgress(Conversation data, int progress) {
                    }
                }, null, null, null, Conversation.TYPE_SINGLE, robotUid);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }

            @Override
            public void onProgress(Object data, int progress) {
            }
        }));
    }

    /**
     * Asks to join the group (the server's "GroupIService.applyJoinGroup", which keeps the request);
     * the callback hears that the request was sent.
     */
    public void requestPermission(Activity activity, String cid, int requestCode, final Callback<Void> callback) {
        // activity and requestCode are not used in the request.
        unnamed.ServiceLocator.get(unnamed.GroupIService.class).applyJoinGroup(cid, answer(new ApiEventListener<Boolean>() {
            @Override
            public void onDataReceived(Boolean answer) {
                // The Boolean answer is not examined, so any successful reply, true or false,
                // reaches onSuccess.
                callback.onSuccess(null);
            }

            @Override
            public void onException(String code, String reason) {
                // Errors keep their server code and reason.
                callback.onException(code, reason);
            }

            @Override
            public void onProgress(Object data, int progress) {
            }
        }));
    }

    /** The remote call's answer for the listener (the RPC client answers on the main looper). */
    protected static <T> com.selrovel.idl.client.RequestHandler<T> answer(final ApiEventListener<T> listener) {
        // onProgress is not part of this adapter, so listeners wrapped here never get progress
        // calls.
        return new com.selrovel.idl.client.RequestHandler<T>() {
            @Override
            public void onSuccess(T result) {
                // A null result is passed through as it came.
                listener.onDataReceived(result);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        };
    }

    /**
     * Opens the picker of the org's groups (openPageWithCodeAlt): only the groups that the user owns
     * where asked, with the choice to create one where allowed.
     */
    public void openGroupSettings(Activity activity, long orgId, boolean ownedOnly, boolean allowCreate) {
        // The options travel as bundle keys: org_id, filter_not_owner_group and
        // allow_create_group.
        Bundle bundle = new Bundle();
        bundle.putLong("org_id", orgId);
        bundle.putBoolean("filter_not_owner_group", ownedOnly);
        bundle.putBoolean("allow_create_group", allowCreate);
        // No URL and request code 0. The activity is typed Activity, so the Activity overload of
        // openPageWithCodeAlt is called directly.
        openPageWithCodeAlt(activity, null, bundle, 0);
    }

    /** Opens the member picker of the org (openPageWithCodeAlt), with the title and the extras given. */
    public void openMemberPicker(Activity activity, String title, long orgId, Bundle extras) {
        // The caller's extras are copied into a new Bundle, so the keys added here do not change
        // the caller's bundle.
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        bundle.putLong("org_id", orgId);
        // A null title adds no "title" key, and any title already in extras is kept.
        if (title != null) {
            bundle.putString("title", title);
        }
        openPageWithCodeAlt(activity, null, bundle, 0);
    }

    /** Opens the settings page of the group to edit it; the page sends the action (a local broadcast) once saved. */
    public void openConversationWithTitle(Activity activity, Conversation conversation, String successAction) {
        // Nothing opens for a null conversation.
        if (conversation == null) {
            return;
        }
        Bundle extras = new Bundle();
        // success_action is stored even when it is null.
        extras.putString("success_action", successAction);
        unnamed.ShortcutLauncher.openChatSetting(activity, conversation.conversationId(), extras);
    }

    /**
     * Makes the secret (burn after reading) single chat with the user and opens it; the listener
     * hears whether it was made.
     */
    public void createBurnChat(final Activity activity, Long uid, final String from, final CreateBurnChatContext.Listener listener) {
        // The conversation is created as a single chat with uid; the secret marking is applied
        // only after it exists.
        IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // The "burn" mark can only be set on the concrete ConversationImpl; any other
                // implementation opens unmarked.
                if (conversation instanceof com.alibaba.wukong.im.conversation.ConversationImpl) {
                    ((com.alibaba.wukong.im.conversation.ConversationImpl) conversation).extension.put("burn", "1");
                }
                Bundle extras = new Bundle();
                extras.putString("from", from);
                // The chat page opens with "from" as an extra before the listener hears success,
                // so the screen is already starting when onSuccess runs.
                openChatPage(activity, conversation.conversationId(), extras, false);
                listener.onSuccess();
            }

            @Override
            public void onException(String code, String reason) {
                // On failure no page opens and only the listener hears the error.
                listener.onException(code, reason);
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, null, null, null, Conversation.TYPE_SINGLE, uid);
    }

    /**
     * Adds a picture (its media id and file name) to the user's own stickers (the server's
     * "EmotionIService.addCustomEmotion"); the listener hears when it is kept.
     */
    public void updateGroupSetting(String mediaId, String fileName, ApiEventListener<Void> listener) {
        // mediaId and fileName go to the server as given, and the listener hears the answer
        // through answer.
        unnamed.ServiceLocator.get(unnamed.EmotionIService.class).addCustomEmotion(mediaId, fileName, answer(listener));
    }
}
