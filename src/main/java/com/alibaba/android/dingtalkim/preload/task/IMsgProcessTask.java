package com.alibaba.android.dingtalkim.preload.task;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;

import java.util.List;

/** A task that prepares messages before they are shown; it answers its callback once done. */
public interface IMsgProcessTask {
    String getName();

    void process(List<Message> messages, IMsgProcessHost host, Callback<Void> callback);
}
