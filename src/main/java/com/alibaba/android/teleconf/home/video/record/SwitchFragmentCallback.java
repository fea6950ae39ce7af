package com.alibaba.android.teleconf.home.video.record;

/** The host of the call record pages: 0 shows the detail page, 1 the member page. */
public interface SwitchFragmentCallback {
    void switchFragment(int position);
}
