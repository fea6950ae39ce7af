package com.alibaba.android.dingtalkim.preload.task;

/** What message-processing tasks run for (the chat being loaded). */
public interface IMsgProcessHost {
}
