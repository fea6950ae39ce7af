package com.alibaba.android.dingtalkim.adapters;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.rimet.R;

/** The row of a picture that someone else sent: on the left, with the sticker guide. */
public class UserPictureFromViewHolder extends UserPictureViewHolder {
    public UserPictureFromViewHolder() {
        super(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.chatting_item_picture;
    }

    @Override
    public void bindCardView(View view) {
        ((LinearLayout) imageLayout).setGravity(Gravity.START);
    }
}
