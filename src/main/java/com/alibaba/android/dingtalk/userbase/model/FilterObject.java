package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** A filter that a search page hands on to its presenter with the keyword. */
public class FilterObject implements Serializable {
}
