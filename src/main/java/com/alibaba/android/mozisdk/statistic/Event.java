package com.alibaba.android.mozisdk.statistic;

/** An event of the media engine, by its code (an McsCode). */
public class Event {
    public final int code;

    public Event(int code) {
        this.code = code;
    }
}
