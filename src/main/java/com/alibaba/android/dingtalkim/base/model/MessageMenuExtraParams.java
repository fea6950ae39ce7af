/*
 * Carries two public boolean flags, both false until a caller sets them.
 */
package com.alibaba.android.dingtalkim.base.model;

public class MessageMenuExtraParams {
    public boolean isRecentEmotionEnable;
    public boolean isTextEmotionEnable;
}
