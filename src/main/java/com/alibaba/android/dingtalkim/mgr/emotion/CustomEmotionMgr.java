package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkim.base.model.EmotionDetailObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stickers that the user added one by one (package 0); loaded with the emotion tables. */
public final class CustomEmotionMgr {
    /** The package id under which custom stickers are kept. */
    public static final long CUSTOM_PACKAGE_ID = 0L;
    private static final CustomEmotionMgr INSTANCE = new CustomEmotionMgr();
    private final List<EmotionDetailObject> emotions = new CopyOnWriteArrayList<>();

    private CustomEmotionMgr() {
    }

    public static CustomEmotionMgr getInstance() {
        return INSTANCE;
    }

    public void loadData() {
        EmotionUtils.resetList(unnamed.EmotionDbManager.getInstance().getEmotionDao().queryEmotions(CUSTOM_PACKAGE_ID), emotions);
    }

    public List<EmotionDetailObject> getEmotions() {
        return emotions;
    }
}
