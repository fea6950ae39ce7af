/*
 * Gives each kind an int code through getEntityType; the single constant, ChatMsg, carries 1.
 */
package com.alibaba.dingtalk.globaltag.base.model;

/** Kinds of tagged things. */
public enum GlobalTagEntityTypeEnum {
    ChatMsg(1);

    private final int entityType;

    GlobalTagEntityTypeEnum(int entityType) {
        this.entityType = entityType;
    }

    public int getEntityType() {
        return entityType;
    }
}
