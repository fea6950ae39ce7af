/*
 * Renders interactive card messages in the chat list on top of the base card holder. Binding first
 * shows the card container, and when the fold-opt switch is on it sizes the card from the
 * activity's max width. It then hands rendering to the superclass, and switches to an
 * unknown-message view when the message id is already marked rendered. Render errors with code
 * 12000 can arrive on any thread; they are posted to the main handler, which clears that mark and
 * shows the unknown view. When layoutStyle is enabled, width and height helpers shrink the card by
 * 24 units and scale its height to match.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.models.UnknownMsgV2Object;
import com.alibaba.android.dingtalkim.views.unknowview.FromUnknownView;
import com.alibaba.android.dingtalkim.views.unknowview.ToUnknownView;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.Map;

import unnamed.CardFeatureSwitch;
import unnamed.CardMessageManager;
import unnamed.CardRenderManager;
import unnamed.CardRenderParams;
import unnamed.DrawableUtils;
import unnamed.CardViewIds;
import unnamed.ImLogger;
import unnamed.ImLogger2;
import unnamed.JsonUtils2;
import unnamed.MainHandler3;
import unnamed.StringUtils4;
import unnamed.ViewUtils;
import unnamed.WaveCardController;
import unnamed.DimenConst;
import unnamed.ImSwitchUtils;

public abstract class InteractiveCardViewHolder extends BaseCardViewHolder {
    /**
     * Read once from the feature switch when the holder is built; when true, setCardWidth skips
     * the base width logic entirely.
     */
    public boolean useWideLayout = CardFeatureSwitch.isWideLayoutEnabled();

    public InteractiveCardViewHolder(boolean isSelf) {
        super(isSelf);
    }

    @Override
    public void setCardWidth(float width) {
        // In wide mode only a fixed positive layout width is rewritten; MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) stay as they are. Because getLayoutWidth returns -2 here, a card laid
        // out at 600 is switched to wrap content, and later calls leave it alone since the width
        // is no longer above 0.
        if (useWideLayout) {
            if (cardWidth != width) {
                cardWidth = width;
                if (cardView != null) {
                    ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                    if (layoutParams != null && layoutParams.width > 0) {
                        int newWidth = getLayoutWidth(cardView.getContext());
                        if (layoutParams.width != newWidth) {
                            layoutParams.width = newWidth;
                            cardView.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            // Returning here keeps the superclass from applying its own width on top of the wide
            // layout.
            return;
        }
        super.setCardWidth(width);
    }

    @Override
    public void updateCardBackground() {
        super.updateCardBackground();
        // Without the fold-opt switch the base background is left as is.
        if (!ImSwitchUtils.isInteractiveCardFoldOptEnabled()) {
            return;
        }
        // The new layout pads the card container itself; the old layout pads a parent looked up by
        // id.
        View cardExpandContainer = useNewCardLayout ? cardContainer : rootView.findViewById(CardViewIds.card_view_container_parent);
        if (cardExpandContainer == null) {
            return;
        }

        LayoutStyle style = layoutStyle;
        // Same test as hasCardBackground: an enabled style gets a bubble background, padding on
        // the top and sides only (bottom 0) and long-click. Otherwise all three are cleared so a
        // recycled holder does not keep them.
        if (style != null && style.isEnabled()) {
            ViewCompat.setBackground(cardView, DrawableUtils.getCardBackground(getActivity(), isSelf, false));
            if (useNewCardLayout) {
                ViewUtils.setPadding(cardExpandContainer, DimenConst.cardPadding, DimenConst.cardPadding, DimenConst.cardPadding, 0);
            } else {
                cardExpandContainer.setPadding(DimenConst.cardPadding, DimenConst.cardPadding, DimenConst.cardPadding, 0);
            }
            cardView.setLongClickable(true);
        } else {
            ViewCompat.setBackground(cardView, null);
            if (useNewCardLayout) {
                ViewUtils.setPadding(cardExpandContainer, 0, 0, 0, 0);
            } else {
                cardExpandContainer.setPadding(0, 0, 0, 0);
            }
            cardView.setLongClickable(false);
        }
    }

    /**
     * Outgoing messages get the "to" variant and incoming ones the "from" variant.
     */
    public void createUnknownView() {
        unknownView = isSelfMessage() ? new ToUnknownView(context) : new FromUnknownView(context);
    }

    public void showUnknownView() {
        cardContainer.setVisibility(View.GONE);

        // In the new layout the unknown view is built lazily, once, and added to the card
        // container's parent so it takes the hidden card's place. Outside the new layout this
        // relies on unknownView having been set elsewhere.
        if (useNewCardLayout && unknownView == null) {
            createUnknownView();
            ViewGroup container = (ViewGroup) cardContainer.getParent();
            container.addView(unknownView);
        }
        unknownView.setVisibility(View.VISIBLE);
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }

        // A null extension leaves the unknown view visible but unbound.
        Map<String, String> extension = currentMessage.extension();
        if (extension == null) {
            ImLogger.debug("InteractiveCardViewHolder", "showUnknownView extension null");
            return;
        }
        // 解析 extension
        UnknownMsgV2Object unknownObject = JsonUtils2.parseObject(extension, UnknownMsgV2Object.class);
        // Binding needs the list as an AbsListView; for any other list type the parsed object is
        // dropped.
        if (listView instanceof AbsListView) {
            unknownView.bind(context, (AbsListView) listView, currentMessage, unknownObject);
        }
    }

    @Override
    public void bindMessage(Activity activity, Message message, int position) {
        // Visibility is reset first because holders are recycled, and a previous message may have
        // left the unknown view showing.
        cardContainer.setVisibility(View.VISIBLE);
        if (unknownView != null) {
            unknownView.setVisibility(View.GONE);
        }

        if (ImSwitchUtils.isInteractiveCardFoldOptEnabled()) {
            // The width is set before super.bindMessage so the render that follows uses the
            // narrowed width.
            setCardWidth(adjustCardWidth(getMaxWidth(activity)));
        }

        super.bindMessage(activity, message, position);

        // currentMessage is read after the superclass bind, so it refers to the message just
        // bound.
        if (currentMessage != null && CardMessageManager.getInstance().isRendered(currentMessage.messageId())) {
            showUnknownView();
        }

        // getAppId yields null for non-interactive content, and that null is passed on as is.
        CardRenderManager.instance.getRenderer().onMessageBound(getAppId(message));
    }

    @Override
    public int getCardHeightDiff() {
        // Only a render layout with exactly three children is measured: child 1 height minus child
        // 2 height, for example 120 - 40 = 80. Any other shape falls back to the base value.
        if (cardContainer != null && cardContainer.getChildCount() > 0) {
            View renderLayout = cardContainer.getChildAt(0);
            if (renderLayout instanceof ViewGroup) {
                ViewGroup renderLayoutGroup = (ViewGroup) renderLayout;
                if (renderLayoutGroup.getChildCount() == 3) {
                    View headerView = renderLayoutGroup.getChildAt(1);
                    View footerView = renderLayoutGroup.getChildAt(2);
                    if (headerView != null && footerView != null) {
                        return headerView.getHeight() - footerView.getHeight();
                    }
                }
            }
        }
        return super.getCardHeightDiff();
    }

    /**
     * Logs every error; only code 12000 on a message that is not still sending changes the UI.
     */
    @AnyThread
    @Override
    public void onException(final String uniqueId, final int errorCode, final String errorMessage, final boolean canRetry) {
        ImLogger.debug("InteractiveCardViewHolder", StringUtils4.concat("onException uniqueId = ", uniqueId, ", errorCode = ",
                String.valueOf(errorCode), ", errorMessage = ", errorMessage, ", canRetry = ", String.valueOf(canRetry)));

        // 发送中的消息不处理异常
        if (currentMessage != null && currentMessage.status() == com.alibaba.wukong.im.Message.MessageStatus.SENDING) {
            return;
        }

        // 错误码 12000 时改为展示未知消息视图
        if (currentMessage != null && 12000 == errorCode) {
            // The message is captured so the posted runnable can tell whether the holder still
            // shows it.
            final Message failedMessage = currentMessage;
            MainHandler3.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Skipped when the holder was rebound or unbound before the runnable runs.
                    if (currentMessage != failedMessage) {
                        return;
                    }
                    // The rendered mark is removed before switching views.
                    CardMessageManager.getInstance().removeRendered(currentMessage.messageId());
                    showUnknownView();
                }
            });
        }
    }

    /**
     * Only appId and widgetName are copied. A null params object, a null message or other content
     * leaves the params untouched.
     */
    @Override
    public void fillCardParams(CardRenderParams renderParams, com.alibaba.wukong.im.Message message) {
        if (renderParams == null) {
            return;
        }

        if (message == null || !(message.messageContent() instanceof MessageContent.InteractiveCardContent)) {
            return;
        }

        MessageContent.InteractiveCardContent interactiveCardContent = (MessageContent.InteractiveCardContent) message.messageContent();
        renderParams.appId = interactiveCardContent.getAppId();
        renderParams.widgetName = interactiveCardContent.getWidgetName();
    }

    @Override
    public String getAppId(com.alibaba.wukong.im.Message message) {
        return message != null && message.messageContent() instanceof MessageContent.InteractiveCardContent ?
                ((MessageContent.InteractiveCardContent) message.messageContent()).getAppId() : null;
    }

    /**
     * Returns the card id as the version, or 0 for null or non-interactive messages. A
     * non-positive id is reported with code 2201 but still returned.
     */
    @Override
    public long getCardVersion(com.alibaba.wukong.im.Message message) {
        long cardId = 0L;
        if (message != null && message.messageContent() instanceof MessageContent.InteractiveCardContent) {
            cardId = ((MessageContent.InteractiveCardContent) message.messageContent()).getCardId();

            if (cardId <= 0) {
                // 如果cardId无效，上报一下
                String msg = message.messageContent().toString();
                reportError(2201, StringUtils4.concat("[getCardIdFromMessage]cardId is invalid. id=", String.valueOf(cardId), " mid=",
                        String.valueOf(message.messageId()), " msg=", msg));
            }
        }

        return cardId;
    }

    @Override
    public float getCardHeight(Activity activity, com.alibaba.wukong.im.Message message) {
        // The base height is scaled by the width ratio, e.g. src 300, dest 276, height 200 gives
        // 200 * 276 / 300 = 184. The srcWidth > 0 check avoids dividing by zero.
        float cardHeight = super.getCardHeight(activity, message);
        if (ImSwitchUtils.isInteractiveCardFoldOptEnabled() && hasCardBackground()) {
            float srcWidth = getMaxWidth(activity);
            if (srcWidth > 0) {
                float destWidth = adjustCardWidth(srcWidth);
                cardHeight *= destWidth / srcWidth;
            }
        }
        return cardHeight;
    }

    @Override
    public float estimateCardHeight(Activity activity, com.alibaba.wukong.im.Message message) {
        if (message != null) {
            // The private extension wins; the public extension is used only when the private one
            // is empty.
            String heightString = message.privateExtension("mobileCardHeight");
            if (TextUtils.isEmpty(heightString)) {
                heightString = message.extension("mobileCardHeight");
            }
            // A missing value makes parseFloat throw as well, so both bad and absent heights are
            // logged and end at 0.
            try {
                return Float.parseFloat(heightString);
            } catch (Exception e) {
                ImLogger2.error("im", "", "[getHeightFromMessage]height invalid. " + heightString);
            }
        }
        return 0;
    }

    @Override
    public void initCardViews(Activity activity) {
        // The activity must be a DingtalkBaseActivity or the cast fails. A per-activity
        // CardController is fetched only when the activity holds no wave card controller.
        DingtalkBaseActivity dingtalkActivity = (DingtalkBaseActivity) activity;
        waveCardManager = (WaveCardController) dingtalkActivity.getProperty("interactive_wave_card_controller");
        if (waveCardManager == null) {
            cardController = CardController.getInstance(ConversationUtils.buildControllerKey("im", activity));
        }
    }

    /**
     * With a card background the width drops by 24, e.g. 320 becomes 296; otherwise it is returned
     * unchanged.
     */
    public float adjustCardWidth(float containerWidth) {
        return ImSwitchUtils.isInteractiveCardFoldOptEnabled() && hasCardBackground() ? containerWidth - 24.0F : containerWidth;
    }

    public int getLayoutWidth(@NonNull Context context) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        return -2;
    }

    public final boolean hasCardBackground() {
        return layoutStyle != null && layoutStyle.isEnabled();
    }

    @Override
    public float getDefaultCardHeight() {
        // Fixed fallback height of 300.
        return 300f;
    }
}
