package com.alibaba.dingtalk.launcherbase.home;

/** The home screen as its plugins see it. */
public interface IHomeHost {
    /** Whether the home screen is shown to the user. */
    boolean isForeground();
}
