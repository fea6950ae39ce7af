package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import java.io.Serializable;

/** How a card's dynamic data is refreshed: pullStrategy 0 never, 1 polled every interval (ms). */
public class DynamicDataPullConfigObject implements Serializable {
    private static final long serialVersionUID = 1L;

    public int pullStrategy;
    public long pullInterval;
}
