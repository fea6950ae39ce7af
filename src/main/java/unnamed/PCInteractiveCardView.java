/*
 * Shows one interactive card inside a given container, through either the wave card stack or the
 * classic CardController stack, picked by CardFeatureFlags.isWaveCardEnabled(). The constructor
 * computes the card width and gets the matching controller. updateCardInfo then puts the card into
 * that stack's local data source, and either creates and attaches the widget on the first call or
 * updates it on later calls. The container stays hidden until the card reports a size and is
 * hidden again on any exception. Card callback data from either stack goes to handleCallbackData,
 * which turns it into an action and an outgoing event.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.circle.profession.interactive.PCCardInfo;
import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.wave.card.IWaveCardEventListener;
import com.alibaba.android.dingtalk.wave.card.IWaveCardWidget;
import com.alibaba.android.dingtalk.wave.card.IWaveCardWidgetCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PCInteractiveCardView {
    public final Activity activity;
    public final ViewGroup container;
    public final String bizType;
    public CardController cardController;
    public WaveCardController waveCardManager;
    public CardWidget cardView;
    public IWaveCardWidget waveCardWidget;
    /**
     * Latest card given to updateCardInfo; handleCallbackData reads it, so callbacks act on the
     * current card.
     */
    public PCCardInfo cardInfo;
    public float cardWidth;

    public PCInteractiveCardView(Activity activity, ViewGroup container, String bizType) {
        this.activity = activity;
        this.container = container;
        this.bizType = bizType;
        float screenWidth = ActivityUtils.px2dp(activity, ActivityUtils.getScreenWidth(activity));
        // Screen width in dp minus 16 on each side: a screen 360 dp wide gives a 328 dp card.
        // Every config built afterwards uses this width.
        this.cardWidth = screenWidth - 2 * 16;

        // Only one of waveCardManager and cardController is set here, based on the flag, so the
        // flag decides which path updateCardInfo can use.
        initCardController();
    }

    public void updateCardInfo(PCCardInfo cardInfo) {
        this.cardInfo = cardInfo;
        // A null card hides the container but leaves any widget that is already attached in place.
        if (cardInfo == null) {
            setContainerVisibility(View.GONE);
        } else {
            if (CardFeatureFlags.isWaveCardEnabled()) {
                // Adds the card to the same source that initCardController gave to the controller,
                // before the widget is built or updated.
                WaveCardHelper.getInstance().addLocalCard(cardInfo);
                try {
                    if (waveCardWidget == null) {
                        waveCardWidget = createWaveCardWidget(activity, cardInfo, cardInfo.height);
                        addWaveCardWidget(waveCardWidget);
                        // Hidden right after it is attached; waveCardListener.onSizeChanged shows
                        // it once the card reports a size.
                        setContainerVisibility(View.GONE);
                    } else {
                        // Later calls reuse the existing widget and push a new request and config,
                        // so no second view is added.
                        waveCardManager.updateWaveCardWidget(
                                waveCardWidget,
                                buildRequestObject(cardInfo),
                                createCardConfig(cardInfo, cardInfo.height));
                    }
                } catch (Exception e) {
                    // A failure while building or updating hides the container; the exception is
                    // only printed.
                    e.printStackTrace();
                    setContainerVisibility(View.GONE);
                }
            } else {
                CardCacheSource.getInstance().addLocalCard(cardInfo);
                try {
                    if (cardView == null) {
                        cardView = createCardView(activity, cardInfo, cardInfo.height);
                        addCardView(cardView);
                        // Same order as the wave path: attach, then stay hidden until
                        // cardEventListener.onSizeChanged.
                        setContainerVisibility(View.GONE);
                    } else {
                        cardView.updateCard(
                                buildRequestObject(cardInfo),
                                createCardConfig(cardInfo, cardInfo.height));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setContainerVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Wave path listener: an exception hides the container, a size report shows it, and clicks on
     * the error view are only logged.
     */
    public final IWaveCardEventListener waveCardListener = new IWaveCardEventListener() {
        @Override
        public void onException(String uniqueId, int errorCode, String errorMessage, boolean retry) {
            setContainerVisibility(View.GONE);
            AppLogger.e("PCInteractiveCardView.onException uniqueId ",
                    uniqueId, ", errorCode ", String.valueOf(errorCode),
                    ", errorMessage ", errorMessage, ", canRetry " + retry);
        }

        @Override
        public void onSizeChanged(String uniqueId, float w, float h) {
            setContainerVisibility(View.VISIBLE);
            AppLogger.e("PCInteractiveCardView.onSizeChanged ", Float.toString(w), "-", String.valueOf(h));
        }

        @Override
        public void onErrorViewClicked() {
            AppLogger.e("PCInteractiveCardView.onErrorViewClicked");
        }
    };

    /**
     * Classic path counterpart with the same visibility rules; its onSizeChanged carries no unique
     * id.
     */
    public final CardController.CardEventListener cardEventListener = new CardController.CardEventListener() {
        @Override
        public void onException(String uniqueId, int errorCode, String errorMessage, boolean retry) {
            setContainerVisibility(View.GONE);
            AppLogger.e("PCInteractiveCardView.onException uniqueId ",
                    uniqueId, ", errorCode ", String.valueOf(errorCode),
                    ", errorMessage ", errorMessage, ", canRetry " + retry);
        }

        @Override
        public void onSizeChanged(float w, float h) {
            setContainerVisibility(View.VISIBLE);
            AppLogger.e("PCInteractiveCardView.onSizeChanged ", Float.toString(w), "-", String.valueOf(h));
        }

        @Override
        public void onErrorViewClicked() {
            AppLogger.e("PCInteractiveCardView.onErrorViewClicked");
        }
    };

    public final void addCardView(CardWidget cardView) {
        // Width fills the parent and height wraps the content; with no widget or no container this
        // does nothing.
        if (cardView != null && container != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(cardView.getView(), layoutParams);
        }
    }

    public final void addWaveCardWidget(IWaveCardWidget widget) {
        if (widget != null && container != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(widget.getWaveCardView(), layoutParams);
        }
    }

    public final CardRequestObject buildRequestObject(PCCardInfo cardInfo) {
        // With the platform-biz flag on, the request carries a fixed platform name and the card's
        // unique id as platformBizId in an attribute map. Otherwise the unique id is passed
        // directly with the "circle" biz type. In both cases the card itself is attached to the
        // request.
        if(CardFeatureFlags.isPlatformBizEnabled()) {
            Map<String, String> bizAttrs = new HashMap<>();
            bizAttrs.put("platform", "KanKan");
            bizAttrs.put("platformBizId", cardInfo.getUniqueId());
            CardRequestObject requestObject = CardRequestObject.createObject(cardInfo.getCardId(), bizAttrs);
            requestObject.mCardInfo = cardInfo;
            return requestObject;
        }else{
            CardRequestObject requestObject = CardRequestObject.createObject(
                    cardInfo.getCardId(), cardInfo.getUniqueId(), "circle");
            requestObject.mCardInfo = cardInfo;
            return requestObject;
        }
    }

    public final IWaveCardWidget createWaveCardWidget(@NonNull Activity activity,
                                                 @NonNull PCCardInfo cardInfo, float cardHeight) {
        // 构建请求对象
        CardRequestObject requestObject = buildRequestObject(cardInfo);
        // 构建卡片配置内容
        CardRenderParams cardConfig = createCardConfig(cardInfo, cardHeight);
        // 创建卡片 view
        IWaveCardWidget waveCardWidget = waveCardManager.createWaveCardWidget(
                activity, requestObject, cardConfig, waveCardListener);
        // The callback is set after creation, so data sent from the card reaches
        // handleCallbackData.
        waveCardWidget.setIWaveCardWidgetCallback(waveCardCallback);
        return waveCardWidget;
    }

    public final CardWidget createCardView(@NonNull Activity activity, @NonNull PCCardInfo cardInfo, float cardHeight) {
        // 构建请求对象
        CardRequestObject requestObject = buildRequestObject(cardInfo);
        // 构建卡片配置内容
        CardRenderParams cardConfig = createCardConfig(cardInfo, cardHeight);
        // 创建卡片 view
        CardWidget cardView = cardController.createCard(activity, requestObject, cardConfig, cardEventListener);
        cardView.setCardCallbackListener(cardCallback);
        return cardView;
    }

    public final void initCardController() {
        if (CardFeatureFlags.isWaveCardEnabled()) {
            // Controllers are fetched per bizType, and each gets the data source that
            // updateCardInfo fills later.
            waveCardManager = WaveCardController.getController(bizType);
            waveCardManager.setCardService(WaveCardHelper.getInstance());
        } else {
            cardController = CardController.getInstance(bizType);
            // 卡片数据仓库
            cardController.setDataSource(CardCacheSource.getInstance());
        }
    }

    public CardRenderParams createCardConfig(PCCardInfo cardInfo, float height) {
        // Returns null for a null card. bizType is always "circle" here, whatever bizType the
        // constructor got, and width is read from cardWidth each time.
        if (cardInfo == null) {
            return null;
        }
        CardRenderParams cardConfig = new CardRenderParams();
        cardConfig.bizType = "circle";
        cardConfig.widgetType = cardInfo.getWidgetType();
        cardConfig.height = height;
        cardConfig.width = cardWidth;
        cardConfig.uniqueId = cardInfo.getUniqueId();
        cardConfig.appId = cardInfo.getAppId();
        cardConfig.widgetName = cardInfo.getWidgetName();
        return cardConfig;
    }

    public final CardController.CardCallbackListener cardCallback = new CardController.CardCallbackListener() {
        @Override
        public void onCallbackData(String uniqueId, JSONObject jsonObject) {
            handleCallbackData(uniqueId, jsonObject);
        }
    };

    public final IWaveCardWidgetCallback waveCardCallback = new IWaveCardWidgetCallback() {
        @Override
        public void onCallbackData(String uniqueId, JSONObject data) {
            handleCallbackData(uniqueId, data);
        }
    };

    public final void handleCallbackData(String uniqueId, JSONObject jsonObject) {
        // Callbacks that arrive after the activity is gone are dropped before any handling.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        AppLogger.e("PCInteractiveCardView.onCallbackData cardId ", uniqueId, ", jsonObject ", jsonObject != null ? jsonObject.toJSONString() : "null");
        // 处理 cardview 以及其他组件抛出来的事件

        try {
            CardActionHandler handler = new CardActionHandler(jsonObject, cardInfo);
            // An event is sent only when the handler is valid and names an event; a valid handler
            // with no event name acts but sends nothing. The catch below prints and swallows any
            // exception, so a bad payload does not escape the callback.
            if (handler.isValid()) {
                handler.handle(activity);
                if(!TextUtils.isEmpty(handler.getEventName())) {
                    CardEventSender.getInstance().sendEvent(handler.getEventName(), JsonUtils2.toJsonString(handler.getEventData()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setContainerVisibility(int visibility) {
        try {
            // The null check and the catch keep visibility changes made from listener callbacks
            // from throwing.
            if (container != null) container.setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCardWidth(float cardWidth) {
        // Does not resize a widget that already exists; the new width is used the next time
        // createCardConfig runs, which is on the next updateCardInfo.
        this.cardWidth = cardWidth;
    }


}
