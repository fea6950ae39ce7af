package com.dingtalk.mzwa.impl;

import android.view.MotionEvent;

/**
 * Takes the touches on the whiteboard's surface while the drawer runs.
 */
interface GestureHandler {
    boolean handleEvent(MotionEvent event);
}
