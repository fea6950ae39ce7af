package unnamed;

import android.content.Context;

import com.alibaba.wukong.im.Message;

/** Tracks taps on chat pictures. */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void trackImageClick(Context context, Message message) {
        CallbackWrapper.getInstance().ctrlClicked("chat_image_click");
    }

    /** Counts a tap on a message's card. */
    public static void trackClick(android.app.Activity activity, com.alibaba.wukong.im.Message message) {
        CallbackWrapper.getInstance().ctrlClicked("chat_card_click");
    }
}
