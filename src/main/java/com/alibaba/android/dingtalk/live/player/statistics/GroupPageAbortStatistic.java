package com.alibaba.android.dingtalk.live.player.statistics;

import unnamed.PraiseTracker;

/** Counts the group-chat live pages left before the live started to play. */
public final class GroupPageAbortStatistic {
    private static boolean inLivePage;
    private static boolean played;

    private GroupPageAbortStatistic() {
    }

    public static void setInLivePage(boolean in) {
        if (in) {
            played = false;
        } else if (inLivePage && !played) {
            PraiseTracker.trackEvent("group_live_page_abort");
        }
        inLivePage = in;
    }

    public static void onPlayStart() {
        played = true;
    }
}
