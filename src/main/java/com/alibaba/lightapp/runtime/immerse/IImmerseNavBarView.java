package com.alibaba.lightapp.runtime.immerse;

/** The view of an immersive container's bar. */
public interface IImmerseNavBarView {
    /** Lays the bar out again for the container's new size. */
    void doSizeChange();
}
