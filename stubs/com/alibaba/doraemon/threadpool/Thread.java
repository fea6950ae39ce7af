// Stand-in for the base framework's thread-pool artifact ("THREAD", the maker's outside code):
// runs each started task on a background pool per group, at most the group's concurrency at once.
package com.alibaba.doraemon.threadpool;

import com.alibaba.doraemon.Priority;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Thread {
    private static final Map<String, ExecutorService> GROUPS = new ConcurrentHashMap<>();
    private String group = "default";
    private int concurrents = 4;
    private Priority priority = Priority.NORMAL;

    public void addThread2Group(String groupName) {
        group = groupName;
    }

    public void setGroupConcurrents(int count) {
        concurrents = Math.max(1, count);
    }

    public void setPriority(Priority value) {
        priority = value;
    }

    public void start(Runnable runnable) {
        GROUPS.computeIfAbsent(group, key -> Executors.newFixedThreadPool(concurrents)).execute(runnable);
    }

    /** Starts a named task on the group's pool. */
    public void start(String name, Runnable runnable) {
        start(runnable);
    }
}
