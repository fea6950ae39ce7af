package com.alibaba.laiwang.photokit.swipe;

import java.io.Serializable;

/** Where a picture's thumbnail stands on the screen, that the viewer opens from and swipes back to. */
public class SwipeObject implements Serializable {
}
