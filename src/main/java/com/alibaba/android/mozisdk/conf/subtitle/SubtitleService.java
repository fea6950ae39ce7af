package com.alibaba.android.mozisdk.conf.subtitle;

/** The meeting's subtitles. */
public interface SubtitleService {
    boolean isSubtitleActive();
}
