/*
 * Preloads interactive card widgets for chat messages before display, so that each card's rendered
 * height can be stored on its message. preloadCards passes each message to preloadCard, which
 * checks it with shouldPreload and then renders it through WaveCardController or through a
 * CardController widget. Both render paths send their size callbacks to applyPreloadHeight, which
 * keeps the largest height per app id and writes card_height and the pre-render flag into the
 * message's local extras. Three static concurrent maps hold the shared state: widgets kept for
 * reuse, and the messages and app ids already claimed for rendering. The render context JSON is
 * built by buildRenderContext and completed by fillRenderContext.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.wave.card.IWaveCardEventListener;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.statistic.IMCoolAppStatistic;
import com.alibaba.wukong.BatchCallback;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteractiveCardPreloader {

    /**
     * Filled by preloadRenderWidget only when reuse is switched on and the context is a
     * ChatMsgActivity; takeReusableCard removes entries. Lookups depend on Message's equals and
     * hashCode.
     */
    public static final ConcurrentHashMap<Message, CardWidget> cardsByMessage = new ConcurrentHashMap<>();
    /**
     * shouldPreload claims a message here with putIfAbsent, so a second call for the same message
     * returns false.
     */
    public static final ConcurrentHashMap<Message, Boolean> renderingMessages = new ConcurrentHashMap<>();
    /**
     * The same claim keyed by app id, used only for interactive card messages, so at most one
     * message per app passes shouldPreload.
     */
    public static final ConcurrentHashMap<String, Boolean> renderingAppIds = new ConcurrentHashMap<>();

    /**
     * selectPreloadMessages scans at most 10 messages and keeps at most 3 renderable ones from
     * them.
     */
    private static final int MAX_MESSAGE_SIZE = 10;
    private static final int MAX_CARD_MESSAGE_SIZE = 3;
    /**
     * Set as the render type only for interactive card messages; otherwise the type keeps the
     * default of CardRenderParams.
     */
    private static final int CARD_RENDER_MODE_NATIVE = 2;

    /**
     * isMsgSrcBizIdSubscribed starts as "true" and becomes "false" only when the conversation's
     * unsubscribedMsgSrcBizIds lists this message's msgSrcBizId. Any exception is logged, and the
     * keys written before it stay in the object.
     */
    public static void appendDynamicRenderContext(@NonNull JSONObject jsonObject, @NonNull Message message) {
        try {
            jsonObject.put("isRead", String.valueOf(message.iHaveRead()));
            jsonObject.put("sourceid", MessageFieldHelper.INSTANCE.getSourceId(message));
            jsonObject.put("displayname", MessageFieldHelper.INSTANCE.getDisplayName(message));
            String msgSrcBizId = message.extension("msgSrcBizId");
            jsonObject.put("msgSrcBizId", msgSrcBizId);
            jsonObject.put("isMsgSrcBizIdSubscribed", Boolean.TRUE.toString());
            Conversation conversation = message.conversation();
            if (conversation != null) {

                String unsubscribedIds = conversation.extension("unsubscribedMsgSrcBizIds");
                jsonObject.put("unsubscribedMsgSrcBizIds", unsubscribedIds);
                if (!TextUtils.isEmpty(unsubscribedIds) && !TextUtils.isEmpty(msgSrcBizId)) {
                    // The split is on a comma followed by any spaces, so "a, b,c" gives [a, b, c]
                    // and a msgSrcBizId of "b" yields "false". Spaces before a comma are kept, so
                    // "b ,c" does not match "b".
                    jsonObject.put("isMsgSrcBizIdSubscribed",
                            Arrays.asList(unsubscribedIds.split(",[ ]*")).contains(msgSrcBizId)
                                    ? Boolean.FALSE.toString() : Boolean.TRUE.toString());
                }
            }
        } catch (Exception e) {
            ImLogger.warn("InteractiveCardUtils", "appendDynamicRenderContext exp:", e.getMessage());
        }
    }

    /**
     * Returns null for a null message; otherwise the base context plus the read, source and
     * subscription fields, serialized as a string.
     */
    public static String toRenderContextString(Message message) {
        if (message == null) {
            return null;
        }
        JSONObject jsonObject = buildRenderContext(message);
        fillRenderContext(jsonObject, message);
        return jsonObject.toString();
    }

    /**
     * uniqueId is the message id as a string, which applyPreloadHeight later compares with the
     * uniqueId reported by onSizeChanged. For a null message, uniqueId and appId stay unset and
     * renderContext is null.
     */
    public static CardRenderParams createRenderRequest(Message message, float height) {
        CardRenderParams params = new CardRenderParams();
        if (MessageTypes.isInteractiveCardMessage(message)) {
            params.type = CARD_RENDER_MODE_NATIVE;
        }
        params.height = height;
        params.width = getCardWidth(message);
        if (message != null) {
            params.uniqueId = String.valueOf(message.messageId());
        }
        params.renderContext = toRenderContextString(message);
        if (message != null && message.messageContent() instanceof MessageContent.InteractiveCardContent) {
            MessageContent.InteractiveCardContent msgContent = (MessageContent.InteractiveCardContent) message.messageContent();
            params.appId = msgContent.getAppId();
            params.widgetName = msgContent.getWidgetName();
        }
        return params;
    }

    /**
     * receiverId is written only for single conversations, as a one-element array holding the peer
     * id. If any put fails, the error is logged and the object is returned with the keys written
     * so far.
     */
    public static JSONObject buildRenderContext(@NonNull Message message) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("bizScene", IMCoolAppStatistic.CoolAppScene.IM.typeValue);
            ext.put("mid", String.valueOf(message.messageId()));
            ext.put("senderId", String.valueOf(message.senderId()));
            Conversation conversation = message.conversation();
            if (conversation != null) {
                boolean isSingle = ConversationUtils.isSingleConversation(conversation.conversationId());
                if (isSingle) {
                    ext.put("receiverId", new JSONArray().put(conversation.getPeerId()));
                }
                ext.put("cid", String.valueOf(conversation.conversationId()));
                ext.put("isSingleConv", String.valueOf(isSingle ? 1 : 0));
            }
            ext.put("currentLoggedUserId", String.valueOf(AppContextHolder.getInstance().getUserContext().getCurrentUid()));
        } catch (Exception e) {
            ImLogger.warn("InteractiveCardUtils", "buildRenderContext exp:", e.getMessage());
        }
        return ext;
    }

    /**
     * Cheap checks run first and the two claims run last, so a message is claimed only after it
     * passes every other test. Returns true only when the message is renderable, not pre-rendered,
     * has no cached app height (for interactive cards), has no stored card_height, has no cached
     * widget, and wins both claims.
     */
    public static boolean shouldPreload(Context context, Message message) {
        if (context == null || message == null) {
            return false;
        }
        if (!MessageTypes.isCardRenderable(message)) {
            return false;
        }

        if (isPreRendered(message)) {
            CardLog.debug("CardPreload", "msg has pre rendered:" + message.messageId());
            return false;
        }
        String appId = getCardAppId(message);
        // A non-zero cached height means another message of the same app has already been
        // measured, so rendering this one again is skipped.
        if (MessageTypes.isInteractiveCardMessage(message) && CardHeightCache.getInstance().getHeight(appId) != 0) {
            CardLog.debug("CardPreload", "msg rendered has height, return========>:" + message.messageId());
            return false;
        }
        if (getCardHeight(message) > 0) {
            CardLog.debug("CardPreload","msg has height, return========>"+message.messageId());
            return false;
        }
        if (cardsByMessage.get(message) != null) {
            CardLog.info("widget has init, return========>" + message.messageId());
            return false;
        }
        // putIfAbsent checks and claims in one atomic step, so when calls for the same message run
        // at the same time, only one proceeds.
        if (renderingMessages.putIfAbsent(message, true) != null) {
            CardLog.debug("CardPreload","widget is rendering, return========>"+message.messageId());
            return false;
        }
        // Interactive card messages need a non-null app id here, because
        // ConcurrentHashMap.putIfAbsent throws NullPointerException on a null key.
        if (MessageTypes.isInteractiveCardMessage(message) && renderingAppIds.putIfAbsent(appId, true) != null) {
            CardLog.debug("CardPreload","widget is rendering, return========>"+message.messageId());
            return false;
        }

        return true;
    }

    /**
     * When the switch is on, the full dynamic context is added, including subscription state;
     * otherwise only isRead, sourceid and displayname are added. A JSONException is logged and not
     * rethrown.
     */
    public static void fillRenderContext(JSONObject jsonObject, @NonNull Message message) {
        try {
            if (jsonObject == null) {
                jsonObject = buildRenderContext(message);
            }
            if (ImSwitchUtils.isMsgBizNotifyParamSupported()) {
                appendDynamicRenderContext(jsonObject, message);
            } else {
                jsonObject.put("isRead", String.valueOf(message.iHaveRead()));
                jsonObject.put("sourceid", MessageFieldHelper.INSTANCE.getSourceId(message));
                jsonObject.put("displayname", MessageFieldHelper.INSTANCE.getDisplayName(message));
            }
        } catch (JSONException e) {
            ImLogger2.error("im", null, StringJoinUtils.join("buildRenderContext:", e.getMessage()));
        }
    }

    public static String getCardAppId(Message message) {
        if (message != null && message.messageContent() instanceof MessageContent.InteractiveCardContent) {
            MessageContent.InteractiveCardContent msgContent = (MessageContent.InteractiveCardContent) message.messageContent();
            return msgContent.getAppId();
        }
        return null;
    }

    /**
     * Reads the card_height that applyPreloadHeight stores; returns 0 when the message or its
     * local extras are null.
     */
    public static float getCardHeight(Message message) {
        if (message != null) {
            Map<String, String> extras = message.localExtras();
            if (extras != null) {
                return NumberParser.parseFloat(extras.get("card_height"));
            }
        }
        return 0;
    }

    public static float getCardWidth(Message message) {
        if (CardLayoutHelper.isNoAvatarLayout(message)) {
            int paddingLeft = ResourceUtils.getDimensionPixelSize(ChatResIds.chat_card_no_avatar_padding_left);
            int paddingRight = ResourceUtils.getDimensionPixelSize(ChatResIds.chat_card_no_avatar_padding_right);
            // In the no-avatar layout, the width comes from the screen width minus both side
            // paddings. Otherwise a fixed maximum width is used. Both are in dip.
            return ActivityUtils.pxToDip(null, ActivityUtils.getScreenWidth(AppContextHolder.getInstance().getContext()) - paddingLeft - paddingRight);
        }
        return ActivityUtils.pxToDip(null, ResourceUtils.getDimensionPixelSize(ChatResIds.chat_item_max_width));
    }

    /**
     * When newestFirst is false, a reversed copy is made so the caller's list is left unchanged.
     * Example: 15 messages, oldest first, are reversed, cut to the newest 10, and scanned until 3
     * renderable ones are found. A null or empty input is returned as is.
     */
    public static List<Message> selectPreloadMessages(boolean newestFirst, List<Message> messages) {
        if (CollectionUtils5.isEmpty(messages)) {
            return messages;
        }
        if (!newestFirst) {
            messages = new ArrayList<>(messages);
            Collections.reverse(messages);
        }
        List<Message> result = new ArrayList<>();
        if (messages.size() > MAX_MESSAGE_SIZE) {
            messages = messages.subList(0, MAX_MESSAGE_SIZE);
        }
        for (int i = 0; i < messages.size() && result.size() < MAX_CARD_MESSAGE_SIZE; i++) {
            Message message = messages.get(i);
            if (MessageTypes.isCardRenderable(message)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * When reuse is off, returns null without touching the cache. Otherwise the entry is always
     * removed; it is returned only if its view belongs to the same context, and any other mini
     * widget is destroyed.
     */
    public static CardWidget takeReusableCard(Message message, Context context) {
        if (!ImGrayUtil.isCardWidgetReuseEnabled()) {
            return null;
        }
        CardWidget cacheWidget = cardsByMessage.remove(message);
        if (cacheWidget != null && cacheWidget.getMiniWidget() != null) {
            if (cacheWidget.getMiniWidget().getView() != null && cacheWidget.getMiniWidget().getView().getContext() == context) {
                CardLog.info("card render reuse!!!:" + message.messageId());
                return cacheWidget;
            }
            cacheWidget.getMiniWidget().destroy();
        }
        return null;
    }

    /**
     * A skipped message still reports success at once, so a batch callback counting results can
     * complete.
     */
    public static void preloadCard(Context context, Message message, @Nullable Callback<Void> callback) {
        if (shouldPreload(context, message)) {
            if (CardFeatureFlags.isPlatformEnabled()) {
                preloadRenderWidgetNew(context,message, callback);
            } else {
                preloadRenderWidget(context,message,callback);
            }
        } else {
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    /**
     * Returns the card id of interactive card content, or 0 for any other message.
     */
    public static long getCardId2(Message message) {
        long cardId2 = 0;
        if (message != null && message.messageContent() instanceof MessageContent.InteractiveCardContent) {
            MessageContent.InteractiveCardContent msgContent = (MessageContent.InteractiveCardContent) message.messageContent();
            cardId2 = msgContent.getCardId();
        }
        return cardId2;
    }

    /**
     * height is read before rendering so applyPreloadHeight can tell whether the measured height
     * differs from the stored one. This path keeps no widget for reuse. Exceptions go to
     * callback.onException and error-view clicks are ignored.
     */
    public static void preloadRenderWidgetNew(Context context,final Message message, @Nullable final Callback<Void> callback) {

        CardRequestObject request = CardRequestFactory.create(getCardId2(message),message);
        final String appId = getCardAppId(message);
        final float height = getCardHeight(message);
        CardLog.info("innerNewPreloadRenderWidget, appId:", appId,
                ", mid:" + message.messageId() + ", context:" + context);
        IWaveCardEventListener listener = new IWaveCardEventListener(){
            @Override
            public void onSizeChanged(String uniqueId, float width, float newHeight) {
                CardLog.info("innerNewPreloadRenderWidget onSizeChanged:",newHeight,", mid:"+message.messageId());
                forwardPreloadHeight(appId,height,message,callback,uniqueId,width, newHeight);
            }

            @Override
            public void onErrorViewClicked() {

            }

            @Override
            public void onException(String uniqueId, int methodType, String reason, boolean fallback) {
                if (callback != null) {
                    callback.onException(uniqueId, reason);
                }
            }
        };

        WaveCardController.showCard(context,request, createRenderRequest(message, height),listener);
    }

    /**
     * The controller is looked up by a key built from "im" and the context. After creation, the
     * mini widget is marked as pre-rendered; it is cached for reuse only in a ChatMsgActivity with
     * reuse on, and otherwise marked for destruction. Without a mini widget, nothing is cached or
     * marked.
     */
    public static void preloadRenderWidget(Context context,final Message message, @Nullable final Callback<Void> callback) {
        CardController controller = CardController.getInstance(ConversationUtils.buildControllerKey("im", context));
        CardRequestObject request = CardRequestFactory.create(getCardId2(message),message);
        final String appId = getCardAppId(message);
        final float height = getCardHeight(message);
        CardLog.info("preloadRenderWidget, appId:", appId, ", mid:" + message.messageId() + ", context:" + context);
        CardWidget card = controller.createCard(context, request, createRenderRequest(message, height),
                new CardController.CardEventV2Listener() {
            @Override
            public void onSizeChanged(String uniqueId, float width, float newHeight) {
                forwardPreloadHeight(appId, height, message, callback, uniqueId, width, newHeight);
            }

            @Override
            public void onErrorViewClicked() {
            }

            @Override
            public void onException(String uniqueId, int methodType, String reason, boolean fallback) {
                if (callback != null) {
                    callback.onException(uniqueId, reason);
                }
            }

                    // The overload without a uniqueId is ignored; only the three-argument
                    // onSizeChanged records a height.
                    @Override
                    public void onSizeChanged(float width, float height) {

                    }
                });

        if (card.getMiniWidget() != null) {
            Map<String, String> extraParams = new HashMap<>();
            extraParams.put("mini_widget_extra_param_pre_render", Boolean.TRUE.toString());
            if (context instanceof ChatMsgActivity && ImGrayUtil.isCardWidgetReuseEnabled()) {
                cardsByMessage.put(message, card);
            } else {
                extraParams.put("mini_widget_extra_param_destroy", Boolean.TRUE.toString());
            }
            card.getMiniWidget().setExtra(extraParams);

        }
    }

    public static void forwardPreloadHeight(String appId, float height, Message message, Callback callback, String uniqueId, float width, float height1) {
        applyPreloadHeight(appId, height, message, callback, uniqueId, width, height1);
    }

    /**
     * A height is recorded only when it is positive, the uniqueId matches the message id, and it
     * exceeds the cached app height, so the cache keeps the largest height per app. Example:
     * cached 120, measured 180, stored 0 gives cache 180 and card_height "180.0"; measured 100
     * writes no height. The pre-render flag and onSuccess happen in every case.
     */
    public static void applyPreloadHeight(String appId, float height, Message message, @Nullable Callback<Void> callback, String uniqueId, float width, float height1) {
        float reuseHeight = CardHeightCache.getInstance().getHeight(appId);
        CardLog.info("preloadRenderWidget onSizeChanged:",height1, ", mid:", message.messageId(),", uniqueId:",uniqueId, ", reuseHeight:", reuseHeight);
        Map<String, String> localExtra = new HashMap<>(4);
        if (height1 > 0 && TextUtils.equals(String.valueOf(message.messageId()), uniqueId) &&  reuseHeight<height1) {
            CardHeightCache.getInstance().setHeight(appId, height1);
            // card_height is written only when the measured height differs from the one read
            // before rendering.
            int flag = Float.compare(height, height1);
            if (flag != 0) {
                localExtra.put("card_height", String.valueOf(height1));//保存卡片高度
            }
        }
        localExtra.put("local_extra_key_pre_render", Boolean.TRUE.toString());
        message.updateLocalExtrasByKeys(localExtra, false);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * True only when the local extras hold "true" under the pre-render key; false for a null
     * message or null extras.
     */
    public static boolean isPreRendered(Message message) {
        if (message != null) {
            Map<String, String> extras = message.localExtras();
            if (extras != null) {
                return TextUtils.equals(Boolean.TRUE.toString(), extras.get("local_extra_key_pre_render"));
            }
        }
        return false;
    }

    /**
     * The batch callback expects one result for each message in the list, given either at once by
     * a skipped preloadCard or later by the render listener. The sync cost is logged after the
     * loop, and the async cost is logged when the batch finishes. A null context or list reports
     * success at once.
     */
    public static void preloadCards(Context context,List<Message> messages, @Nullable final Callback<Void> callback) {
        if (context == null || messages == null) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        final long startTime = SystemClock.uptimeMillis();
        BatchCallback batchCallback = new BatchCallback<>(messages.size(),new Callback<List<Void>>() {
            @Override
            public void onSuccess(List<Void> data) {
                CardLog.info("preloadRenderWidget aaaaaaasync cost:" + (SystemClock.uptimeMillis() - startTime));
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }

            @Override
            public void onProgress(List<Void> data, int progress) {

            }
        });

        for (final Message message: messages) {
            preloadCard(context,message,batchCallback);
        }
        CardLog.info("preloadRenderWidget sync cost:" + (SystemClock.uptimeMillis() - startTime));
    }
}
