package com.alibaba.android.dingtalkim.luckytime;

/** The screen that shows the lucky-time banner: it hears the timer's ticks when nothing is due. */
public interface LuckyTimeCallback {
    void onEmptyTick();
}
