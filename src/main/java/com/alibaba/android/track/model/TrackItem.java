package com.alibaba.android.track.model;

/** One recent item of a track card: a conversation or a link that the user opened. */
public class TrackItem {
    public static final int TYPE_CONVERSATION = 0;
    public static final int TYPE_LINK = 1;

    public long id;
    public int type;
    public String title;
}
