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

    public static void init() {
        inLivePage = false;
        played = false;
    }

    /** Follows the group page of the host: in the page from its creation to its end. */
    public static androidx.lifecycle.LifecycleObserver createObserver(unnamed.LiveHost liveHost) {
        return (androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                setInLivePage(true);
            } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                setInLivePage(false);
            }
        };
    }
}
