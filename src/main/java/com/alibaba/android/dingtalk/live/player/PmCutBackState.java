/*
 * Three named states with no fields or behaviour of their own.
 */
package com.alibaba.android.dingtalk.live.player;

public enum PmCutBackState {
    CUT_BACK, IDLE, RE_ENTER;
}
