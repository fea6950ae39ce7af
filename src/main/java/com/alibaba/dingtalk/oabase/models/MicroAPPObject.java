package com.alibaba.dingtalk.oabase.models;

public class MicroAPPObject {
}
