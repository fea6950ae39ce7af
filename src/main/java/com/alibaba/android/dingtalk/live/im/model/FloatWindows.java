package com.alibaba.android.dingtalk.live.im.model;

import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;

import java.util.List;

/** The float windows that a single chat's "followFloatingWindow" extension holds as JSON. */
public class FloatWindows {
    public List<FloatWindowObject> windows;
}
