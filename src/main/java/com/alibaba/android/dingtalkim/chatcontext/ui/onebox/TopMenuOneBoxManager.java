/*
 * Shows the chat screen's top one-box strip of interactive cards and keeps it in step with the
 * conversation. updateBoxes decides whether the strip may show, creates the OneBoxView on first
 * need and hands the boxes to preloadBoxCards. That method builds card requests and picks one of
 * two preload paths, and both paths then push the boxes into the view with the conversation's
 * current fold flag. A local broadcast receiver is registered in the constructor and unregistered
 * in onDestroy; it relays configuration changes and box removal or failure to the view. Fold
 * changes reported by the view flow back through oneBoxChangeListener into the conversation's fold
 * flag.
 */
package com.alibaba.android.dingtalkim.chatcontext.ui.onebox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardLoadListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.chatcontext.object.ChatContextUpdateDetailObject;
import com.alibaba.android.dingtalkim.chatcontext.object.ChatContextUpdateObject;
import com.alibaba.android.dingtalkim.chatcontext.object.TopInteractionBoxCardObject;
import com.alibaba.android.dingtalkim.chatcontext.object.TopInteractionBoxObject;
import com.alibaba.android.dingtalkim.chatcontext.ui.BaseTopMenuManager;
import com.alibaba.android.dingtalkim.chatcontext.ui.TopMenuListener;
import com.alibaba.android.dingtalkim.chatcontext.ui.onebox.holder.OneBoxCardHolder;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.plugin.host.IChatMsgHost;
import com.alibaba.android.dingtalkim.plugin.host.IOneBoxHost;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.wukong.NoProgressCallback;
import com.alibaba.wukong.OnceTimeoutCallback;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.CardPreloadItem;
import unnamed.CardFeatureFlags;
import unnamed.CardRequestFactory;
import unnamed.CardViewIds;
import unnamed.CollectionUtils5;
import unnamed.ConversationFoldUtils;
import unnamed.DrawableUtils;
import unnamed.ImGrayUtil;
import unnamed.ImLogger;
import unnamed.InteractiveCardDataCenter;
import unnamed.PreloadTracker;
import unnamed.WaveCardController;

public class TopMenuOneBoxManager extends BaseTopMenuManager<Collection<TopInteractionBoxObject>> {

    /**
     * Created by the first updateBoxes call that passes every gate and null until then, so every
     * method and callback that uses it checks for null first.
     */
    @Nullable
    public OneBoxView oneBoxView;

    /**
     * May be null; it is only used to report the divider colour once the strip is about to show.
     */
    @Nullable
    public final TopMenuListener topMenuListener;

    public TopMenuOneBoxManager(@NonNull IChatMsgHost chatMsgHost,
                                @NonNull IOneBoxHost oneBoxHost,
                                @Nullable TopMenuListener listener) {
        super(chatMsgHost, oneBoxHost);
        topMenuListener = listener;
        // broadcastReceiver is set by a field initializer, which runs before this constructor
        // body, so it is not null here even though it is declared further down. The three actions
        // added here are exactly the ones the receiver branches on, and onDestroy must unregister
        // it.
        IntentFilter intentFilter = new IntentFilter("intent_action_broadcast_configuration_changed");
        intentFilter.addAction("action_one_box_exception");
        intentFilter.addAction("intent_action_one_box_removed");
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Maps a view status onto the conversation's fold flag. With needApply false nothing happens,
     * which is how hide() leaves the flag untouched. FULLY_UNFOLD sets the flag to true only when
     * it is not already set, FOLD clears it only when it is set, and any other status leaves it
     * alone.
     */
    public final void applyFoldStatus(OneBoxStatus status, boolean needApply) {
        if (!needApply) {
            return;
        }
        Conversation conversation = chatMsgHost.getConversation();
        switch (status) {
            case FULLY_UNFOLD:
                if (ConversationFoldUtils.isFolded(conversation)) {
                    break;
                }
                ConversationFoldUtils.setFolded(conversation, true);
                break;
            case FOLD:
                if (ConversationFoldUtils.isFolded(conversation)) {
                    ConversationFoldUtils.setFolded(conversation, false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Forwards each status reported by the view with needApply true, so changes made in the view
     * reach the conversation. It is added on each updateBoxes that reaches the view and removed in
     * onDestroy.
     */
    public final OneBoxView.OneBoxChangeListener oneBoxChangeListener = new OneBoxView.OneBoxChangeListener() {
        @Override
        public void onChange(OneBoxStatus status) {
            applyFoldStatus(status, true);
        }
    };

    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the view has been created are dropped.
            if (null == intent || null == oneBoxView) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, "intent_action_broadcast_configuration_changed")) {
                LifecycleMonitor lifecycle = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
                // Configuration changes reach the view only while the app is in the foreground and
                // ChatMsgActivity is the top activity; in the background the change is only
                // logged.
                if (lifecycle.isBackgroundCompat()) {
                    ImLogger.debug("TopMenuOneBoxManager", "app is background.");
                }
                else {
                    if (lifecycle.getForegroundTopActivity() instanceof ChatMsgActivity) {
                        oneBoxView.onConfigurationChanged();
                    }
                }
            }
            else if (TextUtils.equals(action, "action_one_box_exception")
                    || TextUtils.equals(action, "intent_action_one_box_removed")) {
                // exit one box
                String boxId = intent.getStringExtra("boxId");
                // With the fail-retry switch on, the view gets the first chance to deal with the
                // box. Only when it returns false, or the switch is off, is the box removed, and
                // removing the last box hides the whole strip.
                boolean isHandled = false;
                if (ImGrayUtil.isOneBoxFailRetryEnabled()) {
                    isHandled = oneBoxView.handleException(boxId);
                }
                if (!isHandled) {
                    oneBoxView.removeBox(boxId);
                    if (oneBoxView.isEmpty()) {
                        // hide when view empty.
                        hide();
                    }
                }
            }
        }
    };

    @Override
    public void refresh() {
        if (oneBoxView != null) {
            oneBoxView.refresh();
        }
    }

    @Override
    public void hide() {
        if (oneBoxView != null) {
            oneBoxView.setVisibility(View.GONE);
            // needApply is false here, so the fold flag keeps its value while the strip is hidden.
            applyFoldStatus(OneBoxStatus.FOLD, false);
        }
    }

    @Override
    public int getType() {
        return CardViewIds.new_top_menu;
    }

    @Override
    public boolean isExpanded() {
        if (null != oneBoxView) {
            // Any status other than FOLD, FULLY_UNFOLD included, counts as expanded; before the
            // view exists the base class decides.
            return oneBoxView.getOneBoxStatus() != OneBoxStatus.FOLD;
        }
        else {
            return super.isExpanded();
        }
    }

    @Override
    public void updateBoxes(Collection<TopInteractionBoxObject> boxes) {
        // Each gate from here on hides the strip and stops: no boxes, the host already showing a
        // one box, no top interaction detail in either the group or the private context object, or
        // a detail that exists but does not ask for a one box.
        if (CollectionUtils5.isEmpty(boxes)) {
            hide();
            return;
        }

        if (this.oneBoxHost.isShowOneBox()) {
            hide();
            return;
        }

        ChatContextUpdateObject chatContextUpdateObject =
                ChatContextUpdateObject.getObject(chatMsgHost.getConversation());
        ChatContextUpdateObject chatContextUpdateObjectInPrivate =
                ChatContextUpdateObject.getPrivateObject(chatMsgHost.getConversation());

        ChatContextUpdateDetailObject object = null;
        if (null != chatContextUpdateObject) {
            object = chatContextUpdateObject.topInteractionObject;
        }

        ChatContextUpdateDetailObject objectInPrivate = null;
        if (null != chatContextUpdateObjectInPrivate) {
            objectInPrivate = chatContextUpdateObjectInPrivate.topInteractionObject;
        }
        if (null == object && null == objectInPrivate) {
            hide();
            return;
        }

        // For example, a group detail whose isShowOneBox() returns true plus no private detail
        // gives false and false, so the code goes on to show the strip; if any detail that is
        // present returns false, the strip is hidden.
        boolean hasTopInteraction = null != object && !object.isShowOneBox();
        boolean hasTopInteractionInPrivate = null != objectInPrivate && !objectInPrivate.isShowOneBox();
        if (hasTopInteraction || hasTopInteractionInPrivate) {
            hide();
            return;
        }

        if (null == oneBoxView) {
            View root = createView();
            oneBoxView = (OneBoxView)root;
        }

        // Covers createView() returning null; nothing is shown and the next updateBoxes call tries
        // to create the view again.
        if (oneBoxView == null) {
            return;
        }

        oneBoxView.addChangeListener(oneBoxChangeListener);
        oneBoxView.setConversation(chatMsgHost.getConversation());

        // update divider color when new box is shown
        if (null != topMenuListener) {
            // The colour is read from the view's context, so it follows the theme the view was
            // created with.
            topMenuListener.onDividerColorChanged(DrawableUtils.getDividerColor(oneBoxView.getContext()));
        }

        // The view is not filled here; the preload callbacks call oneBoxView.updateBoxes once card
        // data has loaded or failed.
        preloadBoxCards(boxes);
    }

    /**
     * Card platform path. A non-null listItems selects the V2 preload, which also carries render
     * context for each card; otherwise the plain requests are sent. Success and failure both fill
     * the view with the boxes, so a failed preload still shows them, and the tracker records the
     * request count under database or fail.
     */
    public final void preloadCardsWithListener(
        final Collection<TopInteractionBoxObject> boxes,
        final List<CardRequestObject> requests,
        List<CardPreloadItem> listItems) {
        PreloadTracker.getInstance().start("onebox");
        final long startTime = System.currentTimeMillis();
        CardLoadListener listener = new CardLoadListener() {
            // Captured when the listener is built, so the fold flag is read from the conversation
            // the host held at preload time.
            final Conversation conversation = chatMsgHost.getConversation();
            @Override
            public void onLoaded(int loadType) {
                ImLogger.info("TopMenuOneBoxManager", "one box card pre load end, cost time:",
                    String.valueOf(System.currentTimeMillis() - startTime),
                    ", size:", requests.size());
                if (oneBoxView != null) {
                    oneBoxView.updateBoxes(boxes, ConversationFoldUtils.isFolded(conversation));
                }
                PreloadTracker.getInstance().record("onebox", "database", requests.size());
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                ImLogger.error("TopMenuOneBoxManager",
                    "preload() error, code time:", errorCode,
                    ", message:", errorMsg);
                if (oneBoxView != null) {
                    oneBoxView.updateBoxes(boxes, ConversationFoldUtils.isFolded(conversation));
                }
                PreloadTracker.getInstance().record("onebox", "fail", requests.size());
            }
        };
        if (listItems != null) {
            WaveCardController.preLoadCardsV2(listItems, listener);
        } else {
            WaveCardController.preLoadCards(requests, listener);
        }
    }

    /**
     * Path used when the card platform flag is off. As on the listener path, success and exception
     * both fill the view, but here the fold flag is read from the host's conversation when the
     * callback runs.
     */
    public final void preloadCardsOnline(final Collection<TopInteractionBoxObject> boxes,
                                    final List<CardRequestObject> requests) {
        PreloadTracker.getInstance().start("onebox");
        final long startTime = System.currentTimeMillis();
        InteractiveCardDataCenter.getInstance().preloadCards(
                requests,
                new OnceTimeoutCallback<Integer>(1 * 1000, new NoProgressCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        ImLogger
                                .info("TopMenuOneBoxManager", "one box card pre load success:" + integer + ", cost time:",
                                        String.valueOf(System.currentTimeMillis() - startTime),
                                        ", size:", requests.size());
                        if (oneBoxView != null) {
                            oneBoxView.updateBoxes(boxes,
                                ConversationFoldUtils.isFolded(chatMsgHost.getConversation()));
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        ImLogger.error("TopMenuOneBoxManager", "one box card pre load error, code:", code, ", message:",
                                reason);
                        if (oneBoxView != null) {
                            oneBoxView.updateBoxes(boxes,
                                ConversationFoldUtils.isFolded(chatMsgHost.getConversation()));
                        }
                    }
                }));
    }

    /**
     * Builds one CardRequestObject per usable box and skips null boxes and boxes without boxData.
     * For example, three boxes of which one is null and one lacks boxData give a single request.
     * msgId is sent as a decimal string. With the card-data switch on, each request is paired with
     * a CardPreloadItem that holds the render context; otherwise listItems stays null.
     */
    public final void preloadBoxCards(final Collection<TopInteractionBoxObject> boxes) {
        List<CardRequestObject> requests = new ArrayList<>();
        boolean cardDataOptEnabled = ImGrayUtil.isGetCardDataOptEnabled();
        List<CardPreloadItem> listItems = null;
        if (cardDataOptEnabled) {
            listItems = new ArrayList<>();
        }
        for (TopInteractionBoxObject box : boxes) {
            if (box == null) {
                continue;
            }
            TopInteractionBoxCardObject boxCard = box.boxData;
            if (boxCard == null) {
                // one box data is null.
                continue;
            }
            CardRequestObject requestObject = CardRequestFactory.create(boxCard.cardInstanceId, box.cid,
                    box.boxId, boxCard.distributePlatform, Long.toString(boxCard.msgId));
            requests.add(requestObject);
            if (cardDataOptEnabled) {
                CardPreloadItem item = new CardPreloadItem();
                item.requestObject = requestObject;
                item.extraJson = OneBoxCardHolder.buildRenderContext(box.cid, box.boxId, box.boxData);
                listItems.add(item);
            }
        }
        // load cards data.
        ImLogger.debug("TopMenuOneBoxManager", "one box card pre load start...");
        // The same platform flag is checked again in onDestroy to decide whether a CardController
        // has to be disposed.
        if (CardFeatureFlags.isPlatformEnabled()) {
            preloadCardsWithListener(boxes, requests, listItems);
        } else {
            preloadCardsOnline(boxes, requests);
        }
    }

    /**
     * Teardown mirrors setup. With the platform flag off, the controller keyed on im_one_box and
     * the activity is disposed. The change listener is then detached, and the receiver registered
     * in the constructor is removed so that broadcasts stop reaching a destroyed screen. The base
     * class runs last.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        if (!CardFeatureFlags.isPlatformEnabled()) {
            String cardControllerKey = ConversationUtils.buildControllerKey("im_one_box", chatMsgHost.getActivity());
            CardController.disposeController(cardControllerKey);
        }
        if (null != oneBoxView) {
            oneBoxView.removeChangeListener(oneBoxChangeListener);
        }

        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).unregisterReceiver(broadcastReceiver);

        super.onDestroy(lifecycleOwner);
    }
}
