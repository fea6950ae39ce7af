// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.utils;

/** Keeps the items for which it answers true. */
public interface Filter<T> {
    boolean filter(T item);
}
