/*
 * Sets up the layout for a space picture message sent by the current user. It passes true to the
 * base picture holder and uses the outgoing style and the v2 picture layout. When card views are
 * bound it creates a SpaceCardBinder. On each picture bind it fills the card if one exists, then
 * applies the same bubble shape and foreground as the incoming variant.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

import unnamed.ImChatCardDrawables;
import unnamed.ChatLayoutStyles;
import unnamed.ResourceUtils;
import unnamed.ChatItemLayouts;
import unnamed.ChatResIds;
import unnamed.ViewBackgroundUtils;

/**
 * 空间图片消息（本人发送）布局代理对象
 */
public class UserSpacePictureToViewHolder extends UserSpacePictureViewHolder {

    /**
     * Created in bindCardView, which the base initViews calls last; it stays null until then.
     */
    public SpaceCardBinder cardBinder;

    public UserSpacePictureToViewHolder() {
        super(true);
    }

    @Override
    public int getLayoutStyle() {
        return ChatLayoutStyles.toStyle();
    }

    @Override
    public int getItemLayoutRes() {
        return ChatItemLayouts.chatting_item_to_space_picture_v2;
    }

    @Override
    public void bindCardView(View baseView) {
        cardBinder = SpaceCardBinder.create(baseView, cardStyle);
    }

    @Override
    public void bindPictureContent(Activity activity, Message message) {

        // Guarded so that a bind before bindCardView has run still applies the shape and
        // foreground instead of failing.
        if (cardBinder != null) {
            cardBinder.bind(activity, message, bindOptions);
        }

        // The picture gets a bubble shape from the arrow and image background drawables, with the
        // picture corner radius, inside cardView.
        ViewBackgroundUtils.applyBubbleShape(pictureView, ResourceUtils.getDrawable(ImChatCardDrawables.im_chat_arrow_left), ResourceUtils.getDrawable(ImChatCardDrawables.im_chat_image_bg),
                cardView, ResourceUtils.getDimension(ChatResIds.im_chat_pic_corner_radius));
        ViewBackgroundUtils.setForeground(cardView, ImChatCardDrawables.fg_im_chat_card_view);
    }
}
