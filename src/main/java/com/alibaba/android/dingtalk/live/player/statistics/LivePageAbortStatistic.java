package com.alibaba.android.dingtalk.live.player.statistics;

/** The count of live pages left before the live started to play: it starts anew with the app. */
public final class LivePageAbortStatistic {
    private static boolean inLivePage;
    private static boolean played;

    private LivePageAbortStatistic() {
    }

    public static void init() {
        inLivePage = false;
        played = false;
    }
}
