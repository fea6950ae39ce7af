/*
 * An interface with no methods, usable only as a type.
 */
package com.alibaba.android.dingtalk.live.clip;

public interface IClipStateListener {
}
