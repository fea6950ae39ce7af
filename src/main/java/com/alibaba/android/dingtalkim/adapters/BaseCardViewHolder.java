/*
 * Shows an interactive card inside a chat message row and keeps the row sized to fit it. A card is
 * hosted either as a Wave card widget, when waveCardManager is set, or as a CardWidget from
 * cardController, and it sits in cardContainer. onViewInflated finds the container and lets the
 * subclass set itself up. bindMessage fixes the container to an estimated height whenever the card
 * version changes, then creates or updates the card. Size callbacks from the card engine reach
 * updateCardHeight, which stores the measured height and returns the container to wrap_content
 * before the next draw.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.wave.card.IWaveCardEventListener;
import com.alibaba.android.dingtalk.wave.card.IWaveCardWidget;
import com.alibaba.android.dingtalkbase.widgets.watermark.WaterMarkDrawableV2;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.views.InteractiveCardViewContainer;
import com.alibaba.android.dingtalkim.views.InteractiveCardViewContainerV2;
import com.alibaba.android.dingtalkim.views.unknowview.BaseUnknownView;
import com.alibaba.android.dingtalkui.widget.DtCardView;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityUtils;
import unnamed.AlarmEvent2;
import unnamed.AlarmUploader;
import unnamed.CardFeatureFlags;
import unnamed.CardHeightCache;
import unnamed.CardHeightStats;
import unnamed.CardLog;
import unnamed.CardRenderParams;
import unnamed.CardRequestFactory;
import unnamed.CardStatsTracker;
import unnamed.CardViewIds;
import unnamed.ChatResIds;
import unnamed.ImChatCardDrawables;
import unnamed.ImGrayUtil;
import unnamed.ImLogger2;
import unnamed.ImSwitchUtils;
import unnamed.InteractiveCardPreloader;
import unnamed.LongClickInterceptor;
import unnamed.LongClickInterceptorManager;
import unnamed.MessageTypes;
import unnamed.ResourceUtils;
import unnamed.ViewBackgroundUtils;
import unnamed.WaterMarkDrawer;
import unnamed.WatermarkDataUtils;
import unnamed.WaveCardController;

/**
 * 内部卡片类型统一抽象基类
 */
public abstract class BaseCardViewHolder extends AbsUserMsgHolder implements CardController.CardEventListener {

    /**
     * 通用：卡片容器
     */
    public ViewGroup cardContainer = null;

    /**
     * 通用：监听最后一次卡片内容的变更，用于触发高度刷新
     */
    public long lastCardVersion = -1; // 用于监听最后一次卡片内容的变更，用于触发高度刷新

    /**
     * false 使用old xml， true 使用new xml
     */
    public final boolean useNewCardLayout = ImGrayUtil.isChatCardXmlOptEnabled();

    /**
     * 是使用高度做为参数（true），还是使用卡片数据参数（false）
     */
    public boolean mUseHeightForWatermark = ImGrayUtil.isGetCardDataOptEnabled();

    /**
     * ai card compact mode
     */
    public boolean mIsCompactMode = ImGrayUtil.isAiCardLoadingOptEnabled();


    /**
     * Static and shared by every holder: holds at most 25 render-context JSON objects keyed by
     * message id. Cached objects are changed in place on each build by fillRenderContext and
     * onCardDataReady. clearCache empties it.
     */
    public static final LruCache<Long, JSONObject> GLOBAL_JSONOBJECT_CACHE = new LruCache<Long, JSONObject>(25);

    /**
     * 统一交互卡片
     */
    public CardWidget cardView;

    /**
     * Wave卡片组件
     */
    public WaveCardController waveCardManager;
    /**
     * The Wave widget now in cardContainer. renderWaveCard replaces it when its appId differs from
     * the bound message's appId.
     */
    public IWaveCardWidget waveCardWidget;

    /**
     * 是否为DX卡片
     */
    public boolean isDxCard;
    /**
     * 无法识别类型卡片
     */
    public BaseUnknownView unknownView; // 兼容层，仅旧布局使用
    /**
     * 统一交互卡片管理器
     */
    public CardController cardController;
    /**
     * 交互卡片-水印控件
     */
    public ImageView watermarkView;

    /**
     * 卡片宽度
     */
    public float cardWidth;

    /**
     * isMe is passed straight to the superclass.
     */
    public BaseCardViewHolder(boolean isMe) {
        super(isMe);
    }

    /**
     * 刷新卡片数据
     */
    public final void refreshCard() {
        // The height comes from the getCardHeight fallback chain, so a refresh reuses a stored
        // measured height when there is one. currentMessage must already be bound, because its
        // messageId is read below.
        float defaultHeight = getCardHeight(hostActivity, currentMessage);

        // The request carries lastCardVersion, the message id as a string and the "im" scene.
        CardRequestObject requestObject = CardRequestObject.createObject(lastCardVersion, String.valueOf(currentMessage.messageId()), "im");
        // 开启时传递 wave 相关参数
        if (CardFeatureFlags.isWaveServiceEnabled()) {
            Conversation conversation = currentMessage.conversation();
            // cid is null when the message has no conversation, and the same value fills two of
            // the Wave parameters.
            String cid = conversation != null ? conversation.conversationId() : null;
            CardRequestFactory.fillWaveParams(requestObject, "im", cid, ConversationUtils.getOrgId(conversation), cid, Long.toString(currentMessage.messageId()));
        }
        /** 发送card刷新卡片数据消息 */
        if (waveCardManager != null) {
            // The Wave path is taken whenever waveCardManager is set. Otherwise cardView must
            // already have been created by renderCardView during a bind.
            waveCardManager.updateWaveCardWidget(waveCardWidget, requestObject, buildCardParams(currentMessage, defaultHeight));
        } else {
            cardView.update(requestObject, buildCardParams(currentMessage, defaultHeight));
        }
    }

    /**
     * 卡片尺寸变化回调
     */
    public IWaveCardEventListener waveCardListener = new IWaveCardEventListener() {
        @Override
        public void onSizeChanged(String cardInstanceId, float width, float height) {
            // The instance id is compared with the bound message id, which buildCardParams also
            // sends as uniqueId. A size event for any other message, such as one raised by a
            // recycled row, is dropped.
            if (currentMessage != null && TextUtils.equals(cardInstanceId, String.valueOf(currentMessage.messageId()))) {
                updateCardHeight(width, height);
            }
        }

        // Exceptions reported by the Wave card trigger no action here. Only size changes and
        // error-view taps are handled.
        @Override
        public void onException(String cardInstanceId, int errorCode, String errorText, boolean shouldRefresh) {
        }

        @Override
        public void onErrorViewClicked() {
            // Tapping the card's error view fetches the card data again.
            refreshCard();
        }
    };
    /**
     * appId 不一致时是否移除旧卡片
     */
    public boolean clearOnAppIdMismatch = ImSwitchUtils.isDxCardBugFixEnabled();

    /**
     * 是否监听新尺寸回调
     */
    public boolean useCardEventV2 = ImSwitchUtils.isCardSizeChangeOptEnabled();
    /**
     * 卡片尺寸变化回调(v2版)
     */
    public CardController.CardEventV2Listener cardEventListenerV2 = new CardController.CardEventV2Listener() {
        // createCardView passes this listener to the card engine instead of the holder itself when
        // useCardEventV2 is on.
        @Override
        public void onSizeChanged(String property, float width, float height) {
            if (currentMessage != null && TextUtils.equals(property, String.valueOf(currentMessage.messageId()))) {
                updateCardHeight(width, height);
            }
        }

        // Unlike the overload above, this one has no id check and always applies the size.
        @Override
        public void onSizeChanged(float width, float height) {
            updateCardHeight(width, height);
        }

        @Override
        public void onException(String property, int errorCode, String message, boolean uploadAlarmLog) {
        }

        @Override
        public void onErrorViewClicked() {
            refreshCard();
        }
    };

    /**
     * 更新卡片高度
     *
     * @param width  最终交互卡片宽度
     * @param height 视图高度
     */
    public final void updateCardHeight(float width, float height) {
        // V2 events store any positive height, while legacy events need more than 50. For example,
        // a legacy height of 40 skips the storing step but still reaches the layout reset below.
        final int minHeightLimit = useCardEventV2 ? 0 : 50;
        if (height > minHeightLimit) {
            // Read before anything is written, so the comparison below is against the height
            // stored earlier.
            float cachedHeight = InteractiveCardPreloader.getCardHeight(currentMessage);
            // Built-in cards are never written to the per-appId cache, which matches getCardHeight
            // not reading that cache for them.
            if (!MessageTypes.isBuiltinCardMessage(currentMessage)) {
                // 非 buildin 卡片按 appId 缓存高度
                CardHeightCache.getInstance().setHeight(getAppId(currentMessage), height);
            }
            // The message extras are written only when the value changes. For example, a stored
            // 120 and a new 120 cause no write, while a new 136 stores "136.0" under card_height.
            if (Float.compare(cachedHeight, height) != 0) {
                Map<String, String> updateExt = new HashMap<>(1);
                updateExt.put("card_height", String.valueOf(height));
                currentMessage.updateLocalExtrasByKeys(updateExt, false);
            }
        }
        // DX cards stop after the height is stored. bindMessage never fixes their container height
        // either, so there is nothing to undo.
        if (isDxCard) {
            return;
        }
        // With the mini weex widget flag on, bindMessage skips the fixed height, so no reset is
        // registered here either.
        if (!CardFeatureFlags.isMiniWeexWidgetEnabled()) {
            /** 在下一次绘制前将卡片容器恢复为自适应高度 */
            ViewTreeObserver.OnPreDrawListener display = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so it runs only once. Each call to
                    // updateCardHeight registers a new one.
                    cardContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The new layout keeps the existing params object and only changes its height.
                    // The old layout swaps in fresh LinearLayout params that match the parent's
                    // width.
                    if (useNewCardLayout) {
                        ViewGroup.LayoutParams lp = cardContainer.getLayoutParams();
                        if (lp != null) {
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            cardContainer.setLayoutParams(lp);
                        }
                    } else {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        cardContainer.setLayoutParams(lp);
                    }

                    // Returning true lets the current draw go ahead with the new params.
                    return true;
                }
            };
            cardContainer.getViewTreeObserver().addOnPreDrawListener(display);
        }
    }

    /**
     * Reuses the current Wave widget for the new message unless the card app differs, in which
     * case it builds a fresh one.
     */
    public final void renderWaveCard(Activity activity, Message message, float defaultHeight) {
        /**
         * 判断是否需要移除上一个卡片（appId 与当前消息不一致）
         */
        if (waveCardWidget != null) {
            String cardIdentifier = waveCardWidget.getAppId();
            // A widget with a null appId is never removed. On a mismatch, every child of the
            // container is cleared before the new widget is created.
            if (cardIdentifier != null && !cardIdentifier.equals(getAppId(message))) {
                cardContainer.removeAllViews();
                waveCardWidget = null;
            }
        }
        //卡片渲染
        if (waveCardWidget == null) {
            waveCardWidget = createWaveCard(activity, message, defaultHeight);
            // A null widget is not added and waveCardWidget stays null, so the next bind tries to
            // create it again.
            addWaveCardView(waveCardWidget);
        } else {
            // buildRequestObject reads lastCardVersion, which bindMessage has already set to this
            // message's version.
            CardRequestObject requestObject = buildRequestObject();
            CardRenderParams params = buildCardParams(message, defaultHeight);
            /** 更新卡片数据 */
            waveCardManager.updateWaveCardWidget(waveCardWidget, requestObject, params);
        }
    }

    /**
     * Mirrors renderWaveCard for the classic CardWidget, but first tries to take a preloaded card.
     */
    public final void renderCardView(Activity activity, Message message, float defaultHeight) {
        if (cardView == null) {
            // A preloaded card is asked for only while no card is attached, and it is added to the
            // container at once.
            cardView = InteractiveCardPreloader.takeReusableCard(message, hostActivity);
            if (cardView != null) {
                addCardView(cardView);
                CardLog.info("get from cache:" + cardView + ", mid:" + message.messageId());
            }
        }

        /**
         * 判断是否需要移除上一个卡片（appId 与当前消息不一致）
         */
        if (clearOnAppIdMismatch && cardView != null) {
            // This appId check runs only when clearOnAppIdMismatch is on. The Wave path always
            // makes the check.
            String cardIdentifier = cardView.getAppId();
            if (cardIdentifier != null && !cardIdentifier.equals(getAppId(message))) {
                cardContainer.removeAllViews();
                cardView = null;
            }
        }
        // Counted on every render and tagged with the message's appId.
        CardStatsTracker.commitCount("card_app_id_total", getAppId(message), 1.0);
        //卡片渲染
        if (cardView == null) {
            cardView = createCardView(activity, message, defaultHeight);
            addCardView(cardView);
        } else {
            CardRequestObject requestObject = buildRequestObject();
            CardRenderParams cardRenderParams = buildCardParams(message, defaultHeight);
            /** 更新卡片数据 */
            cardView.update(requestObject, cardRenderParams);
        }
    }

    /**
     * Rounds the card's corners using the dimension resource and sets the card foreground
     * drawable.
     */
    public void applyCardBackground(DtCardView cardView) {
        int radius = ResourceUtils.getDimensionPixelSize(ChatResIds.im_chat_card_bg_radius);
        ViewBackgroundUtils.setCornerRadius(cardView, radius);
        ViewBackgroundUtils.setForeground(cardView, ImChatCardDrawables.fg_im_chat_card_view);
    }


    @Override
    public void updateWatermark() {
        // 卡片水印开关
        if (!ImGrayUtil.isCardMsgWatermarkEnabled()) {
            return;
        }

        // Comes from the message's memory cache when present, so the watermark data is parsed only
        // the first time.
        CardWatermarkObject wmk = getWatermarkObject(currentMessage);
        if (wmk != null && wmk.isEnable) {
            if (watermarkView == null) {
                // The ViewStub is inflated only the first time a watermark is needed. The
                // resulting ImageView is kept in watermarkView, so later calls skip the lookup.
                ViewStub vs = rootView.findViewById(CardViewIds.img_msg_water_mark);
                if (vs == null) {
                    return;
                }
                watermarkView = (ImageView) vs.inflate();
            }
            watermarkView.setVisibility(View.VISIBLE);
            // orgId is taken from the holder before the drawable is built, so the watermark
            // reflects the current organization.
            wmk.setOrgId(orgId);
            WaterMarkDrawableV2 waterMarkDrawable = WaterMarkDrawer.createWatermarkDrawable(getActivity(), wmk);
            ViewCompat.setBackground(watermarkView, waterMarkDrawable);
        } else {
            // A disabled or missing watermark hides the view but keeps it for reuse.
            if (watermarkView != null) {
                watermarkView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 挂载 view 完成后
     *
     * @param view ViewStub 引入进来的 view
     */
    @Override
    public void onViewInflated(Activity activity, View view) {
        // In the new layout, the container is the DtCardView itself, and inflatedView is used when
        // no child has the container id. The old layout finds separate card and unknown-type
        // views.
        cardContainer = view.findViewById(CardViewIds.card_view_container);
        DtCardView dtCardView;
        if (!useNewCardLayout) {
            unknownView = view.findViewById(CardViewIds.unknown_view);
            dtCardView = view.findViewById(CardViewIds.chatting_card_view);
        } else {
            if (cardContainer == null) {
                cardContainer = (ViewGroup) inflatedView;
            }
            dtCardView = (DtCardView) cardContainer;
        }
        // Runs before setupLongClick and the subclass hooks. setupLongClick needs cardContainer,
        // which was resolved just above.
        applyCardBackground(dtCardView);

        // 卡片区域的长按事件
        setupLongClick();
        // 抽象查找点
        findViews(view);
        // 初始化交互卡片
        initCardViews(activity);
        // 计算卡片宽度
        cardWidth = getMaxWidth(activity);
    }

    @Override
    public void bindMessage(Activity activity, Message message, int position) {
        // Set before onBindMessage and before the height logic, which both depend on the DX flag.
        isDxCard = MessageTypes.isDxCardMessage(currentMessage);
        onBindMessage(activity, message, position);

        WEDocInterface.getInstance().handleMessage(message);

        // The container gets the converted value from dp2px, while the render params below receive
        // the unconverted defaultHeight.
        float defaultHeight = getCardHeight(activity, message);
        float needAdjustHeight = ActivityUtils.dp2px(activity, defaultHeight);
        long version = getCardVersion(message);
        // The container is fixed to the estimated height only when the version changes. Rebinding
        // the same version keeps whatever height updateCardHeight last restored. lastCardVersion
        // starts at -1, so a first bind applies the height unless the version is also -1.
        if (lastCardVersion != version) {
            lastCardVersion = version;
            if (!CardFeatureFlags.isMiniWeexWidgetEnabled() && !isDxCard) {
                if (useNewCardLayout) {
                    ViewGroup.LayoutParams lp = cardContainer.getLayoutParams();
                    if (lp != null) {
                        lp.height = (int) needAdjustHeight;
                        cardContainer.setLayoutParams(lp);
                    }
                } else {
                    cardContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) needAdjustHeight));
                }
            }
        }
        // The same choice between Wave and classic cards as in refreshCard.
        if (waveCardManager != null) {
            renderWaveCard(activity, message, defaultHeight);
        } else {
            renderCardView(activity, message, defaultHeight);
        }
    }

    /**
     * 绑定卡片到视图上
     */
    public abstract void onBindMessage(Activity activity, Message message, int position);

    /**
     * 卡片错误回调
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    public void reportError(int errorCode, String errorMessage) {
        // Logs the error and uploads an alarm under the "interactivecard" module with the given
        // code and text.
        ImLogger2.logError("im", "", errorMessage);
        AlarmEvent2 alarmEvent = new AlarmEvent2();
        alarmEvent.module = "interactivecard";
        alarmEvent.code = errorCode;
        alarmEvent.message = errorMessage;
        AlarmUploader.getInstance().upload(alarmEvent);
    }

    // 将卡片视图添加到容器
    public final void addCardView(CardWidget cardWidget) {
        // A null widget is ignored. Otherwise its view fills the width and wraps its content.
        if (cardWidget != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardContainer.addView(cardWidget.getView(), layoutParams);
        }
    }

    // 将Wave卡片视图添加到容器
    public final void addWaveCardView(IWaveCardWidget waveCardView) {
        if (waveCardView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardContainer.addView(waveCardView.getWaveCardView(), layoutParams);
        }
    }

    /**
     * Puts together everything the card engine needs to render this message, and installs the
     * long-click interceptor on the container as a side effect.
     */
    public CardRenderParams buildCardParams(Message message, float defaultHeight) {
        CardRenderParams params = new CardRenderParams();
        if (MessageTypes.isDxCardMessage(message)) {
            // DX messages get type 2, and other messages keep the default type of
            // CardRenderParams.
            params.type = 2;
        }
        params.height = defaultHeight;
        params.width = cardWidth;
        if (message != null) {
            // This id is what both size listeners compare against, so that each event reaches only
            // its own message.
            params.uniqueId = String.valueOf(message.messageId());
        }

        // The render context is null when message is null.
        params.renderContext = buildCardData(message);
        // 交互卡片：长按拦截器
        LongClickInterceptor interceptor = LongClickInterceptorManager.getInstance().getInterceptor(message);
        // The same interceptor goes to whichever container class is present and also into the
        // params.
        if (cardContainer instanceof InteractiveCardViewContainer) {
            ((InteractiveCardViewContainer) cardContainer).setLongClickInterceptor(interceptor);
        } else if (cardContainer instanceof InteractiveCardViewContainerV2) {
            ((InteractiveCardViewContainerV2) cardContainer).setLongClickInterceptor(interceptor);
        }
        params.longClickInterceptor = interceptor;

        // 子类补充参数
        fillCardParams(params, message);

        //适配compact mode
        if (mIsCompactMode && MessageTypes.isBuiltinCardMessage(message)) {
            params.layoutMode = 1;
        }
        return params;
    }

    /**
     * 子类补充卡片参数
     */
    public abstract void fillCardParams(CardRenderParams params, Message message);

    /**
     * 构造卡片数据 JSON 字符串
     */
    public String buildCardData(Message message) {
        // Builds the render context at most once per cached message id, then refreshes it and
        // returns it as a string.
        if (message == null) {
            return null;
        }
        long messageId = message.messageId();
        JSONObject cardDataJSON = GLOBAL_JSONOBJECT_CACHE.get(messageId);
        if (cardDataJSON == null) {
            cardDataJSON = InteractiveCardPreloader.buildRenderContext(message);
            GLOBAL_JSONOBJECT_CACHE.put(messageId, cardDataJSON);
        }
        // This runs on cache hits as well, so fields that depend on the message are filled again
        // on every build.
        InteractiveCardPreloader.fillRenderContext(cardDataJSON, message);
        // 子类在此补充变量
        onCardDataReady(cardDataJSON);
        return cardDataJSON.toString();
    }

    /**
     * 子类补充卡片数据
     */
    public void onCardDataReady(@NonNull JSONObject json) {
        // Default: no-op
    }

    /**
     * 创建统一交互卡片
     */
    public CardWidget createCardView(Activity activity, Message message, float defaultHeight) {
        //创建卡片参数
        CardRequestObject requestObject = buildRequestObject();
        // Chooses which listener receives size events, matching the useCardEventV2 threshold used
        // in updateCardHeight.
        CardController.CardEventListener eventListener = useCardEventV2 ? cardEventListenerV2 : this;
        return cardController.createCard(activity, requestObject, buildCardParams(message, defaultHeight), eventListener);
    }

    public IWaveCardWidget createWaveCard(Activity activity, Message message, float defaultHeight) {
        CardRequestObject requestObject = buildRequestObject();
        IWaveCardEventListener eventListener = waveCardListener;
        // Wave cards always report through waveCardListener.
        return waveCardManager.createWaveCardWidget(activity, requestObject, buildCardParams(message, defaultHeight), eventListener);
    }

    /**
     * 获取卡片水印对象
     *
     * @param message 消息对象
     * @return 水印数据
     */
    public final CardWatermarkObject getWatermarkObject(Message message) {
        // The result is cached under "card_watermark". This includes the disabled fallback below,
        // so a failed parse is not retried for that message.
        CardWatermarkObject wmk = (CardWatermarkObject) currentMessage.getMemoryCache("card_watermark");
        if (wmk == null) {
            // One mode builds the watermark data from the full render params with an estimated
            // height. The other mode uses only the request object.
            if (mUseHeightForWatermark) {
                float height = estimateCardHeight(hostActivity, message);
                String watermarkData = WatermarkDataUtils.getWatermarkDataWithParams(buildRequestObject(), buildCardParams(message, height));
                wmk = CardWatermarkObject.parseWatermarkObjectFromCardData(watermarkData);
            } else {
                String watermarkData = WatermarkDataUtils.getWatermarkData(buildRequestObject());
                wmk = CardWatermarkObject.parseWatermarkObjectFromCardData(watermarkData);
            }
            if (wmk == null) { // 解析失败时关闭水印
                wmk = new CardWatermarkObject();
                wmk.isEnable = false;
            }
            message.putMemoryCache("card_watermark", wmk);
        }
        return wmk;
    }

    /**
     * 取卡片高度，依次尝试：
     * 1. 消息中缓存的高度
     * 2. 按 appId 缓存的高度（buildin 卡片除外）
     * 3. 估算高度
     * 4. 默认高度
     */
    public float getCardHeight(Activity activity, Message message) {
        //1.消息中已有确定的高度
        float height = InteractiveCardPreloader.getCardHeight(message);
        // A height of 0 means none was found. Each step records its source code (0 to 3) only when
        // it supplies a nonzero height.
        if (Float.compare(height, 0.0f) != 0) {
            CardHeightStats.getInstance().recordHeightSource(message.messageId(), 0);
        }
        boolean isBuildinCard = MessageTypes.isBuiltinCardMessage(message);

        //2.按 appId 缓存的高度
        if (Float.compare(height, 0.0f) == 0 && !isBuildinCard) {
            height = CardHeightCache.getInstance().getHeight(getAppId(message));
            if (Float.compare(height, 0.0f) != 0) {
                CardHeightStats.getInstance().recordHeightSource(message.messageId(), 1);
            }
            if (CardLog.isDebugMode()) {
                Log.e("BaseCardViewHolder", "getHeight: height = " + height);
            }
        }

        //3. 估算高度
        if (Float.compare(height, 0.0f) == 0) {
            // Reached only when neither the stored height nor the appId cache gave a value.
            height = estimateCardHeight(activity, message);
            if (Float.compare(height, 0.0f) != 0) {
                CardHeightStats.getInstance().recordHeightSource(message.messageId(), 2);
            }
        }

        //4. 最后实在没有就使用默认高度
        if (Float.compare(height, 0.0f) == 0) {
            // For example, a built-in card with no stored height and an estimate of 0 gets 44 in
            // compact mode. Otherwise it gets the subclass default.
            if (mIsCompactMode && isBuildinCard) {
                height = 44;
            } else {
                height = getDefaultCardHeight();
            }
            CardHeightStats.getInstance().recordHeightSource(message.messageId(), 3);
        }
        return height;
    }

    /**
     * 当前类型卡片的默认高度
     */
    public abstract float getDefaultCardHeight();

    /**
     * 卡片初始化
     */
    public abstract void initCardViews(Activity activity);

    /**
     * 子类实现：控件查找
     */
    public abstract void findViews(View view);

    /**
     * 构建卡片请求参数
     */
    public CardRequestObject buildRequestObject() {
        // Uses lastCardVersion, so it must be called after bindMessage has set the current
        // version.
        return CardRequestFactory.create(lastCardVersion, currentMessage);
    }

    /**
     * 子类提供：卡片 appId，用于高度缓存 key
     */
    public abstract String getAppId(Message message);

    /**
     * 子类提供：当前消息卡片的版本号
     */
    public abstract long getCardVersion(Message message);

    /**
     * 卡片最大宽度（chat_item_max_width）
     */
    public float getMaxWidth(@NonNull Activity activity) {
        // Reads the raw resource value. complexToFloat returns the number without applying its
        // unit, so a dimension of 280dp gives 280, not pixels.
        TypedValue typedValue = new TypedValue();
        activity.getResources().getValue(ChatResIds.chat_item_max_width, typedValue, true);
        return TypedValue.complexToFloat(typedValue.data);
    }

    /**
     * 长按事件拦截（注册需要长按拦截的容器）
     */
    public void setupLongClick() {
        // 消息气泡区域长按事件，卡片使用
        cardContainer.setOnLongClickListener(AbsChatViewHolder.longClickListener);
    }

    @Override
    public String getCardTag() {
        return "";
    }

    @Override
    public String getCardName() {
        return "";
    }

    @Override
    public String getCardKey() {
        // Adds a suffix for the rendering engine, so DX and weex cards of the same kind get
        // different keys.
        return super.getCardKey() + (isDxCard ? "_DX" : "_WEEX");
    }

    public boolean isDxRendered() {
        return isDxCard;
    }

    public void setCardWidth(float cardWidth) {
        this.cardWidth = cardWidth;
    }

    @Override
    public int getContentWidth(Activity activity) {
        // Returns a pixel size taken from the im_md_content_width dimension resource.
        return activity.getResources().getDimensionPixelSize(ChatResIds.im_md_content_width);
    }

    /**
     * IM卡片回调
     */
    @Override
    public void onErrorViewClicked() {
        // Error-view taps on the legacy listener path also trigger a full refresh.
        refreshCard();
    }

    @Override
    public void onSizeChanged(float width, float height) {
        // Size events on the legacy listener have no message id to compare, so they always apply,
        // subject to the 50 threshold.
        updateCardHeight(width, height);
    }

    /**
     * Exceptions on the legacy listener path trigger no action.
     */
    @Override
    public void onException(String eventCard, int msgType, String message, boolean msgShow) {
    }

    /**
     * 估算卡片高度
     *
     * @param activity 当前页面
     * @param message  消息对象
     * @return 估算的卡片高度
     */
    public abstract float estimateCardHeight(Activity activity, Message message);

    /**
     * 清空卡片数据 JSON 缓存
     */
    public static void clearCache() {
        // Clears cached render contexts for every holder at once, because the cache is static.
        GLOBAL_JSONOBJECT_CACHE.evictAll();
    }
}
