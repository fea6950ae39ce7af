package com.alibaba.android.mozisdk.conf;

/** The settings of a meeting. */
public class ConfInfo {
    /** Whether others may still join the meeting. */
    public enum LockStatus {
        Unlocked,
        Locked
    }

    /** The meeting's title. */
    public String title;
}
