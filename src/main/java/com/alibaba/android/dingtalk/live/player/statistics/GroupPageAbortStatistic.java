package com.alibaba.android.dingtalk.live.player.statistics;

public class GroupPageAbortStatistic {
    public static void setInLivePage(boolean a0) { }
    public static void onPlayStart() { }
}
