package com.alibaba.dingtalk.globaltag.base.model;

/** Where a thing was tagged from. */
public enum GlobalTagSourceEnum {
    IM_MSG_LIST("im_msg_list");

    private final String source;

    GlobalTagSourceEnum(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
