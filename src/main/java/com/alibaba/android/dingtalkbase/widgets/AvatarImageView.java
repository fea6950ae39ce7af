package com.alibaba.android.dingtalkbase.widgets;

/** A user's round avatar. */
public class AvatarImageView {
    /** The side, in pixels, at which avatars are loaded and cached. */
    public static final int SIZE = 120;
}
