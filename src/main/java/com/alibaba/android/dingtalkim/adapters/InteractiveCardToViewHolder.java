/*
 * Renders interactive cards in messages the current user sent, where fromMine is true. findViews
 * builds a CardContentHolder from the inflated view and cardPayload, and each onBindMessage hands
 * the message and cardPosition to that holder. Layout choice follows the same two flags as the
 * other card holders.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wukong.im.Message;

import unnamed.CardLayouts;
import unnamed.ChatItemLayouts;
import unnamed.ChatResIds;
import unnamed.ImGrayUtil;

public class InteractiveCardToViewHolder extends InteractiveCardViewHolder {

    /**
     * The field stays null until findViews runs, so onBindMessage depends on findViews having been
     * called first for this holder.
     */
    public CardContentHolder cardRenderer;

    @Override
    public int getCardLayoutId() {
        if (useNewCardLayout) {
            return ImGrayUtil.isReplyWhiteListAnyEnabled()
                    ? ChatItemLayouts.chatting_item_to_card_opt_v2
                    : ChatItemLayouts.chatting_item_to_card_opt;
        }
        return ImGrayUtil.isReplyWhiteListAnyEnabled()
                ? ChatItemLayouts.chatting_item_to_interactive_card_v2
                : ChatItemLayouts.chatting_item_to_interactive_card;
    }

    public InteractiveCardToViewHolder() {
        super(true);
    }

    @Override
    public void findViews(View convertView) {
        // The content holder is built from the inherited cardPayload as it stands when the views
        // are found.
        cardRenderer = CardContentHolder.create(convertView, cardPayload);
    }

    @Override
    public void onBindMessage(Activity activity, Message message, int position) {
        cardRenderer.bind(activity, message, cardPosition);
    }

    @Override
    public int getLayoutWidth(@NonNull Context activity) {
        // The width is the same fixed dimension resource the received-card holder uses.
        return activity.getResources().getDimensionPixelOffset(
                ChatResIds.im_md_content_width);
    }

    @Override
    public int getFallbackLayoutResId() {
        return CardLayouts.getToLayout();
    }
}
