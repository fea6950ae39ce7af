package com.alibaba.android.dingtalk.videokit.base.model;

/** A media that VideoKitInterface.getPreLoadMediaUrl is asked to preload. */
public class PreLoadMediaInfo {
}
