package com.alibaba.android.dingtalkim.views.immerse;

/** A full-screen (immersive) page laid over the chat. */
public interface IImmerseContainer {
}
