package com.alibaba.android.mozisdk;

/** A published track's kind. */
public enum TrackType {
    Audio,
    Video
}
