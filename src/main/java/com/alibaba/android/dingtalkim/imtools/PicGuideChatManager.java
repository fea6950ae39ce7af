package com.alibaba.android.dingtalkim.imtools;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import unnamed.PreferenceStore;

/**
 * The guide under a received sticker ("add it to your stickers"): shown on the first sticker that
 * someone else sent, once, until the user saw it.
 */
public final class PicGuideChatManager {
    private static final PicGuideChatManager INSTANCE = new PicGuideChatManager();
    private static final String SHOWN_KEY = "pic_guide_emotion_shown";

    /** The row that can show the guide. */
    public interface EmotionGuideChatListener {
        TextView onInitGuideTextView();
    }

    private PicGuideChatManager() {
    }

    public static PicGuideChatManager getInstance() {
        return INSTANCE;
    }

    public void showGuide(Activity activity, TextView current, Message message, EmotionGuideChatListener row, Object bubbleStyle) {
        boolean sticker = message != null && message.messageContent() instanceof MessageContent.ImageContent
                && message.extension("e_id") != null;
        if (!sticker || PreferenceStore.getBoolean(SHOWN_KEY, false)) {
            if (current != null) {
                current.setVisibility(android.view.View.GONE);
            }
            return;
        }
        TextView guide = row.onInitGuideTextView();
        if (guide != null) {
            guide.setVisibility(android.view.View.VISIBLE);
            PreferenceStore.putBoolean(SHOWN_KEY, true);
        }
    }
}
