package com.alibaba.android.teleconf.mozi.biz.beautify.data;

/** How a beauty entry shows: an icon, a filter preview, a switch or a slider. */
public final class TeleBeautifyViewType {
    public static final int Icon = 0;
    public static final int Filter = 1;
    public static final int Switch = 2;
    public static final int Slider = 3;

    private TeleBeautifyViewType() {
    }
}
