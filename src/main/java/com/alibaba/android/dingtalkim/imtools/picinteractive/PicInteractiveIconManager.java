package com.alibaba.android.dingtalkim.imtools.picinteractive;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

/** The extra action that a picture of the chat offers (an icon on it); none is defined yet. */
public class PicInteractiveIconManager {
    /** An icon (a drawable, or the link of one) and what a tap on it does. */
    public static class IconAction {
        public int iconRes;
        public String iconUrl;
        public View.OnClickListener clickListener;
    }

    /** The picture's action, or null for none. */
    public IconAction getIconAction(Message message, Activity activity) {
        return null;
    }
}
