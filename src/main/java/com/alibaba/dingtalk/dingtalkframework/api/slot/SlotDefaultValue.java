package com.alibaba.dingtalk.dingtalkframework.api.slot;

/**
 * What a slot holds when its config does not set it: nothing, or it must be set.
 */
public enum SlotDefaultValue {
    EMPTY, REQUIRED
}
