// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.bean;

import android.app.Activity;

/** Gives the meeting screen that is open now. */
public interface ConfActivityProvider {
    Activity getConfActivity();
}
