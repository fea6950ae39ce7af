package com.alibaba.alimei.framework.perf;

/** How much a performance point matters. */
public enum MonitorPriority {
    High,
    Normal
}
