package com.alibaba.dingtalk.telebase.models;

/** Where a quick start of a call or meeting comes from. */
public class TelQuickStartSource {

    /** Started from a contact picked in the local contact chooser. */
    public static final TelQuickStartSource LOCAL_CONTACT = new TelQuickStartSource();
}
