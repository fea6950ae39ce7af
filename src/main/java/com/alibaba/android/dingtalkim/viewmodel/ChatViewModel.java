package com.alibaba.android.dingtalkim.viewmodel;

import androidx.lifecycle.ViewModel;

/** The chat screen's state that outlives a configuration change. */
public class ChatViewModel extends ViewModel {
    private final androidx.lifecycle.MutableLiveData<Integer> emotionLevel = new androidx.lifecycle.MutableLiveData<>();

    /** The chat's emotion level; 0 lets the reaction strip play its entry animation. */
    public androidx.lifecycle.MutableLiveData<Integer> getEmotionLevel() {
        return emotionLevel;
    }
}
