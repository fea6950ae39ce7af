package com.alibaba.android.dingtalk.interactivecard.datacenter;

/** A task that a card's holder runs again and again while the card is shown (polling). */
public abstract class LooperTask implements Runnable {

    /** The key of what the task refreshes; the cards shown under it. */
    public abstract String getUniqueKey();

    /** Whether the task may run now. */
    public abstract boolean isAllowRun();
}
