/*
 * Sets up the layout for a space picture message sent by another user. It passes false to the base
 * picture holder and picks the incoming style and the v2 picture layout. It creates no card
 * binder. After each bind it gives the picture a bubble shape and gives the card view a foreground
 * overlay.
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
 * 空间图片消息（对方发送）布局代理对象
 */
public class UserSpacePictureFromViewHolder extends UserSpacePictureViewHolder {

    public UserSpacePictureFromViewHolder() {
        super(false);
    }

    @Override
    public int getLayoutStyle() {
        return ChatLayoutStyles.fromStyle();
    }

    @Override
    public int getItemLayoutRes() {
        return ChatItemLayouts.chatting_item_from_space_picture_v2;
    }

    /**
     * Incoming pictures have no card section, so no binder is created here.
     */
    @Override
    public void bindCardView(View baseView) {
    }

    @Override
    public void bindPictureContent(Activity activity, Message message) {
        // Clips the picture to a bubble shape built from the left-arrow and image background
        // drawables, with the picture corner radius, inside cardView.
        ViewBackgroundUtils.applyBubbleShape(pictureView, ResourceUtils.getDrawable(ImChatCardDrawables.im_chat_arrow_left), ResourceUtils.getDrawable(ImChatCardDrawables.im_chat_image_bg),
                cardView, ResourceUtils.getDimension(ChatResIds.im_chat_pic_corner_radius));
        // Applies the card foreground drawable to cardView.
        ViewBackgroundUtils.setForeground(cardView, ImChatCardDrawables.fg_im_chat_card_view);
    }
}
