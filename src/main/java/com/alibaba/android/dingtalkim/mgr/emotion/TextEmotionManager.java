/*
 * Turns each entry of a string array resource into a TextEmotionObject, keeping the order of the
 * array.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import android.content.res.Resources;

import com.alibaba.android.dingtalkim.topic.object.TextEmotionObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;

/** The text emotions of the quick-reaction row: the app's own ("name|text|style" in the array dt_im_text_emotions). */
public final class TextEmotionManager {
    private static final TextEmotionManager INSTANCE = new TextEmotionManager();

    private TextEmotionManager() {
    }

    public static TextEmotionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the resource again and returns a new list on every call; nothing is cached.
     */
    public List<TextEmotionObject> getTextEmotions() {
        Resources resources = AppContextHolder.getInstance().getContext().getResources();
        List<TextEmotionObject> emotions = new ArrayList<>();
        for (String item : resources.getStringArray(com.alibaba.android.rimet.R.array.dt_im_text_emotions)) {
            // The pipe is escaped because split takes a regex; an entry with fewer than three
            // parts throws ArrayIndexOutOfBoundsException, and a non-numeric third part throws
            // NumberFormatException.
            String[] parts = item.split("\\|");
            emotions.add(new TextEmotionObject(parts[0], parts[1], Integer.parseInt(parts[2])));
        }
        return emotions;
    }
}
