package com.alibaba.laiwang.photokit.browser;

/** Tells a picture grid whether a video of it is still loading, so that its cell shows the loading mark. */
public interface VideoLoadingStateFetcher {
}
