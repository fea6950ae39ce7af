/*
 * Sets up the newer cell layout for a space link message sent by another user. It passes false to
 * the base constructor and selects the incoming style and the v4 incoming file layout. It adds no
 * extra views or content binding.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

import unnamed.ChatLayoutStyles;
import unnamed.ChatItemLayouts;

/**
 * 空间链接（他人发送）消息cell布局代理对象（新版本）
 */
public class UserSpaceLinkFromViewHolderV4 extends UserSpaceViewHolderV4 {

    public UserSpaceLinkFromViewHolderV4() {
        super(false);
    }

    @Override
    public int getLayoutStyle() {
        return ChatLayoutStyles.fromStyle();
    }

    @Override
    public int getItemLayoutRes() {
        return ChatItemLayouts.chatting_item_from_space_file_v4;
    }

    /**
     * Left empty, so fillContent binds nothing beyond what the base class does.
     */
    @Override
    public void bindView(View baseView) {
    }

    @Override
    public void fillContent(Activity activity, Message message, int position) {
    }
}
