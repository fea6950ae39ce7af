package com.alibaba.android.dingtalk.extension.action;

/** What a component's menu acts on. */
public class MenuObject {
}
