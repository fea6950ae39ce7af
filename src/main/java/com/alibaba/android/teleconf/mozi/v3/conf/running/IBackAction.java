package com.alibaba.android.teleconf.mozi.v3.conf.running;

/** What the meeting's pages do on Back, as the page registers it with the meeting engine's beans. */
public interface IBackAction {
}
