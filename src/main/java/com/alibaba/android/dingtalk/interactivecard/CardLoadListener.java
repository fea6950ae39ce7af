package com.alibaba.android.dingtalk.interactivecard;

/**
 * Hears a preload of cards: onLoaded(loadType) when they are loaded (0 all in memory, 1 all from
 * the local store, 2 from the server), onLoadedFromDb(count) how many the local store held,
 * onFailed(code, error) a failure, onAllInMemory() that every card was in memory,
 * onLoadedFromServer() that the server's cards arrived.
 */
public abstract class CardLoadListener {
    public void onLoaded(int loadType) {
    }

    public void onLoadedFromDb(int foundCount) {
    }

    public abstract void onFailed(String code, String error);

    public void onAllInMemory() {
    }

    public void onLoadedFromServer() {
    }
}
