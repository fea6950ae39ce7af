/*
 * Gives each message kind an int code through getType; the single constant, IM_IMAGE, carries 2.
 */
package com.alibaba.dingtalk.globaltag.base.model;

/** Kinds of tagged messages. */
public enum GlobalTagMsgSubTypeEnum {
    IM_IMAGE(2);

    private final int type;

    GlobalTagMsgSubTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
