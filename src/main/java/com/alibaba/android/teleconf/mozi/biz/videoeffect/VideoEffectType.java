package com.alibaba.android.teleconf.mozi.biz.videoeffect;

/** The video effect settings' tabs: beauty and virtual background. */
public enum VideoEffectType {
    Beautify,
    VirtualBg
}
