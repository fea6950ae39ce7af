package com.alibaba.android.dingtalk.interactivecard;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.rimet.R;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

import unnamed.CardKeyUtils;
import unnamed.CardRenderParams;

/**
 * The view of one card: its mini-app widget rendered with the card's data, or an empty state that
 * asks for a retry. It belongs to the controller of its business type, which updates it when the
 * card changes.
 */
public class CardWidget extends FrameLayout {
    private final IMiniWidget miniWidget;
    private final CardController controller;
    private final CardController.CardEventListener listener;
    public long cardInstanceId;
    public CardRequestObject requestObject;
    public CardRenderParams widgetParams;
    /** Whether the card takes the user's actions (the controller's flag when the card was made). */
    public boolean enabled = true;
    private CardInfo cardInfo;
    private TextView emptyView;
    private boolean debugEnabled;

    public CardWidget(IMiniWidget miniWidget, CardController controller, CardController.CardEventListener listener) {
        super(miniWidget.getView().getContext());
        this.miniWidget = miniWidget;
        this.controller = controller;
        this.listener = listener;
        addView(miniWidget.getView());
        miniWidget.setCallback(new WidgetCallback());
    }

    /** Hands what the mini-app widget tells on: its data to the callback listener, its size and failures to the event listener. */
    private class WidgetCallback implements IMiniWidget.ICallback {
        @Override
        public void onCallbackData(String uniqueId, com.alibaba.fastjson.JSONObject data) {
            if (callbackListener != null) {
                callbackListener.onCallbackData(getUniqueId(), data);
            }
        }

        @Override
        public void onException(String uniqueId, int code, String msg, boolean canRetry) {
            if (listener != null) {
                listener.onException(getUniqueId(), code, msg, canRetry);
            }
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onProcess(int process) {
        }

        @Override
        public void onSizeChange(String uniqueId, float width, float height) {
            if (listener instanceof CardController.CardEventV2Listener) {
                ((CardController.CardEventV2Listener) listener).onSizeChanged(getUniqueId(), width, height);
            } else if (listener != null) {
                listener.onSizeChanged(width, height);
            }
        }
    }

    /** The id the card was made with (its render parameters'). */
    private String getUniqueId() {
        return widgetParams == null ? null : widgetParams.uniqueId;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /** Shows the card with its render parameters; a null card waits for the data. */
    public void bind(CardInfo info, CardRenderParams renderParams) {
        widgetParams = renderParams;
        if (info != null) {
            render(info);
        }
    }

    /** No data: a text that asks to retry, which tells the listener when tapped, in place of the card drawn before. */
    public void showEmptyState() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setText(R.string.cards_empty_state);
            emptyView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onErrorViewClicked();
                }
            });
            addView(emptyView);
        }
        miniWidget.getView().setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    public void updateCard(CardRequestObject request, CardInfo info) {
        if (request != null) {
            requestObject = request;
        }
        if (info != null) {
            render(info);
        }
    }

    public void updateCardInfo(long cardId, CardInfo info) {
        if (cardId == cardInstanceId && info != null) {
            render(info);
        }
    }

    private void render(CardInfo info) {
        cardInfo = info;
        String platform = requestObject == null ? null : requestObject.platform;
        miniWidget.getView().setVisibility(VISIBLE);
        miniWidget.render(info.getAppId(platform), info.getWidgetName(platform), info.getData());
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    /** The card shown now, or null before its data came. */
    public CardInfo getCardInfo() {
        return cardInfo;
    }

    /** The key of the card's dynamic data in its space. */
    public String getUniqueKey() {
        InteractiveCardObject card = cardInfo instanceof InteractiveCardObject ? (InteractiveCardObject) cardInfo : null;
        return card == null && requestObject == null ? "" : CardKeyUtils.buildKey(card, requestObject);
    }

    /** Ready once it shows a card's data. */
    public boolean isReady() {
        return cardInfo != null;
    }

    public void dispose() {
        controller.cardWidgets.remove(this);
        miniWidget.destroy();
        removeAllViews();
    }

    /** The view that shows the card: the widget itself. */
    public android.view.View getView() {
        return this;
    }

    /** The mini-app widget that renders the card. */
    public IMiniWidget getMiniWidget() {
        return miniWidget;
    }

    /**
     * A new request and render parameters (a reused row's card, or the same card again): the widget
     * is left as CardController.createCard leaves one for the request, registered with the
     * controller under its id, drawn with its data or, until that comes, in its empty state.
     */
    public void update(CardRequestObject request, CardRenderParams renderParams) {
        if (renderParams != null) {
            widgetParams = renderParams;
        }
        if (request != null) {
            controller.registerCardRequest(getUniqueId(), request);
            cardInstanceId = request.cardInstanceId;
        }
        CardInfo info = request == null ? null : controller.dataSource.getCardInfo(request);
        info = info != null ? info : request == null ? null : request.mCardInfo;
        updateCard(request, info);
        if (request != null && info == null) {
            cardInfo = null;
            showEmptyState();
        }
    }

    public void updateCard(CardRequestObject request, CardRenderParams renderParams) {
        update(request, renderParams);
    }

    /** Who hears the card's callback data (CardController.CardCallbackListener). */
    public CardController.CardCallbackListener callbackListener;

    public void setCallbackListener(CardController.CardCallbackListener listener) {
        callbackListener = listener;
    }

    public void setCardCallbackListener(CardController.CardCallbackListener listener) {
        setCallbackListener(listener);
    }

    /** The mini app of the card shown, or of the render parameters before its data came. */
    public String getAppId() {
        if (cardInfo != null) {
            return cardInfo.getAppId(requestObject == null ? null : requestObject.platform);
        }
        return widgetParams == null ? null : widgetParams.appId;
    }

    /** Whether the widget fell back to its plain view (its mini app could not render the card). */
    public boolean isFallback() {
        return miniWidget.getState() == com.alibaba.lightapp.runtime.miniapp.IMiniWidget.STATE.FALLBACK;
    }

    /** The mini app of the card's render parameters. */
    public String getMiniAppId() {
        return widgetParams == null ? null : widgetParams.miniAppId;
    }
}
