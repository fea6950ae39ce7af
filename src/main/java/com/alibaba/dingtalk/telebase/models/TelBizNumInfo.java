package com.alibaba.dingtalk.telebase.models;

/** The business number that a PSTN call goes out from. */
public class TelBizNumInfo {
}
