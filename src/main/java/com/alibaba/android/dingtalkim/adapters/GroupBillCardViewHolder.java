package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Message;

/**
 * The chat row of a group bill message, on its sender's side: the card of the base holder (the
 * bill's name, a tap opening the bill's page), with no views of its own.
 */
public class GroupBillCardViewHolder extends GroupBillViewHolder {

    public GroupBillCardViewHolder(boolean fromMine) {
        super(fromMine);
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.chatting_item_group_bill;
    }

    @Override
    public void initViews(View rootView) {
    }

    @Override
    public void bindContent(Activity activity, Message message, int position) {
    }
}
