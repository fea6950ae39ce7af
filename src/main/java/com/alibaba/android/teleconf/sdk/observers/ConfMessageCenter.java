package com.alibaba.android.teleconf.sdk.observers;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the conferences' pushed messages to the observers that the meeting screens add. */
public final class ConfMessageCenter {
    private static final ConfMessageCenter INSTANCE = new ConfMessageCenter();

    private final CopyOnWriteArrayList<PushObserver> observers = new CopyOnWriteArrayList<>();

    private ConfMessageCenter() {
    }

    public static ConfMessageCenter getInstance() {
        return INSTANCE;
    }

    public void addPushObserver(PushObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removePushObserver(PushObserver observer) {
        observers.remove(observer);
    }

    public void dispatchPush(int confId, Object push, int type, Object extra) {
        for (PushObserver observer : observers) {
            observer.onPush(confId, push, type, extra);
        }
    }

    /** Hears a conference's pushed message: the conference, the message, its type and extra. */
    public interface PushObserver {
        void onPush(int confId, Object push, int type, Object extra);
    }
}
