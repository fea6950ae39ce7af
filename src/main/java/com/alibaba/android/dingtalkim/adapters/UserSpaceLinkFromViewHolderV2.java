/*
 * Sets up the older cell layout for a space link message sent by another user. It passes false to
 * the base constructor and picks the incoming style and the v2 incoming file layout. Both
 * extra-view hooks are left empty.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

import unnamed.ChatLayoutStyles;
import unnamed.ChatItemLayouts;

/**
 * 空间链接（他人发送）消息cell布局代理对象（老版本）
 */
public class UserSpaceLinkFromViewHolderV2 extends UserSpaceViewHolderV2 {

    public UserSpaceLinkFromViewHolderV2() {
        super(false);
    }

    @Override
    public int getLayoutStyle() {
        return ChatLayoutStyles.fromStyle();
    }

    @Override
    public int getItemLayoutRes() {
        return ChatItemLayouts.chatting_item_from_space_file_v2;
    }

    /**
     * No card binder is created for incoming links, so bindSpaceExtra has nothing to bind.
     */
    @Override
    public void initExtraViews(View baseView) {
    }

    @Override
    public void bindSpaceExtra(Activity activity, Message message, int position) {
    }
}
