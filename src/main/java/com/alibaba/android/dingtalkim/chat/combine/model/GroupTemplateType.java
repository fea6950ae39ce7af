package com.alibaba.android.dingtalkim.chat.combine.model;

/**
 * The template of a group system markdown message, as the message's "templateType" extension
 * carries it.
 */
public enum GroupTemplateType {
    UNKNOWN(0),
    JOIN_INVITED(1);

    private final int typeValue;

    GroupTemplateType(int typeValue) {
        this.typeValue = typeValue;
    }

    public int typeValue() {
        return typeValue;
    }

    public static GroupTemplateType fromValue(int value) {
        for (GroupTemplateType type : values()) {
            if (type.typeValue == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
