package com.alibaba.android.user.identify.tasks;

/** How a sign-in task ended. */
public enum IdentifyResultStatus {
    SUCCESS,
    /** The server asks for a second verification. */
    NEEDAGAIN
}
