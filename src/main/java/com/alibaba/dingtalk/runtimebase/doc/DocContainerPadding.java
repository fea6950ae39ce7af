/*
 * Carries four padding sides as ints, of which only the bottom can change after construction;
 * being Serializable, it can be put whole into a Bundle.
 */
package com.alibaba.dingtalk.runtimebase.doc;

import java.io.Serializable;

/** The padding of a document container, in pixels. */
public class DocContainerPadding implements Serializable {
    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;

    /**
     * Arguments run left, top, right, bottom; a swapped order still compiles.
     */
    public DocContainerPadding(int left, int top, int right, int bottom) {
        leftPadding = left;
        topPadding = top;
        rightPadding = right;
        bottomPadding = bottom;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottom) {
        bottomPadding = bottom;
    }
}
