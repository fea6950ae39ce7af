package com.alibaba.android.dingtalk.interactivecard;

/**
 * Hears a preload of cards: a(loadType) when they are loaded (0 all in memory, 1 all from the
 * local store, 2 from the server), b(count) how many the local store lacked, c(code, error) a
 * failure, d() that every card was in memory, e() that the server's cards arrived.
 */
public abstract class CardLoadListener {
    public void a(int loadType) {
    }

    public void b(int missingCount) {
    }

    public abstract void c(String code, String error);

    public void d() {
    }

    public void e() {
    }
}
