/*
 * Sets up the older cell layout for a space attachment sent by the current user. It uses the
 * outgoing style and a layout chosen by an option flag. initExtraViews creates a SpaceCardBinder
 * and then a SpaceCardHelper built on the binder's views. bindSpaceExtra binds the card, then, for
 * a non-null message, fills the helper, rounds the preview image and styles the card and its
 * container. updateLayout also refreshes the base layout.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wukong.im.Message;

import unnamed.ImChatCardDrawables;
import unnamed.ChatLayoutStyles;
import unnamed.ResourceUtils;
import unnamed.ChatItemLayouts;
import unnamed.DrawableUtils;
import unnamed.MessageStatusFlags;
import unnamed.ChatResIds;
import unnamed.ViewBackgroundUtils;
import unnamed.SpaceCardHelper;
import unnamed.ImGrayUtil;

/**
 * 空间附件（本人发送）消息cell布局代理对象（老版本）
 */
public class UserSpaceToViewHolderV2 extends UserSpaceViewHolderV2 {

    public SpaceCardBinder cardBinder;
    /**
     * Built from the binder's primary and secondary views, so it depends on cardBinder having been
     * created first.
     */
    public SpaceCardHelper cardHelper;

    public UserSpaceToViewHolderV2() {
        super(true);
    }

    @Override
    public void clearPendingFlag(@NonNull MessageStatusFlags om) {
        om.pending = false;
    }

    @Override
    public int getLayoutStyle() {
        return ChatLayoutStyles.toStyle();
    }

    @Override
    public int getItemLayoutRes() {
        // The option flag selects the v3 outgoing layout, otherwise v2.
        return ImGrayUtil.isReplyWhiteList500Or501Enabled()
                ? ChatItemLayouts.chatting_item_to_space_file_v3
                : ChatItemLayouts.chatting_item_to_space_file_v2;
    }

    @Override
    public void initExtraViews(View baseView) {
        cardBinder = SpaceCardBinder.create(baseView, cardStyle);
        // Must follow the binder creation on the line above, because it reads cardBinder's views.
        cardHelper = new SpaceCardHelper(context, cardContainer, cardBinder.primaryView, cardBinder.secondaryView);
    }

    @Override
    public void bindSpaceExtra(Activity activity, Message message, int position) {
        // Runs before the null check, so the binder also receives a null message.
        cardBinder.bind(activity, message, bindOptions);

        // A null message skips the helper, the preview shape and the background styling.
        if (message == null) {
            return;
        }
        // Fills the helper with the message and the base spaceDo, then refreshes it.
        cardHelper.bind(context, message, spaceDo);
        cardHelper.refresh();

        int cardCorner = ChatResIds.im_chat_card_bg_radius;
        // Rounds the preview image with the file overlay drawable and the card corner radius,
        // inside cardView.
        ViewBackgroundUtils.applyRoundShape(previewContentImage, ResourceUtils.getDrawable(ImChatCardDrawables.im_chat_file_preview_overlay), cardView, ResourceUtils.getDimension(cardCorner));

        ViewBackgroundUtils.setForeground(cardView, ImChatCardDrawables.fg_im_chat_card_view);
        // containerLayout may be absent, so the card background is only applied when it exists.
        if (containerLayout != null) {
            containerLayout.setBackgroundResource(DrawableUtils.getCardBackgroundRes());
        }
    }

    @Override
    public void updateLayout() {
        super.updateLayout();
        // Runs refreshLayout after the base update.
        refreshLayout();
    }

    @Override
    public void initViews(Activity activity, View baseView) {
        super.initViews(activity, baseView);
    }
}
