/*
 * Sets up the older cell layout for a space link card sent by the current user. It passes true to
 * the base constructor and uses the outgoing style and the v2 outgoing layout. It creates a
 * SpaceCardBinder when extra views are initialised and reuses it for each bind. It also clears the
 * pending flag.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wukong.im.Message;

import unnamed.ChatLayoutStyles;
import unnamed.ChatItemLayouts;
import unnamed.MessageStatusFlags;

/**
 * 空间链接（本人发送）卡片消息cell布局代理对象（老版本）
 */
public class UserSpaceLinkToViewHolderV2 extends UserSpaceViewHolderV2 {

    /**
     * Assigned in initExtraViews; bindSpaceExtra uses it without a null check, so initExtraViews
     * must run before any bind.
     */
    public SpaceCardBinder cardBinder;

    public UserSpaceLinkToViewHolderV2() {
        super(true);
    }

    /**
     * Outgoing link cards drop the pending state by setting the flag to false on the given status
     * object.
     */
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
        return ChatItemLayouts.chatting_item_to_space_file_v2;
    }

    @Override
    public void initExtraViews(View baseView) {
        // The binder keeps the views found under baseView and the base cardStyle, and each later
        // bind reuses them.
        cardBinder = SpaceCardBinder.create(baseView, cardStyle);
    }

    @Override
    public void bindSpaceExtra(Activity activity, Message message, int position) {
        // 绑定卡片布局
        cardBinder.bind(activity, message, bindOptions);
    }
}
