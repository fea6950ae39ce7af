// Stand-in for the Tangle SDK (outside code: the co-editing data layer). It is not set up in this
// build, so it never reports itself initialized.
package com.alibaba.android.tangle.sdk.impl;

public class Tangle {
    private static final Tangle INSTANCE = new Tangle();

    public static Tangle getInstance() {
        return INSTANCE;
    }

    public boolean isInited() {
        return false;
    }
}
