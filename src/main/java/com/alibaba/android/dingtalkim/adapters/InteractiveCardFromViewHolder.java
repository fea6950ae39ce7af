/*
 * Renders interactive cards in messages received from other users, where fromMine is false. The
 * constructor creates a card factory. Two flags pick one of four layouts, and bindCardView draws
 * the card through the given renderer. Binding a message and clicking the card do nothing here.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wukong.im.Message;

import unnamed.CardFactory;
import unnamed.CardLayouts;
import unnamed.CardRenderer;
import unnamed.CardViewUtils;
import unnamed.ChatItemLayouts;
import unnamed.ChatResIds;
import unnamed.ImGrayUtil;

public class InteractiveCardFromViewHolder extends InteractiveCardViewHolder
        implements View.OnClickListener {
    public InteractiveCardFromViewHolder() {
        super(false);
        // Each holder gets its own factory from the shared CardFactory.INSTANCE.
        cardFactory = CardFactory.INSTANCE.create();
    }

    @Override
    public int getCardLayoutId() {
        // useNewCardLayout picks the optimized family of layouts, and the reply white-list flag
        // picks the v2 variant within that family, for four possible layouts.
        if (useNewCardLayout) {
            return ImGrayUtil.isReplyWhiteListAnyEnabled() ? ChatItemLayouts.chatting_item_from_card_opt_v2 :
                    ChatItemLayouts.chatting_item_from_card_opt;
        }
        return ImGrayUtil.isReplyWhiteListAnyEnabled() ? ChatItemLayouts.im_chatting_item_from_interactive_card_v2 : ChatItemLayouts.im_chatting_item_from_interactive_card;
    }

    @Override
    public void findViews(View convertView) {
        CardViewUtils.setUp(cardView);
    }

    @Override
    public void onBindMessage(Activity activity, Message message, int position) {
    }

    @Override
    public void bindCardView(@NonNull CardRenderer cardRender, Activity activity,
                             Message message) {
        // The group-top state is read from whether unknownView is currently visible; a missing
        // view counts as not visible.
        boolean isGroupTop = unknownView != null && unknownView.getVisibility() == View.VISIBLE;

        // The final argument is true unless the unknown view is showing.
        cardRender.render(activity, message, getCardMode(), cardInfo, !isGroupTop);
    }

    @Override
    public int getLayoutWidth(@NonNull Context activity) {
        // Width comes from a fixed dimension resource in pixels, not from the screen size.
        return activity.getResources().getDimensionPixelOffset(
                ChatResIds.im_md_content_width);
    }

    @Override
    public int getFallbackLayoutResId() {
        return CardLayouts.getFromLayout();
    }

    @Override
    public void onClick(View v) {
        // No click handling for incoming cards.
    }
}
