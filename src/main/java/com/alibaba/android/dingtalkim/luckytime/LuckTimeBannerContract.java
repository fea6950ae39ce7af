package com.alibaba.android.dingtalkim.luckytime;

/** The lucky-time banner of a chat. */
public interface LuckTimeBannerContract {
    /** Hears the banner's timer. */
    interface TimeTriggerListener {
        void onTimeTrigger();
    }
}
