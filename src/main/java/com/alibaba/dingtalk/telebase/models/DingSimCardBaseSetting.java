package com.alibaba.dingtalk.telebase.models;

/** The SIM-card calling settings of the user. */
public class DingSimCardBaseSetting {
}
