package com.alibaba.android.dingtalkim.models;

import android.view.View;

import com.alibaba.android.dingtalkim.chat.screenshot.MultiInputProcessQueue;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BitmapUtils;
import unnamed.Screenshot;

/**
 * The messages picked in the chat's multi-select mode, with the height of their rows; each pick
 * queues a picture of its row for the long screenshot, and dropping the pick drops the picture.
 */
public class MessagesSelectManager {
    /** The tallest long screenshot, in pixels. */
    public static final int MAX_SCREENSHOT_HEIGHT = 16384;

    private final Map<Message, Integer> selected = new LinkedHashMap<>();
    private final Map<Message, Screenshot> screenshots = new HashMap<>();
    private final MultiInputProcessQueue<Screenshot> screenshotQueue = new MultiInputProcessQueue<>();

    /** Picks the message shown in the row, or drops it when it was picked. */
    public void toggle(Message message, View row) {
        if (selected.remove(message) == null) {
            selected.put(message, row.getHeight());
            Screenshot screenshot = new Screenshot(BitmapUtils.createBitmap(row), row.getBackground());
            screenshots.put(message, screenshot);
            screenshotQueue.add(screenshot);
        } else {
            screenshotQueue.remove(screenshots.remove(message));
        }
    }

    public List<Message> getSelectedMessages() {
        return new ArrayList<>(selected.keySet());
    }

    /** The height of the picked rows together. */
    public int getContentHeight() {
        int height = 0;
        for (int rowHeight : selected.values()) {
            height += rowHeight;
        }
        return height;
    }

    public int getMaxScreenshotHeight() {
        return MAX_SCREENSHOT_HEIGHT;
    }

    public MultiInputProcessQueue<Screenshot> getScreenshotQueue() {
        return screenshotQueue;
    }

    /** Drops all picks, e.g. once an action has run on them. */
    public void clear() {
        selected.clear();
        screenshots.clear();
        screenshotQueue.clear();
    }
}
