/*
 * The kinds of scene view a live's scene switches between.
 */
package com.alibaba.android.avbase.scene;

public enum LiveSceneViewType {
    FULL_NEW, HALF, TYPE_FORECAST, TYPE_FULL, TYPE_PORTRAIT;
}
