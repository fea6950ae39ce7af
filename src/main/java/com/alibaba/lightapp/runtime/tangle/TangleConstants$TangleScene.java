package com.alibaba.lightapp.runtime.tangle;

/** Where a marks canvas is shown. */
public enum TangleConstants$TangleScene {
    IM,
    /** The picture viewer. */
    PREVIEW
}
