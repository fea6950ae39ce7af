/*
 * Binds a chat message that holds an interactive card into a list item. It renders the card
 * through either a wave card controller or a classic card controller, both taken from the host
 * activity. bindView drives the flow: it finds the container views, loads the controllers, reads
 * the max width, height and card id, then calls renderWaveCard or renderCard. Those two keep the
 * current widget or replace it, depending on its app id. Both paths build a CardRequestObject with
 * buildCardRequest and a CardRenderParams with buildRenderParams, whose render context is the JSON
 * string from buildRenderContext. Tapping a card's error view calls refreshCard, which updates the
 * existing widget in place. Most methods first ask AndroidInstantRuntime whether $ipChange
 * supports their key; if it does, the call goes to ipChange and the method's own body is skipped.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.wave.card.IWaveCardEventListener;
import com.alibaba.android.dingtalk.wave.card.IWaveCardWidget;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkim.chatlistdetail.adapter.BaseChatItem;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.views.InteractiveCardViewContainer;
import com.alibaba.fastjson.JSON;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractiveCardItem extends BaseChatItem implements CardController.CardEventListener {
    /**
     * Shared by every checking method of this class: when it is set and the runtime supports a
     * method's key, the arguments are handed to it and the local body does not run.
     */
    private static transient IpChange $ipChange;
    public static final String TAG = "eo1";
    public LinearLayout cardContainer;
    public TextView contentText;
    public CardController cardController;
    /**
     * Holds -1 until bindView copies in the message's card id; buildCardRequest and refreshCard
     * pass it to CardRequestObject.createObject.
     */
    public long cardId = -1;
    public CardWidget cardView;
    /**
     * Set by bindView from a resource and used as the render width in buildRenderParams, so it is
     * 0 if params are built before any bind.
     */
    public float maxWidth;
    /**
     * Non-null selects the wave path in bindView and refreshCard; loadControllers reloads it on
     * every bind.
     */
    public WaveCardController waveCardController;
    /**
     * The wave widget currently shown in cardContainer; renderWaveCard drops it when the message's
     * app id differs from the widget's.
     */
    public IWaveCardWidget waveCardWidget;

    /**
     * Set in bindView from MessageTypes.isForwardable, and only for messages that can be rendered
     * as a card.
     */
    public boolean forwardable;
    /**
     * Passed to the wave controller in createWaveCardWidget; of its callbacks, only
     * onErrorViewClicked has a local body, and it refreshes the outer item.
     */
    public IWaveCardEventListener waveCardListener = new IWaveCardEventListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onException(String cardId, int errorCode, String errorMsg, boolean isInitResolve) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-2120670682")) {
                ipChange.ipc$dispatch("-2120670682", new Object[]{this, cardId, Integer.valueOf(errorCode), errorMsg, Boolean.valueOf(isInitResolve)});
            }
        }

        @Override
        public void onSizeChanged(String cardId, float h, float w) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1238911515")) {
                ipChange.ipc$dispatch("1238911515", new Object[]{this, cardId, Float.valueOf(h), Float.valueOf(w)});
            }
        }

        @Override
        public void onErrorViewClicked() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1406598604")) {
                ipChange.ipc$dispatch("1406598604", new Object[]{this});
            } else {
                InteractiveCardItem.triggerRefresh(InteractiveCardItem.this);
            }
        }
    };
    /**
     * Passed to the classic controller in createCard; as with the wave listener, only a tap on the
     * error view triggers local work, a refresh of this item.
     */
    public CardController.CardEventV2Listener cardListener = new CardController.CardEventV2Listener() {
        private static transient IpChange $ipChange;

        @Override
        public void onSizeChanged(String cardId, float h, float w) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "316227932")) {
                ipChange.ipc$dispatch("316227932", new Object[]{this, cardId, Float.valueOf(h), Float.valueOf(w)});
            }
        }

        @Override
        public void onException(String cardId, int errorCode, String errorMsg, boolean isInitResolve) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1427277977")) {
                ipChange.ipc$dispatch("-1427277977", new Object[]{this, cardId, Integer.valueOf(errorCode), errorMsg, Boolean.valueOf(isInitResolve)});
            }
        }

        @Override
        public void onSizeChanged(float h, float w) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-792583534")) {
                ipChange.ipc$dispatch("-792583534", new Object[]{this, Float.valueOf(h), Float.valueOf(w)});
            }
        }

        @Override
        public void onErrorViewClicked() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1339591851")) {
                ipChange.ipc$dispatch("1339591851", new Object[]{this});
            } else {
                InteractiveCardItem.triggerRefresh(InteractiveCardItem.this);
            }
        }
    };

    // Reloads the card after its error view was tapped.
    public static void triggerRefresh(InteractiveCardItem item) {
        item.refreshCard();
    }

    public InteractiveCardItem(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Writes the space fields onto the request and also mirrors them as strings in spaceContext.
     * E.g. orgId 42 is stored as the long 42 and as the map value "42".
     */
    public static void fillSpaceContext(@NonNull CardRequestObject requestObject, String spaceTypeCode, String spaceId, long orgId, String cid, String msgId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1420760823")) {
            ipChange.ipc$dispatch("-1420760823", new Object[]{requestObject, spaceTypeCode, spaceId, Long.valueOf(orgId), cid, msgId});
            return;
        }
        requestObject.spaceTypeCode = spaceTypeCode;
        requestObject.spaceId = spaceId;
        requestObject.orgId = orgId;
        // The map is created only when missing, so entries already in it are kept and these five
        // keys overwrite any earlier values.
        if (requestObject.spaceContext == null) {
            requestObject.spaceContext = new HashMap();
        }
        requestObject.spaceContext.put("cid", cid);
        requestObject.spaceContext.put("msgId", msgId);
        requestObject.spaceContext.put("spaceTypeCode", spaceTypeCode);
        requestObject.spaceContext.put("orgId", Long.toString(orgId));
        requestObject.spaceContext.put("spaceId", spaceId);
    }

    /**
     * Returns null for a null message; otherwise the preloader builds the base JSON. When
     * ImGrayUtil enables filling, the preloader also fills it; if not, this method adds isRead,
     * sourceid and displayname itself. applyRenderContext then runs on the finished object, and a
     * JSONException is logged instead of rethrown.
     */
    public String buildRenderContext(Message msg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2145838901")) {
            return (String) ipChange.ipc$dispatch("2145838901", new Object[]{this, msg});
        }
        if (msg == null) {
            return null;
        }
        JSONObject jsonObj = null;
        try {
            jsonObj = InteractiveCardPreloader.buildRenderContext(msg);
            if (ImGrayUtil.isRenderContextFillEnabled()) {
                InteractiveCardPreloader.fillRenderContext(jsonObj, msg);
            } else {
                // The boolean goes in as text, so the context holds "true" or "false" rather than
                // a JSON boolean.
                String isRead = String.valueOf(msg.iHaveRead());
                jsonObj.put("isRead", isRead);
                MessageFieldHelper messageFieldHelper = MessageFieldHelper.INSTANCE;
                String sourceId = messageFieldHelper.getSourceId(msg);
                jsonObj.put("sourceid", sourceId);
                String displayName = messageFieldHelper.getDisplayName(msg);
                jsonObj.put("displayname", displayName);
            }
            applyRenderContext(jsonObj);
        } catch (JSONException e) {
            LogUtils2.log("im", null, StringUtils2.concat("buildRenderContext:", e.getMessage()));
        }
        return jsonObj.toString();
    }

    /**
     * Uses cardListener for events and returns null when no classic controller was loaded;
     * addCardView then adds nothing.
     */
    public CardWidget createCard(Activity activity, Message message, float maxHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1650457950")) {
            return (CardWidget) ipChange.ipc$dispatch("-1650457950", new Object[]{this, activity, message, Float.valueOf(maxHeight)});
        }
        CardRequestObject cardRequestObject = buildCardRequest();
        CardWidget createdCard = null;
        CardController controller = this.cardController;
        if (controller != null) {
            createdCard = controller.createCard(activity, cardRequestObject, buildRenderParams(message, maxHeight), this.cardListener);
        }
        return createdCard;
    }

    /**
     * Returns null when the item has no message. Otherwise it keys the request by cardId and the
     * message id as text under "im". With the card-context flag it attaches a context map with the
     * conversation id, org id and forward chain. With the space flag it fills space context, using
     * the conversation id as both spaceId and cid.
     */
    public CardRequestObject buildCardRequest() {
        IpChange ipChange = $ipChange;
        String cid = null;
        if (AndroidInstantRuntime.support(ipChange, "-1639745721")) {
            return (CardRequestObject) ipChange.ipc$dispatch("-1639745721", new Object[]{this});
        }
        Message message = getMessage();
        if (message == null) {
            return null;
        }
        String msgIdStr = String.valueOf(message.messageId());
        CardRequestObject requestObject = CardRequestObject.createObject(this.cardId, msgIdStr, "im");
        // Stays 0 unless the card-context branch reads the conversation's org id.
        long orgId = 0;
        if (CardFeatureFlags.isCardContextEnabled()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("platform", "im");
            hashMap.put("platformBizId", msgIdStr);
            // cid stays null when card context is off. Space context then gets a null cid and
            // spaceId, and orgId 0.
            cid = message.conversation().conversationId();
            hashMap.put("cid", cid);
            orgId = ConversationUtils.getOrgId(message.conversation());
            hashMap.put("orgId", Long.toString(orgId));
            // Each chain entry is parsed to a long and the array is stored as JSON text; e.g.
            // entries "11" and "22" become the value "[11,22]".
            ArrayList<String> viewForwardMessageChainIds = this.messageItem.messageChain;
            long[] forwardMsgIds = new long[viewForwardMessageChainIds.size()];
            for (int i = 0; i < viewForwardMessageChainIds.size(); i++) {
                forwardMsgIds[i] = NumberParser.parseLong(viewForwardMessageChainIds.get(i));
            }
            hashMap.put("forwardMsgIdChain", JSON.toJSONString(forwardMsgIds));
            requestObject.context = hashMap;
        }
        if (CardFeatureFlags.isSpaceParamsEnabled()) {
            fillSpaceContext(requestObject, "im", cid, orgId, cid, msgIdStr);
        }
        return requestObject;
    }

    /**
     * Only reached from renderWaveCard, which bindView calls just when waveCardController is
     * non-null, so the controller is present here.
     */
    public IWaveCardWidget createWaveCardWidget(Activity activity, Message message, float maxHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "753014515")) {
            return (IWaveCardWidget) ipChange.ipc$dispatch("753014515", new Object[]{this, activity, message, Float.valueOf(maxHeight)});
        }
        CardRequestObject cardRequest = buildCardRequest();
        CardRenderParams cardRenderParams = buildRenderParams(message, maxHeight);
        IWaveCardEventListener eventListener = this.waveCardListener;
        return this.waveCardController.createWaveCardWidget(activity, cardRequest, cardRenderParams, eventListener);
    }

    /**
     * Copies the app id and widget name from card content onto the params; the params stay
     * unchanged for null arguments or any other content type.
     */
    public void applyContentInfo(CardRenderParams cardRenderParams, Message message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1841746572")) {
            ipChange.ipc$dispatch("-1841746572", new Object[]{this, cardRenderParams, message});
            return;
        }
        if (cardRenderParams != null) {
            if (message != null) {
                if (message.messageContent() instanceof MessageContent.InteractiveCardContent) {
                    MessageContent.InteractiveCardContent content = (MessageContent.InteractiveCardContent) message.messageContent();
                    cardRenderParams.appId = content.getAppId();
                    cardRenderParams.widgetName = content.getWidgetName();
                }
            }
        }
    }

    /**
     * Gives null for a null message or non-card content; renderCard and renderWaveCard compare
     * this value with the held widget's app id.
     */
    public String getCardAppId(Message message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1642760847")) {
            return (String) ipChange.ipc$dispatch("1642760847", new Object[]{this, message});
        } else if (message != null && (message.messageContent() instanceof MessageContent.InteractiveCardContent)) {
            return ((MessageContent.InteractiveCardContent) message.messageContent()).getAppId();
        } else {
            return null;
        }
    }

    /**
     * Yields 0 for a null message or content that is not an interactive card.
     */
    public long getMessageCardId(Message message) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "160122704") ? ((Long) ipChange.ipc$dispatch("160122704", new Object[]{this, message})).longValue() : (message == null || !(message.messageContent() instanceof MessageContent.InteractiveCardContent)) ? 0 : ((MessageContent.InteractiveCardContent) message.messageContent()).getCardId();
    }

    /**
     * Tries sources in order until one is non-zero: the preloader, the per-app-id height cache,
     * then the mobileCardHeight extension. If all give 0, it returns getDefaultHeight (300). Only
     * an exact 0 counts as missing, so a negative or NaN height is returned as is.
     */
    public float getCardHeight(Activity activity, Message message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1239563765")) {
            return ((Float) ipChange.ipc$dispatch("1239563765", new Object[]{this, activity, message})).floatValue();
        }
        float height = InteractiveCardPreloader.getCardHeight(message);
        if (Float.compare(height, 0.0f) == 0) {
            height = CardHeightCache.getInstance().getHeight(getCardAppId(message));
            if (CardLog.isDebugMode()) {
                Log.e(TAG, "getHeight: height = " + height);
            }
            if (Float.compare(height, 0.0f) == 0) {
                height = getHeightFromMessage(activity, message);
            }
        }
        if (Float.compare(height, 0.0f) == 0) {
            return getDefaultHeight();
        }
        return height;
    }

    /**
     * Prefers the private extension and falls back to the public one when it is null or empty.
     * E.g. "120.5" yields 120.5f. An unparsable or null string is logged and gives 0, which
     * getCardHeight treats as missing.
     */
    public float getHeightFromMessage(Activity activity, Message message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "585614302")) {
            return ((Float) ipChange.ipc$dispatch("585614302", new Object[]{this, activity, message})).floatValue();
        }
        if (message != null) {
            String heightStr = message.privateExtension("mobileCardHeight");
            if (TextUtils.isEmpty(heightStr)) {
                heightStr = message.extension("mobileCardHeight");
            }
            try {
                return Float.parseFloat(heightStr);
            } catch (Exception e) {
                LogUtils2.log("im", "", "[getHeightFromMessage]height invalid. " + heightStr);
            }
        }
        return 0.0f;
    }

    // The wave card controller takes precedence; the classic controller is only used without it.
    public void loadControllers(Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-31528184")) {
            ipChange.ipc$dispatch("-31528184", new Object[]{this, activity});
            return;
        }
        // The host must be a DingtalkBaseActivity; any other activity makes this cast throw
        // ClassCastException.
        DingtalkBaseActivity baseActivity = (DingtalkBaseActivity) activity;
        this.waveCardController = (WaveCardController) baseActivity.getProperty("interactive_wave_card_controller");
        if (this.waveCardController == null) {
            this.cardController = (CardController) baseActivity.getProperty("interactive_card_controller");
        }
    }

    /**
     * complexToFloat returns the resource's number in its own unit, not scaled to pixels; e.g. a
     * width declared as 280dp gives 280.0.
     */
    public float getMaxWidth(@NonNull Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1430753746")) {
            return ((Float) ipChange.ipc$dispatch("1430753746", new Object[]{this, activity})).floatValue();
        }
        TypedValue typedValue = new TypedValue();
        activity.getResources().getValue(ChatResIds.chat_item_max_width, typedValue, true);
        return TypedValue.complexToFloat(typedValue.data);
    }

    /**
     * Re-renders the bound message in place. It recomputes the height, builds a fresh request from
     * cardId and the message id, adds space context when flagged, and updates the widget of the
     * loaded controller. Unlike buildCardRequest it adds no card-context map and reads the
     * conversation null-safely. It needs bindView to have run, so that messageItem, hostActivity
     * and the matching widget exist.
     */
    public final void refreshCard() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-441910272")) {
            ipChange.ipc$dispatch("-441910272", new Object[]{this});
            return;
        }
        float height = getCardHeight(this.hostActivity, this.messageItem.message);
        CardRequestObject requestObject = CardRequestObject.createObject(this.cardId, String.valueOf(this.messageItem.message.messageId()), "im");
        if (CardFeatureFlags.isSpaceParamsEnabled()) {
            Conversation conv = this.messageItem.message.conversation();
            String cid = conv != null ? conv.conversationId() : null;
            fillSpaceContext(requestObject, "im", cid, ConversationUtils.getOrgId(conv), cid, Long.toString(this.messageItem.message.messageId()));
        }
        WaveCardController waveController = this.waveCardController;
        if (waveController != null) {
            waveController.updateWaveCardWidget(this.waveCardWidget, requestObject, buildRenderParams(this.messageItem.message, height));
        } else {
            this.cardView.updateCard(requestObject, buildRenderParams(this.messageItem.message, height));
        }
    }

    /**
     * Keeps the held wave widget when its app id matches the message's; otherwise it clears the
     * container and creates a new widget. E.g. widget app id "A" and message app id "B": views are
     * removed, the widget is dropped, and a new one is created and added. A widget whose app id is
     * null is always kept and updated.
     */
    public final void renderWaveCard(Activity activity, Message message, float cardHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "515245378")) {
            ipChange.ipc$dispatch("515245378", new Object[]{this, activity, message, Float.valueOf(cardHeight)});
            return;
        }
        IWaveCardWidget currentWidget = this.waveCardWidget;
        if (currentWidget != null) {
            String cardAppId = currentWidget.getAppId();
            // A non-null widget app id with a null message app id also forces a new widget,
            // because equals(null) is false.
            if (cardAppId != null && !cardAppId.equals(getCardAppId(message))) {
                this.cardContainer.removeAllViews();
                this.waveCardWidget = null;
            }
        }
        if (this.waveCardWidget == null) {
            IWaveCardWidget createdWidget = createWaveCardWidget(activity, message, cardHeight);
            this.waveCardWidget = createdWidget;
            addWaveCardView(createdWidget);
        } else {
            this.waveCardController.updateWaveCardWidget(this.waveCardWidget, buildCardRequest(), buildRenderParams(message, cardHeight));
        }
    }

    /**
     * When no card is held, it first tries a reusable card from the preloader and adds its view.
     * It then applies the same app id check as renderWaveCard and counts the render per app id.
     * Finally it either creates a new card or updates the held one.
     */
    public final void renderCard(Activity activity, Message message, float cardHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1206815707")) {
            ipChange.ipc$dispatch("1206815707", new Object[]{this, activity, message, Float.valueOf(cardHeight)});
            return;
        }
        if (this.cardView == null) {
            this.cardView = InteractiveCardPreloader.takeReusableCard(message, this.hostActivity);
            if (this.cardView != null) {
                addCardView(this.cardView);
                CardLog.info("get from cache:" + this.cardView + ", mid:" + message.messageId());
            }
        }
        CardWidget cardWidget = this.cardView;
        if (cardWidget != null) {
            String cardAppId = cardWidget.getAppId();
            if (cardAppId != null && !cardAppId.equals(getCardAppId(message))) {
                this.cardContainer.removeAllViews();
                this.cardView = null;
            }
        }
        // The count is committed on every render, whether the card is reused, replaced or created.
        CardStatsTracker.commitCount("card_app_id_total", getCardAppId(message), 1.0d);
        if (this.cardView == null) {
            // createCard returns null when no classic controller exists, leaving cardView null, so
            // the next bind tries to create the card again.
            this.cardView = createCard(activity, message, cardHeight);
            addCardView(this.cardView);
        } else {
            CardRequestObject cardRequest = buildCardRequest();
            CardRenderParams cardRenderParams = buildRenderParams(message, cardHeight);
            this.cardView.updateCard(cardRequest, cardRenderParams);
        }
    }

    /**
     * Does nothing when itemView is null. For messages MessageTypes says cannot be rendered as a
     * card, it hides the container and shows a fixed unsupported-forward text. Otherwise it shows
     * the container and sets up controllers, width, height and card id before rendering. That
     * order matters because buildRenderParams reads maxWidth and buildCardRequest reads cardId.
     */
    @Override
    public void bindView(View v, boolean isReusable) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-332751311")) {
            if (this.itemView != null) {
                this.cardContainer = (LinearLayout) this.itemView.findViewById(CardViewIds.fl_card_container);
                this.contentText = (TextView) this.itemView.findViewById(CardViewIds.tv_card_content);
                if (!MessageTypes.isCardRenderable(this.messageItem.message)) {
                    LinearLayout container = this.cardContainer;
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                    TextView textView = this.contentText;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                        this.contentText.setText(AppContextHolder.getInstance().getApplication().getResources().getString(StringRes4.dt_message_merge_card_msg_not_support_forward));
                    }
                } else {
                    this.forwardable = MessageTypes.isForwardable(this.messageItem.message);
                    TextView textView = this.contentText;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                    LinearLayout container = this.cardContainer;
                    if (container != null) {
                        container.setVisibility(View.VISIBLE);
                        // Controllers are reloaded on each bind, so the wave or classic path
                        // follows the activity's current properties.
                        loadControllers(this.hostActivity);
                        this.maxWidth = getMaxWidth(this.hostActivity);
                        float height = getCardHeight(this.hostActivity, this.messageItem.message);
                        this.cardId = getMessageCardId(this.messageItem.message);
                        if (this.waveCardController != null) {
                            renderWaveCard(this.hostActivity, this.messageItem.message, height);
                        } else {
                            renderCard(this.hostActivity, this.messageItem.message, height);
                        }
                    }
                }
            }
        } else {
            ipChange.ipc$dispatch("-332751311", new Object[]{this, v, Boolean.valueOf(isReusable)});
        }
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the card fills the container's width and sizes
     * its own height; a null widget is skipped.
     */
    public final void addCardView(CardWidget widget) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "437524499")) {
            ipChange.ipc$dispatch("437524499", new Object[]{this, widget});
        } else if (widget != null) {
            this.cardContainer.addView(widget.getView(), new ViewGroup.LayoutParams(-1, -2));
        }
    }

    /**
     * Same layout rule as addCardView, applied to the wave widget's view.
     */
    public final void addWaveCardView(IWaveCardWidget widget) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "355492895")) {
            ipChange.ipc$dispatch("355492895", new Object[]{this, widget});
        } else if (widget != null) {
            this.cardContainer.addView(widget.getWaveCardView(), new ViewGroup.LayoutParams(-1, -2));
        }
    }

    /**
     * Sets type to 2 only for forwardable messages and otherwise leaves the default. The width
     * comes from maxWidth and uniqueId is the message id as text. The message's long-click
     * interceptor is set on the params and also on the container when it is an
     * InteractiveCardViewContainer.
     */
    public CardRenderParams buildRenderParams(Message message, float height) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1461936584")) {
            return (CardRenderParams) ipChange.ipc$dispatch("-1461936584", new Object[]{this, message, Float.valueOf(height)});
        }
        CardRenderParams cardRenderParams = new CardRenderParams();
        if (MessageTypes.isForwardable(message)) {
            cardRenderParams.type = 2;
        }
        cardRenderParams.height = height;
        cardRenderParams.width = this.maxWidth;
        if (message != null) {
            cardRenderParams.uniqueId = String.valueOf(message.messageId());
        }
        cardRenderParams.renderContext = buildRenderContext(message);
        LongClickInterceptor interceptor = LongClickInterceptorManager.getInstance().getInterceptor(message);
        LinearLayout linearLayout = this.cardContainer;
        if (linearLayout instanceof InteractiveCardViewContainer) {
            ((InteractiveCardViewContainer) linearLayout).setLongClickInterceptor(interceptor);
        }
        cardRenderParams.longClickInterceptor = interceptor;
        applyContentInfo(cardRenderParams, message);
        return cardRenderParams;
    }

    /**
     * Final fallback in getCardHeight when the preloader, the cache and the message extensions all
     * give 0.
     */
    public float getDefaultHeight() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-410928544")) {
            return ((Float) ipChange.ipc$dispatch("-410928544", new Object[]{this})).floatValue();
        }
        return 300.0f;
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "606133159") ? ((Integer) ipChange.ipc$dispatch("606133159", new Object[]{this})).intValue() : ChatItemLayouts.chat_detail_item_interactive_card_v2;
    }

    @Override
    public void onSizeChanged(float height, float width) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "180815236")) {
            ipChange.ipc$dispatch("180815236", new Object[]{this, Float.valueOf(height), Float.valueOf(width)});
        }
    }

    @Override
    public void onException(String cardId, int errorCode, String errorMsg, boolean isInitResolve) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-165732903")) {
            ipChange.ipc$dispatch("-165732903", new Object[]{this, cardId, Integer.valueOf(errorCode), errorMsg, Boolean.valueOf(isInitResolve)});
        }
    }

    /**
     * Same refresh as the two listener fields, for events delivered to this item as a
     * CardEventListener.
     */
    @Override
    public void onErrorViewClicked() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "243166329")) {
            ipChange.ipc$dispatch("243166329", new Object[]{this});
        } else {
            refreshCard();
        }
    }

    /**
     * Called by buildRenderContext on the finished JSON before it is turned into a string; the
     * local body is empty, so a subclass can override it to add fields.
     */
    public void applyRenderContext(@NonNull JSONObject contextInfoJson) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1165568524")) {
            ipChange.ipc$dispatch("-1165568524", new Object[]{this, contextInfoJson});
        }
    }
}
