package com.alibaba.laiwang.photokit.swipe;

import java.io.Serializable;

/** Where a picture of a page is (its id and place on the screen), so that the preview swipes back to it. */
public class SwipeObject implements Serializable {
    public long id;
    public int left;
    public int top;
    public int width;
    public int height;
}
