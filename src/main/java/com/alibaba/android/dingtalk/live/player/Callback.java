/*
 * Declares no methods and only names a type in the player package.
 */
package com.alibaba.android.dingtalk.live.player;

public interface Callback {
}
