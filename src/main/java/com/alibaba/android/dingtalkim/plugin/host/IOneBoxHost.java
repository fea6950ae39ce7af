package com.alibaba.android.dingtalkim.plugin.host;

/** The chat screen as the one-box parts see it. */
public interface IOneBoxHost {
    /** Whether the screen shows its own one box (a live's window), which the pinned cards give way to. */
    boolean isShowOneBox();
}
