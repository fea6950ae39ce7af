package com.alibaba.android.teleconf.mozi.biz.videoeffect;

/** The video effect panel as its presenters drive it: the reset button, the strength bar, an effect turned on or off. */
public interface IVideoEffectView {
    void updateResetButtonState(boolean enable);

    void updateSeekBarState(boolean show, int value);

    void notifyEffectChanged(VideoEffectType type, boolean enabled);
}
