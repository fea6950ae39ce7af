/*
 * Shows a pinned interactive card for a chat box inside a list item and lets a tap on the item
 * open the card's source message. bindBox stores the box, starts an asynchronous fetch of that
 * message, tells the per-context BoxManager about the bind, then creates or updates a card widget
 * in cardContainer. The widget comes from a wave controller shared through the hosting activity
 * when one exists, and otherwise from a classic CardController. Size-change callbacks from either
 * path go through commitRenderSuccess, which reports a success rate once per card instance.
 * Classic errors broadcast a local "action_one_box_exception" intent, and the retry methods
 * rebuild the request from the stored boxObject.
 */
package com.alibaba.android.dingtalkim.chatcontext.ui.onebox.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.wave.card.IWaveCardEventListener;
import com.alibaba.android.dingtalk.wave.card.IWaveCardWidget;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.chatcontext.object.TopInteractionBoxCardObject;
import com.alibaba.android.dingtalkim.chatcontext.object.TopInteractionBoxObject;
import com.alibaba.android.dingtalkim.chatcontext.ui.onebox.TopCardContainer;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.statistic.IMCoolAppStatistic;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BoxManager;
import unnamed.CallbackWrapper;
import unnamed.CardRenderParams;
import unnamed.CardRequestFactory;
import unnamed.CardViewIds;
import unnamed.CollectionUtils5;
import unnamed.DimenConst;
import unnamed.ImLogger;
import unnamed.ImSwitchUtils;
import unnamed.MessageActions;
import unnamed.MessageTypes;
import unnamed.ScreenUtils;
import unnamed.WaveCardController;
import unnamed.AppContextHolder;

/**
 * 顶置卡片
 */
public class OneBoxCardHolder extends BaseBoxHolder implements CardController.CardEventListener, View.OnClickListener {

    /**
     * The item view itself, cast to TopCardContainer; fetchSourceMessage switches its click
     * interception on and off.
     */
    public final TopCardContainer container;
    public final LinearLayout cardContainer;
    /**
     * Reused across binds and replaced only when it has fallen back, or when the mini app check
     * finds a different miniAppId.
     */
    public CardWidget cardWidget;
    /**
     * Shared per context through BoxManager.from/attach; stays null when none is attached and the
     * context is not a DingtalkBaseActivity, which is why every use is null-checked.
     */
    public BoxManager boxManager;

    public WaveCardController waveCardController;
    /**
     * Looked up only when no wave controller was found, so it is non-null only on the path where
     * bindBox calls bindCard.
     */
    public CardController cardController;
    /**
     * Read once at construction, so a later change to the switch does not affect an existing
     * holder.
     */
    public boolean needsMiniAppCheck;
    public Message message;
    public TopInteractionBoxObject boxObject;
    /**
     * Starts at 0, so a card whose instance id is 0 is never reported as a render success.
     */
    public long lastCardInstanceId;

    /**
     * The wave widget reused across binds, in the same way as cardWidget on the classic path.
     */
    public IWaveCardWidget waveCardWidget;

    public OneBoxCardHolder(View itemView) {
        super(itemView);
        needsMiniAppCheck = ImSwitchUtils.isOneBoxMiniAppCheckEnabled();
        // A BoxManager already attached to this context is reused; a new one is created and
        // attached only for a DingtalkBaseActivity context.
        boxManager = BoxManager.from(itemView.getContext());
        if (boxManager == null) {
            if (itemView.getContext() instanceof DingtalkBaseActivity) {
                boxManager = new BoxManager();
                BoxManager.attach(itemView.getContext(), boxManager);
            }
        }
        if (itemView.getContext() instanceof DingtalkBaseActivity) {
            // The wave controller is shared through an activity property, so every holder in that
            // activity uses the same instance.
            waveCardController = (WaveCardController) ((DingtalkBaseActivity) itemView.getContext()).getProperty("one_box_wave_card_controller");
        }
        if (waveCardController == null) {
            // The controller is looked up by a key built from "im_one_box" and the context.
            cardController = CardController.getInstance(ConversationUtils.buildControllerKey("im_one_box", itemView.getContext()));
        }

        cardContainer = itemView.findViewById(CardViewIds.card_view_container);
        // The cast requires the item view to be a TopCardContainer; any other view throws
        // ClassCastException here.
        container = (TopCardContainer) itemView;
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click opens something only after fetchSourceMessage() has stored a card message; until then message is
        // null and the click is ignored.
        if (v == container) {
            if (message == null) {
                return;
            }
            MessageActions.openMessage(activity, message);
        }
    }

    /**
     * Builds a JSON string with cid, bid, operatorId, senderId, msgId and bizScene; for cid "c1"
     * and boxId "b1" the result begins {"cid":"c1","bid":"b1". If a put fails, the error is logged
     * and an empty string is returned.
     */
    public static String buildRenderContext(String cid, String boxId, @NonNull TopInteractionBoxCardObject box) {
        JSONObject param = new JSONObject();
        try {
            param.put("cid", cid);
            param.put("bid", boxId);
            param.put("operatorId", box.operatorId);
            param.put("senderId", box.senderId);
            param.put("msgId", box.msgId);
            param.put("bizScene", IMCoolAppStatistic.CoolAppScene.TOP_BOX.typeValue);
            ImLogger.logAll("OneBoxCardHolder", "render context, data:", param.toString());
            return param.toString();
        } catch (JSONException error) {
            ImLogger.logAll("OneBoxCardHolder", "buildRenderContext error, ", error.getMessage());
        }
        return "";
    }

    @Override
    public void onException(String uniqueId, int errorCode, String errorMessage, boolean canRetry) {
        ImLogger.logAll("OneBoxCardHolder", "onException uniqueId = ", uniqueId, ", errorCode = ", String.valueOf(errorCode), ", errorMessage = ", errorMessage, ", canRetry = ", String.valueOf(canRetry));
        // The broadcast is sent even when no box is bound; in that case it carries no boxId extra
        // and the BoxManager is not told.
        Intent intent = new Intent("action_one_box_exception");
        if (null != this.boxObject) {
            intent.putExtra("boxId", this.boxObject.boxId);
            if (this.boxManager != null) this.boxManager.onBoxException(this.boxObject.boxId);
        }
        // Sent through LocalBroadcastManager with the application context, so only receivers in
        // this process get it.
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);

        // A failure is counted with the error code as text; the switch turns off both this and the
        // success report.
        if (!ImSwitchUtils.isRateStatDisabled()) {
            CallbackWrapper.getInstance().commitRateFail("im", "top_menu", String.valueOf(errorCode), errorMessage);
        }
    }

    @Override
    public void onErrorViewClicked() {
        retryCard();
    }

    @MainThread
    @Override
    public void onSizeChanged(float originWidth, float originHeight) {
        // Size changes arrive repeatedly; commitRenderSuccess reports only the first one for each
        // card instance.
        commitRenderSuccess();
    }

    /**
     * Binds a box. boxObject is assigned before fetchSourceMessage() because it reads it; a null box or one
     * without card data stops there and leaves the current card view as it is.
     */
    public void bindBox(final TopInteractionBoxObject box) {
        boxObject = box;
        fetchSourceMessage();
        if (box == null) {
            return;
        }
        final TopInteractionBoxCardObject boxData = boxObject.boxData;
        if (boxData == null) {
            return;
        }
        // The BoxManager hears only about binds that carry card data.
        if (this.boxManager != null) boxManager.onBoxBind(box.boxId);
        //从全局的管理器中获取卡片相关的实例
        if (waveCardController != null) {
            bindWaveCard(box, boxData);
        } else {
            bindCard(box, boxData);
        }
    }

    /**
     * cardType is fixed at 2 and height at 114. Width is the screen width minus
     * DimenConst.cardMargin, so a screen width of 1080 and a margin of 60 give 1020.
     */
    public final CardRenderParams buildRenderParams(String cid, String boxId, @NonNull TopInteractionBoxCardObject box) {
        final CardRenderParams renderParams = new CardRenderParams();
        renderParams.cardType = 2;
        renderParams.distributePlatform = box.distributePlatform;
        renderParams.miniAppId = box.miniAppId;
        renderParams.bizId = boxId;
        renderParams.widgetName = box.widgetName;
        renderParams.width = ScreenUtils.getScreenWidth(itemView.getContext()) - DimenConst.cardMargin;
        renderParams.height = 114;
        renderParams.renderContext = buildRenderContext(cid, boxId, box);
        return renderParams;
    }

    public final void commitRenderSuccess() {
        // When the stat switch is off, lastCardInstanceId is not updated either.
        if (this.boxObject != null && this.boxObject.boxData != null && !ImSwitchUtils.isRateStatDisabled()) {
            long newInstanceId = this.boxObject.boxData.cardInstanceId;
            // With instance 5 bound, the first call reports and stores 5; later calls for 5 are
            // skipped; binding instance 7 reports again.
            if (lastCardInstanceId != newInstanceId) {
                CallbackWrapper.getInstance().commitRateSuccess("im", "top_menu");
                lastCardInstanceId = newInstanceId;
            }
        }
    }

    public final void fetchSourceMessage() {
        // Interception and the stored message are cleared first so that, while a fetch is pending
        // or when the box names no message, a click cannot open the message of a previously bound box.
        container.setInterceptClickEvent(false);
        message = null;
        // A msgId of zero or less means the box names no message, so clicks stay ignored.
        if (this.boxObject == null || this.boxObject.boxData == null || this.boxObject.boxData.msgId <= 0) {
            return;
        }

        List<Long> msgIds = new ArrayList<>();
        msgIds.add(this.boxObject.boxData.msgId);
        ApiEventListener<List<Message>> listener = new ApiEventListener<List<Message>>() {
            @Override
            public void onDataReceived(List<Message> messages) {
                // An empty result leaves message null and interception off, so the item ignores
                // taps.
                if (CollectionUtils5.isEmpty(messages)) {
                    ImLogger.log("OneBoxCardHolder", "get message list is null.");
                    return;
                }
                // Only one id was requested, so only the first returned message is used.
                Message message = messages.get(0);
                // 只有符合条件的消息才拦截点击并打开
                if (MessageTypes.isInteractiveCardMessage(message)) {
                    container.setInterceptClickEvent(true);
                    OneBoxCardHolder.this.message = message;
                }
            }

            @Override
            public void onException(String errCode, String errReason) {
                ImLogger.logAll("OneBoxCardHolder", "get message error, code:", errCode, ", reason:", errReason);
            }

            @Override
            public void onProgress(Object object, int progress) {
            }
        };
        // The result arrives asynchronously; until it does, message stays null and clicks do
        // nothing.
        IMInterface.getInstance().fetchMessages(msgIds, CallbackWrapper.wrap(listener, ApiEventListener.class, activity));
    }


    public final void retryWaveCard() {
        // This does nothing until bindWaveCard has created a widget, and it always rebuilds the
        // request from the box that was bound most recently.
        if (this.boxObject == null || this.waveCardWidget == null) {
            return;
        }
        final TopInteractionBoxCardObject boxData = this.boxObject.boxData;
        if (boxData == null) {
            return;
        }
        CardRequestObject cardRequestObject = CardRequestFactory.create(
                boxData.cardInstanceId,
                this.boxObject.cid,
                this.boxObject.boxId,
                boxData.distributePlatform,
                Long.toString(boxData.msgId));

        waveCardController.updateWaveCardWidget(waveCardWidget, cardRequestObject,
                buildRenderParams(this.boxObject.cid, this.boxObject.boxId, boxData));
    }

    public final void bindWaveCard(TopInteractionBoxObject boxObject, TopInteractionBoxCardObject boxCardObject) {
        CardRequestObject cardRequestObject = CardRequestFactory.create(boxCardObject.cardInstanceId, boxObject.cid, boxObject.boxId, boxCardObject.distributePlatform, Long.toString(boxCardObject.msgId));
        // A healthy widget is updated in place; a missing or fallen-back widget is replaced by a
        // new one.
        if (waveCardWidget != null && !waveCardWidget.isFallback()) {
            waveCardController.updateWaveCardWidget(waveCardWidget, cardRequestObject, buildRenderParams(boxObject.cid, boxObject.boxId, boxCardObject));
        } else {
            waveCardWidget = waveCardController.createWaveCardWidget(activity, cardRequestObject, buildRenderParams(boxObject.cid, boxObject.boxId, boxCardObject), waveCardListener);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clearing the container first keeps exactly one card view in it, since earlier
            // widgets or classic cards are dropped.
            if (cardContainer.getChildCount() > 0) {
                cardContainer.removeAllViews();
            }
            cardContainer.addView(waveCardWidget.getWaveCardView(), layoutParams);
        }
    }

    /**
     * Retry for the classic path, with the same rules as retryWaveCard().
     */
    public final void retryCard() {
        if (this.boxObject == null || this.cardWidget == null) {
            return;
        }
        final TopInteractionBoxCardObject boxData = this.boxObject.boxData;
        if (boxData == null) {
            return;
        }
        CardRequestObject cardRequestObject = CardRequestFactory.create(
                boxData.cardInstanceId,
                this.boxObject.cid,
                this.boxObject.boxId,
                boxData.distributePlatform,
                Long.toString(boxData.msgId));
        // 设置卡片配置
        cardWidget.update(cardRequestObject,
                buildRenderParams(this.boxObject.cid, this.boxObject.boxId, boxData));
    }

    public final void bindCard(TopInteractionBoxObject boxObject, TopInteractionBoxCardObject boxCardObject) {
        CardRequestObject cardRequestObject = CardRequestFactory.create(boxCardObject.cardInstanceId, boxObject.cid, boxObject.boxId, boxCardObject.distributePlatform, Long.toString(boxCardObject.msgId));
        // 判断miniAppId是否改变，已经改变则需要重新构建
        if (needsMiniAppCheck && this.cardWidget != null) {
            // TextUtils.equals treats two null ids as equal; a different miniAppId drops the
            // widget so the branch below builds a fresh one.
            if (!TextUtils.equals(this.cardWidget.getMiniAppId(), boxCardObject.miniAppId)) {
                cardWidget = null;
            }
        }
        // A widget that has fallen back is not updated but rebuilt, and the rebuild is only
        // logged.
        if (this.cardWidget != null && !this.cardWidget.isFallback()) {
            this.cardWidget.update(cardRequestObject,
                    buildRenderParams(boxObject.cid, boxObject.boxId, boxCardObject));
        } else {
            //只打个log感知而已
            if (this.cardWidget != null && this.cardWidget.isFallback()) {
                ImLogger.log("OneBoxCardHolder", "mCardWidget isFallbacked: id:" + boxObject.boxId);
            }
            // The holder itself is the listener, so the classic onException, onErrorViewClicked
            // and onSizeChanged above receive this card's events.
            cardWidget = cardController.createCard(activity, cardRequestObject,
                    buildRenderParams(boxObject.cid, boxObject.boxId, boxCardObject), this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (cardContainer.getChildCount() > 0) {
                cardContainer.removeAllViews();
            }
            cardContainer.addView(cardWidget.getView(), layoutParams);
        }
    }

    /**
     * Routes wave error-view taps to retryWaveCard and size changes to the same once-per-instance
     * success report as the classic path.
     */
    public IWaveCardEventListener waveCardListener = new IWaveCardEventListener() {
        @Override
        public void onErrorViewClicked() {
            //执行重试操作
            OneBoxCardHolder.this.retryWaveCard();
        }

        @Override
        public void onSizeChanged(String waveCardId, float width, float height) {
            //携带着一些卡片id之类的相关信息
            OneBoxCardHolder.this.commitRenderSuccess();
        }

        @Override
        public void onException(String type, int code, String errMsg, boolean isForDetail) {
        }
    };
}
