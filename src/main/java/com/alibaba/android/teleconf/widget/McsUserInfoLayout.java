/*
 * Stacks a square avatar over a centred white name in a vertical, horizontally centred layout.
 * setUser fills both from a user, or blanks them when the user is null.
 */
package com.alibaba.android.teleconf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;

/** The person on the other side of a call: the avatar over the name. */
public class McsUserInfoLayout extends LinearLayout {
    public final AvatarImageView avatarView;
    public final TextView nameView;

    public McsUserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 72 dp in pixels, so 216 px at density 3.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        avatarView = new AvatarImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextSize(20f);
        nameView.setTextColor(0xFFFFFFFF);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView);
    }

    public void setUser(McsUserInfo user) {
        if (user == null) {
            nameView.setText("");
            // INVISIBLE rather than GONE keeps the avatar's space, so the name does not move when
            // a user is set later.
            avatarView.setVisibility(INVISIBLE);
            return;
        }
        avatarView.setVisibility(VISIBLE);
        nameView.setText(user.getNick());
        avatarView.showAvatar(user.getNick(), user.getAvatar());
    }
}
