package com.alibaba.dingtalk.telebase.models;

/** A meeting as the conference facade reports it. */
public class MoziConfInfoObject {
}
