package com.alibaba.android.dingtalkim.adapters;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.rimet.R;

/** The row of a picture that the user sent: on the right, without the sticker guide. */
public class UserPictureToViewHolder extends UserPictureViewHolder {
    public UserPictureToViewHolder() {
        super(true);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.chatting_item_picture;
    }

    @Override
    public void bindCardView(View view) {
        ((LinearLayout) imageLayout).setGravity(Gravity.END);
    }
}
