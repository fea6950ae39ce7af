package com.alibaba.android.dingtalk.live.widget;

public class RecordRateFrame {
    public static class Rate {
        public static com.alibaba.android.dingtalk.live.widget.RecordRateFrame.Rate rate_1_0;
    }
}
