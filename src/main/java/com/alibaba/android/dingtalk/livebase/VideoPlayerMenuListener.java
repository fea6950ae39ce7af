package com.alibaba.android.dingtalk.livebase;

import android.content.Context;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** The menu the video player shows (type to title, in order) and what a tap on an entry does. */
public abstract class VideoPlayerMenuListener implements Serializable {
    public final LinkedHashMap<Integer, String> menus = new LinkedHashMap<>();

    public void addMenu(int type, String title) {
        menus.put(type, title);
    }

    public abstract void onItemClick(Context context, int type);
}
