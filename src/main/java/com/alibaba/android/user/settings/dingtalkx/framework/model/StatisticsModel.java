package com.alibaba.android.user.settings.dingtalkx.framework.model;

/** What a tracked click names: its page and its control. */
public class StatisticsModel {
    public final String page;
    public final String control;

    public StatisticsModel(String page, String control) {
        this.page = page;
        this.control = control;
    }

    @Override
    public String toString() {
        return page + "/" + control;
    }
}
