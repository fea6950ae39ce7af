package com.alibaba.dingtalk.telebase.models;

/** Where a quick start of a call or meeting comes from. */
public class TelQuickStartSource {
}
